/*
 * Checks how a resource server handles tokens. One DSA key pair is generated when the class loads
 * and signs access token data. The signed token becomes an Authorization header, is decoded back,
 * and is checked for scope, expiration and signature against a KeySource that serves the matching
 * public key. The same header text, without its scheme, also feeds TokenLoader.TokenData. Other
 * tests cover the dot-separated text codec of AccessTokenData and the header forms of
 * BasicAuthToken and PermanentToken.
 */
package com.intellij.hub.auth;

import com.intellij.hub.auth.basic.BasicAuthToken;
import com.intellij.hub.auth.oauth2.consumer.TokenLoader;
import com.intellij.hub.auth.oauth2.provider.source.BaseDSAPublicKeySource;
import com.intellij.hub.auth.oauth2.provider.source.KeyAndVersion;
import com.intellij.hub.auth.oauth2.token.AccessToken;
import com.intellij.hub.auth.oauth2.token.AccessTokenData;
import com.intellij.hub.auth.oauth2.token.PermanentToken;
import com.intellij.hub.auth.request.Header;

import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Base64;
import java.util.Deque;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/**
 * Tokens as a resource server receives them: header text, decoding and verification.
 */
class TokenTest {
    /**
     * Shared by every test in the class; if generation fails, class initialization fails and so
     * does every test here.
     */
    static final KeyPair KEY = dsaKeyPair();

    static KeyPair dsaKeyPair() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("DSA");
            generator.initialize(2048);
            return generator.generateKeyPair();
        } catch (GeneralSecurityException e) {
            // Checked exceptions are wrapped so the method can serve as a static field
            // initializer.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Signs as the server does: SHA256withDSA over the bytes of the token data.
     */
    static AccessToken sign(int version, AccessTokenData data, PrivateKey key) throws GeneralSecurityException {
        Signature signature = Signature.getInstance("SHA256withDSA");
        signature.initSign(key);
        signature.update(data.getBytes());
        // The version is kept next to data and signature; the first test signs with version 3 and
        // pairs it with a KeySource that answers version 3 as well.
        return new AccessToken(version, data, signature.sign());
    }

    /**
     * Serves the given keys in turn as the key endpoint text "version.base64"; counts the loads.
     */
    static class KeySource extends BaseDSAPublicKeySource {
        /**
         * Queue of key endpoint answers; loadKey removes the head only while more than one
         * remains, so the last answer is repeated for every later load.
         */
        final Deque<String> answers = new ArrayDeque<>();
        /**
         * Incremented before parsing, so a load whose answer fails to parse still counts.
         */
        int loads;

        /**
         * Arguments alternate version and PublicKey: (3, key) yields the single answer "3."
         * followed by the Base64 of the key's encoded form; an odd count or a non-key in an odd
         * position throws.
         */
        KeySource(Object... versionsAndKeys) {
            for (int i = 0; i < versionsAndKeys.length; i += 2) {
                answers.add(versionsAndKeys[i] + "." + Base64.getEncoder().encodeToString(((PublicKey) versionsAndKeys[i + 1]).getEncoded()));
            }
        }

        @Override
        protected KeyAndVersion loadKey() throws com.intellij.hub.auth.oauth2.provider.source.KeyLoadException {
            loads++;
            // With an empty queue peek returns null, and that null goes straight to
            // KeyAndVersion.parse.
            return KeyAndVersion.parse(answers.size() > 1 ? answers.poll() : answers.peek());
        }
    }

    @Test
    void signedAccessTokenTravelsAsBearerHeaderAndVerifies() throws Exception {
        // Arguments are lifetime, client, user and then the scope entries, as the accessors below
        // confirm; with 3600 the token is still valid when the expiration checks run.
        AccessTokenData data = new AccessTokenData(3600, "svc-1", "user-1", "svc-1", "0-0-0-0-0");
        String header = Header.authorization(sign(3, data, KEY.getPrivate())).getValue();

        assertTrue(header.startsWith("Bearer 3."));
        assertTrue(AccessToken.isBearer(header));
        AccessToken token = AccessToken.decodeHeader(header);
        assertEquals(3, token.getVersion());
        assertEquals(data, token.getData());
        assertEquals("user-1", token.getData().getUser());
        assertArrayEquals(new String[]{"svc-1", "0-0-0-0-0"}, token.getData().getScope());

        // Each check returns normally on success, so the test passes only if none of them throws.
        TokenVerification.verifyScope(token, "0-0-0-0-0");
        TokenVerification.verifyExpiration(token);
        // The key source answers with version 3 and the public half of KEY, matching the version
        // and private key used to sign.
        TokenVerification.verifySignature(token, new KeySource(3, KEY.getPublic()));

        // TokenData is given the header value without the "Bearer " prefix, that is, the raw token
        // text starting "3.", plus a refresh token string.
        TokenLoader.TokenData loaded = new TokenLoader.TokenData(header.substring("Bearer ".length()), "refresh");
        assertFalse(loaded.isExpired());
        assertEquals(data, loaded.getAccessToken().getData());
    }

    @Test
    void tokenDataCodecKeepsNullUserAndScopeOrder() {
        // A null user is encoded as an empty field between two dots, and scope entries keep their
        // given order, separated by a space.
        AccessTokenData data = new AccessTokenData(60, "client", null, "b", "a");
        String encoded = data.encode();

        assertEquals(data.getExpiration().getTime() + ".client..b a", encoded);
        AccessTokenData decoded = AccessTokenData.decode(encoded);
        assertNull(decoded.getUser());
        assertEquals(Arrays.asList("b", "a"), Arrays.asList(decoded.getScope()));
        // Expiration survives the round trip to the millisecond, since the encoding holds
        // getTime().
        assertEquals(data.getExpiration(), decoded.getExpiration());
    }

    @Test
    void basicAndPermanentTokensRoundTripThroughHeaders() {
        // RFC 7617 example; the password may itself contain a colon.
        assertEquals("Basic QWxhZGRpbjpvcGVuIHNlc2FtZQ==", Header.authorization(new BasicAuthToken("Aladdin", "open sesame")).getValue());
        // "pa:ss" comes back whole, so decoding splits the credentials only at the first colon.
        BasicAuthToken basic = BasicAuthToken.decodeHeader(Header.authorization(new BasicAuthToken("john", "pa:ss")).getValue());
        assertEquals("john", basic.getUsername());
        assertEquals("pa:ss", basic.getPassword());
        // Basic scheme detection ignores case, and a Basic header is never taken as a Bearer one.
        assertTrue(BasicAuthToken.isBasic("basic QWxh"));
        assertFalse(AccessToken.isBearer("Basic QWxh"));

        // A permanent token also travels under the Bearer scheme but carries a "perm:" prefix,
        // which lets isPermanentTokenHeader tell it apart from a signed "version.data.signature"
        // token like the one checked next.
        String header = Header.authorization(new PermanentToken("john", "CI token", "s3cr.et")).getValue();
        assertTrue(header.startsWith("Bearer perm:"));
        assertTrue(PermanentToken.isPermanentTokenHeader(header));
        assertFalse(PermanentToken.isPermanentTokenHeader("Bearer 1.YQ.YQ"));
        PermanentToken permanent = PermanentToken.decodeHeader(header);
        // A dot inside the secret survives decoding, and encode reproduces the header text
        // exactly.
        assertEquals("s3cr.et", permanent.getSecret());
        assertEquals(header, "Bearer " + permanent.encode());
    }
}
