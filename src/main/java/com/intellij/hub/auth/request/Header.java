package com.intellij.hub.auth.request;

import com.intellij.hub.auth.AuthToken;

import org.jetbrains.annotations.NotNull;

/**
 * An HTTP header as a name and a value.
 */
public class Header {
  private static final String AUTHORIZATION = "Authorization";

  private final String name;
  private final String value;

  private Header(@NotNull String name, @NotNull String value) {
    this.name = name;
    this.value = value;
  }

  @NotNull
  public String getName() {
    return name;
  }

  @NotNull
  public String getValue() {
    return value;
  }

  /**
   * The Authorization header that carries the token, for example "Bearer <token>".
   */
  @NotNull
  public static Header authorization(@NotNull AuthToken token) {
    return new Header(AUTHORIZATION, token.getScheme() + " " + token.encode());
  }
}
