package com.intellij.hub.auth;

/**
 * Base for OAuth failures that carry an error object for the client. Unchecked, so token decoding
 * and verification can throw it without a throws clause.
 */
public abstract class OAuthException extends RuntimeException {
    protected OAuthException(String description) {
        super(description);
    }

    protected OAuthException(String description, Throwable cause) {
        super(description, cause);
    }

    public abstract com.intellij.hub.core.Error getOAuthError();
}
