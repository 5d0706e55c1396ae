/*
 * Models a signed access token and converts it between its object form and the text of a Bearer
 * header. decodeHeader strips the scheme and hands the rest to decode, which splits on dots,
 * parses each part and maps each failure to its own InvalidTokenException; TokenVerification later
 * checks the decoded data and signature against the key of the version.
 */
package com.intellij.hub.auth.oauth2.token;

import com.intellij.hub.auth.AuthToken;
import com.intellij.hub.auth.InvalidTokenException;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

/**
 * Signed access token. The encoded form is "version.data.signature": the version of the key that
 * signed it, then the URL-safe Base64 (no padding) of the encoded {@link AccessTokenData} and of
 * the signature over exactly those data bytes.
 */
public class AccessToken implements AuthToken {
  private static final String SCHEME = "Bearer";
  private static final String DELIMITER = ".";

  private final int version;
  private final AccessTokenData data;
  private final byte[] signature;

  public AccessToken(int version, @NotNull AccessTokenData data, @NotNull byte[] signature) {
    this.version = version;
    this.data = data;
    this.signature = signature;
  }

  public int getVersion() {
    return version;
  }

  @NotNull
  public AccessTokenData getData() {
    return data;
  }

  @NotNull
  public byte[] getSignature() {
    return signature;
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
    // The version is written as a plain decimal number, so decode can read it back with
    // Integer.parseInt.
    return version + DELIMITER + encoder.encodeToString(data.getBytes()) + DELIMITER + encoder.encodeToString(signature);
  }

  @NotNull
  public static AccessToken decode(@NotNull String token) {
    // The limit -1 keeps trailing empty parts: "3.abc." yields three parts with an empty
    // signature, caught below, and "3.a.b.c" yields four and is malformed.
    String[] parts = token.split(Pattern.quote(DELIMITER), -1);
    if (parts.length != 3) {
      throw InvalidTokenException.malformedOAuthToken();
    }
    int version;
    try {
      version = Integer.parseInt(parts[0]);
    } catch (NumberFormatException e) {
      throw InvalidTokenException.malformedTokenVersion(e);
    }
    Base64.Decoder decoder = Base64.getUrlDecoder();
    String data;
    try {
      // The URL-safe decoder accepts input without padding, matching what encode produces.
      data = new String(decoder.decode(parts[1]), StandardCharsets.UTF_8);
    } catch (IllegalArgumentException e) {
      throw InvalidTokenException.malformedTokenData();
    }
    byte[] signature;
    try {
      signature = decoder.decode(parts[2]);
    } catch (IllegalArgumentException e) {
      throw InvalidTokenException.malformedTokenSignature(e);
    }
    // An empty third part decodes to no bytes, which is rejected here rather than at signature
    // verification.
    if (signature.length == 0) {
      throw InvalidTokenException.malformedTokenSignature();
    }
    return new AccessToken(version, AccessTokenData.decode(data), signature);
  }

  /**
   * The scheme name is matched ignoring case.
   */
  public static boolean isBearer(@NotNull String header) {
    return header.regionMatches(true, 0, SCHEME + " ", 0, SCHEME.length() + 1);
  }

  @NotNull
  public static AccessToken decodeHeader(@NotNull String header) {
    if (!isBearer(header)) {
      throw InvalidTokenException.bearerAuthHeaderTypeExpected();
    }
    // Example: "bearer  abc" matches the scheme, and trim removes the extra space before decoding.
    return decode(header.substring(SCHEME.length() + 1).trim());
  }
}
