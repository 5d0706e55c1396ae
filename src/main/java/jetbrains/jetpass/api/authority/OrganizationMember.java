/*
 * A user seen within an organization: its direct and transitive groups, its user type, and an
 * own-user flag that is a boxed Boolean and so may be null.
 */
package jetbrains.jetpass.api.authority;

public interface OrganizationMember extends User {
    Boolean isOrganizationOwnUser();

    Iterable<? extends UserGroup> getOrganizationGroups();

    Iterable<? extends UserGroup> getTransitiveGroups();

    UserType getUserType();
}
