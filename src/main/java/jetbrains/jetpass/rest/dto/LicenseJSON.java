/*
 * Serializable form of a license's settings: its key and name, the service it belongs to, the
 * users and groups tied to it, nested license details, and the remaining seat counts of each kind.
 * The copying constructor fills an empty instance from another LicenseSettings. It copies aliases
 * and license details in full but reduces the service, users and auto-join groups to objects that
 * hold only an id. Jackson tags the JSON with type "license" and uses this class when no type is
 * given. Equality and hashing rest on the id held by the superclass.
 */
package jetbrains.jetpass.rest.dto;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.Alias;
import jetbrains.jetpass.api.authority.User;
import jetbrains.jetpass.api.authority.UserGroup;
import jetbrains.jetpass.api.settings.LicenseSettings;
import jetbrains.jetpass.rest.dto.utils.JsonUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@XmlRootElement(
  name = "license"
)
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeName("license")
@JsonTypeInfo(
  use = JsonTypeInfo.Id.NAME,
  include = JsonTypeInfo.As.PROPERTY,
  property = "type",
  defaultImpl = LicenseJSON.class
)
public class LicenseJSON extends SettingsJSON implements LicenseSettings {

  @XmlElement(name = "licenseKey")
  private String licenseKey;
  @XmlElement(name = "licenseName")
  private String licenseName;
  /**
   * This is often a reference holding only an id, as built by the copying constructor, rather than
   * a full service.
   */
  @XmlElement(name = "service")
  private ServiceJSON service;
  /**
   * Stored as a List so XML binding can serialize it; the setters convert any Iterable through
   * JsonUtils.iterableToList.
   */
  @XmlElement(name = "users")
  private List<UserJSON> users;
  @XmlElement(name = "autoJoinGroups")
  private List<UserGroupJSON> autoJoinGroups;
  @XmlElement(name = "licenseInfo")
  private LicenseInfoJSON licenseInfo;
  @XmlElement(name = "availableLicenses")
  private Integer availableLicenses;
  @XmlElement(name = "availableAgentLicenses")
  private Integer availableAgentLicenses;
  @XmlElement(name = "availableReporterLicenses")
  private Integer availableReporterLicenses;

  public LicenseJSON() {
  }

  public LicenseJSON(@NotNull LicenseSettings that) {
    setId(that.getId());
    // Each collection block runs only when the source returns non-null, so a null source
    // collection stays null here instead of becoming an empty list.
    if (that.getAliases() != null) {
      List<AliasJSON> aggregated = new ArrayList<AliasJSON>();
      for (Alias it : that.getAliases()) {
        aggregated.add(new AliasJSON(it));
      }
      setAliases(aggregated);
    }
    setLicenseKey(that.getLicenseKey());
    setLicenseName(that.getLicenseName());
    if (that.getService() != null) {
      // Only the id is copied, so the service is serialized as a reference and not with all its
      // fields.
      ServiceJSON ref = new ServiceJSON();
      ref.setId(that.getService().getId());
      setService(ref);
    }
    if (that.getUsers() != null) {
      // Users become id-only references: three source users give three UserJSON objects whose
      // other fields stay null.
      List<UserJSON> references = new ArrayList<UserJSON>();
      for (User it : that.getUsers()) {
        UserJSON ref = new UserJSON();
        ref.setId(it.getId());
        references.add(ref);
      }
      setUsers(references);
    }
    if (that.getAutoJoinGroups() != null) {
      List<UserGroupJSON> references = new ArrayList<UserGroupJSON>();
      for (UserGroup it : that.getAutoJoinGroups()) {
        UserGroupJSON ref = new UserGroupJSON();
        ref.setId(it.getId());
        references.add(ref);
      }
      setAutoJoinGroups(references);
    }
    if (that.getLicenseInfo() != null) {
      // License details are copied into a fresh LicenseInfoJSON even when the source already holds
      // one, unlike wrap.
      setLicenseInfo(new LicenseInfoJSON(that.getLicenseInfo()));
    }
    setAvailableLicenses(that.getAvailableLicenses());
    setAvailableAgentLicenses(that.getAvailableAgentLicenses());
    setAvailableReporterLicenses(that.getAvailableReporterLicenses());
  }

  @Override
  @Nullable
  public String getLicenseKey() {
    return licenseKey;
  }

  @Override
  @Nullable
  public String getLicenseName() {
    return licenseName;
  }

  @Override
  @Nullable
  public ServiceJSON getService() {
    return service;
  }

  @Override
  @Nullable
  public Iterable<UserJSON> getUsers() {
    return users;
  }

  @Override
  @Nullable
  public Iterable<UserGroupJSON> getAutoJoinGroups() {
    return autoJoinGroups;
  }

  @Override
  @Nullable
  public LicenseInfoJSON getLicenseInfo() {
    return licenseInfo;
  }

  @Override
  @Nullable
  public Integer getAvailableLicenses() {
    return availableLicenses;
  }

  @XmlTransient
  public void setLicenseKey(@Nullable String licenseKey) {
    this.licenseKey = licenseKey;
  }

  @XmlTransient
  public void setLicenseName(@Nullable String licenseName) {
    this.licenseName = licenseName;
  }

  @XmlTransient
  public void setService(@Nullable ServiceJSON service) {
    this.service = service;
  }

  /**
   * Converts the Iterable into the List type the field needs for binding.
   */
  @XmlTransient
  public void setUsers(@Nullable Iterable<UserJSON> users) {
    this.users = JsonUtils.iterableToList(users);
  }

  @XmlTransient
  public void setAutoJoinGroups(@Nullable Iterable<UserGroupJSON> autoJoinGroups) {
    this.autoJoinGroups = JsonUtils.iterableToList(autoJoinGroups);
  }

  @XmlTransient
  public void setLicenseInfo(@Nullable LicenseInfoJSON licenseInfo) {
    this.licenseInfo = licenseInfo;
  }

  @XmlTransient
  public void setAvailableLicenses(@Nullable Integer availableLicenses) {
    this.availableLicenses = availableLicenses;
  }

  @Override
  @Nullable
  public Integer getAvailableAgentLicenses() {
    return availableAgentLicenses;
  }

  @XmlTransient
  public void setAvailableAgentLicenses(@Nullable Integer availableAgentLicenses) {
    this.availableAgentLicenses = availableAgentLicenses;
  }

  @Override
  @Nullable
  public Integer getAvailableReporterLicenses() {
    return availableReporterLicenses;
  }

  @XmlTransient
  public void setAvailableReporterLicenses(@Nullable Integer availableReporterLicenses) {
    this.availableReporterLicenses = availableReporterLicenses;
  }

  /**
   * Any LicenseSettings implementation with the same non-null id is equal, whatever its class.
   * With a null id, only the same instance is equal.
   */
  @Override
  public boolean equals(Object that) {
    if (this == that) return true;
    if (!(that instanceof LicenseSettings)) return false;
    LicenseSettings other = (LicenseSettings) that;
    if (this.getId() != null && this.getId().equals(other.getId())) return true;
    return false;
  }

  @Override
  public int hashCode() {
    // When there is no id, identity hashing matches the identity-only equality above, so instances
    // without an id still hash consistently.
    if (this.getId() == null) {
      return System.identityHashCode(this);
    } else {
      // Starting from zero, the result is just the id's own hash code: an id whose hashCode is 42
      // gives 0 * 31 + 42 = 42.
      int result = 0;
      result = result * 31 + this.getId().hashCode();
      return result;
    }
  }

  /**
   * Returns the argument unchanged when it already is a LicenseJSON; otherwise it builds a copy
   * through the constructor.
   */
  @NotNull
  public static LicenseJSON wrap(@NotNull LicenseSettings that) {
    if (that instanceof LicenseJSON) {
      return (LicenseJSON) that;
    }
    return new LicenseJSON(that);
  }
}
