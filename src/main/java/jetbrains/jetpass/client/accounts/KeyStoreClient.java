/*
 * Provides a client for the server's "keystores" REST collection. Each request is built from a
 * WebTarget rooted at keystores, optionally shaped by a field partial or filter, and sent through
 * prepare. Create and update both POST JSON: the collection root creates and keystores/<id>
 * updates. Lookups go through a private get that maps 404 to null. queryAssist calls a sub-path of
 * the same root.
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
import jetbrains.jetpass.rest.dto.KeyStoreJSON;
import jetbrains.jetpass.rest.dto.QueryAssistJSON;
import jetbrains.mps.webr.rpc.rest.json.common.runtime.BasePage;

import org.glassfish.jersey.uri.UriComponent;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class KeyStoreClient extends BaseClient {

  public KeyStoreClient(@NotNull WebTarget rootResource) {
    // Null here means BaseClient gets no token holder.
    this(rootResource, null);
  }

  public KeyStoreClient(@NotNull WebTarget rootResource, TokenHolder container) {
    super(rootResource.path("keystores"), container);
  }

  @NotNull
  public Page getKeyStorePage(@Nullable final BaseFilter filter, @Nullable final FieldPartial<Partial.KeyStore> partial) {
    return prepare(apply(partial, filter)).
        get(Page.class);
  }

  @NotNull
  public KeyStoreJSON createKeyStore(@NotNull KeyStoreJSON entity, @Nullable final FieldPartial<Partial.KeyStore> partial) {
    // POSTs the entity to the keystores root and returns the KeyStoreJSON the server sends back.
    // updateKeyStore also uses POST, so only the path tells a create from an update.
    return prepare(apply(partial)).
        post(Entity.json(entity), KeyStoreJSON.class);
  }

  @Nullable
  public KeyStoreJSON getKeyStore(@NotNull String keyStoreId, @Nullable final FieldPartial<Partial.KeyStore> partial) {
    return get(null, keyStoreId, partial);
  }

  private KeyStoreJSON get(String byproperty, String key, @Nullable final FieldPartial<Partial.KeyStore> partial) {

    WebTarget resource = apply(partial);
    if (byproperty != null) resource = resource.path(byproperty);
    // Encodes the id as one path segment, turning "a/b" into "a%2Fb".
    resource = resource.path(UriComponent.encode(key, UriComponent.Type.PATH_SEGMENT));

    try {
      return prepare(resource).get(KeyStoreJSON.class);
    } catch (WebApplicationException ex) {
      // An unknown key store (404) returns null, and any other error status is rethrown.
      if (ex.getResponse().getStatus() == Response.Status.NOT_FOUND.getStatusCode()) {
        return null;
      }
      throw ex;
    }
  }

  public void deleteKeyStore(@NotNull String keyStoreId) {
    // DELETE on keystores/<id>, and a non-success status is thrown, not returned.
    prepare(path(keyStoreId)).
        delete(String.class);
  }

  public void updateKeyStore(@NotNull String keyStoreId, @NotNull KeyStoreJSON entity) {
    // POSTs JSON to keystores/<id>. The reply is read as a String and discarded, and an error
    // status is thrown.
    prepare(path(keyStoreId)).
        post(Entity.json(entity), String.class);
  }

  public QueryAssistJSON queryAssist(@Nullable String query, @Nullable Integer caret, @Nullable final FieldPartial<Partial.QueryAssist> partial) {
    WebTarget r = apply(partial);
    if (query != null) {
      // Parameters are set only for non-null arguments, each passed through wrapObject.
      r = r.queryParam("query", wrapObject(query));
    }
    if (caret != null) {
      r = r.queryParam("caret", wrapObject(caret));
    }
    // Query parameters added above survive this call, which appends only the queryAssist segment.
    r = r.path("queryAssist");

    return prepare(r).
        method("GET",
            new GenericType<QueryAssistJSON>() {});
  }

  @NotNull
  public static Filter filter() {
    return new Filter();
  }

  @XmlRootElement(name = "page")
  @XmlAccessorType(XmlAccessType.FIELD)
  @XmlSeeAlso(BasePage.class)
  public static class Page extends BasePage<KeyStoreJSON> {
    @XmlElement(name = "keystores")
    private List<KeyStoreJSON> keystores;

    @NotNull
    public List<KeyStoreJSON> getKeystores() {
      return getItems();
    }

    @Override
    @NotNull
    public List<KeyStoreJSON> getItems() {
      // If "keystores" was absent, a new unstored empty list is returned, so edits to it do not
      // change the page.
      return keystores != null ? keystores : new ArrayList<>(0);
    }
  }

  public static class Filter extends BaseFilter<Filter> {
    /**
     * Private, so only filter() can create one.
     */
    private Filter() {
    }
  }

}
