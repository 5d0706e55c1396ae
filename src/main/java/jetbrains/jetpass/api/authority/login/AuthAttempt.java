/*
 * An authentication attempt that exposes only the id and aliases from IdItem.
 */
package jetbrains.jetpass.api.authority.login;

import jetbrains.jetpass.api.IdItem;

public interface AuthAttempt extends IdItem {
}
