/*
 * Mutable holder for throttling settings. Each property is a boxed field with a plain getter and
 * setter, so a property that was never set reads as null rather than as a default. Values are
 * stored and returned as given, with no validation, range checks or relation enforced between
 * them.
 */
package jetbrains.jetpass.pojo.api.settings;

import jetbrains.jetpass.api.settings.BlockedAddresses;
import jetbrains.jetpass.api.settings.ThrottlingSettings;

public class ThrottlingSettingsImpl extends SettingsImpl implements ThrottlingSettings {
  private Boolean myEnabled;
  /**
   * The iterable is kept as given, not copied, so later changes to the caller's collection show
   * through getWhiteList.
   */
  private Iterable<String> myWhiteList;
  private Integer myMaxTrackingAddresses;
  private Integer myMaxFailuresPerAddress;
  private Integer myCooldownValue;
  private Long myCooldownPeriodSec;
  private String mySuggestedAddress;
  private BlockedAddresses myBlockedAddresses;

  public Boolean isEnabled() {
    return myEnabled;
  }

  /**
   * The parameter shadows the field, here and in setWhiteList and setSuggestedAddress, which is
   * why the assignment needs this; without it the parameter would be assigned to itself and the
   * field would stay null.
   */
  public void setEnabled(final Boolean myEnabled) {
    this.myEnabled = myEnabled;
  }

  public Iterable<String> getWhiteList() {
    return myWhiteList;
  }

  public void setWhiteList(final Iterable<String> myWhiteList) {
    this.myWhiteList = myWhiteList;
  }

  public Integer getMaxTrackingAddresses() {
    return myMaxTrackingAddresses;
  }

  public void setMaxTrackingAddresses(final Integer maxTrackingAddresses) {
    myMaxTrackingAddresses = maxTrackingAddresses;
  }

  public Integer getMaxFailuresPerAddress() {
    return myMaxFailuresPerAddress;
  }

  public void setMaxFailuresPerAddress(final Integer maxFailuresPerAddress) {
    myMaxFailuresPerAddress = maxFailuresPerAddress;
  }

  public Integer getCooldownValue() {
    return myCooldownValue;
  }

  public void setCooldownValue(final Integer cooldownValue) {
    myCooldownValue = cooldownValue;
  }

  public Long getCooldownPeriodSec() {
    return myCooldownPeriodSec;
  }

  public void setCooldownPeriodSec(final Long cooldownPeriod) {
    myCooldownPeriodSec = cooldownPeriod;
  }

  public String getSuggestedAddress() {
    return mySuggestedAddress;
  }

  public void setSuggestedAddress(final String mySuggestedAddress) {
    this.mySuggestedAddress = mySuggestedAddress;
  }

  public BlockedAddresses getBlockedAddresses() {
    return myBlockedAddresses;
  }

  public void setBlockedAddresses(final BlockedAddresses blockedAddresses) {
    myBlockedAddresses = blockedAddresses;
  }
}
