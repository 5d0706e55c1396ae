/*
 * Maps space roles onto the inherited remote DAO by routing its page and single-item fetches to an
 * injected role client. setClient must be called before anything reaches getClient.
 */
package jetbrains.jetpass.dao.remote.api.security;

import jetbrains.jetpass.api.security.SpaceRole;
import jetbrains.jetpass.client.BaseFilter;
import jetbrains.jetpass.client.FieldPartial;
import jetbrains.jetpass.client.accounts.Partial;
import jetbrains.jetpass.client.accounts.SpaceRoleClient;
import jetbrains.jetpass.dao.api.security.SpaceRoleDAO;
import jetbrains.jetpass.dao.remote.api.RemoteDAO;
import jetbrains.jetpass.rest.dto.SpaceRoleJSON;
import jetbrains.mps.webr.rpc.rest.json.common.runtime.Page;

@Deprecated
public class RemoteSpaceRoleDAO extends RemoteDAO<SpaceRole, SpaceRoleJSON, Partial.SpaceRole> implements SpaceRoleDAO {
    private SpaceRoleClient myClient;

    @Deprecated
    public RemoteSpaceRoleDAO() {
        // The default partial fetches the space role's id plus only the ids of its nested role and
        // space, not their full objects.
        super(Partial.spaceRole(Partial.SpaceRole.ID,
                Partial.SpaceRole.ROLE(Partial.Role.ID),
                Partial.SpaceRole.SPACE(Partial.Space.ID)));
    }

    protected Page<SpaceRoleJSON> fetchPage(BaseFilter filter, FieldPartial<Partial.SpaceRole> partial) {
        return getClient().getSpaceRolePage(filter, partial);
    }

    protected SpaceRoleJSON fetchItem(String id, FieldPartial<Partial.SpaceRole> partial) {
        return getClient().getSpaceRole(id, partial);
    }

    protected FieldPartial<Partial.SpaceRole> createPartial(final String fieldName) {
        // Builds a partial holding just the one named field, wrapped as a space role partial.
        return Partial.spaceRole(new Partial.SpaceRole(fieldName));
    }

    protected SpaceRoleJSON toJSON(SpaceRole item) {
        // A SpaceRoleJSON is reused as is; any other role is copied into a new SpaceRoleJSON.
        return item instanceof SpaceRoleJSON ? (SpaceRoleJSON) item : new SpaceRoleJSON(item);
    }

    public SpaceRoleClient getClient() {
        return myClient;
    }

    public void setClient(SpaceRoleClient value) {
        this.myClient = value;
    }
}
