/*
 * Holds an external authentication module as a data object that JAXB and Jackson bind through its
 * fields. The copy constructor pulls each value from any ExternalAuthModule, turning aliases into
 * AliasJSON copies and auto-join groups into id-only UserGroupJSON references. wrap reuses an
 * instance already of this class instead of copying it. equals and hashCode rest only on the id.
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
import jetbrains.jetpass.auth.module.rest.client.api.ExternalAuthModule;
import jetbrains.jetpass.rest.dto.AliasJSON;
import jetbrains.jetpass.rest.dto.UserCreationAuthModuleJSON;
import jetbrains.jetpass.rest.dto.UserGroupJSON;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A "type" property carries the Jackson type name, and defaultImpl makes this class the one used
 * when that property is missing.
 */
@SuppressWarnings("UnusedDeclaration")
@XmlRootElement(name = "externalauthmodule")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(
        use = JsonTypeInfo.Id.NAME,
        include = JsonTypeInfo.As.PROPERTY,
        property = "type",
        defaultImpl = ExternalauthmoduleJSON.class
)
public class ExternalauthmoduleJSON extends UserCreationAuthModuleJSON implements ExternalAuthModule {

    @XmlElement(name = "serverUrl")
    private String serverUrl;

    @XmlElement(name = "connectionTimeout")
    private Integer connectionTimeout;

    @XmlElement(name = "readTimeout")
    private Integer readTimeout;

    public ExternalauthmoduleJSON() {
    }

    /**
     * Sets the shared module fields first, then the external-server fields, then the user-creation
     * flag, each through its setter.
     */
    public ExternalauthmoduleJSON(@NotNull final ExternalAuthModule that) {
        setId(that.getId());
        setAliasIds(that.getAliasIds());
        // A null alias collection is skipped, so the setter is never called with null; an empty
        // one yields an empty list.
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
        // Each group becomes a fresh UserGroupJSON holding only its id, so other group data is not
        // copied; two source groups give two references, in source order.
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

    }

    @Override
    @Nullable
    public String getServerUrl() {
        return serverUrl;
    }
    
    @Override
    @Nullable
    public Integer getConnectionTimeout() {
        return connectionTimeout;
    }
    
    @Override
    @Nullable
    public Integer getReadTimeout() {
        return readTimeout;
    }

    /**
     * Under FIELD access JAXB binds the annotated field, and marking the setter transient keeps it
     * out of the binding.
     */
    @XmlTransient
    public void setServerUrl(@Nullable String serverUrl) {
        this.serverUrl = serverUrl;
    }

    @XmlTransient
    public void setConnectionTimeout(@Nullable Integer connectionTimeout) {
        this.connectionTimeout = connectionTimeout;
    }

    @XmlTransient
    public void setReadTimeout(@Nullable Integer readTimeout) {
        this.readTimeout = readTimeout;
    }

    /**
     * Accepts any ExternalAuthModule implementation, not just this class, and compares ids only; a
     * null id makes the object equal to nothing but itself.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof ExternalAuthModule)) return false;

        final ExternalAuthModule that = (ExternalAuthModule) o;

        if (getId() != null && getId().equals(that.getId())) {
            return true;
        }

        return false;
    }

    @Override
    public int hashCode() {
        // A null id falls back to identity hashing, matching equals, where such objects equal only
        // themselves; with an id, 31 * 0 + id.hashCode() leaves exactly the id's hash.
        if (getId() == null) {
            return System.identityHashCode(this);
        }
        int result = 0;
        result = 31 * result + getId().hashCode();
        return result;
    }

    /**
     * An instance already of this class, subclasses included, comes back as-is, so edits to the
     * result change the argument; anything else gets a new copy.
     */
    @NotNull
    public static ExternalauthmoduleJSON wrap(@NotNull final ExternalAuthModule that) {
        if (that instanceof ExternalauthmoduleJSON) {
            return (ExternalauthmoduleJSON) that;
        }
        return new ExternalauthmoduleJSON(that);
    }
}
