package jetbrains.jetpass.api.dashboard;

import jetbrains.jetpass.api.IdItem;

public interface Dashboard extends IdItem {
}
