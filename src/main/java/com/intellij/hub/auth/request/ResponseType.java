/*
 * String values for the OAuth response type: access token, ID token or authorization code.
 */
package com.intellij.hub.auth.request;

/**
 * Possible response types
 */
public class ResponseType {
  public static final String TOKEN = "token";
  public static final String ID_TOKEN = "id_token";
  @SuppressWarnings("SpellCheckingInspection")
  public static final String CODE = "code";
}
