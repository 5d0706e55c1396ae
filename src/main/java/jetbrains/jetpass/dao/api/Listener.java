package jetbrains.jetpass.dao.api;

import jetbrains.jetpass.api.event.Event;

/**
 * Observes changes of the items of type T, one call per event of the matching type.
 */
public interface Listener<T> {
  void added(Event added);

  void updated(Event updated);

  void removed(Event removed);
}
