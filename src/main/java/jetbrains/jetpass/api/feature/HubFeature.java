/*
 * A feature item that exposes only the id and aliases from IdItem.
 */
package jetbrains.jetpass.api.feature;

import jetbrains.jetpass.api.IdItem;

public interface HubFeature extends IdItem {
}
