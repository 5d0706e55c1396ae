/*
 * Holds a user's Azure-side details (identifier, full name, avatar and group names) on top of the
 * common DetailsJSON fields, for JAXB and Jackson transfer. The copy constructor copies the
 * inherited fields through DetailsJSON and then the four own fields, and wrap reuses an instance
 * that is already of this class. Raw attributes are never stored, so their getter returns an empty
 * map whatever was copied in.
 */
package jetbrains.jetpass.auth.module.rest.client.json;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.auth.module.rest.client.api.AzureUserDetails;
import jetbrains.jetpass.rest.dto.DetailsJSON;
import jetbrains.jetpass.rest.dto.utils.JsonUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@XmlRootElement(name = "azuredetails")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = AzuredetailsJSON.class)
public class AzuredetailsJSON extends DetailsJSON implements AzureUserDetails {

  @XmlElement(name = "identifier")
  private String identifier;

  @XmlElement(name = "fullName")
  private String fullName;

  @XmlElement(name = "avatar")
  private String avatar;

  @XmlElement(name = "groupNames")
  private List<String> groupNames;

  public AzuredetailsJSON() {
  }

  public AzuredetailsJSON(final @NotNull AzureUserDetails that) {
    super(that);
    setIdentifier(that.getIdentifier());
    setFullName(that.getFullName());
    setAvatar(that.getAvatar());
    setGroupNames(that.getGroupNames());
  }

  @Override
  @Nullable
  public String getIdentifier() {
    return identifier;
  }

  @Override
  @Nullable
  public String getFullName() {
    return fullName;
  }

  @Override
  @Nullable
  public String getAvatar() {
    return avatar;
  }

  @Override
  public List<String> getGroupNames() {
    return groupNames;
  }

  /**
   * Map.of() is immutable, so callers can't add entries to the map this returns.
   */
  @Override
  @XmlTransient
  public Map<String, String> getRawAttributes() {
    return Map.of();
  }

  @XmlTransient
  public void setIdentifier(final @Nullable String identifier) {
    this.identifier = identifier;
  }

  @XmlTransient
  public void setFullName(final @Nullable String fullName) {
    this.fullName = fullName;
  }

  @XmlTransient
  public void setAvatar(final @Nullable String avatar) {
    this.avatar = avatar;
  }

  /**
   * Any Iterable is accepted and turned into a List by JsonUtils.iterableToList, because both the
   * field and getGroupNames are typed as List.
   */
  @XmlTransient
  public void setGroupNames(final @Nullable Iterable<String> groupNames) {
    this.groupNames = JsonUtils.iterableToList(groupNames);
  }

  public boolean equals(final Object o) {
    if (this == o) return true;
    // Only other AzuredetailsJSON instances can match. Among them, equal non-null ids decide, and
    // an instance without an id equals only itself.
    if (!(o instanceof AzuredetailsJSON)) return false;
    final AzureUserDetails that = (AzureUserDetails) o;
    if (this.getId() != null && that.getId() != null && this.getId().equals(that.getId())) return true;
    return false;
  }

  public int hashCode() {
    // An instance without an id falls back to its identity hash to agree with equals. Otherwise
    // the result is 31 * 0 + id.hashCode(), which is just the id's hash.
    if (getId() == null) return System.identityHashCode(this);
    int result = 0;
    result = 31 * result + getId().hashCode();
    return result;
  }

  public static AzuredetailsJSON wrap(final @NotNull AzureUserDetails that) {
    // Returns the same instance when the argument is already this class, and otherwise returns a
    // field-by-field copy.
    return that instanceof AzuredetailsJSON ? (AzuredetailsJSON) that : new AzuredetailsJSON(that);
  }
}
