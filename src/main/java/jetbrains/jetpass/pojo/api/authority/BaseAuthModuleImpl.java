/*
 * Carries an authentication module's settings as plain fields whose setters store values without
 * checks; only the disabled flag is primitive, so it reads false before any set while every other
 * property reads null.
 */
package jetbrains.jetpass.pojo.api.authority;

import jetbrains.jetpass.api.authority.UserGroup;
import jetbrains.jetpass.api.authority.module.AuthModule;
import jetbrains.jetpass.pojo.api.NamedItemImpl;

public class BaseAuthModuleImpl extends NamedItemImpl implements AuthModule {
  /**
   * Null until set; nothing here enforces ordering or uniqueness among modules.
   */
  private Integer myOrdinal;
  private Integer myAccountsSize;
  private String myTypeName;
  private String myServerUrl;
  /**
   * Primitive, so it defaults to false and isDisabled never returns null.
   */
  private boolean myDisabled;
  private Iterable<UserGroup> myAutoJoinGroups;

  @Override
  public Boolean isDisabled() {
    return getDisabled();
  }

  @Override
  public Integer getOrdinal() {
    return myOrdinal;
  }

  public void setOrdinal(Integer value) {
    myOrdinal = value;
  }

  @Override
  public Integer getAccountsSize() {
    return myAccountsSize;
  }

  public void setAccountsSize(Integer value) {
    myAccountsSize = value;
  }

  public String getTypeName() {
    return myTypeName;
  }

  public void setTypeName(String value) {
    myTypeName = value;
  }

  public String getServerUrl() {
    return myServerUrl;
  }

  public void setServerUrl(String value) {
    myServerUrl = value;
  }

  public boolean getDisabled() {
    return myDisabled;
  }

  /**
   * The argument is unboxed on assignment, so passing null throws NullPointerException instead of
   * clearing the flag.
   */
  public void setDisabled(Boolean value) {
    myDisabled = value;
  }

  @Override
  public Iterable<UserGroup> getAutoJoinGroups() {
    return myAutoJoinGroups;
  }

  public void setAutoJoinGroups(Iterable<UserGroup> value) {
    myAutoJoinGroups = value;
  }
}
