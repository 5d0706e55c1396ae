/*
 * Mutable data holder linking one Dashboard to one User, with a favorite flag and an ordinal; each
 * getter returns what its matching setter last stored, and every field starts as null until set.
 */
package jetbrains.jetpass.pojo.api.dashboard;

import jetbrains.jetpass.api.authority.User;
import jetbrains.jetpass.api.dashboard.Dashboard;
import jetbrains.jetpass.api.dashboard.UserDashboard;
import jetbrains.jetpass.pojo.api.IdItemImpl;

public class UserDashboardImpl extends IdItemImpl implements UserDashboard {
    private Dashboard myDashboard;
    private User myUser;
    /**
     * Boxed Boolean, so isFavorite returns null until setFavorite is called; unboxing that result
     * into a boolean would throw NullPointerException.
     */
    private Boolean myFavorite;
    private Integer myOrdinal;

    public Dashboard getDashboard() {
        return myDashboard;
    }

    public User getUser() {
        return myUser;
    }

    public Boolean isFavorite() {
        return myFavorite;
    }

    public Integer getOrdinal() {
        return myOrdinal;
    }

    public void setDashboard(Dashboard dashboard) {
        myDashboard = dashboard;
    }

    public void setUser(User user) {
        myUser = user;
    }

    public void setOrdinal(Integer ordinal) {
        myOrdinal = ordinal;
    }

    public void setFavorite(Boolean myFavorite) {
        this.myFavorite = myFavorite;
    }
}
