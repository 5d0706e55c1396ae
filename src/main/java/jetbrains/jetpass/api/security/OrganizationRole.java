/*
 * Grants a role to an owner, which may be any authority holder, within one organization.
 */
package jetbrains.jetpass.api.security;

import jetbrains.jetpass.api.IdItem;
import jetbrains.jetpass.api.authority.AuthorityHolder;

public interface OrganizationRole extends IdItem {
    Role getRole();

    AuthorityHolder getOwner();

    Organization getOrganization();
}
