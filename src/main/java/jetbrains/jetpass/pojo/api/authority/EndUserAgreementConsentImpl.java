/*
 * Records one response to an end-user agreement: whether it was accepted, the agreement version as
 * separate major and minor numbers, a timestamp and an address string, all as nullable fields set
 * without validation.
 */
package jetbrains.jetpass.pojo.api.authority;

import java.util.Calendar;

import jetbrains.jetpass.api.authority.EndUserAgreementConsent;

public class EndUserAgreementConsentImpl implements EndUserAgreementConsent {

    /**
     * Boxed, so it reads null until set; isAccepted and getAccepted both return this same field.
     */
    private Boolean accepted;
    private Integer majorVersion;
    private Integer minorVersion;
    /**
     * Stored by reference, so later changes to the Calendar passed in show through getTime.
     */
    private Calendar time;
    private String address;

    @Override
    public Boolean isAccepted() {
        return accepted;
    }

    public void setAccepted(Boolean accepted) {
        this.accepted = accepted;
    }

    @Override
    public Integer getMajorVersion() {
        return majorVersion;
    }

    public void setMajorVersion(Integer majorVersion) {
        this.majorVersion = majorVersion;
    }

    public Boolean getAccepted() {
        return accepted;
    }

    @Override
    public Integer getMinorVersion() {
        return minorVersion;
    }

    public void setMinorVersion(Integer minorVersion) {
        this.minorVersion = minorVersion;
    }

    @Override
    public Calendar getTime() {
        return time;
    }

    public void setTime(Calendar time) {
        this.time = time;
    }

    @Override
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
