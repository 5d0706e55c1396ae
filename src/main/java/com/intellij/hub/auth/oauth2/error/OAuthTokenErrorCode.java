/*
 * Lists the token endpoint errors, each pairing the error string with an HTTP status and a default
 * message that createError copies into an error object.
 */
package com.intellij.hub.auth.oauth2.error;

import org.jetbrains.annotations.NotNull;

/**
 * Errors of the token endpoint (RFC 6749 section 5.2).
 */
public enum OAuthTokenErrorCode implements OAuthErrorCode {
    INVALID_REQUEST("invalid_request", 400, "The request is missing a required parameter or is otherwise malformed"),
    INVALID_SCOPE("invalid_scope", 400, "The requested scope is invalid, unknown, or malformed"),
    /**
     * INVALID_CLIENT is the only constant answering 401; every other one, BANNED_USER included,
     * answers 400.
     */
    INVALID_CLIENT("invalid_client", 401, "Client authentication failed"),
    UNSUPPORTED_GRANT_TYPE("unsupported_grant_type", 400, "The authorization grant type is not supported"),
    INVALID_GRANT("invalid_grant", 400, "The provided authorization grant is invalid, expired or revoked"),
    UNAUTHORIZED_CLIENT("unauthorized_client", 400, "The client is not authorized to use this grant type"),
    /**
     * BANNED_USER is an addition beyond the codes listed in RFC 6749 section 5.2.
     */
    BANNED_USER("banned_user", 400, "The user is banned");

    private final String code;
    private final int statusCode;
    private final String description;

    OAuthTokenErrorCode(String code, int statusCode, String description) {
        this.code = code;
        this.statusCode = statusCode;
        this.description = description;
    }

    @NotNull
    @Override
    public String getASCIICode() {
        // createError copies this as the error field, so renaming it changes the error string
        // every created error carries.
        return code;
    }

    @Override
    public int getStatusCode() {
        return statusCode;
    }

    @NotNull
    @Override
    public String getDescription() {
        return description;
    }
}
