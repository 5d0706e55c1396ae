/*
 * Holds one version-control user name as a plain string.
 */
package jetbrains.jetpass.api.authority;

public interface VCSUserName {
    String getName();
}
