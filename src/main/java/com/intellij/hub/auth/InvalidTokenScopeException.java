package com.intellij.hub.auth;

import com.intellij.hub.auth.oauth2.error.VerifyTokenErrorCode;

/**
 * The token scope is malformed or does not include the required scope.
 */
public class InvalidTokenScopeException extends InvalidTokenException {
    InvalidTokenScopeException(VerifyTokenErrorCode code) {
        super(code);
    }

    InvalidTokenScopeException(VerifyTokenErrorCode code, String description) {
        super(code, description);
    }
}
