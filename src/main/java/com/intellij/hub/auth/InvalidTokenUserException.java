package com.intellij.hub.auth;

import com.intellij.hub.auth.oauth2.error.VerifyTokenErrorCode;

/**
 * The user the token was issued to can no longer use it.
 */
public class InvalidTokenUserException extends InvalidTokenException {
    InvalidTokenUserException(VerifyTokenErrorCode code, String description) {
        super(code, description);
    }
}
