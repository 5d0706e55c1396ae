/*
 * Lists the authorization endpoint errors, each pairing the error string with an HTTP status and a
 * default message; the createError defaults of OAuthErrorCode turn any constant into an error
 * object.
 */
package com.intellij.hub.auth.oauth2.error;

import org.jetbrains.annotations.NotNull;

/**
 * Errors of the authorization endpoint (RFC 6749 section 4.1.2.1 and OpenID Connect).
 */
public enum OAuthAuthErrorCode implements OAuthErrorCode {
    /**
     * Most constants answer 400; only LOGIN_REQUIRED uses 401, ACCESS_DENIED 403 and SERVER_ERROR
     * 500.
     */
    INVALID_REQUEST("invalid_request", 400, "The request is missing a required parameter or is otherwise malformed"),
    ACCESS_DENIED("access_denied", 403, "The resource owner or authorization server denied the request"),
    INVALID_SCOPE("invalid_scope", 400, "The requested scope is invalid, unknown, or malformed"),
    SERVER_ERROR("server_error", 500, "The authorization server encountered an unexpected condition"),
    UNSUPPORTED_RESPONSE_TYPE("unsupported_response_type", 400, "The authorization server does not support this response type"),
    INVALID_REDIRECT_URI("invalid_redirect_uri", 400, "The redirect URI is missing or not registered for the client"),
    LOGIN_REQUIRED("login_required", 401, "The user must log in"),
    REQUEST_NOT_SUPPORTED("request_not_supported", 400, "The request parameter is not supported"),
    REQUEST_URI_NOT_SUPPORTED("request_uri_not_supported", 400, "The request_uri parameter is not supported");

    private final String code;
    private final int statusCode;
    private final String description;

    OAuthAuthErrorCode(String code, int statusCode, String description) {
        this.code = code;
        this.statusCode = statusCode;
        this.description = description;
    }

    @NotNull
    @Override
    public String getASCIICode() {
        // This string becomes the error field of every object createError builds; INVALID_REQUEST
        // and INVALID_SCOPE share their strings with the token endpoint codes but are distinct
        // constants of another type.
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
