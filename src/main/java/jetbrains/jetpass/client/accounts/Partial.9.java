package jetbrains.jetpass.client.accounts;

import java.util.Set;

import jetbrains.jetpass.client.BaseField;
import jetbrains.jetpass.client.FieldPartial;

/**
 * Nested field-selection types for account entities, each with constants and builder methods
 * that produce sub-field selections.
 */
public class Partial<T extends BaseField> extends FieldPartial<T> {

  /**
   * Alias is the shared sub-field type for every ALIASES builder in this class. Changing its
   * constants affects all of them.
   */
  public static class Alias extends BaseField {
    /**
     * Static constants are single shared instances, reused by every selection that references
     * them.
     */
    public static final Alias ID = new Alias("id");
    public static final Alias ACTION = new Alias("action");

    /**
     * This constructor is for a leaf field. The two below attach sub-fields, from a Set or from an
     * array; the builders in these classes always use the array form.
     */
    public Alias(String property) {
      super(property);
    }

    public Alias(String property, Set<BaseField> fields) {
      super(property, fields);
    }

    public Alias(String property, BaseField[] fields) {
      super(property, fields);
    }
  }

  public static class Avatar extends BaseField {
    public static final Avatar URL = new Avatar("url");
    public static final Avatar PICTURE_URL = new Avatar("pictureUrl");

    public Avatar(String property) {
      super(property);
    }

    public Avatar(String property, Set<BaseField> fields) {
      super(property, fields);
    }

    public Avatar(String property, BaseField[] fields) {
      super(property, fields);
    }
  }

  public static class Change extends BaseField {
    public static final Change FIELD_NAME = new Change("fieldName");
    public static final Change FIELD_TYPE = new Change("fieldType");

    public Change(String property) {
      super(property);
    }

    public Change(String property, Set<BaseField> fields) {
      super(property, fields);
    }

    public Change(String property, BaseField[] fields) {
      super(property, fields);
    }
  }

  /**
   * Email extends Contact rather than BaseField, so Email fields also fit wherever a Contact is
   * expected.
   */
  public static class Email extends Contact {
    public static final Email VERIFIED = new Email("verified");
    public static final Email EMAIL = new Email("email");

    public Email(String property) {
      super(property);
    }

    public Email(String property, Set<BaseField> fields) {
      super(property, fields);
    }

    public Email(String property, BaseField[] fields) {
      super(property, fields);
    }

    /**
     * Email itself extends Contact. This builder nests User fields under "user", so the element
     * type of the varargs decides which sub-fields the compiler accepts.
     */
    public static Email USER(User... fields) {
      return new Email("user", fields);
    }
  }

  public static class Locale extends BaseField {
    public static final Locale NAME = new Locale("name");
    public static final Locale LABEL = new Locale("label");
    public static final Locale LANGUAGE = new Locale("language");
    public static final Locale REGION = new Locale("region");
    public static final Locale COMMUNITY = new Locale("community");

    public Locale(String property) {
      super(property);
    }

    public Locale(String property, Set<BaseField> fields) {
      super(property, fields);
    }

    public Locale(String property, BaseField[] fields) {
      super(property, fields);
    }
  }

  /**
   * Password exposes only "oldValue". The "value" property exists only on Plainpassword.
   */
  public static class Password extends BaseField {
    public static final Password OLD_VALUE = new Password("oldValue");

    public Password(String property) {
      super(property);
    }

    public Password(String property, Set<BaseField> fields) {
      super(property, fields);
    }

    public Password(String property, BaseField[] fields) {
      super(property, fields);
    }
  }

  public static class UserType extends BaseField {
    public static final UserType ID = new UserType("id");
    public static final UserType NAME = new UserType("name");

    public UserType(String property) {
      super(property);
    }

    public UserType(String property, Set<BaseField> fields) {
      super(property, fields);
    }

    public UserType(String property, BaseField[] fields) {
      super(property, fields);
    }
  }

  public static class Permission extends BaseField {
    /**
     * Permission.ID and Alias.ID both carry "id", but they are distinct instances of distinct
     * types. Each one is accepted only where its own type is expected.
     */
    public static final Permission ID = new Permission("id");
    public static final Permission KEY = new Permission("key");
    public static final Permission NAME = new Permission("name");
    public static final Permission DESCRIPTION = new Permission("description");
    public static final Permission GLOBAL = new Permission("global");
    public static final Permission ENTITY_TYPE = new Permission("entityType");
    public static final Permission OPERATION = new Permission("operation");

    public Permission(String property) {
      super(property);
    }

    public Permission(String property, Set<BaseField> fields) {
      super(property, fields);
    }

    public Permission(String property, BaseField[] fields) {
      super(property, fields);
    }

    /**
     * Each builder call creates a new field named after the property and passes the caller's
     * varargs array straight to the array constructor. Calling it with no arguments still yields
     * an "aliases" node, with an empty sub-field array.
     */
    public static Permission ALIASES(Alias... fields) {
      return new Permission("aliases", fields);
    }

    public static Permission SERVICE(Service... fields) {
      return new Permission("service", fields);
    }

    /**
     * This builder and DEPENDENT_PERMISSIONS nest Permission inside Permission. The type system
     * puts no limit on depth, so a caller can build nested selections of any depth.
     */
    public static Permission IMPLIED_PERMISSIONS(Permission... fields) {
      return new Permission("impliedPermissions", fields);
    }

    public static Permission DEPENDENT_PERMISSIONS(Permission... fields) {
      return new Permission("dependentPermissions", fields);
    }
  }

  /**
   * Because Plainpassword extends Password, its constants are also Password instances.
   */
  public static class Plainpassword extends Password {
    /**
     * This constant hides Password.OLD_VALUE rather than reusing it. Both carry the property
     * "oldValue", but they are separate instances with different static types, so which one a
     * caller gets depends on whether it is qualified with Password or Plainpassword.
     */
    public static final Plainpassword OLD_VALUE = new Plainpassword("oldValue");
    public static final Plainpassword VALUE = new Plainpassword("value");

    public Plainpassword(String property) {
      super(property);
    }

    public Plainpassword(String property, Set<BaseField> fields) {
      super(property, fields);
    }

    public Plainpassword(String property, BaseField[] fields) {
      super(property, fields);
    }
  }

  public static class PrimitiveChange extends Change {
    /**
     * FIELD_NAME and FIELD_TYPE are declared again here, hiding Change.FIELD_NAME and
     * Change.FIELD_TYPE. Only these copies are typed PrimitiveChange, so only they fit where a
     * PrimitiveChange is required.
     */
    public static final PrimitiveChange FIELD_NAME = new PrimitiveChange("fieldName");
    public static final PrimitiveChange FIELD_TYPE = new PrimitiveChange("fieldType");
    public static final PrimitiveChange OLD_VALUE = new PrimitiveChange("oldValue");
    public static final PrimitiveChange NEW_VALUE = new PrimitiveChange("newValue");

    public PrimitiveChange(String property) {
      super(property);
    }

    public PrimitiveChange(String property, Set<BaseField> fields) {
      super(property, fields);
    }

    public PrimitiveChange(String property, BaseField[] fields) {
      super(property, fields);
    }
  }

  /**
   * Profile has no scalar constants. It is reachable only through its builders, each of which
   * nests another field type under one property.
   */
  public static class Profile extends BaseField {

    public Profile(String property) {
      super(property);
    }

    public Profile(String property, Set<BaseField> fields) {
      super(property, fields);
    }

    public Profile(String property, BaseField[] fields) {
      super(property, fields);
    }

    public static Profile AVATAR(Avatar... fields) {
      return new Profile("avatar", fields);
    }

    public static Profile EMAIL(Email... fields) {
      return new Profile("email", fields);
    }

    /**
     * "unverifiedEmail" takes the same Email sub-fields as "email"; only the property name
     * differs.
     */
    public static Profile UNVERIFIED_EMAIL(Email... fields) {
      return new Profile("unverifiedEmail", fields);
    }

    public static Profile LOCALE(Locale... fields) {
      return new Profile("locale", fields);
    }

    public static Profile ATTRIBUTES(ProfileAttribute... fields) {
      return new Profile("attributes", fields);
    }
  }

  public static class ProfileAttribute extends BaseField {
    public static final ProfileAttribute ID = new ProfileAttribute("id");
    public static final ProfileAttribute VALUE = new ProfileAttribute("value");

    public ProfileAttribute(String property) {
      super(property);
    }

    public ProfileAttribute(String property, Set<BaseField> fields) {
      super(property, fields);
    }

    public ProfileAttribute(String property, BaseField[] fields) {
      super(property, fields);
    }

    public static ProfileAttribute ALIASES(Alias... fields) {
      return new ProfileAttribute("aliases", fields);
    }

    public static ProfileAttribute PROTOTYPE(ProfileAttributePrototype... fields) {
      return new ProfileAttribute("prototype", fields);
    }
  }

  public static class ProfileAttributePrototype extends BaseField {
    public static final ProfileAttributePrototype ID = new ProfileAttributePrototype("id");
    public static final ProfileAttributePrototype NAME = new ProfileAttributePrototype("name");
    public static final ProfileAttributePrototype TYPE = new ProfileAttributePrototype("type");
    public static final ProfileAttributePrototype SHOW_ON_USER_LIST = new ProfileAttributePrototype("showOnUserList");

    public ProfileAttributePrototype(String property) {
      super(property);
    }

    public ProfileAttributePrototype(String property, Set<BaseField> fields) {
      super(property, fields);
    }

    public ProfileAttributePrototype(String property, BaseField[] fields) {
      super(property, fields);
    }

    public static ProfileAttributePrototype ALIASES(Alias... fields) {
      return new ProfileAttributePrototype("aliases", fields);
    }
  }

  public static class Project extends BaseField {
    public static final Project ID = new Project("id");
    public static final Project KEY = new Project("key");
    public static final Project NAME = new Project("name");
    public static final Project ARCHIVED = new Project("archived");
    public static final Project DESCRIPTION = new Project("description");
    public static final Project CREATION_TIME = new Project("creationTime");
    public static final Project ICON_URL = new Project("iconUrl");
    public static final Project ICON = new Project("icon");
    public static final Project DEFAULT_ICON = new Project("defaultIcon");
    public static final Project MY_FAVORITE = new Project("myFavorite");
    public static final Project GLOBAL = new Project("global");
    public static final Project RESTRICTED = new Project("restricted");
    public static final Project DASHBOARD = new Project("dashboard");

    public Project(String property) {
      super(property);
    }

    public Project(String property, Set<BaseField> fields) {
      super(property, fields);
    }

    public Project(String property, BaseField[] fields) {
      super(property, fields);
    }

    public static Project ALIASES(Alias... fields) {
      return new Project("aliases", fields);
    }

    public static Project RESOURCES(Resource... fields) {
      return new Project("resources", fields);
    }

    public static Project PROJECT_ROLES(ProjectRole... fields) {
      return new Project("projectRoles", fields);
    }

    /**
     * This builder takes the same ProjectRole sub-fields as PROJECT_ROLES, under a different
     * property name.
     */
    public static Project TRANSITIVE_PROJECT_ROLES(ProjectRole... fields) {
      return new Project("transitiveProjectRoles", fields);
    }

    public static Project TEAM(ProjectTeam... fields) {
      return new Project("team", fields);
    }

    /**
     * The owner is selected with User fields; ProjectTeamMember fields are accepted here too
     * because that class extends User.
     */
    public static Project OWNER(User... fields) {
      return new Project("owner", fields);
    }

    public static Project ORGANIZATION(Organization... fields) {
      return new Project("organization", fields);
    }

    public static Project PROJECT_TYPE(ProjectType... fields) {
      return new Project("projectType", fields);
    }

    public static Project HELPDESK_SETTINGS(ProjectHelpdeskSettings... fields) {
      return new Project("helpdeskSettings", fields);
    }
  }

  public static class ProjectHelpdeskSettings extends BaseField {
    public static final ProjectHelpdeskSettings ID = new ProjectHelpdeskSettings("id");

    public ProjectHelpdeskSettings(String property) {
      super(property);
    }

    public ProjectHelpdeskSettings(String property, Set<BaseField> fields) {
      super(property, fields);
    }

    public ProjectHelpdeskSettings(String property, BaseField[] fields) {
      super(property, fields);
    }

    public static ProjectHelpdeskSettings ALIASES(Alias... fields) {
      return new ProjectHelpdeskSettings("aliases", fields);
    }

    /**
     * "parent" nests Project fields, and Project.HELPDESK_SETTINGS nests this type, so the two can
     * be combined in either direction.
     */
    public static ProjectHelpdeskSettings PARENT(Project... fields) {
      return new ProjectHelpdeskSettings("parent", fields);
    }

    public static ProjectHelpdeskSettings REPORTERS(User... fields) {
      return new ProjectHelpdeskSettings("reporters", fields);
    }
  }

  public static class ProjectRole extends BaseField {
    public static final ProjectRole ID = new ProjectRole("id");
    public static final ProjectRole TEAM_MEMBER = new ProjectRole("teamMember");

    public ProjectRole(String property) {
      super(property);
    }

    public ProjectRole(String property, Set<BaseField> fields) {
      super(property, fields);
    }

    public ProjectRole(String property, BaseField[] fields) {
      super(property, fields);
    }

    public static ProjectRole ALIASES(Alias... fields) {
      return new ProjectRole("aliases", fields);
    }

    public static ProjectRole ROLE(Role... fields) {
      return new ProjectRole("role", fields);
    }

    public static ProjectRole PROJECT(Project... fields) {
      return new ProjectRole("project", fields);
    }

    /**
     * The parameter type is AuthorityHolder, not a concrete class. Because ProjectTeam extends
     * AuthorityHolder, ProjectTeam constants and builders can be nested under a role's "owner".
     */
    public static ProjectRole OWNER(AuthorityHolder... fields) {
      return new ProjectRole("owner", fields);
    }
  }

  /**
   * ProjectTeam extends AuthorityHolder, which is what lets its fields be passed to
   * ProjectRole.OWNER. Changing the superclass would break those call sites at compile time.
   */
  public static class ProjectTeam extends AuthorityHolder {
    public static final ProjectTeam ID = new ProjectTeam("id");
    public static final ProjectTeam NAME = new ProjectTeam("name");
    public static final ProjectTeam USER_COUNT = new ProjectTeam("userCount");

    public ProjectTeam(String property) {
      super(property);
    }

    public ProjectTeam(String property, Set<BaseField> fields) {
      super(property, fields);
    }

    public ProjectTeam(String property, BaseField[] fields) {
      super(property, fields);
    }

    public static ProjectTeam ALIASES(Alias... fields) {
      return new ProjectTeam("aliases", fields);
    }

    public static ProjectTeam PROJECT_ROLES(ProjectRole... fields) {
      return new ProjectTeam("projectRoles", fields);
    }

    public static ProjectTeam TRANSITIVE_PROJECT_ROLES(ProjectRole... fields) {
      return new ProjectTeam("transitiveProjectRoles", fields);
    }

    public static ProjectTeam SOURCED_PROJECT_ROLES(SourcedProjectRole... fields) {
      return new ProjectTeam("sourcedProjectRoles", fields);
    }

    public static ProjectTeam ORGANIZATION_ROLES(OrganizationRole... fields) {
      return new ProjectTeam("organizationRoles", fields);
    }

    public static ProjectTeam TRANSITIVE_ORGANIZATION_ROLES(OrganizationRole... fields) {
      return new ProjectTeam("transitiveOrganizationRoles", fields);
    }

    public static ProjectTeam SOURCED_ORGANIZATION_ROLES(SourcedOrganizationRole... fields) {
      return new ProjectTeam("sourcedOrganizationRoles", fields);
    }

    public static ProjectTeam GROUPS(UserGroup... fields) {
      return new ProjectTeam("groups", fields);
    }

    public static ProjectTeam USERS(User... fields) {
      return new ProjectTeam("users", fields);
    }

    public static ProjectTeam OWN_USERS(User... fields) {
      return new ProjectTeam("ownUsers", fields);
    }

    public static ProjectTeam PROJECT(Project... fields) {
      return new ProjectTeam("project", fields);
    }

    public static ProjectTeam ORGANIZATIONS(Organization... fields) {
      return new ProjectTeam("organizations", fields);
    }
  }

  /**
   * The superclass is DashboardPermission. Only the constants and builders declared here are typed
   * ProjectTeamDashboardPermission.
   */
  public static class ProjectTeamDashboardPermission extends DashboardPermission {
    public static final ProjectTeamDashboardPermission ID = new ProjectTeamDashboardPermission("id");
    public static final ProjectTeamDashboardPermission PERMISSION = new ProjectTeamDashboardPermission("permission");

    public ProjectTeamDashboardPermission(String property) {
      super(property);
    }

    public ProjectTeamDashboardPermission(String property, Set<BaseField> fields) {
      super(property, fields);
    }

    public ProjectTeamDashboardPermission(String property, BaseField[] fields) {
      super(property, fields);
    }

    public static ProjectTeamDashboardPermission ALIASES(Alias... fields) {
      return new ProjectTeamDashboardPermission("aliases", fields);
    }

    public static ProjectTeamDashboardPermission PROJECT_TEAM(ProjectTeam... fields) {
      return new ProjectTeamDashboardPermission("projectTeam", fields);
    }
  }

  /**
   * ProjectTeamMember extends User, so its constants and builders fit any parameter typed User...,
   * such as Project.OWNER or ProjectTeam.USERS. Its builders return ProjectTeamMember, so the
   * result stays usable in that narrower position.
   */
  public static class ProjectTeamMember extends User {
    /**
     * These constants are redeclared here with the type ProjectTeamMember, so a selection built
     * only from this class never needs a cast or a User-typed constant.
     */
    public static final ProjectTeamMember ID = new ProjectTeamMember("id");
    public static final ProjectTeamMember NAME = new ProjectTeamMember("name");
    public static final ProjectTeamMember LOGIN = new ProjectTeamMember("login");
    public static final ProjectTeamMember BANNED = new ProjectTeamMember("banned");
    public static final ProjectTeamMember BAN_REASON = new ProjectTeamMember("banReason");
    public static final ProjectTeamMember BAN_BADGE = new ProjectTeamMember("banBadge");
    public static final ProjectTeamMember GUEST = new ProjectTeamMember("guest");
    public static final ProjectTeamMember CREATION_TIME = new ProjectTeamMember("creationTime");
    public static final ProjectTeamMember LAST_ACCESS_TIME = new ProjectTeamMember("lastAccessTime");
    public static final ProjectTeamMember ERASE_TIMESTAMP = new ProjectTeamMember("eraseTimestamp");
    public static final ProjectTeamMember REQUIRED_TWO_FACTOR_AUTHENTICATION = new ProjectTeamMember("requiredTwoFactorAuthentication");
    public static final ProjectTeamMember PERMISSIONS = new ProjectTeamMember("permissions");
    /**
     * "teamOwnUser" appears only on ProjectTeamMember among the types shown here.
     */
    public static final ProjectTeamMember TEAM_OWN_USER = new ProjectTeamMember("teamOwnUser");

    public ProjectTeamMember(String property) {
      super(property);
    }

    public ProjectTeamMember(String property, Set<BaseField> fields) {
      super(property, fields);
    }

    public ProjectTeamMember(String property, BaseField[] fields) {
      super(property, fields);
    }

    /**
     * Every builder below returns ProjectTeamMember, even for properties shared with User, so
     * chained selections keep the narrower type.
     */
    public static ProjectTeamMember ALIASES(Alias... fields) {
      return new ProjectTeamMember("aliases", fields);
    }

    public static ProjectTeamMember PROJECT_ROLES(ProjectRole... fields) {
      return new ProjectTeamMember("projectRoles", fields);
    }

    public static ProjectTeamMember TRANSITIVE_PROJECT_ROLES(ProjectRole... fields) {
      return new ProjectTeamMember("transitiveProjectRoles", fields);
    }

    public static ProjectTeamMember SOURCED_PROJECT_ROLES(SourcedProjectRole... fields) {
      return new ProjectTeamMember("sourcedProjectRoles", fields);
    }

    public static ProjectTeamMember ORGANIZATION_ROLES(OrganizationRole... fields) {
      return new ProjectTeamMember("organizationRoles", fields);
    }

    public static ProjectTeamMember TRANSITIVE_ORGANIZATION_ROLES(OrganizationRole... fields) {
      return new ProjectTeamMember("transitiveOrganizationRoles", fields);
    }

    public static ProjectTeamMember SOURCED_ORGANIZATION_ROLES(SourcedOrganizationRole... fields) {
      return new ProjectTeamMember("sourcedOrganizationRoles", fields);
    }

    public static ProjectTeamMember AVATAR(Avatar... fields) {
      return new ProjectTeamMember("avatar", fields);
    }

    public static ProjectTeamMember PROFILE(Profile... fields) {
      return new ProjectTeamMember("profile", fields);
    }

    public static ProjectTeamMember GROUPS(UserGroup... fields) {
      return new ProjectTeamMember("groups", fields);
    }

    public static ProjectTeamMember ORGANIZATIONS(Organization... fields) {
      return new ProjectTeamMember("organizations", fields);
    }

    public static ProjectTeamMember TRANSITIVE_ORGANIZATIONS(Organization... fields) {
      return new ProjectTeamMember("transitiveOrganizations", fields);
    }

    public static ProjectTeamMember TRANSITIVE_GROUPS(UserGroup... fields) {
      return new ProjectTeamMember("transitiveGroups", fields);
    }

    /**
     * Both this builder and TRANSITIVE_TEAMS take ProjectTeam sub-fields; only the property name
     * distinguishes them.
     */
    public static ProjectTeamMember TEAMS(ProjectTeam... fields) {
      return new ProjectTeamMember("teams", fields);
    }

    public static ProjectTeamMember TRANSITIVE_TEAMS(ProjectTeam... fields) {
      return new ProjectTeamMember("transitiveTeams", fields);
    }

    public static ProjectTeamMember DETAILS(Details... fields) {
      return new ProjectTeamMember("details", fields);
    }

    public static ProjectTeamMember V_C_S_USER_NAMES(VcsUserName... fields) {
      // The property string is "VCSUserNames", with the acronym in capitals, while the method name
      // splits every capital letter apart. If the method is renamed, keep this literal exactly as
      // written.
      return new ProjectTeamMember("VCSUserNames", fields);
    }

    public static ProjectTeamMember SSH_PUBLIC_KEYS(SshPublicKey... fields) {
      return new ProjectTeamMember("sshPublicKeys", fields);
    }

    public static ProjectTeamMember LICENSES(License... fields) {
      return new ProjectTeamMember("licenses", fields);
    }

    public static ProjectTeamMember HELPDESK_PROJECT_SETTINGS(ProjectHelpdeskSettings... fields) {
      return new ProjectTeamMember("helpdeskProjectSettings", fields);
    }

    public static ProjectTeamMember REFRESH_TOKENS(RefreshToken... fields) {
      return new ProjectTeamMember("refreshTokens", fields);
    }

    public static ProjectTeamMember PERMANENT_TOKENS(PermanentToken... fields) {
      return new ProjectTeamMember("permanentTokens", fields);
    }

    public static ProjectTeamMember APPROVED_SCOPES(ApprovedScope... fields) {
      return new ProjectTeamMember("approvedScopes", fields);
    }

    public static ProjectTeamMember APPLICATION_PASSWORDS(ApplicationPassword... fields) {
      return new ProjectTeamMember("applicationPasswords", fields);
    }

    public static ProjectTeamMember FAVORITE_PROJECTS(Project... fields) {
      return new ProjectTeamMember("favoriteProjects", fields);
    }

    public static ProjectTeamMember END_USER_AGREEMENT_CONSENT(EndUserAgreementConsent... fields) {
      return new ProjectTeamMember("endUserAgreementConsent", fields);
    }

    public static ProjectTeamMember TWO_FACTOR_AUTHENTICATION(TwoFactorAuthentication... fields) {
      return new ProjectTeamMember("twoFactorAuthentication", fields);
    }

    public static ProjectTeamMember PENDING_TWO_FACTOR_AUTHENTICATION(TwoFactorAuthenticationSecret... fields) {
      return new ProjectTeamMember("pendingTwoFactorAuthentication", fields);
    }

    public static ProjectTeamMember WEBAUTHN_DEVICE(WebauthnDevice... fields) {
      return new ProjectTeamMember("webauthnDevice", fields);
    }

    public static ProjectTeamMember USER_TYPE(UserType... fields) {
      return new ProjectTeamMember("userType", fields);
    }

    public static ProjectTeamMember TEAM_GROUPS(UserGroup... fields) {
      return new ProjectTeamMember("teamGroups", fields);
    }
  }

  public static class ProjectType extends BaseField {
    public static final ProjectType ID = new ProjectType("id");
    public static final ProjectType NAME = new ProjectType("name");

    public ProjectType(String property) {
      super(property);
    }

    public ProjectType(String property, Set<BaseField> fields) {
      super(property, fields);
    }

    public ProjectType(String property, BaseField[] fields) {
      super(property, fields);
    }
  }
}
