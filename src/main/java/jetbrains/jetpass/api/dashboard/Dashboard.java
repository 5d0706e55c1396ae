package jetbrains.jetpass.api.dashboard;

import jetbrains.jetpass.api.NamedItem;
import jetbrains.jetpass.api.authority.User;

public interface Dashboard extends NamedItem {

  User getOwner();

  /**
   * The dashboard's content, as the JSON text it was saved or imported with.
   */
  String getData();

  Iterable<? extends DashboardPermission> getPermissions();
}
