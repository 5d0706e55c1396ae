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
import jetbrains.jetpass.client.BaseField;
import jetbrains.jetpass.client.BaseFilter;
import jetbrains.jetpass.client.FieldPartial;
import jetbrains.jetpass.rest.dto.OrganizationRoleJSON;
import jetbrains.jetpass.rest.dto.ProjectRoleJSON;
import jetbrains.jetpass.rest.dto.UserGroupJSON;
import jetbrains.jetpass.rest.dto.UserJSON;
import jetbrains.mps.webr.rpc.rest.json.common.runtime.BasePage;

import org.glassfish.jersey.uri.UriComponent;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Client for the "usergroups" collection under the given root target. Getters below build clients
 * scoped to one group that share this client's token holder.
 */
public class UserGroupClient extends BaseClient {

  /**
   * Passes a null token holder to the other constructor.
   */
  public UserGroupClient(@NotNull WebTarget rootResource) {
    this(rootResource, null);
  }

  /**
   * Every request path starts with root/usergroups.
   */
  public UserGroupClient(@NotNull WebTarget rootResource, TokenHolder container) {
    super(rootResource.path("usergroups"), container);
  }

  @NotNull
  public Page getUserGroupPage(@Nullable BaseFilter filter, @Nullable FieldPartial<Partial.UserGroup> partial) {
    return prepare(apply(partial, filter)).get(Page.class);
  }

  @NotNull
  public UserGroupJSON createUserGroup(@NotNull UserGroupJSON entity, @Nullable FieldPartial<Partial.UserGroup> partial) {
    return prepare(apply(partial)).post(Entity.json(entity), UserGroupJSON.class);
  }

  /**
   * Returns null rather than throwing when the server answers 404 for this id. Any other failure
   * status propagates as WebApplicationException.
   */
  @Nullable
  public UserGroupJSON getUserGroup(@NotNull String userGroupId, @Nullable FieldPartial<Partial.UserGroup> partial) {
    // The id is encoded as one path segment, as in ServiceClient.get.
    WebTarget resource = apply(partial).path(UriComponent.encode(userGroupId, UriComponent.Type.PATH_SEGMENT));
    try {
      return prepare(resource).get(UserGroupJSON.class);
    } catch (WebApplicationException ex) {
      if (ex.getResponse().getStatus() == Response.Status.NOT_FOUND.getStatusCode())
        return null;
      else
        throw ex;
    }
  }

  public void updateUserGroup(@NotNull String userGroupId, @NotNull UserGroupJSON entity) {
    prepare(path(userGroupId)).post(Entity.json(entity), String.class);
  }

  public void deleteUserGroup(@NotNull String userGroupId, @Nullable String successor) {
    WebTarget path = path(userGroupId);
    if (successor != null) {
      // The successor query parameter is sent only when a successor is given.
      path = path.queryParam("successor", wrapObject(successor));
    }
    prepare(path).delete(String.class);
  }

  /**
   * Calls usergroups/root and reads the body as the root group.
   */
  @NotNull
  public <F extends BaseField> UserGroupJSON root(@Nullable FieldPartial<F> partial) {
    return prepare(apply(partial).path("root")).method("GET", new GenericType<UserGroupJSON>() {});
  }

  /**
   * The groups array is sent as the JSON body of a POST to usergroups/merge. The settings of the
   * merged group go in the query string; a null one is left off.
   */
  @NotNull
  public UserGroupJSON merge(@Nullable String name, @Nullable String description, @Nullable Boolean autoJoin, @Nullable Boolean requiredTwoFactorAuthentication, @Nullable String projectUUID, @Nullable String parentGroupUUID, @NotNull UserGroupJSON[] groups, @Nullable FieldPartial<Partial.UserGroup> partial) {
    WebTarget r = apply(partial).path("merge");
    if (name != null) {
      r = r.queryParam("name", wrapObject(name));
    }
    if (description != null) {
      r = r.queryParam("description", wrapObject(description));
    }
    if (autoJoin != null) {
      r = r.queryParam("autoJoin", autoJoin);
    }
    if (requiredTwoFactorAuthentication != null) {
      r = r.queryParam("requiredTwoFactorAuthentication", requiredTwoFactorAuthentication);
    }
    if (projectUUID != null) {
      r = r.queryParam("project", wrapObject(projectUUID));
    }
    if (parentGroupUUID != null) {
      r = r.queryParam("parent", wrapObject(parentGroupUUID));
    }
    return prepare(r).method("POST", Entity.json(groups), new GenericType<UserGroupJSON>() {});
  }

  /**
   * The sub-clients below are rooted at usergroups/{userGroupId}, with userGroupId appended as
   * given. Each one adds its own collection segment.
   */
  @NotNull
  public ProjectRoleClient getProjectrolesClient(@NotNull String userGroupId) {
    return new ProjectRoleClient(path(userGroupId), container);
  }

  @NotNull
  public OrganizationRoleClient getOrganizationRolesClient(@NotNull String userGroupId) {
    return new OrganizationRoleClient(path(userGroupId), container);
  }

  @NotNull
  public SubgroupClient getSubgroupsClient(@NotNull String userGroupId) {
    return new SubgroupClient(path(userGroupId), container);
  }

  @NotNull
  public UserClient getUsersClient(@NotNull String userGroupId) {
    return new UserClient(path(userGroupId), container);
  }

  /**
   * Project roles of one group at usergroups/{userGroupId}/projectroles.
   */
  public static class ProjectRoleClient extends BaseClient {

    private ProjectRoleClient(WebTarget idResource, TokenHolder container) {
      super(idResource.path("projectroles"), container);
    }

    @NotNull
    public ProjectRoleJSON addProjectRole(@NotNull ProjectRoleJSON entity, @Nullable FieldPartial<Partial.ProjectRole> partial) {
      return prepare(apply(partial)).post(Entity.json(entity), ProjectRoleJSON.class);
    }

    public void removeProjectRole(@NotNull String id) {
      prepare(path(id)).delete(ProjectRoleJSON.class);
    }
  }

  /**
   * Organization roles of one group at usergroups/{userGroupId}/organizationroles.
   */
  public static class OrganizationRoleClient extends BaseClient {

    private OrganizationRoleClient(WebTarget idResource, TokenHolder container) {
      super(idResource.path("organizationroles"), container);
    }

    @NotNull
    public OrganizationRoleJSON addOrganizationRole(@NotNull OrganizationRoleJSON entity, @Nullable FieldPartial<Partial.OrganizationRole> partial) {
      return prepare(apply(partial)).post(Entity.json(entity), OrganizationRoleJSON.class);
    }

    public void removeOrganizationRole(@NotNull String id) {
      prepare(path(id)).delete(OrganizationRoleJSON.class);
    }
  }

  /**
   * Subgroups of one group at usergroups/{userGroupId}/subgroups.
   */
  public static class SubgroupClient extends BaseClient {

    private SubgroupClient(WebTarget idResource, TokenHolder container) {
      super(idResource.path("subgroups"), container);
    }

    @NotNull
    public UserGroupJSON addSubgroup(@NotNull UserGroupJSON entity, @Nullable FieldPartial<Partial.UserGroup> partial) {
      return prepare(apply(partial)).post(Entity.json(entity), UserGroupJSON.class);
    }

    public void removeSubgroup(@NotNull String id) {
      prepare(path(id)).delete(UserGroupJSON.class);
    }
  }

  /**
   * Users of one group at usergroups/{userGroupId}/users.
   */
  public static class UserClient extends BaseClient {

    private UserClient(WebTarget idResource, TokenHolder container) {
      super(idResource.path("users"), container);
    }

    @NotNull
    public UserJSON addUser(@NotNull UserJSON entity, @Nullable FieldPartial<Partial.User> partial) {
      return prepare(apply(partial)).post(Entity.json(entity), UserJSON.class);
    }

    public void removeUser(@NotNull String id) {
      prepare(path(id)).delete(UserJSON.class);
    }
  }

  /**
   * Page of groups under the root element "page". Items come from the "usergroups" element.
   */
  @XmlRootElement(name = "page")
  @XmlAccessorType(XmlAccessType.FIELD)
  @XmlSeeAlso(BasePage.class)
  public static class Page extends BasePage<UserGroupJSON> {

    @XmlElement(name = "usergroups")
    private List<UserGroupJSON> usergroups;

    @NotNull
    public List<UserGroupJSON> getItems() {
      return usergroups != null ? usergroups : new ArrayList<UserGroupJSON>(0);
    }

  }
}
