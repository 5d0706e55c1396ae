package com.intellij.hub.auth.oauth2.provider.source;

/**
 * The public key used to verify token signatures could not be loaded.
 */
public class KeyLoadException extends Exception {
    public KeyLoadException(String message) {
        super(message);
    }

    public KeyLoadException(Throwable cause) {
        super(cause);
    }
}
