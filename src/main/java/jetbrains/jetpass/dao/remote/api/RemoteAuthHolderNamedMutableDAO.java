/*
 * Adds role grants to remote stores of authority holders. Each public method first resolves the
 * holder with getNotNull, so an unknown holder id fails with ItemNotFoundException before any
 * server call. It then calls an abstract or overridable do-method, turns a WebApplicationException
 * into a DataAccessException, and runs syncNow so the change is in the stores when the call
 * returns. Subclasses must supply the project-role calls; the organization-role calls throw unless
 * overridden.
 */
package jetbrains.jetpass.dao.remote.api;

import javax.ws.rs.WebApplicationException;

import jetbrains.jetpass.api.authority.AuthorityHolder;
import jetbrains.jetpass.api.security.OrganizationRole;
import jetbrains.jetpass.api.security.ProjectRole;
import jetbrains.jetpass.client.BaseField;
import jetbrains.jetpass.client.FieldPartial;
import jetbrains.jetpass.client.accounts.Partial;
import jetbrains.jetpass.dao.api.DataAccessException;
import jetbrains.jetpass.rest.dto.OrganizationRoleJSON;
import jetbrains.jetpass.rest.dto.ProjectRoleJSON;

/**
 * Remote store of authority holders: users, groups and teams, to which roles are granted.
 */
public abstract class RemoteAuthHolderNamedMutableDAO<T extends AuthorityHolder, J extends T, P extends BaseField> extends RemoteNamedMutableDAO<T, J, P> {
  protected RemoteAuthHolderNamedMutableDAO(FieldPartial<P> defaultPartial) {
    super(defaultPartial);
  }

  protected abstract ProjectRoleJSON doCreateRole(String id, ProjectRoleJSON roleJSON, FieldPartial<Partial.ProjectRole> partial);

  protected abstract void doDeleteRole(String id, String roleId);

  /**
   * Only holders that take organization roles override this.
   */
  protected OrganizationRoleJSON doCreateRole(String id, OrganizationRoleJSON roleJSON, FieldPartial<Partial.OrganizationRole> partial) {
    // addOrganizationRole reaches this before any server call, and only WebApplicationException is
    // caught there. This exception therefore passes through unwrapped and no sync runs.
    throw new UnsupportedOperationException("Organization roles are not granted to " + getClass().getSimpleName());
  }

  protected void doDeleteOrganizationRole(String id, String roleId) {
    throw new UnsupportedOperationException("Organization roles are not granted to " + getClass().getSimpleName());
  }

  /**
   * Grants the role to the holder and gives the stored role the server created.
   */
  public ProjectRole addRole(String holderId, ProjectRole role) throws DataAccessException {
    // Uses the stored holder's id rather than the argument, and fails early for an unknown holder.
    String id = getNotNull(holderId).getId();
    ProjectRoleJSON result;
    try {
      // Asks the server only for the id of the new role; the full role is read back from the
      // project role store after the sync.
      result = doCreateRole(id, ProjectRoleJSON.wrap(role), getRemoteAPI().getProjectRoleDAO().createPartial("id"));
    } catch (WebApplicationException ex) {
      // A 404 is reported as this DAO's item type with the holder id, whatever the server found
      // missing.
      throw wrapClientException(ex, id);
    }
    // The sync must come before the lookup below; without it getNotNull on the role store could
    // miss the new role and throw ItemNotFoundException.
    getRemoteAPI().syncNow();
    return getRemoteAPI().getProjectRoleDAO().getNotNull(result.getId());
  }

  public void removeRole(String holderId, String roleId) throws DataAccessException {
    String id = getNotNull(holderId).getId();
    try {
      doDeleteRole(id, roleId);
    } catch (WebApplicationException ex) {
      throw wrapClientException(ex, id);
    }
    getRemoteAPI().syncNow();
  }

  /**
   * Grants the organization role to the holder and gives the stored role the server created.
   */
  public OrganizationRole addOrganizationRole(String holderId, OrganizationRole role) throws DataAccessException {
    String id = getNotNull(holderId).getId();
    OrganizationRoleJSON result;
    try {
      result = doCreateRole(id, OrganizationRoleJSON.wrap(role), getRemoteAPI().getOrganizationRoleDAO().createPartial("id"));
    } catch (WebApplicationException ex) {
      throw wrapClientException(ex, id);
    }
    getRemoteAPI().syncNow();
    // Same sync-then-read order as addRole, here against the organization role store.
    return getRemoteAPI().getOrganizationRoleDAO().getNotNull(result.getId());
  }

  public void removeOrganizationRole(String holderId, String roleId) throws DataAccessException {
    String id = getNotNull(holderId).getId();
    try {
      doDeleteOrganizationRole(id, roleId);
    } catch (WebApplicationException ex) {
      throw wrapClientException(ex, id);
    }
    getRemoteAPI().syncNow();
  }
}
