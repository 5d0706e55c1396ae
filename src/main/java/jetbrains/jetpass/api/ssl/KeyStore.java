/*
 * A named key store; it adds nothing to NamedItem.
 */
package jetbrains.jetpass.api.ssl;

import jetbrains.jetpass.api.NamedItem;

public interface KeyStore extends NamedItem {
}
