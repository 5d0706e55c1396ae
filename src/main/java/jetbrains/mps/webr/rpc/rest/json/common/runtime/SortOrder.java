package jetbrains.mps.webr.rpc.rest.json.common.runtime;

/**
 * DEFAULT leaves the order to the server and is not sent; the others are sent in lower case after
 * the field name, e.g. "name:desc".
 */
public enum SortOrder {
  DEFAULT,
  ASC,
  DESC;

  @Override
  public String toString() {
    return name().toLowerCase();
  }
}
