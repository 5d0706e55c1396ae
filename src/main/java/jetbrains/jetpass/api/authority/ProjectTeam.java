package jetbrains.jetpass.api.authority;

public interface ProjectTeam extends AuthorityHolder {
}
