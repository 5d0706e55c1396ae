package jetbrains.jetpass.api.dashboard;

import jetbrains.jetpass.api.IdItem;

public interface UserDashboard extends IdItem {
}
