package jetbrains.jetpass.api.dashboard;

import jetbrains.jetpass.api.IdItem;

/**
 * A permission on a dashboard; its holder (a user, a group or a team) is named by the JSON kind.
 */
public interface DashboardPermission extends IdItem {

  String getPermission();
}
