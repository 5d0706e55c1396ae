package jetbrains.jetpass.api.authority.auth;

public interface PermanentToken {
    String getId();
}
