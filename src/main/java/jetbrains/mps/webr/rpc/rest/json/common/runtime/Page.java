package jetbrains.mps.webr.rpc.rest.json.common.runtime;

import java.util.List;

/**
 * One page of a collection read from the server. Every page names its list differently on the
 * wire, so the items are reached only through getItems.
 */
public interface Page<T> {
  List<T> getItems();
}
