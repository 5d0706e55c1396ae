/*
 * Settings item that adds nothing beyond the plain id holder's id and aliases.
 */
package jetbrains.jetpass.pojo.api.settings;

import jetbrains.jetpass.api.settings.Settings;
import jetbrains.jetpass.pojo.api.IdItemImpl;

public class SettingsImpl extends IdItemImpl implements Settings {
}
