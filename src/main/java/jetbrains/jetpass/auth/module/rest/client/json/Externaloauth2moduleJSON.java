/*
 * Extends the external module data object with OAuth2 client settings: client id and secret,
 * redirect URI, icon URL and an extension grant type. The copy constructor fills the inherited
 * fields the same way the parent's copy constructor does, then copies the OAuth2 values. wrap
 * avoids copying instances already of this class. equals and hashCode keep the parent's id-only
 * identity but narrow the type check.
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
import jetbrains.jetpass.auth.module.rest.client.api.ExternalOAuth2Module;
import jetbrains.jetpass.rest.dto.AliasJSON;
import jetbrains.jetpass.rest.dto.UserGroupJSON;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Serialized under the "externaloauth2module" XML root; in JSON the "type" property names the
 * subtype, and this class is used when that property is absent.
 */
@SuppressWarnings("UnusedDeclaration")
@XmlRootElement(name = "externaloauth2module")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(
        use = JsonTypeInfo.Id.NAME,
        include = JsonTypeInfo.As.PROPERTY,
        property = "type",
        defaultImpl = Externaloauth2moduleJSON.class
)
public class Externaloauth2moduleJSON extends ExternalauthmoduleJSON implements ExternalOAuth2Module {

    @XmlElement(name = "clientId")
    private String clientId;

    @XmlElement(name = "clientSecret")
    private String clientSecret;

    @XmlElement(name = "redirectUri")
    private String redirectUri;

    @XmlElement(name = "iconUrl")
    private String iconUrl;

    @XmlElement(name = "extensionGrantType")
    private String extensionGrantType;

    public Externaloauth2moduleJSON() {
    }

    /**
     * Runs the implicit no-arg parent constructor, then sets every inherited field itself rather
     * than delegating to the parent copy constructor, so aliases and auto-join groups are rebuilt
     * here as well.
     */
    public Externaloauth2moduleJSON(@NotNull final ExternalOAuth2Module that) {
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
        // Groups are reduced to id-only UserGroupJSON references, one per source group, in source
        // order; a null collection is skipped.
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

        // The OAuth2 values are plain strings and are copied as-is, nulls included.
        setClientId(that.getClientId());
        setClientSecret(that.getClientSecret());
        setRedirectUri(that.getRedirectUri());
        setIconUrl(that.getIconUrl());
    }

    @Override
    @Nullable
    public String getClientId() {
        return clientId;
    }

    @Override
    @Nullable
    public String getClientSecret() {
        return clientSecret;
    }

    @Override
    @Nullable
    public String getRedirectUri() {
        return redirectUri;
    }

    @Override
    @Nullable
    public String getIconUrl() {
        return iconUrl;
    }

    @Override
    @Nullable
    public String getExtensionGrantType() {
        return extensionGrantType;
    }

    /**
     * The setter is kept out of XML binding; JAXB reads and writes the annotated field directly.
     */
    @XmlTransient
    public void setClientId(@Nullable String clientId) {
        this.clientId = clientId;
    }

    @XmlTransient
    public void setClientSecret(@Nullable String clientSecret) {
        this.clientSecret = clientSecret;
    }

    @XmlTransient
    public void setRedirectUri(@Nullable String redirectUri) {
        this.redirectUri = redirectUri;
    }

    @XmlTransient
    public void setIconUrl(@Nullable String iconUrl) {
        this.iconUrl = iconUrl;
    }

    @XmlTransient
    public void setExtensionGrantType(@Nullable String extensionGrantType) {
        this.extensionGrantType = extensionGrantType;
    }

    /**
     * Only an ExternalOAuth2Module with the same non-null id counts as equal; without an id,
     * equality comes down to the identity check above.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof ExternalOAuth2Module)) return false;

        final ExternalOAuth2Module that = (ExternalOAuth2Module) o;

        if (getId() != null && getId().equals(that.getId())) {
            return true;
        }

        return false;
    }

    /**
     * Uses the identity hash when the id is null; otherwise it returns the id's own hash, since 31
     * * 0 adds nothing.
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
     * Returns the argument itself when it is already this class, so no copy is made and changes
     * show on both; other implementations are copied through the constructor.
     */
    @NotNull
    public static Externaloauth2moduleJSON wrap(@NotNull final ExternalOAuth2Module that) {
        if (that instanceof Externaloauth2moduleJSON) {
            return (Externaloauth2moduleJSON) that;
        }
        return new Externaloauth2moduleJSON(that);
    }
    
}
