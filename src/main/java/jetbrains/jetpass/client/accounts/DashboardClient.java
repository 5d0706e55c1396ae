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
import jetbrains.jetpass.rest.dto.DashboardJSON;
import jetbrains.mps.webr.rpc.rest.json.common.runtime.BasePage;

import org.glassfish.jersey.uri.UriComponent;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Read-only client for the "dashboards" collection under the given root target.
 */
public class DashboardClient extends BaseClient {

  /**
   * Passes a null token holder to the other constructor.
   */
  public DashboardClient(@NotNull WebTarget rootResource) {
    this(rootResource, null);
  }

  /**
   * Every request path starts with root/dashboards.
   */
  public DashboardClient(@NotNull WebTarget rootResource, TokenHolder container) {
    super(rootResource.path("dashboards"), container);
  }

  @NotNull
  public Page getDashboardPage(@Nullable BaseFilter filter, @Nullable FieldPartial<Partial.Dashboard> partial) {
    return prepare(apply(partial, filter)).get(Page.class);
  }

  /**
   * Returns null rather than throwing when the server answers 404 for this id. Any other failure
   * status propagates as WebApplicationException.
   */
  @Nullable
  public DashboardJSON getDashboard(@NotNull String dashboardId, @Nullable FieldPartial<Partial.Dashboard> partial) {
    // The id is encoded as one path segment, as in ServiceClient.get.
    WebTarget resource = apply(partial).path(UriComponent.encode(dashboardId, UriComponent.Type.PATH_SEGMENT));
    try {
      return prepare(resource).get(DashboardJSON.class);
    } catch (WebApplicationException ex) {
      if (ex.getResponse().getStatus() == Response.Status.NOT_FOUND.getStatusCode())
        return null;
      else
        throw ex;
    }
  }
  /**
   * Page of dashboards under the root element "page". Items come from the "dashboards" element.
   */
  @XmlRootElement(name = "page")
  @XmlAccessorType(XmlAccessType.FIELD)
  @XmlSeeAlso(BasePage.class)
  public static class Page extends BasePage<DashboardJSON> {

    @XmlElement(name = "dashboards")
    private List<DashboardJSON> dashboards;

    @NotNull
    public List<DashboardJSON> getItems() {
      return dashboards != null ? dashboards : new ArrayList<DashboardJSON>(0);
    }

  }
}
