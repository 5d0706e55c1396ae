/*
 * Models a user's permanent token, which shares the Bearer scheme with access tokens and is told
 * apart by its "perm:" prefix. encode Base64-encodes the username and token name and appends the
 * secret as is; decodeHeader reverses this, checking the scheme, the prefix and the part count
 * before decoding each name, with a separate InvalidTokenException for each part that fails.
 */
package com.intellij.hub.auth.oauth2.token;

import com.intellij.hub.auth.AuthToken;
import com.intellij.hub.auth.InvalidTokenException;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

/**
 * Permanent token of a user, sent as a Bearer token. The encoded form is
 * "perm:username.name.secret", where username and token name are URL-safe Base64 (no padding).
 */
public class PermanentToken implements AuthToken {
  private static final String SCHEME = "Bearer";
  private static final String PREFIX = "perm:";
  private static final String DELIMITER = ".";

  private final String username;
  private final String name;
  private final String secret;

  public PermanentToken(@NotNull String username, @NotNull String name, @NotNull String secret) {
    this.username = username;
    this.name = name;
    this.secret = secret;
  }

  @NotNull
  public String getSecret() {
    return secret;
  }

  @NotNull
  @Override
  public String getScheme() {
    return SCHEME;
  }

  @NotNull
  @Override
  public String encode() {
    Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
    // The URL-safe alphabet has no dots, so the encoded names never contain the delimiter.
    return PREFIX + encoder.encodeToString(username.getBytes(StandardCharsets.UTF_8))
        + DELIMITER + encoder.encodeToString(name.getBytes(StandardCharsets.UTF_8))
        + DELIMITER + secret;
  }

  /**
   * A Bearer header whose token starts with "perm:"; the scheme name is matched ignoring case.
   */
  public static boolean isPermanentTokenHeader(@NotNull String header) {
    // The scheme matches ignoring case but the prefix is matched exactly, so "Bearer PERM:x"
    // returns false here.
    return AccessToken.isBearer(header) && header.substring(SCHEME.length() + 1).trim().startsWith(PREFIX);
  }

  @NotNull
  public static PermanentToken decodeHeader(@NotNull String header) {
    if (!AccessToken.isBearer(header)) {
      throw InvalidTokenException.bearerAuthHeaderTypeExpected();
    }
    String token = header.substring(SCHEME.length() + 1).trim();
    if (!token.startsWith(PREFIX)) {
      throw InvalidTokenException.malformedPermanentToken();
    }
    // The limit 3 keeps every dot after the second inside the secret: "perm:A.B.x.y" splits into
    // "A", "B" and "x.y".
    String[] parts = token.substring(PREFIX.length()).split(Pattern.quote(DELIMITER), 3);
    // A missing secret, as in "perm:A.B.", is rejected here; empty name parts pass on to decoding.
    if (parts.length != 3 || parts[2].isEmpty()) {
      throw InvalidTokenException.malformedPermanentToken();
    }
    Base64.Decoder decoder = Base64.getUrlDecoder();
    String username;
    try {
      username = new String(decoder.decode(parts[0]), StandardCharsets.UTF_8);
    } catch (IllegalArgumentException e) {
      throw InvalidTokenException.malformedPermanentTokenUsername(e);
    }
    String name;
    try {
      name = new String(decoder.decode(parts[1]), StandardCharsets.UTF_8);
    } catch (IllegalArgumentException e) {
      throw InvalidTokenException.malformedPermanentTokenName(e);
    }
    return new PermanentToken(username, name, parts[2]);
  }
}
