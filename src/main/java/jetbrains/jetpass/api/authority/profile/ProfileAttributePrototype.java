/*
 * A named prototype that identifies the kind of a profile attribute's value.
 */
package jetbrains.jetpass.api.authority.profile;

import jetbrains.jetpass.api.NamedItem;

public interface ProfileAttributePrototype extends NamedItem {
}
