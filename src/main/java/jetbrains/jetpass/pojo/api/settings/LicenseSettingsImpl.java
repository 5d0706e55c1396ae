/*
 * Mutable data holder for license settings tied to a Service: license name and key, licensed
 * users, groups joined automatically and counts of available licenses, reporter licenses and agent
 * licenses. The two-argument constructor fills name and key through their setters, and all other
 * fields stay null until set.
 */
package jetbrains.jetpass.pojo.api.settings;

import java.util.List;

import jetbrains.jetpass.api.Service;
import jetbrains.jetpass.api.authority.User;
import jetbrains.jetpass.api.authority.UserGroup;
import jetbrains.jetpass.api.settings.LicenseSettings;

import org.jetbrains.annotations.Nullable;

public class LicenseSettingsImpl extends SettingsImpl implements LicenseSettings {
    private String myLicenseName;
    private String myLicenseKey;
    private Service myService;
    /**
     * User and group lists are stored by reference, so the caller's later edits to them are
     * visible through the getters.
     */
    private List<User> myUsers;
    private List<UserGroup> myAutoJoinGroups;
    /**
     * The three counts are separate boxed Integers; none is derived from another or checked for
     * range, so negative or null values pass through as given.
     */
    private Integer myAvailableLicenses;
    private Integer myAvailableReporterLicenses;
    private Integer myAvailableAgentLicenses;

    public LicenseSettingsImpl() {
    }

    /**
     * Only name and key are set; service, users, groups and counts remain null.
     */
    public LicenseSettingsImpl(String licenseName, String licenseKey) {
        setLicenseName(licenseName);
        setLicenseKey(licenseKey);
    }

    @Nullable
    @Override
    public LicenseInfo getLicenseInfo() {
        return null;
    }

    @Nullable
    @Override
    public Integer getAvailableAgentLicenses() {
        return myAvailableAgentLicenses;
    }

    public void setAvailableAgentLicenses(Integer value) {
        myAvailableAgentLicenses = value;
    }

    @Nullable
    @Override
    public Integer getAvailableReporterLicenses() {
        return myAvailableReporterLicenses;
    }

    public void setAvailableReporterLicenses(Integer value) {
        myAvailableReporterLicenses = value;
    }

    @Override
    public String getLicenseName() {
        return myLicenseName;
    }

    public void setLicenseName(String value) {
        this.myLicenseName = value;
    }

    @Override
    public String getLicenseKey() {
        return myLicenseKey;
    }

    public void setLicenseKey(String value) {
        this.myLicenseKey = value;
    }

    @Override
    public Service getService() {
        return myService;
    }

    public void setService(Service value) {
        this.myService = value;
    }

    @Override
    public List<User> getUsers() {
        return myUsers;
    }

    public void setUsers(List<User> value) {
        this.myUsers = value;
    }

    @Override
    public List<UserGroup> getAutoJoinGroups() {
        return myAutoJoinGroups;
    }

    public void setAutoJoinGroups(List<UserGroup> value) {
        this.myAutoJoinGroups = value;
    }

    @Override
    public Integer getAvailableLicenses() {
        return myAvailableLicenses;
    }

    public void setAvailableLicenses(Integer value) {
        this.myAvailableLicenses = value;
    }
}
