/*
 * Pairs a user with its authentication attempts and a flag for own credentials.
 */
package jetbrains.jetpass.api.authority.login;

import jetbrains.jetpass.api.IdItem;
import jetbrains.jetpass.api.authority.User;

public interface FoundUser extends IdItem {

  User getUser();

  Iterable<? extends AuthAttempt> getAttempts();

  Boolean isOwnCredentials();
}
