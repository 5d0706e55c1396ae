/*
 * A settings kind with no members beyond the id and aliases of Settings.
 */
package jetbrains.jetpass.api.settings;

public interface InternalSettings extends Settings {
}
