package jetbrains.jetpass.api.settings;

import org.jetbrains.annotations.Nullable;

public interface PublicSettings extends Settings {
    @Nullable
    Locale getLocale();

    @Nullable
    Boolean isHubMottoHidden();

    @Nullable
    String getCompanyLogo();

    @Nullable
    String getSystemMessage();

    EndUserAgreement getEndUserAgreement();

    @Nullable
    String getInstallationType();

    /**
     * Indicates should be verification email sent to newly registered user.
     *
     * @return <code>true</code> if verification email should be sent, <code>false</code> otherwise.
     */
    Boolean isEmailVerificationRequired();

    @Nullable
    String getLoginMessage();

    @Nullable
    String getLoginFieldPlaceholder();

    String getHostServiceName();

    String getHostServiceApplicationName();

    Boolean isHelpdeskEnabled();
}
