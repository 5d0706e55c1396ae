/*
 * Base for OAuth validation failures that hold a prepared error object. The protected constructor
 * has the error code build that object from the description and a documentation URI. The URI comes
 * from the doc prefix and the code's ASCII code, and the exception message is the error's string
 * form.
 */
package com.intellij.hub.auth;

import com.intellij.hub.auth.oauth2.error.OAuthErrorCode;
import com.intellij.hub.core.URIHelper;

import java.net.URI;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class OAuthValidationException extends Exception {
    @NotNull
    private final com.intellij.hub.core.Error error;

    private OAuthValidationException(@NotNull com.intellij.hub.core.Error error) {
        super(error.toString());
        this.error = error;
    }

    protected OAuthValidationException(
            @NotNull OAuthErrorCode code,
            @Nullable String description,
            @NotNull String docPrefix
    ) {
        // URI.create throws IllegalArgumentException if the helper returns a string that is not a
        // valid URI.
        this(code.createError(
                description, URI.create(URIHelper.getHubDocsOAuthErrorURI(docPrefix, code.getASCIICode()))
        ));
    }

    public final com.intellij.hub.core.Error getError() {
        return error;
    }
}
