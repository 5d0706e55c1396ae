package com.intellij.hub.auth;

import com.intellij.hub.auth.oauth2.error.VerifyTokenErrorCode;

/**
 * The token, its data or one of its parts could not be decoded.
 */
public class InvalidTokenDataException extends InvalidTokenException {
    InvalidTokenDataException(VerifyTokenErrorCode code) {
        super(code);
    }

    InvalidTokenDataException(VerifyTokenErrorCode code, String description) {
        super(code, description);
    }

    InvalidTokenDataException(VerifyTokenErrorCode code, Throwable cause) {
        super(code, cause);
    }
}
