package jetbrains.jetpass.dao.api.authority;

import jetbrains.jetpass.api.authority.AuthorityHolder;
import jetbrains.jetpass.dao.api.permissionCache.PermissionQuery;

/**
 * DAO of items that hold roles and so have permissions.
 */
public interface AuthorityHolderDAO<T extends AuthorityHolder> {
  PermissionQuery getPermissionQuery(String authHolderId);
}
