package com.intellij.hub.auth.oauth2.provider.source;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import org.jetbrains.annotations.NotNull;

/**
 * A DSA public key and the version tokens signed with its private half carry.
 */
public class KeyAndVersion {
    private static final String DELIMITER = ".";

    private final PublicKey key;
    private final int version;

    private KeyAndVersion(@NotNull PublicKey key, int version) {
        this.key = key;
        this.version = version;
    }

    @NotNull
    public PublicKey getKey() {
        return key;
    }

    public int getVersion() {
        return version;
    }

    /**
     * Reads "version.key", where key is the standard Base64 of the X.509 encoded DSA public key.
     */
    @NotNull
    public static KeyAndVersion parse(@NotNull String text) throws KeyLoadException {
        String trimmed = text.trim();
        int delimiter = trimmed.indexOf(DELIMITER);
        if (delimiter < 0) {
            throw new KeyLoadException("Public key has no version: " + trimmed);
        }
        try {
            int version = Integer.parseInt(trimmed.substring(0, delimiter));
            byte[] encoded = Base64.getDecoder().decode(trimmed.substring(delimiter + 1));
            return new KeyAndVersion(KeyFactory.getInstance("DSA").generatePublic(new X509EncodedKeySpec(encoded)), version);
        } catch (IllegalArgumentException | GeneralSecurityException e) {
            // NumberFormatException is an IllegalArgumentException as well.
            throw new KeyLoadException(e);
        }
    }
}
