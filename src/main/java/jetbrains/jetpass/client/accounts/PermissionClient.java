/*
 * Provides a client for the server's "permissions" REST collection. Requests start from a
 * WebTarget rooted at permissions, take an optional field partial or filter, and are sent through
 * prepare. Lookups by id and by name share a private get: a name lookup adds a "byname" segment
 * before the encoded key, and a 404 becomes null. Create and update both POST JSON, to the root
 * and to permissions/<id> respectively. queryAssist and cache are GETs on sub-paths that take
 * optional query parameters.
 */
package jetbrains.jetpass.client.accounts;

import com.intellij.hub.auth.oauth2.consumer.TokenHolder;

import java.util.ArrayList;
import java.util.List;

import javax.ws.rs.WebApplicationException;
import javax.ws.rs.client.Entity;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.GenericType;
import javax.ws.rs.core.Response;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;

import jetbrains.jetpass.client.BaseClient;
import jetbrains.jetpass.client.BaseFilter;
import jetbrains.jetpass.client.FieldPartial;
import jetbrains.jetpass.rest.dto.CachedPermissionJSON;
import jetbrains.jetpass.rest.dto.PermissionJSON;
import jetbrains.jetpass.rest.dto.QueryAssistJSON;
import jetbrains.mps.webr.rpc.rest.json.common.runtime.BasePage;

import org.glassfish.jersey.uri.UriComponent;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PermissionClient extends BaseClient {

  public PermissionClient(@NotNull WebTarget rootResource) {
    // Null leaves BaseClient without a token holder.
    this(rootResource, null);
  }

  public PermissionClient(@NotNull WebTarget rootResource, TokenHolder container) {
    super(rootResource.path("permissions"), container);
  }

  @NotNull
  public Page getPermissionPage(@Nullable final BaseFilter filter, @Nullable final FieldPartial<Partial.Permission> partial) {
    return prepare(apply(partial, filter)).
        get(Page.class);
  }

  @NotNull
  public PermissionJSON createPermission(@NotNull PermissionJSON entity, @Nullable final FieldPartial<Partial.Permission> partial) {
    // POSTs to the permissions root and returns the PermissionJSON the server sends back.
    return prepare(apply(partial)).
        post(Entity.json(entity), PermissionJSON.class);
  }

  @Nullable
  public PermissionJSON getPermission(@NotNull String permissionId, @Nullable final FieldPartial<Partial.Permission> partial) {
    return get(null, permissionId, partial);
  }

  @Nullable
  public PermissionJSON getPermissionByName(@NotNull String name, @Nullable final FieldPartial<Partial.Permission> partial) {
    // Looks up permissions/byname/<name>. For example, "read issue" becomes
    // permissions/byname/read%20issue after encoding, and an unknown name returns null.
    return get("byname", name, partial);
  }

  private PermissionJSON get(String byproperty, String key, @Nullable final FieldPartial<Partial.Permission> partial) {

    WebTarget resource = apply(partial);
    // byproperty comes before the key, so id lookups (null) give permissions/<id> and name lookups
    // give permissions/byname/<name>.
    if (byproperty != null) resource = resource.path(byproperty);
    // Encodes the key as one path segment, so a "/" inside a name is sent as "%2F".
    resource = resource.path(UriComponent.encode(key, UriComponent.Type.PATH_SEGMENT));

    try {
      return prepare(resource).get(PermissionJSON.class);
    } catch (WebApplicationException ex) {
      // Only a 404 maps to null, and every other error status propagates.
      if (ex.getResponse().getStatus() == Response.Status.NOT_FOUND.getStatusCode()) {
        return null;
      }
      throw ex;
    }
  }

  public void deletePermission(@NotNull String permissionId) {
    prepare(path(permissionId)).
        delete(String.class);
  }

  public void updatePermission(@NotNull String permissionId, @NotNull PermissionJSON entity) {
    // POSTs JSON to permissions/<id>. The String reply is dropped, and an error status is thrown.
    prepare(path(permissionId)).
        post(Entity.json(entity), String.class);
  }

  public QueryAssistJSON queryAssist(@Nullable String query, @Nullable Integer caret, @Nullable final FieldPartial<Partial.QueryAssist> partial) {
    WebTarget r = apply(partial);
    if (query != null) {
      // Each parameter appears only for a non-null argument, passed through wrapObject.
      r = r.queryParam("query", wrapObject(query));
    }
    if (caret != null) {
      r = r.queryParam("caret", wrapObject(caret));
    }
    r = r.path("queryAssist");

    return prepare(r).
        method("GET",
            new GenericType<QueryAssistJSON>() {});
  }

  public List<CachedPermissionJSON> cache(@Nullable String query, @Nullable String principal, @Nullable final FieldPartial<Partial.CachedPermission> partial) {
    WebTarget r = apply(partial);
    if (query != null) {
      // As in queryAssist, a null query or principal is simply left off the URI.
      r = r.queryParam("query", wrapObject(query));
    }
    if (principal != null) {
      r = r.queryParam("principal", wrapObject(principal));
    }
    // Appending the cache segment keeps the parameters set above.
    r = r.path("cache");

    // The GenericType keeps the List element type despite erasure, so the JSON array is read as a
    // list of CachedPermissionJSON.
    return prepare(r).
        method("GET",
            new GenericType<List<CachedPermissionJSON>>() {});
  }

  @NotNull
  public static Filter filter() {
    return new Filter();
  }

  @XmlRootElement(name = "page")
  @XmlAccessorType(XmlAccessType.FIELD)
  @XmlSeeAlso(BasePage.class)
  public static class Page extends BasePage<PermissionJSON> {
    @XmlElement(name = "permissions")
    private List<PermissionJSON> permissions;

    @NotNull
    public List<PermissionJSON> getPermissions() {
      return getItems();
    }

    @Override
    @NotNull
    public List<PermissionJSON> getItems() {
      // An absent "permissions" element yields a fresh empty list that is not stored back into the
      // page.
      return permissions != null ? permissions : new ArrayList<>(0);
    }
  }

  public static class Filter extends BaseFilter<Filter> {
    /**
     * Private, so filter() is the only way to make one.
     */
    private Filter() {
    }
  }

}
