/*
 * Transfer object for throttling settings that adds an enabled flag, a white list, tracking and
 * failure limits, a cooldown and the blocked addresses to the inherited id and aliases. Several
 * fields are written under element names that differ from their Java names, such as
 * maxTrackingAddresses as "maxTrackingKeys" and blockedAddresses as "blockedKeys". The copy
 * constructor fills the inherited fields and its own through their setters, and equality, as in
 * the parent, rests only on the id.
 */
package jetbrains.jetpass.rest.dto;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.Alias;
import jetbrains.jetpass.api.settings.ThrottlingSettings;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@XmlRootElement(name = "throttlingSettings")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY,
    property = "type", defaultImpl = ThrottlingSettingsJSON.class)
public class ThrottlingSettingsJSON extends SettingsJSON implements ThrottlingSettings {

  @XmlElement(name = "enabled")
  private Boolean enabled;

  @XmlElement(name = "whiteList")
  private List<String> whiteList;

  @XmlElement(name = "maxTrackingKeys")
  private Integer maxTrackingAddresses;

  /**
   * Serialized under "maxFailuresPerKey", so clients see that name and not the field name.
   */
  @XmlElement(name = "maxFailuresPerKey")
  private Integer maxFailuresPerAddress;

  @XmlElement(name = "cooldownValue")
  private Integer cooldownValue;

  @XmlElement(name = "cooldownPeriodSec")
  private Long cooldownPeriodSec;

  @XmlElement(name = "suggestedAddress")
  private String suggestedAddress;

  @XmlElement(name = "blockedKeys")
  private BlockedAddressesJSON blockedAddresses;

  public ThrottlingSettingsJSON() {
  }

  /**
   * The implicit super() is the parent's no-arg constructor, so the inherited id and alias fields
   * are filled here by hand under the same rules: alias ids become an empty list when null, and
   * aliases stay null.
   */
  public ThrottlingSettingsJSON(@NotNull ThrottlingSettings that) {
    setId(that.getId());
    setAliasIds(that.getAliasIds());
    if (that.getAliases() != null) {
      List<AliasJSON> aggregated = new ArrayList<AliasJSON>();
      for (Alias it : that.getAliases())
        aggregated.add(new AliasJSON(it));
      setAliases(aggregated);
    }
    setEnabled(that.isEnabled());
    // toList stores a null white list as an empty list.
    setWhiteList(that.getWhiteList());
    setMaxTrackingAddresses(that.getMaxTrackingAddresses());
    setMaxFailuresPerAddress(that.getMaxFailuresPerAddress());
    setCooldownValue(that.getCooldownValue());
    setCooldownPeriodSec(that.getCooldownPeriodSec());
    setSuggestedAddress(that.getSuggestedAddress());
    // Blocked addresses are converted through BlockedAddressesJSON.wrap only when present;
    // otherwise the field stays null.
    if (that.getBlockedAddresses() != null)
      setBlockedAddresses(BlockedAddressesJSON.wrap(that.getBlockedAddresses()));
  }

  @Override
  @Nullable
  public Boolean isEnabled() {
    return enabled;
  }

  @Override
  @Nullable
  public Iterable<String> getWhiteList() {
    return whiteList;
  }

  @Override
  @Nullable
  public Integer getMaxTrackingAddresses() {
    return maxTrackingAddresses;
  }

  @Override
  @Nullable
  public Integer getMaxFailuresPerAddress() {
    return maxFailuresPerAddress;
  }

  @Override
  @Nullable
  public Integer getCooldownValue() {
    return cooldownValue;
  }

  @Override
  @Nullable
  public Long getCooldownPeriodSec() {
    return cooldownPeriodSec;
  }

  @Override
  @Nullable
  public String getSuggestedAddress() {
    return suggestedAddress;
  }

  @XmlTransient
  public void setEnabled(@Nullable Boolean enabled) {
    this.enabled = enabled;
  }

  @XmlTransient
  public void setWhiteList(@Nullable Iterable<String> whiteList) {
    this.whiteList = toList(whiteList);
  }

  @XmlTransient
  public void setMaxTrackingAddresses(@Nullable Integer maxTrackingAddresses) {
    this.maxTrackingAddresses = maxTrackingAddresses;
  }

  @XmlTransient
  public void setMaxFailuresPerAddress(@Nullable Integer maxFailuresPerAddress) {
    this.maxFailuresPerAddress = maxFailuresPerAddress;
  }

  @XmlTransient
  public void setCooldownValue(@Nullable Integer cooldownValue) {
    this.cooldownValue = cooldownValue;
  }

  @XmlTransient
  public void setCooldownPeriodSec(@Nullable Long cooldownPeriodSec) {
    this.cooldownPeriodSec = cooldownPeriodSec;
  }

  @XmlTransient
  public void setSuggestedAddress(@Nullable String suggestedAddress) {
    this.suggestedAddress = suggestedAddress;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Requires a ThrottlingSettings, so a plain Settings with the same id is not equal here,
    // although SettingsJSON.equals accepts this object because it is a Settings.
    if (!(o instanceof ThrottlingSettings)) return false;

    ThrottlingSettings that = (ThrottlingSettings) o;
    if (getId() != null && getId().equals(that.getId())) return true;
    return false;
  }

  @Override
  public int hashCode() {
    // Same rule as the parent: the identity hash when there is no id, otherwise exactly the id's
    // hash.
    if (getId() == null) return System.identityHashCode(this);

    int result = 0;
    result = 31 * result + getId().hashCode();
    return result;
  }

  @NotNull
  public static ThrottlingSettingsJSON wrap(@NotNull ThrottlingSettings that) {
    // An object of this JSON type is returned unchanged; any other implementation is copied field
    // by field.
    if (that instanceof ThrottlingSettingsJSON)
      return (ThrottlingSettingsJSON) that;
    return new ThrottlingSettingsJSON(that);
  }

  @Override
  public BlockedAddressesJSON getBlockedAddresses() {
    return blockedAddresses;
  }

  @XmlTransient
  public void setBlockedAddresses(@Nullable BlockedAddressesJSON blockedAddresses) {
    this.blockedAddresses = blockedAddresses;
  }

  /**
   * Copies any iterable into a new ArrayList and never returns null: null gives [], and ["a","b"]
   * gives a separate list ["a","b"].
   */
  private <T> List<T> toList(Iterable<T> iterable) {
    ArrayList<T> list = new ArrayList<T>();
    if (iterable != null)
      for (T item : iterable) {
        list.add(item);
      }
    return list;
  }
}
