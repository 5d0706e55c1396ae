package jetbrains.jetpass.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.client.WebTarget;

import jetbrains.jetpass.client.accounts.Partial;
import jetbrains.mps.webr.rpc.rest.json.common.runtime.OrderBy;
import jetbrains.mps.webr.rpc.rest.json.common.runtime.SortOrder;

import org.junit.jupiter.api.Test;

/**
 * Field selections and filters rendered into the query of a request, no server needed.
 */
class RequestShapingTest {
  private final WebTarget target = ClientBuilder.newClient().target("http://localhost/x");
  private final BaseClient client = new BaseClient(target) {};

  /**
   * The query as decoded name=value pairs, split on the raw '&' so an escaped '&' stays in its value.
   */
  private List<String> query(WebTarget t) {
    List<String> pairs = new ArrayList<>();
    String raw = t.getUri().getRawQuery();
    for (String pair : raw == null ? new String[0] : raw.split("&")) {
      pairs.add(URLDecoder.decode(pair, StandardCharsets.UTF_8));
    }
    return pairs;
  }

  @Test
  void filterAndPartialShapeTheRequest() {
    Partial<Partial.User> partial = Partial.user(Partial.User.ID,
        Partial.User.GROUPS(Partial.UserGroup.ID, Partial.UserGroup.NAME),
        Partial.User.ALIASES(Partial.Alias.ID));
    Filter filter = new Filter().skip(10).top(5).query("name: a b&c")
        .orderBy("name").orderBy(new OrderBy("id", SortOrder.DESC)).requestTotal();
    assertEquals(List.of("$skip=10", "$top=5", "query=name: a b&c", "orderBy=name,id:desc",
        "fields=id,groups(id,name),aliases/id,total"), query(client.apply(partial, filter)));
  }

  @Test
  void fieldSelections() {
    // Nested selections of several fields, the Iterable form, and union by name.
    Partial<Partial.User> a = Partial.user(Partial.User.GROUPS(Partial.UserGroup.ID), Partial.User.ID);
    Partial<Partial.User> b = Partial.user(Arrays.asList(Partial.User.GROUPS(Partial.UserGroup.NAME),
        Partial.User.ALIASES(Partial.Alias.ID, Partial.Alias.ACTION)));
    assertEquals(List.of("fields=groups(id,name),id,aliases(id,action)"), query(client.apply(a.union(b))));
    // A factory given no fields yields no selection, so no fields parameter is sent.
    assertNull(Partial.user());
    assertNull(Partial.user(Collections.<Partial.User>emptyList()));
    assertEquals(List.of(), query(client.apply(Partial.user())));
  }

  @Test
  void totalWithoutPartialAndTopAll() {
    assertEquals(List.of("$top=-1", "fields=total"), query(client.apply(null, new Filter().topAll().requestTotal())));
    // Total already selected is not sent twice.
    assertEquals(List.of("fields=id,total"), query(client.apply(
        Partial.user(Partial.User.ID).union(new Partial<>(new Partial.User("total"))), new Filter().requestTotal())));
  }

  static class ArchivedFilter extends BaseFilter<ArchivedFilter> {
    ArchivedFilter archived(Boolean archived) {
      return addParameter("archived", String.valueOf(archived));
    }
  }

  @Test
  void queryTextAndExtraParameters() {
    // An empty query is left out; braces are sent as text, not read as a URI template.
    assertEquals(List.of(), query(client.apply(null, new Filter().query(""))));
    assertEquals(List.of("query=afterId: {5}"), query(client.apply(null, new Filter().query("afterId: {5}"))));
    // Extra parameters follow the built-in ones; one name with several values repeats.
    ArchivedFilter filter = new ArchivedFilter().top(1).archived(true);
    filter.add("tag", Arrays.<Object>asList("a", "b"));
    assertEquals(List.of("$top=1", "archived=true", "tag=a", "tag=b"), query(client.apply(null, filter)));
  }
}
