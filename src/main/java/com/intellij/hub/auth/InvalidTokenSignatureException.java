package com.intellij.hub.auth;

import com.intellij.hub.auth.oauth2.error.VerifyTokenErrorCode;

/**
 * The token signature is malformed or does not match the token data.
 */
public class InvalidTokenSignatureException extends InvalidTokenException {
    InvalidTokenSignatureException(VerifyTokenErrorCode code) {
        super(code);
    }

    InvalidTokenSignatureException(VerifyTokenErrorCode code, Exception cause) {
        super(code, cause);
    }
}
