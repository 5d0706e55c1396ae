/*
 * Settings subtype that adds one string, the certificate header.
 */
package jetbrains.jetpass.api.settings;

public interface ClientCertAuthSettings extends Settings {
  String getCertificateHeader();
}
