/*
 * Models a requested field as a named tree node, where each node may hold child nodes, and renders
 * the tree in the compact syntax that FieldPartial joins into a query value. A single child is
 * written as "name/child" and several children as "name(a,b)". union merges two trees by matching
 * child names at each level and keeps the first tree's order. Children are set only through the
 * constructors or setSubFields, so a node with no children always holds null.
 */
package jetbrains.jetpass.client;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BaseField {
  /**
   * A leaf named "total", wrapped by FieldPartial.TOTAL_PARTIAL.
   */
  public static final BaseField TOTAL = new BaseField("total");

  private String name;
  /**
   * Null for a leaf; setSubFields never stores an empty list.
   */
  private List<BaseField> subFields;

  public BaseField(String name) {
    this.name = name;
  }

  /**
   * The sub-fields keep the set's iteration order; a null or empty set makes a leaf.
   */
  public BaseField(String name, Set<BaseField> subFields) {
    this(name);
    setSubFields(subFields != null ? subFields.toArray(new BaseField[subFields.size()]) : null);
  }

  /**
   * The sub-fields keep the array's order; a null or empty array makes a leaf.
   */
  public BaseField(String name, BaseField[] subFields) {
    this(name);
    setSubFields(subFields);
  }

  public String getName() {
    return name;
  }

  /**
   * Returns a childless node with the same name; union fills in its children afterwards.
   */
  protected BaseField copy() {
    return new BaseField(getName());
  }

  /**
   * A leaf side yields the other argument whole, including its name. Otherwise the children are
   * merged: this node's children come first in order, children with the same name are merged
   * recursively, and then come the other side's unmatched children. For example, a(b,c) merged
   * with a(c/d,e) gives a(b,c/d,e).
   */
  public BaseField union(BaseField that) {
    if (subFields == null || subFields.isEmpty()) {
      return that;
    } else if (that.subFields == null || that.subFields.isEmpty()) {
      return this;
    }
    BaseField newField = copy();
    // The LinkedHashMap keeps the other side's order for its leftover children; if that side has
    // duplicate names, the last one wins.
    Map<String, BaseField> thatSubFields = new LinkedHashMap<String, BaseField>();
    List<BaseField> newSubFields = new ArrayList<BaseField>();
    for (BaseField thatSubField : that.subFields) {
      thatSubFields.put(thatSubField.getName(), thatSubField);
    }
    for (BaseField thisSubField : subFields) {
      // Removing the match here keeps it from being appended a second time by the loop over the
      // leftovers.
      BaseField thatSubField = thatSubFields.remove(thisSubField.getName());
      if (thatSubField != null) {
        newSubFields.add(thisSubField.union(thatSubField));
      } else {
        newSubFields.add(thisSubField);
      }
    }
    for (BaseField thatSubField : thatSubFields.values()) {
      newSubFields.add(thatSubField);
    }
    newField.subFields = newSubFields;
    return newField;
  }

  /**
   * Writes the node recursively: a with child b gives "a/b", a with children b and c/d gives
   * "a(b,c/d)", and a leaf gives just its name.
   */
  public void append(StringBuilder builder) {
    builder.append(name);
    if (subFields != null && !subFields.isEmpty()) {
      if (subFields.size() == 1) {
        builder.append('/');
        subFields.get(0).append(builder);
      } else {
        builder.append('(');
        for (int i = 0; i < subFields.size(); i++) {
          if (i > 0) {
            builder.append(',');
          }
          subFields.get(i).append(builder);
        }
        builder.append(')');
      }
    }
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder(name.length());
    append(builder);
    return builder.toString();
  }

  /**
   * Copies the array into a new list; a null or empty array leaves the node a leaf.
   */
  protected <S extends BaseField> void setSubFields(S... fields) {
    List<BaseField> subFields = null;
    if (fields != null && fields.length > 0) {
      subFields = new ArrayList<BaseField>(fields.length);
      for (BaseField subField : fields) {
        subFields.add(subField);
      }
    }
    this.subFields = subFields;
  }

}
