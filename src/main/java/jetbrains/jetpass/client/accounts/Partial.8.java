package jetbrains.jetpass.client.accounts;

import java.util.Set;

import jetbrains.jetpass.client.BaseField;
import jetbrains.jetpass.client.FieldPartial;

/**
 * Groups one nested field type per resource. Each type lists the fields of that resource as shared
 * constants, and the related resources as factory methods that nest a sub-selection. T is bounded
 * by BaseField, so only field types fit.
 */
public class Partial<T extends BaseField> extends FieldPartial<T> {

    /**
     * This type has only leaf fields and no factories, so a selection nested under "aliases" stops
     * at this level.
     */
    public static class Alias extends BaseField {

        public static final Alias ID = new Alias("id");

        public static final Alias ACTION = new Alias("action");

        /**
         * Names a plain field with nothing nested. The string identifies the field, not the Java
         * constant name, so renaming a constant leaves the selected name unchanged.
         */
        public Alias(String name) {
            super(name);
        }

        /**
         * Passes a name and a set of fields to the base class, which decides what the set means.
         */
        public Alias(String name, Set<BaseField> superSet) {
            super(name, superSet);
        }

        /**
         * Names a field together with the sub-fields to select inside it. Every factory method in
         * this file goes through this constructor.
         */
        public Alias(String name, BaseField[] fields) {
            super(name, fields);
        }
    }

    /**
     * CLIENT and SCOPE both take Service fields, so the same Service constants can shape either
     * one. The parameter type is the only check on what may be nested.
     */
    public static class ApprovedScope extends BaseField {

        public static final ApprovedScope ID = new ApprovedScope("id");

        public static final ApprovedScope EXPIRES_ON = new ApprovedScope("expiresOn");

        public ApprovedScope(String name) {
            super(name);
        }

        public ApprovedScope(String name, Set<BaseField> superSet) {
            super(name, superSet);
        }

        public ApprovedScope(String name, BaseField[] fields) {
            super(name, fields);
        }

        /**
         * Each call builds a new field object. The constants above are single instances created
         * once when the class loads, so a nested selection never changes a shared constant.
         */
        public static ApprovedScope CLIENT(Service... fields) {
            return new ApprovedScope("client", fields);
        }

        public static ApprovedScope SCOPE(Service... fields) {
            return new ApprovedScope("scope", fields);
        }

        /**
         * Any User subtype is accepted, so OrganizationMember constants and factory results can
         * also be passed here.
         */
        public static ApprovedScope USER(User... fields) {
            return new ApprovedScope("user", fields);
        }
    }

    public static class Authmodule extends BaseField {

        public static final Authmodule ID = new Authmodule("id");

        public static final Authmodule NAME = new Authmodule("name");

        public static final Authmodule ORDINAL = new Authmodule("ordinal");

        public static final Authmodule ACCOUNTS_SIZE = new Authmodule("accountsSize");

        public static final Authmodule DISABLED = new Authmodule("disabled");

        public static final Authmodule IS_DEFAULT = new Authmodule("isDefault");

        public Authmodule(String name) {
            super(name);
        }

        public Authmodule(String name, Set<BaseField> superSet) {
            super(name, superSet);
        }

        public Authmodule(String name, BaseField[] fields) {
            super(name, fields);
        }

        /**
         * For example, ALIASES(Alias.ID, Alias.ACTION) gives an "aliases" field with the
         * sub-fields "id" and "action".
         */
        public static Authmodule ALIASES(Alias... fields) {
            return new Authmodule("aliases", fields);
        }

        public static Authmodule AUTO_JOIN_GROUPS(UserGroup... fields) {
            return new Authmodule("autoJoinGroups", fields);
        }
    }

    public static class AuthModuleCustomAttributeMapping extends BaseField {

        public static final AuthModuleCustomAttributeMapping MAPPING = new AuthModuleCustomAttributeMapping("mapping");

        public AuthModuleCustomAttributeMapping(String name) {
            super(name);
        }

        public AuthModuleCustomAttributeMapping(String name, Set<BaseField> superSet) {
            super(name, superSet);
        }

        public AuthModuleCustomAttributeMapping(String name, BaseField[] fields) {
            super(name, fields);
        }

        public static AuthModuleCustomAttributeMapping ATTRIBUTE_PROTOTYPE(ProfileAttributePrototype... fields) {
            return new AuthModuleCustomAttributeMapping("attributePrototype", fields);
        }
    }

    public static class AuthModuleGroupMapping extends BaseField {

        public static final AuthModuleGroupMapping EXTERNAL_GROUP_NAME = new AuthModuleGroupMapping("externalGroupName");

        public AuthModuleGroupMapping(String name) {
            super(name);
        }

        public AuthModuleGroupMapping(String name, Set<BaseField> superSet) {
            super(name, superSet);
        }

        public AuthModuleGroupMapping(String name, BaseField[] fields) {
            super(name, fields);
        }

        public static AuthModuleGroupMapping GROUP(UserGroup... fields) {
            return new AuthModuleGroupMapping("group", fields);
        }
    }

    /**
     * The constants are typed Email, so they fit the Email parameters of Oktadetails.EMAIL and
     * Openiddetails.EMAIL. Contact fields of another type would not fit.
     */
    public static class Email extends Contact {

        public static final Email VERIFIED = new Email("verified");

        public static final Email EMAIL = new Email("email");

        public Email(String name) {
            super(name);
        }

        public Email(String name, Set<BaseField> superSet) {
            super(name, superSet);
        }

        public Email(String name, BaseField[] fields) {
            super(name, fields);
        }

        public static Email USER(User... fields) {
            return new Email("user", fields);
        }
    }

    /**
     * Like Openiddetails, but with USER_NAME and GROUP_NAMES instead of AVATAR. Both extend
     * Details, so constants of either type can be mixed in one OrganizationMember.DETAILS call.
     */
    public static class Oktadetails extends Details {

        public static final Oktadetails ID = new Oktadetails("id");

        public static final Oktadetails AUTH_MODULE_NAME = new Oktadetails("authModuleName");

        public static final Oktadetails LAST_ACCESS_TIME = new Oktadetails("lastAccessTime");

        public static final Oktadetails LAST_ACCESS_ADDRESS = new Oktadetails("lastAccessAddress");

        public static final Oktadetails LAST_ACCESS_USER_AGENT = new Oktadetails("lastAccessUserAgent");

        public static final Oktadetails IDENTIFIER = new Oktadetails("identifier");

        public static final Oktadetails USER_NAME = new Oktadetails("userName");

        public static final Oktadetails FULL_NAME = new Oktadetails("fullName");

        public static final Oktadetails GROUP_NAMES = new Oktadetails("groupNames");

        public Oktadetails(String name) {
            super(name);
        }

        public Oktadetails(String name, Set<BaseField> superSet) {
            super(name, superSet);
        }

        public Oktadetails(String name, BaseField[] fields) {
            super(name, fields);
        }

        public static Oktadetails ALIASES(Alias... fields) {
            return new Oktadetails("aliases", fields);
        }

        /**
         * For example, EMAIL(Email.VERIFIED, Email.EMAIL) gives an "email" field with the
         * sub-fields "verified" and "email".
         */
        public static Oktadetails EMAIL(Email... fields) {
            return new Oktadetails("email", fields);
        }

        public static Oktadetails AUTH_MODULE(Authmodule... fields) {
            return new Oktadetails("authModule", fields);
        }

        public static Oktadetails USER(User... fields) {
            return new Oktadetails("user", fields);
        }
    }

    /**
     * Repeats the Authmodule field names with the Openidauthmodule type. A selection can then be
     * built entirely from this type and still include the common fields.
     */
    public static class Openidauthmodule extends Externalauthmodule {

        public static final Openidauthmodule ID = new Openidauthmodule("id");

        public static final Openidauthmodule NAME = new Openidauthmodule("name");

        public static final Openidauthmodule ORDINAL = new Openidauthmodule("ordinal");

        public static final Openidauthmodule ACCOUNTS_SIZE = new Openidauthmodule("accountsSize");

        public static final Openidauthmodule DISABLED = new Openidauthmodule("disabled");

        public static final Openidauthmodule IS_DEFAULT = new Openidauthmodule("isDefault");

        /**
         * The fields from here down are plain names for selection. Their values, units and ranges
         * are not set here.
         */
        public static final Openidauthmodule ALLOWED_CREATE_NEW_USERS = new Openidauthmodule("allowedCreateNewUsers");

        public static final Openidauthmodule SERVER_URL = new Openidauthmodule("serverUrl");

        public static final Openidauthmodule CONNECTION_TIMEOUT = new Openidauthmodule("connectionTimeout");

        public static final Openidauthmodule READ_TIMEOUT = new Openidauthmodule("readTimeout");

        public static final Openidauthmodule EMAIL_SCHEMA = new Openidauthmodule("emailSchema");

        public static final Openidauthmodule FIRST_NAME_SCHEMA = new Openidauthmodule("firstNameSchema");

        public static final Openidauthmodule LAST_NAME_SCHEMA = new Openidauthmodule("lastNameSchema");

        public static final Openidauthmodule FULL_NAME_SCHEMA = new Openidauthmodule("fullNameSchema");

        public static final Openidauthmodule AVATAR_SCHEMA = new Openidauthmodule("avatarSchema");

        public static final Openidauthmodule URL_PATTERN = new Openidauthmodule("urlPattern");

        public static final Openidauthmodule ICON_URL = new Openidauthmodule("iconUrl");

        public static final Openidauthmodule EMAIL_VERIFIED = new Openidauthmodule("emailVerified");

        public Openidauthmodule(String name) {
            super(name);
        }

        public Openidauthmodule(String name, Set<BaseField> superSet) {
            super(name, superSet);
        }

        public Openidauthmodule(String name, BaseField[] fields) {
            super(name, fields);
        }

        public static Openidauthmodule ALIASES(Alias... fields) {
            return new Openidauthmodule("aliases", fields);
        }

        public static Openidauthmodule AUTO_JOIN_GROUPS(UserGroup... fields) {
            return new Openidauthmodule("autoJoinGroups", fields);
        }

        /**
         * Mappings nest only their own types. AuthModuleGroupMapping can nest further into
         * UserGroup, and AuthModuleCustomAttributeMapping can nest further into
         * ProfileAttributePrototype.
         */
        public static Openidauthmodule GROUP_MAPPINGS(AuthModuleGroupMapping... fields) {
            return new Openidauthmodule("groupMappings", fields);
        }

        public static Openidauthmodule ATTRIBUTE_MAPPINGS(AuthModuleCustomAttributeMapping... fields) {
            return new Openidauthmodule("attributeMappings", fields);
        }
    }

    /**
     * Identity fields are shared with Oktadetails, with AVATAR in place of USER_NAME and
     * GROUP_NAMES.
     */
    public static class Openiddetails extends Details {

        public static final Openiddetails ID = new Openiddetails("id");

        public static final Openiddetails AUTH_MODULE_NAME = new Openiddetails("authModuleName");

        public static final Openiddetails LAST_ACCESS_TIME = new Openiddetails("lastAccessTime");

        public static final Openiddetails LAST_ACCESS_ADDRESS = new Openiddetails("lastAccessAddress");

        public static final Openiddetails LAST_ACCESS_USER_AGENT = new Openiddetails("lastAccessUserAgent");

        public static final Openiddetails IDENTIFIER = new Openiddetails("identifier");

        public static final Openiddetails FULL_NAME = new Openiddetails("fullName");

        public static final Openiddetails AVATAR = new Openiddetails("avatar");

        public Openiddetails(String name) {
            super(name);
        }

        public Openiddetails(String name, Set<BaseField> superSet) {
            super(name, superSet);
        }

        public Openiddetails(String name, BaseField[] fields) {
            super(name, fields);
        }

        public static Openiddetails ALIASES(Alias... fields) {
            return new Openiddetails("aliases", fields);
        }

        public static Openiddetails EMAIL(Email... fields) {
            return new Openiddetails("email", fields);
        }

        public static Openiddetails AUTH_MODULE(Authmodule... fields) {
            return new Openiddetails("authModule", fields);
        }

        public static Openiddetails USER(User... fields) {
            return new Openiddetails("user", fields);
        }
    }

    /**
     * ALL_USERS is a leaf, while USERS and OWN_USERS nest User fields. These are three separate
     * names, so one cannot be swapped for another.
     */
    public static class Organization extends BaseField {

        public static final Organization ID = new Organization("id");

        public static final Organization KEY = new Organization("key");

        public static final Organization NAME = new Organization("name");

        public static final Organization DESCRIPTION = new Organization("description");

        public static final Organization EMAIL_DOMAIN = new Organization("emailDomain");

        public static final Organization CREATION_TIME = new Organization("creationTime");

        /**
         * Unlike USERS and OWN_USERS, this field takes no sub-selection.
         */
        public static final Organization ALL_USERS = new Organization("allUsers");

        public static final Organization PROJECTS_COUNT = new Organization("projectsCount");

        public static final Organization ICON_URL = new Organization("iconUrl");

        public static final Organization ICON = new Organization("icon");

        public static final Organization DEFAULT_ICON = new Organization("defaultIcon");

        public Organization(String name) {
            super(name);
        }

        public Organization(String name, Set<BaseField> superSet) {
            super(name, superSet);
        }

        public Organization(String name, BaseField[] fields) {
            super(name, fields);
        }

        public static Organization ALIASES(Alias... fields) {
            return new Organization("aliases", fields);
        }

        public static Organization PROJECTS(Project... fields) {
            return new Organization("projects", fields);
        }

        public static Organization OWN_USERS(User... fields) {
            return new Organization("ownUsers", fields);
        }

        public static Organization USERS(User... fields) {
            return new Organization("users", fields);
        }

        public static Organization GROUPS(UserGroup... fields) {
            return new Organization("groups", fields);
        }

        public static Organization TEAMS(ProjectTeam... fields) {
            return new Organization("teams", fields);
        }

        public static Organization ORGANIZATION_ROLES(OrganizationRole... fields) {
            return new Organization("organizationRoles", fields);
        }
    }

    /**
     * Every field is retyped as OrganizationMember. The results fit both OrganizationMember
     * parameters and User parameters, such as ApprovedScope.USER, Email.USER and
     * PermanentToken.USER.
     */
    public static class OrganizationMember extends User {

        public static final OrganizationMember ID = new OrganizationMember("id");

        public static final OrganizationMember NAME = new OrganizationMember("name");

        public static final OrganizationMember LOGIN = new OrganizationMember("login");

        public static final OrganizationMember BANNED = new OrganizationMember("banned");

        public static final OrganizationMember BAN_REASON = new OrganizationMember("banReason");

        public static final OrganizationMember BAN_BADGE = new OrganizationMember("banBadge");

        public static final OrganizationMember GUEST = new OrganizationMember("guest");

        public static final OrganizationMember CREATION_TIME = new OrganizationMember("creationTime");

        public static final OrganizationMember LAST_ACCESS_TIME = new OrganizationMember("lastAccessTime");

        public static final OrganizationMember ERASE_TIMESTAMP = new OrganizationMember("eraseTimestamp");

        public static final OrganizationMember REQUIRED_TWO_FACTOR_AUTHENTICATION = new OrganizationMember("requiredTwoFactorAuthentication");

        /**
         * PERMISSIONS and ORGANIZATION_OWN_USER are leaves. Only the factories below can nest.
         */
        public static final OrganizationMember PERMISSIONS = new OrganizationMember("permissions");

        public static final OrganizationMember ORGANIZATION_OWN_USER = new OrganizationMember("organizationOwnUser");

        public OrganizationMember(String name) {
            super(name);
        }

        public OrganizationMember(String name, Set<BaseField> superSet) {
            super(name, superSet);
        }

        public OrganizationMember(String name, BaseField[] fields) {
            super(name, fields);
        }

        public static OrganizationMember ALIASES(Alias... fields) {
            return new OrganizationMember("aliases", fields);
        }

        public static OrganizationMember PROJECT_ROLES(ProjectRole... fields) {
            return new OrganizationMember("projectRoles", fields);
        }

        /**
         * The plain, transitive and sourced role fields are separate names. The sourced variant
         * nests SourcedProjectRole instead of ProjectRole.
         */
        public static OrganizationMember TRANSITIVE_PROJECT_ROLES(ProjectRole... fields) {
            return new OrganizationMember("transitiveProjectRoles", fields);
        }

        public static OrganizationMember SOURCED_PROJECT_ROLES(SourcedProjectRole... fields) {
            return new OrganizationMember("sourcedProjectRoles", fields);
        }

        public static OrganizationMember ORGANIZATION_ROLES(OrganizationRole... fields) {
            return new OrganizationMember("organizationRoles", fields);
        }

        public static OrganizationMember TRANSITIVE_ORGANIZATION_ROLES(OrganizationRole... fields) {
            return new OrganizationMember("transitiveOrganizationRoles", fields);
        }

        /**
         * This takes SourcedOrganizationRole. The two fields above take OrganizationRole.
         */
        public static OrganizationMember SOURCED_ORGANIZATION_ROLES(SourcedOrganizationRole... fields) {
            return new OrganizationMember("sourcedOrganizationRoles", fields);
        }

        public static OrganizationMember AVATAR(Avatar... fields) {
            return new OrganizationMember("avatar", fields);
        }

        public static OrganizationMember PROFILE(Profile... fields) {
            return new OrganizationMember("profile", fields);
        }

        public static OrganizationMember GROUPS(UserGroup... fields) {
            return new OrganizationMember("groups", fields);
        }

        public static OrganizationMember ORGANIZATIONS(Organization... fields) {
            return new OrganizationMember("organizations", fields);
        }

        public static OrganizationMember TRANSITIVE_ORGANIZATIONS(Organization... fields) {
            return new OrganizationMember("transitiveOrganizations", fields);
        }

        public static OrganizationMember TRANSITIVE_GROUPS(UserGroup... fields) {
            return new OrganizationMember("transitiveGroups", fields);
        }

        public static OrganizationMember TEAMS(ProjectTeam... fields) {
            return new OrganizationMember("teams", fields);
        }

        public static OrganizationMember TRANSITIVE_TEAMS(ProjectTeam... fields) {
            return new OrganizationMember("transitiveTeams", fields);
        }

        /**
         * Accepts any Details subtype, so Oktadetails and Openiddetails fields can be combined
         * here.
         */
        public static OrganizationMember DETAILS(Details... fields) {
            return new OrganizationMember("details", fields);
        }

        /**
         * The method name spells out each letter, but the selected name is "VCSUserNames". The
         * string is what counts, so it stays as written even if the method is renamed.
         */
        public static OrganizationMember V_C_S_USER_NAMES(VcsUserName... fields) {
            return new OrganizationMember("VCSUserNames", fields);
        }

        public static OrganizationMember SSH_PUBLIC_KEYS(SshPublicKey... fields) {
            return new OrganizationMember("sshPublicKeys", fields);
        }

        public static OrganizationMember LICENSES(License... fields) {
            return new OrganizationMember("licenses", fields);
        }

        public static OrganizationMember HELPDESK_PROJECT_SETTINGS(ProjectHelpdeskSettings... fields) {
            return new OrganizationMember("helpdeskProjectSettings", fields);
        }

        public static OrganizationMember REFRESH_TOKENS(RefreshToken... fields) {
            return new OrganizationMember("refreshTokens", fields);
        }

        public static OrganizationMember PERMANENT_TOKENS(PermanentToken... fields) {
            return new OrganizationMember("permanentTokens", fields);
        }

        public static OrganizationMember APPROVED_SCOPES(ApprovedScope... fields) {
            return new OrganizationMember("approvedScopes", fields);
        }

        public static OrganizationMember APPLICATION_PASSWORDS(ApplicationPassword... fields) {
            return new OrganizationMember("applicationPasswords", fields);
        }

        public static OrganizationMember FAVORITE_PROJECTS(Project... fields) {
            return new OrganizationMember("favoriteProjects", fields);
        }

        public static OrganizationMember END_USER_AGREEMENT_CONSENT(EndUserAgreementConsent... fields) {
            return new OrganizationMember("endUserAgreementConsent", fields);
        }

        public static OrganizationMember TWO_FACTOR_AUTHENTICATION(TwoFactorAuthentication... fields) {
            return new OrganizationMember("twoFactorAuthentication", fields);
        }

        public static OrganizationMember PENDING_TWO_FACTOR_AUTHENTICATION(TwoFactorAuthenticationSecret... fields) {
            return new OrganizationMember("pendingTwoFactorAuthentication", fields);
        }

        public static OrganizationMember WEBAUTHN_DEVICE(WebauthnDevice... fields) {
            return new OrganizationMember("webauthnDevice", fields);
        }

        public static OrganizationMember USER_TYPE(UserType... fields) {
            return new OrganizationMember("userType", fields);
        }

        /**
         * This is a separate name from GROUPS and TRANSITIVE_GROUPS, although all three nest
         * UserGroup fields.
         */
        public static OrganizationMember ORGANIZATION_GROUPS(UserGroup... fields) {
            return new OrganizationMember("organizationGroups", fields);
        }
    }

    /**
     * ID is the only leaf. Everything else about a role is reached through a nested selection.
     */
    public static class OrganizationRole extends BaseField {

        public static final OrganizationRole ID = new OrganizationRole("id");

        public OrganizationRole(String name) {
            super(name);
        }

        public OrganizationRole(String name, Set<BaseField> superSet) {
            super(name, superSet);
        }

        public OrganizationRole(String name, BaseField[] fields) {
            super(name, fields);
        }

        public static OrganizationRole ALIASES(Alias... fields) {
            return new OrganizationRole("aliases", fields);
        }

        public static OrganizationRole ROLE(Role... fields) {
            return new OrganizationRole("role", fields);
        }

        public static OrganizationRole ORGANIZATION(Organization... fields) {
            return new OrganizationRole("organization", fields);
        }

        /**
         * The parameter is AuthorityHolder, not User, so any AuthorityHolder field type can be
         * nested. PermanentToken.AUTHOR uses the same type.
         */
        public static OrganizationRole OWNER(AuthorityHolder... fields) {
            return new OrganizationRole("owner", fields);
        }
    }

    /**
     * Has no fields of its own. It only adds a type to the chain OwnProjectRoleSource,
     * OwnRoleSource, RoleSource, so a value of the narrower type fits wherever a wider one is
     * expected.
     */
    public static class OwnProjectRoleSource extends OwnRoleSource {

        public OwnProjectRoleSource(String name) {
            super(name);
        }

        public OwnProjectRoleSource(String name, Set<BaseField> superSet) {
            super(name, superSet);
        }

        public OwnProjectRoleSource(String name, BaseField[] fields) {
            super(name, fields);
        }
    }

    /**
     * Declaring it after its subclass is fine, because the order of nested classes does not matter
     * in Java.
     */
    public static class OwnRoleSource extends RoleSource {

        public OwnRoleSource(String name) {
            super(name);
        }

        public OwnRoleSource(String name, Set<BaseField> superSet) {
            super(name, superSet);
        }

        public OwnRoleSource(String name, BaseField[] fields) {
            super(name, fields);
        }
    }

    /**
     * OLD_VALUE is the only field and there are no factories, so nothing nests under Password.
     */
    public static class Password extends BaseField {

        public static final Password OLD_VALUE = new Password("oldValue");

        public Password(String name) {
            super(name);
        }

        public Password(String name, Set<BaseField> superSet) {
            super(name, superSet);
        }

        public Password(String name, BaseField[] fields) {
            super(name, fields);
        }
    }

    /**
     * SCORE and ENTROPY each have separate reference and max fields. They are all leaves and are
     * selected one by one.
     */
    public static class PasswordStrength extends BaseField {

        public static final PasswordStrength REFERENCE_SCORE = new PasswordStrength("referenceScore");

        public static final PasswordStrength SCORE = new PasswordStrength("score");

        public static final PasswordStrength MAX_SCORE = new PasswordStrength("maxScore");

        public static final PasswordStrength REFERENCE_ENTROPY = new PasswordStrength("referenceEntropy");

        public static final PasswordStrength ENTROPY = new PasswordStrength("entropy");

        public static final PasswordStrength MAX_ENTROPY = new PasswordStrength("maxEntropy");

        public static final PasswordStrength FEEDBACK_MESSAGE = new PasswordStrength("feedbackMessage");

        public PasswordStrength(String name) {
            super(name);
        }

        public PasswordStrength(String name, Set<BaseField> superSet) {
            super(name, superSet);
        }

        public PasswordStrength(String name, BaseField[] fields) {
            super(name, fields);
        }
    }

    /**
     * TOKEN is selected like any other leaf. SCOPE nests Service fields, the same as
     * ApprovedScope.SCOPE.
     */
    public static class PermanentToken extends BaseField {

        public static final PermanentToken ID = new PermanentToken("id");

        public static final PermanentToken NAME = new PermanentToken("name");

        public static final PermanentToken TOKEN = new PermanentToken("token");

        public static final PermanentToken CREATION_TIME = new PermanentToken("creationTime");

        public static final PermanentToken LAST_ACCESS_TIME = new PermanentToken("lastAccessTime");

        public PermanentToken(String name) {
            super(name);
        }

        public PermanentToken(String name, Set<BaseField> superSet) {
            super(name, superSet);
        }

        public PermanentToken(String name, BaseField[] fields) {
            super(name, fields);
        }

        public static PermanentToken SCOPE(Service... fields) {
            return new PermanentToken("scope", fields);
        }

        public static PermanentToken USER(User... fields) {
            return new PermanentToken("user", fields);
        }

        /**
         * USER nests User fields, while AUTHOR takes the wider AuthorityHolder type. The two are
         * separate fields.
         */
        public static PermanentToken AUTHOR(AuthorityHolder... fields) {
            return new PermanentToken("author", fields);
        }
    }

}
