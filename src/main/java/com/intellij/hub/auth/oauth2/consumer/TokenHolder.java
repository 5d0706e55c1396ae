package com.intellij.hub.auth.oauth2.consumer;

import com.intellij.hub.auth.AuthToken;
import com.intellij.hub.auth.basic.BasicAuthToken;
import com.intellij.hub.auth.request.Header;

import org.jetbrains.annotations.NotNull;

/**
 * Holds a token for outgoing requests and gets a new one when needed.
 */
public interface TokenHolder<T extends AuthToken> {
    @NotNull
    T getToken() throws OAuth2TokenLoadException;

    /**
     * Exchanges a user's Basic credentials for a token.
     */
    @NotNull
    TokenLoader.TokenData getToken(@NotNull BasicAuthToken token) throws OAuth2TokenLoadException;

    /**
     * The Authorization header carrying the current token.
     */
    @NotNull
    Header getHeader() throws OAuth2TokenLoadException;
}
