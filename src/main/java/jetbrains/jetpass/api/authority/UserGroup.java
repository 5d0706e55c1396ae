/*
 * A group of users that can point to a parent group and list its subgroups. It is also linked to
 * teams and to a project. Its auto-join and all-users flags are boxed, so either may be null.
 */
package jetbrains.jetpass.api.authority;

import jetbrains.jetpass.api.security.Project;

public interface UserGroup extends AuthorityHolder {
    String getDescription();

    String getIconUrl();

    Boolean isAutoJoin();

    Iterable<? extends User> getUsers();

    Iterable<? extends User> getOwnUsers();

    Integer getUserCount();

    UserGroup getParent();

    Iterable<? extends UserGroup> getSubgroups();

    Iterable<? extends ProjectTeam> getTeams();

    Project getProject();

    Boolean isAllUsers();
}
