package jetbrains.jetpass.client.accounts;

import com.intellij.hub.auth.oauth2.consumer.TokenHolder;

import java.util.ArrayList;
import java.util.List;

import javax.ws.rs.WebApplicationException;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.Response;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;

import jetbrains.jetpass.client.BaseClient;
import jetbrains.jetpass.client.BaseFilter;
import jetbrains.jetpass.client.FieldPartial;
import jetbrains.jetpass.rest.dto.ProjectRoleJSON;
import jetbrains.mps.webr.rpc.rest.json.common.runtime.BasePage;

import org.glassfish.jersey.uri.UriComponent;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Read-only client for the "projectroles" collection under the given root target, the project
 * roles of all holders. ServiceClient and ProjectTeamClient each have a nested ProjectRoleClient
 * for the roles of one service or team.
 */
public class ProjectRoleClient extends BaseClient {

  /**
   * Passes a null token holder to the other constructor.
   */
  public ProjectRoleClient(@NotNull WebTarget rootResource) {
    this(rootResource, null);
  }

  /**
   * Every request path starts with root/projectroles.
   */
  public ProjectRoleClient(@NotNull WebTarget rootResource, TokenHolder container) {
    super(rootResource.path("projectroles"), container);
  }

  @NotNull
  public Page getProjectRolePage(@Nullable BaseFilter filter, @Nullable FieldPartial<Partial.ProjectRole> partial) {
    return prepare(apply(partial, filter)).get(Page.class);
  }

  /**
   * Returns null rather than throwing when the server answers 404 for this id. Any other failure
   * status propagates as WebApplicationException.
   */
  @Nullable
  public ProjectRoleJSON getProjectRole(@NotNull String projectRoleId, @Nullable FieldPartial<Partial.ProjectRole> partial) {
    // The id is encoded as one path segment, as in ServiceClient.get.
    WebTarget resource = apply(partial).path(UriComponent.encode(projectRoleId, UriComponent.Type.PATH_SEGMENT));
    try {
      return prepare(resource).get(ProjectRoleJSON.class);
    } catch (WebApplicationException ex) {
      if (ex.getResponse().getStatus() == Response.Status.NOT_FOUND.getStatusCode())
        return null;
      else
        throw ex;
    }
  }
  /**
   * Page of projectroles under the root element "page". Items come from the "projectroles" element.
   */
  @XmlRootElement(name = "page")
  @XmlAccessorType(XmlAccessType.FIELD)
  @XmlSeeAlso(BasePage.class)
  public static class Page extends BasePage<ProjectRoleJSON> {

    @XmlElement(name = "projectroles")
    private List<ProjectRoleJSON> projectroles;

    @NotNull
    public List<ProjectRoleJSON> getItems() {
      return projectroles != null ? projectroles : new ArrayList<ProjectRoleJSON>(0);
    }

  }
}
