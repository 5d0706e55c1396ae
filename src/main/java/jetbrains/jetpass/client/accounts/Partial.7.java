package jetbrains.jetpass.client.accounts;

import java.util.Set;

import jetbrains.jetpass.client.BaseField;
import jetbrains.jetpass.client.FieldPartial;

/**
 * Typed field selectors, one nested class per entity. Each class has shared constants for leaf
 * fields and static factories for fields that take a nested selection. The varargs parameter type
 * of each factory limits which entity's fields may be nested under it.
 */
public class Partial<T extends BaseField> extends FieldPartial<T> {

    public static class Alias extends BaseField {
        /**
         * Each constant is created once and shared by every caller. The constant's name is the
         * upper-snake form of the string it carries, and the two are kept in step.
         */
        public static final Alias ID = new Alias("id");
        public static final Alias ACTION = new Alias("action");

        public Alias(final String name) {
            super(name);
        }

        /**
         * Sub-fields given as a set rather than an array. Use this when the selection is built up
         * at run time.
         */
        public Alias(final String name, final Set<BaseField> partial) {
            super(name, partial);
        }

        /**
         * Sub-fields given as an array. The static factories below route their varargs here.
         */
        public Alias(final String name, final BaseField[] partial) {
            super(name, partial);
        }
    }

    /**
     * Fields of a generic auth module. The oauth2 and okta classes below repeat these leaf names
     * with their own types.
     */
    public static class Authmodule extends BaseField {
        public static final Authmodule ID = new Authmodule("id");
        public static final Authmodule NAME = new Authmodule("name");
        public static final Authmodule ORDINAL = new Authmodule("ordinal");
        public static final Authmodule ACCOUNTS_SIZE = new Authmodule("accountsSize");
        public static final Authmodule DISABLED = new Authmodule("disabled");
        public static final Authmodule IS_DEFAULT = new Authmodule("isDefault");

        public Authmodule(final String name) {
            super(name);
        }

        public Authmodule(final String name, final Set<BaseField> partial) {
            super(name, partial);
        }

        public Authmodule(final String name, final BaseField[] partial) {
            super(name, partial);
        }

        /**
         * Each call builds a new field, so the shared constants are never modified to hold a
         * sub-selection. For example, Authmodule.ALIASES(Alias.ID, Alias.ACTION) yields the field
         * "aliases" with two sub-fields. The varargs array is an Alias[], which Java array
         * covariance lets the BaseField[] constructor accept. Calling it with no arguments passes
         * an empty array, not null.
         */
        public static Authmodule ALIASES(final Alias... alias) {
            return new Authmodule("aliases", alias);
        }

        /**
         * Builds the "autoJoinGroups" field with a UserGroup sub-selection. The method's
         * upper-case name makes it read like the leaf constants at call sites.
         */
        public static Authmodule AUTO_JOIN_GROUPS(final UserGroup... userGroup) {
            return new Authmodule("autoJoinGroups", userGroup);
        }
    }

    public static class AuthModuleCustomAttributeMapping extends BaseField {
        public static final AuthModuleCustomAttributeMapping MAPPING = new AuthModuleCustomAttributeMapping("mapping");

        public AuthModuleCustomAttributeMapping(final String name) {
            super(name);
        }

        public AuthModuleCustomAttributeMapping(final String name, final Set<BaseField> partial) {
            super(name, partial);
        }

        public AuthModuleCustomAttributeMapping(final String name, final BaseField[] partial) {
            super(name, partial);
        }

        /**
         * Builds the "attributePrototype" field restricted to ProfileAttributePrototype
         * sub-fields.
         */
        public static AuthModuleCustomAttributeMapping ATTRIBUTE_PROTOTYPE(final ProfileAttributePrototype... profileAttributePrototype) {
            return new AuthModuleCustomAttributeMapping("attributePrototype", profileAttributePrototype);
        }
    }

    public static class AuthModuleGroupMapping extends BaseField {
        public static final AuthModuleGroupMapping EXTERNAL_GROUP_NAME = new AuthModuleGroupMapping("externalGroupName");

        public AuthModuleGroupMapping(final String name) {
            super(name);
        }

        public AuthModuleGroupMapping(final String name, final Set<BaseField> partial) {
            super(name, partial);
        }

        public AuthModuleGroupMapping(final String name, final BaseField[] partial) {
            super(name, partial);
        }

        /**
         * Builds the "group" field. Its nested selection may contain only UserGroup fields.
         */
        public static AuthModuleGroupMapping GROUP(final UserGroup... userGroup) {
            return new AuthModuleGroupMapping("group", userGroup);
        }
    }

    public static class Change extends BaseField {
        public static final Change FIELD_NAME = new Change("fieldName");
        public static final Change FIELD_TYPE = new Change("fieldType");

        public Change(final String name) {
            super(name);
        }

        public Change(final String name, final Set<BaseField> partial) {
            super(name, partial);
        }

        public Change(final String name, final BaseField[] partial) {
            super(name, partial);
        }
    }

    /**
     * Inherits from Contact, so an Email can be passed wherever a Contact field is expected.
     */
    public static class Email extends Contact {
        public static final Email VERIFIED = new Email("verified");
        public static final Email EMAIL = new Email("email");

        public Email(final String name) {
            super(name);
        }

        public Email(final String name, final Set<BaseField> partial) {
            super(name, partial);
        }

        public Email(final String name, final BaseField[] partial) {
            super(name, partial);
        }

        /**
         * Builds the "user" field with a User sub-selection. This nests a whole user back under
         * its email.
         */
        public static Email USER(final User... user) {
            return new Email("user", user);
        }
    }

    public static class Password extends BaseField {
        public static final Password OLD_VALUE = new Password("oldValue");

        public Password(final String name) {
            super(name);
        }

        public Password(final String name, final Set<BaseField> partial) {
            super(name, partial);
        }

        public Password(final String name, final BaseField[] partial) {
            super(name, partial);
        }
    }

    /**
     * Leaf-only fields. There is no factory here, because none of these fields takes a nested
     * selection.
     */
    public static class LicenseInfo extends BaseField {
        public static final LicenseInfo PRODUCT = new LicenseInfo("product");
        public static final LicenseInfo LICENSE_TYPE = new LicenseInfo("licenseType");
        public static final LicenseInfo MAJOR_VERSION = new LicenseInfo("majorVersion");
        public static final LicenseInfo MINOR_VERSION = new LicenseInfo("minorVersion");
        public static final LicenseInfo BUILD_NUMBER = new LicenseInfo("buildNumber");
        public static final LicenseInfo USER_COUNT = new LicenseInfo("userCount");
        public static final LicenseInfo AGENT_COUNT = new LicenseInfo("agentCount");
        public static final LicenseInfo REPORTER_COUNT = new LicenseInfo("reporterCount");
        public static final LicenseInfo EXPIRATION_DATE = new LicenseInfo("expirationDate");
        public static final LicenseInfo FREE_UPDATE_END = new LicenseInfo("freeUpdateEnd");
        public static final LicenseInfo HOSTED = new LicenseInfo("hosted");
        public static final LicenseInfo CHANGE_YOU_TRACK_LOGO_FORBIDDEN = new LicenseInfo("changeYouTrackLogoForbidden");
        public static final LicenseInfo GUEST_BAN_FORBIDDEN = new LicenseInfo("guestBanForbidden");
        public static final LicenseInfo INVALIDITY_REASON = new LicenseInfo("invalidityReason");

        public LicenseInfo(final String name) {
            super(name);
        }

        public LicenseInfo(final String name, final Set<BaseField> partial) {
            super(name, partial);
        }

        public LicenseInfo(final String name, final BaseField[] partial) {
            super(name, partial);
        }
    }

    /**
     * A Change subtype that adds the link-specific "removed" and "added" selections.
     */
    public static class LinkChange extends Change {
        /**
         * These constants hide Change.FIELD_NAME and Change.FIELD_TYPE by static field hiding.
         * LinkChange.FIELD_NAME resolves to this LinkChange instance, while Change.FIELD_NAME
         * still yields the plain Change one. Both carry the same name string, so a rename must
         * touch both classes.
         */
        public static final LinkChange FIELD_NAME = new LinkChange("fieldName");
        public static final LinkChange FIELD_TYPE = new LinkChange("fieldType");

        public LinkChange(final String name) {
            super(name);
        }

        public LinkChange(final String name, final Set<BaseField> partial) {
            super(name, partial);
        }

        public LinkChange(final String name, final BaseField[] partial) {
            super(name, partial);
        }

        /**
         * Both REMOVED and ADDED take LinkData fields. They differ only in the name they carry.
         */
        public static LinkChange REMOVED(final LinkData... linkData) {
            return new LinkChange("removed", linkData);
        }

        public static LinkChange ADDED(final LinkData... linkData) {
            return new LinkChange("added", linkData);
        }
    }

    public static class LinkData extends BaseField {
        public static final LinkData ID = new LinkData("id");
        public static final LinkData PRESENTATION = new LinkData("presentation");

        public LinkData(final String name) {
            super(name);
        }

        public LinkData(final String name, final Set<BaseField> partial) {
            super(name, partial);
        }

        public LinkData(final String name, final BaseField[] partial) {
            super(name, partial);
        }
    }

    public static class Locale extends BaseField {
        public static final Locale NAME = new Locale("name");
        public static final Locale LABEL = new Locale("label");
        public static final Locale LANGUAGE = new Locale("language");
        public static final Locale REGION = new Locale("region");
        public static final Locale COMMUNITY = new Locale("community");

        public Locale(final String name) {
            super(name);
        }

        public Locale(final String name, final Set<BaseField> partial) {
            super(name, partial);
        }

        public Locale(final String name, final BaseField[] partial) {
            super(name, partial);
        }
    }

    /**
     * Inherits from Coreuserdetails. The leaf constants here shadow any same-named ones in that
     * parent.
     */
    public static class Loginuserdetails extends Coreuserdetails {
        public static final Loginuserdetails ID = new Loginuserdetails("id");
        public static final Loginuserdetails AUTH_MODULE_NAME = new Loginuserdetails("authModuleName");
        public static final Loginuserdetails LAST_ACCESS_TIME = new Loginuserdetails("lastAccessTime");
        public static final Loginuserdetails LAST_ACCESS_ADDRESS = new Loginuserdetails("lastAccessAddress");
        public static final Loginuserdetails LAST_ACCESS_USER_AGENT = new Loginuserdetails("lastAccessUserAgent");
        public static final Loginuserdetails PASSWORD_CHANGE_REQUIRED = new Loginuserdetails("passwordChangeRequired");
        public static final Loginuserdetails LOGIN = new Loginuserdetails("login");

        public Loginuserdetails(final String name) {
            super(name);
        }

        public Loginuserdetails(final String name, final Set<BaseField> partial) {
            super(name, partial);
        }

        public Loginuserdetails(final String name, final BaseField[] partial) {
            super(name, partial);
        }

        /**
         * These factories share their names and strings with those in Oauth2details, but each
         * returns its own class. A selection built here cannot be passed where an Oauth2details is
         * required.
         */
        public static Loginuserdetails ALIASES(final Alias... alias) {
            return new Loginuserdetails("aliases", alias);
        }

        public static Loginuserdetails EMAIL(final Email... email) {
            return new Loginuserdetails("email", email);
        }

        public static Loginuserdetails AUTH_MODULE(final Authmodule... authmodule) {
            return new Loginuserdetails("authModule", authmodule);
        }

        public static Loginuserdetails USER(final User... user) {
            return new Loginuserdetails("user", user);
        }

        /**
         * Builds the "password" field with a Password sub-selection. Md5password fields are also
         * accepted, because that class extends Password.
         */
        public static Loginuserdetails PASSWORD(final Password... password) {
            return new Loginuserdetails("password", password);
        }

        /**
         * The method is named ORIGIN_SERVICE, but the field name it carries is "originService".
         */
        public static Loginuserdetails ORIGIN_SERVICE(final Service... service) {
            return new Loginuserdetails("originService", service);
        }
    }

    public static class Md5password extends Password {
        /**
         * This hides Password.OLD_VALUE the same way, so Md5password.OLD_VALUE is typed as
         * Md5password. Keep its name string identical to the parent's, or the two spellings of the
         * same field drift apart.
         */
        public static final Md5password OLD_VALUE = new Md5password("oldValue");
        public static final Md5password HASHED_VALUE = new Md5password("hashedValue");
        public static final Md5password SALT = new Md5password("salt");

        public Md5password(final String name) {
            super(name);
        }

        public Md5password(final String name, final Set<BaseField> partial) {
            super(name, partial);
        }

        public Md5password(final String name, final BaseField[] partial) {
            super(name, partial);
        }
    }

    public static class Memory extends BaseField {
        public static final Memory AVAILABLE = new Memory("available");
        public static final Memory ALLOCATED = new Memory("allocated");
        public static final Memory USED = new Memory("used");

        public Memory(final String name) {
            super(name);
        }

        public Memory(final String name, final Set<BaseField> partial) {
            super(name, partial);
        }

        public Memory(final String name, final BaseField[] partial) {
            super(name, partial);
        }
    }

    public static class MergeTokens extends BaseField {
        public static final MergeTokens USER_ID = new MergeTokens("userId");
        public static final MergeTokens FOUND_USERS = new MergeTokens("foundUsers");
        public static final MergeTokens NO_USER_ATTEMPTS = new MergeTokens("noUserAttempts");
        public static final MergeTokens CREATE_HUB_DETAILS = new MergeTokens("createHubDetails");

        public MergeTokens(final String name) {
            super(name);
        }

        public MergeTokens(final String name, final Set<BaseField> partial) {
            super(name, partial);
        }

        public MergeTokens(final String name, final BaseField[] partial) {
            super(name, partial);
        }
    }

    /**
     * Fields of server metrics. Memory and database sub-fields are reachable only through the
     * factories below.
     */
    public static class Metrics extends BaseField {
        public static final Metrics ID = new Metrics("id");
        public static final Metrics AVAILABLE_PROCESSORS = new Metrics("availableProcessors");
        public static final Metrics SERVER_START_TIME = new Metrics("serverStartTime");
        public static final Metrics LOGS_FOLDER = new Metrics("logsFolder");

        public Metrics(final String name) {
            super(name);
        }

        public Metrics(final String name, final Set<BaseField> partial) {
            super(name, partial);
        }

        public Metrics(final String name, final BaseField[] partial) {
            super(name, partial);
        }

        public static Metrics ALIASES(final Alias... alias) {
            return new Metrics("aliases", alias);
        }

        /**
         * Builds the "memory" field nesting Memory fields such as AVAILABLE, ALLOCATED and USED.
         */
        public static Metrics MEMORY(final Memory... memory) {
            return new Metrics("memory", memory);
        }

        public static Metrics DATABASE(final Database... database) {
            return new Metrics("database", database);
        }
    }

    public static class Migrations extends BaseField {
        public static final Migrations ID = new Migrations("id");
        public static final Migrations APPLIED = new Migrations("applied");

        public Migrations(final String name) {
            super(name);
        }

        public Migrations(final String name, final Set<BaseField> partial) {
            super(name, partial);
        }

        public Migrations(final String name, final BaseField[] partial) {
            super(name, partial);
        }

        public static Migrations ALIASES(final Alias... alias) {
            return new Migrations("aliases", alias);
        }
    }

    /**
     * A plain name and value pair with leaf fields only.
     */
    public static class NameValue extends BaseField {
        public static final NameValue NAME = new NameValue("name");
        public static final NameValue VALUE = new NameValue("value");

        public NameValue(final String name) {
            super(name);
        }

        public NameValue(final String name, final Set<BaseField> partial) {
            super(name, partial);
        }

        public NameValue(final String name, final BaseField[] partial) {
            super(name, partial);
        }
    }

    /**
     * Inherits from Externaloauth2module and adds the endpoint and response path fields of a
     * generic oauth2 provider.
     */
    public static class Oauth2authmodule extends Externaloauth2module {
        /**
         * These repeat the common auth module names so that each constant is typed as
         * Oauth2authmodule. That lets them mix with the provider-specific fields below in one
         * typed selection.
         */
        public static final Oauth2authmodule ID = new Oauth2authmodule("id");
        public static final Oauth2authmodule NAME = new Oauth2authmodule("name");
        public static final Oauth2authmodule ORDINAL = new Oauth2authmodule("ordinal");
        public static final Oauth2authmodule ACCOUNTS_SIZE = new Oauth2authmodule("accountsSize");
        public static final Oauth2authmodule DISABLED = new Oauth2authmodule("disabled");
        public static final Oauth2authmodule IS_DEFAULT = new Oauth2authmodule("isDefault");
        public static final Oauth2authmodule ALLOWED_CREATE_NEW_USERS = new Oauth2authmodule("allowedCreateNewUsers");
        public static final Oauth2authmodule SERVER_URL = new Oauth2authmodule("serverUrl");
        public static final Oauth2authmodule CONNECTION_TIMEOUT = new Oauth2authmodule("connectionTimeout");
        public static final Oauth2authmodule READ_TIMEOUT = new Oauth2authmodule("readTimeout");
        public static final Oauth2authmodule CLIENT_ID = new Oauth2authmodule("clientId");
        public static final Oauth2authmodule CLIENT_SECRET = new Oauth2authmodule("clientSecret");
        public static final Oauth2authmodule REDIRECT_URI = new Oauth2authmodule("redirectUri");
        public static final Oauth2authmodule ICON_URL = new Oauth2authmodule("iconUrl");
        public static final Oauth2authmodule EXTENSION_GRANT_TYPE = new Oauth2authmodule("extensionGrantType");
        public static final Oauth2authmodule USES_OLD_RETURN_URI = new Oauth2authmodule("usesOldReturnUri");
        public static final Oauth2authmodule SCOPE = new Oauth2authmodule("scope");
        public static final Oauth2authmodule TOKEN_URL = new Oauth2authmodule("tokenUrl");
        public static final Oauth2authmodule FORM_CLIENT_AUTH = new Oauth2authmodule("formClientAuth");
        public static final Oauth2authmodule USER_INFO_URL = new Oauth2authmodule("userInfoUrl");
        public static final Oauth2authmodule JWKS_URL = new Oauth2authmodule("jwksUrl");
        public static final Oauth2authmodule USER_ID_PATH = new Oauth2authmodule("userIdPath");
        public static final Oauth2authmodule USER_EMAIL_URL = new Oauth2authmodule("userEmailUrl");
        public static final Oauth2authmodule USER_AVATAR_URL = new Oauth2authmodule("userAvatarUrl");
        public static final Oauth2authmodule USER_EMAIL_PATH = new Oauth2authmodule("userEmailPath");
        public static final Oauth2authmodule USER_EMAIL_VERIFIED_PATH = new Oauth2authmodule("userEmailVerifiedPath");
        public static final Oauth2authmodule USER_NAME_PATH = new Oauth2authmodule("userNamePath");
        public static final Oauth2authmodule FULL_NAME_PATH = new Oauth2authmodule("fullNamePath");
        public static final Oauth2authmodule USER_PICTURE_ID_PATH = new Oauth2authmodule("userPictureIdPath");
        public static final Oauth2authmodule USER_PICTURE_URL_PATTERN = new Oauth2authmodule("userPictureUrlPattern");
        public static final Oauth2authmodule EMAIL_VERIFIED_BY_DEFAULT = new Oauth2authmodule("emailVerifiedByDefault");
        public static final Oauth2authmodule USER_GROUPS_PATH = new Oauth2authmodule("userGroupsPath");

        public Oauth2authmodule(final String name) {
            super(name);
        }

        public Oauth2authmodule(final String name, final Set<BaseField> partial) {
            super(name, partial);
        }

        public Oauth2authmodule(final String name, final BaseField[] partial) {
            super(name, partial);
        }

        public static Oauth2authmodule ALIASES(final Alias... alias) {
            return new Oauth2authmodule("aliases", alias);
        }

        public static Oauth2authmodule AUTO_JOIN_GROUPS(final UserGroup... userGroup) {
            return new Oauth2authmodule("autoJoinGroups", userGroup);
        }

        /**
         * Only AuthModuleGroupMapping fields may be nested here. Any other field type is rejected
         * at compile time.
         */
        public static Oauth2authmodule GROUP_MAPPINGS(final AuthModuleGroupMapping... authModuleGroupMapping) {
            return new Oauth2authmodule("groupMappings", authModuleGroupMapping);
        }

        /**
         * The nested mapping can itself nest prototype fields through
         * AuthModuleCustomAttributeMapping.ATTRIBUTE_PROTOTYPE, giving a selection three levels
         * deep.
         */
        public static Oauth2authmodule ATTRIBUTE_MAPPINGS(final AuthModuleCustomAttributeMapping... authModuleCustomAttributeMapping) {
            return new Oauth2authmodule("attributeMappings", authModuleCustomAttributeMapping);
        }
    }

    /**
     * Inherits from Details and adds the oauth2-specific identity fields.
     */
    public static class Oauth2details extends Details {
        public static final Oauth2details ID = new Oauth2details("id");
        public static final Oauth2details AUTH_MODULE_NAME = new Oauth2details("authModuleName");
        public static final Oauth2details LAST_ACCESS_TIME = new Oauth2details("lastAccessTime");
        public static final Oauth2details LAST_ACCESS_ADDRESS = new Oauth2details("lastAccessAddress");
        public static final Oauth2details LAST_ACCESS_USER_AGENT = new Oauth2details("lastAccessUserAgent");
        public static final Oauth2details IDENTIFIER = new Oauth2details("identifier");
        public static final Oauth2details USER_NAME = new Oauth2details("userName");
        public static final Oauth2details FULL_NAME = new Oauth2details("fullName");
        public static final Oauth2details AVATAR = new Oauth2details("avatar");
        public static final Oauth2details GROUP_NAMES = new Oauth2details("groupNames");

        public Oauth2details(final String name) {
            super(name);
        }

        public Oauth2details(final String name, final Set<BaseField> partial) {
            super(name, partial);
        }

        public Oauth2details(final String name, final BaseField[] partial) {
            super(name, partial);
        }

        public static Oauth2details ALIASES(final Alias... alias) {
            return new Oauth2details("aliases", alias);
        }

        public static Oauth2details EMAIL(final Email... email) {
            return new Oauth2details("email", email);
        }

        public static Oauth2details AUTH_MODULE(final Authmodule... authmodule) {
            return new Oauth2details("authModule", authmodule);
        }

        public static Oauth2details USER(final User... user) {
            return new Oauth2details("user", user);
        }
    }

    /**
     * Inherits from Externaloauth2module and adds the okta-specific fields starting at AUTH_URL.
     */
    public static class OktaAuthmodule extends Externaloauth2module {
        /**
         * The same common names as Oauth2authmodule, retyped as OktaAuthmodule. Each name string
         * must match its counterpart in the other auth module classes.
         */
        public static final OktaAuthmodule ID = new OktaAuthmodule("id");
        public static final OktaAuthmodule NAME = new OktaAuthmodule("name");
        public static final OktaAuthmodule ORDINAL = new OktaAuthmodule("ordinal");
        public static final OktaAuthmodule ACCOUNTS_SIZE = new OktaAuthmodule("accountsSize");
        public static final OktaAuthmodule DISABLED = new OktaAuthmodule("disabled");
        public static final OktaAuthmodule IS_DEFAULT = new OktaAuthmodule("isDefault");
        public static final OktaAuthmodule ALLOWED_CREATE_NEW_USERS = new OktaAuthmodule("allowedCreateNewUsers");
        public static final OktaAuthmodule SERVER_URL = new OktaAuthmodule("serverUrl");
        public static final OktaAuthmodule CONNECTION_TIMEOUT = new OktaAuthmodule("connectionTimeout");
        public static final OktaAuthmodule READ_TIMEOUT = new OktaAuthmodule("readTimeout");
        public static final OktaAuthmodule CLIENT_ID = new OktaAuthmodule("clientId");
        public static final OktaAuthmodule CLIENT_SECRET = new OktaAuthmodule("clientSecret");
        public static final OktaAuthmodule REDIRECT_URI = new OktaAuthmodule("redirectUri");
        public static final OktaAuthmodule ICON_URL = new OktaAuthmodule("iconUrl");
        public static final OktaAuthmodule EXTENSION_GRANT_TYPE = new OktaAuthmodule("extensionGrantType");
        public static final OktaAuthmodule USES_OLD_RETURN_URI = new OktaAuthmodule("usesOldReturnUri");
        public static final OktaAuthmodule AUTH_URL = new OktaAuthmodule("authUrl");
        public static final OktaAuthmodule OKTA_DOMAIN = new OktaAuthmodule("oktaDomain");
        public static final OktaAuthmodule API_TOKEN = new OktaAuthmodule("apiToken");
        public static final OktaAuthmodule SYNC_INTERVAL = new OktaAuthmodule("syncInterval");

        public OktaAuthmodule(final String name) {
            super(name);
        }

        public OktaAuthmodule(final String name, final Set<BaseField> partial) {
            super(name, partial);
        }

        public OktaAuthmodule(final String name, final BaseField[] partial) {
            super(name, partial);
        }

        public static OktaAuthmodule ALIASES(final Alias... alias) {
            return new OktaAuthmodule("aliases", alias);
        }

        public static OktaAuthmodule AUTO_JOIN_GROUPS(final UserGroup... userGroup) {
            return new OktaAuthmodule("autoJoinGroups", userGroup);
        }

        public static OktaAuthmodule GROUP_MAPPINGS(final AuthModuleGroupMapping... authModuleGroupMapping) {
            return new OktaAuthmodule("groupMappings", authModuleGroupMapping);
        }

        public static OktaAuthmodule ATTRIBUTE_MAPPINGS(final AuthModuleCustomAttributeMapping... authModuleCustomAttributeMapping) {
            return new OktaAuthmodule("attributeMappings", authModuleCustomAttributeMapping);
        }
    }
}
