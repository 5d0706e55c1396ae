package jetbrains.jetpass.api.dashboard;

import jetbrains.jetpass.api.IdItem;
import jetbrains.jetpass.api.authority.User;

/**
 * Links one user to one dashboard with a favorite flag and an ordinal.
 */
public interface UserDashboard extends IdItem {

  Dashboard getDashboard();

  User getUser();

  /**
   * Boxed Boolean, so check it for null before unboxing.
   */
  Boolean isFavorite();

  Integer getOrdinal();
}
