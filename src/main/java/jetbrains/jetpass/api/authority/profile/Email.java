/*
 * A contact that is an email address held as a string.
 */
package jetbrains.jetpass.api.authority.profile;

public interface Email extends Contact {
    String getEmail();
}
