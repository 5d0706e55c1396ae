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
import jetbrains.jetpass.rest.dto.ApprovedScopeJSON;
import jetbrains.jetpass.rest.dto.DetailsJSON;
import jetbrains.jetpass.rest.dto.EndUserAgreementConsentJSON;
import jetbrains.jetpass.rest.dto.InvitedUserJSON;
import jetbrains.jetpass.rest.dto.LicenseJSON;
import jetbrains.jetpass.rest.dto.PermanentTokenJSON;
import jetbrains.jetpass.rest.dto.ProfileJSON;
import jetbrains.jetpass.rest.dto.ProjectJSON;
import jetbrains.jetpass.rest.dto.ProjectRoleJSON;
import jetbrains.jetpass.rest.dto.RefreshTokenJSON;
import jetbrains.jetpass.rest.dto.SshPublicKeyJSON;
import jetbrains.jetpass.rest.dto.UserJSON;
import jetbrains.mps.webr.rpc.rest.json.common.runtime.BasePage;

import org.glassfish.jersey.uri.UriComponent;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Client for the "users" collection under the given root target. Getters below build clients
 * scoped to one user that share this client's token holder.
 */
public class UserClient extends BaseClient {

  /**
   * Passes a null token holder to the other constructor.
   */
  public UserClient(@NotNull WebTarget rootResource) {
    this(rootResource, null);
  }

  /**
   * Every request path starts with root/users.
   */
  public UserClient(@NotNull WebTarget rootResource, TokenHolder container) {
    super(rootResource.path("users"), container);
  }

  @NotNull
  public Page getUserPage(@Nullable BaseFilter filter, @Nullable FieldPartial<Partial.User> partial) {
    return prepare(apply(partial, filter)).get(Page.class);
  }

  @NotNull
  public UserJSON createUser(@NotNull UserJSON entity, @Nullable FieldPartial<Partial.User> partial) {
    return prepare(apply(partial)).post(Entity.json(entity), UserJSON.class);
  }

  /**
   * Returns null rather than throwing when the server answers 404 for this id. Any other failure
   * status propagates as WebApplicationException.
   */
  @Nullable
  public UserJSON getUser(@NotNull String userId, @Nullable FieldPartial<Partial.User> partial) {
    // The id is encoded as one path segment, as in ServiceClient.get.
    WebTarget resource = apply(partial).path(UriComponent.encode(userId, UriComponent.Type.PATH_SEGMENT));
    try {
      return prepare(resource).get(UserJSON.class);
    } catch (WebApplicationException ex) {
      if (ex.getResponse().getStatus() == Response.Status.NOT_FOUND.getStatusCode())
        return null;
      else
        throw ex;
    }
  }

  public void updateUser(@NotNull String userId, @NotNull UserJSON entity) {
    prepare(path(userId)).post(Entity.json(entity), String.class);
  }

  public void deleteUser(@NotNull String userId, @Nullable String successor) {
    WebTarget path = path(userId);
    if (successor != null) {
      // The successor query parameter is sent only when a successor is given.
      path = path.queryParam("successor", wrapObject(successor));
    }
    prepare(path).delete(String.class);
  }

  /**
   * Posts the emails as a JSON array to users/invite and returns one invited user per email. The
   * message and baseUrl parameters are left off the request when null.
   */
  @NotNull
  public List<InvitedUserJSON> invite(@NotNull List<String> emails, @Nullable String message, @Nullable String baseUrl, @Nullable FieldPartial<Partial.User> partial) {
    WebTarget r = apply(partial).path("invite");
    if (message != null) {
      r = r.queryParam("message", wrapObject(message));
    }
    if (baseUrl != null) {
      r = r.queryParam("baseUrl", wrapObject(baseUrl));
    }
    return prepare(r).method("POST", Entity.json(emails), new GenericType<List<InvitedUserJSON>>() {});
  }

  /**
   * Calls users/guest and reads the body as the guest user.
   */
  @NotNull
  public UserJSON guest(@Nullable FieldPartial<Partial.User> partial) {
    return prepare(apply(partial).path("guest")).method("GET", new GenericType<UserJSON>() {});
  }

  /**
   * The users array is sent as the JSON body of a POST to users/merge. The settings of the merged
   * user go in the query string; a null one is left off.
   */
  @NotNull
  public UserJSON merge(@Nullable String login, @Nullable String name, @Nullable String email, @Nullable String jabber, @Nullable Boolean banned, @NotNull UserJSON[] users, @Nullable FieldPartial<Partial.User> partial) {
    WebTarget r = apply(partial).path("merge");
    if (login != null) {
      r = r.queryParam("login", wrapObject(login));
    }
    if (name != null) {
      r = r.queryParam("name", wrapObject(name));
    }
    if (email != null) {
      r = r.queryParam("email", wrapObject(email));
    }
    if (jabber != null) {
      r = r.queryParam("jabber", wrapObject(jabber));
    }
    if (banned != null) {
      r = r.queryParam("banned", banned);
    }
    return prepare(r).method("POST", Entity.json(users), new GenericType<UserJSON>() {});
  }

  /**
   * Posts the profile to users/{userId}/verifyContact and returns the profile from the answer.
   */
  public ProfileJSON verifyContact(@NotNull String userId, @NotNull ProfileJSON profile, @Nullable FieldPartial<Partial.Profile> partial) {
    WebTarget r = apply(partial).path(userId).path("verifyContact");
    return prepare(r).method("POST", Entity.json(profile), new GenericType<ProfileJSON>() {});
  }

  /**
   * Sends a POST with no body to users/acceptEndUserAgreement; the consent given by the current
   * user comes back.
   */
  @NotNull
  public EndUserAgreementConsentJSON acceptEndUserAgreement(@Nullable FieldPartial<Partial.EndUserAgreementConsent> partial) {
    return prepare(apply(partial).path("acceptEndUserAgreement")).method("POST", new GenericType<EndUserAgreementConsentJSON>() {});
  }

  /**
   * Calls users/personalData; the body is a JSON array of string arrays.
   */
  @NotNull
  public List<List<String>> getPersonalData() {
    return prepare(apply(null).path("personalData")).method("GET", new GenericType<List<List<String>>>() {});
  }

  /**
   * Sends a POST with no body to users/{userId}/removeLocale. The response body is dropped, and a
   * failure status throws.
   */
  public void removeLocale(@NotNull String userId) {
    prepare(path(userId).path("removeLocale")).method("POST", String.class);
  }

  /**
   * The sub-clients below are rooted at users/{userId}, with userId appended as given. Each one
   * adds its own collection segment.
   */
  @NotNull
  public ProjectRoleClient getProjectrolesClient(@NotNull String userId) {
    return new ProjectRoleClient(path(userId), container);
  }

  @NotNull
  public UserDetailClient getUserdetailsClient(@NotNull String userId) {
    return new UserDetailClient(path(userId), container);
  }

  @NotNull
  public LicenseClient getLicensesClient(@NotNull String userId) {
    return new LicenseClient(path(userId), container);
  }

  @NotNull
  public SshPublicKeyClient getSshpublickeysClient(@NotNull String userId) {
    return new SshPublicKeyClient(path(userId), container);
  }

  @NotNull
  public RefreshTokenClient getRefreshtokensClient(@NotNull String userId) {
    return new RefreshTokenClient(path(userId), container);
  }

  @NotNull
  public ApprovedScopeClient getApprovedscopesClient(@NotNull String userId) {
    return new ApprovedScopeClient(path(userId), container);
  }

  @NotNull
  public PermanentTokenClient getPermanenttokensClient(@NotNull String userId) {
    return new PermanentTokenClient(path(userId), container);
  }

  @NotNull
  public FavoriteProjectClient getFavoriteprojectsClient(@NotNull String userId) {
    return new FavoriteProjectClient(path(userId), container);
  }

  /**
   * Project roles of one user at users/{userId}/projectroles.
   */
  public static class ProjectRoleClient extends BaseClient {

    private ProjectRoleClient(WebTarget idResource, TokenHolder container) {
      super(idResource.path("projectroles"), container);
    }

    @NotNull
    public ProjectRoleJSON addProjectRole(@NotNull ProjectRoleJSON entity, @Nullable FieldPartial<Partial.ProjectRole> partial) {
      return prepare(apply(partial)).post(Entity.json(entity), ProjectRoleJSON.class);
    }

    public void removeProjectRole(@NotNull String id) {
      prepare(path(id)).delete(ProjectRoleJSON.class);
    }
  }

  /**
   * Details of one user at users/{userId}/userdetails. The partial is untyped, because callers
   * pass the one the details store builds.
   */
  public static class UserDetailClient extends BaseClient {

    private UserDetailClient(WebTarget idResource, TokenHolder container) {
      super(idResource.path("userdetails"), container);
    }

    @NotNull
    public DetailsJSON addUserDetail(@NotNull DetailsJSON entity, @Nullable FieldPartial<?> partial) {
      return prepare(apply(partial)).post(Entity.json(entity), DetailsJSON.class);
    }

    public void removeUserDetail(@NotNull String id) {
      prepare(path(id)).delete(DetailsJSON.class);
    }
  }

  /**
   * Licenses of one user at users/{userId}/licenses.
   */
  public static class LicenseClient extends BaseClient {

    private LicenseClient(WebTarget idResource, TokenHolder container) {
      super(idResource.path("licenses"), container);
    }

    @NotNull
    public LicenseJSON addLicense(@NotNull LicenseJSON entity, @Nullable FieldPartial<Partial.License> partial) {
      return prepare(apply(partial)).post(Entity.json(entity), LicenseJSON.class);
    }

    public void removeLicense(@NotNull String id) {
      prepare(path(id)).delete(LicenseJSON.class);
    }
  }

  /**
   * SSH public keys of one user at users/{userId}/sshpublickeys. A key is removed by its
   * fingerprint.
   */
  public static class SshPublicKeyClient extends BaseClient {

    private SshPublicKeyClient(WebTarget idResource, TokenHolder container) {
      super(idResource.path("sshpublickeys"), container);
    }

    @NotNull
    public SshPublicKeyJSON addSshPublicKey(@NotNull SshPublicKeyJSON entity, @Nullable FieldPartial<Partial.SshPublicKey> partial) {
      return prepare(apply(partial)).post(Entity.json(entity), SshPublicKeyJSON.class);
    }

    public void removeSshPublicKey(@NotNull String fingerPrint) {
      prepare(path(fingerPrint)).delete(SshPublicKeyJSON.class);
    }
  }

  /**
   * Refresh tokens of one user at users/{userId}/refreshtokens.
   */
  public static class RefreshTokenClient extends BaseClient {

    private RefreshTokenClient(WebTarget idResource, TokenHolder container) {
      super(idResource.path("refreshtokens"), container);
    }

    public void removeRefreshToken(@NotNull String id) {
      prepare(path(id)).delete(RefreshTokenJSON.class);
    }
  }

  /**
   * Approved scopes of one user at users/{userId}/approvedscopes.
   */
  public static class ApprovedScopeClient extends BaseClient {

    private ApprovedScopeClient(WebTarget idResource, TokenHolder container) {
      super(idResource.path("approvedscopes"), container);
    }

    public void removeApprovedScope(@NotNull String id) {
      prepare(path(id)).delete(ApprovedScopeJSON.class);
    }
  }

  /**
   * Permanent tokens of one user at users/{userId}/permanenttokens.
   */
  public static class PermanentTokenClient extends BaseClient {

    private PermanentTokenClient(WebTarget idResource, TokenHolder container) {
      super(idResource.path("permanenttokens"), container);
    }

    @NotNull
    public PermanentTokenJSON addPermanentToken(@NotNull PermanentTokenJSON entity, @Nullable FieldPartial<Partial.PermanentToken> partial) {
      return prepare(apply(partial)).post(Entity.json(entity), PermanentTokenJSON.class);
    }

    public void removePermanentToken(@NotNull String id) {
      prepare(path(id)).delete(PermanentTokenJSON.class);
    }
  }

  /**
   * Favorite projects of one user at users/{userId}/favoriteprojects. The partial is untyped, as
   * for UserDetailClient.
   */
  public static class FavoriteProjectClient extends BaseClient {

    private FavoriteProjectClient(WebTarget idResource, TokenHolder container) {
      super(idResource.path("favoriteprojects"), container);
    }

    @NotNull
    public ProjectJSON addFavoriteProject(@NotNull ProjectJSON entity, @Nullable FieldPartial<?> partial) {
      return prepare(apply(partial)).post(Entity.json(entity), ProjectJSON.class);
    }

    public void removeFavoriteProject(@NotNull String id) {
      prepare(path(id)).delete(ProjectJSON.class);
    }
  }

  /**
   * Page of users under the root element "page". Items come from the "users" element.
   */
  @XmlRootElement(name = "page")
  @XmlAccessorType(XmlAccessType.FIELD)
  @XmlSeeAlso(BasePage.class)
  public static class Page extends BasePage<UserJSON> {

    @XmlElement(name = "users")
    private List<UserJSON> users;

    @NotNull
    public List<UserJSON> getItems() {
      return users != null ? users : new ArrayList<UserJSON>(0);
    }

  }
}
