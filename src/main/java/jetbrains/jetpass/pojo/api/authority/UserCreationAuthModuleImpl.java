/*
 * Auth module holder that adds the AllowedCreateNewUsers flag to BaseAuthModuleImpl. The getter
 * returns the stored Boolean as is, so callers that unbox it must handle null.
 */
package jetbrains.jetpass.pojo.api.authority;

import jetbrains.jetpass.api.authority.module.UserCreationAuthModule;

/**
 * Boxed flag, so it reads as null until set.
 */
public class UserCreationAuthModuleImpl extends BaseAuthModuleImpl implements UserCreationAuthModule {
    private Boolean myAllowedCreateNewUsers;

    @Override
    public Boolean isAllowedCreateNewUsers() {
        return myAllowedCreateNewUsers;
    }

    public void setAllowedCreateNewUsers(Boolean value) {
        myAllowedCreateNewUsers = value;
    }
}
