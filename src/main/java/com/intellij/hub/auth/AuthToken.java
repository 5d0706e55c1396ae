package com.intellij.hub.auth;

import org.jetbrains.annotations.NotNull;

/**
 * A credential that travels in the Authorization header as "scheme encoded-token".
 */
public interface AuthToken {
    /**
     * Authorization scheme, for example "Bearer" or "Basic".
     */
    @NotNull
    String getScheme();

    /**
     * The credential text that follows the scheme in the header.
     */
    @NotNull
    String encode();
}
