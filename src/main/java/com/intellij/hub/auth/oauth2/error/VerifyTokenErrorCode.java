/*
 * Lists the reasons a presented token is rejected: malformed Basic, access or permanent tokens,
 * bad signatures, scopes, expiry, unusable owners and wrong or disabled header schemes. The
 * InvalidTokenException subclasses take one of these codes, and once one is turned into an error
 * object, its description is what tells it apart from the others.
 */
package com.intellij.hub.auth.oauth2.error;

import org.jetbrains.annotations.NotNull;

/**
 * Failures of token verification on a resource server. All of them are reported as the RFC 6750
 * "invalid_token" error with status 401 and differ by description.
 */
public enum VerifyTokenErrorCode implements OAuthErrorCode {
    /**
     * The text of each constant becomes the error message when createError gets no other
     * description.
     */
    BASIC_TOKEN_MALFORMED("Basic token is malformed"),
    TOKEN_MALFORMED("Access token is malformed"),
    TOKEN_VERSION_MALFORMED("Access token version is malformed"),
    TOKEN_SIGNATURE_MALFORMED("Access token signature is malformed"),
    TOKEN_SIGNATURE_INVALID("Access token signature is invalid"),
    TOKEN_DATA_MALFORMED("Access token data is malformed"),
    TOKEN_EXPIRATION_MALFORMED("Access token expiration is malformed"),
    TOKEN_SCOPE_INVALID("Access token scope is invalid"),
    TOKEN_SCOPE_MALFORMED("Access token scope is malformed"),
    TOKEN_CLIENT_INVALID("Access token client is unknown"),
    TOKEN_USER_DELETED("Access token owner was deleted"),
    TOKEN_OWNER_EMAIL_IS_NOT_VERIFIED("Email of the token owner is not verified"),
    TOKEN_OWNER_HAS_NOT_ACCEPTED_EUA("Token owner has not accepted the end user agreement"),
    PERMANENT_TOKEN_INVALID("Permanent token is invalid"),
    PERMANENT_TOKEN_USERNAME_INVALID("Permanent token is used for another user"),
    PERMANENT_TOKEN_NAME_INVALID("Permanent token is used with another name"),
    PERMANENT_TOKEN_MALFORMED("Permanent token is malformed"),
    PERMANENT_TOKEN_USERNAME_MALFORMED("Permanent token username is malformed"),
    PERMANENT_TOKEN_NAME_MALFORMED("Permanent token name is malformed"),
    TOKEN_EXPIRED("Access token has expired"),
    AUTH_HEADER_TYPE_UNKNOWN("Authorization header type is unknown"),
    BEARER_EXPECTED("Bearer authorization header is expected"),
    BASIC_EXPECTED("Basic authorization header is expected"),
    BASIC_DISABLED("Basic authorization is disabled");

    private final String description;

    VerifyTokenErrorCode(String description) {
        this.description = description;
    }

    @NotNull
    @Override
    public String getASCIICode() {
        // The same string is returned for every constant, so the enum name itself never reaches an
        // error object built by createError; only the description does.
        return "invalid_token";
    }

    @Override
    public int getStatusCode() {
        // 401 for all constants, matching the RFC 6750 status for invalid_token.
        return 401;
    }

    @NotNull
    @Override
    public String getDescription() {
        return description;
    }
}
