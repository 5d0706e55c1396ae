package com.intellij.hub.auth.request;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * This is the widely used names for parameters
 * of the query (please do not forget to extend this list).
 */
public class AuthRequestParameter {
  /**
   * OAuth 2.0 Response Type value that determines the authorization processing flow to be used,
   * including what parameters are returned from the endpoints used. When using the Implicit Flow,
   * this value is {@code token}, {@code id_token}, or {@code token id_token}.
   */
  @SuppressWarnings("SpellCheckingInspection")
  public static final String RESPONSE_TYPE = "response_type";

  /**
   * OAuth 2.0 Client Identifier valid at the Authorization Server.
   */
  @SuppressWarnings("SpellCheckingInspection")
  public static final String CLIENT_ID = "client_id";

  /**
   * Redirection URI to which the response will be sent.
   * This URI MUST exactly match one of the Redirection URI values for the Client pre-registered at the OpenID Provider,
   * with the matching performed as described in Section 6.2.1 of [RFC3986] (Simple String Comparison).
   * When using this flow, the Redirection URI SHOULD use the https scheme;
   * however, it MAY use the http scheme, provided that the Client Type is confidential, as defined in Section 2.1 of OAuth 2.0,
   * and provided the OP allows the use of http Redirection URIs in this case.
   * The Redirection URI MAY use an alternate scheme, such as one that is intended to identify a callback into a native application.
   */
  @SuppressWarnings("SpellCheckingInspection")
  public static final String REDIRECT_URI = "redirect_uri";
  /**
   * OpenID Connect requests MUST contain the {@code openid} scope value.
   * If the {@code openid} scope value is not present, the behavior is not defined.
   * Other scope values MAY be present. Scope values used that are not understood by an implementation SHOULD be ignored.
   */
  public static final String SCOPE = "scope";
  /**
   * Opaque value used to maintain state between the Request and the Callback.
   * Typically, Cross-Site Request Forgery (CSRF, XSRF) mitigation is done by cryptographically
   * binding the value of this parameter with a browser cookie.
   */
  public static final String STATE = "state";
  /**
   * If value is {@code force} then "Hub" authorization page will be shown to the user
   * (this is default behaviour).
   * If value is {@code auto} then "Hub" authorization page won't be shown to the user
   * if current user already approved access for the given e-service.
   */
  public static final String APPROVAL_PROMPT = "approval_prompt";
  /**
   * Controls how IDP will take into account credentials.
   * It is applied only if authentication procedure will be initiated. Available values are:
   * - {@code silent} || {@code skip} - fail login process if credentials are required;
   * - {@code required}               - force login and clean up previous credentials;
   * - {@code default}                - will use previous credentials for the given endpoint instead of cleaning up cookies;
   * - {@code silent_logout}          - don't clean up cookies, but force logout.
   *
   * @see RequestCredentials enumerator
   */
  public static final String REQUEST_CREDENTIALS = "request_credentials";
  /**
   * Available values are:
   * - {@code offline} - get refresh token
   * - {@code online}  - do not get refresh token (this is default behaviour)
   *
   * @see AccessType enumerator
   */
  public static final String ACCESS_TYPE = "access_type";
  /**
   * If it is defined and not empty - login page will be shown to user instead of instant redirect to service.
   * It should contain message to user explaining what to do with login.
   */
  public static final String MESSAGE = "message";
  /**
   * Used to specify nonce parameter for request
   */
  public static final String NONCE = "nonce";

  /**
   * Used to specify prompt parameter for request
   */
  public static final String PROMPT = "prompt";

  /**
   * Used to specify max_age parameter for request
   */
  public static final String MAX_AGE = "max_age";

  /**
   * Used to specify request parameter for request
   */
  public static final String REQUEST = "request";

  /**
   * Used to specify request_uri parameter for request
   */
  public static final String REQUEST_URI = "request_uri";

  /**
   * Used to force IDP ignore already authenticated user
   */
  public static final String AUTH_MODE = "auth_mode";

  /**
   * Shared lookup for the enums below. A null or empty value gives the default. Any other value
   * must equal a constant name, ignoring case: "silent_logout" matches SILENT_LOGOUT. An unknown
   * value throws IllegalArgumentException naming the parameter instead of falling back to the
   * default.
   */
  private static <E extends Enum<E>> E enumFromString(
    @NotNull String paramName,
    @Nullable String value,
    @NotNull E[] values,
    @NotNull E defaultValue) {
    if (value == null || value.length() == 0) return defaultValue;
    for (E item : values) {
      if (item.name().equalsIgnoreCase(value)) return item;
    }
    throw new IllegalArgumentException("Value [" + value + "] is not allowed in the " + paramName + " parameter");
  }

  /**
   * Constant names are the accepted request values, matched ignoring case, so renaming a constant
   * changes what clients may send. SILENT and SKIP are separate constants with the same documented
   * meaning.
   */
  public enum RequestCredentials {
    SILENT,
    SKIP,
    REQUIRED,
    SILENT_LOGOUT,
    DEFAULT;

    @NotNull
    public static RequestCredentials fromString(@Nullable String value) {
      // An absent or empty parameter gives DEFAULT.
      return enumFromString(REQUEST_CREDENTIALS, value, values(), DEFAULT);
    }

  }

  public enum AccessType {
    ONLINE,
    OFFLINE;

    @NotNull
    public static AccessType fromString(@Nullable String value) {
      // An absent or empty parameter gives ONLINE, which means no refresh token is requested.
      return enumFromString(ACCESS_TYPE, value, values(), ONLINE);
    }
  }

  /**
   * The accepted values are "default" and "bypass_to_login", in any case.
   */
  public enum AuthMode {
    DEFAULT,
    BYPASS_TO_LOGIN;

    @NotNull
    public static AuthMode fromString(@Nullable String value) {
      // An absent or empty parameter gives DEFAULT.
      return enumFromString(AUTH_MODE, value, values(), DEFAULT);
    }
  }
}
