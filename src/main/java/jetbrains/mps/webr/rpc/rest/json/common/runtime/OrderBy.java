package jetbrains.mps.webr.rpc.rest.json.common.runtime;

/**
 * One ordering of the orderBy query parameter.
 */
public class OrderBy {
  private final String field;
  private final SortOrder sortOrder;

  public OrderBy(String field, SortOrder sortOrder) {
    this.field = field;
    this.sortOrder = sortOrder;
  }

  public String getField() {
    return field;
  }

  public SortOrder getSortOrder() {
    return sortOrder;
  }

  /**
   * Renders "field" for the default order and "field:order" otherwise, the same text the Kotlin
   * clients build in pageParams.
   */
  @Override
  public String toString() {
    return sortOrder != SortOrder.DEFAULT ? field + ":" + sortOrder : field;
  }
}
