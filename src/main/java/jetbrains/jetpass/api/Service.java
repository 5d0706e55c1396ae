package jetbrains.jetpass.api;

import jetbrains.jetpass.api.authority.AuthorityHolder;

/**
 * The API version is reported as the numeric string of an {@link APIVersion}.
 */
public interface Service extends AuthorityHolder {
    String getApiVersion();
}
