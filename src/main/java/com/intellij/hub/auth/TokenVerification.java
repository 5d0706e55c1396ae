package com.intellij.hub.auth;

import com.intellij.hub.auth.oauth2.provider.source.BaseDSAPublicKeySource;
import com.intellij.hub.auth.oauth2.provider.source.KeyLoadException;
import com.intellij.hub.auth.oauth2.token.AccessToken;

import java.security.GeneralSecurityException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.util.Arrays;
import java.util.Date;

import org.jetbrains.annotations.NotNull;

/**
 * Checks of an access token on a resource server. Each check throws InvalidTokenException when it
 * fails.
 */
public class TokenVerification {
    /**
     * Tokens are signed with this algorithm over the bytes of their data.
     */
    private static final String SIGNATURE_ALGORITHM = "SHA256withDSA";

    public static void verifyScope(@NotNull AccessToken token, @NotNull String requiredScope) {
        verifyScope(token.getData().getScope(), requiredScope);
    }

    public static void verifyScope(@NotNull String[] allowedScopes, @NotNull String requiredScope) {
        if (!Arrays.asList(allowedScopes).contains(requiredScope)) {
            throw InvalidTokenException.invalidTokenScope(requiredScope, allowedScopes);
        }
    }

    /**
     * A token is expired from the moment of its expiration on.
     */
    public static void verifyExpiration(@NotNull AccessToken token) {
        Date now = new Date();
        Date grantedTill = token.getData().getExpiration();
        if (!grantedTill.after(now)) {
            throw InvalidTokenException.expired(now, grantedTill);
        }
    }

    /**
     * Verifies the signature with the key of the token's version. No key of that version counts as
     * an invalid signature; signature bytes that are not a DSA signature as a malformed one.
     */
    public static void verifySignature(@NotNull AccessToken token, @NotNull BaseDSAPublicKeySource keySource) throws KeyLoadException {
        PublicKey key = keySource.getKey(token.getVersion());
        if (key == null) {
            throw InvalidTokenException.invalidTokenSignature();
        }
        boolean valid;
        try {
            Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
            signature.initVerify(key);
            signature.update(token.getData().getBytes());
            valid = signature.verify(token.getSignature());
        } catch (SignatureException e) {
            throw InvalidTokenException.malformedTokenSignature(e);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        if (!valid) {
            throw InvalidTokenException.invalidTokenSignature();
        }
    }
}
