package com.intellij.hub.auth.oauth2.error;

import java.net.URI;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * An OAuth error code: the ASCII error string sent to the client, the HTTP status and a default
 * description.
 */
public interface OAuthErrorCode {
    @NotNull
    String getASCIICode();

    int getStatusCode();

    @NotNull
    String getDescription();

    @NotNull
    default com.intellij.hub.core.Error createError(@Nullable String description) {
        return createError(description, null, null);
    }

    @NotNull
    default com.intellij.hub.core.Error createError(@Nullable String description, @Nullable URI uri) {
        return createError(description, null, uri);
    }

    /**
     * A null description gives the code's own description as the error message.
     */
    @NotNull
    default com.intellij.hub.core.Error createError(@Nullable String description, @Nullable String devDescription, @Nullable URI uri) {
        return new OAuthError(getASCIICode(), getStatusCode(), description != null ? description : getDescription(), devDescription, uri);
    }
}
