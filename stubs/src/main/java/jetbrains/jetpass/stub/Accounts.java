/*
 * Registers request handlers on the given hub at construction, each matched by method and path
 * pattern, where "*" segments are read back from r.path by index. Handlers read and change items
 * only through the hub's shared Store, resolve "me", "guest" and "root" path segments to stored
 * ids, and answer through serve, which trims the result to the fields the request asks for. A
 * missing item becomes a 404 HttpError via found and missing. A license is recorded on both sides,
 * in the setting's users and the user's licenses, and adding or removing an auto-join group grants
 * or revokes it for the group's members unless keepUsers is set. The mail, diagnostics and
 * defaults collections are shared across requests and accessed under locks; readers get copies.
 */
package jetbrains.jetpass.stub;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import jetbrains.jetpass.stub.StubHub.HttpError;
import jetbrains.jetpass.stub.StubHub.Request;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The calls of the users, groups, settings and metrics collections that the generic collections of
 * {@link StubHub} do not answer: invite, merge, contact verification, end-user agreement, personal
 * data and locale of users; SSH keys, details and licenses of a user; subgroups and merge of groups;
 * test mail, backup, reset, SMTP messages and auto-join groups of settings; the live values of
 * metrics and diagnostics dumps.
 * <p>
 * Mail is not sent but kept in {@link #mail()}; diagnostics dumps in {@link #diagnostics()}. A
 * setting is reset to the values it had before its first update through the API.
 */
public class Accounts {
  private final StubHub hub;
  private final Store store;
  private final List<ObjectNode> mail = Collections.synchronizedList(new ArrayList<>());
  private final List<ObjectNode> diagnostics = Collections.synchronizedList(new ArrayList<>());
  /** settings id to its values before the first update */
  private final Map<String, ObjectNode> defaults = new HashMap<>();

  Accounts(StubHub hub) {
    this.hub = hub;
    this.store = hub.store();
    hub.on("POST", "users/invite", this::invite);
    hub.on("POST", "users/merge", (r, p) -> merge(r, "users"));
    hub.on("POST", "users/acceptEndUserAgreement", this::acceptEndUserAgreement);
    hub.on("GET", "users/personalData", this::personalData);
    hub.on("POST", "users/*/verifyContact", this::verifyContact);
    hub.on("POST", "users/*/removeLocale", (r, p) -> {
      ObjectNode profile = user(r, p, 1).path("profile").deepCopy();
      if (profile.isObject() && profile.remove("locale") != null) store.update("users", user(r, p, 1).get("id").asText(), obj().set("profile", profile));
      return null;
    });
    hub.on("POST", "users/*/sshpublickeys", this::addSshKey);
    hub.on("DELETE", "users/*/sshpublickeys/*", (r, p) -> {
      String user = user(r, p, 1).get("id").asText();
      for (JsonNode key : store.children("users", user, "sshpublickeys")) {
        if (key.path("fingerPrint").asText().equals(r.path.get(3))) {
          store.removeChild("users", user, "sshpublickeys", key.get("id").asText());
          return null;
        }
      }
      throw missing("users/" + user + "/sshpublickeys", r.path.get(3));
    });
    hub.on("POST", "users/*/userdetails", (r, p) -> {
      String user = user(r, p, 1).get("id").asText();
      ObjectNode details = store.create("userdetails", hub.body(r).set("user", store.ref(user)));
      store.addChild("users", user, "details", store.ref(details.get("id").asText()));
      return serve(r, details);
    });
    hub.on("DELETE", "users/*/userdetails/*", (r, p) -> {
      String user = user(r, p, 1).get("id").asText();
      if (store.child("users", user, "details", r.path.get(3)) == null) throw missing("users/" + user + "/userdetails", r.path.get(3));
      store.delete("userdetails", r.path.get(3));
      return null;
    });
    hub.on("POST", "users/*/licenses", (r, p) -> {
      String license = hub.body(r).path("id").asText();
      license(license, user(r, p, 1).get("id").asText(), true);
      return serve(r, store.get("settings", license));
    });
    hub.on("DELETE", "users/*/licenses/*", (r, p) -> {
      String user = user(r, p, 1).get("id").asText();
      if (!license(r.path.get(3), user, false)) throw missing("users/" + user + "/licenses", r.path.get(3));
      return null;
    });

    hub.on("POST", "usergroups/merge", (r, p) -> merge(r, "usergroups"));
    hub.on("POST", "usergroups/*/subgroups", (r, p) -> {
      ObjectNode posted = hub.body(r);
      ObjectNode child = store.get("usergroups", posted.path("id").asText());
      if (child == null) child = store.create("usergroups", posted);
      reparent(child.get("id").asText(), group(r.path.get(1)));
      return serve(r, child);
    });
    hub.on("DELETE", "usergroups/*/subgroups/*", (r, p) -> {
      String parent = group(r.path.get(1)), child = r.path.get(3);
      if (store.child("usergroups", parent, "subgroups", child) == null) throw missing("usergroups/" + parent + "/subgroups", child);
      reparent(child, hub.rootGroupId());
      return null;
    });

    hub.on("POST", "settings/backupData", this::backup);
    hub.on("POST", "settings/sendSMTPMessage", (r, p) -> {
      boolean verified = Boolean.parseBoolean(r.param("requireEmailVerification"));
      ObjectNode message = hub.body(r);
      for (JsonNode to : message.path("to")) {
        if (!verified || verifiedEmail(to.asText())) send(to.asText(), message.path("subject").asText(), message.path("htmlText").asText());
      }
      return null;
    });
    hub.on("POST", "settings/*", (r, p) -> {
      String id = r.path.get(1);
      synchronized (defaults) {
        if (setting(id) != null) defaults.putIfAbsent(id, setting(id).deepCopy());
      }
      ObjectNode patch = hub.body(r);
      if (patch.hasNonNull("password")) patch.put("passwordDefined", !patch.get("password").asText().isEmpty());
      return serve(r, found(store.update("settings", id, patch), "settings", id));
    });
    hub.on("POST", "settings/*/reset", (r, p) -> {
      String id = r.path.get(1);
      ObjectNode initial;
      synchronized (defaults) {
        initial = defaults.remove(id);
      }
      if (initial != null) store.update("settings", id, initial);
      return serve(r, found(setting(id), "settings", id));
    });
    hub.on("POST", "settings/*/test", (r, p) -> {
      ObjectNode setting = found(setting(r.path.get(1)), "settings", r.path.get(1));
      send(r.param("contact"), "Test message", "A test of the settings " + setting.get("id").asText());
      return null;
    });
    hub.on("POST", "settings/*/autojoingroups", (r, p) -> {
      String license = r.path.get(1);
      JsonNode group = found(store.addChild("settings", license, "autojoingroups", hub.body(r)), "settings", license);
      for (JsonNode user : members(group.get("id").asText())) license(license, user.get("id").asText(), true);
      return serve(r, group);
    });
    hub.on("DELETE", "settings/*/autojoingroups/*", (r, p) -> {
      String license = r.path.get(1), group = r.path.get(3);
      if (!store.removeChild("settings", license, "autojoingroups", group)) throw missing("settings/" + license + "/autojoingroups", group);
      if (!Boolean.parseBoolean(r.param("keepUsers"))) {
        for (JsonNode user : members(group)) license(license, user.get("id").asText(), false);
      }
      return null;
    });

    hub.on("GET", "metrics", (r, p) -> {
      List<ObjectNode> live = new ArrayList<>();
      store.all("metrics").forEach(metrics -> live.add(live(metrics)));
      hub.page(r, "metrics", live, Store.Fields.parse(r.param("fields")));
      return null;
    });
    hub.on("GET", "metrics/*", (r, p) -> serve(r, live(found(store.get("metrics", r.path.get(1)), "metrics", r.path.get(1)))));
    hub.on("POST", "metrics/dumpDiagnostics", (r, p) -> {
      ObjectNode dump = obj().put("time", System.currentTimeMillis());
      store.all("metrics").forEach(dump.withArray("metrics")::add);
      diagnostics.add(dump);
      return null;
    });
  }

  /** Messages the stand-in would have mailed: {@code to}, {@code subject}, {@code text}. */
  public List<ObjectNode> mail() {
    synchronized (mail) {
      return new ArrayList<>(mail);
    }
  }

  /** Diagnostics dumps: {@code time} and the {@code metrics} at that time. */
  public List<ObjectNode> diagnostics() {
    synchronized (diagnostics) {
      return new ArrayList<>(diagnostics);
    }
  }

  // ---------------------------------------------------------------- users

  /** One user per e-mail (an existing owner of the address, else a new user), each sent an invitation. */
  private JsonNode invite(Request r, OAuth.Principal principal) {
    ArrayNode answer = store.mapper.createArrayNode();
    for (JsonNode email : array(r)) {
      String address = email.asText();
      ObjectNode invited = obj().put("type", "invitedUser").put("email", address);
      if (!address.contains("@")) {
        answer.add(invited.put("successful", false).put("errorMessage", "Not an e-mail address: " + address));
        continue;
      }
      ObjectNode user = owner(address);
      if (user == null) {
        ObjectNode posted = obj().put("type", "UserJSON").put("login", address).put("name", address.substring(0, address.indexOf('@')));
        posted.putObject("profile").putObject("unverifiedEmail").put("email", address);
        user = store.create("users", posted);
        String text = r.param("message") == null ? "" : r.param("message");
        send(address, "Invitation", text + (r.param("baseUrl") == null ? "" : " " + r.param("baseUrl")));
      }
      invited.put("id", user.get("id").asText()).put("login", user.path("login").asText()).put("successful", true);
      answer.add(serve(r, invited));
    }
    return answer;
  }

  /**
   * Folds the posted items (users or groups) into the first: their list fields, the references to
   * them and their ids as aliases; the others are deleted. The query parameters then set fields.
   */
  private JsonNode merge(Request r, String collection) {
    List<String> ids = new ArrayList<>();
    for (JsonNode item : array(r)) ids.add(found(store.get(collection, item.path("id").asText()), collection, item.path("id").asText()).get("id").asText());
    if (ids.isEmpty()) throw new HttpError(400, "invalid_request", "Nothing to merge");
    String target = ids.get(0);
    for (String other : ids.subList(1, ids.size())) {
      if (other.equals(target)) continue;
      ObjectNode item = store.get(collection, other);
      for (Iterator<Map.Entry<String, JsonNode>> it = item.deepCopy().fields(); it.hasNext(); ) {
        Map.Entry<String, JsonNode> e = it.next();
        if (!e.getValue().isArray()) continue;
        for (JsonNode child : e.getValue()) {
          if (!child.isObject()) continue;
          store.addChild(collection, target, e.getKey(), (ObjectNode) child);
          repoint(child.path("id").asText(), other, target);
        }
      }
      store.delete(collection, other);
      store.addChild(collection, target, "aliases", obj().put("id", other));
    }
    ObjectNode patch = obj();
    for (String name : new String[]{"login", "name", "description"}) {
      if (r.param(name) != null) patch.put(name, r.param(name));
    }
    for (String name : new String[]{"banned", "autoJoin", "requiredTwoFactorAuthentication"}) {
      if (r.param(name) != null) patch.put(name, Boolean.parseBoolean(r.param(name)));
    }
    if (r.param("project") != null) patch.set("project", store.ref(r.param("project")));
    if (r.param("email") != null || r.param("jabber") != null) {
      ObjectNode profile = store.get(collection, target).path("profile").isObject() ? store.get(collection, target).get("profile").deepCopy() : obj();
      if (r.param("email") != null) profile.putObject("email").put("email", r.param("email"));
      if (r.param("jabber") != null) profile.putObject("jabber").put("jabber", r.param("jabber"));
      patch.set("profile", profile);
    }
    store.update(collection, target, patch);
    if (r.param("parent") != null) reparent(target, group(r.param("parent")));
    return serve(r, store.get(collection, target));
  }

  /** Makes the item's references to {@code from} (a field or a list entry) name {@code to}. */
  private void repoint(String itemId, String from, String to) {
    String collection = store.collectionOf(itemId);
    if (collection == null) return;
    for (Iterator<Map.Entry<String, JsonNode>> it = store.get(collection, itemId).deepCopy().fields(); it.hasNext(); ) {
      Map.Entry<String, JsonNode> e = it.next();
      if (e.getValue().isObject() && e.getValue().path("id").asText().equals(from)) {
        store.update(collection, itemId, obj().set(e.getKey(), store.ref(to)));
      } else if (e.getValue().isArray() && e.getValue().findValuesAsText("id").contains(from)) {
        store.addChild(collection, itemId, e.getKey(), store.ref(to));
      }
    }
  }

  /** The caller accepts the end-user agreement of the public settings. */
  private JsonNode acceptEndUserAgreement(Request r, OAuth.Principal principal) {
    String user = caller(principal);
    JsonNode agreement = null;
    for (ObjectNode setting : store.all("settings")) {
      if (setting.path("type").asText().equals("PublicSettingsJSON")) agreement = setting.get("endUserAgreement");
    }
    if (agreement == null || !agreement.path("enabled").asBoolean()) throw new HttpError(400, "invalid_request", "No end-user agreement is enabled");
    ObjectNode consent = obj().put("accepted", true).put("time", System.currentTimeMillis())
        .put("majorVersion", agreement.path("majorVersion").asInt()).put("minorVersion", agreement.path("minorVersion").asInt())
        .put("address", r.exchange.getRemoteAddress().getAddress().getHostAddress());
    store.update("users", user, obj().set("endUserAgreementConsent", consent));
    return serve(r, consent);
  }

  /** The caller's stored values as {@code [field path, value]} pairs. */
  private JsonNode personalData(Request r, OAuth.Principal principal) {
    ArrayNode answer = store.mapper.createArrayNode();
    flatten("", store.get("users", caller(principal)), answer);
    return answer;
  }

  private static void flatten(String prefix, JsonNode node, ArrayNode into) {
    node.fields().forEachRemaining(e -> {
      if (e.getValue().isValueNode()) into.addArray().add(prefix + e.getKey()).add(e.getValue().asText());
      else if (e.getValue().isObject()) flatten(prefix + e.getKey() + ".", e.getValue(), into);
    });
  }

  /** Verifies the posted address when it is the user's unverified one; an address the user lacks is an error. */
  private JsonNode verifyContact(Request r, OAuth.Principal principal) {
    ObjectNode user = user(r, principal, 1);
    ObjectNode posted = hub.body(r);
    String address = posted.path("email").path("email").asText(posted.path("unverifiedEmail").path("email").asText());
    ObjectNode profile = user.path("profile").isObject() ? user.get("profile").deepCopy() : obj();
    if (profile.path("unverifiedEmail").path("email").asText().equalsIgnoreCase(address) && !address.isEmpty()) {
      profile.set("email", profile.remove("unverifiedEmail"));
      store.update("users", user.get("id").asText(), obj().set("profile", profile));
    } else if (!profile.path("email").path("email").asText().equalsIgnoreCase(address) || address.isEmpty()) {
      throw new HttpError(400, "invalid_request", "The user has no contact " + address);
    }
    return serve(r, profile);
  }

  /** Adds an SSH key with its fingerprint (MD5 of the key data) and comment; a key added twice is an error. */
  private JsonNode addSshKey(Request r, OAuth.Principal principal) {
    String user = user(r, principal, 1).get("id").asText();
    ObjectNode key = hub.body(r);
    String[] openSsh = key.path("openSshKey").asText("").trim().split("\\s+");
    String data = key.path("data").asText(openSsh.length > 1 ? openSsh[1] : "");
    byte[] bytes;
    try {
      bytes = Base64.getDecoder().decode(data);
    } catch (IllegalArgumentException e) {
      bytes = data.getBytes(StandardCharsets.UTF_8);
    }
    StringBuilder fingerPrint = new StringBuilder();
    for (byte b : md5(bytes)) fingerPrint.append(fingerPrint.length() == 0 ? "" : ":").append(String.format("%02x", b));
    for (JsonNode existing : store.children("users", user, "sshpublickeys")) {
      if (existing.path("fingerPrint").asText().equals(fingerPrint.toString())) throw new HttpError(400, "invalid_request", "The key is already added");
    }
    key.put("data", data).put("fingerPrint", fingerPrint.toString());
    if (!key.hasNonNull("comment") && openSsh.length > 2) key.put("comment", openSsh[2]);
    return serve(r, store.addChild("users", user, "sshpublickeys", key));
  }

  private static byte[] md5(byte[] bytes) {
    try {
      return MessageDigest.getInstance("MD5").digest(bytes);
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }

  /** Gives the user the license or takes it away, on both sides; false when there was nothing to take. */
  private boolean license(String license, String user, boolean add) {
    found(setting(license), "settings", license);
    if (!add) return store.removeChild("users", user, "licenses", license) | store.removeChild("settings", license, "users", user);
    store.addChild("settings", license, "users", store.ref(user));
    found(store.addChild("users", user, "licenses", store.ref(license)), "users", user);
    return true;
  }

  // ---------------------------------------------------------------- groups

  /**
   * Moves the group under the parent: out of the old parent's subgroups, into the new one's, parent
   * field set. A group removed from its parent moves under the root group.
   */
  private void reparent(String group, String parent) {
    String old = found(store.get("usergroups", group), "usergroups", group).path("parent").path("id").asText(null);
    if (parent.equals(old) || parent.equals(group)) return;
    if (old != null) store.removeChild("usergroups", old, "subgroups", group);
    found(store.addChild("usergroups", parent, "subgroups", store.ref(group)), "usergroups", parent);
    store.update("usergroups", group, obj().set("parent", store.ref(parent)));
  }

  /** The users of the group; none when there is no such group. */
  private List<JsonNode> members(String group) {
    List<JsonNode> users = store.children("usergroups", group, "users");
    return users == null ? List.of() : users;
  }

  private String group(String id) {
    return id.equals("root") ? hub.rootGroupId() : id;
  }

  // ---------------------------------------------------------------- settings

  /** Records a backup (time, target version) in the backup settings and answers its status. */
  private JsonNode backup(Request r, OAuth.Principal principal) {
    ObjectNode settings = null;
    for (ObjectNode setting : store.all("settings")) {
      if (setting.path("type").asText().equals("BackupSettingsJSON")) settings = setting;
    }
    if (settings == null) throw new HttpError(404, "not_found", "No backup settings");
    ObjectNode status = obj().put("time", System.currentTimeMillis()).put("targetVersion", r.param("targetVersion"));
    store.update("settings", settings.get("id").asText(), obj().set("lastBackup", status));
    return status;
  }

  private ObjectNode setting(String id) {
    return store.get("settings", id);
  }

  private void send(String to, String subject, String text) {
    mail.add(obj().put("to", to).put("subject", subject).put("text", text));
  }

  /** Whether a user has the address as a verified e-mail. */
  private boolean verifiedEmail(String address) {
    for (ObjectNode user : store.all("users")) {
      if (user.path("profile").path("email").path("email").asText().equalsIgnoreCase(address)) return true;
    }
    return false;
  }

  /** The user with the address, verified or not; null when none. */
  private ObjectNode owner(String address) {
    for (ObjectNode user : store.all("users")) {
      JsonNode profile = user.path("profile");
      if (profile.path("email").path("email").asText().equalsIgnoreCase(address)
          || profile.path("unverifiedEmail").path("email").asText().equalsIgnoreCase(address)) return user;
    }
    return null;
  }

  // ---------------------------------------------------------------- metrics

  /**
   * The stored metrics with the values of the running stand-in: the JVM's processors and memory
   * (bytes), its working directory as the logs folder, and the size of the stored data.
   */
  private ObjectNode live(ObjectNode metrics) {
    Runtime runtime = Runtime.getRuntime();
    ObjectNode live = metrics.deepCopy().put("availableProcessors", runtime.availableProcessors())
        .put("logsFolder", System.getProperty("user.dir"));
    live.putObject("memory").put("available", runtime.maxMemory()).put("allocated", runtime.totalMemory())
        .put("used", runtime.totalMemory() - runtime.freeMemory());
    live.putObject("database").put("dataSize", store.dataSize());
    return live;
  }

  // ---------------------------------------------------------------- helpers

  /** The user the path segment names ("me" is the caller, "guest" the guest). */
  private ObjectNode user(Request r, OAuth.Principal principal, int segment) {
    String id = r.path.get(segment);
    if (id.equals("me")) id = caller(principal);
    if (id.equals("guest")) id = hub.guestId();
    return found(store.get("users", id), "users", id);
  }

  private String caller(OAuth.Principal principal) {
    if (principal.user() == null) throw new HttpError(403, "forbidden", "The caller is not a user");
    return principal.user();
  }

  private ArrayNode array(Request r) {
    try {
      JsonNode node = store.mapper.readTree(r.body);
      if (node == null || !node.isArray()) throw new HttpError(400, "invalid_request", "A JSON array is expected");
      return (ArrayNode) node;
    } catch (java.io.IOException e) {
      throw new HttpError(400, "invalid_request", "Malformed JSON: " + e.getMessage());
    }
  }

  private JsonNode serve(Request r, JsonNode node) {
    return store.serve(node, Store.Fields.parse(r.param("fields")));
  }

  private ObjectNode obj() {
    return store.mapper.createObjectNode();
  }

  private static <T> T found(T value, String collection, String id) {
    if (value == null) throw missing(collection, id);
    return value;
  }

  private static HttpError missing(String collection, String id) {
    return new HttpError(404, "not_found", "No " + collection + " with id " + id);
  }
}
