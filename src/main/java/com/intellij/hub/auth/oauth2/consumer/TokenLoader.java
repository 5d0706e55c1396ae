package com.intellij.hub.auth.oauth2.consumer;

import com.intellij.hub.auth.basic.BasicAuthToken;
import com.intellij.hub.auth.oauth2.token.AccessToken;

import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Loads tokens from the token endpoint.
 */
public interface TokenLoader {
    @NotNull
    TokenData loadAccessToken(@NotNull BasicAuthToken clientCredentials) throws OAuth2TokenLoadException;

    /**
     * A token endpoint answer: the access token as received, decoded, and the optional refresh
     * token.
     */
    class TokenData {
        private final String rawAccessToken;
        private final AccessToken accessToken;
        private final String refreshToken;

        /**
         * Decodes the access token, so a malformed one throws InvalidTokenException here.
         */
        public TokenData(@NotNull String rawAccessToken, @Nullable String refreshToken) {
            this.rawAccessToken = rawAccessToken;
            this.accessToken = AccessToken.decode(rawAccessToken);
            this.refreshToken = refreshToken;
        }

        @NotNull
        public String getRawAccessToken() {
            return rawAccessToken;
        }

        @NotNull
        public AccessToken getAccessToken() {
            return accessToken;
        }

        @Nullable
        public String getRefreshToken() {
            return refreshToken;
        }

        /**
         * Expiry comes from the expiration inside the token data; a token is expired from that
         * moment on.
         */
        public boolean isExpired() {
            return !accessToken.getData().getExpiration().after(new Date());
        }
    }
}
