package jetbrains.jetpass.api.security;

import jetbrains.jetpass.api.IdItem;

public interface Organization extends IdItem {
}
