/*
 * Wraps the server's "authmodules" REST resource: listing pages, create, lookup by id, name or
 * URL, update, delete, query assist and credential resolve. Each call builds a target from the
 * shared root, optionally adds the field partial and filter, and sends the request through
 * BaseClient.prepare. Single lookups turn a 404 into null and rethrow other HTTP errors.
 * AutoJoinGroupClient works on the same pattern one level deeper, under a module's id. Page and
 * Filter types bind the list response and the list query.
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
import jetbrains.jetpass.rest.dto.AuthmoduleJSON;
import jetbrains.jetpass.rest.dto.CredentialsJSON;
import jetbrains.jetpass.rest.dto.DetailsJSON;
import jetbrains.jetpass.rest.dto.QueryAssistJSON;
import jetbrains.jetpass.rest.dto.UserGroupJSON;
import jetbrains.mps.webr.rpc.rest.json.common.runtime.BasePage;

import org.glassfish.jersey.uri.UriComponent;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AuthModuleClient extends BaseClient {

  public AuthModuleClient(@NotNull WebTarget rootResource) {
    // Passes a null TokenHolder.
    this(rootResource, null);
  }

  public AuthModuleClient(@NotNull WebTarget rootResource, TokenHolder container) {
    // Every request from this client goes below the root's "authmodules" path.
    super(rootResource.path("authmodules"), container);
  }

  @NotNull
  public AuthModuleClient.Page getAuthModulePage(@Nullable BaseFilter filter, @Nullable FieldPartial<Partial.Authmodule> partial) {
    return prepare(apply(partial, filter)).get(AuthModuleClient.Page.class);
  }

  @NotNull
  public AuthmoduleJSON createAuthModule(@NotNull AuthmoduleJSON entity, @Nullable FieldPartial<Partial.Authmodule> partial) {
    return prepare(apply(partial)).post(Entity.json(entity), AuthmoduleJSON.class);
  }

  @Nullable
  public AuthmoduleJSON getAuthModule(@NotNull String authModuleId, @Nullable FieldPartial<Partial.Authmodule> partial) {
    // Returns null when the module does not exist.
    return get(null, authModuleId, partial);
  }

  @Nullable
  public AuthmoduleJSON getAuthModuleByName(@NotNull String name, @Nullable FieldPartial<Partial.Authmodule> partial) {
    return get("byname", name, partial);
  }

  @Nullable
  public AuthmoduleJSON getAuthModuleByUrl(@NotNull String url, @Nullable FieldPartial<Partial.Authmodule> partial) {
    return get("byurl", url, partial);
  }

  /**
   * Builds [byproperty/]key with the key encoded as one path segment. For example, the name "my
   * mod" gives authmodules/byname/my%20mod, and a "/" in the key becomes %2F instead of adding a
   * path level.
   */
  private AuthmoduleJSON get(String byproperty, String key, @Nullable FieldPartial<Partial.Authmodule> partial) {
    WebTarget resource = apply(partial);
    if (byproperty != null) {
      resource = resource.path(byproperty);
    }
    resource = resource.path(UriComponent.encode(key, UriComponent.Type.PATH_SEGMENT));

    try {
      return prepare(resource).get(AuthmoduleJSON.class);
    } catch (WebApplicationException ex) {
      // Only a 404 becomes null; any other failure status is rethrown.
      if (ex.getResponse().getStatus() == Response.Status.NOT_FOUND.getStatusCode()) {
        return null;
      }
      throw ex;
    }
  }

  public void deleteAuthModule(@NotNull String authModuleId) {
    prepare(path(authModuleId)).delete(String.class);
  }

  public void updateAuthModule(@NotNull String authModuleId, @NotNull AuthmoduleJSON entity) {
    // The update is sent as a POST to the module's path; the response body is read as a String and
    // discarded.
    prepare(path(authModuleId)).post(Entity.json(entity), String.class);
  }

  @NotNull
  public AutoJoinGroupClient getAutojoingroupsClient(@NotNull String authModuleId) {
    // The child client shares this client's container and is rooted at authmodules/{id}.
    return new AutoJoinGroupClient(path(authModuleId), container);
  }

  public QueryAssistJSON queryAssist(@Nullable String query, @Nullable Integer caret, @Nullable FieldPartial<Partial.QueryAssist> partial) {
    WebTarget r = apply(partial);
    // Query and caret are sent only when non-null; the query parameters carry over to the
    // queryAssist path added below.
    if (query != null) r = r.queryParam("query", wrapObject(query));
    if (caret != null) r = r.queryParam("caret", wrapObject(caret));
    return prepare(r.path("queryAssist")).method("GET", new GenericType<QueryAssistJSON>() {});
  }

  public DetailsJSON resolve(@NotNull String authModuleId, @NotNull CredentialsJSON entity, @Nullable FieldPartial<Partial.Details> partial) {
    // Posts the credentials to authmodules/{id}/resolve and binds the reply as DetailsJSON.
    WebTarget r = apply(partial).path(authModuleId);
    return prepare(r.path("resolve")).method("POST", Entity.json(entity), new GenericType<DetailsJSON>(){});
  }

  public static class AutoJoinGroupClient extends BaseClient {

    /**
     * Private, so instances come only from getAutojoingroupsClient.
     */
    private AutoJoinGroupClient(WebTarget idResource, TokenHolder container) {
      super(idResource.path("autojoingroups"), container);
    }

    @NotNull
    public Page getAutoJoinGroupPage(@Nullable Filter filter, @Nullable FieldPartial<Partial.UserGroup> partial) {
      return prepare(apply(partial, filter)).get(Page.class);
    }

    @NotNull
    public UserGroupJSON addAutoJoinGroup(@NotNull UserGroupJSON entity, @Nullable FieldPartial<Partial.UserGroup> partial) {
      return prepare(apply(partial)).post(Entity.json(entity), UserGroupJSON.class);
    }

    @NotNull
    public UserGroupJSON getAutoJoinGroup(@NotNull String id, @Nullable FieldPartial<Partial.UserGroup> partial) {
      return prepare(apply(partial).path(id)).get(UserGroupJSON.class);
    }

    public void removeAutoJoinGroup(@NotNull String id) {
      prepare(path(id)).delete(UserGroupJSON.class);
    }

    @NotNull
    public static Filter filter() {
      return new Filter();
    }

    @XmlRootElement(name = "page")
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlSeeAlso(BasePage.class)
    public static class Page extends BasePage<UserGroupJSON> {

      /**
       * Binds the "autojoingroups" array of the page response.
       */
      @XmlElement(name="autojoingroups")
      private List<UserGroupJSON> autojoingroups;

      @NotNull
      public List<UserGroupJSON> getAutojoingroups() {
        return getItems();
      }

      @NotNull
      @Override
      public List<UserGroupJSON> getItems() {
        // A missing array yields a fresh empty list, so additions to it are not kept.
        return autojoingroups != null ? autojoingroups : new ArrayList<UserGroupJSON>(0);
      }
    }

    // Filter

    public static class Filter extends BaseFilter<Filter> {
      private Filter() {
      }
    }

  }

  // Page

  @XmlRootElement(name = "page")
  @XmlAccessorType(XmlAccessType.FIELD)
  @XmlSeeAlso(BasePage.class)
  public static class Page extends BasePage<AuthmoduleJSON> {

    /**
     * Binds the "authmodules" array of the page response.
     */
    @XmlElement(name="authmodules")
    private List<AuthmoduleJSON> authmodules;

    @NotNull
    public List<AuthmoduleJSON> getAuthmodules() {
      return getItems();
    }

    @NotNull
    @Override
    public List<AuthmoduleJSON> getItems() {
      // A missing array yields a fresh empty list, so additions to it are not kept.
      return authmodules != null ? authmodules : new ArrayList<AuthmoduleJSON>(0);
    }
  }

  // Filter

  @NotNull

  public static Filter filter() {
    return new Filter();
  }

  /**
   * Adds no parameters beyond BaseFilter; its private constructor makes filter() the only way to
   * get one.
   */
  public static class Filter extends BaseFilter<Filter> {
    private Filter() {
    }
  }

}
