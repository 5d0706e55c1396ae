package jetbrains.jetpass.api.metrics;

import jetbrains.jetpass.api.IdItem;

public interface Metrics extends IdItem {
}
