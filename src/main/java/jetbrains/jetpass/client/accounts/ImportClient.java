/*
 * Provides a client for the server's "imports" REST collection, which also reaches each import's
 * counters, merge and conflicts sub-resources. Requests start from a WebTarget rooted at imports,
 * take an optional field partial or filter, and go out through prepare. A lookup by id maps 404 to
 * null. createImport POSTs an input stream with optional query parameters. getConflictsClient
 * hands out a nested conflictClient rooted at imports/<id>/conflicts. That client shares this
 * client's token holder and has its own Page and Filter types.
 */
package jetbrains.jetpass.client.accounts;

import com.intellij.hub.auth.oauth2.consumer.TokenHolder;

import java.io.InputStream;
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
import jetbrains.jetpass.data.importing.dto.ConflictJSON;
import jetbrains.jetpass.data.importing.dto.CountersJSON;
import jetbrains.jetpass.data.importing.dto.ImportJSON;
import jetbrains.jetpass.data.importing.dto.ResolutionJSON;
import jetbrains.mps.webr.rpc.rest.json.common.runtime.BasePage;

import org.glassfish.jersey.uri.UriComponent;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ImportClient extends BaseClient {

  public ImportClient(@NotNull WebTarget rootResource) {
    this(rootResource, null);
  }

  public ImportClient(@NotNull WebTarget rootResource, TokenHolder container) {
    // The extra true argument is passed on to BaseClient as given.
    super(rootResource.path("imports"), container, true);
  }

  @NotNull
  public Page getImportPage(@Nullable final BaseFilter filter, @Nullable final FieldPartial<Partial.Import> partial) {
    return prepare(apply(partial, filter)).
        get(Page.class);
  }

  @Nullable
  public ImportJSON getImport(@NotNull String importId, @Nullable final FieldPartial<Partial.Import> partial) {

    return get(null, importId, partial);
  }

  private ImportJSON get(String byproperty, String key, @Nullable final FieldPartial<Partial.Import> partial) {

    WebTarget resource = apply(partial);
    if (byproperty != null) resource = resource.path(byproperty);
    // Encodes the id as a single path segment, so "a/b" is sent as "a%2Fb".
    resource = resource.path(UriComponent.encode(key, UriComponent.Type.PATH_SEGMENT));

    try {
      return prepare(resource).get(ImportJSON.class);
    } catch (WebApplicationException ex) {
      // A missing import (404) comes back as null, and every other error status is rethrown.
      if (ex.getResponse().getStatus() == Response.Status.NOT_FOUND.getStatusCode()) {
        return null;
      }
      throw ex;
    }
  }

  public void deleteImport(@NotNull String importId) {
    prepare(path(importId)).
        delete(String.class);
  }

  public ImportJSON createImport(@Nullable String remoteUrl, @Nullable String adminConsoleUrl, @NotNull InputStream entity, @Nullable final FieldPartial<Partial.Import> partial) {
    WebTarget r = apply(partial);
    // Each parameter is added only when non-null, passed through wrapObject.
    if (remoteUrl != null) {
      r = r.queryParam("remoteUrl", wrapObject(remoteUrl));
    }
    if (adminConsoleUrl != null) {
      r = r.queryParam("adminConsoleUrl", wrapObject(adminConsoleUrl));
    }
    r = r.path("");

    // The POST goes to the imports root, and the stream is sent as the request body with JSON
    // media type. The created ImportJSON is read from the answer.
    return prepare(r).
        method("POST",
            Entity.json(entity),
            new GenericType<ImportJSON>() {});
  }

  public CountersJSON counters(@NotNull String importId, @Nullable final FieldPartial<Partial.Counters> partial) {
    // Builds imports/<importId>/counters and reads CountersJSON back with a GET.
    WebTarget r = apply(partial).path(importId);
    r = r.path("counters");

    return prepare(r).
        method("GET",
            new GenericType<CountersJSON>() {});
  }

  /**
   * apply(null) applies no field partial. This POSTs to imports/<importId>/merge with no body; the
   * answer is read and dropped, and an error status is thrown.
   */
  public void merge(@NotNull String importId) {
    WebTarget r = apply(null).path(importId);
    r = r.path("merge");

    prepare(r).
        method("POST", String.class);
  }

  @NotNull
  public conflictClient getConflictsClient(@NotNull String importId) {
    // The sub-client is rooted at imports/<importId>/conflicts and receives this client's
    // inherited token holder.
    return new conflictClient(path(importId), container);
  }

  @NotNull
  public static Filter filter() {
    return new Filter();
  }

  @XmlRootElement(name = "page")
  @XmlAccessorType(XmlAccessType.FIELD)
  @XmlSeeAlso(BasePage.class)
  public static class Page extends BasePage<ImportJSON> {
    @XmlElement(name = "imports")
    private List<ImportJSON> imports;

    @NotNull
    public List<ImportJSON> getImports() {
      return getItems();
    }

    @Override
    @NotNull
    public List<ImportJSON> getItems() {
      return imports != null ? imports : new ArrayList<>(0);
    }
  }

  public static class Filter extends BaseFilter<Filter> {
    private Filter() {
    }
  }

  /**
   * Inside this class, Filter and Page resolve to its own nested types, not ImportClient's, so
   * getconflictPage takes a conflictClient.Filter.
   */
  public static class conflictClient extends BaseClient {
    /**
     * Private, so instances come only from getConflictsClient.
     */
    private conflictClient(WebTarget idResource, TokenHolder container) {
      super(idResource.path("conflicts"), container);
    }

    @NotNull
    public Page getconflictPage(@Nullable final Filter filter, @Nullable final FieldPartial<Partial.Conflict> partial) {
      return prepare(apply(partial, filter)).
          get(Page.class);
    }

    @NotNull
    public ConflictJSON getconflict(@NotNull String id, @Nullable final FieldPartial<Partial.Conflict> partial) {
      // Unlike getImport, there is no 404 handling here, so a missing conflict comes out as the
      // exception thrown by get.
      return prepare(apply(partial).path(id)).
          get(ConflictJSON.class);
    }

    public Response update(@NotNull String conflictId, @NotNull ResolutionJSON entity) {
      WebTarget r = apply(null).path(conflictId);
      r = r.path("update");

      // Asking JAX-RS for Response as the result type returns the raw response for any status
      // instead of throwing, so the caller sees the status of the POST to
      // conflicts/<conflictId>/update itself.
      return prepare(r).
          method("POST",
              Entity.json(entity),
              new GenericType<Response>() {});
    }

    @NotNull
    public static Filter filter() {
      return new Filter();
    }

    @XmlRootElement(name = "page")
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlSeeAlso(BasePage.class)
    public static class Page extends BasePage<ConflictJSON> {
      @XmlElement(name = "conflicts")
      private List<ConflictJSON> conflicts;

      @NotNull
      public List<ConflictJSON> getConflicts() {
        return getItems();
      }

      @Override
      @NotNull
      public List<ConflictJSON> getItems() {
        // An absent "conflicts" element gives a fresh empty list that is not stored back.
        return conflicts != null ? conflicts : new ArrayList<>(0);
      }
    }

    public static class Filter extends BaseFilter<Filter> {
      private Filter() {
      }
    }

  }

}
