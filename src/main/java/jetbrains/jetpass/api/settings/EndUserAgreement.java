/*
 * Marker interface for an end-user agreement; it declares no methods.
 */
package jetbrains.jetpass.api.settings;

public interface EndUserAgreement {
}
