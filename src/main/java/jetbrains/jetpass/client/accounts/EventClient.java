/*
 * Provides a client for the server's "events" REST collection. Each call starts from a WebTarget
 * rooted at events, adds any field partial or filter, and sends the request through prepare. Paged
 * listing reads into the nested Page. The private get turns a 404 into null. Deletion and
 * queryAssist use sub-paths of the same root. The token holder given to the constructor goes to
 * BaseClient and serves every call on one instance.
 */
package jetbrains.jetpass.client.accounts;

import com.intellij.hub.auth.oauth2.consumer.TokenHolder;

import java.util.ArrayList;
import java.util.List;

import javax.ws.rs.WebApplicationException;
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
import jetbrains.jetpass.rest.dto.EventJSON;
import jetbrains.jetpass.rest.dto.QueryAssistJSON;
import jetbrains.mps.webr.rpc.rest.json.common.runtime.BasePage;

import org.glassfish.jersey.uri.UriComponent;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class EventClient extends BaseClient {

  public EventClient(@NotNull WebTarget rootResource) {
    // Passing null gives BaseClient no token holder.
    this(rootResource, null);
  }

  public EventClient(@NotNull WebTarget rootResource, TokenHolder container) {
    super(rootResource.path("events"), container);
  }

  @NotNull
  public Page getEventPage(@Nullable final BaseFilter filter, @Nullable final FieldPartial<Partial.Event> partial) {
    return prepare(apply(partial, filter)).
        get(Page.class);
  }

  @Nullable
  public EventJSON getEvent(@NotNull String eventId, @Nullable final FieldPartial<Partial.Event> partial) {

    return get(null, eventId, partial);
  }

  private EventJSON get(String byproperty, String key, @Nullable final FieldPartial<Partial.Event> partial) {

    WebTarget resource = apply(partial);
    if (byproperty != null) resource = resource.path(byproperty);
    // Percent-encodes the key as a single path segment, so a key like "a/b" becomes "a%2Fb" and
    // stays one segment under events.
    resource = resource.path(UriComponent.encode(key, UriComponent.Type.PATH_SEGMENT));

    try {
      return prepare(resource).get(EventJSON.class);
    } catch (WebApplicationException ex) {
      // Only a 404 becomes null, so a missing event reads as absent, while every other error
      // status is rethrown unchanged.
      if (ex.getResponse().getStatus() == Response.Status.NOT_FOUND.getStatusCode()) {
        return null;
      }
      throw ex;
    }
  }

  public void deleteEvent(@NotNull String eventId) {
    prepare(path(eventId)).
        delete(String.class);
  }

  public QueryAssistJSON queryAssist(@Nullable String query, @Nullable Integer caret, @Nullable final FieldPartial<Partial.QueryAssist> partial) {
    WebTarget r = apply(partial);
    if (query != null) {
      // A null argument adds no parameter at all, and each value set passes through wrapObject
      // first.
      r = r.queryParam("query", wrapObject(query));
    }
    if (caret != null) {
      r = r.queryParam("caret", wrapObject(caret));
    }
    // The query parameters set above stay on the URI, because path only appends the queryAssist
    // segment.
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
  public static class Page extends BasePage<EventJSON> {
    @XmlElement(name = "events")
    private List<EventJSON> events;

    @NotNull
    public List<EventJSON> getEvents() {
      return getItems();
    }

    @Override
    @NotNull
    public List<EventJSON> getItems() {
      // When the "events" element is absent, this returns a fresh empty list that is not stored,
      // so changes to it never reach the page.
      return events != null ? events : new ArrayList<>(0);
    }
  }

  public static class Filter extends BaseFilter<Filter> {
    /**
     * Private, so a Filter can only come from filter().
     */
    private Filter() {
    }
  }

}
