package jetbrains.jetpass.stub;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The data of the stand-in server: named collections of JSON items, one engine for all of them.
 * <p>
 * Items keep the JSON that was posted (nulls dropped). A nested object whose id names a stored item
 * is kept as a reference {@code {"id": ...}} and expanded to that item when served. Ids are unique
 * over all collections, so a reference needs no collection name. Every change records an event in
 * the {@code events} collection (ids "1", "2", ...). All methods lock the store.
 * A field registered with {@link #compute} is served as computed from the data, not as stored.
 */
public class Store {
  public static final String EVENTS = "events";

  /** Spelling of the change kinds, as {@code Event.Type.fromString} reads them. */
  public static final String CREATE = "create", UPDATE = "update", REMOVE = "remove";

  /** Item interface simple names for the event's targetType; other collections use their own name. */
  private static final Map<String, String> TARGET_TYPES = new HashMap<>();
  /** Field names of sub-collections whose path segment is all lower case. */
  private static final Map<String, String> SUB_FIELDS = new HashMap<>();
  /** Two-sided relations, "collection.field" to the other side; both are lists of references. */
  private static final Map<String, String> INVERSE = new HashMap<>();

  static {
    String[] types = {"users", "User", "usergroups", "UserGroup", "services", "Service", "projectteams", "ProjectTeam",
        "projects", "Project", "permissions", "Permission", "resources", "Resource", "roles", "Role",
        "projectroles", "ProjectRole", "organizations", "Organization", "organizationroles", "OrganizationRole",
        "certificates", "Certificate", "keystores", "KeyStore", "widgets", "Widget", "dashboards", "Dashboard",
        "metrics", "Metrics", "profileattributeprototypes", "ProfileAttributePrototype", "userdetails", "UserDetails",
        "authmodules", "AuthModule", "settings", "Settings", "helpdesksettings", "ProjectHelpdeskSettings",
        "spaces", "Space", "spaceroles", "SpaceRole", "hubfeatures", "HubFeature", "userDashboards", "UserDashboard"};
    for (int i = 0; i < types.length; i += 2) TARGET_TYPES.put(types[i], types[i + 1]);
    for (String field : new String[]{"projectRoles", "organizationRoles", "transitiveProjectRoles", "permanentTokens",
        "refreshTokens", "approvedScopes", "sshPublicKeys", "favoriteProjects", "autoJoinGroups", "defaultRoles",
        "headerVisibleGroups", "untrustedRedirectUris", "groupMappings", "customAttributeMappings"}) {
      SUB_FIELDS.put(field.toLowerCase(Locale.ROOT), field);
    }
    INVERSE.put("usergroups.users", "users.groups");
    INVERSE.put("users.groups", "usergroups.users");
    INVERSE.put("projectteams.ownUsers", "users.teams");
    INVERSE.put("users.teams", "projectteams.ownUsers");
    INVERSE.put("projectteams.groups", "usergroups.teams");
    INVERSE.put("usergroups.teams", "projectteams.groups");
  }

  private static final Pattern TERM = Pattern.compile("(\\w+):\\s*(\\{[^}]*}|\\S+)");

  final ObjectMapper mapper = new ObjectMapper();
  private final Map<String, Map<String, ObjectNode>> collections = new HashMap<>();
  /** Fields computed from the data when served, "collection.field" to the value for the item. */
  private final Map<String, Function<ObjectNode, JsonNode>> computed = new HashMap<>();
  /** id of every stored item (events excepted) to its collection */
  private final Map<String, String> index = new HashMap<>();
  private long lastEventId;

  // ---------------------------------------------------------------- items

  public synchronized ObjectNode get(String collection, String id) {
    return items(collection).get(id);
  }

  public synchronized List<ObjectNode> all(String collection) {
    return new ArrayList<>(items(collection).values());
  }

  /** The collection the id belongs to, or null. */
  public synchronized String collectionOf(String id) {
    return index.get(id);
  }

  /** Bytes of every stored item as JSON, events included. */
  public synchronized long dataSize() {
    long size = 0;
    for (Map<String, ObjectNode> items : collections.values()) {
      for (ObjectNode item : items.values()) size += item.toString().getBytes(StandardCharsets.UTF_8).length;
    }
    return size;
  }

  /** First item of the collection whose field has the given text value (case-insensitive), or null. */
  public synchronized ObjectNode find(String collection, String field, String value) {
    for (ObjectNode item : items(collection).values()) {
      JsonNode v = item.get(field);
      if (v != null && v.isValueNode() && v.asText().equalsIgnoreCase(value)) return item;
    }
    return null;
  }

  /** First item with a text field named as the property, or ending in it ("url" finds "serverUrl"), equal to the value (case-insensitive). */
  public synchronized ObjectNode findBy(String collection, String property, String value) {
    for (ObjectNode item : items(collection).values()) {
      for (Iterator<Map.Entry<String, JsonNode>> it = item.fields(); it.hasNext(); ) {
        Map.Entry<String, JsonNode> e = it.next();
        String name = e.getKey().toLowerCase(Locale.ROOT);
        if (name.endsWith(property.toLowerCase(Locale.ROOT)) && e.getValue().isValueNode() && e.getValue().asText().equalsIgnoreCase(value)) return item;
      }
    }
    return null;
  }

  /** Stores a copy of the posted item. A posted id is kept if it is free; otherwise a new one is made. */
  public synchronized ObjectNode create(String collection, ObjectNode posted) {
    String id = posted.path("id").asText("");
    if (id.isEmpty() || index.containsKey(id) || items(collection).containsKey(id)) id = newId(collection);
    return store(collection, id, posted);
  }

  private ObjectNode store(String collection, String id, ObjectNode posted) {
    ObjectNode item = mapper.createObjectNode();
    item.put("id", id);
    posted.fields().forEachRemaining(e -> {
      if (!e.getKey().equals("id") && !e.getValue().isNull()) item.set(e.getKey(), refs(e.getValue()));
    });
    items(collection).put(id, item);
    if (!collection.equals(EVENTS)) {
      index.put(id, collection);
      event(CREATE, collection, id, null);
      item.fields().forEachRemaining(e -> link(collection, id, e.getKey(), List.of(), ids(e.getValue())));
    }
    return item;
  }

  /** Merges the non-null fields of the patch into the item (its type stays); null when there is no such item. */
  public synchronized ObjectNode update(String collection, String id, ObjectNode patch) {
    ObjectNode item = get(collection, id);
    if (item == null) return null;
    ArrayNode changes = mapper.createArrayNode();
    patch.fields().forEachRemaining(e -> {
      String field = e.getKey();
      if (field.equals("id") || e.getValue().isNull() || field.equals("type") && item.has("type")) return;
      JsonNode old = item.get(field);
      JsonNode value = refs(e.getValue());
      if (value.equals(old)) return;
      item.set(field, value);
      changes.add(value.isValueNode() ? primitiveChange(field, old, value) : aggregationChange(field));
      link(collection, id, field, ids(old), ids(value));
    });
    if (!changes.isEmpty()) event(UPDATE, collection, id, changes);
    return item;
  }

  /** Sets a field to the value as given (nested objects stay as they are, not references); null when there is no such item. */
  public synchronized ObjectNode put(String collection, String id, String field, JsonNode value) {
    ObjectNode item = get(collection, id);
    if (item == null) return null;
    JsonNode old = item.replace(field, value);
    event(UPDATE, collection, id, mapper.createArrayNode().add(value.isValueNode() ? primitiveChange(field, old, value) : aggregationChange(field)));
    return item;
  }

  /** Removes the item and every reference to it; false when there is no such item. */
  public synchronized boolean delete(String collection, String id) {
    if (get(collection, id) == null) return false;
    if (!collection.equals(EVENTS)) event(REMOVE, collection, id, null);
    items(collection).remove(id);
    if (collection.equals(EVENTS)) return true;
    index.remove(id);
    for (Map.Entry<String, Map<String, ObjectNode>> c : collections.entrySet()) {
      if (c.getKey().equals(EVENTS)) continue;
      for (ObjectNode item : c.getValue().values()) {
        ArrayNode changes = mapper.createArrayNode();
        for (Iterator<Map.Entry<String, JsonNode>> it = item.fields(); it.hasNext(); ) {
          Map.Entry<String, JsonNode> e = it.next();
          if (isRef(e.getValue()) && e.getValue().get("id").asText().equals(id)) {
            it.remove();
            changes.add(primitiveChange(e.getKey(), e.getValue().get("id"), null));
          } else if (e.getValue().isArray() && removeFrom((ArrayNode) e.getValue(), id)) {
            changes.add(childChange(e.getKey(), id, null));
          }
        }
        if (!changes.isEmpty()) event(UPDATE, c.getKey(), item.get("id").asText(), changes);
      }
    }
    return true;
  }

  /**
   * Makes the references to {@code from} (fields and list entries) of the other items name {@code to},
   * as deleting {@code from} with {@code to} as its successor does; a list already naming {@code to}
   * just loses {@code from}. Each item changed records its event.
   */
  public synchronized void repoint(String from, String to) {
    for (String collection : new ArrayList<>(collections.keySet())) {
      if (collection.equals(EVENTS)) continue;
      for (ObjectNode item : all(collection)) {
        String id = item.get("id").asText();
        if (id.equals(from) || id.equals(to)) continue;
        ObjectNode patch = mapper.createObjectNode();
        item.fields().forEachRemaining(e -> {
          if (isRef(e.getValue()) && e.getValue().get("id").asText().equals(from)) patch.set(e.getKey(), ref(to));
          if (!e.getValue().isArray() || !ids(e.getValue()).contains(from)) return;
          ArrayNode list = patch.putArray(e.getKey());
          for (JsonNode v : e.getValue()) {
            if (!isRef(v) || !v.get("id").asText().equals(from)) list.add(v);
            else if (!ids(e.getValue()).contains(to)) list.add(ref(to));
          }
        });
        if (!patch.isEmpty()) update(collection, id, patch);
      }
    }
  }

  /** Serves the field of the collection's items as the function computes it from the item, not as stored. */
  public synchronized void compute(String collection, String field, Function<ObjectNode, JsonNode> value) {
    computed.put(collection + "." + field, value);
  }

  /** The stored item a reference names; any other value as it is. */
  public synchronized JsonNode resolve(JsonNode value) {
    ObjectNode target = isRef(value) ? deref(value.get("id").asText()) : null;
    return target == null ? value : target;
  }

  // ---------------------------------------------------------------- sub-collections

  /** The item field a sub-collection path segment names: a field the item has, else a known name. */
  public synchronized String subField(ObjectNode item, String sub) {
    for (Iterator<String> it = item.fieldNames(); it.hasNext(); ) {
      String name = it.next();
      if (name.equalsIgnoreCase(sub)) return name;
    }
    return SUB_FIELDS.getOrDefault(sub.toLowerCase(Locale.ROOT), sub);
  }

  /** The children stored (or computed) under the sub-collection, references not expanded; null when the item is missing. */
  public synchronized List<JsonNode> children(String collection, String id, String sub) {
    ObjectNode item = get(collection, id);
    if (item == null) return null;
    List<JsonNode> result = new ArrayList<>();
    Function<ObjectNode, JsonNode> value = computed.get(collection + "." + subField(item, sub));
    (value == null ? item.path(subField(item, sub)) : value.apply(item)).forEach(result::add);
    return result;
  }

  public synchronized JsonNode child(String collection, String id, String sub, String childId) {
    List<JsonNode> children = children(collection, id, sub);
    if (children == null) return null;
    for (JsonNode child : children) {
      if (named(child, childId)) return child;
    }
    return null;
  }

  /**
   * Whether the child is the one the path key names: its id, else one of its text fields or the name
   * of an item it references (group mappings are keyed by external group name, attribute mappings by
   * the prototype's name).
   */
  private boolean named(JsonNode child, String key) {
    if (child.path("id").asText().equals(key)) return true;
    for (JsonNode value : child) {
      if (value.isValueNode() && value.asText().equals(key)) return true;
      ObjectNode target = isRef(value) ? deref(value.get("id").asText()) : null;
      if (target != null && target.path("name").asText().equals(key)) return true;
    }
    return false;
  }

  /**
   * Adds a child: a reference when the posted id names a stored item, else an item owned by the
   * parent (its own id, the posted JSON). Returns the stored child; null when the parent is missing.
   */
  public synchronized JsonNode addChild(String collection, String id, String sub, ObjectNode posted) {
    ObjectNode item = get(collection, id);
    if (item == null) return null;
    String field = subField(item, sub);
    String childId = posted.path("id").asText("");
    JsonNode child;
    if (index.containsKey(childId)) {
      child = ref(childId);
    } else {
      ObjectNode owned = mapper.createObjectNode().put("id", childId.isEmpty() ? UUID.randomUUID().toString() : childId);
      posted.fields().forEachRemaining(e -> {
        if (!e.getKey().equals("id") && !e.getValue().isNull()) owned.set(e.getKey(), refs(e.getValue()));
      });
      child = owned;
    }
    String newId = child.get("id").asText();
    JsonNode list = item.get(field);
    if (list == null || !list.isArray()) list = item.putArray(field);
    for (JsonNode existing : list) {
      if (existing.path("id").asText().equals(newId)) return existing;
    }
    ((ArrayNode) list).add(child);
    event(UPDATE, collection, id, mapper.createArrayNode().add(childChange(field, null, newId)));
    if (isRef(child)) link(collection, id, field, List.of(), List.of(newId));
    return child;
  }

  /** Removes a child (link or owned item); false when there is none. */
  public synchronized boolean removeChild(String collection, String id, String sub, String childId) {
    ObjectNode item = get(collection, id);
    if (item == null) return false;
    String field = subField(item, sub);
    JsonNode child = child(collection, id, sub, childId);
    if (child == null) return false;
    childId = child.path("id").asText();
    removeFrom((ArrayNode) item.get(field), childId);
    event(UPDATE, collection, id, mapper.createArrayNode().add(childChange(field, childId, null)));
    link(collection, id, field, List.of(childId), List.of());
    return true;
  }

  /** Keeps the other side of a two-sided relation in step, with an UPDATE event on each item changed. */
  private void link(String collection, String id, String field, List<String> oldIds, List<String> newIds) {
    String other = INVERSE.get(collection + "." + field);
    if (other == null) return;
    String otherCollection = other.substring(0, other.indexOf('.'));
    String otherField = other.substring(other.indexOf('.') + 1);
    for (String removed : oldIds) {
      ObjectNode target = newIds.contains(removed) ? null : get(otherCollection, removed);
      JsonNode list = target == null ? null : target.get(otherField);
      if (list != null && list.isArray() && removeFrom((ArrayNode) list, id)) {
        event(UPDATE, otherCollection, removed, mapper.createArrayNode().add(childChange(otherField, id, null)));
      }
    }
    for (String added : newIds) {
      ObjectNode target = oldIds.contains(added) ? null : get(otherCollection, added);
      if (target == null) continue;
      JsonNode list = target.get(otherField);
      if (list == null || !list.isArray()) list = target.putArray(otherField);
      if (ids(list).contains(id)) continue;
      ((ArrayNode) list).add(ref(id));
      event(UPDATE, otherCollection, added, mapper.createArrayNode().add(childChange(otherField, null, id)));
    }
  }

  // ---------------------------------------------------------------- serving

  /**
   * The item as served: only the fields of the partial (all when null; id and type always), each
   * reference expanded to its item. Without a sub-partial a reference is expanded one level.
   * Computed fields are served as computed.
   */
  public synchronized JsonNode serve(JsonNode node, Fields fields) {
    return serve(node, fields, 2);
  }

  private JsonNode serve(JsonNode node, Fields fields, int depth) {
    if (node.isArray()) {
      ArrayNode result = mapper.createArrayNode();
      node.forEach(n -> result.add(serve(n, fields, depth)));
      return result;
    }
    if (!node.isObject()) return node;
    if (isRef(node)) {
      ObjectNode target = deref(node.get("id").asText());
      if (target == null) return node;
      if (fields == null && depth <= 0) {
        ObjectNode stub = mapper.createObjectNode().put("id", target.get("id").asText());
        if (target.has("type")) stub.set("type", target.get("type"));
        return stub;
      }
      node = target;
    }
    node = computed(node, fields);
    ObjectNode result = mapper.createObjectNode();
    for (Iterator<Map.Entry<String, JsonNode>> it = node.fields(); it.hasNext(); ) {
      Map.Entry<String, JsonNode> e = it.next();
      String name = e.getKey();
      if (fields == null) {
        result.set(name, serve(e.getValue(), null, depth - 1));
      } else if (fields.has(name)) {
        result.set(name, serve(e.getValue(), fields.get(name), depth - 1));
      } else if (name.equals("id") || name.equals("type")) {
        result.set(name, e.getValue());
      }
    }
    return result;
  }

  /** A stored item with the computed fields the partial names set, as a copy; any other node as it is. */
  private JsonNode computed(JsonNode node, Fields fields) {
    String collection = index.get(node.path("id").asText());
    if (collection == null || get(collection, node.get("id").asText()) != node) return node;
    ObjectNode result = null;
    for (Map.Entry<String, Function<ObjectNode, JsonNode>> e : computed.entrySet()) {
      if (!e.getKey().startsWith(collection + ".")) continue;
      String field = e.getKey().substring(collection.length() + 1);
      if (fields != null && !fields.has(field)) continue;
      if (result == null) result = mapper.createObjectNode().setAll((ObjectNode) node);
      result.set(field, e.getValue().apply((ObjectNode) node));
    }
    return result == null ? node : result;
  }

  private ObjectNode deref(String id) {
    String collection = index.get(id);
    return collection == null ? null : get(collection, id);
  }

  // ---------------------------------------------------------------- pages

  /**
   * Matches the query: {@code field: value} terms (braces optional) compare a field's text or
   * reference id, {@code afterId: N} keeps ids above N; other words must occur in name, login, key or id.
   */
  public static boolean matches(JsonNode item, String query) {
    if (query == null || query.isBlank()) return true;
    Matcher m = TERM.matcher(query);
    StringBuilder words = new StringBuilder();
    int last = 0;
    while (m.find()) {
      words.append(query, last, m.start()).append(' ');
      last = m.end();
      String field = m.group(1);
      String value = m.group(2).replaceAll("^\\{|}$", "").trim();
      if (field.equals("afterId")) {
        try {
          if (!(Long.parseLong(item.path("id").asText()) > Long.parseLong(value))) return false;
        } catch (NumberFormatException e) {
          return false;
        }
      } else if (!fieldMatches(item.get(field), value)) {
        return false;
      }
    }
    words.append(query.substring(last));
    for (String word : words.toString().trim().split("\\s+")) {
      if (word.isEmpty()) continue;
      String w = word.toLowerCase(Locale.ROOT);
      boolean found = false;
      for (String field : new String[]{"name", "login", "key", "id"}) {
        found |= item.path(field).asText("").toLowerCase(Locale.ROOT).contains(w);
      }
      if (!found) return false;
    }
    return true;
  }

  private static boolean fieldMatches(JsonNode value, String text) {
    if (value == null) return text.equals("null");
    if (value.isArray()) {
      for (JsonNode v : value) if (fieldMatches(v, text)) return true;
      return false;
    }
    if (value.isObject()) return value.path("id").asText().equals(text);
    return value.asText().equalsIgnoreCase(text);
  }

  /** Sorts by {@code field[:asc|desc]} terms; numbers numerically, other values as text. */
  public static void order(List<? extends JsonNode> items, String orderBy) {
    if (orderBy == null || orderBy.isBlank()) return;
    Comparator<JsonNode> comparator = (a, b) -> 0;
    for (String term : orderBy.split(",")) {
      String[] parts = term.trim().split(":");
      String field = parts[0].trim();
      Comparator<JsonNode> c = (a, b) -> {
        JsonNode x = a.path(field), y = b.path(field);
        String xs = x.asText(""), ys = y.asText("");
        if (xs.matches("-?\\d+") && ys.matches("-?\\d+")) return Long.compare(Long.parseLong(xs), Long.parseLong(ys));
        return xs.compareToIgnoreCase(ys);
      };
      comparator = comparator.thenComparing(parts.length > 1 && parts[1].trim().equalsIgnoreCase("desc") ? c.reversed() : c);
    }
    items.sort(comparator);
  }

  // ---------------------------------------------------------------- events

  private void event(String type, String collection, String id, ArrayNode changes) {
    ObjectNode target = get(collection, id);
    ObjectNode event = mapper.createObjectNode();
    String eventId = String.valueOf(++lastEventId);
    event.put("id", eventId);
    event.put("type", type);
    event.put("targetType", TARGET_TYPES.getOrDefault(collection, collection));
    event.put("targetId", id);
    if (target != null) event.put("targetPresentation", target.path("name").asText(target.path("login").asText(id)));
    event.put("timestamp", System.currentTimeMillis());
    event.set("changes", changes == null ? mapper.createArrayNode() : changes);
    items(EVENTS).put(eventId, event);
  }

  private ObjectNode primitiveChange(String field, JsonNode oldValue, JsonNode newValue) {
    ObjectNode change = mapper.createObjectNode().put("type", "PrimitiveChangeJSON").put("fieldName", field);
    change.put("oldValue", oldValue == null || oldValue.isNull() ? null : oldValue.asText());
    change.put("newValue", newValue == null || newValue.isNull() ? null : newValue.asText());
    return change;
  }

  private ObjectNode aggregationChange(String field) {
    return mapper.createObjectNode().put("type", "AggregationChangeJSON").put("fieldName", field);
  }

  /** An aggregation change of the field whose child change is the child's id going from old to new. */
  private ObjectNode childChange(String field, String oldId, String newId) {
    ObjectNode change = aggregationChange(field);
    change.putArray("childChanges").add(primitiveChange("id", oldId == null ? null : mapper.getNodeFactory().textNode(oldId),
        newId == null ? null : mapper.getNodeFactory().textNode(newId)));
    return change;
  }

  // ---------------------------------------------------------------- helpers

  private Map<String, ObjectNode> items(String collection) {
    return collections.computeIfAbsent(collection, c -> new LinkedHashMap<>());
  }

  private String newId(String collection) {
    return collection.equals(EVENTS) ? String.valueOf(++lastEventId) : UUID.randomUUID().toString();
  }

  ObjectNode ref(String id) {
    return mapper.createObjectNode().put("id", id);
  }

  private static boolean isRef(JsonNode node) {
    return node != null && node.isObject() && node.size() == 1 && node.has("id");
  }

  /** The value with every nested object whose id names a stored item replaced by a reference. */
  private JsonNode refs(JsonNode value) {
    if (value.isArray()) {
      ArrayNode result = mapper.createArrayNode();
      value.forEach(v -> result.add(refs(v)));
      return result;
    }
    if (!value.isObject()) return value;
    String id = value.path("id").asText("");
    if (index.containsKey(id)) return ref(id);
    ObjectNode result = mapper.createObjectNode();
    value.fields().forEachRemaining(e -> {
      if (!e.getValue().isNull()) result.set(e.getKey(), refs(e.getValue()));
    });
    return result;
  }

  /** Ids of the references in a value (one reference or a list). */
  private static List<String> ids(JsonNode value) {
    List<String> result = new ArrayList<>();
    if (value == null) return result;
    if (isRef(value)) result.add(value.get("id").asText());
    if (value.isArray()) value.forEach(v -> { if (isRef(v)) result.add(v.get("id").asText()); });
    return result;
  }

  private static boolean removeFrom(ArrayNode list, String id) {
    for (int i = 0; i < list.size(); i++) {
      if (list.get(i).path("id").asText().equals(id)) {
        list.remove(i);
        return true;
      }
    }
    return false;
  }

  /** A parsed {@code fields} value: {@code a,b(c,d),e/f}. */
  public static class Fields {
    private final Map<String, Fields> children = new LinkedHashMap<>();

    public static Fields parse(String text) {
      if (text == null || text.isBlank()) return null;
      Fields fields = new Fields();
      int end = fields.read(text.replace(" ", ""), 0);
      if (end != text.replace(" ", "").length()) throw new IllegalArgumentException("Malformed fields: " + text);
      return fields;
    }

    private int read(String s, int i) {
      while (i < s.length() && s.charAt(i) != ')') {
        int start = i;
        while (i < s.length() && "(),/".indexOf(s.charAt(i)) < 0) i++;
        String name = s.substring(start, i);
        Fields sub = null;
        if (i < s.length() && (s.charAt(i) == '(' || s.charAt(i) == '/')) {
          sub = children.get(name) != null ? children.get(name) : new Fields();
          if (s.charAt(i) == '(') {
            i = sub.read(s, i + 1);
            if (i >= s.length() || s.charAt(i) != ')') throw new IllegalArgumentException("Malformed fields: " + s);
            i++;
          } else {
            int next = i + 1;
            while (next < s.length() && "(),".indexOf(s.charAt(next)) < 0) next++;
            if (next < s.length() && s.charAt(next) == '(') throw new IllegalArgumentException("Malformed fields: " + s);
            sub.read(s.substring(i + 1, next), 0);
            i = next;
          }
        }
        if (!name.isEmpty()) children.merge(name, sub == null ? new Fields() : sub, (a, b) -> a);
        if (i < s.length() && s.charAt(i) == ',') i++;
      }
      return i;
    }

    public boolean has(String name) {
      return children.containsKey(name);
    }

    /** The sub-partial of the field; null when it has none (the whole value is served). */
    public Fields get(String name) {
      Fields sub = children.get(name);
      return sub == null || sub.children.isEmpty() ? null : sub;
    }

    /** This partial without the named field; null when nothing is left. */
    public Fields without(String name) {
      Fields result = new Fields();
      result.children.putAll(children);
      result.children.remove(name);
      return result.children.isEmpty() ? null : result;
    }

    public Set<String> names() {
      return new LinkedHashSet<>(children.keySet());
    }
  }
}
