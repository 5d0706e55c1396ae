/*
 * Ties a user and a client service to the services in its scope, with an expiry time.
 */
package jetbrains.jetpass.api.authority.auth;

import java.util.Calendar;

import jetbrains.jetpass.api.Service;
import jetbrains.jetpass.api.authority.User;

public interface ApprovedScope {
    String getId();

    Service getClient();

    Iterable<? extends Service> getScope();

    User getUser();

    Calendar getExpiresOn();
}
