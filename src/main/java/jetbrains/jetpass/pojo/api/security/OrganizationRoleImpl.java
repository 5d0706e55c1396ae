/*
 * Mutable holder tying a Role to an Organization, plus an optional AuthorityHolder owner; the
 * two-argument constructor fills organization and role through their setters, while the owner is
 * only set through setOwner.
 */
package jetbrains.jetpass.pojo.api.security;

import jetbrains.jetpass.api.authority.AuthorityHolder;
import jetbrains.jetpass.api.security.Organization;
import jetbrains.jetpass.api.security.OrganizationRole;
import jetbrains.jetpass.api.security.Role;
import jetbrains.jetpass.pojo.api.IdItemImpl;

public class OrganizationRoleImpl extends IdItemImpl implements OrganizationRole {
    private Organization myOrganization;
    private Role myRole;
    private AuthorityHolder myOwner;

    /**
     * The no-argument constructor leaves all three fields null, so callers must set them before
     * the getters return anything.
     */
    public OrganizationRoleImpl() {
    }

    public OrganizationRoleImpl(Organization organization, Role role) {
        setOrganization(organization);
        setRole(role);
    }

    @Override
    public Role getRole() {
        return myRole;
    }

    public void setRole(Role value) {
        this.myRole = value;
    }

    @Override
    public AuthorityHolder getOwner() {
        return myOwner;
    }

    public void setOwner(AuthorityHolder value) {
        this.myOwner = value;
    }

    @Override
    public Organization getOrganization() {
        return myOrganization;
    }

    public void setOrganization(Organization organization) { myOrganization = organization; }
}
