/*
 * Binds one role to one project.
 */
package jetbrains.jetpass.api.security;

import jetbrains.jetpass.api.IdItem;

public interface ProjectRole extends IdItem {
    Project getProject();

    Role getRole();
}
