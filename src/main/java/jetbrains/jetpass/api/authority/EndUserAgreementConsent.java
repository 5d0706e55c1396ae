/*
 * A record of an end-user agreement consent: the acceptance flag, version, time and address.
 */
package jetbrains.jetpass.api.authority;

import java.util.Calendar;

public interface EndUserAgreementConsent {

  Boolean isAccepted();

  Integer getMajorVersion();

  Integer getMinorVersion();

  Calendar getTime();

  String getAddress();
}
