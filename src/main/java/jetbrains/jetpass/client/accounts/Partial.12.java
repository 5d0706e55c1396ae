package jetbrains.jetpass.client.accounts;

import java.util.Set;

import jetbrains.jetpass.client.BaseField;
import jetbrains.jetpass.client.FieldPartial;

/*
 * Nested field descriptors for account-related data, each with its sub-field factories.
 */
@SuppressWarnings({"UnusedDeclaration"})
public class Partial<T extends BaseField> extends FieldPartial<T> {

    // Every nested class has the same shape. Leaf constants are single shared instances created
    // when the class is initialized, and each factory call returns a new instance. The nested
    // classes are static, so they do not depend on the type parameter T.
    public static class Alias extends BaseField {

        public static final Alias ID = new Alias("id");
        public static final Alias ACTION = new Alias("action");

        /**
         * This constructor builds a field with no sub-fields; the leaf constants above use it.
         */
        public Alias(String name) {
            super(name);
        }

        /**
         * A Set cannot hold duplicate sub-fields itself. The array constructor below passes along
         * whatever the caller supplies, duplicates included.
         */
        public Alias(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        /**
         * The varargs factories hand their typed arrays to this constructor. Arrays are covariant,
         * so every element type used by a factory must be a BaseField subtype.
         */
        public Alias(String name, BaseField[] subFields) {
            super(name, subFields);
        }
    }

    public static class ApprovedScope extends BaseField {

        public static final ApprovedScope ID = new ApprovedScope("id");
        public static final ApprovedScope EXPIRES_ON = new ApprovedScope("expiresOn");

        public ApprovedScope(String name) {
            super(name);
        }

        public ApprovedScope(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public ApprovedScope(String name, BaseField[] subFields) {
            super(name, subFields);
        }

        /**
         * CLIENT and SCOPE both accept Service sub-fields; the two factories differ only in the
         * field name.
         */
        public static ApprovedScope CLIENT(Service... subFields) {
            return new ApprovedScope("client", subFields);
        }

        public static ApprovedScope SCOPE(Service... subFields) {
            return new ApprovedScope("scope", subFields);
        }

        /**
         * USER nests User descriptors, and User can nest ApprovedScope again through
         * APPROVED_SCOPES. The types form a cycle, but objects nest only where a caller builds
         * them.
         */
        public static ApprovedScope USER(User... subFields) {
            return new ApprovedScope("user", subFields);
        }
    }

    public static class Avatar extends BaseField {

        public static final Avatar URL = new Avatar("url");
        public static final Avatar PICTURE_URL = new Avatar("pictureUrl");

        public Avatar(String name) {
            super(name);
        }

        public Avatar(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public Avatar(String name, BaseField[] subFields) {
            super(name, subFields);
        }
    }

    public static class EndUserAgreementConsent extends BaseField {

        public static final EndUserAgreementConsent ACCEPTED = new EndUserAgreementConsent("accepted");
        public static final EndUserAgreementConsent MAJOR_VERSION = new EndUserAgreementConsent("majorVersion");
        public static final EndUserAgreementConsent MINOR_VERSION = new EndUserAgreementConsent("minorVersion");
        public static final EndUserAgreementConsent TIME = new EndUserAgreementConsent("time");
        public static final EndUserAgreementConsent REVOCATION_TIME = new EndUserAgreementConsent("revocationTime");
        public static final EndUserAgreementConsent ADDRESS = new EndUserAgreementConsent("address");

        public EndUserAgreementConsent(String name) {
            super(name);
        }

        public EndUserAgreementConsent(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public EndUserAgreementConsent(String name, BaseField[] subFields) {
            super(name, subFields);
        }
    }

    public static class OrganizationRole extends BaseField {

        /**
         * ID is the only leaf constant here. The other members are factories that nest other
         * descriptor types.
         */
        public static final OrganizationRole ID = new OrganizationRole("id");

        public OrganizationRole(String name) {
            super(name);
        }

        public OrganizationRole(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public OrganizationRole(String name, BaseField[] subFields) {
            super(name, subFields);
        }

        /**
         * The varargs element type restricts at compile time which descriptors can be nested:
         * ALIASES accepts only Alias, so a User or Role constant cannot be passed here by mistake.
         */
        public static OrganizationRole ALIASES(Alias... subFields) {
            return new OrganizationRole("aliases", subFields);
        }

        public static OrganizationRole ROLE(Role... subFields) {
            return new OrganizationRole("role", subFields);
        }

        public static OrganizationRole ORGANIZATION(Organization... subFields) {
            return new OrganizationRole("organization", subFields);
        }

        /**
         * OWNER accepts any AuthorityHolder descriptor. Both User and UserGroup extend
         * AuthorityHolder, so either can be nested here.
         */
        public static OrganizationRole OWNER(AuthorityHolder... subFields) {
            return new OrganizationRole("owner", subFields);
        }
    }

    // Profile declares no leaf constants. Every member is built through a factory or a constructor
    // and always carries a sub-field array.
    public static class Profile extends BaseField {

        public Profile(String name) {
            super(name);
        }

        public Profile(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public Profile(String name, BaseField[] subFields) {
            super(name, subFields);
        }

        /**
         * Called with no arguments, a varargs factory passes an empty array, not null. What an
         * empty sub-field list selects is up to BaseField.
         */
        public static Profile AVATAR(Avatar... subFields) {
            return new Profile("avatar", subFields);
        }

        /**
         * EMAIL and UNVERIFIED_EMAIL both take Email sub-fields and differ only in the field name.
         */
        public static Profile EMAIL(Email... subFields) {
            return new Profile("email", subFields);
        }

        public static Profile UNVERIFIED_EMAIL(Email... subFields) {
            return new Profile("unverifiedEmail", subFields);
        }

        public static Profile LOCALE(Locale... subFields) {
            return new Profile("locale", subFields);
        }

        public static Profile ATTRIBUTES(ProfileAttribute... subFields) {
            return new Profile("attributes", subFields);
        }
    }

    public static class SshPublicKey extends BaseField {

        public static final SshPublicKey FINGER_PRINT = new SshPublicKey("fingerPrint");
        public static final SshPublicKey DATA = new SshPublicKey("data");
        public static final SshPublicKey OPEN_SSH_KEY = new SshPublicKey("openSshKey");
        public static final SshPublicKey COMMENT = new SshPublicKey("comment");

        public SshPublicKey(String name) {
            super(name);
        }

        public SshPublicKey(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public SshPublicKey(String name, BaseField[] subFields) {
            super(name, subFields);
        }
    }

    // User extends AuthorityHolder, so a User descriptor is accepted wherever AuthorityHolder
    // descriptors are, as in OrganizationRole.OWNER.
    public static class User extends AuthorityHolder {

        public static final User ID = new User("id");
        public static final User NAME = new User("name");
        public static final User LOGIN = new User("login");
        public static final User BANNED = new User("banned");
        public static final User BAN_REASON = new User("banReason");
        public static final User BAN_BADGE = new User("banBadge");
        public static final User GUEST = new User("guest");
        public static final User CREATION_TIME = new User("creationTime");
        public static final User LAST_ACCESS_TIME = new User("lastAccessTime");
        public static final User ERASE_TIMESTAMP = new User("eraseTimestamp");
        public static final User REQUIRED_TWO_FACTOR_AUTHENTICATION = new User("requiredTwoFactorAuthentication");
        public static final User PERMISSIONS = new User("permissions");

        public User(String name) {
            super(name);
        }

        public User(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public User(String name, BaseField[] subFields) {
            super(name, subFields);
        }

        public static User ALIASES(Alias... subFields) {
            return new User("aliases", subFields);
        }

        public static User PROJECT_ROLES(ProjectRole... subFields) {
            return new User("projectRoles", subFields);
        }

        /**
         * PROJECT_ROLES and TRANSITIVE_PROJECT_ROLES take the same ProjectRole type and differ
         * only in the field name. SOURCED_PROJECT_ROLES takes a separate type, SourcedProjectRole.
         */
        public static User TRANSITIVE_PROJECT_ROLES(ProjectRole... subFields) {
            return new User("transitiveProjectRoles", subFields);
        }

        public static User SOURCED_PROJECT_ROLES(SourcedProjectRole... subFields) {
            return new User("sourcedProjectRoles", subFields);
        }

        public static User ORGANIZATION_ROLES(OrganizationRole... subFields) {
            return new User("organizationRoles", subFields);
        }

        /**
         * Same pattern as the project roles: the plain and transitive forms share
         * OrganizationRole, while the sourced form takes SourcedOrganizationRole.
         */
        public static User TRANSITIVE_ORGANIZATION_ROLES(OrganizationRole... subFields) {
            return new User("transitiveOrganizationRoles", subFields);
        }

        public static User SOURCED_ORGANIZATION_ROLES(SourcedOrganizationRole... subFields) {
            return new User("sourcedOrganizationRoles", subFields);
        }

        /**
         * User has an AVATAR factory of its own, and Profile has one as well; the two build
         * different descriptor types with the same field name.
         */
        public static User AVATAR(Avatar... subFields) {
            return new User("avatar", subFields);
        }

        public static User PROFILE(Profile... subFields) {
            return new User("profile", subFields);
        }

        public static User GROUPS(UserGroup... subFields) {
            return new User("groups", subFields);
        }

        public static User ORGANIZATIONS(Organization... subFields) {
            return new User("organizations", subFields);
        }

        public static User TRANSITIVE_ORGANIZATIONS(Organization... subFields) {
            return new User("transitiveOrganizations", subFields);
        }

        public static User TRANSITIVE_GROUPS(UserGroup... subFields) {
            return new User("transitiveGroups", subFields);
        }

        public static User TEAMS(ProjectTeam... subFields) {
            return new User("teams", subFields);
        }

        public static User TRANSITIVE_TEAMS(ProjectTeam... subFields) {
            return new User("transitiveTeams", subFields);
        }

        public static User DETAILS(Details... subFields) {
            return new User("details", subFields);
        }

        /**
         * The field name is the string literal "VCSUserNames"; it is not derived from the Java
         * identifier. Renaming this method leaves the field name unchanged, while editing the
         * literal changes which field is named.
         */
        public static User V_C_S_USER_NAMES(VcsUserName... subFields) {
            return new User("VCSUserNames", subFields);
        }

        public static User SSH_PUBLIC_KEYS(SshPublicKey... subFields) {
            return new User("sshPublicKeys", subFields);
        }

        public static User LICENSES(License... subFields) {
            return new User("licenses", subFields);
        }

        public static User HELPDESK_PROJECT_SETTINGS(ProjectHelpdeskSettings... subFields) {
            return new User("helpdeskProjectSettings", subFields);
        }

        public static User REFRESH_TOKENS(RefreshToken... subFields) {
            return new User("refreshTokens", subFields);
        }

        public static User PERMANENT_TOKENS(PermanentToken... subFields) {
            return new User("permanentTokens", subFields);
        }

        public static User APPROVED_SCOPES(ApprovedScope... subFields) {
            return new User("approvedScopes", subFields);
        }

        public static User APPLICATION_PASSWORDS(ApplicationPassword... subFields) {
            return new User("applicationPasswords", subFields);
        }

        public static User FAVORITE_PROJECTS(Project... subFields) {
            return new User("favoriteProjects", subFields);
        }

        public static User END_USER_AGREEMENT_CONSENT(EndUserAgreementConsent... subFields) {
            return new User("endUserAgreementConsent", subFields);
        }

        public static User TWO_FACTOR_AUTHENTICATION(TwoFactorAuthentication... subFields) {
            return new User("twoFactorAuthentication", subFields);
        }

        /**
         * Takes TwoFactorAuthenticationSecret, not the TwoFactorAuthentication type used by
         * TWO_FACTOR_AUTHENTICATION above.
         */
        public static User PENDING_TWO_FACTOR_AUTHENTICATION(TwoFactorAuthenticationSecret... subFields) {
            return new User("pendingTwoFactorAuthentication", subFields);
        }

        public static User WEBAUTHN_DEVICE(WebauthnDevice... subFields) {
            return new User("webauthnDevice", subFields);
        }

        public static User USER_TYPE(UserType... subFields) {
            return new User("userType", subFields);
        }
    }

    // Extends Authmodule, so this descriptor fits wherever Authmodule descriptors are expected.
    public static class UserCreationAuthModule extends Authmodule {

        public static final UserCreationAuthModule ID = new UserCreationAuthModule("id");
        public static final UserCreationAuthModule NAME = new UserCreationAuthModule("name");
        public static final UserCreationAuthModule ORDINAL = new UserCreationAuthModule("ordinal");
        public static final UserCreationAuthModule ACCOUNTS_SIZE = new UserCreationAuthModule("accountsSize");
        public static final UserCreationAuthModule DISABLED = new UserCreationAuthModule("disabled");
        public static final UserCreationAuthModule IS_DEFAULT = new UserCreationAuthModule("isDefault");
        public static final UserCreationAuthModule ALLOWED_CREATE_NEW_USERS = new UserCreationAuthModule("allowedCreateNewUsers");

        public UserCreationAuthModule(String name) {
            super(name);
        }

        public UserCreationAuthModule(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public UserCreationAuthModule(String name, BaseField[] subFields) {
            super(name, subFields);
        }

        public static UserCreationAuthModule ALIASES(Alias... subFields) {
            return new UserCreationAuthModule("aliases", subFields);
        }

        /**
         * Nests UserGroup descriptors under "autoJoinGroups". UserGroup in turn has its own
         * AUTO_JOIN and AUTO_JOIN_DOMAIN leaf fields.
         */
        public static UserCreationAuthModule AUTO_JOIN_GROUPS(UserGroup... subFields) {
            return new UserCreationAuthModule("autoJoinGroups", subFields);
        }
    }

    // Extends Uuid, so a UserDashboard fits wherever Uuid descriptors are expected. ID and ALIASES
    // are redeclared to return UserDashboard.
    public static class UserDashboard extends Uuid {

        public static final UserDashboard ID = new UserDashboard("id");
        public static final UserDashboard FAVORITE = new UserDashboard("favorite");
        public static final UserDashboard ORDINAL = new UserDashboard("ordinal");

        public UserDashboard(String name) {
            super(name);
        }

        public UserDashboard(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public UserDashboard(String name, BaseField[] subFields) {
            super(name, subFields);
        }

        public static UserDashboard ALIASES(Alias... subFields) {
            return new UserDashboard("aliases", subFields);
        }

        public static UserDashboard DASHBOARD(Dashboard... subFields) {
            return new UserDashboard("dashboard", subFields);
        }

        public static UserDashboard USER(User... subFields) {
            return new UserDashboard("user", subFields);
        }
    }

    public static class UserDashboardImport extends BaseField {

        public static final UserDashboardImport ID = new UserDashboardImport("id");
        /**
         * Here "user" is a leaf constant, unlike UserDashboard.USER, which is a factory taking
         * User sub-fields. To nest user fields under it, use the constructor that takes
         * sub-fields.
         */
        public static final UserDashboardImport USER = new UserDashboardImport("user");
        public static final UserDashboardImport FAVORITE = new UserDashboardImport("favorite");
        public static final UserDashboardImport ORDINAL = new UserDashboardImport("ordinal");

        public UserDashboardImport(String name) {
            super(name);
        }

        public UserDashboardImport(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public UserDashboardImport(String name, BaseField[] subFields) {
            super(name, subFields);
        }
    }

    // Both dashboard permission kinds extend DashboardPermission. Here the holder is a User; in
    // UserGroupDashboardPermission it is a UserGroup.
    public static class UserDashboardPermission extends DashboardPermission {

        public static final UserDashboardPermission ID = new UserDashboardPermission("id");
        public static final UserDashboardPermission PERMISSION = new UserDashboardPermission("permission");

        public UserDashboardPermission(String name) {
            super(name);
        }

        public UserDashboardPermission(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public UserDashboardPermission(String name, BaseField[] subFields) {
            super(name, subFields);
        }

        public static UserDashboardPermission ALIASES(Alias... subFields) {
            return new UserDashboardPermission("aliases", subFields);
        }

        public static UserDashboardPermission USER(User... subFields) {
            return new UserDashboardPermission("user", subFields);
        }
    }

    public static class UserGroup extends AuthorityHolder {

        public static final UserGroup ID = new UserGroup("id");
        public static final UserGroup NAME = new UserGroup("name");
        public static final UserGroup DESCRIPTION = new UserGroup("description");
        public static final UserGroup ICON_URL = new UserGroup("iconUrl");
        public static final UserGroup AUTO_JOIN = new UserGroup("autoJoin");
        public static final UserGroup AUTO_JOIN_DOMAIN = new UserGroup("autoJoinDomain");
        public static final UserGroup REQUIRED_TWO_FACTOR_AUTHENTICATION = new UserGroup("requiredTwoFactorAuthentication");
        public static final UserGroup PARENTS_REQUIRE_TWO_FACTOR_AUTHENTICATION = new UserGroup("parentsRequireTwoFactorAuthentication");
        public static final UserGroup USER_COUNT = new UserGroup("userCount");
        public static final UserGroup ALL_USERS = new UserGroup("allUsers");
        public static final UserGroup REGISTERED_USERS = new UserGroup("registeredUsers");
        public static final UserGroup IMPLICIT = new UserGroup("implicit");
        public static final UserGroup QUERIED_SINGLETON = new UserGroup("queriedSingleton");
        public static final UserGroup REMOVABLE = new UserGroup("removable");
        public static final UserGroup IMMUTABLE = new UserGroup("immutable");

        public UserGroup(String name) {
            super(name);
        }

        public UserGroup(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public UserGroup(String name, BaseField[] subFields) {
            super(name, subFields);
        }

        public static UserGroup ALIASES(Alias... subFields) {
            return new UserGroup("aliases", subFields);
        }

        public static UserGroup PROJECT_ROLES(ProjectRole... subFields) {
            return new UserGroup("projectRoles", subFields);
        }

        public static UserGroup TRANSITIVE_PROJECT_ROLES(ProjectRole... subFields) {
            return new UserGroup("transitiveProjectRoles", subFields);
        }

        public static UserGroup SOURCED_PROJECT_ROLES(SourcedProjectRole... subFields) {
            return new UserGroup("sourcedProjectRoles", subFields);
        }

        public static UserGroup ORGANIZATION_ROLES(OrganizationRole... subFields) {
            return new UserGroup("organizationRoles", subFields);
        }

        public static UserGroup TRANSITIVE_ORGANIZATION_ROLES(OrganizationRole... subFields) {
            return new UserGroup("transitiveOrganizationRoles", subFields);
        }

        public static UserGroup SOURCED_ORGANIZATION_ROLES(SourcedOrganizationRole... subFields) {
            return new UserGroup("sourcedOrganizationRoles", subFields);
        }

        public static UserGroup USERS(User... subFields) {
            return new UserGroup("users", subFields);
        }

        /**
         * USERS and OWN_USERS both take User sub-fields and differ only in the field name.
         */
        public static UserGroup OWN_USERS(User... subFields) {
            return new UserGroup("ownUsers", subFields);
        }

        /**
         * PARENT and SUBGROUPS take UserGroup again, so group trees can be nested to any depth.
         * Depth is bounded only by what the caller builds; class initialization never recurses,
         * because only the leaf constants are created eagerly.
         */
        public static UserGroup PARENT(UserGroup... subFields) {
            return new UserGroup("parent", subFields);
        }

        public static UserGroup SUBGROUPS(UserGroup... subFields) {
            return new UserGroup("subgroups", subFields);
        }

        public static UserGroup TEAMS(ProjectTeam... subFields) {
            return new UserGroup("teams", subFields);
        }

        public static UserGroup ORGANIZATIONS(Organization... subFields) {
            return new UserGroup("organizations", subFields);
        }

        public static UserGroup PROJECT(Project... subFields) {
            return new UserGroup("project", subFields);
        }
    }

    // Mirrors UserDashboardPermission, except the holder sub-field is "userGroup" with UserGroup
    // sub-fields.
    public static class UserGroupDashboardPermission extends DashboardPermission {

        public static final UserGroupDashboardPermission ID = new UserGroupDashboardPermission("id");
        public static final UserGroupDashboardPermission PERMISSION = new UserGroupDashboardPermission("permission");

        public UserGroupDashboardPermission(String name) {
            super(name);
        }

        public UserGroupDashboardPermission(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public UserGroupDashboardPermission(String name, BaseField[] subFields) {
            super(name, subFields);
        }

        public static UserGroupDashboardPermission ALIASES(Alias... subFields) {
            return new UserGroupDashboardPermission("aliases", subFields);
        }

        public static UserGroupDashboardPermission USER_GROUP(UserGroup... subFields) {
            return new UserGroupDashboardPermission("userGroup", subFields);
        }
    }

    public static class UserType extends BaseField {

        public static final UserType ID = new UserType("id");
        public static final UserType NAME = new UserType("name");

        public UserType(String name) {
            super(name);
        }

        public UserType(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public UserType(String name, BaseField[] subFields) {
            super(name, subFields);
        }
    }

    // Base type for UserDashboard and Widget. Those subclasses redeclare ID and ALIASES. Static
    // members are hidden, not overridden, so Widget.ID is a Widget and Uuid.ID is a separate Uuid
    // instance with the same name.
    public static class Uuid extends BaseField {

        public static final Uuid ID = new Uuid("id");

        public Uuid(String name) {
            super(name);
        }

        public Uuid(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public Uuid(String name, BaseField[] subFields) {
            super(name, subFields);
        }

        /**
         * Subclasses declare their own ALIASES returning their own type. Calling it through Uuid
         * always builds a plain Uuid, which does not fit a Widget... or UserDashboard...
         * parameter.
         */
        public static Uuid ALIASES(Alias... subFields) {
            return new Uuid("aliases", subFields);
        }
    }

    // NAME is the only leaf constant. A VcsUserName can still be built with sub-fields through the
    // constructors.
    public static class VcsUserName extends BaseField {

        public static final VcsUserName NAME = new VcsUserName("name");

        public VcsUserName(String name) {
            super(name);
        }

        public VcsUserName(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public VcsUserName(String name, BaseField[] subFields) {
            super(name, subFields);
        }
    }

    public static class WebauthnDevice extends BaseField {

        public static final WebauthnDevice ENABLED = new WebauthnDevice("enabled");
        public static final WebauthnDevice NAME = new WebauthnDevice("name");
        public static final WebauthnDevice VENDOR = new WebauthnDevice("vendor");
        public static final WebauthnDevice URL = new WebauthnDevice("url");
        public static final WebauthnDevice ICON_URL = new WebauthnDevice("iconUrl");

        public WebauthnDevice(String name) {
            super(name);
        }

        public WebauthnDevice(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public WebauthnDevice(String name, BaseField[] subFields) {
            super(name, subFields);
        }
    }

    // Extends Uuid. ID and ALIASES are redeclared so that calls through Widget return Widget.
    public static class Widget extends Uuid {

        public static final Widget ID = new Widget("id");
        public static final Widget KEY = new Widget("key");
        public static final Widget VERSION = new Widget("version");
        public static final Widget INSTALLED_VERSION = new Widget("installedVersion");
        public static final Widget LATEST_VERSION = new Widget("latestVersion");
        public static final Widget INSTALLED_FROM_REPOSITORY = new Widget("installedFromRepository");
        public static final Widget ARCHIVE_ID = new Widget("archiveId");
        public static final Widget MANIFEST = new Widget("manifest");
        public static final Widget DISABLED = new Widget("disabled");
        public static final Widget APPLICATION_NAMES = new Widget("applicationNames");
        public static final Widget CAPABILITIES = new Widget("capabilities");
        public static final Widget REPOSITORY_URL = new Widget("repositoryUrl");
        public static final Widget REPOSITORY_ICON_URL = new Widget("repositoryIconUrl");

        public Widget(String name) {
            super(name);
        }

        public Widget(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public Widget(String name, BaseField[] subFields) {
            super(name, subFields);
        }

        public static Widget ALIASES(Alias... subFields) {
            return new Widget("aliases", subFields);
        }

        /**
         * Takes Service sub-fields, the same element type as ApprovedScope.CLIENT and SCOPE.
         */
        public static Widget ACCESSIBLE_SERVICES(Service... subFields) {
            return new Widget("accessibleServices", subFields);
        }
    }
}
