package jetbrains.jetpass.stub;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import jetbrains.jetpass.stub.StubHub.HttpError;
import jetbrains.jetpass.stub.StubHub.Request;

/**
 * Roles granted to a holder (user, group, team): {@code POST <holders>/{id}/projectroles} and
 * {@code .../organizationroles} store the role as an item of the {@code projectroles} /
 * {@code organizationroles} collection owned by the holder and list it in the holder's roles;
 * {@code DELETE .../{roleId}} deletes that item (and so takes it from the holder). Each change
 * records its events, so the role collections and the holder stay in step for a delta sync.
 */
class Roles {
  private final StubHub hub;
  private final Store store;

  Roles(StubHub hub) {
    this.hub = hub;
    this.store = hub.store();
    for (String kind : new String[]{"projectroles", "organizationroles"}) {
      hub.on("POST", "*/*/" + kind, (r, p) -> grant(r, kind));
      hub.on("DELETE", "*/*/" + kind + "/*", (r, p) -> revoke(r, kind));
    }
  }

  private JsonNode grant(Request r, String kind) {
    String collection = r.path.get(0), holder = holder(r);
    ObjectNode posted = hub.body(r);
    posted.remove("id");
    ObjectNode role = store.create(kind, posted.set("owner", store.ref(holder)));
    store.addChild(collection, holder, kind, store.ref(role.get("id").asText()));
    return store.serve(role, Store.Fields.parse(r.param("fields")));
  }

  private JsonNode revoke(Request r, String kind) {
    String collection = r.path.get(0), holder = holder(r), role = r.path.get(3);
    if (store.child(collection, holder, kind, role) == null) {
      throw new HttpError(404, "not_found", "No " + collection + "/" + holder + "/" + kind + " with id " + role);
    }
    store.delete(kind, role);
    return null;
  }

  private String holder(Request r) {
    String collection = r.path.get(0), id = r.path.get(1);
    if (store.get(collection, id) == null) throw new HttpError(404, "not_found", "No " + collection + " with id " + id);
    return id;
  }
}
