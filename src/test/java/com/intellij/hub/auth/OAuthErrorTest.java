/*
 * Checks how authentication exceptions turn into OAuth Error values: the error code, HTTP status,
 * message, developer message and documentation URI. It also checks how the request parameter enums
 * parse text. Each test builds exceptions through their static factories and reads the Error they
 * expose, with no server involved.
 */
package com.intellij.hub.auth;

import com.intellij.hub.auth.request.AuthRequestParameter.AccessType;
import com.intellij.hub.auth.request.AuthRequestParameter.AuthMode;
import com.intellij.hub.auth.request.AuthRequestParameter.RequestCredentials;
import com.intellij.hub.core.Error;

import java.net.URI;
import java.util.Date;

import org.junit.jupiter.api.Test;

import static com.intellij.hub.auth.oauth2.error.VerifyTokenErrorCode.*;
import static org.junit.jupiter.api.Assertions.*;

class OAuthErrorTest {
    @Test
    void invalidTokenExceptionsGiveInvalidTokenErrors() {
        // The developer message appends the cause's message after ": ". The plain message holds
        // only the code's description.
        Error error = InvalidTokenException.malformedTokenVersion(new NumberFormatException("bad number")).getOAuthError();
        assertEquals("invalid_token", error.getError());
        assertEquals(401, error.getStatusCode());
        assertEquals(TOKEN_VERSION_MALFORMED.getDescription(), error.getMessage());
        assertEquals(TOKEN_VERSION_MALFORMED.getDescription() + ": bad number", error.getDeveloperMessage());
        // Errors built for invalid_token carry no documentation URI.
        assertNull(error.getURI());

        // A null description from a 401 body falls back to the code's text.
        assertEquals(PERMANENT_TOKEN_INVALID.getDescription(),
                new InvalidPermanentTokenException(PERMANENT_TOKEN_INVALID, null).getOAuthError().getMessage());

        // The check time, 2000 ms after the epoch, falls one second after the grant ended at 1000
        // ms. The message embeds both through Date.toString, so the expected text is built the
        // same way.
        Date checkedAt = new Date(2000);
        Date grantedTill = new Date(1000);
        // expired is declared to return the broader exception type, so the cast is needed to reach
        // getCheckedAt.
        TokenExpiredException expired = (TokenExpiredException) InvalidTokenException.expired(checkedAt, grantedTill);
        assertEquals(checkedAt, expired.getCheckedAt());
        assertEquals("Token has expired. It was granted till " + grantedTill + " and was checked at " + checkedAt,
                expired.getOAuthError().getMessage());
    }

    @Test
    void validationExceptionsCarryCodeDescriptionAndDocumentation() {
        OAuthValidationException secret = OAuthTokenValidationException.invalidServiceSecret();
        assertEquals("invalid_grant", secret.getError().getError());
        assertEquals(400, secret.getError().getStatusCode());
        // getMessage joins the error code and its description with ": ".
        assertEquals("invalid_grant: Invalid service secret", secret.getMessage());
        // The anchor is "token-" plus the error code for token validation errors. Client
        // validation errors use "auth-" instead, as the login case below shows.
        assertEquals(URI.create("https://docs.hub-server.local/oauth-errors.html#token-invalid_grant"), secret.getError().getURI());

        Error banned = OAuthTokenValidationException.bannedUser().getError();
        assertEquals("banned_user", banned.getError());
        // Only a non-empty text is required for a banned user, not any exact wording.
        assertFalse(banned.getMessage().isEmpty());

        Error client = OAuthTokenValidationException.missingAuthHeader().getError();
        // A missing authorization header maps to 401, unlike the 400 for an invalid service
        // secret.
        assertEquals(401, client.getStatusCode());

        Error login = OAuthClientValidationException.loginRequired().getError();
        assertEquals("login_required", login.getError());
        assertEquals("The user is required to be logged in", login.getMessage());
        assertEquals(URI.create("https://docs.hub-server.local/oauth-errors.html#auth-login_required"), login.getURI());
    }

    @Test
    void requestParameterValuesParseIgnoringCaseWithDefaults() {
        // null falls back to DEFAULT, and matching ignores case, so "silent_logout" gives
        // SILENT_LOGOUT.
        assertEquals(RequestCredentials.DEFAULT, RequestCredentials.fromString(null));
        assertEquals(RequestCredentials.SILENT_LOGOUT, RequestCredentials.fromString("silent_logout"));
        // An empty string also falls back to the default, which is ONLINE for access_type.
        assertEquals(AccessType.ONLINE, AccessType.fromString(""));
        assertEquals(AccessType.OFFLINE, AccessType.fromString("OFFLINE"));
        assertEquals(AuthMode.BYPASS_TO_LOGIN, AuthMode.fromString("bypass_to_login"));

        // An unknown value raises IllegalArgumentException whose message names both the value and
        // the parameter.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> AccessType.fromString("forever"));
        assertEquals("Value [forever] is not allowed in the access_type parameter", e.getMessage());
    }
}
