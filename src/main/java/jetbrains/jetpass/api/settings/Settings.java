/*
 * Base of the settings types, carrying just the id and aliases of IdItem.
 */
package jetbrains.jetpass.api.settings;

import jetbrains.jetpass.api.IdItem;

public interface Settings extends IdItem {
}
