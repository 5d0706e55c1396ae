/*
 * Holds a non-empty, ordered set of top-level BaseField trees that are sent as the "fields" query
 * parameter. toString joins each field's rendering with commas, and the static apply adds that
 * string to a target when a partial is given. union merges two partials by field name in the same
 * way as BaseField.union.
 */
package jetbrains.jetpass.client;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.ws.rs.client.WebTarget;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FieldPartial<F extends BaseField> {
  public static final String FIELDS_KEYWORD = "fields";
  public static final FieldPartial<BaseField> TOTAL_PARTIAL = new FieldPartial<BaseField>(BaseField.TOTAL);

  /**
   * The array and Iterable constructors build insertion-ordered sets; the Set constructor stores
   * the caller's set itself.
   */
  private final Set<F> fields;

  public FieldPartial(F... fields) {
    this(convertArrayToSet(fields));
  }

  public FieldPartial(Iterable<F> fields) {
    this(convertIterableToSet(fields));
  }

  public FieldPartial(Set<F> fields) {
    // Calling the varargs constructor with no arguments ends here and throws.
    if (fields.isEmpty()) {
      throw new IllegalArgumentException("Fields can't be empty");
    }
    this.fields = fields;
  }

  public Set<F> getFields() {
    return fields;
  }

  public Set<String> getFieldNameSet() {
    Set<String> set = new LinkedHashSet<String>(fields.size());
    for (F field : fields) {
      set.add(field.getName());
    }
    return set;
  }

  public FieldPartial<F> union(FieldPartial<F> that) {
    return new FieldPartial<F>(unionFields(that));
  }

  /**
   * Keeps this partial's order, merges fields with the same name through BaseField.union, then
   * appends the other partial's unmatched fields.
   */
  protected Set<F> unionFields(FieldPartial<F> that) {
    Map<String, F> thatFields = new LinkedHashMap<String, F>();
    for (F thatField : that.fields) {
      thatFields.put(thatField.getName(), thatField);
    }
    Set<F> newFields = new LinkedHashSet<F>();
    for (F thisField : fields) {
      F thatField = thatFields.remove(thisField.getName());
      if (thatField != null) {
        newFields.add((F) thisField.union(thatField));
      } else {
        newFields.add(thisField);
      }
    }
    for (F thatField : thatFields.values()) {
      newFields.add(thatField);
    }
    return newFields;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    boolean first = true;
    for (F field : fields) {
      if (!first) {
        builder.append(',');
      }
      first = false;
      field.append(builder);
    }
    return builder.toString();
  }

  private static <T> Set<T> convertArrayToSet(T[] arr) {
    Set<T> set = new LinkedHashSet<T>(arr.length);
    for (int i = 0; i < arr.length; i++) {
      set.add(arr[i]);
    }
    return set;
  }

  private static <T> Set<T> convertIterableToSet(Iterable<T> iterable) {
    Set<T> set = new LinkedHashSet<T>();
    for (T field : iterable) {
      set.add(field);
    }
    return set;
  }

  @NotNull

  public static WebTarget apply(@NotNull WebTarget resource, @Nullable FieldPartial partial) {
    // A null partial leaves the target unchanged, so the server picks its default fields.
    if (partial != null) {
      resource = resource.queryParam(FIELDS_KEYWORD, BaseClient.wrapObject(partial));
    }
    return resource;
  }

}
