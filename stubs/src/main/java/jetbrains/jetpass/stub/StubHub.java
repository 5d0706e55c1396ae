package jetbrains.jetpass.stub;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A stand-in for the authentication/authorization server, written for the library's tests and
 * example. It runs in-process on loopback and answers the REST and OAuth2 endpoints the library
 * calls: collections under {@code <base>/api/rest/<collection>} kept in a {@link Store} (what is
 * posted is stored and served back, every change records an event), and the OAuth2 endpoints of
 * {@link OAuth} under {@code <base>/api/rest/oauth2}. The calls beyond plain collections are answered
 * by {@link Accounts} and {@link Actions}.
 * <p>
 * Seeded: its own service {@link #HUB_ID} (also the hub scope), one registered service
 * ({@link #serviceId()}/{@link #serviceSecret()}), a guest user ({@code users/guest}), a root
 * group ({@code usergroups/root}) and the global project ({@code projects/global}).
 * <pre>
 *   StubHub hub = new StubHub().start(0);
 *   HubClient.builder().build(hub.baseUrl()).getAccountsClient(hub.serviceId(), hub.serviceSecret());
 * </pre>
 */
public class StubHub implements AutoCloseable {
  public static final String HUB_ID = "0-0-0-0-0";
  /** Flags whose items a collection's page leaves out unless asked for: disabled certificates, archived projects. */
  private static final Map<String, String> HIDDEN = Map.of("certificates", "disabled", "projects", "archived");

  private final Store store = new Store();
  private final OAuth oauth;
  private final String serviceId;
  private final String serviceSecret;
  private final String guestId;
  private final String rootGroupId;
  private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
  private volatile boolean guestAccess;
  private HttpServer server;
  private ExecutorService executor;

  public StubHub() {
    this("test-service", "test-secret");
  }

  public StubHub(String serviceId, String serviceSecret) {
    this.serviceId = serviceId;
    this.serviceSecret = serviceSecret;
    oauth = new OAuth(this);
    new Roles(this);
    store.create("services", json("{\"id\":\"" + HUB_ID + "\",\"type\":\"ServiceJSON\",\"name\":\"Hub\",\"key\":\"hub\",\"apiVersion\":\"1\",\"trusted\":true}"));
    ObjectNode service = json("{\"type\":\"ServiceJSON\",\"name\":\"Test Service\",\"trusted\":true}");
    store.create("services", service.put("id", serviceId).put("secret", serviceSecret));
    guestId = store.create("users", json("{\"type\":\"UserJSON\",\"login\":\"guest\",\"name\":\"Guest\",\"guest\":true}")).get("id").asText();
    rootGroupId = store.create("usergroups", json("{\"type\":\"userGroup\",\"name\":\"All Users\"}")).get("id").asText();
    store.create("projects", json("{\"name\":\"Global\",\"key\":\"GLOBAL\",\"global\":true}"));
    new Actions(this);
  }

  /** Starts on loopback; port 0 picks a free port. */
  public StubHub start(int port) throws IOException {
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    executor = Executors.newCachedThreadPool(r -> {
      Thread t = new Thread(r, "stub-hub");
      t.setDaemon(true);
      return t;
    });
    server.setExecutor(executor);
    server.createContext("/", this::handle);
    server.start();
    return this;
  }

  public void stop() {
    if (server != null) server.stop(0);
    if (executor != null) executor.shutdownNow();
  }

  @Override
  public void close() {
    stop();
  }

  /** The server's base URL, e.g. {@code http://127.0.0.1:1234}; the API is below {@code <base>/api}. */
  public String baseUrl() {
    return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
  }

  // ---------------------------------------------------------------- server-side access for tests

  /** The data; its create/update/delete/addChild/removeChild change items directly and record events. */
  public Store store() {
    return store;
  }

  public OAuth oauth() {
    return oauth;
  }

  public String serviceId() {
    return serviceId;
  }

  public String serviceSecret() {
    return serviceSecret;
  }

  public String guestId() {
    return guestId;
  }

  public String rootGroupId() {
    return rootGroupId;
  }

  /** Whether requests without an Authorization header are served (as the guest); off by default. */
  public StubHub guestAccess(boolean allowed) {
    guestAccess = allowed;
    return this;
  }

  /** Adds a user with the password the password grant checks; returns its id. */
  public String addUser(String login, String password) {
    String id = store.create("users", json("{\"type\":\"UserJSON\"}").put("login", login).put("name", login)).get("id").asText();
    oauth.setPassword(login, password);
    return id;
  }

  /** Registers a service (an OAuth client) with the given secret; returns its id. */
  public String addService(String name, String secret) {
    return store.create("services", json("{\"type\":\"ServiceJSON\"}").put("name", name).put("secret", secret)).get("id").asText();
  }

  /** Every request served so far, as {@code "METHOD /path"}. */
  public List<String> requests() {
    synchronized (requests) {
      return new ArrayList<>(requests);
    }
  }

  /** How many requests of the method had a path ending with the suffix. */
  public int requestCount(String method, String pathSuffix) {
    return (int) requests().stream().filter(r -> r.startsWith(method + " ") && r.endsWith(pathSuffix)).count();
  }

  public ObjectNode json(String text) {
    try {
      return (ObjectNode) store.mapper.readTree(text);
    } catch (IOException e) {
      throw new IllegalArgumentException(e);
    }
  }

  // ---------------------------------------------------------------- HTTP

  /** A failed request: its status and the ErrorJSON fields. */
  static class HttpError extends RuntimeException {
    final int status;
    final String error;

    HttpError(int status, String error, String description) {
      super(description);
      this.status = status;
      this.error = error;
    }
  }

  /** One request: method, decoded path segments below {@code /api/rest}, query and form parameters. */
  static class Request {
    final HttpExchange exchange;
    final String method;
    final List<String> path = new ArrayList<>();
    final Map<String, List<String>> params = new LinkedHashMap<>();
    final byte[] body;

    Request(HttpExchange exchange) throws IOException {
      this.exchange = exchange;
      method = exchange.getRequestMethod();
      body = exchange.getRequestBody().readAllBytes();
      String raw = exchange.getRequestURI().getRawPath();
      int root = raw.indexOf("/api/rest/");
      if (root < 0) throw new HttpError(404, "not_found", "No such path: " + raw);
      for (String segment : raw.substring(root + "/api/rest/".length()).split("/")) {
        if (!segment.isEmpty()) path.add(URLDecoder.decode(segment.replace("+", "%2B"), StandardCharsets.UTF_8));
      }
      parse(exchange.getRequestURI().getRawQuery());
      String type = exchange.getRequestHeaders().getFirst("Content-Type");
      if (type != null && type.startsWith("application/x-www-form-urlencoded")) parse(new String(body, StandardCharsets.UTF_8));
    }

    private void parse(String text) {
      if (text == null || text.isEmpty()) return;
      for (String pair : text.split("&")) {
        int eq = pair.indexOf('=');
        String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
        String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
        params.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
      }
    }

    String param(String name) {
      List<String> values = params.get(name);
      return values == null || values.isEmpty() ? null : values.get(0);
    }

    String header(String name) {
      return exchange.getRequestHeaders().getFirst(name);
    }
  }

  private void handle(HttpExchange exchange) throws IOException {
    try {
      requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
      try {
        Request request = new Request(exchange);
        if (!request.path.isEmpty() && request.path.get(0).equals("oauth2")) {
          oauth.handle(request);
        } else {
          rest(request);
        }
      } catch (HttpError e) {
        error(exchange, e.status, e.error, e.getMessage());
      } catch (RuntimeException e) {
        error(exchange, 500, "server_error", String.valueOf(e));
      }
    } finally {
      exchange.close();
    }
  }

  /** A call the generic collections do not answer; returns the JSON to send, or null for an empty 200 (unless it answered itself). */
  interface Operation {
    JsonNode answer(Request request, OAuth.Principal principal) throws IOException;
  }

  private final Map<String, Operation> operations = new LinkedHashMap<>();
  public final Accounts accounts = new Accounts(this);

  /** Registers an operation for {@code METHOD path}, where a {@code *} segment of the path matches any one segment and a last {@code **} the rest. */
  void on(String method, String path, Operation operation) {
    operations.put(method + " " + path, operation);
  }

  private Operation operation(Request r) {
    for (Map.Entry<String, Operation> entry : operations.entrySet()) {
      String[] key = entry.getKey().split(" ");
      String[] path = key[1].split("/");
      boolean rest = path[path.length - 1].equals("**");
      if (!key[0].equals(r.method) || (rest ? r.path.size() < path.length : path.length != r.path.size())) continue;
      boolean matches = true;
      for (int i = 0; i < path.length && matches; i++) matches = path[i].startsWith("*") || path[i].equals(r.path.get(i));
      if (matches) return entry.getValue();
    }
    return null;
  }

  private void rest(Request r) throws IOException {
    OAuth.Principal principal = oauth.authorize(r.header("Authorization"), guestAccess);
    List<String> p = r.path;
    if (p.isEmpty()) throw new HttpError(404, "not_found", "No collection given");
    Operation operation = operation(r);
    if (operation != null) {
      JsonNode answer = operation.answer(r, principal);
      if (r.exchange.getResponseCode() < 0) send(r.exchange, 200, answer);
      return;
    }
    String c = p.get(0);
    Store.Fields fields = Store.Fields.parse(r.param("fields"));
    if (p.size() == 1) {
      if (r.method.equals("GET")) {
        page(r, c, visible(c, r), fields);
      } else if (r.method.equals("POST")) {
        send(r.exchange, 200, store.serve(store.create(c, body(r)), fields));
      } else {
        throw notAllowed(r);
      }
      return;
    }
    if (p.size() == 3 && p.get(1).startsWith("by") && r.method.equals("GET")) {
      send(r.exchange, 200, store.serve(found(store.findBy(c, p.get(1).substring(2), p.get(2)), c, p.get(2)), fields));
      return;
    }
    String id = resolve(c, p.get(1), principal);
    if (p.size() == 2) {
      switch (r.method) {
        case "GET" -> send(r.exchange, 200, store.serve(found(store.get(c, id), c, id), fields));
        case "POST" -> send(r.exchange, 200, store.serve(found(store.update(c, id, body(r)), c, id), fields));
        case "DELETE" -> {
          String successor = r.param("successor");
          if (successor != null && store.get(c, id) != null) store.repoint(id, found(store.get(c, successor), c, successor).get("id").asText());
          if (!store.delete(c, id)) throw missing(c, id);
          send(r.exchange, 200, null);
        }
        default -> throw notAllowed(r);
      }
      return;
    }
    String sub = p.get(2);
    if (p.size() == 3) {
      if (r.method.equals("GET")) {
        page(r, sub, found(store.children(c, id, sub), c, id), fields);
      } else if (r.method.equals("POST")) {
        JsonNode child = c.equals("users") && sub.equalsIgnoreCase("permanenttokens")
            ? oauth.addPermanentToken(id, body(r).set("author", store.ref(principal.user() != null ? principal.user() : principal.client())))
            : found(store.addChild(c, id, sub, body(r)), c, id);
        send(r.exchange, 200, store.serve(child, fields));
      } else {
        throw notAllowed(r);
      }
      return;
    }
    if (p.size() == 4) {
      String childId = p.get(3);
      if (r.method.equals("GET")) {
        send(r.exchange, 200, store.serve(found(store.child(c, id, sub, childId), c + "/" + id + "/" + sub, childId), fields));
      } else if (r.method.equals("DELETE")) {
        if (!store.removeChild(c, id, sub, childId)) throw missing(c + "/" + id + "/" + sub, childId);
        send(r.exchange, 200, null);
      } else {
        throw notAllowed(r);
      }
      return;
    }
    throw new HttpError(404, "not_found", "No such path: " + String.join("/", p));
  }

  /** Named items: users/guest, usergroups/root, "global" (the item flagged global) and "me" (the caller's user, or its service). */
  private String resolve(String collection, String id, OAuth.Principal principal) {
    ObjectNode global = id.equals("global") ? store.find(collection, "global", "true") : null;
    if (global != null) return global.get("id").asText();
    if (collection.equals("users") && id.equals("guest")) return guestId;
    if (collection.equals("usergroups") && id.equals("root")) return rootGroupId;
    if (id.equals("me") && collection.equals("users") && principal.user() != null) return principal.user();
    if (id.equals("me") && collection.equals("services") && principal.client() != null) return principal.client();
    return id;
  }

  /** The collection's items less those flagged by its hiding flag, unless the request sets that flag to true. */
  private List<ObjectNode> visible(String collection, Request r) {
    String flag = HIDDEN.get(collection);
    List<ObjectNode> items = store.all(collection);
    if (flag != null && !"true".equals(r.param(flag))) items.removeIf(item -> item.path(flag).asBoolean());
    return items;
  }

  void page(Request r, String key, List<? extends JsonNode> all, Store.Fields fields) throws IOException {
    List<JsonNode> items = new ArrayList<>();
    String query = r.param("query");
    for (JsonNode item : all) {
      JsonNode full = item.size() == 1 && item.has("id") ? store.serve(item, null) : item;
      if (Store.matches(full, query)) items.add(item);
    }
    Store.order(items, r.param("orderBy"));
    int skip = r.param("$skip") == null ? 0 : Integer.parseInt(r.param("$skip"));
    int top = r.param("$top") == null ? 100 : Integer.parseInt(r.param("$top"));
    ObjectNode page = store.mapper.createObjectNode();
    page.put("skip", skip).put("top", top);
    Store.Fields itemFields = fields;
    if (fields != null && fields.has("total")) {
      page.put("total", items.size());
      itemFields = fields.without("total");
      if (itemFields == null) itemFields = Store.Fields.parse("id");
    }
    ArrayNode list = page.putArray(key);
    int end = top < 0 ? items.size() : Math.min(items.size(), skip + top);
    for (int i = Math.min(skip, items.size()); i < end; i++) list.add(store.serve(items.get(i), itemFields));
    send(r.exchange, 200, page);
  }

  ObjectNode body(Request r) {
    if (r.body.length == 0) return store.mapper.createObjectNode();
    try {
      JsonNode node = store.mapper.readTree(r.body);
      if (!node.isObject()) throw new HttpError(400, "invalid_request", "A JSON object is expected");
      return (ObjectNode) node;
    } catch (IOException e) {
      throw new HttpError(400, "invalid_request", "Malformed JSON: " + e.getMessage());
    }
  }

  private static <T> T found(T value, String collection, String id) {
    if (value == null) throw missing(collection, id);
    return value;
  }

  static HttpError missing(String collection, String id) {
    return new HttpError(404, "not_found", "No " + collection + " with id " + id);
  }

  private static HttpError notAllowed(Request r) {
    return new HttpError(405, "method_not_allowed", r.method + " is not allowed on " + String.join("/", r.path));
  }

  /** Sends JSON with Content-Type application/json; a null body sends no content. */
  void send(HttpExchange exchange, int status, JsonNode body) throws IOException {
    if (body == null) {
      exchange.sendResponseHeaders(status, -1);
      return;
    }
    write(exchange, status, "application/json", store.mapper.writeValueAsBytes(body));
  }

  void text(HttpExchange exchange, int status, String text) throws IOException {
    write(exchange, status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
  }

  void error(HttpExchange exchange, int status, String error, String description) throws IOException {
    ObjectNode body = store.mapper.createObjectNode();
    body.put("error", error).put("error_code", status).put("error_description", description);
    send(exchange, status, body);
  }

  static void write(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
    exchange.getResponseHeaders().set("Content-Type", type);
    exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }

  /** Starts the stand-in for trying the library by hand: port from -Dstubhub.port or STUBHUB_PORT (default 8080). */
  public static void main(String[] args) throws IOException {
    String port = System.getProperty("stubhub.port", System.getenv().getOrDefault("STUBHUB_PORT", "8080"));
    StubHub hub = new StubHub().start(Integer.parseInt(port));
    System.out.println("Stand-in server at " + hub.baseUrl() + ", service " + hub.serviceId() + " / " + hub.serviceSecret());
  }
}
