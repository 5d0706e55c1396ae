package jetbrains.jetpass.dao.remote.api.util;

import jetbrains.jetpass.api.IdItem;
import jetbrains.jetpass.dao.remote.api.RemoteDAO;

/**
 * One end of a relation, given by an item of the DAO. The DAO may store a wider type than I.
 */
public class ItemRemoteRelationEnd<I extends IdItem> {
  private final RemoteDAO<? super I, ?, ?> dao;
  private final I item;

  public ItemRemoteRelationEnd(RemoteDAO<? super I, ?, ?> dao, I item) {
    this.dao = dao;
    this.item = item;
  }

  public RemoteDAO<? super I, ?, ?> getDao() {
    return dao;
  }

  /**
   * Throws ItemNotFoundException when the item does not exist; else gives its id.
   */
  public String checkExists() {
    return dao.resolve(item).getId();
  }

  /**
   * The whole item as sent to the server.
   */
  public IdItem toJSON() {
    return dao.toJSON(item);
  }

  @SuppressWarnings("unchecked")
  public I resolve(String id) {
    return (I) dao.getNotNull(id);
  }
}
