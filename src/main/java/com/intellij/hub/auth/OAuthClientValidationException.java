/*
 * Builds validation failures for the authorization-request stage of OAuth, each pairing an
 * OAuthAuthErrorCode with a readable description. The constructors are private, so instances come
 * only from the static factories. Each factory passes the fixed doc prefix to
 * OAuthValidationException, which turns the code, description and prefix into an error that
 * carries a documentation URI. Several factories share one code and differ only in their message,
 * such as the five ACCESS_DENIED cases.
 */
package com.intellij.hub.auth;

import com.intellij.hub.auth.oauth2.error.OAuthAuthErrorCode;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import static com.intellij.hub.auth.oauth2.error.OAuthAuthErrorCode.*;

public class OAuthClientValidationException extends OAuthValidationException {
    /**
     * Selects the authorization section of the documentation URI that the base class builds.
     */
    private static final String DOC_PREFIX = "auth";

    /**
     * Leaves the description null.
     */
    private OAuthClientValidationException(@NotNull OAuthAuthErrorCode code) {
        this(code, null);
    }

    private OAuthClientValidationException(@NotNull OAuthAuthErrorCode code, @Nullable String message) {
        super(code, message, DOC_PREFIX);
    }

    /**
     * The parameter name is quoted, so "client_id" gives "Parameter 'client_id' is required".
     */
    public static OAuthValidationException missingParameter(String parameterName) {
        return new OAuthClientValidationException(INVALID_REQUEST, "Parameter '" + parameterName + "' is required");
    }

    public static OAuthValidationException authRequestDeclined() {
        return new OAuthClientValidationException(ACCESS_DENIED, "User declined authorization request");
    }

    public static OAuthValidationException userBanned() {
        return new OAuthClientValidationException(ACCESS_DENIED, "Logged in user is banned");
    }

    public static OAuthValidationException userHasNoLicense(String clientServiceName) {
        return new OAuthClientValidationException(ACCESS_DENIED, "Logged in user has no license for the service '" + clientServiceName + "'");
    }

    public static OAuthValidationException userEmailIsNotVerified() {
        return new OAuthClientValidationException(ACCESS_DENIED, "Email of authenticated user is not verified");
    }

    public static OAuthValidationException userDistrusts() {
        return new OAuthClientValidationException(ACCESS_DENIED, "User doesn't trust application");
    }

    /**
     * Returns the concrete type, as do unknownScope, invalidCSRFCode and unknownService; the other
     * factories are typed as the base class.
     */
    public static OAuthClientValidationException invalidScope(String message) {
        return new OAuthClientValidationException(INVALID_SCOPE, message);
    }

    /**
     * Delegates to invalidScope so the code stays INVALID_SCOPE, and {"a","b"} gives "Scope [a, b]
     * doesn't match any Service".
     */
    public static OAuthClientValidationException unknownScope(String[] scope) {
        return invalidScope("Scope " + Arrays.toString(scope) + " doesn't match any Service");
    }

    /**
     * Reported with SERVER_ERROR rather than a request-level code.
     */
    public static OAuthClientValidationException invalidCSRFCode() {
        return new OAuthClientValidationException(SERVER_ERROR, "Invalid CSRF token recieved.");
    }

    public static OAuthValidationException cantGiveGuestOfflineAccess() {
        return new OAuthClientValidationException(INVALID_REQUEST, "Unable request offline access for Guest");
    }

    /**
     * Quotes the rejected value, so "token" gives "Value of authentication parameter response_type
     * 'token' is unsupported".
     */
    public static OAuthValidationException invalidResponseType(String responseType) {
        return new OAuthClientValidationException(
                UNSUPPORTED_RESPONSE_TYPE,
                "Value of authentication parameter response_type '" + responseType + "' is unsupported"
        );
    }

    public static OAuthValidationException invalidParameter(String parameterName) {
        return new OAuthClientValidationException(INVALID_REQUEST, "Parameter '" + parameterName + "' is invalid");
    }

    public static OAuthClientValidationException unknownService(String serviceId) {
        return new OAuthClientValidationException(INVALID_REQUEST, "Service with id \"" + serviceId + "\" was not found");
    }

    /**
     * Covers a service with no registered redirect URIs at all; the message names the service and
     * the requested URI and tells an administrator where to add it.
     */
    public static OAuthValidationException serviceHasNoRedirectURI(
            String clientServiceName,
            String requestedRedirectURI
    ) {
        return new OAuthClientValidationException(
                INVALID_REDIRECT_URI,
                "Unregistered Redirect URI. Client service '" + clientServiceName + "' is not authorized to " +
                        "request an authorization entity using this method because the service has no " +
                        "registered 'Redirect URIs'. " +
                        "If you have Hub administrator permissions and the URI " + requestedRedirectURI +
                        " does belong to '" + clientServiceName + "', please add this URI to the list of " +
                        "'Redirect URIs' in the service settings in Hub."
        );
    }

    /**
     * Shares INVALID_REDIRECT_URI with serviceHasNoRedirectURI but covers a requested URI that is
     * not registered, rather than a service with none registered.
     */
    public static OAuthValidationException unregisteredRedirectURI(
            String clientServiceName,
            String requestedRedirectURI
    ) {
        return new OAuthClientValidationException(
                INVALID_REDIRECT_URI,
                "Unregistered Redirect URI. Client service '" + clientServiceName + "' requests authorization " +
                        "entity for the URI which is not registered in Hub: " + requestedRedirectURI +
                        ". If you have Hub administrator permissions and the suspicious URI does belong to '" +
                        clientServiceName + "', please add this URI to the list of 'Redirect URIs' " +
                        "in the service settings in Hub"
        );
    }

    /**
     * This and the two factories after it each map to a code of their own.
     */
    public static OAuthValidationException loginRequired() {
        return new OAuthClientValidationException(LOGIN_REQUIRED, "The user is required to be logged in");
    }

    public static OAuthValidationException requestNotSupported() {
        return new OAuthClientValidationException(REQUEST_NOT_SUPPORTED, "The request parameter not supported");
    }

    public static OAuthValidationException requestURINotSupported() {
        return new OAuthClientValidationException(REQUEST_URI_NOT_SUPPORTED, "The request_uri parameter not supported");
    }
}
