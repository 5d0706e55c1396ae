/*
 * Marker type for ways to contact a user; Email is one kind.
 */
package jetbrains.jetpass.api.authority.profile;

public interface Contact {
}
