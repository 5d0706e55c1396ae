/*
 * A JAX-RS client for the widget collection, rooted at the "widgets" segment under a given target,
 * that lists, creates, fetches, updates and deletes widgets, asks for query assistance and sends
 * or fetches zip archives. Each call builds a WebTarget from the base-class helpers and adds path
 * segments and query parameters. It then passes the target to prepare and sends one HTTP request,
 * reading the body as WidgetJSON, Page, QueryAssistJSON or a raw stream. Only the single-widget
 * lookup turns a 404 into null; other error statuses propagate as WebApplicationException.
 */
package jetbrains.jetpass.client.accounts;

import com.intellij.hub.auth.oauth2.consumer.TokenHolder;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.ws.rs.HttpMethod;
import javax.ws.rs.WebApplicationException;
import javax.ws.rs.client.Entity;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.GenericType;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;

import jetbrains.jetpass.client.BaseClient;
import jetbrains.jetpass.client.BaseFilter;
import jetbrains.jetpass.client.FieldPartial;
import jetbrains.jetpass.rest.dto.QueryAssistJSON;
import jetbrains.jetpass.rest.dto.WidgetJSON;
import jetbrains.mps.webr.rpc.rest.json.common.runtime.BasePage;

import org.glassfish.jersey.uri.UriComponent;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class WidgetClient extends BaseClient {
  public WidgetClient(@NotNull WebTarget rootResource) {
    // With no token holder the base client receives null for it.
    this(rootResource, null);
  }

  public WidgetClient(@NotNull WebTarget rootResource, TokenHolder container) {
    // The "widgets" segment is appended once here, so every later path is relative to it, e.g.
    // root/widgets/{id}.
    super(rootResource.path("widgets"), container);
  }

  @NotNull
  public Page getWidgetPage(@Nullable BaseFilter filter, @Nullable FieldPartial<Partial.Widget> partial) {
    return prepare(apply(partial, filter)).get(Page.class);
  }

  @NotNull
  public WidgetJSON createWidget(@NotNull WidgetJSON entity, @Nullable FieldPartial<Partial.Widget> partial) {
    return prepare(apply(partial)).post(Entity.json(entity), WidgetJSON.class);
  }

  @Nullable
  public WidgetJSON getWidget(@NotNull String widgetId, @Nullable FieldPartial<Partial.Widget> partial) {
    return get(null, widgetId, partial);
  }

  /**
   * A non-null byproperty adds one segment before the key; getWidget passes null, so the request
   * goes to widgets/{key}.
   */
  private WidgetJSON get(String byproperty, String key, @Nullable FieldPartial<Partial.Widget> partial) {
    WebTarget resource = apply(partial);
    if (byproperty != null) {
      resource = resource.path(byproperty);
    }
    // The key is percent-encoded as a single path segment, so "a/b" becomes "a%2Fb" and cannot
    // split into two segments.
    resource = resource.path(UriComponent.encode(key, UriComponent.Type.PATH_SEGMENT));
    try {
      return prepare(resource).get(WidgetJSON.class);
    } catch (WebApplicationException ex) {
      // A 404 means no widget has that key and yields null; any other status is rethrown
      // unchanged.
      if (ex.getResponse().getStatus() == Response.Status.NOT_FOUND.getStatusCode()) {
        return null;
      }
      throw ex;
    }
  }

  public void deleteWidget(@NotNull String widgetId, @Nullable String successor) {
    WebTarget path = path(widgetId);
    // The successor parameter is sent only when given; otherwise the delete carries no query
    // string.
    if (successor != null) {
      path = path.queryParam("successor", wrapObject(successor));
    }
    // The response body is read as a String and discarded.
    prepare(path).delete(String.class);
  }

  public void updateWidget(@NotNull String widgetId, @NotNull WidgetJSON entity) {
    // Updates are a POST of the full entity to widgets/{id}, and the response body is discarded.
    prepare(path(widgetId)).post(Entity.json(entity), String.class);
  }

  public QueryAssistJSON queryAssist(@Nullable String query, @Nullable Integer caret,
      @Nullable FieldPartial<Partial.QueryAssist> partial) {
    WebTarget target = apply(partial);
    // Each query parameter is added only when non-null, and the queryAssist segment is appended
    // after them.
    if (query != null) {
      target = target.queryParam("query", wrapObject(query));
    }
    if (caret != null) {
      target = target.queryParam("caret", wrapObject(caret));
    }
    return prepare(target.path("queryAssist")).method(HttpMethod.GET, new GenericType<QueryAssistJSON>() {
    });
  }

  public WidgetJSON previewArchive(@NotNull InputStream archive, @Nullable FieldPartial<Partial.Widget> partial) {
    // The archive stream is sent as application/zip to widgets/preview, and the server's parsed
    // widget is returned without being stored.
    return prepare(apply(partial).path("preview"))
        .method(HttpMethod.POST, Entity.entity(archive, MediaType.valueOf("application/zip")), WidgetJSON.class);
  }

  @NotNull
  public InputStream getArchive(@NotNull String widgetId) {
    // The request is built on the base resource field and asks for application/zip. The returned
    // stream reads from the response, so the caller closes it.
    return prepare(resource.path(widgetId).path("archive")).accept("application/zip").method(
        HttpMethod.GET, InputStream.class
    );
  }

  @NotNull
  public InputStream getFileFromArchive(@NotNull String widgetId, @NotNull String filePath) {
    // WebTarget.path keeps slashes, so filePath "img/icon.png" targets
    // widgets/{id}/archive/img/icon.png.
    return prepare(resource.path(widgetId).path("archive").path(filePath)).method(
        HttpMethod.GET, InputStream.class
    );
  }

  @NotNull
  public static Filter filter() {
    return new Filter();
  }

  @XmlRootElement(name = "page")
  @XmlAccessorType(XmlAccessType.FIELD)
  @XmlSeeAlso(BasePage.class)
  public static class Page extends BasePage<WidgetJSON> {
    @XmlElement(name = "widgets")
    private List<WidgetJSON> widgets;

    @NotNull
    public List<WidgetJSON> getWidgets() {
      return getItems();
    }

    @Override
    @NotNull
    public List<WidgetJSON> getItems() {
      // A missing "widgets" element leaves the field null, and a fresh empty list is returned
      // instead; that list is not stored, so adding to it has no effect on the page.
      return widgets != null ? widgets : new ArrayList<>(0);
    }
  }

  public static class Filter extends BaseFilter<Filter> {
    private Filter() {
    }
  }
}
