/*
 * Mutable holder for a project's helpdesk settings: a parent Project and the list of reporting
 * users, both null until their setters run.
 */
package jetbrains.jetpass.pojo.api.security;

import java.util.List;

import jetbrains.jetpass.api.authority.User;
import jetbrains.jetpass.api.security.Project;
import jetbrains.jetpass.api.security.ProjectHelpdeskSettings;
import jetbrains.jetpass.pojo.api.IdItemImpl;

public class ProjectHelpdeskSettingsImpl extends IdItemImpl implements ProjectHelpdeskSettings {
    private Project parent;
    private List<User> reporters;

    @Override
    public Project getParent() {
        return parent;
    }

    @Override
    public List<User> getReporters() {
        return reporters;
    }

    public void setParent(Project parent) {
        this.parent = parent;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later edits to it are visible through
     * getReporters.
     */
    public void setReporters(List<User> reporters) {
        this.reporters = reporters;
    }
}
