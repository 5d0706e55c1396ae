/*
 * Holds an access token's expiration, client, optional user, optional ID token and scope, and
 * converts it to and from a dot-separated string. encode writes the expiration in milliseconds,
 * the client, the user (empty when null) and the scope as encoded by ScopeUtil. decode splits on a
 * literal dot, requires exactly four fields and rebuilds the object through the date-based
 * constructor. Neither the ID token nor the time-to-live is encoded, so a decoded instance has a
 * TTL of -1 and no ID token.
 */
package com.intellij.hub.auth.oauth2.token;

import com.intellij.hub.auth.InvalidTokenException;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Date;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Represents access token data
 */
public class AccessTokenData {
  private static final Charset DEFAULT_CHARSET = Charset.forName("utf-8");

  private static final String DELIMITER = ".";

  private final Date expiration;
  private final String client;
  private final String user;
  private final String idToken;
  private final String[] scope;

  /**
   * Set to -1 by the constructors that take an explicit expiration date.
   */
  private final int ttlSeconds;

  private AccessTokenData(@NotNull Date expiration, int timeToLiveSeconds, @NotNull String client, @Nullable String user, @Nullable String idToken, @NotNull String... scope) {
    this.expiration = expiration;
    ttlSeconds = timeToLiveSeconds;
    this.client = client;
    this.user = user;
    this.idToken = idToken;
    this.scope = scope;
  }

  public AccessTokenData(@NotNull Date expiration, @NotNull String client, @Nullable String user, @Nullable String idToken, @NotNull String[] target) {
    this(expiration, -1, client, user, idToken, target);
  }

  public AccessTokenData(int timeToLiveSeconds, @NotNull String client, @Nullable String user, @Nullable String idToken, @NotNull String[] target) {
    // The 1000L keeps the multiplication in long arithmetic so large TTLs cannot overflow int; for
    // example, 3600 seconds gives the current time plus 3,600,000 ms.
    this(new Date(System.currentTimeMillis() + timeToLiveSeconds * 1000L), timeToLiveSeconds, client, user, idToken, target);
  }

  public AccessTokenData(@NotNull Date expiration, @NotNull String client, @Nullable String user, @NotNull String... target) {
    this(expiration, client, user, null, target);
  }

  public AccessTokenData(int timeToLiveSeconds, @NotNull String client, @Nullable String user, @NotNull String... target) {
    this(timeToLiveSeconds, client, user, null, target);
  }

  public int getTTLSeconds() {
    return ttlSeconds;
  }

  @NotNull
  public Date getExpiration() {
    return expiration;
  }

  @NotNull
  public String getClient() {
    return client;
  }

  @Nullable
  public String getUser() {
    return user;
  }

  @Nullable
  public String getIdToken() {
    return idToken;
  }

  @NotNull
  public String[] getScope() {
    return scope;
  }

  @NotNull
  public byte[] getBytes() {
    return encode().getBytes(DEFAULT_CHARSET);
  }

  @NotNull
  public String encode() {
    // decode expects exactly four fields, so client and user must not contain a dot. For example,
    // expiration 1000, client "c" and no user give "1000.c.." followed by the encoded scope.
    return expiration.getTime() + DELIMITER + client + DELIMITER + (user != null ? user : "") + DELIMITER + ScopeUtil.encodeScope(scope);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    AccessTokenData tokenData = (AccessTokenData) o;

    // The user and ID token are left out, so tokens that differ only in those fields are equal;
    // hashCode uses the same three fields.
    return client.equals(tokenData.client) && Arrays.equals(scope, tokenData.scope) && expiration.equals(tokenData.expiration);
  }

  @Override
  public int hashCode() {
    int result = expiration.hashCode();
    result = 31 * result + client.hashCode();
    result = 31 * result + Arrays.hashCode(scope);
    return result;
  }

  @Override
  public String toString() {
    return String.format("%s{expiration=%s, client=%s, user=%s, scope=%s}", getClass().getSimpleName(), expiration, client, user, Arrays.toString(scope));
  }

  @NotNull
  public static AccessTokenData decode(@NotNull String data) {
    // Pattern.quote is needed because split takes a regex and a bare dot would match any
    // character. split also drops trailing empty fields, so data ending in a dot yields fewer than
    // four parts and is rejected.
    String[] parts = data.split(Pattern.quote(DELIMITER));
    if (parts.length != 4) {
      throw InvalidTokenException.malformedTokenData();
    }
    long expiration;
    try {
      expiration = Long.parseLong(parts[0]);
    } catch (NumberFormatException e) {
      throw InvalidTokenException.malformedTokenExpiration(e);
    }
    // An empty user field maps back to null, reversing encode's substitution.
    return new AccessTokenData(new Date(expiration), parts[1], parts[2].isEmpty() ? null : parts[2], ScopeUtil.decodeScope(parts[3]));
  }
}
