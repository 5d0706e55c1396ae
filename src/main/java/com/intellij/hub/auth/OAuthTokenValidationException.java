/*
 * Builds validation failures for the token-endpoint stage of OAuth, each pairing an
 * OAuthTokenErrorCode with a description and the token doc prefix. As in the authorization-request
 * variant, the constructors are private and the static factories pick the code. Most cases fall
 * under INVALID_GRANT, INVALID_CLIENT or INVALID_SCOPE and differ only by message.
 */
package com.intellij.hub.auth;

import com.intellij.hub.auth.oauth2.error.OAuthTokenErrorCode;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import static com.intellij.hub.auth.oauth2.error.OAuthTokenErrorCode.*;

public class OAuthTokenValidationException extends OAuthValidationException {
    /**
     * Selects the token-endpoint section of the documentation URI that the base class builds.
     */
    private static final String DOC_PREFIX = "token";

    private OAuthTokenValidationException(@NotNull OAuthTokenErrorCode code) {
        this(code, null);
    }

    private OAuthTokenValidationException(@NotNull OAuthTokenErrorCode code, @Nullable String description) {
        super(code, description, DOC_PREFIX);
    }

    public static OAuthValidationException missingParameter(String parameterName) {
        return new OAuthTokenValidationException(INVALID_REQUEST, "Parameter '" + parameterName + "' is required");
    }

    /**
     * Returns the concrete type; unknownScope, userEmailIsNotVerified and bannedUser's siblings
     * return the base type unless declared otherwise.
     */
    public static OAuthTokenValidationException invalidScope(String message) {
        return new OAuthTokenValidationException(INVALID_SCOPE, message);
    }

    public static OAuthTokenValidationException unknownScope(String[] scope) {
        return invalidScope("Scope " + Arrays.toString(scope) + " doesn't match any Service");
    }

    /**
     * Unlike the authorization-request version, a missing license is reported as INVALID_SCOPE
     * here.
     */
    public static OAuthValidationException userHasNoLicense(String clientServiceName) {
        return new OAuthTokenValidationException(INVALID_SCOPE, "Logged in user has no license for the service '" + clientServiceName + "'");
    }

    public static OAuthValidationException missingAuthHeader() {
        return new OAuthTokenValidationException(INVALID_CLIENT, "Authorization header was not passed");
    }

    /**
     * Passes a null description, as bannedUser also does.
     */
    public static OAuthValidationException invalidGrant() {
        return new OAuthTokenValidationException(UNSUPPORTED_GRANT_TYPE);
    }

    /**
     * INVALID_GRANT covers each rejected grant or credential that follows: service secret,
     * authorization code, refresh token, scope, owner credentials and unverified email.
     */
    public static OAuthValidationException invalidServiceSecret() {
        return new OAuthTokenValidationException(INVALID_GRANT, "Invalid service secret");
    }

    public static OAuthValidationException unknownAuthCode() {
        return new OAuthTokenValidationException(INVALID_GRANT, "Unknown authorization code");
    }

    public static OAuthValidationException invalidAuthCode() {
        return new OAuthTokenValidationException(INVALID_GRANT, "Invalid authorization code");
    }

    public static OAuthValidationException wrongClient() {
        return new OAuthTokenValidationException(INVALID_GRANT, "Refresh token is issued to another client");
    }

    public static OAuthValidationException unknownRefreshToken() {
        return new OAuthTokenValidationException(INVALID_GRANT, "Unknown refresh token");
    }

    public static OAuthValidationException inaccessibleScope() {
        return new OAuthTokenValidationException(INVALID_GRANT, "Requested scope does not match allowed by access token");
    }

    public static OAuthValidationException invalidCredentials() {
        return new OAuthTokenValidationException(INVALID_GRANT, "Invalid resource owner credentials");
    }

    @NotNull
    public static OAuthTokenValidationException userEmailIsNotVerified() {
        return new OAuthTokenValidationException(INVALID_GRANT, "Email of authenticated user is not verified");
    }

    public static OAuthValidationException untrustedService() {
        return new OAuthTokenValidationException(UNAUTHORIZED_CLIENT, "Service is not verified");
    }

    /**
     * The constructors take no cause, so it is attached afterwards with initCause; this works
     * because the base constructor sets only a message, which leaves the cause unset.
     */
    public static OAuthValidationException invalidAuthHeader(Throwable cause) {
        OAuthTokenValidationException e = new OAuthTokenValidationException(INVALID_CLIENT, "Invalid authorization header");
        e.initCause(cause);
        return e;
    }

    public static OAuthValidationException unknownService(String clientServiceId) {
        return new OAuthTokenValidationException(INVALID_CLIENT, "Service with id \"" + clientServiceId + "\" was not found");
    }

    /**
     * Uses BANNED_USER with no description.
     */
    @NotNull
    public static OAuthValidationException bannedUser() {
        return new OAuthTokenValidationException(BANNED_USER);
    }
}
