/*
 * Marker interface for credentials; it declares no methods.
 */
package jetbrains.jetpass.api.authority.module;

public interface Credentials {
}
