/*
 * A named authentication module with a disabled flag, an ordinal, an account count and the groups
 * its users auto-join.
 */
package jetbrains.jetpass.api.authority.module;

import jetbrains.jetpass.api.NamedItem;
import jetbrains.jetpass.api.authority.UserGroup;

public interface AuthModule extends NamedItem {
    Boolean isDisabled();

    Integer getOrdinal();

    Integer getAccountsSize();

    Iterable<? extends UserGroup> getAutoJoinGroups();
}
