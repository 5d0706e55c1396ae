/*
 * Swaps an item for the instance held by a remote store, found through the container by the
 * interfaces of the item's runtime class and then queried by the item's id.
 */
package jetbrains.jetpass.dao.remote.api;

import jetbrains.jetpass.api.IdItem;

public class RemoteDynamicItemWrapper<I extends IdItem> implements RemoteValueWrapper<I> {
    private RemoteItemStoreContainer storeContainer;

    public RemoteDynamicItemWrapper(RemoteItemStoreContainer container) {
        storeContainer = container;
    }

    public I wrap(I value) {
        if (value == null) {
            return null;
        }

        RemoteItemStore<I, ?> store = findStore(value.getClass());
        // When no interface has a registered store, the caller gets null rather than the value it
        // passed in.
        if (store == null) {
            return null;
        }
        return store.get(value.getId());
    }

    protected RemoteItemStore<I, ?> findStore(Class clazz) {
        // Only interfaces the runtime class declares directly are tried, in declaration order;
        // those of its superclasses are not, and the first store found wins.
        for (Class anInterface : clazz.getInterfaces()) {
            RemoteItemStore<I, ? extends I> store = storeContainer.getRemoteDataStore(anInterface);
            if (store != null) {
                return store;
            }
        }
        return null;
    }
}
