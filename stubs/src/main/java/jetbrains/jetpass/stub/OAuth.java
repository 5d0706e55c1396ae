package jetbrains.jetpass.stub;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.intellij.hub.auth.oauth2.token.AccessToken;
import com.intellij.hub.auth.oauth2.token.AccessTokenData;
import com.intellij.hub.auth.oauth2.token.PermanentToken;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.Signature;
import java.time.Duration;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import jetbrains.jetpass.stub.StubHub.HttpError;
import jetbrains.jetpass.stub.StubHub.Request;

/**
 * The OAuth2 side of the stand-in server, below {@code <base>/api/rest/oauth2}: {@code token}
 * (client-credentials, password, authorization-code and refresh-token grants), {@code auth},
 * {@code hubScope}, {@code publicKey} and {@code tokenInfo}. Access tokens are signed (SHA256withDSA)
 * and encoded with the library's own token classes; the key version rises with each {@link #rotateKey()}.
 * A user's grants are listed under the user ({@code approvedscopes}, {@code refreshtokens}); removing
 * either there revokes the refresh token.
 * It also checks the Authorization header of the REST calls.
 */
public class OAuth {
  /** Who a request or token speaks for: the client service and the user (either may be null). */
  public record Principal(String client, String user) {}

  private record Grant(String client, String user, Set<String> scope, String redirectUri, String challenge,
                       String challengeMethod, boolean offline) {}

  private final StubHub hub;
  private final Map<Integer, KeyPair> keys = new ConcurrentHashMap<>();
  private volatile int keyVersion;
  private volatile Duration tokenTtl = Duration.ofHours(1);
  private final Map<String, String> passwords = new ConcurrentHashMap<>();
  private final Map<String, Grant> codes = new ConcurrentHashMap<>();
  private final Map<String, Grant> refreshTokens = new ConcurrentHashMap<>();
  /** refresh-token secret to the id of its record under the user's refresh tokens */
  private final Map<String, String> refreshTokenIds = new ConcurrentHashMap<>();
  /** permanent-token secret to {userId, tokenId} */
  private final Map<String, String[]> permanentTokens = new ConcurrentHashMap<>();
  private volatile String signedInLogin;
  private final SecureRandom random = new SecureRandom();

  OAuth(StubHub hub) {
    this.hub = hub;
    rotateKey();
  }

  // ---------------------------------------------------------------- settings for tests

  /** Lifetime of the access tokens issued from now on; a negative one issues expired tokens. */
  public void setTokenTtl(Duration ttl) {
    tokenTtl = ttl;
  }

  /** Makes a new signing key with the next version; returns that version. Tokens of older keys stay valid here. */
  public synchronized int rotateKey() {
    try {
      KeyPairGenerator generator = KeyPairGenerator.getInstance("DSA");
      generator.initialize(2048);
      keys.put(keyVersion + 1, generator.generateKeyPair());
      return ++keyVersion;
    } catch (GeneralSecurityException e) {
      throw new IllegalStateException(e);
    }
  }

  public int keyVersion() {
    return keyVersion;
  }

  /** Sets the password the password grant checks for the login. */
  public void setPassword(String login, String password) {
    passwords.put(login, password);
  }

  /** The user the {@code auth} endpoint signs in when the request has no Basic header (null: the guest). */
  public void signIn(String login) {
    signedInLogin = login;
  }

  /** Signs an access token directly, e.g. one with another scope or already expired. */
  public String accessToken(String client, String user, Duration ttl, String... scope) {
    return sign(client, user, new LinkedHashSet<>(List.of(scope)), ttl);
  }

  /** Creates a permanent token of the user (as {@code POST users/{id}/permanenttokens} does); returns its text. */
  public String permanentToken(String userId, String name, String... scopeServiceIds) {
    ObjectNode posted = hub.store().mapper.createObjectNode().put("name", name);
    for (String id : scopeServiceIds) posted.withArray("scope").add(hub.store().ref(id));
    return addPermanentToken(userId, posted).get("token").asText();
  }

  // ---------------------------------------------------------------- endpoints

  void handle(Request r) throws IOException {
    String endpoint = r.path.size() == 2 ? r.path.get(1) : "";
    switch (r.method + " " + endpoint) {
      case "GET hubScope" -> hub.text(r.exchange, 200, StubHub.HUB_ID);
      case "GET publicKey" -> hub.text(r.exchange, 200, keyVersion + "." + Base64.getEncoder().encodeToString(keys.get(keyVersion).getPublic().getEncoded()));
      case "GET tokenInfo" -> tokenInfo(r);
      case "POST token" -> token(r);
      case "GET auth" -> auth(r);
      default -> throw new HttpError(404, "not_found", "No such endpoint: " + r.method + " " + String.join("/", r.path));
    }
  }

  private void tokenInfo(Request r) throws IOException {
    String header = r.header("Authorization");
    String[] token = header == null || !PermanentToken.isPermanentTokenHeader(header) ? null : permanent(header);
    if (token == null) throw new HttpError(401, "invalid_token", "Unknown permanent token");
    ObjectNode info = hub.store().mapper.createObjectNode();
    info.put("id", token[1]).put("client", StubHub.HUB_ID).put("user", token[0]);
    scopeOf(hub.store().child("users", token[0], "permanenttokens", token[1])).forEach(info.withArray("scope")::add);
    hub.send(r.exchange, 200, info);
  }

  private void token(Request r) throws IOException {
    String client = client(r);
    String grantType = r.param("grant_type");
    Grant grant;
    if ("client_credentials".equals(grantType)) {
      grant = new Grant(client, null, scope(r), null, null, null, false);
    } else if ("password".equals(grantType)) {
      grant = new Grant(client, user(r.param("username"), r.param("password"), "invalid_grant", 400), scope(r), null, null, null,
          "offline".equals(r.param("access_type")));
    } else if ("authorization_code".equals(grantType)) {
      grant = codes.remove(String.valueOf(r.param("code")));
      if (grant == null || !grant.client().equals(client)) throw new HttpError(400, "invalid_grant", "Unknown authorization code");
      if (grant.redirectUri() != null && r.param("redirect_uri") != null && !grant.redirectUri().equals(r.param("redirect_uri"))) {
        throw new HttpError(400, "invalid_grant", "Redirect URI doesn't match");
      }
      if (grant.challenge() != null && !grant.challenge().equals(challenge(r.param("code_verifier"), grant.challengeMethod()))) {
        throw new HttpError(400, "invalid_grant", "Code verifier doesn't match");
      }
    } else if ("refresh_token".equals(grantType)) {
      grant = refreshTokens.get(String.valueOf(r.param("refresh_token")));
      if (grant == null || !grant.client().equals(client) || !listed(r.param("refresh_token"), grant)) {
        throw new HttpError(400, "invalid_grant", "Unknown refresh token");
      }
    } else {
      throw new HttpError(400, "unsupported_grant_type", "Unsupported grant type: " + grantType);
    }
    ObjectNode body = hub.store().mapper.createObjectNode();
    body.put("access_token", sign(grant.client(), grant.user(), grant.scope(), tokenTtl));
    body.put("token_type", "Bearer");
    body.put("expires_in", tokenTtl.getSeconds());
    body.put("scope", String.join(" ", grant.scope()));
    if ("refresh_token".equals(grantType)) {
      body.put("refresh_token", r.param("refresh_token"));
    } else if (grant.offline()) {
      String refreshToken = secret();
      refreshTokens.put(refreshToken, grant);
      body.put("refresh_token", refreshToken);
      record(grant, refreshToken);
    } else if (grant.user() != null) {
      record(grant, null);
    }
    hub.send(r.exchange, 200, body);
  }

  /** Redirects to redirect_uri with a code (response_type=code) or a token in the fragment (response_type=token). */
  private void auth(Request r) throws IOException {
    String client = r.param("client_id");
    if (client == null || hub.store().get("services", client) == null) throw new HttpError(400, "invalid_client", "Unknown client: " + client);
    String redirectUri = r.param("redirect_uri");
    if (redirectUri == null) throw new HttpError(400, "invalid_request", "No redirect_uri");
    String header = r.header("Authorization");
    String user;
    if (header != null && header.startsWith("Basic ")) {
      String[] credentials = basic(header);
      user = user(credentials[0], credentials[1], "access_denied", 401);
    } else {
      ObjectNode signedIn = signedInLogin == null ? null : hub.store().find("users", "login", signedInLogin);
      user = signedIn != null ? signedIn.get("id").asText() : hub.guestId();
    }
    Grant grant = new Grant(client, user, scope(r), redirectUri, r.param("code_challenge"), r.param("code_challenge_method"),
        "offline".equals(r.param("access_type")));
    String state = r.param("state") == null ? "" : "&state=" + encode(r.param("state"));
    String location;
    if ("code".equals(r.param("response_type"))) {
      String code = secret();
      codes.put(code, grant);
      location = redirectUri + (redirectUri.contains("?") ? "&" : "?") + "code=" + encode(code) + state;
    } else if ("token".equals(r.param("response_type"))) {
      record(grant, null);
      location = redirectUri + "#access_token=" + encode(sign(client, user, grant.scope(), tokenTtl)) + "&token_type=Bearer&expires_in="
          + tokenTtl.getSeconds() + state;
    } else {
      throw new HttpError(400, "unsupported_response_type", "Unsupported response type: " + r.param("response_type"));
    }
    r.exchange.getResponseHeaders().set("Location", location);
    r.exchange.sendResponseHeaders(302, -1);
  }

  // ---------------------------------------------------------------- checks

  /** The caller of a REST request; a missing header is the guest when guest access is on. */
  Principal authorize(String header, boolean guestAccess) {
    if (header == null) {
      if (guestAccess) return new Principal(null, hub.guestId());
      throw new HttpError(401, "invalid_token", "Authorization header is required");
    }
    if (PermanentToken.isPermanentTokenHeader(header)) {
      String[] token = permanent(header);
      if (token == null) throw new HttpError(401, "invalid_token", "Unknown permanent token");
      return new Principal(StubHub.HUB_ID, token[0]);
    }
    if (!AccessToken.isBearer(header)) throw new HttpError(401, "invalid_token", "Unsupported authorization header");
    AccessToken token;
    try {
      token = AccessToken.decodeHeader(header);
    } catch (RuntimeException e) {
      throw new HttpError(401, "invalid_token", "Malformed token: " + e.getMessage());
    }
    KeyPair key = keys.get(token.getVersion());
    if (key == null || !verify(key, token)) throw new HttpError(401, "invalid_token", "Invalid token signature");
    AccessTokenData data = token.getData();
    if (data.getExpiration().before(new Date())) throw new HttpError(401, "invalid_token", "Token expired");
    if (!List.of(data.getScope()).contains(StubHub.HUB_ID)) throw new HttpError(403, "insufficient_scope", "Token is not granted for " + StubHub.HUB_ID);
    return new Principal(data.getClient(), data.getUser());
  }

  /** The client id, checked against the service's secret; the credentials come by Basic header or form fields. */
  private String client(Request r) {
    String header = r.header("Authorization");
    String[] credentials = header != null && header.startsWith("Basic ")
        ? basic(header) : new String[]{r.param("client_id"), r.param("client_secret")};
    ObjectNode service = credentials[0] == null ? null : hub.store().get("services", credentials[0]);
    if (service == null || credentials[1] == null || !credentials[1].equals(service.path("secret").asText(null))) {
      throw new HttpError(401, "invalid_client", "Invalid client credentials");
    }
    return credentials[0];
  }

  /** The id of the user with that login and password. */
  String user(String login, String password, String error, int status) {
    ObjectNode user = login == null ? null : hub.store().find("users", "login", login);
    if (user == null || password == null || !password.equals(passwords.get(user.get("login").asText()))) {
      throw new HttpError(status, error, "Invalid username or password");
    }
    if (user.path("banned").asBoolean()) throw new HttpError(status, error, "User is banned");
    return user.get("id").asText();
  }

  /** The requested scope (service ids, names or keys, one value or several) as service ids, plus the hub scope. */
  private Set<String> scope(Request r) {
    Set<String> scope = new LinkedHashSet<>();
    for (String value : r.params.getOrDefault("scope", List.of())) {
      for (String item : value.trim().split("\\s+")) {
        if (item.isEmpty()) continue;
        ObjectNode service = hub.store().get("services", item);
        if (service == null) service = hub.store().find("services", "name", item);
        if (service == null) service = hub.store().find("services", "key", item);
        if (service == null) throw new HttpError(400, "invalid_scope", "Unknown scope: " + item);
        scope.add(service.get("id").asText());
      }
    }
    scope.add(StubHub.HUB_ID);
    return scope;
  }

  private Set<String> scopeOf(JsonNode permanentToken) {
    Set<String> scope = new LinkedHashSet<>();
    permanentToken.path("scope").forEach(s -> scope.add(s.path("id").asText(s.asText())));
    scope.add(StubHub.HUB_ID);
    return scope;
  }

  /**
   * Lists what a user's grant gave the client under the user: the approved scope (one per client)
   * and the refresh token, if one was issued.
   */
  private void record(Grant grant, String refreshToken) {
    Store store = hub.store();
    ObjectNode approved = store.mapper.createObjectNode();
    approved.set("client", store.ref(grant.client()));
    grant.scope().forEach(id -> approved.withArray("scope").add(store.ref(id)));
    approved.set("user", store.ref(grant.user()));
    if (approvedScope(grant.user(), grant.client()) == null) store.addChild("users", grant.user(), "approvedscopes", approved);
    if (refreshToken == null) return;
    ObjectNode token = approved.deepCopy().put("creationTime", System.currentTimeMillis());
    refreshTokenIds.put(refreshToken, store.addChild("users", grant.user(), "refreshtokens", token).get("id").asText());
  }

  /** Whether the refresh token is still listed under its user, who still approves its client; removing either revokes it. */
  private boolean listed(String refreshToken, Grant grant) {
    String id = refreshTokenIds.get(refreshToken);
    return id != null && hub.store().child("users", grant.user(), "refreshtokens", id) != null
        && approvedScope(grant.user(), grant.client()) != null;
  }

  /** The user's approved scope of the client, or null. */
  private JsonNode approvedScope(String user, String client) {
    List<JsonNode> approved = hub.store().children("users", user, "approvedscopes");
    for (JsonNode scope : approved == null ? List.<JsonNode>of() : approved) {
      if (scope.path("client").path("id").asText().equals(client)) return scope;
    }
    return null;
  }

  /** {userId, tokenId} of a permanent token that still exists, or null. */
  private String[] permanent(String header) {
    String[] token;
    try {
      token = permanentTokens.get(PermanentToken.decodeHeader(header).getSecret());
    } catch (RuntimeException e) {
      return null;
    }
    return token == null || hub.store().child("users", token[0], "permanenttokens", token[1]) == null ? null : token;
  }

  /** Stores a permanent token as a child of the user; the answer carries its text in {@code token}. */
  JsonNode addPermanentToken(String userId, ObjectNode posted) {
    ObjectNode user = hub.store().get("users", userId);
    if (user == null) throw new HttpError(404, "not_found", "No users with id " + userId);
    posted.put("creationTime", System.currentTimeMillis());
    posted.set("user", hub.store().ref(userId));
    JsonNode child = hub.store().addChild("users", userId, "permanenttokens", posted);
    String secret = secret();
    permanentTokens.put(secret, new String[]{userId, child.get("id").asText()});
    String name = posted.path("name").asText("token");
    ObjectNode answer = child.deepCopy();
    answer.put("token", new PermanentToken(user.path("login").asText(), name, secret).encode());
    return answer;
  }

  // ---------------------------------------------------------------- tokens

  private String sign(String client, String user, Set<String> scope, Duration ttl) {
    AccessTokenData data = new AccessTokenData(new Date(System.currentTimeMillis() + ttl.toMillis()), client, user, scope.toArray(new String[0]));
    int version = keyVersion;
    try {
      Signature signature = Signature.getInstance("SHA256withDSA");
      signature.initSign(keys.get(version).getPrivate());
      signature.update(data.getBytes());
      return new AccessToken(version, data, signature.sign()).encode();
    } catch (GeneralSecurityException e) {
      throw new IllegalStateException(e);
    }
  }

  private static boolean verify(KeyPair key, AccessToken token) {
    try {
      Signature signature = Signature.getInstance("SHA256withDSA");
      signature.initVerify(key.getPublic());
      signature.update(token.getData().getBytes());
      return signature.verify(token.getSignature());
    } catch (GeneralSecurityException e) {
      return false;
    }
  }

  private static String challenge(String verifier, String method) {
    if (verifier == null) return null;
    if (!"S256".equals(method)) return verifier;
    try {
      byte[] hash = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII));
      return Base64.getUrlEncoder().withoutPadding().encodeToString(hash);
    } catch (GeneralSecurityException e) {
      throw new IllegalStateException(e);
    }
  }

  private static String[] basic(String header) {
    String text;
    try {
      text = new String(Base64.getDecoder().decode(header.substring("Basic ".length()).trim()), StandardCharsets.UTF_8);
    } catch (IllegalArgumentException e) {
      throw new HttpError(401, "invalid_client", "Malformed Basic header");
    }
    int colon = text.indexOf(':');
    return colon < 0 ? new String[]{text, null} : new String[]{text.substring(0, colon), text.substring(colon + 1)};
  }

  private String secret() {
    byte[] bytes = new byte[24];
    random.nextBytes(bytes);
    return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
  }

  private static String encode(String value) {
    return URLEncoder.encode(value, StandardCharsets.UTF_8);
  }
}
