/*
 * A mutable bean for the client-certificate auth module that stores a certificate header name, an
 * email RDN and a create-new-users flag on top of the user-creation base. Its getters and setters
 * simply read and write the private fields. None of the fields has a default.
 */
package jetbrains.jetpass.auth.module.clientcert.api;

import jetbrains.jetpass.auth.module.clientcert.dnq.rest.client.api.ClientCertificateAuthModule;
import jetbrains.jetpass.pojo.api.authority.UserCreationAuthModuleImpl;

public class ClientCertificateAuthModuleImpl extends UserCreationAuthModuleImpl implements ClientCertificateAuthModule {

    private String certHeaderName;
    private String emailRdn;
    private Boolean allowedCreateNewUsers;

    @Override
    public String getCertHeaderName() {
        return certHeaderName;
    }

    public void setCertHeaderName(String certHeaderName) {
        this.certHeaderName = certHeaderName;
    }

    @Override
    public String getEmailRdn() {
        return emailRdn;
    }

    public void setEmailRdn(String emailRdn) {
        this.emailRdn = emailRdn;
    }

    /**
     * This getter and the setter below override the inherited pair and read and write only this
     * class's own field, so the flag's value is whatever was last set through them.
     */
    @Override
    public Boolean isAllowedCreateNewUsers() {
        return allowedCreateNewUsers;
    }

    @Override
    public void setAllowedCreateNewUsers(Boolean allowedCreateNewUsers) {
        this.allowedCreateNewUsers = allowedCreateNewUsers;
    }

}
