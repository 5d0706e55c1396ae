package com.intellij.hub.auth;

import com.intellij.hub.auth.oauth2.error.VerifyTokenErrorCode;

import org.jetbrains.annotations.Nullable;

/**
 * The permanent token is unknown, or its owner or name does not match.
 */
public class InvalidPermanentTokenException extends InvalidTokenException {
    InvalidPermanentTokenException(VerifyTokenErrorCode code) {
        super(code);
    }

    /**
     * A null description falls back to the code's text in getOAuthError.
     */
    public InvalidPermanentTokenException(VerifyTokenErrorCode code, @Nullable String description) {
        super(code, description);
    }
}
