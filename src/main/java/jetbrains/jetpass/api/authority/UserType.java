/*
 * A user type, identified by an id and shown by a name.
 */
package jetbrains.jetpass.api.authority;

public interface UserType {
    String getId();

    String getName();
}
