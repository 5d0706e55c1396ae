/*
 * Adapts a remote certificate client to the certificate DAO contract: the RemoteNamedMutableDAO
 * base drives create, update, delete and lookups, and each override here either forwards to one
 * client call or converts between Certificate and CertificateJSON. The base is given a default
 * partial made of the ID, the alias IDs and the name. Listing differs from the key store DAO,
 * because disabled certificates are removed locally unless the caller asks for them.
 */
package jetbrains.jetpass.dao.remote.api.ssl

import jetbrains.jetpass.api.ssl.Certificate
import jetbrains.jetpass.client.BaseFilter
import jetbrains.jetpass.client.FieldPartial
import jetbrains.jetpass.client.accounts.CertificateClient
import jetbrains.jetpass.client.accounts.Partial
import jetbrains.jetpass.dao.api.ssl.CertificateDAO
import jetbrains.jetpass.dao.remote.api.RemoteNamedMutableDAO
import jetbrains.jetpass.rest.dto.CertificateJSON
import jetbrains.jetpass.sequence.Sequence
import jetbrains.mps.webr.rpc.rest.json.common.runtime.Page

class RemoteCertificateDAO(var client: CertificateClient) : RemoteNamedMutableDAO<Certificate, CertificateJSON, Partial.Certificate>(Partial.certificate(Partial.Certificate.ID, Partial.Certificate.ALIASES(Partial.Alias.ID), Partial.Certificate.NAME)), CertificateDAO {
  /**
   * The no-argument listing delegates with withDisabled set to false, so disabled certificates are
   * hidden by default.
   */
  public override fun getAllItems(): Sequence<Certificate> {
    return this.getAllItems(false);
  }

  /**
   * Takes the base class's full list and applies the disabled check in memory; for example, with
   * three certificates of which one is disabled, false yields two and true yields three.
   */
  public override fun getAllItems(withDisabled: Boolean): Sequence<Certificate> {
    return super.getAllItems().let { all: Sequence<Certificate> ->
      // disabled certificates are only kept when explicitly requested
      if (withDisabled) all else all.filter { certificate -> !certificate.isDisabled }
    };
  }

  /**
   * The disabled flag is always true here, whatever a later getAllItems call requests.
   */
  public override fun filter(): BaseFilter<*> {
    return CertificateClient.filter().disabled(true);
  }

  protected override fun doCreate(json: CertificateJSON, partial: FieldPartial<Partial.Certificate>): CertificateJSON {
    return client.createCertificate(json, partial);
  }

  protected override fun doUpdate(id: String, change: CertificateJSON): Unit {
    client.updateCertificate(id, change);
  }

  protected override fun doDelete(id: String, successor: String?): Unit {
    client.deleteCertificate(id);
  }

  public override fun toJSON(item: Certificate): CertificateJSON {
    return CertificateJSON.wrap(item);
  }

  /**
   * The new DTO carries only the id, with every other field left unset.
   */
  public override fun newJSON(id: String): CertificateJSON {
    return CertificateJSON().apply { setId(id) };
  }

  public override fun createPartial(fieldName: String): FieldPartial<Partial.Certificate> {
    return Partial.certificate(Partial.Certificate(fieldName));
  }

  protected override fun fetchPage(filter: BaseFilter<*>, partial: FieldPartial<Partial.Certificate>): Page<CertificateJSON> {
    return client.getCertificatePage(filter, partial);
  }

  /**
   * A null from the client passes straight through to the base class.
   */
  protected override fun fetchItem(id: String, partial: FieldPartial<Partial.Certificate>): CertificateJSON? {
    return client.getCertificate(id, partial);
  }

}
