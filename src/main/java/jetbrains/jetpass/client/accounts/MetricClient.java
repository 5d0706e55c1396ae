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
import jetbrains.jetpass.rest.dto.MetricsJSON;
import jetbrains.mps.webr.rpc.rest.json.common.runtime.BasePage;

import org.glassfish.jersey.uri.UriComponent;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Client for the "metrics" collection under the given root target.
 */
public class MetricClient extends BaseClient {

  /**
   * Passes a null token holder to the other constructor.
   */
  public MetricClient(@NotNull WebTarget rootResource) {
    this(rootResource, null);
  }

  /**
   * Every request path starts with root/metrics.
   */
  public MetricClient(@NotNull WebTarget rootResource, TokenHolder container) {
    super(rootResource.path("metrics"), container);
  }

  @NotNull
  public Page getMetricPage(@Nullable BaseFilter filter, @Nullable FieldPartial<Partial.Metrics> partial) {
    return prepare(apply(partial, filter)).get(Page.class);
  }

  /**
   * Returns null rather than throwing when the server answers 404 for this id. Any other failure
   * status propagates as WebApplicationException.
   */
  @Nullable
  public MetricsJSON getMetric(@NotNull String metricId, @Nullable FieldPartial<Partial.Metrics> partial) {
    // The id is encoded as one path segment, as in ServiceClient.get.
    WebTarget resource = apply(partial).path(UriComponent.encode(metricId, UriComponent.Type.PATH_SEGMENT));
    try {
      return prepare(resource).get(MetricsJSON.class);
    } catch (WebApplicationException ex) {
      if (ex.getResponse().getStatus() == Response.Status.NOT_FOUND.getStatusCode())
        return null;
      else
        throw ex;
    }
  }

  /**
   * Sends a POST with no body to metrics/dumpDiagnostics, asking the server to write its
   * diagnostics. The response body is dropped, and a failure status throws.
   */
  public void dumpDiagnostics() {
    prepare(apply(null).path("dumpDiagnostics")).method("POST", String.class);
  }

  /**
   * Page of metrics under the root element "page". Items come from the "metrics" element.
   */
  @XmlRootElement(name = "page")
  @XmlAccessorType(XmlAccessType.FIELD)
  @XmlSeeAlso(BasePage.class)
  public static class Page extends BasePage<MetricsJSON> {

    @XmlElement(name = "metrics")
    private List<MetricsJSON> metrics;

    @NotNull
    public List<MetricsJSON> getItems() {
      return metrics != null ? metrics : new ArrayList<MetricsJSON>(0);
    }

  }
}
