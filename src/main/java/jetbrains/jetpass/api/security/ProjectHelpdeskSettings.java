/*
 * Helpdesk settings of one project, giving the parent project and its reporter users.
 */
package jetbrains.jetpass.api.security;

import jetbrains.jetpass.api.IdItem;
import jetbrains.jetpass.api.authority.User;

public interface ProjectHelpdeskSettings extends IdItem {
    Project getParent();

    Iterable<? extends User> getReporters();
}
