/*
 * Carries a service over REST, adding to the fields of AuthorityHolderJSON: descriptive data, URLs
 * and redirect URIs, four role lists, resources, permissions, default roles, viewers and license
 * settings. All are nullable and bound by JAXB field access, and the list setters accept any
 * Iterable and store the List from JsonUtils.iterableToList. The copy constructor fills only what
 * super(that) copies plus the API version. wrap reuses an object that is already a ServiceJSON.
 * equals and hashCode identify services by the inherited id.
 */
package jetbrains.jetpass.rest.dto;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.Calendar;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.Service;
import jetbrains.jetpass.rest.dto.utils.JsonUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A payload without "type" is read as ServiceJSON.
 */
@XmlRootElement(name = "service")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY,
    property = "type", defaultImpl = ServiceJSON.class)
public class ServiceJSON extends AuthorityHolderJSON implements Service {

  @XmlElement(name = "apiVersion")
  private String apiVersion;

  @XmlElement(name = "key")
  private String key;

  @XmlElement(name = "homeUrl")
  private String homeUrl;

  /**
   * baseUrls and redirectUris hold strings as given; nothing here parses them as URIs or removes
   * duplicates.
   */
  @XmlElement(name = "baseUrls")
  private List<String> baseUrls;

  @XmlElement(name = "userUriPattern")
  private String userUriPattern;

  @XmlElement(name = "groupUriPattern")
  private String groupUriPattern;

  @XmlElement(name = "redirectUris")
  private List<String> redirectUris;

  @XmlElement(name = "applicationName")
  private String applicationName;

  @XmlElement(name = "vendor")
  private String vendor;

  /**
   * releaseDate is stored by reference, so changing the Calendar passed to setReleaseDate later
   * also changes this service.
   */
  @XmlElement(name = "releaseDate")
  private Calendar releaseDate;

  @XmlElement(name = "version")
  private String version;

  @XmlElement(name = "iconUrl")
  private String iconUrl;

  /**
   * verified and trusted are boxed Booleans with three states: true, false, or null when never
   * set. Unboxing a null result of isVerified or isTrusted throws NullPointerException.
   */
  @XmlElement(name = "verified")
  private Boolean verified;

  @XmlElement(name = "trusted")
  private Boolean trusted;

  @XmlElement(name = "secret")
  private String secret;

  /**
   * The four role lists are kept apart: sourced project roles, organization roles, transitive
   * organization roles and sourced organization roles. Each is set and read on its own, and
   * nothing here keeps them consistent with one another.
   */
  @XmlElement(name = "sourcedProjectRoles")
  private List<SourcedProjectRoleJSON> sourcedProjectRoles;

  @XmlElement(name = "organizationRoles")
  private List<OrganizationRoleJSON> organizationRoles;

  @XmlElement(name = "transitiveOrganizationRoles")
  private List<OrganizationRoleJSON> transitiveOrganizationRoles;

  @XmlElement(name = "sourcedOrganizationRoles")
  private List<SourcedOrganizationRoleJSON> sourcedOrganizationRoles;

  /**
   * untrustedRedirectUris holds UntrustedRedirectURIJSON objects, separate from the plain
   * redirectUris strings; the two lists are never compared or merged here.
   */
  @XmlElement(name = "untrustedRedirectUris")
  private List<UntrustedRedirectURIJSON> untrustedRedirectUris;

  /**
   * Resources, permissions and default roles are full DTOs here. ResourceJSON, by contrast, refers
   * back to a service through a ServiceJSON holding only an id.
   */
  @XmlElement(name = "resources")
  private List<ResourceJSON> resources;

  @XmlElement(name = "permissions")
  private List<PermissionJSON> permissions;

  @XmlElement(name = "defaultRoles")
  private List<RoleJSON> defaultRoles;

  /**
   * Typed as AuthorityHolderJSON, so the list may mix any of its subclasses, ServiceJSON included.
   */
  @XmlElement(name = "viewers")
  private List<AuthorityHolderJSON> viewers;

  @XmlElement(name = "licenseSettings")
  private LicenseJSON licenseSettings;

  public ServiceJSON() {
  }

  /**
   * super(that) copies whatever AuthorityHolderJSON takes from a source. Of this class's own
   * fields only apiVersion follows; every other field, lists included, stays null.
   */
  public ServiceJSON(@NotNull Service that) {
    super(that);
    setApiVersion(that.getApiVersion());
  }

  @Override
  @Nullable
  public String getApiVersion() {
    return apiVersion;
  }

  @Nullable
  public String getKey() {
    return key;
  }

  @Nullable
  public String getHomeUrl() {
    return homeUrl;
  }

  @Nullable
  public Iterable<String> getBaseUrls() {
    return baseUrls;
  }

  @Nullable
  public String getUserUriPattern() {
    return userUriPattern;
  }

  @Nullable
  public String getGroupUriPattern() {
    return groupUriPattern;
  }

  @Nullable
  public Iterable<String> getRedirectUris() {
    return redirectUris;
  }

  @Nullable
  public String getApplicationName() {
    return applicationName;
  }

  @Nullable
  public String getVendor() {
    return vendor;
  }

  @Nullable
  public Calendar getReleaseDate() {
    return releaseDate;
  }

  @Nullable
  public String getVersion() {
    return version;
  }

  @Nullable
  public String getIconUrl() {
    return iconUrl;
  }

  @Nullable
  public Boolean isVerified() {
    return verified;
  }

  @Nullable
  public Boolean isTrusted() {
    return trusted;
  }

  @Nullable
  public String getSecret() {
    return secret;
  }

  @Nullable
  public Iterable<SourcedProjectRoleJSON> getSourcedProjectRoles() {
    return sourcedProjectRoles;
  }

  @Nullable
  public Iterable<OrganizationRoleJSON> getOrganizationRoles() {
    return organizationRoles;
  }

  @Nullable
  public Iterable<OrganizationRoleJSON> getTransitiveOrganizationRoles() {
    return transitiveOrganizationRoles;
  }

  @Nullable
  public Iterable<SourcedOrganizationRoleJSON> getSourcedOrganizationRoles() {
    return sourcedOrganizationRoles;
  }

  @Nullable
  public Iterable<UntrustedRedirectURIJSON> getUntrustedRedirectUris() {
    return untrustedRedirectUris;
  }

  @Nullable
  public Iterable<ResourceJSON> getResources() {
    return resources;
  }

  @Nullable
  public Iterable<PermissionJSON> getPermissions() {
    return permissions;
  }

  @Nullable
  public Iterable<RoleJSON> getDefaultRoles() {
    return defaultRoles;
  }

  @Nullable
  public Iterable<AuthorityHolderJSON> getViewers() {
    return viewers;
  }

  @Nullable
  public LicenseJSON getLicenseSettings() {
    return licenseSettings;
  }

  @XmlTransient
  public void setApiVersion(@Nullable String apiVersion) {
    this.apiVersion = apiVersion;
  }

  @XmlTransient
  public void setKey(@Nullable String key) {
    this.key = key;
  }

  @XmlTransient
  public void setHomeUrl(@Nullable String homeUrl) {
    this.homeUrl = homeUrl;
  }

  /**
   * Stores the List that JsonUtils.iterableToList returns, and getBaseUrls hands back that List.
   * Every list setter and getter below follows the same pattern.
   */
  @XmlTransient
  public void setBaseUrls(@Nullable Iterable<String> baseUrls) {
    this.baseUrls = JsonUtils.iterableToList(baseUrls);
  }

  @XmlTransient
  public void setUserUriPattern(@Nullable String userUriPattern) {
    this.userUriPattern = userUriPattern;
  }

  @XmlTransient
  public void setGroupUriPattern(@Nullable String groupUriPattern) {
    this.groupUriPattern = groupUriPattern;
  }

  @XmlTransient
  public void setRedirectUris(@Nullable Iterable<String> redirectUris) {
    this.redirectUris = JsonUtils.iterableToList(redirectUris);
  }

  @XmlTransient
  public void setApplicationName(@Nullable String applicationName) {
    this.applicationName = applicationName;
  }

  @XmlTransient
  public void setVendor(@Nullable String vendor) {
    this.vendor = vendor;
  }

  @XmlTransient
  public void setReleaseDate(@Nullable Calendar releaseDate) {
    this.releaseDate = releaseDate;
  }

  @XmlTransient
  public void setVersion(@Nullable String version) {
    this.version = version;
  }

  @XmlTransient
  public void setIconUrl(@Nullable String iconUrl) {
    this.iconUrl = iconUrl;
  }

  @XmlTransient
  public void setVerified(@Nullable Boolean verified) {
    this.verified = verified;
  }

  @XmlTransient
  public void setTrusted(@Nullable Boolean trusted) {
    this.trusted = trusted;
  }

  @XmlTransient
  public void setSecret(@Nullable String secret) {
    this.secret = secret;
  }

  @XmlTransient
  public void setSourcedProjectRoles(@Nullable Iterable<SourcedProjectRoleJSON> sourcedProjectRoles) {
    this.sourcedProjectRoles = JsonUtils.iterableToList(sourcedProjectRoles);
  }

  @XmlTransient
  public void setOrganizationRoles(@Nullable Iterable<OrganizationRoleJSON> organizationRoles) {
    this.organizationRoles = JsonUtils.iterableToList(organizationRoles);
  }

  @XmlTransient
  public void setTransitiveOrganizationRoles(@Nullable Iterable<OrganizationRoleJSON> transitiveOrganizationRoles) {
    this.transitiveOrganizationRoles = JsonUtils.iterableToList(transitiveOrganizationRoles);
  }

  @XmlTransient
  public void setSourcedOrganizationRoles(@Nullable Iterable<SourcedOrganizationRoleJSON> sourcedOrganizationRoles) {
    this.sourcedOrganizationRoles = JsonUtils.iterableToList(sourcedOrganizationRoles);
  }

  @XmlTransient
  public void setUntrustedRedirectUris(@Nullable Iterable<UntrustedRedirectURIJSON> untrustedRedirectUris) {
    this.untrustedRedirectUris = JsonUtils.iterableToList(untrustedRedirectUris);
  }

  @XmlTransient
  public void setResources(@Nullable Iterable<ResourceJSON> resources) {
    this.resources = JsonUtils.iterableToList(resources);
  }

  @XmlTransient
  public void setPermissions(@Nullable Iterable<PermissionJSON> permissions) {
    this.permissions = JsonUtils.iterableToList(permissions);
  }

  @XmlTransient
  public void setDefaultRoles(@Nullable Iterable<RoleJSON> defaultRoles) {
    this.defaultRoles = JsonUtils.iterableToList(defaultRoles);
  }

  @XmlTransient
  public void setViewers(@Nullable Iterable<AuthorityHolderJSON> viewers) {
    this.viewers = JsonUtils.iterableToList(viewers);
  }

  @XmlTransient
  public void setLicenseSettings(@Nullable LicenseJSON licenseSettings) {
    this.licenseSettings = licenseSettings;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Accepts any Service, not only a ServiceJSON, and ignores every field but the id.
    if (!(o instanceof Service)) return false;

    Service that = (Service) o;
    // A null id matches nothing, so a service without an id equals only itself. Two services with
    // id "s1" are equal even if one is a bare id reference built by ResourceJSON.
    if (getId() != null && getId().equals(that.getId())) return true;
    return false;
  }

  @Override
  public int hashCode() {
    // Agrees with equals: the identity hash when the id is null, else 31 * 0 + id.hashCode(),
    // which equals id.hashCode(). Assigning an id after insertion into a hash set changes the
    // hash.
    if (getId() == null) return System.identityHashCode(this);

    int result = 0;
    result = 31 * result + getId().hashCode();
    return result;
  }

  /**
   * A ServiceJSON argument is returned as is, so the caller and the result share one object. Any
   * other Service goes through the copy constructor and keeps only the fields that constructor
   * copies.
   */
  @NotNull
  public static ServiceJSON wrap(@NotNull Service that) {
    if (that instanceof ServiceJSON)
      return (ServiceJSON) that;
    return new ServiceJSON(that);
  }
}
