/*
 * Provides a client for the server's "hubfeatures" REST collection. Requests are built from a
 * WebTarget rooted at hubfeatures, with an optional field partial and filter, and sent through
 * prepare. Paging reads into the nested Page. Single lookups go through a private get that maps
 * 404 to null. Updates POST a JSON body to the feature's own path. enabled asks the enabled
 * sub-path about a list of keys.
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
import jetbrains.jetpass.rest.dto.EnabledFeaturesJSON;
import jetbrains.jetpass.rest.dto.HubFeatureJSON;
import jetbrains.mps.webr.rpc.rest.json.common.runtime.BasePage;

import org.glassfish.jersey.uri.UriComponent;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class HubFeatureClient extends BaseClient {

  public HubFeatureClient(@NotNull WebTarget rootResource) {
    // A null token holder goes straight to BaseClient.
    this(rootResource, null);
  }

  public HubFeatureClient(@NotNull WebTarget rootResource, TokenHolder container) {
    super(rootResource.path("hubfeatures"), container);
  }

  @NotNull
  public Page getHubFeaturePage(@Nullable final BaseFilter filter, @Nullable final FieldPartial<Partial.HubFeature> partial) {
    return prepare(apply(partial, filter)).
        get(Page.class);
  }

  @Nullable
  public HubFeatureJSON getHubFeature(@NotNull String hubFeatureId, @Nullable final FieldPartial<Partial.HubFeature> partial) {

    return get(null, hubFeatureId, partial);
  }

  private HubFeatureJSON get(String byproperty, String key, @Nullable final FieldPartial<Partial.HubFeature> partial) {

    WebTarget resource = apply(partial);
    // Only non-null byproperty inserts an extra segment, and feature lookups by id always pass
    // null.
    if (byproperty != null) resource = resource.path(byproperty);
    // Encodes the key as one path segment, so "a/b" becomes "a%2Fb" rather than two segments.
    resource = resource.path(UriComponent.encode(key, UriComponent.Type.PATH_SEGMENT));

    try {
      return prepare(resource).get(HubFeatureJSON.class);
    } catch (WebApplicationException ex) {
      // A 404 yields null for an unknown feature, and any other error status is rethrown.
      if (ex.getResponse().getStatus() == Response.Status.NOT_FOUND.getStatusCode()) {
        return null;
      }
      throw ex;
    }
  }

  public void updateHubFeature(@NotNull String hubFeatureId, @NotNull HubFeatureJSON entity) {
    // POSTs the entity as JSON to hubfeatures/<id>. The body that comes back is read as a String
    // and dropped, and an error status is thrown.
    prepare(path(hubFeatureId)).
        post(Entity.json(entity), String.class);
  }

  public EnabledFeaturesJSON enabled(@Nullable List<String> key, @Nullable final FieldPartial<Partial.EnabledFeatures> partial) {
    WebTarget r = apply(partial);
    if (key != null) {
      // Adds one "key" parameter per list element, in list order, so ["a","b"] gives key=…&key=…,
      // each value through wrapObject. An empty list adds none, the same as null.
      for (String pValue: key) {
        r = r.queryParam("key", wrapObject(pValue));
      }
    }
    r = r.path("enabled");

    return prepare(r).
        method("GET",
            new GenericType<EnabledFeaturesJSON>() {});
  }

  @NotNull
  public static Filter filter() {
    return new Filter();
  }

  @XmlRootElement(name = "page")
  @XmlAccessorType(XmlAccessType.FIELD)
  @XmlSeeAlso(BasePage.class)
  public static class Page extends BasePage<HubFeatureJSON> {
    @XmlElement(name = "hubfeatures")
    private List<HubFeatureJSON> hubfeatures;

    @NotNull
    public List<HubFeatureJSON> getHubfeatures() {
      return getItems();
    }

    @Override
    @NotNull
    public List<HubFeatureJSON> getItems() {
      // An absent "hubfeatures" element yields a new empty list each call, and that list is not
      // kept in the page.
      return hubfeatures != null ? hubfeatures : new ArrayList<>(0);
    }
  }

  public static class Filter extends BaseFilter<Filter> {
    /**
     * Private constructor: filters are made only through filter().
     */
    private Filter() {
    }
  }

}
