package jetbrains.jetpass.dao.api;

import java.util.Map;

import org.jetbrains.annotations.Nullable;

/**
 * Failure of a data access call. Unchecked, so DAO implementations may throw it from methods that
 * do not declare it. A code and parameters may name the failure for callers.
 */
public class DataAccessException extends RuntimeException {
  private String code;
  private Map<String, String> parameters;

  public DataAccessException(String message) {
    super(message);
  }

  public DataAccessException(String message, Throwable cause) {
    super(message, cause);
  }

  @Nullable
  public String getCode() {
    return code;
  }

  public void setCode(@Nullable String code) {
    this.code = code;
  }

  @Nullable
  public Map<String, String> getParameters() {
    return parameters;
  }

  public void setParameters(@Nullable Map<String, String> parameters) {
    this.parameters = parameters;
  }
}
