package jetbrains.jetpass.dao.api.ssl;

import jetbrains.jetpass.api.ssl.Certificate;
import jetbrains.jetpass.dao.api.MutableDAO;
import jetbrains.jetpass.dao.api.NamedDAO;
import jetbrains.jetpass.sequence.Sequence;

/**
 * DAO for certificates. Disabled certificates are listed only on request.
 */
public interface CertificateDAO extends NamedDAO<Certificate>, MutableDAO<Certificate> {
  Sequence<Certificate> getAllItems(boolean withDisabled);
}
