package com.intellij.hub.auth;

import com.intellij.hub.auth.oauth2.error.VerifyTokenErrorCode;

/**
 * The token was issued to a client that is not known. The client id is part of the description.
 */
public class UnknownTokenClientException extends InvalidTokenException {
    UnknownTokenClientException(VerifyTokenErrorCode code, String description, String clientId) {
        super(code, description);
    }
}
