/*
 * Exercises the failure paths of token checks: signatures from a wrong key or key version, key
 * reloads, expiry, scope, and malformed Bearer, Basic and permanent tokens. Tokens are signed with
 * the sign helper and KEY pair from TokenTest. A TokenTest.KeySource counts its key loads so the
 * tests can assert when reloads happen. assertCode checks both the error code and the exact
 * exception class.
 */
package com.intellij.hub.auth;

import com.intellij.hub.auth.basic.BasicAuthToken;
import com.intellij.hub.auth.oauth2.consumer.TokenLoader;
import com.intellij.hub.auth.oauth2.error.VerifyTokenErrorCode;
import com.intellij.hub.auth.oauth2.provider.source.KeyAndVersion;
import com.intellij.hub.auth.oauth2.provider.source.KeyLoadException;
import com.intellij.hub.auth.oauth2.token.AccessToken;
import com.intellij.hub.auth.oauth2.token.AccessTokenData;
import com.intellij.hub.auth.oauth2.token.PermanentToken;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.util.Base64;
import java.util.Date;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

import static com.intellij.hub.auth.TokenTest.KEY;
import static com.intellij.hub.auth.TokenTest.sign;
import static com.intellij.hub.auth.oauth2.error.VerifyTokenErrorCode.*;
import static org.junit.jupiter.api.Assertions.*;

class TokenFailureTest {
    /**
     * Shared token data. The last two arguments form the scope, as the "[svc, hub]" message in the
     * scope test shows.
     */
    private static final AccessTokenData DATA = new AccessTokenData(3600, "svc", "user", "svc", "hub");

    /**
     * assertThrows also accepts subclasses, so the class equality check below pins the exact
     * subtype.
     */
    private static void assertCode(VerifyTokenErrorCode code, Class<? extends InvalidTokenException> type, Executable executable) {
        InvalidTokenException e = assertThrows(InvalidTokenException.class, executable);
        assertEquals(code, e.getCode());
        assertEquals(type, e.getClass());
    }

    /**
     * Encodes a token part as URL-safe base64 without padding, the form the decode tests build
     * their data parts in.
     */
    private static String b64(String text) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    void signatureFromOtherKeyUnknownVersionOrGarbageIsRejected() throws Exception {
        // The source holds only a version 3 key, and loads counts how often a key is fetched.
        TokenTest.KeySource keys = new TokenTest.KeySource(3, KEY.getPublic());
        KeyPair other = TokenTest.dsaKeyPair();

        // The version number matches, but the signature was made with another private key, so the
        // check fails as invalid rather than malformed.
        assertCode(TOKEN_SIGNATURE_INVALID, InvalidTokenSignatureException.class,
                () -> TokenVerification.verifySignature(sign(3, DATA, other.getPrivate()), keys));
        // An older version than the kept key is not reloaded.
        assertCode(TOKEN_SIGNATURE_INVALID, InvalidTokenSignatureException.class,
                () -> TokenVerification.verifySignature(sign(2, DATA, KEY.getPrivate()), keys));
        // One load in total: the version 2 token is rejected without triggering another fetch.
        assertEquals(1, keys.loads);
        // A three-byte signature is rejected as malformed rather than invalid.
        assertCode(TOKEN_SIGNATURE_MALFORMED, InvalidTokenSignatureException.class,
                () -> TokenVerification.verifySignature(new AccessToken(3, DATA, new byte[]{1, 2, 3}), keys));
    }

    @Test
    void newerKeyVersionReloadsKeyOnce() throws Exception {
        KeyPair next = TokenTest.dsaKeyPair();
        // The source serves the version 3 key first and the version 4 key when reloaded.
        TokenTest.KeySource keys = new TokenTest.KeySource(3, KEY.getPublic(), 4, next.getPublic());

        TokenVerification.verifySignature(sign(3, DATA, KEY.getPrivate()), keys);
        TokenVerification.verifySignature(sign(4, DATA, next.getPrivate()), keys);
        TokenVerification.verifySignature(sign(4, DATA, next.getPrivate()), keys);
        // The first version 4 token causes the single reload and the second reuses that key, so
        // three verifications give two loads.
        assertEquals(2, keys.loads);

        // Each text breaks a different part of the expected version-dot-key form: no separator, a
        // non-numeric version, and a numeric version with an unusable key part.
        assertThrows(KeyLoadException.class, () -> KeyAndVersion.parse("no-version"));
        assertThrows(KeyLoadException.class, () -> KeyAndVersion.parse("x.AAAA"));
        assertThrows(KeyLoadException.class, () -> KeyAndVersion.parse("1.AAAA"));
    }

    @Test
    void expiredTokenAndForeignScopeAreRejected() throws Exception {
        // The grant ended one second ago, so the expiry check fails at once.
        Date past = new Date(System.currentTimeMillis() - 1000);
        AccessToken expired = sign(3, new AccessTokenData(past, "svc", "user", "svc"), KEY.getPrivate());

        TokenExpiredException e = assertThrows(TokenExpiredException.class, () -> TokenVerification.verifyExpiration(expired));
        assertEquals(past, e.getGrantedTill());
        // TokenLoader.TokenData reaches the same expired verdict from the encoded text alone.
        assertTrue(new TokenLoader.TokenData(expired.encode(), null).isExpired());

        InvalidTokenException scope = assertThrows(InvalidTokenScopeException.class,
                () -> TokenVerification.verifyScope(sign(3, DATA, KEY.getPrivate()), "other"));
        // The message lists the granted scope and names the requested one.
        assertEquals("Token is granted for [svc, hub] and can't be used for other", scope.getMessage());
    }

    @Test
    void malformedHeadersAndTokensNameTheBrokenPart() {
        // Token text has the form version.data.signature, so a single part after "Bearer " is
        // malformed as a whole.
        assertCode(TOKEN_MALFORMED, InvalidTokenDataException.class, () -> AccessToken.decodeHeader("Bearer abc"));
        assertCode(TOKEN_VERSION_MALFORMED, InvalidTokenDataException.class, () -> AccessToken.decode("x.YQ.YQ"));
        // The data part needs four dot-separated fields, and three give TOKEN_DATA_MALFORMED. A
        // non-numeric first field is reported as a bad expiration instead.
        assertCode(TOKEN_DATA_MALFORMED, InvalidTokenDataException.class, () -> AccessToken.decode("1." + b64("1.c.u") + ".YQ"));
        assertCode(TOKEN_EXPIRATION_MALFORMED, InvalidTokenDataException.class, () -> AccessToken.decode("1." + b64("soon.c.u.s") + ".YQ"));
        // The double space leaves an empty scope entry, which raises the scope exception class
        // rather than the data one.
        assertCode(TOKEN_SCOPE_MALFORMED, InvalidTokenScopeException.class, () -> AccessToken.decode("1." + b64("1.c.u.a  b") + ".YQ"));
        // "!!" is not base64, so the signature part fails to decode.
        assertCode(TOKEN_SIGNATURE_MALFORMED, InvalidTokenSignatureException.class, () -> AccessToken.decode("1." + b64("1.c.u.s") + ".!!"));
        // The wrong scheme for the decoder gives BEARER_EXPECTED here and BASIC_EXPECTED in the
        // Basic case below.
        assertCode(BEARER_EXPECTED, InvalidAuthorizationHeaderException.class, () -> AccessToken.decodeHeader("Basic QWxh"));

        assertCode(BASIC_EXPECTED, InvalidAuthorizationHeaderException.class, () -> BasicAuthToken.decodeHeader("Bearer abc"));
        // The decoded text "john" has no separator, so it splits into a single part and the
        // message reports that count.
        InvalidTokenException basic = assertThrows(InvalidTokenDataException.class,
                () -> BasicAuthToken.decodeHeader("Basic " + Base64.getEncoder().encodeToString("john".getBytes(StandardCharsets.UTF_8))));
        assertEquals(BASIC_TOKEN_MALFORMED, basic.getCode());
        assertEquals("Unable to decode basic token. Number of decoded parts: 1", basic.getMessage());

        // A permanent token follows "perm:" with three dot-separated parts. One part fails as a
        // whole, while a bad first or second part names the username or the name.
        assertCode(PERMANENT_TOKEN_MALFORMED, InvalidTokenDataException.class, () -> PermanentToken.decodeHeader("Bearer perm:abc"));
        assertCode(PERMANENT_TOKEN_USERNAME_MALFORMED, InvalidTokenDataException.class, () -> PermanentToken.decodeHeader("Bearer perm:!!.bmFtZQ.s"));
        assertCode(PERMANENT_TOKEN_NAME_MALFORMED, InvalidTokenDataException.class, () -> PermanentToken.decodeHeader("Bearer perm:am9obg.!!.s"));
    }
}
