/*
 * A named space that may be archived; the flag is boxed, so it may be null.
 */
package jetbrains.jetpass.api.security;

import jetbrains.jetpass.api.NamedItem;

public interface Space extends NamedItem {
    Boolean isArchived();
}
