package com.intellij.hub.auth.oauth2.provider.source;

import java.security.PublicKey;

import org.jetbrains.annotations.Nullable;

/**
 * Keeps the latest public key. The key is loaded on first use and loaded again only when a token
 * names a newer version than the one kept.
 */
public abstract class BaseDSAPublicKeySource {
    private volatile KeyAndVersion current;

    /**
     * @return the key of the given version, or null when the kept key has another version
     */
    @Nullable
    public PublicKey getKey(int version) throws KeyLoadException {
        KeyAndVersion key = current;
        if (key == null || version > key.getVersion()) {
            synchronized (this) {
                key = current;
                if (key == null || version > key.getVersion()) {
                    key = loadKey();
                    current = key;
                }
            }
        }
        return key.getVersion() == version ? key.getKey() : null;
    }

    protected abstract KeyAndVersion loadKey() throws KeyLoadException;
}
