/*
 * One account of a user under an auth module. It gives the account's email and the module, both as
 * an object and by name. It also gives the time, address and user agent of the last access.
 */
package jetbrains.jetpass.api.authority.details;

import java.util.Calendar;

import jetbrains.jetpass.api.IdItem;
import jetbrains.jetpass.api.authority.User;
import jetbrains.jetpass.api.authority.module.AuthModule;
import jetbrains.jetpass.api.authority.profile.Email;

public interface UserDetails extends IdItem {
    Email getEmail();

    AuthModule getAuthModule();

    String getAuthModuleName();

    User getUser();

    Calendar getLastAccessTime();

    String getLastAccessAddress();

    String getLastAccessUserAgent();
}
