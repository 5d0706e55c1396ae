package com.intellij.hub.auth.oauth2.consumer;

import com.intellij.hub.auth.OAuthException;

import org.jetbrains.annotations.NotNull;

/**
 * The token endpoint refused to issue a token; carries the error it answered with.
 */
public class OAuth2TokenLoadException extends OAuthException {
    private final com.intellij.hub.core.Error error;

    public OAuth2TokenLoadException(@NotNull com.intellij.hub.core.Error error) {
        super(error.getError() + ": " + error.getMessage());
        this.error = error;
    }

    @Override
    public com.intellij.hub.core.Error getOAuthError() {
        return error;
    }
}
