package com.intellij.hub.auth.oauth2.token;

import com.intellij.hub.auth.InvalidTokenException;

import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

/**
 * Scope as it is written into token data: the items joined by a single space.
 */
public class ScopeUtil {
  private static final String DELIMITER = " ";

  @NotNull
  public static String encodeScope(@NotNull String[] scope) {
    return String.join(DELIMITER, scope);
  }

  /**
   * An empty item, such as one left by two spaces in a row, makes the scope malformed.
   */
  @NotNull
  public static String[] decodeScope(@NotNull String scope) {
    String[] items = scope.split(Pattern.quote(DELIMITER), -1);
    for (String item : items) {
      if (item.isEmpty()) {
        throw InvalidTokenException.malformedTokenScope();
      }
    }
    return items;
  }
}
