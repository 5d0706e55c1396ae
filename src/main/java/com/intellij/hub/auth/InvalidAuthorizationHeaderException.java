package com.intellij.hub.auth;

import com.intellij.hub.auth.oauth2.error.VerifyTokenErrorCode;

/**
 * The Authorization header has an unknown or unexpected scheme.
 */
public class InvalidAuthorizationHeaderException extends InvalidTokenException {
    InvalidAuthorizationHeaderException(VerifyTokenErrorCode code) {
        super(code);
    }
}
