/*
 * Holds a role with the users and groups it covers; each list has its own total count.
 */
package jetbrains.jetpass.api.security;

import jetbrains.jetpass.api.authority.User;
import jetbrains.jetpass.api.authority.UserGroup;

public interface Team {
    Role getRole();

    Iterable<? extends User> getUsers();

    Integer getUsersTotal();

    Iterable<? extends UserGroup> getGroups();

    Integer getGroupsTotal();
}
