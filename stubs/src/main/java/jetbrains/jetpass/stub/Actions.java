package jetbrains.jetpass.stub;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import jetbrains.jetpass.stub.StubHub.HttpError;
import jetbrains.jetpass.stub.StubHub.Request;

/**
 * The calls of the other collections that the generic collections of {@link StubHub} do not answer:
 * query assist, project creation (with its team) and merge, a project's transitive project roles,
 * team absorb and users, service header and redirect URI acceptance, auth module
 * resolve, password strength, synchronization and operations, the permission cache, enabled
 * features, widget archives, bulk user/group import, dashboard import and the server-to-server
 * import. They read and change the data through the {@link Store}, so every change records its
 * event; items the stand-in creates itself carry the DTO type names of {@link #TYPES}.
 */
class Actions {
  /** The JSON "type" of the items of a collection, for items the stand-in makes. */
  static final Map<String, String> TYPES = Map.of("users", "UserJSON", "usergroups", "userGroup",
      "services", "ServiceJSON", "dashboards", "DashboardJSON",
      "userDashboards", "UserDashboardJSON", "widgets", "WidgetJSON", "userdetails", "LoginuserdetailsJSON");
  /** The field naming an item for the server-to-server import, and the counter of each kind. */
  private static final Map<String, String> IDENTITY = new LinkedHashMap<>();
  private static final Map<String, String> COUNTERS = Map.of("users", "users", "usergroups", "groups",
      "roles", "roles", "projects", "projects", "services", "services", "authmodules", "authModules");
  /** The dashboard permission kind ("type" and holder field) of each collection that holds permissions. */
  private static final Map<String, String[]> PERMISSION_KINDS = Map.of(
      "users", new String[]{"UserDashboardPermissionJSON", "user"},
      "usergroups", new String[]{"UserGroupDashboardPermissionJSON", "userGroup"},
      "projectteams", new String[]{"ProjectTeamDashboardPermissionJSON", "projectTeam"});
  /** A query term: {@code field: value} (braces optional) or a plain word. */
  private static final Pattern QUERY_TERM = Pattern.compile("(\\w+):\\s*(\\{[^}]*}|\\S+)|\\S+");

  static {
    IDENTITY.put("users", "login");
    IDENTITY.put("usergroups", "name");
    IDENTITY.put("roles", "key");
    IDENTITY.put("projects", "key");
    IDENTITY.put("services", "name");
    IDENTITY.put("authmodules", "name");
  }

  private final StubHub hub;
  private final Store store;
  /** Widget archives posted for preview, by archive id. */
  private final Map<String, byte[]> archives = new ConcurrentHashMap<>();
  /** The remote data of each server-to-server import, by import id. */
  private final Map<String, ObjectNode> imported = new ConcurrentHashMap<>();

  Actions(StubHub hub) {
    this.hub = hub;
    this.store = hub.store();
    hub.on("GET", "*/queryAssist", (r, p) -> serve(r, queryAssist(r.path.get(0), r)));
    hub.on("POST", "*/merge", (r, p) -> serve(r, merge(r.path.get(0), r)));
    hub.on("POST", "projects", (r, p) -> serve(r, project(hub.body(r))));
    store.compute("projects", "transitiveProjectRoles", this::transitiveProjectRoles);
    store.compute("projectteams", "users", this::teamUsers);
    hub.on("POST", "projectteams/*/users", (r, p) -> serve(r, found(store.addChild("projectteams", r.path.get(1), "ownUsers", hub.body(r)),
        "projectteams", r.path.get(1))));
    hub.on("DELETE", "projectteams/*/users/*", (r, p) -> {
      String team = r.path.get(1), user = r.path.get(3);
      if (!store.removeChild("projectteams", team, "ownUsers", user)) throw StubHub.missing("projectteams/" + team + "/ownUsers", user);
      return null;
    });
    hub.on("POST", "projectteams/*/absorb", (r, p) -> serve(r, absorb(r.path.get(1), r)));
    hub.on("DELETE", "projectteams/*/groups/*", (r, p) -> removeTeamGroup(r.path.get(1), r.path.get(3), "true".equals(r.param("keepUsers"))));
    hub.on("GET", "projects/*/teams/whole", (r, p) -> serve(r, wholeTeam(r.path.get(1))));
    hub.on("GET", "services/header", (r, p) -> serve(r, header()));
    hub.on("POST", "services/*/untrustedredirecturis/*/accept", (r, p) -> accept(r.path.get(1), r.path.get(3)));
    hub.on("POST", "authmodules/password/strength", (r, p) -> serve(r, passwordStrength(r)));
    hub.on("POST", "authmodules/*/resolve", (r, p) -> serve(r, resolve(r.path.get(1), r)));
    hub.on("POST", "authmodules/*/synchronization/schedule", (r, p) -> serve(r, found(store.update("authmodules", r.path.get(1),
        store.mapper.createObjectNode().put("synchronizationScheduled", System.currentTimeMillis())), "authmodules", r.path.get(1))));
    hub.on("POST", "authmodules/*/extension/*", (r, p) -> {
      found(store.get("authmodules", r.path.get(1)), "authmodules", r.path.get(1));
      return store.mapper.createObjectNode().put("authModule", r.path.get(1)).put("operation", r.path.get(3)).set("payload", json(r));
    });
    hub.on("POST", "userdetails/*/revoke", (r, p) -> serve(r, found(store.update("userdetails", r.path.get(1),
        store.mapper.createObjectNode().put("revoked", true)), "userdetails", r.path.get(1))));
    hub.on("GET", "permissions/cache", (r, p) -> serve(r, permissionCache(r, p)));
    hub.on("GET", "hubfeatures/enabled", (r, p) -> serve(r, enabledFeatures(r)));
    hub.on("POST", "widgets/preview", (r, p) -> serve(r, preview(r.body)));
    hub.on("POST", "widgets", (r, p) -> serve(r, store.create("widgets", fromArchive((ObjectNode) json(r)))));
    hub.on("GET", "widgets/*/archive", (r, p) -> download(r, r.path.get(1), ""));
    hub.on("GET", "widgets/*/archive/**", (r, p) -> download(r, r.path.get(1), String.join("/", r.path.subList(3, r.path.size()))));
    hub.on("POST", "import/users", (r, p) -> serve(r, bulkImport("users", json(r).path("users"))));
    hub.on("POST", "import/groups", (r, p) -> serve(r, bulkImport("usergroups", json(r).path("groups"))));
    hub.on("POST", "dashboards/import", (r, p) -> serve(r, importDashboards(json(r).path("items"))));
    hub.on("POST", "imports", (r, p) -> serve(r, createImport(r)));
    hub.on("GET", "imports/*/counters", (r, p) -> serve(r, counters(r.path.get(1))));
    hub.on("POST", "imports/*/merge", (r, p) -> mergeImport(r.path.get(1)));
    hub.on("POST", "imports/*/conflicts/*/update", (r, p) -> serve(r, resolveConflict(r.path.get(1), r.path.get(3), (ObjectNode) json(r))));
  }

  // ---------------------------------------------------------------- collections

  /**
   * Suggests the names (or logins) of the collection's items that start with the word before the
   * caret, and styles the query's terms: a field no item of the collection has is an error.
   */
  private JsonNode queryAssist(String c, Request r) {
    String query = r.param("query") == null ? "" : r.param("query");
    int caret = r.param("caret") == null ? query.length() : Math.min(Integer.parseInt(r.param("caret")), query.length());
    String word = query.substring(0, caret).replaceAll(".*[\\s:{]", "").toLowerCase(Locale.ROOT);
    ObjectNode answer = store.mapper.createObjectNode().put("query", query).put("caret", caret);
    ArrayNode suggestions = answer.putArray("suggestions");
    List<ObjectNode> items = store.all(c);
    for (ObjectNode item : items) {
      String name = item.path("name").asText(item.path("login").asText(""));
      if (!name.isEmpty() && name.toLowerCase(Locale.ROOT).startsWith(word)) {
        suggestions.add(store.mapper.createObjectNode().put("option", name).put("matchingStart", 0).put("matchingEnd", word.length())
            .put("completionStart", caret - word.length()).put("completionEnd", caret).put("caret", caret - word.length() + name.length()));
      }
    }
    ArrayNode ranges = answer.putArray("styleRanges");
    for (Matcher m = QUERY_TERM.matcher(query); m.find(); ) {
      String field = m.group(1);
      if (field == null) {
        ranges.addObject().put("start", m.start()).put("length", m.end() - m.start()).put("style", "text");
        continue;
      }
      boolean known = items.stream().anyMatch(item -> item.has(field));
      ObjectNode name = ranges.addObject().put("start", m.start(1)).put("length", field.length()).put("style", known ? "field_name" : "error");
      if (!known) name.put("title", "Unknown field " + field);
      ranges.addObject().put("start", m.start(2)).put("length", m.group(2).length()).put("style", "field_value");
    }
    return answer;
  }

  /**
   * Makes one item of the query parameters (an id names a reference, true/false a flag) holding
   * the list fields of the posted items, then deletes those items.
   */
  private JsonNode merge(String c, Request r) {
    ObjectNode item = store.mapper.createObjectNode();
    if (TYPES.containsKey(c)) item.put("type", TYPES.get(c));
    r.params.forEach((name, values) -> {
      String v = values.get(0);
      if (name.equals("fields")) return;
      if (v.equals("true") || v.equals("false")) item.put(name, Boolean.parseBoolean(v));
      else if (store.collectionOf(v) != null) item.set(name, store.ref(v));
      else item.put(name, v);
    });
    List<String> merged = new ArrayList<>();
    for (JsonNode posted : json(r)) {
      String id = posted.path("id").asText();
      ObjectNode old = found(store.get(c, id), c, id);
      merged.add(id);
      old.fields().forEachRemaining(e -> {
        if (!e.getValue().isArray()) return;
        ArrayNode list = item.withArray(e.getKey());
        for (JsonNode v : e.getValue()) if (!list.findValuesAsText("id").contains(v.path("id").asText())) list.add(v.deepCopy());
      });
    }
    ObjectNode created = c.equals("projects") ? project(item) : store.create(c, item);
    merged.forEach(id -> store.delete(c, id));
    return created;
  }

  /** Creates the project with its team (the team first, naming the project's id to be). */
  private ObjectNode project(ObjectNode posted) {
    String id = posted.path("id").asText("");
    if (id.isEmpty() || store.collectionOf(id) != null) id = UUID.randomUUID().toString();
    ObjectNode team = store.mapper.createObjectNode().put("type", "ProjectTeamJSON").put("name", posted.path("name").asText("") + " Team");
    String teamId = store.create("projectteams", team.set("project", store.ref(id))).get("id").asText();
    return store.create("projects", posted.put("id", id).set("team", store.ref(teamId)));
  }

  /** The project roles in the project granted to users, groups and teams. */
  private JsonNode transitiveProjectRoles(ObjectNode project) {
    ArrayNode roles = store.mapper.createArrayNode();
    for (String holders : new String[]{"users", "usergroups", "projectteams"}) {
      for (ObjectNode holder : store.all(holders)) {
        for (JsonNode grant : holder.path("projectRoles")) {
          if (store.resolve(grant).path("project").path("id").asText().equals(project.get("id").asText())) roles.add(grant);
        }
      }
    }
    return roles;
  }

  /** The team's own users and the members of its groups, each once. */
  private JsonNode teamUsers(ObjectNode team) {
    Set<String> ids = new LinkedHashSet<>();
    team.path("ownUsers").forEach(user -> ids.add(user.path("id").asText()));
    team.path("groups").forEach(group -> store.resolve(group).path("users").forEach(user -> ids.add(user.path("id").asText())));
    ArrayNode users = store.mapper.createArrayNode();
    ids.forEach(id -> users.add(store.ref(id)));
    return users;
  }

  /** Members of the groups become own users of the team (absorbMembers), or the groups join the team. */
  private JsonNode absorb(String teamId, Request r) {
    found(store.get("projectteams", teamId), "projectteams", teamId);
    boolean members = "true".equals(r.param("absorbMembers"));
    for (JsonNode posted : json(r)) {
      String groupId = posted.path("id").asText();
      ObjectNode group = found(store.get("usergroups", groupId), "usergroups", groupId);
      if (members) {
        for (JsonNode user : group.path("users").deepCopy()) store.addChild("projectteams", teamId, "ownUsers", (ObjectNode) user);
      } else {
        store.addChild("projectteams", teamId, "groups", store.ref(groupId));
      }
    }
    return store.get("projectteams", teamId);
  }

  /** Removes a group from a team; with keepUsers its members stay as own users of the team. */
  private JsonNode removeTeamGroup(String teamId, String groupId, boolean keepUsers) {
    ObjectNode group = store.get("usergroups", groupId);
    if (keepUsers && group != null) {
      for (JsonNode user : group.path("users").deepCopy()) store.addChild("projectteams", teamId, "ownUsers", (ObjectNode) user);
    }
    if (!store.removeChild("projectteams", teamId, "groups", groupId)) throw StubHub.missing("projectteams/" + teamId + "/groups", groupId);
    return null;
  }

  /** All users and groups of the project's teams together. */
  private JsonNode wholeTeam(String projectId) {
    List<JsonNode> teams = found(store.children("projects", projectId, "teams"), "projects", projectId);
    ObjectNode whole = store.mapper.createObjectNode();
    for (String field : new String[]{"users", "groups"}) {
      Set<String> ids = new LinkedHashSet<>();
      teams.forEach(team -> team.path(field).forEach(v -> ids.add(v.path("id").asText())));
      ArrayNode list = whole.putArray(field);
      ids.forEach(id -> list.add(store.ref(id)));
      whole.put(field + "Total", ids.size());
    }
    return whole;
  }

  /** One header entry per stored service: its id, name and home URL. */
  private JsonNode header() {
    ArrayNode entries = store.mapper.createArrayNode();
    for (ObjectNode service : store.all("services")) {
      entries.addObject().put("id", service.get("id").asText()).put("name", service.path("name").asText(null))
          .put("homeUrl", service.path("homeUrl").asText(null));
    }
    return entries;
  }

  /** The untrusted redirect URI joins the service's redirectUris and leaves the untrusted ones. */
  private JsonNode accept(String serviceId, String uriId) {
    JsonNode uri = found(store.child("services", serviceId, "untrustedredirecturis", uriId), "services/" + serviceId + "/untrustedredirecturis", uriId);
    ObjectNode patch = store.mapper.createObjectNode();
    ArrayNode uris = patch.putArray("redirectUris");
    store.get("services", serviceId).path("redirectUris").forEach(uris::add);
    uris.add(uri.path("redirectURI").asText());
    store.update("services", serviceId, patch);
    store.removeChild("services", serviceId, "untrustedredirecturis", uriId);
    return null;
  }

  // ---------------------------------------------------------------- auth modules and permissions

  /** Entropy from length and character classes; a password holding a user name scores 0. */
  private JsonNode passwordStrength(Request r) {
    String password = json(r).path("value").asText("");
    List<String> names = new ArrayList<>(r.params.getOrDefault("username", List.of()));
    ObjectNode user = r.param("user") == null ? null : store.get("users", r.param("user"));
    if (user != null) names.add(user.path("login").asText(""));
    int pool = (password.matches(".*[a-z].*") ? 26 : 0) + (password.matches(".*[A-Z].*") ? 26 : 0)
        + (password.matches(".*\\d.*") ? 10 : 0) + (password.matches(".*[^a-zA-Z\\d].*") ? 33 : 0);
    double entropy = pool == 0 ? 0 : password.length() * Math.log(pool) / Math.log(2);
    String feedback = null;
    for (String name : names) {
      if (name.length() > 2 && password.toLowerCase(Locale.ROOT).contains(name.toLowerCase(Locale.ROOT))) {
        entropy = 0;
        feedback = "The password contains a user name";
      }
    }
    int score = (int) Math.min(4, entropy / 20);
    if (feedback == null && score < 2) feedback = "The password is too weak";
    return store.mapper.createObjectNode().put("referenceScore", 2).put("score", score).put("maxScore", 4)
        .put("referenceEntropy", 40.0).put("entropy", entropy).put("maxEntropy", 80.0).put("feedbackMessage", feedback);
  }

  /** The user's details of the module for valid credentials (created the first time). */
  private JsonNode resolve(String moduleId, Request r) {
    found(store.get("authmodules", moduleId), "authmodules", moduleId);
    JsonNode credentials = json(r);
    String login = credentials.path("username").asText(null);
    String userId = hub.oauth().user(login, credentials.path("password").asText(null), "invalid_grant", 403);
    for (ObjectNode details : store.all("userdetails")) {
      if (details.path("authModule").path("id").asText().equals(moduleId) && details.path("user").path("id").asText().equals(userId)) return details;
    }
    ObjectNode details = store.mapper.createObjectNode().put("type", TYPES.get("userdetails")).put("login", login);
    details.set("authModule", store.ref(moduleId));
    details.set("user", store.ref(userId));
    return store.create("userdetails", details);
  }

  /**
   * The permissions the principal (default: the caller) has through the project roles granted to it,
   * its groups and the teams of both: global when a role is granted in the global project (or none).
   */
  private JsonNode permissionCache(Request r, OAuth.Principal caller) {
    String id = r.param("principal") != null ? r.param("principal") : caller.user() != null ? caller.user() : caller.client();
    String collection = store.collectionOf(id);
    ObjectNode holder = collection == null ? null : store.get(collection, id);
    if (holder == null) throw StubHub.missing("principal", id);
    List<JsonNode> holders = new ArrayList<>(List.of(holder));
    holder.path("groups").forEach(group -> holders.add(store.resolve(group)));
    for (JsonNode h : List.copyOf(holders)) h.path("teams").forEach(team -> holders.add(store.resolve(team)));
    List<JsonNode> projectRoles = new ArrayList<>();
    holders.forEach(h -> h.path("projectRoles").forEach(grant -> projectRoles.add(store.resolve(grant))));
    Map<String, ObjectNode> cache = new LinkedHashMap<>();
    for (JsonNode projectRole : projectRoles) {
      ObjectNode role = store.get("roles", projectRole.path("role").path("id").asText());
      ObjectNode project = store.get("projects", projectRole.path("project").path("id").asText());
      if (role == null) continue;
      for (JsonNode permission : role.path("permissions")) {
        ObjectNode entry = cache.computeIfAbsent(permission.path("id").asText(), pid ->
            store.mapper.createObjectNode().put("global", false).<ObjectNode>set("permission", store.ref(pid)));
        if (project == null || project.path("global").asBoolean()) entry.put("global", true);
        else if (!entry.withArray("projects").findValuesAsText("id").contains(project.get("id").asText())) {
          entry.withArray("projects").add(store.ref(project.get("id").asText()));
        }
      }
    }
    ArrayNode answer = store.mapper.createArrayNode();
    for (ObjectNode entry : cache.values()) {
      JsonNode permission = store.get("permissions", entry.path("permission").path("id").asText());
      if (permission != null && Store.matches(permission, r.param("query"))) answer.add(entry);
    }
    return answer;
  }

  /** The requested keys (all when none) of the features that are enabled. */
  private JsonNode enabledFeatures(Request r) {
    List<String> keys = r.params.get("key");
    ObjectNode answer = store.mapper.createObjectNode();
    ArrayNode enabled = answer.putArray("enabled");
    for (ObjectNode feature : store.all("hubfeatures")) {
      String key = feature.path("key").asText();
      if (feature.path("enabled").asBoolean() && (keys == null || keys.contains(key))) enabled.add(key);
    }
    return answer;
  }

  // ---------------------------------------------------------------- widgets

  /** Reads manifest.json of the zip; the archive is kept under a new archiveId for a widget created with it. */
  private JsonNode preview(byte[] zip) throws IOException {
    byte[] manifest = entry(zip, "manifest.json");
    if (manifest == null) throw new HttpError(400, "invalid_request", "The archive has no manifest.json");
    JsonNode parsed = store.mapper.readTree(manifest);
    String archiveId = UUID.randomUUID().toString();
    archives.put(archiveId, zip);
    return store.mapper.createObjectNode().put("type", TYPES.get("widgets")).put("key", parsed.path("key").asText(null))
        .put("version", parsed.path("version").asText(null)).put("archiveId", archiveId)
        .set("manifest", parsed);
  }

  /** A widget posted with the archiveId of a previewed archive takes the key and version its manifest declares. */
  private ObjectNode fromArchive(ObjectNode posted) throws IOException {
    byte[] zip = archives.get(posted.path("archiveId").asText());
    if (zip == null) return posted;
    JsonNode manifest = store.mapper.readTree(entry(zip, "manifest.json"));
    if (!posted.hasNonNull("key")) posted.put("key", manifest.path("key").asText(null));
    if (!posted.hasNonNull("version")) posted.put("version", manifest.path("version").asText(null));
    return posted;
  }

  /** The stored archive of the widget, or one file of it; answers the request itself. */
  private JsonNode download(Request r, String widgetId, String file) throws IOException {
    ObjectNode widget = found(store.get("widgets", widgetId), "widgets", widgetId);
    byte[] archive = archives.get(widget.path("archiveId").asText());
    byte[] bytes = archive == null || file.isEmpty() ? archive : entry(archive, file);
    if (bytes == null) throw StubHub.missing("widgets/" + widgetId + "/archive", file);
    StubHub.write(r.exchange, 200, file.isEmpty() ? "application/zip" : "application/octet-stream", bytes);
    return null;
  }

  private static byte[] entry(byte[] zip, String name) throws IOException {
    try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
      for (ZipEntry e = in.getNextEntry(); e != null; e = in.getNextEntry()) {
        if (e.getName().equals(name)) return in.readAllBytes();
      }
    }
    return null;
  }

  // ---------------------------------------------------------------- imports

  /** Creates the posted users (by login) or groups (by name) that do not exist yet. */
  private JsonNode bulkImport(String c, JsonNode items) {
    int created = 0, skipped = 0;
    for (JsonNode item : items) {
      String field = IDENTITY.get(c);
      if (store.find(c, field, item.path(field).asText()) != null) {
        skipped++;
        continue;
      }
      ObjectNode copy = ((ObjectNode) item).deepCopy();
      if (!copy.hasNonNull("type")) copy.put("type", TYPES.get(c));
      store.create(c, copy);
      created++;
    }
    return store.mapper.createObjectNode().put("created", created).put("skipped", skipped);
  }

  /**
   * Creates each dashboard (its JSON text as its data, each permission as the kind of its holder)
   * and its users' dashboards; users and holders that do not exist are reported missing.
   */
  private JsonNode importDashboards(JsonNode items) {
    ArrayNode events = store.mapper.createArrayNode(), missing = store.mapper.createArrayNode();
    for (JsonNode item : items) {
      ObjectNode dashboard = ((ObjectNode) item).deepCopy();
      dashboard.remove("userDashboards");
      dashboard.put("type", TYPES.get("dashboards"));
      if (dashboard.has("json")) dashboard.set("data", dashboard.remove("json"));
      ArrayNode permissions = dashboard.putArray("permissions");
      for (JsonNode permission : item.path("permissions")) {
        String holder = permission.path("principal").asText();
        String[] kind = PERMISSION_KINDS.get(String.valueOf(store.collectionOf(holder)));
        if (kind == null) {
          missing.add(store.mapper.createObjectNode().put("entityType", permission.path("type").asText(null)).put("entityId", holder));
          continue;
        }
        permissions.addObject().put("id", permission.path("id").asText(UUID.randomUUID().toString())).put("type", kind[0])
            .put("permission", permission.path("permission").asText(null)).set(kind[1], store.ref(holder));
      }
      if (!known(dashboard.path("owner"), missing)) dashboard.remove("owner");
      else if (dashboard.path("owner").isTextual()) dashboard.set("owner", store.ref(dashboard.path("owner").asText()));
      String id = store.create("dashboards", dashboard).get("id").asText();
      for (JsonNode userDashboard : item.path("userDashboards")) {
        if (!known(userDashboard.path("user"), missing)) continue;
        ObjectNode copy = ((ObjectNode) userDashboard).deepCopy().put("type", TYPES.get("userDashboards"));
        if (copy.path("user").isTextual()) copy.set("user", store.ref(copy.path("user").asText()));
        copy.set("dashboard", store.ref(id));
        store.create("userDashboards", copy);
      }
      events.add(store.mapper.createObjectNode().put("message", "Imported " + dashboard.path("name").asText(id))
          .put("path", id).put("severity", "INFO"));
    }
    ObjectNode result = store.mapper.createObjectNode().put("success", missing.isEmpty());
    result.set("events", events);
    result.set("missing", missing);
    return result;
  }

  private boolean known(JsonNode user, ArrayNode missing) {
    String id = user.path("id").asText(user.isTextual() ? user.asText() : "");
    if (id.isEmpty() || store.get("users", id) != null) return true;
    missing.add(store.mapper.createObjectNode().put("entityType", "user").put("entityId", id));
    return false;
  }

  /**
   * The posted body is the other server's data: {"users": [...], "usergroups": [...], ...}. A remote
   * item whose identity field equals a local item's is a conflict to resolve before the merge.
   */
  private JsonNode createImport(Request r) {
    JsonNode data = json(r);
    if (!data.isObject()) throw new HttpError(400, "invalid_request", "A JSON object of collections is expected");
    ObjectNode record = store.mapper.createObjectNode().put("localUrl", hub.baseUrl());
    if (r.param("remoteUrl") != null) record.put("remoteUrl", r.param("remoteUrl"));
    if (r.param("adminConsoleUrl") != null) record.put("adminConsoleUrl", r.param("adminConsoleUrl"));
    String id = store.create("imports", record).get("id").asText();
    imported.put(id, (ObjectNode) data);
    ArrayNode conflicts = store.mapper.createArrayNode();
    IDENTITY.forEach((c, field) -> {
      for (JsonNode remote : data.path(c)) {
        ObjectNode local = store.find(c, field, remote.path(field).asText());
        if (local == null) continue;
        ObjectNode conflict = conflicts.addObject().put("id", UUID.randomUUID().toString()).put("type", c);
        conflict.set("local", info(local));
        conflict.set("remote", info(remote));
        conflict.set("matches", store.mapper.createObjectNode().put(field, remote.path(field).asText()));
      }
    });
    store.put("imports", id, "conflicts", conflicts);
    return store.put("imports", id, "phase", phase(conflicts.isEmpty() ? "ready" : "conflicts", 0));
  }

  private JsonNode counters(String importId) {
    JsonNode data = found(imported.get(importId), "imports", importId);
    ObjectNode counters = store.mapper.createObjectNode();
    COUNTERS.forEach((c, counter) -> counters.put(counter, data.path(c).size()));
    return counters;
  }

  private JsonNode resolveConflict(String importId, String conflictId, ObjectNode resolution) {
    ObjectNode record = found(store.get("imports", importId), "imports", importId);
    ArrayNode conflicts = record.withArray("conflicts").deepCopy();
    JsonNode conflict = null;
    for (JsonNode c : conflicts) if (c.path("id").asText().equals(conflictId)) conflict = c;
    found(conflict, "imports/" + importId + "/conflicts", conflictId);
    ((ObjectNode) conflict).set("resolution", resolution);
    store.put("imports", importId, "conflicts", conflicts);
    return conflict;
  }

  /**
   * Brings the remote items in: new ones are created, a conflict resolved as "rename" creates the
   * item with the renamed fields, "merge" copies the remote fields onto the local item, any other
   * resolution skips it. Unresolved conflicts refuse the merge.
   */
  private JsonNode mergeImport(String importId) {
    ObjectNode record = found(store.get("imports", importId), "imports", importId);
    Map<String, JsonNode> byRemoteId = new LinkedHashMap<>();
    for (JsonNode conflict : record.path("conflicts")) {
      if (!conflict.hasNonNull("resolution")) throw new HttpError(409, "conflict", "Conflict " + conflict.path("id").asText() + " is not resolved");
      byRemoteId.put(conflict.path("remote").path("id").asText(), conflict);
    }
    JsonNode data = imported.get(importId);
    IDENTITY.forEach((c, field) -> {
      for (JsonNode remote : data.path(c)) {
        ObjectNode copy = ((ObjectNode) remote).deepCopy();
        if (TYPES.containsKey(c) && !copy.hasNonNull("type")) copy.put("type", TYPES.get(c));
        JsonNode conflict = byRemoteId.get(remote.path("id").asText());
        String resolution = conflict == null ? "new" : conflict.path("resolution").path("type").asText("").toLowerCase(Locale.ROOT);
        if (resolution.equals("rename")) {
          conflict.path("resolution").path("renamed").fields().forEachRemaining(e -> {
            if (!e.getKey().equals("id") && !e.getValue().isNull()) copy.set(e.getKey(), e.getValue());
          });
        }
        if (resolution.equals("new") || resolution.equals("rename")) {
          copy.remove("id");
          store.create(c, copy);
        } else if (resolution.equals("merge")) {
          store.update(c, conflict.path("local").path("id").asText(), copy);
        }
      }
    });
    store.put("imports", importId, "phase", phase("merged", 100));
    return null;
  }

  private ObjectNode info(JsonNode item) {
    ObjectNode info = store.mapper.createObjectNode();
    for (String field : new String[]{"id", "name", "login", "key", "url", "email", "jabber", "banned"}) {
      JsonNode v = item.get(field);
      if (v != null && v.isValueNode()) info.set(field, v);
    }
    return info;
  }

  private ObjectNode phase(String name, int progress) {
    return store.mapper.createObjectNode().put("name", name).put("progress", progress);
  }

  // ---------------------------------------------------------------- helpers

  /** The answer with the fields the request asks for. */
  private JsonNode serve(Request r, JsonNode answer) {
    return answer == null ? null : store.serve(answer, Store.Fields.parse(r.param("fields")));
  }

  /** The body as JSON of any shape; empty is an empty object. */
  private JsonNode json(Request r) {
    if (r.body.length == 0) return store.mapper.createObjectNode();
    try {
      return store.mapper.readTree(r.body);
    } catch (IOException e) {
      throw new HttpError(400, "invalid_request", "Malformed JSON: " + e.getMessage());
    }
  }

  private static <T> T found(T value, String collection, String id) {
    if (value == null) throw StubHub.missing(collection, id);
    return value;
  }
}
