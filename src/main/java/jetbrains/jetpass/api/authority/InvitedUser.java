/*
 * A user made by an invitation, with the invited email, a success flag and an error message.
 */
package jetbrains.jetpass.api.authority;

public interface InvitedUser extends User {
    String getErrorMessage();

    String getEmail();

    boolean isSuccessful();
}
