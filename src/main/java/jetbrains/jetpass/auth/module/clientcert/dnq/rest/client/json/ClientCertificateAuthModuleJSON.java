/*
 * A JSON transfer object for the client-certificate auth module, tagged by Jackson with a "type"
 * property, with this class as the default when that property is missing. The copy constructor
 * fills it from any ClientCertificateAuthModule, and equality and hashing depend on the id alone.
 */
package jetbrains.jetpass.auth.module.clientcert.dnq.rest.client.json;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import jetbrains.jetpass.auth.module.clientcert.dnq.rest.client.api.ClientCertificateAuthModule;
import jetbrains.jetpass.rest.dto.UserCreationAuthModuleJSON;

import org.jetbrains.annotations.NotNull;

@JsonTypeInfo(
        use = JsonTypeInfo.Id.NAME,
        include = JsonTypeInfo.As.PROPERTY,
        property = "type",
        defaultImpl = ClientCertificateAuthModuleJSON.class
)
public class ClientCertificateAuthModuleJSON extends UserCreationAuthModuleJSON implements ClientCertificateAuthModule {

    private String certHeaderName;
    private String emailRdn;

    public ClientCertificateAuthModuleJSON() {
        // for deserialization
    }

    /**
     * Copies the base fields through super, then the header name, the RDN and the create-users
     * flag; the source must not be null.
     */
    public ClientCertificateAuthModuleJSON(@NotNull ClientCertificateAuthModule that) {
        super(that);
        setCertHeaderName(that.getCertHeaderName());
        setEmailRdn(that.getEmailRdn());
        setAllowedCreateNewUsers(that.isAllowedCreateNewUsers());
    }

    @Override
    public String getCertHeaderName() {
        return certHeaderName;
    }

    public void setCertHeaderName(final String certHeaderName) {
        this.certHeaderName = certHeaderName;
    }

    @Override
    public String getEmailRdn() {
        return emailRdn;
    }

    public void setEmailRdn(final String emailRdn) {
        this.emailRdn = emailRdn;
    }

    @Override
    public int hashCode() {
        // Without an id it falls back to the identity hash, so unsaved instances stay distinct;
        // with id "x" the result is 0*31 + "x".hashCode(), which is just the id's hash.
        if (getId() == null) {
            return System.identityHashCode(this);
        }
        int result = 0;
        result = result * 31 + getId().hashCode();
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // This accepts any ClientCertificateAuthModule, not only this class, and is true only when
        // this id is non-null and equals the other's id; two distinct id-less objects are never
        // equal, which matches the identity hash.
        if (!(o instanceof ClientCertificateAuthModule)) {
            return false;
        }
        ClientCertificateAuthModule that = (ClientCertificateAuthModule) o;

        if (getId() != null && getId().equals(that.getId())) {
            return true;
        }
        return false;
    }

}
