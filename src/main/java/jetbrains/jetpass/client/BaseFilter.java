/*
 * Collects paging, search, ordering and arbitrary extra query parameters through chained calls,
 * then writes them onto a JAX-RS WebTarget in apply. The type parameter T lets subclasses return
 * their own type from each chained call. Values are turned into strings by BaseClient.wrapObject,
 * either when they are stored or when apply runs.
 */
package jetbrains.jetpass.client;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.MultivaluedMap;

import jetbrains.mps.webr.rpc.rest.json.common.runtime.OrderBy;
import jetbrains.mps.webr.rpc.rest.json.common.runtime.SortOrder;

import org.glassfish.jersey.internal.util.collection.StringKeyIgnoreCaseMultivaluedMap;
import org.jetbrains.annotations.NotNull;

public class BaseFilter<T extends BaseFilter> {
  public static final String SKIP_KEYWORD = "$skip";
  public static final String TOP_KEYWORD = "$top";
  public static final String QUERY_KEYWORD = "query";
  public static final String ORDER_BY_KEYWORD = "orderBy";

  /**
   * A null skip or top is left out of the request entirely.
   */
  private Integer skip = null;
  private Integer top = null;
  private String query = null;
  /**
   * apply does not write this flag; callers read it through isTotalRequested.
   */
  private boolean totalRequested = false;
  /**
   * Entries are kept in call order and sent as one comma-joined orderBy value.
   */
  private List<OrderBy> orderBy = new ArrayList<OrderBy>(3);
  /**
   * Keys match case-insensitively, so "Disabled" and "disabled" go into the same entry.
   */
  private MultivaluedMap<String, String> queryParameters = new StringKeyIgnoreCaseMultivaluedMap<String>();

  public T skip(int amount) {
    skip = amount;
    return (T) this;
  }

  public T top(int amount) {
    top = amount;
    return (T) this;
  }

  public T topAll() {
    // Sent as $top=-1.
    top = -1;
    return (T) this;
  }

  public T requestTotal() {
    totalRequested = true;
    return (T) this;
  }

  public boolean isTotalRequested() {
    return totalRequested;
  }

  public T query(String value) {
    query = value;
    return (T) this;
  }

  public T orderBy(@NotNull String value) {
    return orderBy(new OrderBy(value, SortOrder.DEFAULT));
  }

  public T orderBy(@NotNull OrderBy order) {
    orderBy.add(order);
    return (T) this;
  }

  /**
   * A null iterable adds nothing; each value is added as a separate value under the same name.
   */
  protected void add(String paramName, Iterable<Object> values) {
    if (values != null) {
      for (Object value : values) {
        queryParameters.add(paramName, BaseClient.wrapObject(value));
      }
    }
  }

  protected void add(String paramName, Object value) {
    // A null name is ignored silently.
    if (paramName != null) {
      queryParameters.add(paramName, BaseClient.wrapObject(value));
    }
  }

  /**
   * Adds an extra query parameter and returns this filter, for chained calls.
   */
  protected T addParameter(String paramName, Object value) {
    add(paramName, value);
    return (T) this;
  }

  public Integer getSkip() {
    return skip;
  }

  public Integer getTop() {
    return top;
  }

  public String getQuery() {
    return query;
  }

  public List<OrderBy> getOrderBy() {
    return orderBy;
  }

  public MultivaluedMap<String, String> getQueryParameters() {
    return queryParameters;
  }

  /**
   * WebTarget.queryParam returns a new target, so each step reassigns resource, and the caller
   * must use the returned target. Parameters are appended in this order: $skip, $top, query,
   * orderBy, then the extra parameters.
   */
  public WebTarget apply(WebTarget resource) {
    resource = queryParam(resource, SKIP_KEYWORD, skip);
    resource = queryParam(resource, TOP_KEYWORD, top);
    // An empty query string is not sent.
    if (query != null && query.length() > 0) {
      resource = resource.queryParam(QUERY_KEYWORD, BaseClient.wrapObject(query));
    }
    if (!orderBy.isEmpty()) {
      StringBuilder o = new StringBuilder();
      for (OrderBy order : orderBy) {
        if (o.length() > 0) o.append(",");
        o.append(order);
      }
      resource = resource.queryParam(ORDER_BY_KEYWORD, BaseClient.wrapObject(o));
    }
    for (Map.Entry<String, List<String>> entry : queryParameters.entrySet()) {
      // All values stored under a key are passed together, so a key appears once per value in the
      // URI.
      resource = resource.queryParam(entry.getKey(), entry.getValue().toArray());
    }
    return resource;
  }

  private WebTarget queryParam(WebTarget resource, String queryParameterName, Integer value) {
    if (value != null) {
      resource = resource.queryParam(queryParameterName, BaseClient.wrapObject(value));
    }
    return resource;
  }

  public static BaseFilter<BaseFilter> filter() {
    return new BaseFilter<BaseFilter>();
  }

}
