package jetbrains.jetpass.api.authority;

public interface Profile {
}
