/*
 * A long-lived token with a name, a token value, creation and last access times, and the user it
 * belongs to.
 */
package jetbrains.jetpass.api.authority.auth;

import java.util.Calendar;

import jetbrains.jetpass.api.Service;
import jetbrains.jetpass.api.authority.AuthorityHolder;
import jetbrains.jetpass.api.authority.User;

public interface PermanentToken {
    String getId();

    String getName();

    String getToken();

    Calendar getCreationTime();

    Calendar getLastAccessTime();

    /**
     * The services the token is granted for.
     */
    Iterable<? extends Service> getScope();

    User getUser();

    /**
     * The author is an AuthorityHolder, so the creator need not be the same kind of object as the
     * token's user.
     */
    AuthorityHolder getAuthor();
}
