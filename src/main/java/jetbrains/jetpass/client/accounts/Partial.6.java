package jetbrains.jetpass.client.accounts;

import java.util.Set;

import jetbrains.jetpass.client.BaseField;
import jetbrains.jetpass.client.FieldPartial;

/**
 * Holds one nested field type per entity. Each type's constants name leaf fields, and its static
 * methods build fields that carry a nested selection. The nested classes are static, so they are
 * used without any Partial instance; T is only bounded here and never read.
 */
public class Partial<T extends BaseField> extends FieldPartial<T> {

    /**
     * Alias and the other plain types extend BaseField directly, so their fields carry only what
     * BaseField keeps: a name, and subfields when built with the two-argument constructors.
     */
    public static class Alias extends BaseField {
        /**
         * @see BaseField#BaseField(String)
         */
        public Alias(String fieldName) {
            // Every nested type repeats the same three constructors and only forwards to the
            // parent. A new type needs all three, since constructors are not inherited.
            super(fieldName);
        }

        /**
         * @see BaseField#BaseField(String, Set)
         */
        public Alias(String fieldName, Set<BaseField> fields) {
            super(fieldName, fields);
        }

        /**
         * @see BaseField#BaseField(String, BaseField[])
         */
        public Alias(String fieldName, BaseField[] fields) {
            super(fieldName, fields);
        }

        /**
         * Constants are created once, when the class is initialized, and shared by every caller.
         * The factory methods below build a new field on each call instead.
         */
        public static final Alias ID = new Alias("id");
        public static final Alias ACTION = new Alias("action");
    }

    public static class Authmodule extends BaseField {
        /**
         * @see BaseField#BaseField(String)
         */
        public Authmodule(String fieldName) {
            super(fieldName);
        }

        /**
         * @see BaseField#BaseField(String, Set)
         */
        public Authmodule(String fieldName, Set<BaseField> fields) {
            super(fieldName, fields);
        }

        /**
         * @see BaseField#BaseField(String, BaseField[])
         */
        public Authmodule(String fieldName, BaseField[] fields) {
            super(fieldName, fields);
        }

        /**
         * The same names appear in the other module types, and each type declares its own copy so
         * that the constant has that type. For example, Ldapauthmodule.ID is an Ldapauthmodule,
         * not an Authmodule.
         */
        public static final Authmodule ID = new Authmodule("id");
        public static final Authmodule NAME = new Authmodule("name");
        public static final Authmodule ORDINAL = new Authmodule("ordinal");
        public static final Authmodule ACCOUNTS_SIZE = new Authmodule("accountsSize");
        public static final Authmodule DISABLED = new Authmodule("disabled");
        public static final Authmodule IS_DEFAULT = new Authmodule("isDefault");

        /**
         * The varargs array is an Alias[], which Java passes to the BaseField[] constructor
         * through array covariance. Calling ALIASES() with no arguments passes an empty array, not
         * null. The parameter type limits the nested selection to Alias fields at compile time.
         */
        public static Authmodule ALIASES(Alias... fields) {
            return new Authmodule("aliases", fields);
        }

        /**
         * Accepts only UserGroup fields. A field of another type will not compile here, even if it
         * has the same name string.
         */
        public static Authmodule AUTO_JOIN_GROUPS(UserGroup... fields) {
            return new Authmodule("autoJoinGroups", fields);
        }
    }

    public static class AuthModuleCustomAttributeMapping extends BaseField {
        /**
         * @see BaseField#BaseField(String)
         */
        public AuthModuleCustomAttributeMapping(String fieldName) {
            super(fieldName);
        }

        /**
         * @see BaseField#BaseField(String, Set)
         */
        public AuthModuleCustomAttributeMapping(String fieldName, Set<BaseField> fields) {
            super(fieldName, fields);
        }

        /**
         * @see BaseField#BaseField(String, BaseField[])
         */
        public AuthModuleCustomAttributeMapping(String fieldName, BaseField[] fields) {
            super(fieldName, fields);
        }

        /**
         * The string given to the constructor is the field name. The Java constant name can be
         * changed without changing which field is named, but editing the string changes it.
         */
        public static final AuthModuleCustomAttributeMapping MAPPING = new AuthModuleCustomAttributeMapping("mapping");

        /**
         * Same pattern: each call makes one new field named "attributePrototype", whose subfields
         * are restricted to ProfileAttributePrototype.
         */
        public static AuthModuleCustomAttributeMapping ATTRIBUTE_PROTOTYPE(ProfileAttributePrototype... fields) {
            return new AuthModuleCustomAttributeMapping("attributePrototype", fields);
        }
    }

    public static class AuthModuleGroupMapping extends BaseField {
        /**
         * @see BaseField#BaseField(String)
         */
        public AuthModuleGroupMapping(String fieldName) {
            super(fieldName);
        }

        /**
         * @see BaseField#BaseField(String, Set)
         */
        public AuthModuleGroupMapping(String fieldName, Set<BaseField> fields) {
            super(fieldName, fields);
        }

        /**
         * @see BaseField#BaseField(String, BaseField[])
         */
        public AuthModuleGroupMapping(String fieldName, BaseField[] fields) {
            super(fieldName, fields);
        }

        public static final AuthModuleGroupMapping EXTERNAL_GROUP_NAME = new AuthModuleGroupMapping("externalGroupName");

        /**
         * GROUP and the AUTO_JOIN_GROUPS factories both take UserGroup fields, so one UserGroup
         * selection can be reused in either place.
         */
        public static AuthModuleGroupMapping GROUP(UserGroup... fields) {
            return new AuthModuleGroupMapping("group", fields);
        }
    }

    /**
     * E-mail address.
     */
    public static class Email extends Contact {
        /**
         * @see BaseField#BaseField(String)
         */
        public Email(String fieldName) {
            super(fieldName);
        }

        /**
         * @see BaseField#BaseField(String, Set)
         */
        public Email(String fieldName, Set<BaseField> fields) {
            super(fieldName, fields);
        }

        /**
         * @see BaseField#BaseField(String, BaseField[])
         */
        public Email(String fieldName, BaseField[] fields) {
            super(fieldName, fields);
        }

        /**
         * Email extends Contact, so an Email field can be passed wherever Contact fields are
         * accepted. VERIFIED and EMAIL are declared here with type Email.
         */
        public static final Email VERIFIED = new Email("verified");
        public static final Email EMAIL = new Email("email");

        public static Email USER(User... fields) {
            return new Email("user", fields);
        }
    }

    public static class Settings extends BaseField {
        /**
         * @see BaseField#BaseField(String)
         */
        public Settings(String fieldName) {
            super(fieldName);
        }

        /**
         * @see BaseField#BaseField(String, Set)
         */
        public Settings(String fieldName, Set<BaseField> fields) {
            super(fieldName, fields);
        }

        /**
         * @see BaseField#BaseField(String, BaseField[])
         */
        public Settings(String fieldName, BaseField[] fields) {
            super(fieldName, fields);
        }

        /**
         * License extends Settings, so License.ID and License.ALIASES hide these members rather
         * than override them. Which one is used depends on the class named in the call, not on any
         * object.
         */
        public static final Settings ID = new Settings("id");

        /**
         * A hiding static method in a subclass must return a subtype of this return type.
         * License.ALIASES therefore has to keep returning a License or another Settings.
         */
        public static Settings ALIASES(Alias... fields) {
            return new Settings("aliases", fields);
        }
    }

    public static class Jbaoauthauthmodule extends Externaloauth2module {
        /**
         * @see BaseField#BaseField(String)
         */
        public Jbaoauthauthmodule(String fieldName) {
            super(fieldName);
        }

        /**
         * @see BaseField#BaseField(String, Set)
         */
        public Jbaoauthauthmodule(String fieldName, Set<BaseField> fields) {
            super(fieldName, fields);
        }

        /**
         * @see BaseField#BaseField(String, BaseField[])
         */
        public Jbaoauthauthmodule(String fieldName, BaseField[] fields) {
            super(fieldName, fields);
        }

        /**
         * Jbaoauthauthmodule extends Externaloauth2module, yet it redeclares every constant. Each
         * holds a Jbaoauthauthmodule instance with the same name string as the matching constant
         * in the other module types.
         */
        public static final Jbaoauthauthmodule ID = new Jbaoauthauthmodule("id");
        public static final Jbaoauthauthmodule NAME = new Jbaoauthauthmodule("name");
        public static final Jbaoauthauthmodule ORDINAL = new Jbaoauthauthmodule("ordinal");
        public static final Jbaoauthauthmodule ACCOUNTS_SIZE = new Jbaoauthauthmodule("accountsSize");
        public static final Jbaoauthauthmodule DISABLED = new Jbaoauthauthmodule("disabled");
        public static final Jbaoauthauthmodule IS_DEFAULT = new Jbaoauthauthmodule("isDefault");
        public static final Jbaoauthauthmodule ALLOWED_CREATE_NEW_USERS = new Jbaoauthauthmodule("allowedCreateNewUsers");
        public static final Jbaoauthauthmodule SERVER_URL = new Jbaoauthauthmodule("serverUrl");
        public static final Jbaoauthauthmodule CONNECTION_TIMEOUT = new Jbaoauthauthmodule("connectionTimeout");
        public static final Jbaoauthauthmodule READ_TIMEOUT = new Jbaoauthauthmodule("readTimeout");
        public static final Jbaoauthauthmodule CLIENT_ID = new Jbaoauthauthmodule("clientId");
        /**
         * Only the field name is passed here; CLIENT_SECRET and JBA_CUSTOMER_API_TOKEN are built
         * the same way as every other leaf.
         */
        public static final Jbaoauthauthmodule CLIENT_SECRET = new Jbaoauthauthmodule("clientSecret");
        public static final Jbaoauthauthmodule REDIRECT_URI = new Jbaoauthauthmodule("redirectUri");
        public static final Jbaoauthauthmodule ICON_URL = new Jbaoauthauthmodule("iconUrl");
        public static final Jbaoauthauthmodule EXTENSION_GRANT_TYPE = new Jbaoauthauthmodule("extensionGrantType");
        public static final Jbaoauthauthmodule USES_OLD_RETURN_URI = new Jbaoauthauthmodule("usesOldReturnUri");
        public static final Jbaoauthauthmodule NEW_USER_RESTRICT_DOMAIN = new Jbaoauthauthmodule("newUserRestrictDomain");
        public static final Jbaoauthauthmodule JBA_CUSTOMER_CODE = new Jbaoauthauthmodule("jbaCustomerCode");
        public static final Jbaoauthauthmodule JBA_CUSTOMER_API_TOKEN = new Jbaoauthauthmodule("jbaCustomerApiToken");

        public static Jbaoauthauthmodule ALIASES(Alias... fields) {
            return new Jbaoauthauthmodule("aliases", fields);
        }

        public static Jbaoauthauthmodule AUTO_JOIN_GROUPS(UserGroup... fields) {
            return new Jbaoauthauthmodule("autoJoinGroups", fields);
        }

        /**
         * Authmodule declares no GROUP_MAPPINGS or ATTRIBUTE_MAPPINGS factory. These exist on
         * Jbaoauthauthmodule, Jiraauthmodule and Ldapauthmodule, each typed to its own class.
         */
        public static Jbaoauthauthmodule GROUP_MAPPINGS(AuthModuleGroupMapping... fields) {
            return new Jbaoauthauthmodule("groupMappings", fields);
        }

        public static Jbaoauthauthmodule ATTRIBUTE_MAPPINGS(AuthModuleCustomAttributeMapping... fields) {
            return new Jbaoauthauthmodule("attributeMappings", fields);
        }
    }

    public static class Jbaoauthdetails extends Details {
        /**
         * @see BaseField#BaseField(String)
         */
        public Jbaoauthdetails(String fieldName) {
            super(fieldName);
        }

        /**
         * @see BaseField#BaseField(String, Set)
         */
        public Jbaoauthdetails(String fieldName, Set<BaseField> fields) {
            super(fieldName, fields);
        }

        /**
         * @see BaseField#BaseField(String, BaseField[])
         */
        public Jbaoauthdetails(String fieldName, BaseField[] fields) {
            super(fieldName, fields);
        }

        /**
         * Jbaoauthdetails, Jiradetails and Ldapdetails share the same leading leaf names but
         * differ in the login field. It is "login" here and in Jiradetails, and "userid" in
         * Ldapdetails.
         */
        public static final Jbaoauthdetails ID = new Jbaoauthdetails("id");
        public static final Jbaoauthdetails AUTH_MODULE_NAME = new Jbaoauthdetails("authModuleName");
        public static final Jbaoauthdetails LAST_ACCESS_TIME = new Jbaoauthdetails("lastAccessTime");
        public static final Jbaoauthdetails LAST_ACCESS_ADDRESS = new Jbaoauthdetails("lastAccessAddress");
        public static final Jbaoauthdetails LAST_ACCESS_USER_AGENT = new Jbaoauthdetails("lastAccessUserAgent");
        public static final Jbaoauthdetails LOGIN = new Jbaoauthdetails("login");
        public static final Jbaoauthdetails FULL_NAME = new Jbaoauthdetails("fullName");

        public static Jbaoauthdetails ALIASES(Alias... fields) {
            return new Jbaoauthdetails("aliases", fields);
        }

        public static Jbaoauthdetails EMAIL(Email... fields) {
            return new Jbaoauthdetails("email", fields);
        }

        /**
         * AUTH_MODULE accepts Authmodule fields only, for example AUTH_MODULE(Authmodule.NAME,
         * Authmodule.DISABLED).
         */
        public static Jbaoauthdetails AUTH_MODULE(Authmodule... fields) {
            return new Jbaoauthdetails("authModule", fields);
        }

        public static Jbaoauthdetails USER(User... fields) {
            return new Jbaoauthdetails("user", fields);
        }
    }

    /**
     * JIRA module implementation
     */
    public static class Jiraauthmodule extends Externalpasswordauthmodule {
        /**
         * @see BaseField#BaseField(String)
         */
        public Jiraauthmodule(String fieldName) {
            super(fieldName);
        }

        /**
         * @see BaseField#BaseField(String, Set)
         */
        public Jiraauthmodule(String fieldName, Set<BaseField> fields) {
            super(fieldName, fields);
        }

        /**
         * @see BaseField#BaseField(String, BaseField[])
         */
        public Jiraauthmodule(String fieldName, BaseField[] fields) {
            super(fieldName, fields);
        }

        /**
         * Jiraauthmodule and Ldapauthmodule both extend Externalpasswordauthmodule and share these
         * leading constants. Only Ldapauthmodule adds LDAP attribute names, bind user settings and
         * SYNC_INTERVAL.
         */
        public static final Jiraauthmodule ID = new Jiraauthmodule("id");
        public static final Jiraauthmodule NAME = new Jiraauthmodule("name");
        public static final Jiraauthmodule ORDINAL = new Jiraauthmodule("ordinal");
        public static final Jiraauthmodule ACCOUNTS_SIZE = new Jiraauthmodule("accountsSize");
        public static final Jiraauthmodule DISABLED = new Jiraauthmodule("disabled");
        public static final Jiraauthmodule IS_DEFAULT = new Jiraauthmodule("isDefault");
        public static final Jiraauthmodule ALLOWED_CREATE_NEW_USERS = new Jiraauthmodule("allowedCreateNewUsers");
        public static final Jiraauthmodule SERVER_URL = new Jiraauthmodule("serverUrl");
        public static final Jiraauthmodule CONNECTION_TIMEOUT = new Jiraauthmodule("connectionTimeout");
        public static final Jiraauthmodule READ_TIMEOUT = new Jiraauthmodule("readTimeout");
        public static final Jiraauthmodule ALLOWED_TO_SAVE_PASSWORD = new Jiraauthmodule("allowedToSavePassword");
        public static final Jiraauthmodule CHANGE_PASSWORD_URI = new Jiraauthmodule("changePasswordUri");

        public static Jiraauthmodule ALIASES(Alias... fields) {
            return new Jiraauthmodule("aliases", fields);
        }

        public static Jiraauthmodule AUTO_JOIN_GROUPS(UserGroup... fields) {
            return new Jiraauthmodule("autoJoinGroups", fields);
        }

        public static Jiraauthmodule GROUP_MAPPINGS(AuthModuleGroupMapping... fields) {
            return new Jiraauthmodule("groupMappings", fields);
        }

        public static Jiraauthmodule ATTRIBUTE_MAPPINGS(AuthModuleCustomAttributeMapping... fields) {
            return new Jiraauthmodule("attributeMappings", fields);
        }

        /**
         * KEY_STORE nests KeyStore fields, which can in turn nest KeyStoreData and
         * CertificateInfo. Each level is built by its own factory, e.g.
         * KEY_STORE(KeyStore.DATA(KeyStoreData.BYTES)).
         */
        public static Jiraauthmodule KEY_STORE(KeyStore... fields) {
            return new Jiraauthmodule("keyStore", fields);
        }
    }

    public static class Jiradetails extends Details {
        /**
         * @see BaseField#BaseField(String)
         */
        public Jiradetails(String fieldName) {
            super(fieldName);
        }

        /**
         * @see BaseField#BaseField(String, Set)
         */
        public Jiradetails(String fieldName, Set<BaseField> fields) {
            super(fieldName, fields);
        }

        /**
         * @see BaseField#BaseField(String, BaseField[])
         */
        public Jiradetails(String fieldName, BaseField[] fields) {
            super(fieldName, fields);
        }

        public static final Jiradetails ID = new Jiradetails("id");
        public static final Jiradetails AUTH_MODULE_NAME = new Jiradetails("authModuleName");
        public static final Jiradetails LAST_ACCESS_TIME = new Jiradetails("lastAccessTime");
        public static final Jiradetails LAST_ACCESS_ADDRESS = new Jiradetails("lastAccessAddress");
        public static final Jiradetails LAST_ACCESS_USER_AGENT = new Jiradetails("lastAccessUserAgent");
        public static final Jiradetails LOGIN = new Jiradetails("login");
        public static final Jiradetails FULL_NAME = new Jiradetails("fullName");
        /**
         * CHANGE_PASSWORD_URL ("changePasswordUrl") belongs to the details types. The module types
         * use CHANGE_PASSWORD_URI ("changePasswordUri"); the two strings differ in their last
         * letter.
         */
        public static final Jiradetails CHANGE_PASSWORD_URL = new Jiradetails("changePasswordUrl");

        public static Jiradetails ALIASES(Alias... fields) {
            return new Jiradetails("aliases", fields);
        }

        public static Jiradetails EMAIL(Email... fields) {
            return new Jiradetails("email", fields);
        }

        public static Jiradetails AUTH_MODULE(Authmodule... fields) {
            return new Jiradetails("authModule", fields);
        }

        public static Jiradetails USER(User... fields) {
            return new Jiradetails("user", fields);
        }
    }

    public static class KeyStore extends BaseField {
        /**
         * @see BaseField#BaseField(String)
         */
        public KeyStore(String fieldName) {
            super(fieldName);
        }

        /**
         * @see BaseField#BaseField(String, Set)
         */
        public KeyStore(String fieldName, Set<BaseField> fields) {
            super(fieldName, fields);
        }

        /**
         * @see BaseField#BaseField(String, BaseField[])
         */
        public KeyStore(String fieldName, BaseField[] fields) {
            super(fieldName, fields);
        }

        public static final KeyStore ID = new KeyStore("id");
        public static final KeyStore NAME = new KeyStore("name");
        public static final KeyStore CERTIFICATE_DATA = new KeyStore("certificateData");

        public static KeyStore ALIASES(Alias... fields) {
            return new KeyStore("aliases", fields);
        }

        public static KeyStore DATA(KeyStoreData... fields) {
            return new KeyStore("data", fields);
        }

        public static KeyStore CERTIFICATE(CertificateInfo... fields) {
            return new KeyStore("certificate", fields);
        }
    }

    public static class KeyStoreData extends BaseField {
        /**
         * @see BaseField#BaseField(String)
         */
        public KeyStoreData(String fieldName) {
            super(fieldName);
        }

        /**
         * @see BaseField#BaseField(String, Set)
         */
        public KeyStoreData(String fieldName, Set<BaseField> fields) {
            super(fieldName, fields);
        }

        /**
         * @see BaseField#BaseField(String, BaseField[])
         */
        public KeyStoreData(String fieldName, BaseField[] fields) {
            super(fieldName, fields);
        }

        /**
         * KeyStoreData declares no factories, so among the types here it only appears as a leaf
         * level of a selection.
         */
        public static final KeyStoreData BYTES = new KeyStoreData("bytes");
        public static final KeyStoreData PASSWORD = new KeyStoreData("password");

    }

    public static class Ldapauthmodule extends Externalpasswordauthmodule {
        /**
         * @see BaseField#BaseField(String)
         */
        public Ldapauthmodule(String fieldName) {
            super(fieldName);
        }

        /**
         * @see BaseField#BaseField(String, Set)
         */
        public Ldapauthmodule(String fieldName, Set<BaseField> fields) {
            super(fieldName, fields);
        }

        /**
         * @see BaseField#BaseField(String, BaseField[])
         */
        public Ldapauthmodule(String fieldName, BaseField[] fields) {
            super(fieldName, fields);
        }

        public static final Ldapauthmodule ID = new Ldapauthmodule("id");
        public static final Ldapauthmodule NAME = new Ldapauthmodule("name");
        public static final Ldapauthmodule ORDINAL = new Ldapauthmodule("ordinal");
        public static final Ldapauthmodule ACCOUNTS_SIZE = new Ldapauthmodule("accountsSize");
        public static final Ldapauthmodule DISABLED = new Ldapauthmodule("disabled");
        public static final Ldapauthmodule IS_DEFAULT = new Ldapauthmodule("isDefault");
        public static final Ldapauthmodule ALLOWED_CREATE_NEW_USERS = new Ldapauthmodule("allowedCreateNewUsers");
        public static final Ldapauthmodule SERVER_URL = new Ldapauthmodule("serverUrl");
        public static final Ldapauthmodule CONNECTION_TIMEOUT = new Ldapauthmodule("connectionTimeout");
        public static final Ldapauthmodule READ_TIMEOUT = new Ldapauthmodule("readTimeout");
        public static final Ldapauthmodule ALLOWED_TO_SAVE_PASSWORD = new Ldapauthmodule("allowedToSavePassword");
        public static final Ldapauthmodule CHANGE_PASSWORD_URI = new Ldapauthmodule("changePasswordUri");
        public static final Ldapauthmodule FILTER = new Ldapauthmodule("filter");
        /**
         * Constant names split the string at every capital letter, so "formatDN" becomes
         * FORMAT_D_N and "VCSNameAttributeName" becomes V_C_S_NAME_ATTRIBUTE_NAME. The string
         * keeps its own casing.
         */
        public static final Ldapauthmodule FORMAT_D_N = new Ldapauthmodule("formatDN");
        public static final Ldapauthmodule EMAIL_ATTRIBUTE_NAME = new Ldapauthmodule("emailAttributeName");
        public static final Ldapauthmodule FULL_NAME_ATTRIBUTE_NAME = new Ldapauthmodule("fullNameAttributeName");
        public static final Ldapauthmodule USER_ID_ATTRIBUTE_NAME = new Ldapauthmodule("userIdAttributeName");
        public static final Ldapauthmodule V_C_S_NAME_ATTRIBUTE_NAME = new Ldapauthmodule("VCSNameAttributeName");
        public static final Ldapauthmodule GROUPS_ATTRIBUTE_NAME = new Ldapauthmodule("groupsAttributeName");
        public static final Ldapauthmodule ACCOUNT_EXPIRES_ATTRIBUTE_NAME = new Ldapauthmodule("accountExpiresAttributeName");
        public static final Ldapauthmodule USER_ACCOUNT_CONTROL_ATTRIBUTE_NAME = new Ldapauthmodule("userAccountControlAttributeName");
        public static final Ldapauthmodule LOCKOUT_THRESHOLD_ATTRIBUTE_NAME = new Ldapauthmodule("lockoutThresholdAttributeName");
        public static final Ldapauthmodule LOCKOUT_TIME_ATTRIBUTE_NAME = new Ldapauthmodule("lockoutTimeAttributeName");
        public static final Ldapauthmodule LOCKOUT_DURATION_ATTRIBUTE_NAME = new Ldapauthmodule("lockoutDurationAttributeName");
        public static final Ldapauthmodule BIND_USER_LOGIN = new Ldapauthmodule("bindUserLogin");
        public static final Ldapauthmodule BIND_USER_PASSWORD = new Ldapauthmodule("bindUserPassword");
        public static final Ldapauthmodule USE_BIND_USER = new Ldapauthmodule("useBindUser");
        public static final Ldapauthmodule REFERRAL_IGNORED = new Ldapauthmodule("referralIgnored");
        public static final Ldapauthmodule USER_STATUS_IGNORED = new Ldapauthmodule("userStatusIgnored");
        public static final Ldapauthmodule SYNC_INTERVAL = new Ldapauthmodule("syncInterval");

        public static Ldapauthmodule ALIASES(Alias... fields) {
            return new Ldapauthmodule("aliases", fields);
        }

        public static Ldapauthmodule AUTO_JOIN_GROUPS(UserGroup... fields) {
            return new Ldapauthmodule("autoJoinGroups", fields);
        }

        public static Ldapauthmodule GROUP_MAPPINGS(AuthModuleGroupMapping... fields) {
            return new Ldapauthmodule("groupMappings", fields);
        }

        public static Ldapauthmodule ATTRIBUTE_MAPPINGS(AuthModuleCustomAttributeMapping... fields) {
            return new Ldapauthmodule("attributeMappings", fields);
        }

        public static Ldapauthmodule KEY_STORE(KeyStore... fields) {
            return new Ldapauthmodule("keyStore", fields);
        }
    }

    public static class Ldapdetails extends Details {
        /**
         * @see BaseField#BaseField(String)
         */
        public Ldapdetails(String fieldName) {
            super(fieldName);
        }

        /**
         * @see BaseField#BaseField(String, Set)
         */
        public Ldapdetails(String fieldName, Set<BaseField> fields) {
            super(fieldName, fields);
        }

        /**
         * @see BaseField#BaseField(String, BaseField[])
         */
        public Ldapdetails(String fieldName, BaseField[] fields) {
            super(fieldName, fields);
        }

        public static final Ldapdetails ID = new Ldapdetails("id");
        public static final Ldapdetails AUTH_MODULE_NAME = new Ldapdetails("authModuleName");
        public static final Ldapdetails LAST_ACCESS_TIME = new Ldapdetails("lastAccessTime");
        public static final Ldapdetails LAST_ACCESS_ADDRESS = new Ldapdetails("lastAccessAddress");
        public static final Ldapdetails LAST_ACCESS_USER_AGENT = new Ldapdetails("lastAccessUserAgent");
        /**
         * This string is all lower case ("userid"), so the constant is USERID with no underscore.
         * A camel-case "userId" would instead be USER_ID.
         */
        public static final Ldapdetails USERID = new Ldapdetails("userid");
        public static final Ldapdetails FULL_NAME = new Ldapdetails("fullName");
        public static final Ldapdetails CHANGE_PASSWORD_URL = new Ldapdetails("changePasswordUrl");
        public static final Ldapdetails V_C_S_NAME = new Ldapdetails("VCSName");
        /**
         * LDAP_GROUP_NAMES and USER_STATUS are leaf fields here. Group selections with subfields
         * go through GROUP_MAPPINGS and AUTO_JOIN_GROUPS on the module types instead.
         */
        public static final Ldapdetails LDAP_GROUP_NAMES = new Ldapdetails("ldapGroupNames");
        public static final Ldapdetails USER_STATUS = new Ldapdetails("userStatus");

        public static Ldapdetails ALIASES(Alias... fields) {
            return new Ldapdetails("aliases", fields);
        }

        public static Ldapdetails EMAIL(Email... fields) {
            return new Ldapdetails("email", fields);
        }

        public static Ldapdetails AUTH_MODULE(Authmodule... fields) {
            return new Ldapdetails("authModule", fields);
        }

        public static Ldapdetails USER(User... fields) {
            return new Ldapdetails("user", fields);
        }
    }

    public static class License extends Settings {
        /**
         * @see BaseField#BaseField(String)
         */
        public License(String fieldName) {
            super(fieldName);
        }

        /**
         * @see BaseField#BaseField(String, Set)
         */
        public License(String fieldName, Set<BaseField> fields) {
            super(fieldName, fields);
        }

        /**
         * @see BaseField#BaseField(String, BaseField[])
         */
        public License(String fieldName, BaseField[] fields) {
            super(fieldName, fields);
        }

        /**
         * ID here names the same "id" field as Settings.ID, but its type is License. A License
         * field is still accepted wherever a Settings field is.
         */
        public static final License ID = new License("id");
        public static final License LICENSE_KEY = new License("licenseKey");
        public static final License LICENSE_NAME = new License("licenseName");
        public static final License AVAILABLE_LICENSES = new License("availableLicenses");
        public static final License AVAILABLE_AGENT_LICENSES = new License("availableAgentLicenses");
        public static final License AVAILABLE_REPORTER_LICENSES = new License("availableReporterLicenses");

        public static License ALIASES(Alias... fields) {
            return new License("aliases", fields);
        }

        /**
         * SERVICE, USERS, AUTO_JOIN_GROUPS and LICENSE_INFO are declared only on License. Settings
         * declares just ID and ALIASES, so these cannot be reached through a Settings selection.
         */
        public static License SERVICE(Service... fields) {
            return new License("service", fields);
        }

        public static License USERS(User... fields) {
            return new License("users", fields);
        }

        public static License AUTO_JOIN_GROUPS(UserGroup... fields) {
            return new License("autoJoinGroups", fields);
        }

        public static License LICENSE_INFO(LicenseInfo... fields) {
            return new License("licenseInfo", fields);
        }
    }

}
