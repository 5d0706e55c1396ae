package com.intellij.hub.auth.oauth2.provider.source;

/**
 * The key endpoint answered with a status other than 200.
 */
public class UnexpectedKeyResponseCodeException extends KeyLoadException {
    public UnexpectedKeyResponseCodeException(int code) {
        super("Unexpected response code " + code + " while loading the public key");
    }
}
