package jetbrains.jetpass.dao.api;

import org.jetbrains.annotations.Nullable;

/**
 * No item of the given type exists under the given id.
 */
public class ItemNotFoundException extends DataAccessException {
  public ItemNotFoundException(String type, @Nullable String id) {
    super(type + " with id <" + id + "> is not found");
  }
}
