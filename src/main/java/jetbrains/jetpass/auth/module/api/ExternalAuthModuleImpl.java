/*
 * A mutable bean that adds a read timeout, a connection timeout and a save-password flag to the
 * user-creation auth module base, and it serves as the ExternalAuthModule view. Each field is a
 * nullable wrapper and has no default, so it stays null until its setter is called.
 */
package jetbrains.jetpass.auth.module.api;

import jetbrains.jetpass.auth.module.rest.client.api.ExternalAuthModule;
import jetbrains.jetpass.pojo.api.authority.UserCreationAuthModuleImpl;

public class ExternalAuthModuleImpl extends UserCreationAuthModuleImpl implements ExternalAuthModule {

    private Integer myReadTimeout;
    private Integer myConnectionTimeout;
    private Boolean myAllowedToSavePassword;

    /**
     * Boolean-style alias that reads through getAllowedToSavePassword, so both accessors return
     * the same value, which may be null.
     */
    public Boolean isAllowedToSavePassword() {
        return getAllowedToSavePassword();
    }

    @Override
    public Integer getReadTimeout() {
        return myReadTimeout;
    }

    public void setReadTimeout(Integer value) {
        myReadTimeout = value;
    }

    @Override
    public Integer getConnectionTimeout() {
        return myConnectionTimeout;
    }

    public void setConnectionTimeout(Integer value) {
        myConnectionTimeout = value;
    }

    public Boolean getAllowedToSavePassword() {
        return myAllowedToSavePassword;
    }

    public void setAllowedToSavePassword(Boolean value) {
        myAllowedToSavePassword = value;
    }

}
