package jetbrains.jetpass.dao.api.ssl;

import jetbrains.jetpass.api.ssl.KeyStore;
import jetbrains.jetpass.dao.api.MutableDAO;
import jetbrains.jetpass.dao.api.NamedDAO;

/**
 * DAO for key stores.
 */
public interface KeyStoreDAO extends NamedDAO<KeyStore>, MutableDAO<KeyStore> {
}
