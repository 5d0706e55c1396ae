/*
 * Base for REST clients built on one JAX-RS WebTarget and an optional token holder. Subclasses
 * derive targets with path or apply, where apply puts a filter and then a field partial onto the
 * base target. They pass the result to prepare, which builds a JSON request that carries the
 * token's header when a holder is present.
 */
package jetbrains.jetpass.client;

import com.intellij.hub.auth.oauth2.consumer.TokenHolder;
import com.intellij.hub.auth.request.Header;

import javax.ws.rs.client.Invocation;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.MediaType;

import org.glassfish.jersey.client.ClientProperties;
import org.glassfish.jersey.client.RequestEntityProcessing;
import org.glassfish.jersey.uri.UriComponent;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseClient {
  protected final WebTarget resource;
  /**
   * When null, prepare builds requests with no authorization header.
   */
  @Nullable protected final TokenHolder container;

  protected BaseClient(@NotNull WebTarget resource) {
    this(resource, null);
  }

  protected BaseClient(@NotNull WebTarget resource, @Nullable TokenHolder container) {
    this(resource, container, false);
  }

  protected BaseClient(@NotNull WebTarget resource, @Nullable TokenHolder container, boolean chuncked) {
    this.resource = resource;
    this.container = container;
    if (chuncked) {
      // Set on the shared target itself, so targets and requests built from it later use chunked
      // entity processing.
      this.resource.property(ClientProperties.REQUEST_ENTITY_PROCESSING, RequestEntityProcessing.CHUNKED);
    }
  }

  protected WebTarget path(@NotNull String id) {
    return resource.path(id);
  }

  protected WebTarget apply(@Nullable FieldPartial partial, @Nullable BaseFilter filter) {
    // Starts from the base target on each call; the filter goes on before the partial.
    WebTarget r = resource;
    if (filter != null) {
      r = filter.apply(r);
      if (filter.isTotalRequested()) {
        // A filter that asks for a total forces the total field into the partial: a null partial
        // becomes TOTAL_PARTIAL alone, otherwise the two are unioned.
        partial = partial != null ? partial.union(FieldPartial.TOTAL_PARTIAL) : FieldPartial.TOTAL_PARTIAL;
      }
    }
    if (partial != null) r = FieldPartial.apply(r, partial);
    return r;
  }

  protected WebTarget apply(@Nullable FieldPartial partial) {
    return apply(partial, null);
  }

  /**
   * The parameter shadows the resource field, so the target passed in is used, not the base one.
   */
  protected Invocation.Builder prepare(@NotNull WebTarget resource) {
    final Invocation.Builder builder = resource.request(MediaType.APPLICATION_JSON_TYPE);
    if (container != null) {
      // The header is fetched from the holder on every call, not cached here.
      final Header auth = container.getHeader();
      builder.header(auth.getName(), auth.getValue());
    }
    return builder;
  }

  // Encodes template braces so the value is not read as a URI template
  public static String wrapObject(Object object) {
    // String.valueOf turns a null object into the text null before encoding.
    return UriComponent.encodeTemplateNames(String.valueOf(object));
  }
}
