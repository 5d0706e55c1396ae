/*
 * License settings of one service: the license key and name, the licensed users and the auto-join
 * groups. It also gives how many user, agent and reporter licenses are still available, and the
 * license details as a LicenseInfo.
 */
package jetbrains.jetpass.api.settings;

import java.util.Calendar;

import jetbrains.jetpass.api.Service;
import jetbrains.jetpass.api.authority.User;
import jetbrains.jetpass.api.authority.UserGroup;

public interface LicenseSettings extends Settings {
    String getLicenseKey();

    String getLicenseName();

    Service getService();

    Iterable<? extends User> getUsers();

    Iterable<? extends UserGroup> getAutoJoinGroups();

    LicenseInfo getLicenseInfo();

    Integer getAvailableLicenses();

    Integer getAvailableAgentLicenses();

    Integer getAvailableReporterLicenses();

    /**
     * Every getter here returns a boxed type, so any value may be null; the two Calendar values
     * give the expiration and the end of free updates.
     */
    interface LicenseInfo {
        Integer getProduct();

        Integer getLicenseType();

        Integer getMajorVersion();

        Integer getMinorVersion();

        Integer getBuildNumber();

        Integer getUserCount();

        Integer getAgentCount();

        Integer getReporterCount();

        Calendar getExpirationDate();

        Calendar getFreeUpdateEnd();

        Boolean isHosted();

        Boolean isChangeYouTrackLogoForbidden();

        Boolean isGuestBanForbidden();

        String getInvalidityReason();
    }
}
