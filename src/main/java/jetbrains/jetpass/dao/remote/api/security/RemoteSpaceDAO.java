/*
 * Exposes spaces by plugging REST client calls for page, single-item, create, update and delete
 * into the inherited named mutable DAO. The client is injected through setClient and must be set
 * before any method that reaches getClient. Listing hides archived spaces unless they are asked
 * for. The global space id is cached until the next sync. Changes to resource membership request a
 * sync as soon as the server call returns.
 */
package jetbrains.jetpass.dao.remote.api.security;

import jetbrains.jetpass.api.security.Space;
import jetbrains.jetpass.client.BaseFilter;
import jetbrains.jetpass.client.FieldPartial;
import jetbrains.jetpass.client.accounts.Partial;
import jetbrains.jetpass.client.accounts.SpaceClient;
import jetbrains.jetpass.dao.api.DataAccessException;
import jetbrains.jetpass.dao.api.security.SpaceDAO;
import jetbrains.jetpass.dao.remote.api.RemoteNamedMutableDAO;
import jetbrains.jetpass.rest.dto.SpaceJSON;
import jetbrains.jetpass.sequence.Sequence;
import jetbrains.jetpass.sequence.impl.FilterFunction;
import jetbrains.mps.webr.rpc.rest.json.common.runtime.Page;

import org.jetbrains.annotations.Nullable;

@Deprecated
public class RemoteSpaceDAO extends RemoteNamedMutableDAO<Space, SpaceJSON, Partial.Space> implements SpaceDAO {
    private volatile String globalSpaceId = null;
    private SpaceClient myClient;


    @Deprecated
    public RemoteSpaceDAO() {
        // The default partial asks only for the id and name of each space.
        super(Partial.space(Partial.Space.ID, Partial.Space.NAME));
    }

    @Override
    protected Page<SpaceJSON> fetchPage(BaseFilter filter, FieldPartial<Partial.Space> partial) {
        return getClient().getSpacePage(filter, partial);
    }

    @Override
    public Sequence<Space> getAllItems() {
        return getAllItems(false);
    }

    @Override
    public Sequence<Space> getAllItems(boolean withArchived) {
        Sequence<Space> all = super.getAllItems();
        return withArchived ? all : all.where(new FilterFunction<Space>() {
            public boolean matches(Space it) {
                return !it.isArchived();
            }
        });
    }

    @Override
    protected BaseFilter filter() {
        return SpaceClient.filter().archived(true);
    }

    @Override
    protected SpaceJSON fetchItem(String id, FieldPartial<Partial.Space> partial) {
        return getClient().getSpace(id, partial);
    }

    @Override
    protected FieldPartial<Partial.Space> createPartial(final String fieldName) {
        return Partial.space(new Partial.Space(fieldName));
    }

    @Override
    protected SpaceJSON doCreate(SpaceJSON json, FieldPartial<Partial.Space> partial) {
        return getClient().createSpace(json, partial);
    }

    @Override
    protected void doUpdate(String id, SpaceJSON change) {
        getClient().updateSpace(id, change);
    }

    @Override
    protected void doDelete(String id, @Nullable String successor) {
        getClient().deleteSpace(id, successor);
    }

    public void removeResource(String spaceId, String resourceId) throws DataAccessException {
        // Both the space and the resource are looked up through their DAOs before the removal
        // request is sent, and a sync is requested right after it.
        getNotNull(spaceId);
        getRemoteAPI().getResourceDAO().getNotNull(resourceId);
        getClient().getResourcesClient(spaceId).removeResource(resourceId);
        getRemoteAPI().syncNow();
    }

    public void addResource(String spaceId, String resourceId) throws DataAccessException {
        getNotNull(spaceId);
        RemoteResourceDAO resourceDAO = getRemoteAPI().getResourceDAO();
        // Only the space is looked up here; the resource id is turned into JSON by the resource
        // DAO and sent with that DAO's default partial.
        getClient().getResourcesClient(spaceId).addResource(resourceDAO.toJSON(resourceId), resourceDAO.getDefaultPartial());
        getRemoteAPI().syncNow();
    }

    @Override
    protected void doSync(long syncStartTime) {
        // Clearing the cached id before the base sync makes the next getGlobal ask the server
        // again, so a changed global space is picked up.
        globalSpaceId = null;
        super.doSync(syncStartTime);
    }

    public Space getGlobal() {
        // The volatile field is read once into a local so the null check and the lookup use the
        // same value; when it is empty, the id is fetched with the default partial and cached.
        String id = globalSpaceId;
        if (id == null) {
            globalSpaceId = id = getClient().global(_partial).getId();
        }
        return get(id);
    }

    protected SpaceJSON toJSON(Space item) {
        // An item that already is a SpaceJSON is sent as it is; any other item is copied into a
        // new SpaceJSON.
        return item instanceof SpaceJSON ? (SpaceJSON) item : new SpaceJSON(item);
    }

    public SpaceClient getClient() {
        return myClient;
    }

    public void setClient(SpaceClient value) {
        this.myClient = value;
    }
}
