/*
 * A JSON and XML transfer object for the core auth module. JAXB writes it under the root element
 * "coreauthmodule", and Jackson tags it with a "type" property that falls back to this class. The
 * copy constructor flattens any CoreAuthModule into this form: it copies scalar fields, wraps
 * aliases in AliasJSON, and cuts auto-join groups and throttling settings down to id-only
 * references. wrap reuses an existing instance instead of copying it, and equality and hashing go
 * by id only.
 */
package jetbrains.jetpass.auth.module.core.rest.client.json;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.Alias;
import jetbrains.jetpass.api.authority.UserGroup;
import jetbrains.jetpass.auth.module.core.rest.client.api.CoreAuthModule;
import jetbrains.jetpass.rest.dto.AliasJSON;
import jetbrains.jetpass.rest.dto.AuthmoduleJSON;
import jetbrains.jetpass.rest.dto.ThrottlingSettingsJSON;
import jetbrains.jetpass.rest.dto.UserGroupJSON;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@XmlRootElement(
        name = "coreauthmodule"
)
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(
        use = JsonTypeInfo.Id.NAME,
        include = JsonTypeInfo.As.PROPERTY,
        property = "type",
        defaultImpl = CoreauthmoduleJSON.class
)
public class CoreauthmoduleJSON extends AuthmoduleJSON implements CoreAuthModule {

    /**
     * Because access is by field, JAXB binds these private fields directly under the names given
     * here, apart from the accessor methods.
     */
    @XmlElement(
            name = "registrationEnabled"

    )
    private Boolean registrationEnabled;

    @XmlElement(
            name = "passwordRestoreEnabled"

    )
    private Boolean passwordRestoreEnabled;

    @XmlElement(
            name = "captchaEnabled"

    )
    private Boolean captchaEnabled;

    @XmlElement(
            name = "captchaPublicKey"

    )
    private String captchaPublicKey;

    @XmlElement(
            name = "captchaPrivateKey"

    )
    private String captchaPrivateKey;

    @XmlElement(
            name = "passwordStrengthPolicy"

    )
    private Integer passwordStrengthPolicy;

    /**
     * Stored as the concrete ThrottlingSettingsJSON so the nested object serialises as a DTO; the
     * copy constructor fills in only its id.
     */
    @XmlElement(
            name = "throttlingSettings"

    )
    private ThrottlingSettingsJSON throttlingSettings;

    public CoreauthmoduleJSON() {
        // for deserialization
    }

    /**
     * Sets each inherited field itself rather than calling a super copy constructor, so a field
     * added to the base type is copied only if it is listed here.
     */
    public CoreauthmoduleJSON(@NotNull CoreAuthModule that) {
        setId(that.getId());
        setAliasIds(that.getAliasIds());
        // A null alias list leaves the field unset; otherwise each alias is copied into a new
        // AliasJSON, so three aliases give a list of three wrappers.
        if (that.getAliases() != null) {
            List<AliasJSON> aggregated = new ArrayList<AliasJSON>();
            for (Alias it : that.getAliases()) {
                aggregated.add(new AliasJSON(it));
            }
            setAliases(aggregated);
        }
        setName(that.getName());
        setOrdinal(that.getOrdinal());
        setAccountsSize(that.getAccountsSize());
        setDisabled(that.isDisabled());
        // Groups are not copied in full: each becomes a fresh UserGroupJSON holding only the id,
        // so a module with groups g1 and g2 serialises as two id-only references.
        if (that.getAutoJoinGroups() != null) {
            List<UserGroupJSON> references = new ArrayList<UserGroupJSON>();
            for (UserGroup it : that.getAutoJoinGroups()) {
                UserGroupJSON ref = new UserGroupJSON();
                ref.setId(it.getId());
                references.add(ref);
            }
            setAutoJoinGroups(references);
        }
        setRegistrationEnabled(that.isRegistrationEnabled());
        setPasswordRestoreEnabled(that.isPasswordRestoreEnabled());
        setCaptchaEnabled(that.isCaptchaEnabled());
        setCaptchaPublicKey(that.getCaptchaPublicKey());
        setCaptchaPrivateKey(that.getCaptchaPrivateKey());
        setPasswordStrengthPolicy(that.getPasswordStrengthPolicy());
        // The same id-only reference is used for throttling settings; when the source has none,
        // the field stays null rather than holding an empty DTO.
        if (that.getThrottlingSettings() != null) {
            ThrottlingSettingsJSON ref = new ThrottlingSettingsJSON();
            ref.setId(that.getThrottlingSettings().getId());
            setThrottlingSettings(ref);
        }
    }

    @Override
    @Nullable
    public Boolean isRegistrationEnabled() {
        return registrationEnabled;
    }

    @Override
    @Nullable
    public Boolean isPasswordRestoreEnabled() {
        return passwordRestoreEnabled;
    }

    @Override
    @Nullable
    public Boolean isCaptchaEnabled() {
        return captchaEnabled;
    }

    @Override
    @Nullable
    public String getCaptchaPublicKey() {
        return captchaPublicKey;
    }

    @Override
    @Nullable
    public String getCaptchaPrivateKey() {
        return captchaPrivateKey;
    }

    @Override
    @Nullable
    public Integer getPasswordStrengthPolicy() {
        return passwordStrengthPolicy;
    }

    @Override
    @Nullable
    public ThrottlingSettingsJSON getThrottlingSettings() {
        return throttlingSettings;
    }

    /**
     * Marked XmlTransient so JAXB ignores this method and binds the value only through the
     * annotated field above.
     */
    @XmlTransient
    public void setRegistrationEnabled(@Nullable final Boolean registrationEnabled) {
        this.registrationEnabled = registrationEnabled;
    }

    @XmlTransient
    public void setPasswordRestoreEnabled(@Nullable final Boolean passwordRestoreEnabled) {
        this.passwordRestoreEnabled = passwordRestoreEnabled;
    }

    @XmlTransient
    public void setCaptchaEnabled(@Nullable final Boolean captchaEnabled) {
        this.captchaEnabled = captchaEnabled;
    }

    @XmlTransient
    public void setCaptchaPublicKey(@Nullable final String captchaPublicKey) {
        this.captchaPublicKey = captchaPublicKey;
    }

    @XmlTransient
    public void setCaptchaPrivateKey(@Nullable final String captchaPrivateKey) {
        this.captchaPrivateKey = captchaPrivateKey;
    }

    @XmlTransient
    public void setPasswordStrengthPolicy(@Nullable final Integer passwordStrengthPolicy) {
        this.passwordStrengthPolicy = passwordStrengthPolicy;
    }

    @XmlTransient
    public void setThrottlingSettings(@Nullable final ThrottlingSettingsJSON throttlingSettings) {
        this.throttlingSettings = throttlingSettings;
    }

    /**
     * An instance equals itself; otherwise it equals any CoreAuthModule implementation, such as
     * CoreAuthModuleImpl, whose id matches a non-null id here, and all other fields are ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CoreAuthModule)) {
            return false;
        }
        CoreAuthModule that = (CoreAuthModule) o;

        if (getId() != null && getId().equals(that.getId())) {
            return true;
        }
        return false;
    }

    /**
     * Consistent with equals: an id-less object uses its identity hash because it only ever equals
     * itself, and a saved one hashes to 31*0 plus the id's hash, which is the id's hash unchanged.
     */
    @Override
    public int hashCode() {
        if (getId() == null) {
            return System.identityHashCode(this);
        }
        int result = 0;
        result = result * 31 + getId().hashCode();
        return result;
    }

    /**
     * Returns the argument itself when it is already this DTO, so no copy is made and changes show
     * in both; any other implementation goes through the copy constructor and its id-only
     * references.
     */
    @NotNull
    public static CoreauthmoduleJSON wrap(@NotNull CoreAuthModule that) {
        if (that instanceof CoreauthmoduleJSON) {
            return (CoreauthmoduleJSON) that;
        }
        return new CoreauthmoduleJSON(that);
    }

}
