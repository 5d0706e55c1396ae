/*
 * A refresh token, known in this contract only by its id.
 */
package jetbrains.jetpass.api.authority.auth;

public interface RefreshToken {
    String getId();
}
