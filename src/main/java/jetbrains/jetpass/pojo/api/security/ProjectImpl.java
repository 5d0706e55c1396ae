/*
 * Mutable data holder for a project, carrying its key and inherited name, descriptive data, icon
 * settings, flags, roles, ownership, team, organization, project type and helpdesk settings. The
 * two-argument constructor passes the name to the NamedItemImpl constructor and the key through
 * setKey, while the no-argument constructor leaves every field null. Getters return exactly what
 * the matching setter stored, with no defaults or derived values.
 */
package jetbrains.jetpass.pojo.api.security;

import java.util.Calendar;
import java.util.List;

import jetbrains.jetpass.api.authority.ProjectTeam;
import jetbrains.jetpass.api.authority.User;
import jetbrains.jetpass.api.security.Organization;
import jetbrains.jetpass.api.security.Project;
import jetbrains.jetpass.api.security.ProjectHelpdeskSettings;
import jetbrains.jetpass.api.security.ProjectRole;
import jetbrains.jetpass.api.security.ProjectType;
import jetbrains.jetpass.api.security.Resource;
import jetbrains.jetpass.pojo.api.NamedItemImpl;

public class ProjectImpl extends NamedItemImpl implements Project {
    private String key;
    private String description;
    /**
     * Calendar is mutable and stored by reference, so changing the passed Calendar afterwards also
     * changes the creation time this object reports.
     */
    private Calendar creationTime;
    private String iconUrl;

    /**
     * Separate from iconUrl; each has its own getter and setter and neither is derived from the
     * other.
     */
    private String icon;
    /**
     * Boxed Boolean flags: isArchived, isDefaultIcon, isMyFavorite, isGlobal and isRestricted
     * return null while unset, and unboxing such a result into boolean throws
     * NullPointerException.
     */
    private Boolean defaultIcon;
    private Boolean archived;
    /**
     * Resource, role and team references are stored as given; the setters neither copy lists nor
     * check for null.
     */
    private List<Resource> resources;
    private List<ProjectRole> projectRoles;
    /**
     * Filled only through setTransitiveProjectRoles; nothing here computes it from projectRoles.
     */
    private List<ProjectRole> transitiveProjectRoles;
    private ProjectHelpdeskSettings helpdeskSettings;
    private User owner;
    private ProjectTeam team;
    private Boolean myFavorite;
    private Boolean global;
    private Boolean restricted;
    /**
     * Held as a plain String, unlike the Dashboard object that UserDashboardImpl holds.
     */
    private String dashboard;
    private Organization organization;
    /**
     * Read and written through getProjectType and setProjectType.
     */
    private ProjectType type;

    public ProjectImpl() {
    }

    public ProjectImpl(String key, String name) {
        super(name);
        setKey(key);
    }

    @Override
    public Boolean isArchived() {
        // Delegates to getArchived, so isArchived and getArchived always return the same value,
        // including null.
        return getArchived();
    }

    @Override
    public String getKey() {
        return key;
    }

    public void setKey(String value) {
        this.key = value;
    }

    @Override
    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    @Override
    public Calendar getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(Calendar value) {
        this.creationTime = value;
    }

    @Override
    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String value) {
        this.iconUrl = value;
    }

    @Override
    public Boolean isDefaultIcon() {
        return defaultIcon;
    }

    public void setDefaultIcon(Boolean defaultIcon) {
        this.defaultIcon = defaultIcon;
    }

    @Override
    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public Boolean getArchived() {
        return archived;
    }

    public void setArchived(Boolean value) {
        this.archived = value;
    }

    @Override
    public List<Resource> getResources() {
        return resources;
    }

    public void setResources(List<Resource> value) {
        this.resources = value;
    }

    @Override
    public List<ProjectRole> getProjectRoles() {
        return projectRoles;
    }

    public void setProjectRoles(List<ProjectRole> value) {
        this.projectRoles = value;
    }

    @Override
    public List<ProjectRole> getTransitiveProjectRoles() {
        return transitiveProjectRoles;
    }

    public void setTransitiveProjectRoles(List<ProjectRole> value) {
        this.transitiveProjectRoles = value;
    }

    @Override
    public User getOwner() {
        return owner;
    }

    public void setOwner(User value) {
        this.owner = value;
    }

    @Override
    public ProjectTeam getTeam() {
        return team;
    }

    public void setTeam(ProjectTeam value) {
        this.team = value;
    }

    @Override
    public Boolean isMyFavorite() {
        return myFavorite;
    }

    public void setMyFavorite(Boolean myFavorite) {
        this.myFavorite = myFavorite;
    }

    @Override
    public Boolean isGlobal() {
        return global;
    }

    public void setGlobal(Boolean isGlobal) {
        this.global = isGlobal;
    }

    @Override
    public String getDashboard() {
        return dashboard;
    }

    public void setDashboard(String dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public Organization getOrganization() {
        return this.organization;
    }

    public void setOrganization(Organization organization) {
        this.organization = organization;
    }

    @Override
    public ProjectType getProjectType() {
        return this.type;
    }

    public void setProjectType(ProjectType type) {
        this.type = type;
    }

    @Override
    public Boolean isRestricted() {
        return restricted;
    }

    public void setRestricted(Boolean isRestricted) {
        this.restricted = isRestricted;
    }

    @Override
    public ProjectHelpdeskSettings getHelpdeskSettings() {
        return helpdeskSettings;
    }

    public void setHelpdeskSettings(ProjectHelpdeskSettings helpdeskSettings) {
        this.helpdeskSettings = helpdeskSettings;
    }
}
