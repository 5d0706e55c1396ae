/*
 * A project type, given by an id and a display name.
 */
package jetbrains.jetpass.api.security;

public interface ProjectType {
    String getId();

    String getName();
}
