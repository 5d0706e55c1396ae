/*
 * Mutable SettingsImpl subtype whose header, stored through setClientCertHeader, is what
 * getCertificateHeader returns.
 */
package jetbrains.jetpass.pojo.api.settings;

import jetbrains.jetpass.api.settings.ClientCertAuthSettings;

public class ClientCertAuthSettingsImpl extends SettingsImpl implements ClientCertAuthSettings {
  /**
   * Null until the setter runs.
   */
  private String clientCertHeader;

  @Override
  public String getCertificateHeader() {
    return clientCertHeader;
  }

  public void setClientCertHeader(String clientCertHeader) {
    this.clientCertHeader = clientCertHeader;
  }
}
