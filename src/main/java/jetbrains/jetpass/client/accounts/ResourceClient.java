/*
 * Wraps the "resources" REST collection under a root target, covering paged listing, creation,
 * lookup by id or by name, update, deletion and query assistance. Every call builds its target
 * with the BaseClient helpers apply or path, passes it through prepare, and issues one synchronous
 * JAX-RS request. Lookups by id and by name share one private method that returns null on 404.
 * List reads decode into Page, and filters are created only through filter().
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
import jetbrains.jetpass.rest.dto.QueryAssistJSON;
import jetbrains.jetpass.rest.dto.ResourceJSON;
import jetbrains.mps.webr.rpc.rest.json.common.runtime.BasePage;

import org.glassfish.jersey.uri.UriComponent;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ResourceClient extends BaseClient {

    public ResourceClient(@NotNull final WebTarget rootResource) {
        // Passes a null token container to the two-argument constructor.
        this(rootResource, null);
    }

    public ResourceClient(@NotNull final WebTarget rootResource, final TokenHolder container) {
        super(rootResource.path("resources"), container);
    }

    @NotNull
    public Page getResourcePage(@Nullable final BaseFilter filter, @Nullable final FieldPartial<Partial.Resource> partial) {
        return prepare(apply(partial, filter)).get(Page.class);
    }

    @NotNull
    public ResourceJSON createResource(@NotNull final ResourceJSON entity, @Nullable final FieldPartial<Partial.Resource> partial) {
        return prepare(apply(partial))
                .post(Entity.json(entity), ResourceJSON.class);
    }

    @Nullable
    public ResourceJSON getResource(@NotNull final String resourceId, @Nullable final FieldPartial<Partial.Resource> partial) {
        return get(null, resourceId, partial);
    }

    @Nullable
    public ResourceJSON getResourceByName(@NotNull final String name, @Nullable final FieldPartial<Partial.Resource> partial) {
        // Adds the "byname" segment before the encoded name; for example, the name "x y" becomes
        // the segment "x%20y".
        return get("byname", name, partial);
    }


    /**
     * Shared by both getters; a null byproperty means a lookup by id.
     */
    private ResourceJSON get(String byproperty, String key, @Nullable final FieldPartial<Partial.Resource> partial) {
        WebTarget resource = apply(partial);
        if (byproperty != null) {
            resource = resource.path(byproperty);
        }

        resource = resource.path(UriComponent.encode(key, UriComponent.Type.PATH_SEGMENT));
        try {
            return prepare(resource).get(ResourceJSON.class);
        } catch (WebApplicationException e) {
            // A 404 becomes null, so callers must check for null; other failures are rethrown.
            if (e.getResponse().getStatus() == Response.Status.NOT_FOUND.getStatusCode()) {
                return null;
            }
            throw e;
        }
    }


    public void deleteResource(@NotNull final String resourceId) {
        // The response body is read as a String and not returned.
        prepare(path(resourceId))
                .delete(String.class);
    }


    public void updateResource(@NotNull final String resourceId, @NotNull final ResourceJSON entity) {
        prepare(path(resourceId))
                .post(Entity.json(entity), String.class);
    }

    /**
     * Both query and caret are optional and each is added only when non-null; with a null caret,
     * for example, only the query is sent.
     */
    public QueryAssistJSON queryAssist(@Nullable final String query, @Nullable final Integer caret, @Nullable final FieldPartial<Partial.QueryAssist> partial) {
        WebTarget r = apply(partial);
        if (query != null) {
            r = r.queryParam("query", wrapObject(query));
        }
        if (caret != null) {
            r = r.queryParam("caret", wrapObject(caret));
        }
        // "queryAssist" is appended after the query parameters, which WebTarget keeps, giving a
        // target ending in queryAssist?query=...&caret=...
        return prepare(r.path("queryAssist")).method("GET", new GenericType<QueryAssistJSON>() {});
    }


    @XmlSeeAlso({BasePage.class})
    @XmlRootElement(name = "page")
    @XmlAccessorType(XmlAccessType.FIELD)
    public static class Page extends BasePage<ResourceJSON> {

        @NotNull
        public List<ResourceJSON> getResources() {
            return getItems();
        }

        @XmlElement(name = "resources")
        private List<ResourceJSON> resources;

        @NotNull
        public List<ResourceJSON> getItems() {
            // Returns a new empty list when the "resources" element is absent, so the result is
            // never null.
            return resources != null ? resources : new ArrayList<ResourceJSON>(0);
        }
    }

    @NotNull
    public static Filter filter() {
        return new Filter();
    }

    @SuppressWarnings("deprecation")
    public static class Filter extends BaseFilter<Filter> {
        /**
         * Private, so instances come only from ResourceClient.filter().
         */
        private Filter() {}

    }
}
