/*
 * Connects the key store DAO contract to a remote key store client: the RemoteNamedMutableDAO base
 * drives create, update, delete and lookups, and each override forwards to one client call or
 * converts between KeyStore and KeyStoreJSON. The base receives a default partial of ID, alias IDs
 * and name. No listing or filter is overridden, so the base class's defaults apply.
 */
package jetbrains.jetpass.dao.remote.api.ssl

import jetbrains.jetpass.api.ssl.KeyStore
import jetbrains.jetpass.client.BaseFilter
import jetbrains.jetpass.client.FieldPartial
import jetbrains.jetpass.client.accounts.KeyStoreClient
import jetbrains.jetpass.client.accounts.Partial
import jetbrains.jetpass.dao.api.ssl.KeyStoreDAO
import jetbrains.jetpass.dao.remote.api.RemoteNamedMutableDAO
import jetbrains.jetpass.rest.dto.KeyStoreJSON
import jetbrains.mps.webr.rpc.rest.json.common.runtime.Page

class RemoteKeyStoreDAO(var client: KeyStoreClient) : RemoteNamedMutableDAO<KeyStore, KeyStoreJSON, Partial.KeyStore>(Partial.keyStore(Partial.KeyStore.ID, Partial.KeyStore.ALIASES(Partial.Alias.ID), Partial.KeyStore.NAME)), KeyStoreDAO {
  /**
   * Returns the JSON the client sends back for the requested partial, not the json passed in.
   */
  protected override fun doCreate(json: KeyStoreJSON, partial: FieldPartial<Partial.KeyStore>): KeyStoreJSON {
    return client.createKeyStore(json, partial);
  }

  protected override fun doUpdate(id: String, change: KeyStoreJSON): Unit {
    client.updateKeyStore(id, change);
  }

  protected override fun doDelete(id: String, successor: String?): Unit {
    client.deleteKeyStore(id);
  }

  public override fun toJSON(item: KeyStore): KeyStoreJSON {
    return KeyStoreJSON.wrap(item);
  }

  /**
   * Only the id is set; the remaining fields stay empty until filled.
   */
  public override fun newJSON(id: String): KeyStoreJSON {
    return KeyStoreJSON().apply { setId(id) };
  }

  /**
   * Wraps one named field, such as the name, into a key store partial.
   */
  public override fun createPartial(fieldName: String): FieldPartial<Partial.KeyStore> {
    return Partial.keyStore(Partial.KeyStore(fieldName));
  }

  protected override fun fetchPage(filter: BaseFilter<*>, partial: FieldPartial<Partial.KeyStore>): Page<KeyStoreJSON> {
    return client.getKeyStorePage(filter, partial);
  }

  /**
   * A null result is returned unchanged.
   */
  protected override fun fetchItem(id: String, partial: FieldPartial<Partial.KeyStore>): KeyStoreJSON? {
    return client.getKeyStore(id, partial);
  }

}
