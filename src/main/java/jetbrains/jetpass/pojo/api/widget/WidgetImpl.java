/*
 * Mutable widget description that adds key, version, packaging, ownership and access data to the
 * IdItemImpl base. Every property is a nullable field written and read through a plain accessor
 * pair, and nothing is computed, validated or cross-checked. For example, the current, installed
 * and latest version strings may disagree or be null independently.
 */
package jetbrains.jetpass.pojo.api.widget;

import java.util.List;

import jetbrains.jetpass.api.Service;
import jetbrains.jetpass.api.authority.User;
import jetbrains.jetpass.api.widget.Widget;
import jetbrains.jetpass.pojo.api.IdItemImpl;

public class WidgetImpl extends IdItemImpl implements Widget {
  private String myKey;
  private String myVersion;
  private String myInstalledVersion;
  private String myLatestVersion;
  private String myArchiveId;
  private Boolean myInstalledFromRepository;
  private String myManifest;
  private User myOwner;
  private Boolean myDisabled;
  /**
   * Lists are kept by reference: each getter returns the same list its setter received, so
   * changing that list afterwards changes this widget too.
   */
  private List<String> myApplicationNames;
  /**
   * Stored as List<Service> but read through a wildcard getter, so callers can read the services
   * yet cannot add anything but null through that view; the setter still takes a concrete
   * List<Service>.
   */
  private List<Service> myAccessibleServices;
  private List<String> myCapabilities;
  private String myRepositoryIconUrl;

  public String getKey() {
    return myKey;
  }

  public void setKey(final String value) {
    myKey = value;
  }

  public String getVersion() {
    return myVersion;
  }

  public void setVersion(final String value) {
    myVersion = value;
  }

  public String getInstalledVersion() {
    return myInstalledVersion;
  }

  public void setInstalledVersion(final String value) {
    myInstalledVersion = value;
  }

  public String getLatestVersion() {
    return myLatestVersion;
  }

  public void setLatestVersion(final String value) {
    myLatestVersion = value;
  }

  public Boolean isInstalledFromRepository() {
    return myInstalledFromRepository;
  }

  public void setInstalledFromRepository(final Boolean value) {
    myInstalledFromRepository = value;
  }

  public String getArchiveId() {
    return myArchiveId;
  }

  public void setArchiveId(final String value) {
    myArchiveId = value;
  }

  public String getManifest() {
    return myManifest;
  }

  public void setManifest(final String value) {
    myManifest = value;
  }

  public User getOwner() {
    return myOwner;
  }

  public void setOwner(final User value) {
    myOwner = value;
  }

  /**
   * Returns the boxed value, which is null until setDisabled is called; unboxing it straight into
   * a boolean would then throw.
   */
  public Boolean isDisabled() {
    return myDisabled;
  }

  public void setDisabled(final Boolean value) {
    myDisabled = value;
  }

  public List<String> getApplicationNames() {
    return myApplicationNames;
  }

  public void setApplicationNames(final List<String> value) {
    myApplicationNames = value;
  }

  public List<? extends Service> getAccessibleServices() {
    return myAccessibleServices;
  }

  public void setAccessibleServices(final List<Service> value) {
    myAccessibleServices = value;
  }

  public List<String> getCapabilities() {
    return myCapabilities;
  }

  public void setCapabilities(final List<String> value) {
    myCapabilities = value;
  }

  public String getRepositoryIconUrl() {
    return myRepositoryIconUrl;
  }

  public void setRepositoryIconUrl(final String value) {
    this.myRepositoryIconUrl = value;
  }
}
