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
import jetbrains.jetpass.rest.dto.RoleJSON;
import jetbrains.mps.webr.rpc.rest.json.common.runtime.BasePage;

import org.glassfish.jersey.uri.UriComponent;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Read-only client for the "roles" collection under the given root target.
 */
public class RoleClient extends BaseClient {

  /**
   * Passes a null token holder to the other constructor.
   */
  public RoleClient(@NotNull WebTarget rootResource) {
    this(rootResource, null);
  }

  /**
   * Every request path starts with root/roles.
   */
  public RoleClient(@NotNull WebTarget rootResource, TokenHolder container) {
    super(rootResource.path("roles"), container);
  }

  @NotNull
  public Page getRolePage(@Nullable BaseFilter filter, @Nullable FieldPartial<Partial.Role> partial) {
    return prepare(apply(partial, filter)).get(Page.class);
  }

  /**
   * Returns null rather than throwing when the server answers 404 for this id. Any other failure
   * status propagates as WebApplicationException.
   */
  @Nullable
  public RoleJSON getRole(@NotNull String roleId, @Nullable FieldPartial<Partial.Role> partial) {
    // The id is encoded as one path segment, as in ServiceClient.get.
    WebTarget resource = apply(partial).path(UriComponent.encode(roleId, UriComponent.Type.PATH_SEGMENT));
    try {
      return prepare(resource).get(RoleJSON.class);
    } catch (WebApplicationException ex) {
      if (ex.getResponse().getStatus() == Response.Status.NOT_FOUND.getStatusCode())
        return null;
      else
        throw ex;
    }
  }
  /**
   * Page of roles under the root element "page". Items come from the "roles" element.
   */
  @XmlRootElement(name = "page")
  @XmlAccessorType(XmlAccessType.FIELD)
  @XmlSeeAlso(BasePage.class)
  public static class Page extends BasePage<RoleJSON> {

    @XmlElement(name = "roles")
    private List<RoleJSON> roles;

    @NotNull
    public List<RoleJSON> getItems() {
      return roles != null ? roles : new ArrayList<RoleJSON>(0);
    }

  }
}
