/*
 * A named certificate with a disabled flag that is boxed and so may be null.
 */
package jetbrains.jetpass.api.ssl;

import jetbrains.jetpass.api.NamedItem;

public interface Certificate extends NamedItem {
    Boolean isDisabled();
}
