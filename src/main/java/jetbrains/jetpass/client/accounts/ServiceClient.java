/*
 * Typed REST client for a services collection and for seven per-service sub-collections, built on
 * the WebTarget and token holder that BaseClient keeps. ServiceClient roots its target at the
 * "services" path. Each get...Client factory appends a service id and passes the same token holder
 * to a nested client, which appends its own segment, giving targets such as
 * services/{id}/projectroles. Every call follows one path: apply builds a target from the optional
 * field partial and filter, prepare turns it into a request, and a JAX-RS verb sends it and maps
 * the reply to a DTO or a Page. Each Page binds one named list, and each Filter comes only from
 * its client's static filter().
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
import jetbrains.jetpass.rest.dto.AuthorityHolderJSON;
import jetbrains.jetpass.rest.dto.HeaderItemJSON;
import jetbrains.jetpass.rest.dto.PermissionJSON;
import jetbrains.jetpass.rest.dto.ProjectRoleJSON;
import jetbrains.jetpass.rest.dto.QueryAssistJSON;
import jetbrains.jetpass.rest.dto.ResourceJSON;
import jetbrains.jetpass.rest.dto.RoleJSON;
import jetbrains.jetpass.rest.dto.ServiceJSON;
import jetbrains.jetpass.rest.dto.UntrustedRedirectURIJSON;
import jetbrains.jetpass.rest.dto.UserGroupJSON;
import jetbrains.mps.webr.rpc.rest.json.common.runtime.BasePage;

import org.glassfish.jersey.uri.UriComponent;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The shared token holder is kept in the inherited container field, and every nested client built
 * below reuses it rather than taking a new one.
 */
public class ServiceClient extends BaseClient {

  /**
   * Builds a client with no token holder: the null passes through to BaseClient unchanged.
   */
  public ServiceClient(@NotNull WebTarget rootResource) {
    this(rootResource, null);
  }

  public ServiceClient(@NotNull WebTarget rootResource, TokenHolder container) {
    // The "services" segment is appended once here, so every target derived from this client,
    // including the per-service ones, starts below it.
    super(rootResource.path("services"), container);
  }

  @NotNull
  public Page getServicePage(@Nullable BaseFilter filter, @Nullable FieldPartial<Partial.Service> partial) {
    // The filter and partial may both be null; the reply is bound to the outer Page, whose list
    // comes from the "services" element.
    return prepare(apply(partial, filter)).get(Page.class);
  }

  @NotNull
  public ServiceJSON createService(@NotNull ServiceJSON entity, @Nullable FieldPartial<Partial.Service> partial) {
    // Only the partial is applied, so it selects the fields of the returned ServiceJSON and no
    // filter goes into the request.
    return prepare(apply(partial)).post(Entity.json(entity), ServiceJSON.class);
  }

  @Nullable
  public ServiceJSON getService(@NotNull String serviceId, @Nullable FieldPartial<Partial.Service> partial) {
    // A null byproperty makes get place the id directly under "services", and a missing service
    // comes back as null rather than an exception.
    return get(null, serviceId, partial);
  }

  @Nullable
  public ServiceJSON getServiceByName(@NotNull String name, @Nullable FieldPartial<Partial.Service> partial) {
    // Looks the service up under services/byname/{name}; as with getService, a 404 yields null.
    return get("byname", name, partial);
  }

  /**
   * Shared lookup for getService and getServiceByName: the optional property segment goes first,
   * then the key, so a name lookup becomes services/byname/{key}.
   */
  private ServiceJSON get(String byproperty, String key, @Nullable FieldPartial<Partial.Service> partial) {
    WebTarget resource = apply(partial);
    if (byproperty != null) {
      resource = resource.path(byproperty);
    }
    // The key is encoded as a single path segment here, so a name such as "a/b" is sent as "a%2Fb"
    // and stays one segment instead of splitting the path in two.
    resource = resource.path(UriComponent.encode(key, UriComponent.Type.PATH_SEGMENT));
    try {
      return prepare(resource).get(ServiceJSON.class);
    } catch (WebApplicationException ex) {
      // Only a 404 is turned into null; any other failed status, such as 401 or 500, is rethrown
      // to the caller.
      if (ex.getResponse().getStatus() == Response.Status.NOT_FOUND.getStatusCode())
        return null;
      else
        throw ex;
    }
  }

  public void deleteService(@NotNull String serviceId) {
    // Builds the target with path rather than apply, so no partial is sent; the reply body is read
    // as a String and dropped.
    prepare(path(serviceId)).delete(String.class);
  }

  public void updateService(@NotNull String serviceId, @NotNull ServiceJSON entity) {
    // Sends the whole entity as JSON with POST to services/{serviceId}; as with delete, the body
    // that comes back is read as a String and ignored.
    prepare(path(serviceId)).post(Entity.json(entity), String.class);
  }

  /**
   * Returns suggestions for a query string, where caret is the cursor position inside it; either
   * argument may be null.
   */
  public QueryAssistJSON queryAssist(@Nullable String query, @Nullable Integer caret, @Nullable FieldPartial<Partial.QueryAssist> partial) {
    WebTarget r = apply(partial);
    if (query != null) {
      // A null query is left out of the request entirely rather than sent empty; the value still
      // goes through wrapObject first.
      r = r.queryParam("query", wrapObject(query));
    }
    if (caret != null) {
      // Same rule as for query: with caret null the parameter is absent, so calling with both null
      // sends only what the partial adds.
      r = r.queryParam("caret", wrapObject(caret));
    }
    // The query parameters were set before the "queryAssist" segment is appended; in JAX-RS a
    // WebTarget keeps its query parameters across path calls, so they still reach the final URL.
    return prepare(r.path("queryAssist")).method("GET", new GenericType<QueryAssistJSON>() {});
  }

  public List<HeaderItemJSON> header(@Nullable FieldPartial<Partial.HeaderItem> partial) {
    // A GenericType subclass is used because List.class would lose the HeaderItemJSON element
    // type, and the reader needs it to map each JSON element.
    return prepare(apply(partial).path("header")).method("GET", new GenericType<List<HeaderItemJSON>>() {});
  }

  public ServiceJSON me(@Nullable FieldPartial<Partial.Service> partial) {
    // Fetches services/me with the partial applied; unlike getService there is no 404 handling, so
    // a failed status surfaces as the exception the invocation throws.
    return prepare(apply(partial).path("me")).method("GET", new GenericType<ServiceJSON>() {});
  }

  @NotNull
  public ProjectRoleClient getProjectrolesClient(@NotNull String serviceId) {
    // Each factory call builds a fresh nested client for that serviceId; the nested constructors
    // are private, so these methods are the only way to obtain them.
    return new ProjectRoleClient(path(serviceId), container);
  }

  @NotNull
  public ResourceClient getResourcesClient(@NotNull String serviceId) {
    return new ResourceClient(path(serviceId), container);
  }

  @NotNull
  public PermissionClient getPermissionsClient(@NotNull String serviceId) {
    return new PermissionClient(path(serviceId), container);
  }

  @NotNull
  public DefaultRoleClient getDefaultrolesClient(@NotNull String serviceId) {
    return new DefaultRoleClient(path(serviceId), container);
  }

  @NotNull
  public HeaderVisibleGroupClient getHeadervisiblegroupsClient(@NotNull String serviceId) {
    return new HeaderVisibleGroupClient(path(serviceId), container);
  }

  @NotNull
  public ViewersClient getViewersClient(@NotNull String serviceId) {
    return new ViewersClient(path(serviceId), container);
  }

  @NotNull
  public UntrustedRedirectURIClient getUntrustedredirecturisClient(@NotNull String serviceId) {
    return new UntrustedRedirectURIClient(path(serviceId), container);
  }

  /**
   * Client for services/{serviceId}/projectroles; the other six nested clients repeat its shape
   * with a different segment and DTO type.
   */
  public static class ProjectRoleClient extends BaseClient {

    private ProjectRoleClient(WebTarget idResource, TokenHolder container) {
      // idResource already ends in the service id, so this segment lands directly under it.
      super(idResource.path("projectroles"), container);
    }

    @NotNull
    public Page getProjectRolePage(@Nullable ProjectRoleClient.Filter filter, @Nullable FieldPartial<Partial.ProjectRole> partial) {
      // Same paging call as the outer client, but bound to the nested Page, which reads the
      // "projectroles" element.
      return prepare(apply(partial, filter)).get(Page.class);
    }

    @NotNull
    public ProjectRoleJSON addProjectRole(@NotNull ProjectRoleJSON entity, @Nullable FieldPartial<Partial.ProjectRole> partial) {
      return prepare(apply(partial)).post(Entity.json(entity), ProjectRoleJSON.class);
    }

    @NotNull
    public ProjectRoleJSON getProjectRole(@NotNull String id, @Nullable FieldPartial<Partial.ProjectRole> partial) {
      // The id is appended as given, without the explicit encoding used in get, and there is no
      // 404 mapping, so a missing role raises an exception rather than returning null.
      return prepare(apply(partial).path(id)).get(ProjectRoleJSON.class);
    }

    public void removeProjectRole(@NotNull String id) {
      // The DELETE reply is read into a ProjectRoleJSON and discarded, so a reply body that cannot
      // be read as that type fails the call.
      prepare(path(id)).delete(ProjectRoleJSON.class);

    }

    @NotNull
    public static ProjectRoleClient.Filter filter() {
      // The Filter constructor is private, so this factory is the only way callers get one.
      return new ProjectRoleClient.Filter();
    }

    public static class Filter extends BaseFilter<ProjectRoleClient.Filter> {

      private Filter() {
      }

    }
    /**
     * Every Page shares the root element name "page"; only the list element name differs between
     * classes.
     */
    @XmlRootElement(name = "page")
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlSeeAlso(BasePage.class)
    public static class Page extends BasePage<ProjectRoleJSON> {

      /**
       * Bound by field access; it is null when the reply carries no "projectroles" element.
       */
      @XmlElement(name = "projectroles")
      private List<ProjectRoleJSON> projectroles;

      @NotNull
      public List<ProjectRoleJSON> getProjectroles() {
        return getItems();
      }

      @NotNull
      public List<ProjectRoleJSON> getItems() {
        // Never returns null: an absent list yields a new empty list that is not stored, so adding
        // to it does not change the page.
        return projectroles != null ? projectroles : new ArrayList<ProjectRoleJSON>(0);
      }

    }
  }

  public static class ResourceClient extends BaseClient {

    private ResourceClient(WebTarget idResource, TokenHolder container) {
      // Resources sit at services/{serviceId}/resources; the methods below mirror the project role
      // client.
      super(idResource.path("resources"), container);
    }

    @NotNull
    public Page getResourcePage(@Nullable ResourceClient.Filter filter, @Nullable FieldPartial<Partial.Resource> partial) {
      return prepare(apply(partial, filter)).get(Page.class);
    }

    @NotNull
    public ResourceJSON addResource(@NotNull ResourceJSON entity, @Nullable FieldPartial<Partial.Resource> partial) {
      return prepare(apply(partial)).post(Entity.json(entity), ResourceJSON.class);
    }

    @NotNull
    public ResourceJSON getResource(@NotNull String id, @Nullable FieldPartial<Partial.Resource> partial) {
      return prepare(apply(partial).path(id)).get(ResourceJSON.class);
    }

    public void removeResource(@NotNull String id) {
      // As with project roles, the reply is read into the DTO type and thrown away.
      prepare(path(id)).delete(ResourceJSON.class);

    }

    @NotNull
    public static ResourceClient.Filter filter() {
      return new ResourceClient.Filter();
    }

    public static class Filter extends BaseFilter<ResourceClient.Filter> {

      private Filter() {
      }

    }
    @XmlRootElement(name = "page")
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlSeeAlso(BasePage.class)
    public static class Page extends BasePage<ResourceJSON> {

      @XmlElement(name = "resources")
      private List<ResourceJSON> resources;

      @NotNull
      public List<ResourceJSON> getResources() {
        return getItems();
      }

      @NotNull
      public List<ResourceJSON> getItems() {
        // Same null-to-empty rule as every Page here, bound to the "resources" element.
        return resources != null ? resources : new ArrayList<ResourceJSON>(0);
      }

    }
  }

  public static class PermissionClient extends BaseClient {

    private PermissionClient(WebTarget idResource, TokenHolder container) {
      // Permissions live at services/{serviceId}/permissions.
      super(idResource.path("permissions"), container);
    }

    @NotNull
    public Page getPermissionPage(@Nullable PermissionClient.Filter filter, @Nullable FieldPartial<Partial.Permission> partial) {
      return prepare(apply(partial, filter)).get(Page.class);
    }

    @NotNull
    public PermissionJSON addPermission(@NotNull PermissionJSON entity, @Nullable FieldPartial<Partial.Permission> partial) {
      return prepare(apply(partial)).post(Entity.json(entity), PermissionJSON.class);
    }

    @NotNull
    public PermissionJSON getPermission(@NotNull String id, @Nullable FieldPartial<Partial.Permission> partial) {
      return prepare(apply(partial).path(id)).get(PermissionJSON.class);
    }

    public void removePermission(@NotNull String id) {
      // DELETE reply is read as a PermissionJSON and ignored.
      prepare(path(id)).delete(PermissionJSON.class);

    }

    @NotNull
    public static PermissionClient.Filter filter() {
      return new PermissionClient.Filter();
    }

    public static class Filter extends BaseFilter<PermissionClient.Filter> {

      private Filter() {
      }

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

      @NotNull
      public List<PermissionJSON> getItems() {
        return permissions != null ? permissions : new ArrayList<PermissionJSON>(0);
      }

    }
  }

  public static class DefaultRoleClient extends BaseClient {

    private DefaultRoleClient(WebTarget idResource, TokenHolder container) {
      // The "defaultroles" collection holds plain RoleJSON items, the same DTO the partial type
      // Partial.Role describes.
      super(idResource.path("defaultroles"), container);
    }

    @NotNull
    public Page getDefaultRolePage(@Nullable DefaultRoleClient.Filter filter, @Nullable FieldPartial<Partial.Role> partial) {
      return prepare(apply(partial, filter)).get(Page.class);
    }

    @NotNull
    public RoleJSON addDefaultRole(@NotNull RoleJSON entity, @Nullable FieldPartial<Partial.Role> partial) {
      return prepare(apply(partial)).post(Entity.json(entity), RoleJSON.class);
    }

    @NotNull
    public RoleJSON getDefaultRole(@NotNull String id, @Nullable FieldPartial<Partial.Role> partial) {
      return prepare(apply(partial).path(id)).get(RoleJSON.class);
    }

    public void removeDefaultRole(@NotNull String id) {
      // Read as RoleJSON and dropped, like the other removals.
      prepare(path(id)).delete(RoleJSON.class);

    }

    @NotNull
    public static DefaultRoleClient.Filter filter() {
      return new DefaultRoleClient.Filter();
    }

    public static class Filter extends BaseFilter<DefaultRoleClient.Filter> {

      private Filter() {
      }

    }
    @XmlRootElement(name = "page")
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlSeeAlso(BasePage.class)
    public static class Page extends BasePage<RoleJSON> {

      @XmlElement(name = "defaultroles")
      private List<RoleJSON> defaultroles;

      @NotNull
      public List<RoleJSON> getDefaultroles() {
        return getItems();
      }

      @NotNull
      public List<RoleJSON> getItems() {
        return defaultroles != null ? defaultroles : new ArrayList<RoleJSON>(0);
      }

    }
  }

  public static class HeaderVisibleGroupClient extends BaseClient {

    private HeaderVisibleGroupClient(WebTarget idResource, TokenHolder container) {
      // Items under "headervisiblegroups" are UserGroupJSON objects.
      super(idResource.path("headervisiblegroups"), container);
    }

    @NotNull
    public Page getHeaderVisibleGroupPage(@Nullable HeaderVisibleGroupClient.Filter filter, @Nullable FieldPartial<Partial.UserGroup> partial) {
      return prepare(apply(partial, filter)).get(Page.class);
    }

    @NotNull
    public UserGroupJSON addHeaderVisibleGroup(@NotNull UserGroupJSON entity, @Nullable FieldPartial<Partial.UserGroup> partial) {
      return prepare(apply(partial)).post(Entity.json(entity), UserGroupJSON.class);
    }

    @NotNull
    public UserGroupJSON getHeaderVisibleGroup(@NotNull String id, @Nullable FieldPartial<Partial.UserGroup> partial) {
      return prepare(apply(partial).path(id)).get(UserGroupJSON.class);
    }

    public void removeHeaderVisibleGroup(@NotNull String id) {
      prepare(path(id)).delete(UserGroupJSON.class);

    }

    @NotNull
    public static HeaderVisibleGroupClient.Filter filter() {
      return new HeaderVisibleGroupClient.Filter();
    }

    public static class Filter extends BaseFilter<HeaderVisibleGroupClient.Filter> {

      private Filter() {
      }

    }
    @XmlRootElement(name = "page")
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlSeeAlso(BasePage.class)
    public static class Page extends BasePage<UserGroupJSON> {

      @XmlElement(name = "headervisiblegroups")
      private List<UserGroupJSON> headervisiblegroups;

      @NotNull
      public List<UserGroupJSON> getHeadervisiblegroups() {
        return getItems();
      }

      @NotNull
      public List<UserGroupJSON> getItems() {
        return headervisiblegroups != null ? headervisiblegroups : new ArrayList<UserGroupJSON>(0);
      }

    }
  }

  public static class ViewersClient extends BaseClient {

    private ViewersClient(WebTarget idResource, TokenHolder container) {
      // The viewers collection holds AuthorityHolderJSON items, so each entry is an authority
      // holder rather than a specific user or group type.
      super(idResource.path("viewers"), container);
    }

    @NotNull
    public Page getViewersPage(@Nullable ViewersClient.Filter filter, @Nullable FieldPartial<Partial.AuthorityHolder> partial) {
      return prepare(apply(partial, filter)).get(Page.class);
    }

    @NotNull
    public AuthorityHolderJSON addViewer(@NotNull AuthorityHolderJSON entity, @Nullable FieldPartial<Partial.AuthorityHolder> partial) {
      return prepare(apply(partial)).post(Entity.json(entity), AuthorityHolderJSON.class);
    }

    @NotNull
    public AuthorityHolderJSON getViewer(@NotNull String id, @Nullable FieldPartial<Partial.AuthorityHolder> partial) {
      return prepare(apply(partial).path(id)).get(AuthorityHolderJSON.class);
    }

    public void removeViewer(@NotNull String id) {
      // The DELETE reply is read as an AuthorityHolderJSON and discarded.
      prepare(path(id)).delete(AuthorityHolderJSON.class);

    }

    @NotNull
    public static ViewersClient.Filter filter() {
      return new ViewersClient.Filter();
    }

    public static class Filter extends BaseFilter<ViewersClient.Filter> {

      private Filter() {
      }

    }
    @XmlRootElement(name = "page")
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlSeeAlso(BasePage.class)
    public static class Page extends BasePage<AuthorityHolderJSON> {

      @XmlElement(name = "viewers")
      private List<AuthorityHolderJSON> viewers;

      @NotNull
      public List<AuthorityHolderJSON> getViewers() {
        return getItems();
      }

      @NotNull
      public List<AuthorityHolderJSON> getItems() {
        return viewers != null ? viewers : new ArrayList<AuthorityHolderJSON>(0);
      }

    }
  }

  public static class UntrustedRedirectURIClient extends BaseClient {

    private UntrustedRedirectURIClient(WebTarget idResource, TokenHolder container) {
      // Client for services/{serviceId}/untrustedredirecturis; beyond the common CRUD calls it has
      // an accept action.
      super(idResource.path("untrustedredirecturis"), container);
    }

    @NotNull
    public Page getUntrustedRedirectURIPage(@Nullable UntrustedRedirectURIClient.Filter filter, @Nullable FieldPartial<Partial.UntrustedRedirectURI> partial) {
      return prepare(apply(partial, filter)).get(Page.class);
    }

    @NotNull
    public UntrustedRedirectURIJSON addUntrustedRedirectURI(@NotNull UntrustedRedirectURIJSON entity, @Nullable FieldPartial<Partial.UntrustedRedirectURI> partial) {
      return prepare(apply(partial)).post(Entity.json(entity), UntrustedRedirectURIJSON.class);
    }

    @NotNull
    public UntrustedRedirectURIJSON getUntrustedRedirectURI(@NotNull String id, @Nullable FieldPartial<Partial.UntrustedRedirectURI> partial) {
      return prepare(apply(partial).path(id)).get(UntrustedRedirectURIJSON.class);
    }

    public void removeUntrustedRedirectURI(@NotNull String id) {
      prepare(path(id)).delete(UntrustedRedirectURIJSON.class);

    }

    public void accept(@NotNull String untrustedRedirectURIId) {
      // apply(null) passes no partial, so the target is just the collection path plus this id.
      WebTarget r = apply(null).path(untrustedRedirectURIId);
      // POSTs with no body to .../untrustedredirecturis/{id}/accept; the returned Response is
      // neither read nor checked here.
      prepare(r.path("accept")).method("POST");
    }

    @NotNull
    public static UntrustedRedirectURIClient.Filter filter() {
      return new UntrustedRedirectURIClient.Filter();
    }

    public static class Filter extends BaseFilter<UntrustedRedirectURIClient.Filter> {

      private Filter() {
      }

    }
    @XmlRootElement(name = "page")
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlSeeAlso(BasePage.class)
    public static class Page extends BasePage<UntrustedRedirectURIJSON> {

      @XmlElement(name = "untrustedredirecturis")
      private List<UntrustedRedirectURIJSON> untrustedredirecturis;

      @NotNull
      public List<UntrustedRedirectURIJSON> getUntrustedredirecturis() {
        return getItems();
      }

      @NotNull
      public List<UntrustedRedirectURIJSON> getItems() {
        return untrustedredirecturis != null ? untrustedredirecturis : new ArrayList<UntrustedRedirectURIJSON>(0);
      }

    }
  }

  @XmlRootElement(name = "page")
  @XmlAccessorType(XmlAccessType.FIELD)
  @XmlSeeAlso(BasePage.class)
  public static class Page extends BasePage<ServiceJSON> {

    /**
     * List of services bound from the "services" element of the outer page reply.
     */
    @XmlElement(name = "services")
    private List<ServiceJSON> services;

    @NotNull
    public List<ServiceJSON> getServices() {
      return getItems();
    }

    @NotNull
    public List<ServiceJSON> getItems() {
      // As in the nested pages, a missing list gives a new empty list that is not stored.
      return services != null ? services : new ArrayList<ServiceJSON>(0);
    }

  }

  @NotNull
  public static Filter filter() {
    // Creates the filter used with getServicePage; its constructor is private, so this is the only
    // way to get one.
    return new Filter();
  }

  /**
   * Passes its own type to BaseFilter and adds nothing; the nested Filter classes follow the same
   * pattern for their own pages.
   */
  public static class Filter extends BaseFilter<Filter> {

    private Filter() {
    }

  }
}
