package jetbrains.jetpass.rest.dto.utils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class JsonUtils {

  private JsonUtils() {
  }

  /**
   * Copies the elements into a new list, as the hand-written collection setters do: null gives an
   * empty list.
   */
  @NotNull
  public static <T> List<T> iterableToList(@Nullable Iterable<T> iterable) {
    List<T> result = new ArrayList<T>();
    if (iterable != null)
      for (T it : iterable)
        result.add(it);
    return result;
  }
}
