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

import jetbrains.jetpass.api.settings.BackupSettings;
import jetbrains.jetpass.client.BaseClient;
import jetbrains.jetpass.client.BaseFilter;
import jetbrains.jetpass.client.FieldPartial;
import jetbrains.jetpass.rest.dto.BackupStatusJSON;
import jetbrains.jetpass.rest.dto.SettingsJSON;
import jetbrains.jetpass.rest.dto.SmtpMessageJSON;
import jetbrains.jetpass.rest.dto.UserGroupJSON;
import jetbrains.mps.webr.rpc.rest.json.common.runtime.BasePage;

import org.glassfish.jersey.uri.UriComponent;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Client for the "settings" collection under the given root target. Settings are not created
 * through it; the server holds one item per kind of settings.
 */
public class SettingClient extends BaseClient {

  /**
   * Passes a null token holder to the other constructor.
   */
  public SettingClient(@NotNull WebTarget rootResource) {
    this(rootResource, null);
  }

  /**
   * Every request path starts with root/settings.
   */
  public SettingClient(@NotNull WebTarget rootResource, TokenHolder container) {
    super(rootResource.path("settings"), container);
  }

  @NotNull
  public Page getSettingPage(@Nullable BaseFilter filter, @Nullable FieldPartial<Partial.Settings> partial) {
    return prepare(apply(partial, filter)).get(Page.class);
  }

  /**
   * Returns null rather than throwing when the server answers 404 for this id. Any other failure
   * status propagates as WebApplicationException.
   */
  @Nullable
  public SettingsJSON getSetting(@NotNull String settingId, @Nullable FieldPartial<Partial.Settings> partial) {
    // The id is encoded as one path segment, as in ServiceClient.get.
    WebTarget resource = apply(partial).path(UriComponent.encode(settingId, UriComponent.Type.PATH_SEGMENT));
    try {
      return prepare(resource).get(SettingsJSON.class);
    } catch (WebApplicationException ex) {
      if (ex.getResponse().getStatus() == Response.Status.NOT_FOUND.getStatusCode())
        return null;
      else
        throw ex;
    }
  }

  public void updateSetting(@NotNull String settingId, @NotNull SettingsJSON entity) {
    prepare(path(settingId)).post(Entity.json(entity), String.class);
  }

  public void deleteSetting(@NotNull String settingId, @Nullable String successor) {
    WebTarget path = path(settingId);
    if (successor != null) {
      // The successor query parameter is sent only when a successor is given.
      path = path.queryParam("successor", wrapObject(successor));
    }
    prepare(path).delete(String.class);
  }

  /**
   * Sends a POST with no body to settings/{settingId}/test, asking the server to try the setting
   * on the given contact (e.g. a test mail for the SMTP settings). The response body is dropped,
   * and a failure status throws.
   */
  public void test(@NotNull String settingId, @NotNull String contact, @Nullable FieldPartial<Partial.Settings> partial) {
    WebTarget r = apply(partial).path(settingId).path("test").queryParam("contact", wrapObject(contact));
    prepare(r).method("POST", String.class);
  }

  /**
   * Sends a POST with no body to settings/backupData and returns the status of the backup it
   * starts. The target version is left off the request when null.
   */
  @NotNull
  public BackupSettings.Status backupData(@Nullable String targetVersion, @Nullable FieldPartial<Partial.BackupStatus> partial) {
    WebTarget r = apply(partial).path("backupData");
    if (targetVersion != null) {
      r = r.queryParam("targetVersion", wrapObject(targetVersion));
    }
    return prepare(r).method("POST", new GenericType<BackupStatusJSON>() {});
  }

  /**
   * Sends a POST with no body to settings/{settingId}/reset and returns the setting with its
   * values reset.
   */
  @NotNull
  public SettingsJSON reset(@NotNull String settingId, @Nullable FieldPartial<Partial.Settings> partial) {
    WebTarget r = apply(partial).path(settingId).path("reset");
    return prepare(r).method("POST", new GenericType<SettingsJSON>() {});
  }

  /**
   * Posts the message to settings/sendSMTPMessage. requireEmailVerification is always sent. The
   * response body is dropped, and a failure status throws.
   */
  public void sendSMTPMessage(@NotNull SmtpMessageJSON message, boolean requireEmailVerification) {
    WebTarget r = apply(null).path("sendSMTPMessage").queryParam("requireEmailVerification", requireEmailVerification);
    prepare(r).post(Entity.json(message), String.class);
  }

  /**
   * Auto-join groups of one license setting, at settings/{settingId}/autojoingroups. The setting
   * id is appended as given.
   */
  @NotNull
  public AutoJoinGroupClient getAutoJoinGroupsClient(@NotNull String settingId) {
    return new AutoJoinGroupClient(path(settingId), container);
  }

  /**
   * Groups whose members are given the license. The partial of addAutoJoinGroup is untyped,
   * because callers pass the one the group store builds.
   */
  public static class AutoJoinGroupClient extends BaseClient {

    private AutoJoinGroupClient(WebTarget idResource, TokenHolder container) {
      super(idResource.path("autojoingroups"), container);
    }

    @NotNull
    public UserGroupJSON addAutoJoinGroup(@NotNull UserGroupJSON entity, @Nullable FieldPartial<?> partial) {
      return prepare(apply(partial)).post(Entity.json(entity), UserGroupJSON.class);
    }

    public void removeAutoJoinGroup(@NotNull String id, boolean keepUsers) {
      // keepUsers is always sent, including false, as in ProjectTeamClient.GroupClient.
      prepare(path(id).queryParam("keepUsers", keepUsers)).delete(UserGroupJSON.class);
    }
  }

  /**
   * Page of settings under the root element "page". Items come from the "settings" element.
   */
  @XmlRootElement(name = "page")
  @XmlAccessorType(XmlAccessType.FIELD)
  @XmlSeeAlso(BasePage.class)
  public static class Page extends BasePage<SettingsJSON> {

    @XmlElement(name = "settings")
    private List<SettingsJSON> settings;

    @NotNull
    public List<SettingsJSON> getItems() {
      return settings != null ? settings : new ArrayList<SettingsJSON>(0);
    }

  }
}
