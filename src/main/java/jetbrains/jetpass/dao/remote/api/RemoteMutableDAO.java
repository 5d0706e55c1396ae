/*
 * Implements MutableDAO on top of the remote store. Each write turns the item into JSON with
 * toJSON, calls the subclass's doCreate, doUpdate or doDelete, maps a WebApplicationException
 * through wrapClientException and then runs syncNow. The change is therefore in the stores before
 * the call returns.
 */
package jetbrains.jetpass.dao.remote.api;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.ws.rs.WebApplicationException;

import jetbrains.jetpass.api.IdItem;
import jetbrains.jetpass.client.BaseField;
import jetbrains.jetpass.client.FieldPartial;
import jetbrains.jetpass.dao.api.DataAccessException;
import jetbrains.jetpass.dao.api.Listener;
import jetbrains.jetpass.dao.api.MutableDAO;

import org.jetbrains.annotations.Nullable;

/**
 * Remote store whose items can be created, updated and deleted. Each write is followed by a
 * sync, so its result is in the stores when the call returns.
 */
public abstract class RemoteMutableDAO<I extends IdItem, J extends I, P extends BaseField> extends RemoteDAO<I, J, P>
    implements MutableDAO<I>, RemoteObservableDAO<I> {
  /**
   * Copy-on-write, so listeners can be added or removed while another thread iterates over them.
   */
  private final List<Listener<I>> listeners = new CopyOnWriteArrayList<Listener<I>>();

  protected RemoteMutableDAO(FieldPartial<P> defaultPartial) {
    super(defaultPartial);
  }

  protected abstract J doCreate(J json, FieldPartial<P> partial);

  protected abstract void doUpdate(String id, J change);

  protected abstract void doDelete(String id, @Nullable String successor);

  /**
   * Gives the stored item the server created.
   */
  @Override
  public I create(I item) throws DataAccessException {
    J created;
    try {
      // Only the id is asked back. create returns the stored proxy read after the sync, not the
      // server's answer.
      created = doCreate(toJSON(item), createPartial("id"));
    } catch (WebApplicationException ex) {
      // No id is known yet, so a 404 yields a message such as "User with id <null> is not found".
      throw wrapClientException(ex, null);
    }
    getRemoteAPI().syncNow();
    // Throws ItemNotFoundException if the sync did not bring the new item into the store.
    return getNotNull(created.getId());
  }

  @Override
  public void update(String id, I item) throws DataAccessException {
    try {
      doUpdate(id, toJSON(item));
    } catch (WebApplicationException ex) {
      throw wrapClientException(ex, id);
    }
    getRemoteAPI().syncNow();
  }

  @Override
  public void delete(String id) throws DataAccessException {
    // A null successor names no item to take over what referred to the deleted one.
    delete(id, null);
  }

  @Override
  public void delete(String id, @Nullable String successor) throws DataAccessException {
    try {
      doDelete(id, successor);
    } catch (WebApplicationException ex) {
      throw wrapClientException(ex, id);
    }
    getRemoteAPI().syncNow();
  }

  @Override
  public List<Listener<I>> getListeners() {
    // Returns the live list rather than a copy, so changes made through it affect the registered
    // listeners.
    return listeners;
  }

  @Override
  public void addListener(Listener<I> listener) {
    listeners.add(listener);
  }

  @Override
  public void removeListener(Listener<I> listener) {
    listeners.remove(listener);
  }
}
