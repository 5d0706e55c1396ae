package jetbrains.jetpass.dao.remote.api;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.function.Supplier;

import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.Response;

import jetbrains.jetpass.api.IdItem;
import jetbrains.jetpass.api.event.Event;
import jetbrains.jetpass.client.BaseField;
import jetbrains.jetpass.client.BaseFilter;
import jetbrains.jetpass.client.FieldPartial;
import jetbrains.jetpass.dao.api.DataAccessException;
import jetbrains.jetpass.dao.api.ItemNotFoundException;
import jetbrains.jetpass.dao.remote.api.util.packed.PackedID;
import jetbrains.jetpass.sequence.Sequence;
import jetbrains.mps.webr.rpc.rest.json.common.runtime.Page;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Remote store of the items of one type I, read from the server as J and asked for with fields
 * of P. Items are kept as proxies that load missing fields on first read. Reads sync first when
 * the sync interval has passed; writes sync right after the server call.
 */
public abstract class RemoteDAO<I extends IdItem, J extends I, P extends BaseField> implements RemoteItemStore<I> {
  /**
   * Items asked for at once while paging through the collection.
   */
  private static final int PAGE_SIZE = 100;

  protected FieldPartial<P> _partial;
  private final RemoteDataStore<I> dataStore = new RemoteDataStore<I>();
  private RemoteAPI remoteAPI;
  private RemoteItemAccessor<I, J> itemAccessor;

  protected RemoteDAO(FieldPartial<P> defaultPartial) {
    _partial = defaultPartial;
  }

  /**
   * The fields every sync asks for.
   */
  public FieldPartial<P> getDefaultPartial() {
    return _partial;
  }

  public RemoteAPI getRemoteAPI() {
    return remoteAPI;
  }

  public void setRemoteAPI(RemoteAPI remoteAPI) {
    this.remoteAPI = remoteAPI;
  }

  public RemoteItemAccessor<I, J> getItemAccessor() {
    return itemAccessor;
  }

  public void setItemAccessor(RemoteItemAccessor<I, J> itemAccessor) {
    this.itemAccessor = itemAccessor;
  }

  /**
   * The accessor that wraps the given item. DAOs of several item types choose it by the item's
   * class; null falls back to the DAO's own accessor.
   */
  @Nullable
  protected RemoteItemAccessor<I, J> getItemAccessor(J dto) {
    return itemAccessor;
  }

  @Override
  public RemoteDataStore<I> getDataStore() {
    return dataStore;
  }

  protected abstract Page<J> fetchPage(BaseFilter<?> filter, FieldPartial<P> partial);

  /**
   * Null when the server has no such item.
   */
  @Nullable
  protected abstract J fetchItem(String id, FieldPartial<P> partial);

  /**
   * A partial asking for the named field alone.
   */
  public abstract FieldPartial<P> createPartial(String fieldName);

  public abstract J toJSON(I item);

  /**
   * An item that carries the id alone.
   */
  public abstract J newJSON(String id);

  /**
   * The filter of a full sync.
   */
  protected BaseFilter<?> filter() {
    return BaseFilter.filter();
  }

  /**
   * All items the filter selects, read page by page as the iteration goes on.
   */
  protected Iterable<J> createIterator(final BaseFilter<?> filter, final FieldPartial<P> partial) {
    return new Iterable<J>() {
      @Override
      public Iterator<J> iterator() {
        return new Iterator<J>() {
          private int skip = 0;
          private List<J> page = Collections.emptyList();
          private int index = 0;
          private boolean last = false;

          @Override
          public boolean hasNext() {
            // A page shorter than asked for is the last one.
            while (index >= page.size() && !last) {
              filter.skip(skip).top(PAGE_SIZE);
              List<J> items = remoteRead(() -> fetchPage(filter, partial).getItems());
              page = items == null ? Collections.<J>emptyList() : items;
              index = 0;
              skip += page.size();
              last = page.size() < PAGE_SIZE;
            }
            return index < page.size();
          }

          @Override
          public J next() {
            if (!hasNext()) {
              throw new NoSuchElementException();
            }
            return page.get(index++);
          }
        };
      }
    };
  }

  /**
   * Called for every item read from the server, before it is stored.
   */
  protected void onNewItem(J dto) {
  }

  /**
   * Wraps the item into a proxy holding the fields of the partial and stores it under its id.
   */
  @Nullable
  protected I putRemoteItem(RemoteDataStore<I> store, J dto, FieldPartial<P> partial) {
    RemoteItemAccessor<I, J> accessor = getItemAccessor(dto);
    if (accessor == null) {
      accessor = itemAccessor;
    }
    I item = accessor.wrap(dto, partial);
    store.set(PackedID.Companion.invoke(dto.getId()), item);
    return item;
  }

  /**
   * Reads the whole collection into a fresh store and then puts its content in place of the
   * stored items at once.
   */
  protected void doSync(long syncStartTime) {
    RemoteDataStore<I> newStore = new RemoteDataStore<I>();
    for (J dto : createIterator(filter(), _partial)) {
      onNewItem(dto);
      putRemoteItem(newStore, dto, _partial);
    }
    dataStore.merge(newStore);
  }

  @Override
  public void sync() {
    doSync(System.currentTimeMillis());
  }

  /**
   * Drops a removed target and reads a created or updated one again.
   */
  @Override
  public void newEvent(Event event) {
    final String id = event.getTargetId();
    if (Event.Type.fromString(event.getType()) == Event.Type.REMOVE) {
      dataStore.remove(PackedID.Companion.invoke(id));
      return;
    }
    J dto = remoteRead(() -> fetchItem(id, _partial));
    if (dto == null) {
      dataStore.remove(PackedID.Companion.invoke(id));
    } else {
      onNewItem(dto);
      putRemoteItem(dataStore, dto, _partial);
    }
  }

  /**
   * The item with the given field read from the server; used to load a field on first read.
   */
  @Nullable
  J fetchField(String id, String fieldName) {
    return remoteRead(() -> fetchItem(id, createPartial(fieldName)));
  }

  @Override
  @Nullable
  public I get(String id) {
    remoteAPI.syncCheck();
    return dataStore.get(PackedID.Companion.invoke(id));
  }

  @NotNull
  public I getNotNull(String id) throws ItemNotFoundException {
    I item = get(id);
    if (item == null) {
      throw new ItemNotFoundException(getItemTypeName(), id);
    }
    return item;
  }

  /**
   * The stored item the given one stands for.
   */
  @NotNull
  public I resolve(I item) throws ItemNotFoundException {
    return getNotNull(item.getId());
  }

  public Sequence<I> getAllItems() {
    remoteAPI.syncCheck();
    return dataStore.getAllData();
  }

  /**
   * A server answer 404 means the item is not found; any other failure keeps the client's
   * message.
   */
  public DataAccessException wrapClientException(WebApplicationException ex, @Nullable String id) {
    Response response = ex.getResponse();
    if (response != null && response.getStatus() == Response.Status.NOT_FOUND.getStatusCode()) {
      return new ItemNotFoundException(getItemTypeName(), id);
    }
    return new DataAccessException(ex.getMessage(), ex);
  }

  protected <T> T remoteRead(Supplier<T> call) throws DataAccessException {
    try {
      return call.get();
    } catch (WebApplicationException ex) {
      throw wrapClientException(ex, null);
    }
  }

  /**
   * Syncs after the call, so the change is in the stores when this returns.
   */
  protected <T> T remoteWrite(Supplier<T> call) throws DataAccessException {
    T result = remoteRead(call);
    remoteAPI.syncNow();
    return result;
  }

  private String getItemTypeName() {
    return itemAccessor.getItemType().getSimpleName();
  }
}
