/*
 * Extends the external module data object with password settings: whether saving the password is
 * allowed, a change-password URI and a key store. The copy constructor fills the inherited fields
 * the same way as its siblings, then copies these values, keeping only the id of the source key
 * store. wrap returns instances already of this class unchanged and copies others. Equality rests
 * on the id alone.
 */
package jetbrains.jetpass.auth.module.rest.client.json;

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
import jetbrains.jetpass.auth.module.rest.client.api.ExternalPasswordAuthModule;
import jetbrains.jetpass.rest.dto.AliasJSON;
import jetbrains.jetpass.rest.dto.KeyStoreJSON;
import jetbrains.jetpass.rest.dto.UserGroupJSON;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * In XML the root element is "externalpasswordauthmodule"; in JSON a "type" property names the
 * subtype, and this class is used when that property is missing.
 */
@SuppressWarnings("UnusedDeclaration")
@XmlRootElement(name = "externalpasswordauthmodule")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(
        use = JsonTypeInfo.Id.NAME,
        include = JsonTypeInfo.As.PROPERTY,
        property = "type",
        defaultImpl = ExternalpasswordauthmoduleJSON.class
)
public class ExternalpasswordauthmoduleJSON extends ExternalauthmoduleJSON implements ExternalPasswordAuthModule {

    /**
     * Boxed so that null can mean the value was never set, separate from true or false.
     */
    @XmlElement(name = "allowedToSavePassword")
    private Boolean allowedToSavePassword;

    @XmlElement(name = "changePasswordUri")
    private String changePasswordUri;

    /**
     * Holds a key store reference; copies made by the constructor carry only its id.
     */
    @XmlElement(name = "keyStore")
    private KeyStoreJSON keyStore;

    public ExternalpasswordauthmoduleJSON() {
    }

    /**
     * Every inherited field is set here directly after the implicit no-arg parent constructor
     * runs, and null alias and group collections are skipped.
     */
    public ExternalpasswordauthmoduleJSON(@NotNull final ExternalPasswordAuthModule that) {
        setId(that.getId());
        setAliasIds(that.getAliasIds());
        if (that.getAliases() != null) {
            final List<AliasJSON> aggregated = new ArrayList<AliasJSON>();
            for (final Alias it : that.getAliases()) {
                aggregated.add(new AliasJSON(it));
            }
            setAliases(aggregated);
        }
        setName(that.getName());
        setOrdinal(that.getOrdinal());
        setAccountsSize(that.getAccountsSize());
        setDisabled(that.isDisabled());
        // Only group ids survive, each wrapped in a new UserGroupJSON.
        if (that.getAutoJoinGroups() != null) {
            final List<UserGroupJSON> references = new ArrayList<UserGroupJSON>();
            for (final UserGroup it : that.getAutoJoinGroups()) {
                final UserGroupJSON ref = new UserGroupJSON();
                ref.setId(it.getId());
                references.add(ref);
            }
            setAutoJoinGroups(references);
        }

        setServerUrl(that.getServerUrl());
        setConnectionTimeout(that.getConnectionTimeout());
        setReadTimeout(that.getReadTimeout());

        setAllowedCreateNewUsers(that.isAllowedCreateNewUsers());

        setAllowedToSavePassword(that.isAllowedToSavePassword());
        setChangePasswordUri(that.getChangePasswordUri());
        // A null key store leaves the field unset; otherwise a new KeyStoreJSON holding just the
        // source id is stored, so other key store data is dropped.
        if (that.getKeyStore() != null) {
            final KeyStoreJSON ref = new KeyStoreJSON();
            ref.setId(that.getKeyStore().getId());
            setKeyStore(ref);
        }
    }

    @Override
    @Nullable
    public Boolean isAllowedToSavePassword() {
        return allowedToSavePassword;
    }

    @Override
    @Nullable
    public String getChangePasswordUri() {
        return changePasswordUri;
    }

    @Override
    @Nullable
    public KeyStoreJSON getKeyStore() {
        return keyStore;
    }

    /**
     * The setter is excluded from XML binding; the annotated field is bound directly.
     */
    @XmlTransient
    public void setAllowedToSavePassword(@Nullable Boolean allowedToSavePassword) {
        this.allowedToSavePassword = allowedToSavePassword;
    }

    @XmlTransient
    public void setChangePasswordUri(@Nullable String changePasswordUri) {
        this.changePasswordUri = changePasswordUri;
    }

    @XmlTransient
    public void setKeyStore(@Nullable KeyStoreJSON keyStore) {
        this.keyStore = keyStore;
    }

    /**
     * Matches any ExternalPasswordAuthModule whose id equals this one's non-null id; with a null
     * id, only the same instance is equal.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof ExternalPasswordAuthModule)) return false;

        final ExternalPasswordAuthModule that = (ExternalPasswordAuthModule) o;

        if (getId() != null && getId().equals(that.getId())) {
            return true;
        }

        return false;
    }

    /**
     * Uses the identity hash for a null id; otherwise it returns the id's hash unchanged, because
     * the running result starts at 0.
     */
    @Override
    public int hashCode() {
        if (getId() == null) {
            return System.identityHashCode(this);
        }
        int result = 0;
        result = 31 * result + getId().hashCode();
        return result;
    }

    /**
     * An instance already of this class is returned unchanged with no copy; any other
     * implementation is converted through the copy constructor.
     */
    @NotNull
    public static ExternalpasswordauthmoduleJSON wrap(@NotNull final ExternalPasswordAuthModule that) {
        if (that instanceof ExternalpasswordauthmoduleJSON) {
            return (ExternalpasswordauthmoduleJSON) that;
        }
        return new ExternalpasswordauthmoduleJSON(that);
    }

}
