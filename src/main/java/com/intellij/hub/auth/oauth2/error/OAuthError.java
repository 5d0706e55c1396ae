/*
 * An immutable error value built by OAuthErrorCode.createError, which fills the error string and
 * status from the code and falls back to the code's description for the message; it is
 * package-private, so only that path creates it.
 */
package com.intellij.hub.auth.oauth2.error;

import java.net.URI;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The error object made by {@link OAuthErrorCode#createError}.
 */
class OAuthError implements com.intellij.hub.core.Error {
    private final String error;
    private final int statusCode;
    private final String message;
    private final String developerMessage;
    private final URI uri;

    OAuthError(@NotNull String error, int statusCode, @NotNull String message, @Nullable String developerMessage, @Nullable URI uri) {
        this.error = error;
        this.statusCode = statusCode;
        this.message = message;
        this.developerMessage = developerMessage;
        this.uri = uri;
    }

    @NotNull
    @Override
    public String getError() {
        return error;
    }

    @Override
    public int getStatusCode() {
        return statusCode;
    }

    @NotNull
    @Override
    public String getMessage() {
        return message;
    }

    @Nullable
    @Override
    public String getDeveloperMessage() {
        return developerMessage;
    }

    @Nullable
    @Override
    public URI getURI() {
        return uri;
    }

    @Nullable
    @Override
    public String getField() {
        // No field is recorded for these errors, so this is null for every instance.
        return null;
    }

    @Override
    public String toString() {
        // For example, INVALID_CLIENT with no description prints "invalid_client: Client
        // authentication failed".
        return error + ": " + message;
    }
}
