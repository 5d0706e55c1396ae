/*
 * Holds Basic credentials and converts them to and from an Authorization header. encode joins the
 * name and password with a colon and Base64-encodes the UTF-8 bytes, while decodeHeader checks the
 * scheme, decodes the rest and splits it back into the two values.
 */
package com.intellij.hub.auth.basic;

import com.intellij.hub.auth.AuthToken;
import com.intellij.hub.auth.InvalidTokenException;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.jetbrains.annotations.NotNull;

/**
 * User name and password of the Basic scheme (RFC 7617).
 */
public class BasicAuthToken implements AuthToken {
    private static final String SCHEME = "Basic";
    private static final String SEPARATOR = ":";

    private final String username;
    private final String password;

    public BasicAuthToken(@NotNull String username, @NotNull String password) {
        this.username = username;
        this.password = password;
    }

    @NotNull
    public String getUsername() {
        return username;
    }

    @NotNull
    public String getPassword() {
        return password;
    }

    @NotNull
    @Override
    public String getScheme() {
        return SCHEME;
    }

    /**
     * Base64 of "username:password".
     */
    @NotNull
    @Override
    public String encode() {
        return Base64.getEncoder().encodeToString((username + SEPARATOR + password).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The scheme name is matched ignoring case.
     */
    public static boolean isBasic(@NotNull String header) {
        // Compares the first six characters against "Basic " including the space, so a header
        // shorter than that, or one such as "Basics x", gives false.
        return header.regionMatches(true, 0, SCHEME + " ", 0, SCHEME.length() + 1);
    }

    @NotNull
    public static BasicAuthToken decodeHeader(@NotNull String header) {
        if (!isBasic(header)) {
            throw InvalidTokenException.basicAuthHeaderTypeExpected();
        }
        String decoded;
        try {
            decoded = new String(Base64.getDecoder().decode(header.substring(SCHEME.length() + 1).trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            // Undecodable Base64 is reported with zero parts, since no split has happened yet.
            throw InvalidTokenException.malformedBasicToken(0);
        }
        // The password may itself contain the separator, so only the first one splits.
        String[] parts = decoded.split(SEPARATOR, 2);
        if (parts.length != 2) {
            // Example: decoded "user" with no colon gives one part and is rejected with 1, while
            // "user:pa:ss" gives "user" and "pa:ss".
            throw InvalidTokenException.malformedBasicToken(parts.length);
        }
        return new BasicAuthToken(parts[0], parts[1]);
    }
}
