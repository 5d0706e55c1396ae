/*
 * Wraps the server's "certificates" REST resource: paged listing, create, lookup by id, update,
 * delete and query assist. Each call builds a target under the root's "certificates" path, adds
 * the optional field partial and filter, and sends the request through BaseClient.prepare.
 * getCertificate returns null when the server answers 404. Filter adds a "disabled" parameter on
 * top of BaseFilter's paging and search.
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
import jetbrains.jetpass.rest.dto.CertificateJSON;
import jetbrains.jetpass.rest.dto.QueryAssistJSON;
import jetbrains.mps.webr.rpc.rest.json.common.runtime.BasePage;

import org.glassfish.jersey.uri.UriComponent;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CertificateClient extends BaseClient {

  public CertificateClient(@NotNull WebTarget rootResource) {
    // Passes a null TokenHolder.
    this(rootResource, null);
  }

  public CertificateClient(@NotNull WebTarget rootResource, TokenHolder container) {
    super(rootResource.path("certificates"), container);
  }

  @NotNull
  public CertificateClient.Page getCertificatePage(@Nullable BaseFilter filter, @Nullable FieldPartial<Partial.Certificate> partial) {
    return prepare(apply(partial, filter)).get(CertificateClient.Page.class);
  }

  @NotNull
  public CertificateJSON createCertificate(@NotNull CertificateJSON entity, @Nullable FieldPartial<Partial.Certificate> partial) {
    return prepare(apply(partial)).post(Entity.json(entity), CertificateJSON.class);
  }

  @Nullable
  public CertificateJSON getCertificate(@NotNull String certificateId, @Nullable FieldPartial<Partial.Certificate> partial) {
    return get(null, certificateId, partial);
  }

  /**
   * Every caller here passes a null byproperty, so the target is certificates/{key}, with the key
   * encoded as a single path segment.
   */
  private CertificateJSON get(String byproperty, String key, @Nullable FieldPartial<Partial.Certificate> partial) {
    WebTarget resource = apply(partial);
    if (byproperty != null) {
      resource = resource.path(byproperty);
    }
    resource = resource.path(UriComponent.encode(key, UriComponent.Type.PATH_SEGMENT));

    try {
      return prepare(resource).get(CertificateJSON.class);
    } catch (WebApplicationException ex) {
      // Only a 404 becomes null; any other failure status is rethrown.
      if (ex.getResponse().getStatus() == Response.Status.NOT_FOUND.getStatusCode()) {
        return null;
      }
      throw ex;
    }
  }

  public void deleteCertificate(@NotNull String certificateId) {
    prepare(path(certificateId)).delete(String.class);
  }

  public void updateCertificate(@NotNull String certificateId, @NotNull CertificateJSON entity) {
    // The update is sent as a POST to the certificate's path; the response body is read as a
    // String and discarded.
    prepare(path(certificateId)).post(Entity.json(entity), String.class);
  }

  public QueryAssistJSON queryAssist(@Nullable String query, @Nullable Integer caret, @Nullable FieldPartial<Partial.QueryAssist> partial) {
    WebTarget r = apply(partial);
    // Query and caret are sent only when non-null, and they stay on the target after the
    // queryAssist path is added.
    if (query != null) r = r.queryParam("query", wrapObject(query));
    if (caret != null) r = r.queryParam("caret", wrapObject(caret));
    return prepare(r.path("queryAssist")).method("GET", new GenericType<QueryAssistJSON>() {});
  }

  // Page

  @XmlRootElement(name = "page")
  @XmlAccessorType(XmlAccessType.FIELD)
  @XmlSeeAlso(BasePage.class)
  public static class Page extends BasePage<CertificateJSON> {

    /**
     * Binds the "certificates" array of the page response.
     */
    @XmlElement(name="certificates")
    private List<CertificateJSON> certificates;

    @NotNull
    public List<CertificateJSON> getCertificates() {
      return getItems();
    }

    @NotNull
    @Override
    public List<CertificateJSON> getItems() {
      // A missing array yields a fresh empty list, so additions to it are not kept.
      return certificates != null ? certificates : new ArrayList<CertificateJSON>(0);
    }
  }

  // Filter

  @NotNull

  public static Filter filter() {
    return new Filter();
  }

  public static class Filter extends BaseFilter<Filter> {
    /**
     * Private, so filter() is the only way to get one.
     */
    private Filter() {
    }

    public Filter disabled(Boolean disabled) {
      // The name is non-null, so a value is always stored, even a null one. Calling this again
      // adds a second value instead of replacing the first, and apply sends both.
      add("disabled", disabled);
      return this;
    }
  }

}
