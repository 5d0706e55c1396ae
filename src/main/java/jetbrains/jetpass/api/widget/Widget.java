package jetbrains.jetpass.api.widget;

import jetbrains.jetpass.api.IdItem;
import jetbrains.jetpass.api.Service;
import jetbrains.jetpass.api.authority.User;

public interface Widget extends IdItem {
    String getKey();

    String getVersion();

    /**
     * Name of widget's version installed in the Hub, or null if Hub has no such version
     */
    String getInstalledVersion();

    /**
     * Name of the latest version of the widget installed in the Hub, or null if Hub has no versions
     */
    String getLatestVersion();

    /**
     * Boxed flags here and below carry no nullability annotation; check for null before unboxing.
     */
    Boolean isInstalledFromRepository();

    String getArchiveId();

    String getManifest();

    User getOwner();

    Boolean isDisabled();

    Iterable<String> getApplicationNames();

    Iterable<? extends Service> getAccessibleServices();

    Iterable<String> getCapabilities();

    String getRepositoryIconUrl();
}
