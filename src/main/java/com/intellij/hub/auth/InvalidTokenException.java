/*
 * Defines the abstract base for access-token verification failures, each tied to a
 * VerifyTokenErrorCode, and static factories that choose the code, the message and the concrete
 * subtype for each failure case. The returned subtypes group failures by kind: token data,
 * signature, scope, client, user, permanent token, expiry and authorization header. getOAuthError
 * later combines the stored code and description with any cause message and hands them to the
 * code's createError.
 */
package com.intellij.hub.auth;

import com.intellij.hub.auth.oauth2.error.VerifyTokenErrorCode;

import java.util.Arrays;
import java.util.Date;

import org.jetbrains.annotations.NotNull;

import static com.intellij.hub.auth.oauth2.error.VerifyTokenErrorCode.*;

public abstract class InvalidTokenException extends OAuthException {
    private final VerifyTokenErrorCode code;
    /**
     * Kept apart from the exception message so getOAuthError can reuse it; it is null only if a
     * caller passes null to a two- or four-argument constructor, and getOAuthError then falls back
     * to the code's own description.
     */
    private final String description;

    /**
     * Uses the code's built-in description as both the exception message and the stored
     * description.
     */
    protected InvalidTokenException(VerifyTokenErrorCode code) {
        this(code, code.getDescription());
    }

    protected InvalidTokenException(VerifyTokenErrorCode code, String description) {
        super(description);
        this.code = code;
        this.description = description;
    }

    /**
     * Same default description as the one-argument form, but keeps the cause so its message can
     * reach the developer description.
     */
    protected InvalidTokenException(VerifyTokenErrorCode code, Throwable cause) {
        this(code, code.getDescription(), cause);
    }

    protected InvalidTokenException(VerifyTokenErrorCode code, String description, Throwable cause) {
        super(description, cause);
        this.code = code;
        this.description = description;
    }

    public VerifyTokenErrorCode getCode() {
        return code;
    }

    @Override
    public com.intellij.hub.core.Error getOAuthError() {
        String description = this.description != null ? this.description : code.getDescription();
        // The developer description starts as the user-facing one and gains the cause message:
        // description "D" with a cause whose message is "M" gives "D: M", while with no cause both
        // stay "D".
        String devDescription = description;
        Throwable cause = getCause();
        if (cause != null && cause != this) {
            devDescription += ": " + cause.getMessage();
        }
        return code.createError(description, devDescription, null);
    }

    /**
     * Embeds the count of decoded parts, so 1 gives "Unable to decode basic token. Number of
     * decoded parts: 1".
     */
    public static InvalidTokenException malformedBasicToken(int decodedParts) {
        return new InvalidTokenDataException(BASIC_TOKEN_MALFORMED,
                "Unable to decode basic token. Number of decoded parts: " + decodedParts);
    }

    public static InvalidTokenException malformedOAuthToken() {
        return new InvalidTokenDataException(TOKEN_MALFORMED);
    }

    /**
     * Keeps the parse failure as the cause, so its message is appended to the developer
     * description.
     */
    public static InvalidTokenException malformedTokenVersion(NumberFormatException e) {
        return new InvalidTokenDataException(TOKEN_VERSION_MALFORMED, e);
    }

    /**
     * Both overloads share TOKEN_SIGNATURE_MALFORMED; the second also keeps the underlying
     * exception as the cause.
     */
    public static InvalidTokenException malformedTokenSignature() {
        return new InvalidTokenSignatureException(TOKEN_SIGNATURE_MALFORMED);
    }

    public static InvalidTokenException malformedTokenSignature(Exception e) {
        return new InvalidTokenSignatureException(TOKEN_SIGNATURE_MALFORMED, e);
    }

    public static InvalidTokenException invalidTokenSignature() {
        return new InvalidTokenSignatureException(TOKEN_SIGNATURE_INVALID);
    }

    public static InvalidTokenException malformedTokenData() {
        return new InvalidTokenDataException(TOKEN_DATA_MALFORMED);
    }

    public static InvalidTokenException malformedTokenExpiration(NumberFormatException e) {
        return new InvalidTokenDataException(TOKEN_EXPIRATION_MALFORMED, e);
    }

    /**
     * Lists the allowed scopes with Arrays.toString, so {"a","b"} with required "c" gives "Token
     * is granted for [a, b] and can't be used for c"; a null array prints as null.
     */
    public static InvalidTokenException invalidTokenScope(String requiredScope, String[] allowedScopes) {
        return new InvalidTokenScopeException(TOKEN_SCOPE_INVALID,
                "Token is granted for " + Arrays.toString(allowedScopes) + " and can't be used for " + requiredScope);
    }

    public static InvalidTokenException malformedTokenScope() {
        return new InvalidTokenScopeException(TOKEN_SCOPE_MALFORMED);
    }

    /**
     * The client id goes into the message and is also passed to the exception itself.
     */
    public static InvalidTokenException unknownClient(String id) {
        return new UnknownTokenClientException(TOKEN_CLIENT_INVALID, "Client " + id + " is unknown", id);
    }

    /**
     * The id is bracketed in the message, so "42" gives "User [42] who owned the access token was
     * deleted".
     */
    @NotNull
    public static InvalidTokenException userWasDeleted(@NotNull String userID) {
        return new InvalidTokenUserException(TOKEN_USER_DELETED, "User [" + userID + "] who owned the access token was deleted");
    }

    /**
     * Email verification, agreement acceptance and the three permanent-token checks that follow
     * use InvalidPermanentTokenException, while malformed permanent tokens use
     * InvalidTokenDataException.
     */
    public static InvalidTokenException notVerifiedEmail() {
        return new InvalidPermanentTokenException(TOKEN_OWNER_EMAIL_IS_NOT_VERIFIED);
    }

    public static InvalidTokenException notAcceptedEndUserAgreement() {
        return new InvalidPermanentTokenException(TOKEN_OWNER_HAS_NOT_ACCEPTED_EUA);
    }

    public static InvalidTokenException invalidPermanentToken() {
        return new InvalidPermanentTokenException(PERMANENT_TOKEN_INVALID);
    }

    /**
     * The second argument is the user the token is granted to and the first is the one it was used
     * for, so ("bob", "alice") gives "Token is granted to alice but used for bob".
     */
    @NotNull
    public static InvalidTokenException invalidPermanentTokenUsername(@NotNull String tokenUsername, @NotNull String actualUsername) {
        return new InvalidPermanentTokenException(PERMANENT_TOKEN_USERNAME_INVALID,
                "Token is granted to " + actualUsername + " but used for " + tokenUsername);
    }

    /**
     * The second argument is the token's real name, so ("x", "y") gives "Token name is y but it is
     * used with a name x".
     */
    @NotNull
    public static InvalidTokenException invalidPermanentTokenName(@NotNull String tokenName, @NotNull String actualName) {
        return new InvalidPermanentTokenException(PERMANENT_TOKEN_NAME_INVALID,
                "Token name is " + actualName + " but it is used with a name " + tokenName);
    }

    @NotNull
    public static InvalidTokenException malformedPermanentToken() {
        return new InvalidTokenDataException(PERMANENT_TOKEN_MALFORMED);
    }

    @NotNull
    public static InvalidTokenException malformedPermanentTokenUsername(@NotNull Exception cause) {
        return new InvalidTokenDataException(PERMANENT_TOKEN_USERNAME_MALFORMED, cause);
    }

    @NotNull
    public static InvalidTokenException malformedPermanentTokenName(@NotNull Exception cause) {
        return new InvalidTokenDataException(PERMANENT_TOKEN_NAME_MALFORMED, cause);
    }

    /**
     * Both dates are printed with Date.toString and are also stored on the exception.
     */
    public static InvalidTokenException expired(Date checkedAt, Date grantedTill) {
        return new TokenExpiredException(
                TOKEN_EXPIRED,
                "Token has expired. It was granted till " + grantedTill + " and was checked at " + checkedAt,
                checkedAt,
                grantedTill);
    }

    /**
     * The four header factories differ only in their code and take the code's description as the
     * message.
     */
    public static InvalidTokenException invalidAuthHeaderType() {
        return new InvalidAuthorizationHeaderException(AUTH_HEADER_TYPE_UNKNOWN);
    }

    public static InvalidTokenException bearerAuthHeaderTypeExpected() {
        return new InvalidAuthorizationHeaderException(BEARER_EXPECTED);
    }

    public static InvalidTokenException basicAuthHeaderTypeExpected() {
        return new InvalidAuthorizationHeaderException(BASIC_EXPECTED);
    }

    public static InvalidTokenException basicAuthDisabled() {
        return new InvalidAuthorizationHeaderException(BASIC_DISABLED);
    }
}
