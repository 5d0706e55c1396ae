package jetbrains.jetpass.dao.api;

import org.jetbrains.annotations.Nullable;

/**
 * DAO whose items can be created, updated and deleted.
 */
public interface MutableDAO<I> {
  I create(I item) throws DataAccessException;

  void update(String id, I item) throws DataAccessException;

  void delete(String id) throws DataAccessException;

  /**
   * The successor, when given, takes over what referred to the deleted item.
   */
  void delete(String id, @Nullable String successor) throws DataAccessException;
}
