package jetbrains.jetpass.client.accounts;

import java.util.Set;

import jetbrains.jetpass.client.BaseField;
import jetbrains.jetpass.client.FieldPartial;

/**
 * Each nested class lists the selectable fields of one entity type. The string passed to each
 * constructor is the field name the descriptor carries. The Java constant name can be renamed
 * freely, but changing the string changes which field is named.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class Partial<T extends BaseField> extends FieldPartial<T> {

  public static class Alias extends BaseField {

    /**
     * Stable identity of alias.
     */
    public static final Alias ID = new Alias("id");

    public static final Alias ACTION = new Alias("action");

    /**
     * This constructor makes a leaf field with no nested fields. It is public, so callers can name
     * a field that has no constant here.
     */
    public Alias(String name) {
      super(name);
    }

    /**
     * This form takes the nested fields as a Set, for callers that already hold one. The array
     * form below takes the varargs from the factories.
     */
    public Alias(String name, Set<BaseField> fields) {
      super(name, fields);
    }

    /**
     * The factories above pass their varargs array straight through this constructor.
     */
    public Alias(String name, BaseField[] fields) {
      super(name, fields);
    }
  }

  public static class Authmodule extends BaseField {

    public static final Authmodule ID = new Authmodule("id");

    /**
     * Name of authentication module.
     */
    public static final Authmodule NAME = new Authmodule("name");

    public static final Authmodule ORDINAL = new Authmodule("ordinal");

    public static final Authmodule ACCOUNTS_SIZE = new Authmodule("accountsSize");

    public static final Authmodule DISABLED = new Authmodule("disabled");

    /**
     * Whether authentication module is default one.
     */
    public static final Authmodule IS_DEFAULT = new Authmodule("isDefault");

    /**
     * This builds a new aliases descriptor on every call rather than returning a shared constant,
     * so each caller can choose its own nested fields. Only Alias descriptors are accepted. With
     * no arguments, the array passed to the constructor is empty.
     */
    public static Authmodule ALIASES(Alias... fields) {
      return new Authmodule("aliases", fields);
    }

    /**
     * Only UserGroup descriptors can be nested here. Calling with no arguments passes an empty
     * array.
     */
    public static Authmodule AUTO_JOIN_GROUPS(UserGroup... fields) {
      return new Authmodule("autoJoinGroups", fields);
    }


    /**
     * A public constructor lets a caller name a field that has no predefined Authmodule constant.
     */
    public Authmodule(String name) {
      super(name);
    }

    public Authmodule(String name, Set<BaseField> fields) {
      super(name, fields);
    }

    public Authmodule(String name, BaseField[] fields) {
      super(name, fields);
    }
  }

  public static class AuthModuleCustomAttributeMapping extends BaseField {

    public static final AuthModuleCustomAttributeMapping MAPPING = new AuthModuleCustomAttributeMapping("mapping");

    /**
     * Only ProfileAttributePrototype descriptors are accepted as nested fields of
     * attributePrototype.
     */
    public static AuthModuleCustomAttributeMapping ATTRIBUTE_PROTOTYPE(ProfileAttributePrototype... fields) {
      return new AuthModuleCustomAttributeMapping("attributePrototype", fields);
    }

    public AuthModuleCustomAttributeMapping(String name) {
      super(name);
    }

    public AuthModuleCustomAttributeMapping(String name, Set<BaseField> fields) {
      super(name, fields);
    }

    public AuthModuleCustomAttributeMapping(String name, BaseField[] fields) {
      super(name, fields);
    }
  }

  public static class AuthModuleGroupMapping extends BaseField {

    public static final AuthModuleGroupMapping EXTERNAL_GROUP_NAME = new AuthModuleGroupMapping("externalGroupName");

    /**
     * This builds a new group descriptor per call with the given UserGroup fields nested under it.
     */
    public static AuthModuleGroupMapping GROUP(UserGroup... fields) {
      return new AuthModuleGroupMapping("group", fields);
    }

    public AuthModuleGroupMapping(String name) {
      super(name);
    }

    public AuthModuleGroupMapping(String name, Set<BaseField> fields) {
      super(name, fields);
    }

    public AuthModuleGroupMapping(String name, BaseField[] fields) {
      super(name, fields);
    }
  }

  public static class Change extends BaseField {

    public static final Change FIELD_NAME = new Change("fieldName");

    public static final Change FIELD_TYPE = new Change("fieldType");


    public Change(String name) {
      super(name);
    }

    public Change(String name, Set<BaseField> fields) {
      super(name, fields);
    }

    public Change(String name, BaseField[] fields) {
      super(name, fields);
    }
  }

  // Email extends Contact rather than BaseField directly, so an Email descriptor fits wherever
  // Contact is accepted.
  public static class Email extends Contact {

    public static final Email VERIFIED = new Email("verified");

    public static final Email EMAIL = new Email("email");

    /**
     * User who owns the email.
     */
    public static Email USER(User... fields) {
      return new Email("user", fields);
    }


    public Email(String name) {
      super(name);
    }

    public Email(String name, Set<BaseField> fields) {
      super(name, fields);
    }

    public Email(String name, BaseField[] fields) {
      super(name, fields);
    }
  }

  public static class KeyStore extends BaseField {

    public static final KeyStore ID = new KeyStore("id");

    public static final KeyStore NAME = new KeyStore("name");

    public static final KeyStore CERTIFICATE_DATA = new KeyStore("certificateData");

    /**
     * KeyStore takes the same Alias nested fields as the module classes, through its own factory
     * typed as KeyStore.
     */
    public static KeyStore ALIASES(Alias... fields) {
      return new KeyStore("aliases", fields);
    }

    /**
     * Only KeyStoreData descriptors can be nested under data.
     */
    public static KeyStore DATA(KeyStoreData... fields) {
      return new KeyStore("data", fields);
    }

    /**
     * Only CertificateInfo descriptors can be nested under certificate.
     */
    public static KeyStore CERTIFICATE(CertificateInfo... fields) {
      return new KeyStore("certificate", fields);
    }


    public KeyStore(String name) {
      super(name);
    }

    public KeyStore(String name, Set<BaseField> fields) {
      super(name, fields);
    }

    public KeyStore(String name, BaseField[] fields) {
      super(name, fields);
    }
  }

  public static class NameValue extends BaseField {

    /**
     * Name of parameter.
     */
    public static final NameValue NAME = new NameValue("name");

    /**
     * Value of parameter
     */
    public static final NameValue VALUE = new NameValue("value");


    public NameValue(String name) {
      super(name);
    }

    public NameValue(String name, Set<BaseField> fields) {
      super(name, fields);
    }

    public NameValue(String name, BaseField[] fields) {
      super(name, fields);
    }
  }

  public static class EnabledFeatures extends BaseField {

    public static final EnabledFeatures ENABLED = new EnabledFeatures("enabled");


    public EnabledFeatures(String name) {
      super(name);
    }

    public EnabledFeatures(String name, Set<BaseField> fields) {
      super(name, fields);
    }

    public EnabledFeatures(String name, BaseField[] fields) {
      super(name, fields);
    }
  }

  // EndUserAgreement and EndUserAgreementConsent both define MAJOR_VERSION and MINOR_VERSION. They
  // are separate types, so a factory that expects one will not accept the other.
  public static class EndUserAgreement extends BaseField {

    public static final EndUserAgreement ENABLED = new EndUserAgreement("enabled");

    public static final EndUserAgreement TEXT = new EndUserAgreement("text");

    public static final EndUserAgreement MAJOR_VERSION = new EndUserAgreement("majorVersion");

    public static final EndUserAgreement MINOR_VERSION = new EndUserAgreement("minorVersion");

    public static final EndUserAgreement UPDATE_TIME = new EndUserAgreement("updateTime");

    public static final EndUserAgreement REQUIRED_FOR_REST = new EndUserAgreement("requiredForREST");


    public EndUserAgreement(String name) {
      super(name);
    }

    public EndUserAgreement(String name, Set<BaseField> fields) {
      super(name, fields);
    }

    public EndUserAgreement(String name, BaseField[] fields) {
      super(name, fields);
    }
  }

  // These fields describe one user's consent, as distinct from the agreement fields in
  // EndUserAgreement.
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

    public EndUserAgreementConsent(String name, Set<BaseField> fields) {
      super(name, fields);
    }

    public EndUserAgreementConsent(String name, BaseField[] fields) {
      super(name, fields);
    }
  }

  // These names use underscores, unlike the camel case used everywhere else in this file. They
  // must stay exactly as written, because the string is the field name the descriptor carries.
  public static class Error extends BaseField {

    public static final Error ERROR = new Error("error");

    public static final Error ERROR_CODE = new Error("error_code");

    public static final Error ERROR_DESCRIPTION = new Error("error_description");

    public static final Error ERROR_DEVELOPER_MESSAGE = new Error("error_developer_message");

    public static final Error ERROR_URI = new Error("error_uri");

    public static final Error ERROR_FIELD = new Error("error_field");

    /**
     * The varargs type limits the nested fields to NameValue descriptors, so only name and value
     * can be selected inside error_params. Each call builds a new descriptor, and with no
     * arguments the array passed on is empty.
     */
    public static Error ERROR_PARAMS(NameValue... fields) {
      return new Error("error_params", fields);
    }

    public Error(String name) {
      super(name);
    }

    public Error(String name, Set<BaseField> fields) {
      super(name, fields);
    }

    public Error(String name, BaseField[] fields) {
      super(name, fields);
    }
  }

  public static class Event extends BaseField {

    /**
     * Stable identity of event.
     */
    public static final Event ID = new Event("id");

    /**
     * Stable identity of target.
     */
    public static final Event TARGET_ID = new Event("targetId");

    public static final Event TARGET_TYPE = new Event("targetType");

    /**
     * User friendly presentation for target.
     */
    public static final Event TARGET_PRESENTATION = new Event("targetPresentation");

    /**
     * Stable identity of author.
     */
    public static final Event AUTHOR = new Event("author");

    /**
     * User friendly presentation for author.
     */
    public static final Event AUTHOR_PRESENTATION = new Event("authorPresentation");

    public static final Event AUTHOR_TYPE = new Event("authorType");

    public static final Event TYPE = new Event("type");

    public static final Event TIMESTAMP = new Event("timestamp");

    public static final Event ERASE_TIMESTAMP = new Event("eraseTimestamp");

    public static Event ALIASES(Alias... fields) {
      return new Event("aliases", fields);
    }

    /**
     * Only Change descriptors are accepted, so fieldName and fieldType are the only predefined
     * fields under changes.
     */
    public static Event CHANGES(Change... fields) {
      return new Event("changes", fields);
    }


    public Event(String name) {
      super(name);
    }

    public Event(String name, Set<BaseField> fields) {
      super(name, fields);
    }

    public Event(String name, BaseField[] fields) {
      super(name, fields);
    }
  }

  // This class declares again the module fields that Authmodule also lists, so each is typed as
  // Externalauthmodule. It adds server and timeout fields plus the group and attribute mapping
  // factories.
  public static class Externalauthmodule extends UserCreationAuthModule {

    public static final Externalauthmodule ID = new Externalauthmodule("id");

    public static final Externalauthmodule NAME = new Externalauthmodule("name");

    public static final Externalauthmodule ORDINAL = new Externalauthmodule("ordinal");

    public static final Externalauthmodule ACCOUNTS_SIZE = new Externalauthmodule("accountsSize");

    public static final Externalauthmodule DISABLED = new Externalauthmodule("disabled");

    /**
     * Whether authentication module is default one.
     */
    public static final Externalauthmodule IS_DEFAULT = new Externalauthmodule("isDefault");

    /**
     * Whether authentication module allowed to create new users on-the-flight.
     */
    public static final Externalauthmodule ALLOWED_CREATE_NEW_USERS = new Externalauthmodule("allowedCreateNewUsers");

    /**
     * Url of external authorization server.
     */
    public static final Externalauthmodule SERVER_URL = new Externalauthmodule("serverUrl");

    /**
     * Timeout to connect to external authorization server.
     */
    public static final Externalauthmodule CONNECTION_TIMEOUT = new Externalauthmodule("connectionTimeout");

    /**
     * Timeout to read data from external authorization server.
     */
    public static final Externalauthmodule READ_TIMEOUT = new Externalauthmodule("readTimeout");

    public static Externalauthmodule ALIASES(Alias... fields) {
      return new Externalauthmodule("aliases", fields);
    }

    public static Externalauthmodule AUTO_JOIN_GROUPS(UserGroup... fields) {
      return new Externalauthmodule("autoJoinGroups", fields);
    }

    /**
     * Only AuthModuleGroupMapping descriptors are accepted, so a field from another entity cannot
     * be nested here by mistake.
     */
    public static Externalauthmodule GROUP_MAPPINGS(AuthModuleGroupMapping... fields) {
      return new Externalauthmodule("groupMappings", fields);
    }

    /**
     * Only AuthModuleCustomAttributeMapping descriptors are accepted under attributeMappings.
     */
    public static Externalauthmodule ATTRIBUTE_MAPPINGS(AuthModuleCustomAttributeMapping... fields) {
      return new Externalauthmodule("attributeMappings", fields);
    }


    /**
     * Each constructor delegates to UserCreationAuthModule, which keeps Externalauthmodule usable
     * wherever that type is expected.
     */
    public Externalauthmodule(String name) {
      super(name);
    }

    public Externalauthmodule(String name, Set<BaseField> fields) {
      super(name, fields);
    }

    public Externalauthmodule(String name, BaseField[] fields) {
      super(name, fields);
    }
  }

  // Externaloauth2module declares again every constant and factory that Externalauthmodule already
  // has. Inherited static fields would still be reachable through this class, but they would be
  // typed as the parent. Declaring them here makes Externaloauth2module.ID an
  // Externaloauth2module, and the factories hide the parent's with a narrower return type. A new
  // field added to the parent has to be repeated here and in each subclass to get the narrower
  // type.
  public static class Externaloauth2module extends Externalauthmodule {

    /**
     * This is a different object from Externalauthmodule.ID, though it holds the same name.
     * Anything that compares descriptors by reference rather than by name will tell the two apart.
     */
    public static final Externaloauth2module ID = new Externaloauth2module("id");

    public static final Externaloauth2module NAME = new Externaloauth2module("name");

    public static final Externaloauth2module ORDINAL = new Externaloauth2module("ordinal");

    public static final Externaloauth2module ACCOUNTS_SIZE = new Externaloauth2module("accountsSize");

    public static final Externaloauth2module DISABLED = new Externaloauth2module("disabled");

    /**
     * Whether authentication module is default one.
     */
    public static final Externaloauth2module IS_DEFAULT = new Externaloauth2module("isDefault");

    /**
     * Whether authentication module allowed to create new users on-the-flight.
     */
    public static final Externaloauth2module ALLOWED_CREATE_NEW_USERS = new Externaloauth2module("allowedCreateNewUsers");

    /**
     * Url of external authorization server.
     */
    public static final Externaloauth2module SERVER_URL = new Externaloauth2module("serverUrl");

    /**
     * Timeout to connect to external authorization server.
     */
    public static final Externaloauth2module CONNECTION_TIMEOUT = new Externaloauth2module("connectionTimeout");

    /**
     * Timeout to read data from external authorization server.
     */
    public static final Externaloauth2module READ_TIMEOUT = new Externaloauth2module("readTimeout");

    /**
     * Application identifier
     */
    public static final Externaloauth2module CLIENT_ID = new Externaloauth2module("clientId");

    /**
     * Application secret key.
     */
    public static final Externaloauth2module CLIENT_SECRET = new Externaloauth2module("clientSecret");

    /**
     * Address to redirect user to after authentication.
     */
    public static final Externaloauth2module REDIRECT_URI = new Externaloauth2module("redirectUri");

    /**
     * Url of authentication module icon
     */
    public static final Externaloauth2module ICON_URL = new Externaloauth2module("iconUrl");

    /**
     * OAuth 2.0 Extension Grant Type.
     */
    public static final Externaloauth2module EXTENSION_GRANT_TYPE = new Externaloauth2module("extensionGrantType");

    public static final Externaloauth2module USES_OLD_RETURN_URI = new Externaloauth2module("usesOldReturnUri");

    public static Externaloauth2module ALIASES(Alias... fields) {
      return new Externaloauth2module("aliases", fields);
    }

    public static Externaloauth2module AUTO_JOIN_GROUPS(UserGroup... fields) {
      return new Externaloauth2module("autoJoinGroups", fields);
    }

    public static Externaloauth2module GROUP_MAPPINGS(AuthModuleGroupMapping... fields) {
      return new Externaloauth2module("groupMappings", fields);
    }

    public static Externaloauth2module ATTRIBUTE_MAPPINGS(AuthModuleCustomAttributeMapping... fields) {
      return new Externaloauth2module("attributeMappings", fields);
    }


    /**
     * Externaloauth2module constructors delegate to Externalauthmodule, so every descriptor here
     * is also an Externalauthmodule.
     */
    public Externaloauth2module(String name) {
      super(name);
    }

    public Externaloauth2module(String name, Set<BaseField> fields) {
      super(name, fields);
    }

    public Externaloauth2module(String name, BaseField[] fields) {
      super(name, fields);
    }
  }

  // This class also declares the parent's constants and factories again so they carry this type.
  // It adds ALLOWED_TO_SAVE_PASSWORD, CHANGE_PASSWORD_URI and KEY_STORE, which
  // Externaloauth2module and its subclass do not have.
  public static class Externalpasswordauthmodule extends Externalauthmodule {

    public static final Externalpasswordauthmodule ID = new Externalpasswordauthmodule("id");

    public static final Externalpasswordauthmodule NAME = new Externalpasswordauthmodule("name");

    public static final Externalpasswordauthmodule ORDINAL = new Externalpasswordauthmodule("ordinal");

    public static final Externalpasswordauthmodule ACCOUNTS_SIZE = new Externalpasswordauthmodule("accountsSize");

    public static final Externalpasswordauthmodule DISABLED = new Externalpasswordauthmodule("disabled");

    /**
     * Whether authentication module is default one.
     */
    public static final Externalpasswordauthmodule IS_DEFAULT = new Externalpasswordauthmodule("isDefault");

    /**
     * Whether authentication module allowed to create new users on-the-flight.
     */
    public static final Externalpasswordauthmodule ALLOWED_CREATE_NEW_USERS = new Externalpasswordauthmodule("allowedCreateNewUsers");

    /**
     * Url of external authorization server.
     */
    public static final Externalpasswordauthmodule SERVER_URL = new Externalpasswordauthmodule("serverUrl");

    /**
     * Timeout to connect to external authorization server.
     */
    public static final Externalpasswordauthmodule CONNECTION_TIMEOUT = new Externalpasswordauthmodule("connectionTimeout");

    /**
     * Timeout to read data from external authorization server.
     */
    public static final Externalpasswordauthmodule READ_TIMEOUT = new Externalpasswordauthmodule("readTimeout");

    /**
     * Whether password save is allowed during user authentication.
     */
    public static final Externalpasswordauthmodule ALLOWED_TO_SAVE_PASSWORD = new Externalpasswordauthmodule("allowedToSavePassword");

    /**
     * Url to password change web-page
     */
    public static final Externalpasswordauthmodule CHANGE_PASSWORD_URI = new Externalpasswordauthmodule("changePasswordUri");

    /**
     * KEY_STORE exists only on this module type. Only KeyStore descriptors can be nested in it.
     */
    public static Externalpasswordauthmodule KEY_STORE(KeyStore... fields) {
      return new Externalpasswordauthmodule("keyStore", fields);
    }

    public static Externalpasswordauthmodule ALIASES(Alias... fields) {
      return new Externalpasswordauthmodule("aliases", fields);
    }

    public static Externalpasswordauthmodule AUTO_JOIN_GROUPS(UserGroup... fields) {
      return new Externalpasswordauthmodule("autoJoinGroups", fields);
    }

    public static Externalpasswordauthmodule GROUP_MAPPINGS(AuthModuleGroupMapping... fields) {
      return new Externalpasswordauthmodule("groupMappings", fields);
    }

    public static Externalpasswordauthmodule ATTRIBUTE_MAPPINGS(AuthModuleCustomAttributeMapping... fields) {
      return new Externalpasswordauthmodule("attributeMappings", fields);
    }


    /**
     * Externalpasswordauthmodule constructors delegate to Externalauthmodule, so these descriptors
     * fit wherever an Externalauthmodule is accepted.
     */
    public Externalpasswordauthmodule(String name) {
      super(name);
    }

    public Externalpasswordauthmodule(String name, Set<BaseField> fields) {
      super(name, fields);
    }

    public Externalpasswordauthmodule(String name, BaseField[] fields) {
      super(name, fields);
    }
  }

  // There is one field per hash algorithm name. Each is a leaf with no nested fields.
  public static class Fingerprint extends BaseField {

    public static final Fingerprint MD5 = new Fingerprint("md5");

    public static final Fingerprint SHA1 = new Fingerprint("sha1");

    public static final Fingerprint SHA256 = new Fingerprint("sha256");

    public static final Fingerprint SHA384 = new Fingerprint("sha384");

    public static final Fingerprint SHA512 = new Fingerprint("sha512");


    public Fingerprint(String name) {
      super(name);
    }

    public Fingerprint(String name, Set<BaseField> fields) {
      super(name, fields);
    }

    public Fingerprint(String name, BaseField[] fields) {
      super(name, fields);
    }
  }

  // This class declares again every Externaloauth2module constant and factory so each is typed as
  // Githubauthmodule. SCOPE and ALLOWED_ORGANIZATIONS are added only at this level.
  public static class Githubauthmodule extends Externaloauth2module {

    public static final Githubauthmodule ID = new Githubauthmodule("id");

    public static final Githubauthmodule NAME = new Githubauthmodule("name");

    public static final Githubauthmodule ORDINAL = new Githubauthmodule("ordinal");

    public static final Githubauthmodule ACCOUNTS_SIZE = new Githubauthmodule("accountsSize");

    public static final Githubauthmodule DISABLED = new Githubauthmodule("disabled");

    /**
     * Whether authentication module is default one.
     */
    public static final Githubauthmodule IS_DEFAULT = new Githubauthmodule("isDefault");

    /**
     * Whether authentication module allowed to create new users on-the-flight.
     */
    public static final Githubauthmodule ALLOWED_CREATE_NEW_USERS = new Githubauthmodule("allowedCreateNewUsers");

    /**
     * Url of external authorization server.
     */
    public static final Githubauthmodule SERVER_URL = new Githubauthmodule("serverUrl");

    /**
     * Timeout to connect to external authorization server.
     */
    public static final Githubauthmodule CONNECTION_TIMEOUT = new Githubauthmodule("connectionTimeout");

    /**
     * Timeout to read data from external authorization server.
     */
    public static final Githubauthmodule READ_TIMEOUT = new Githubauthmodule("readTimeout");

    /**
     * Application identifier
     */
    public static final Githubauthmodule CLIENT_ID = new Githubauthmodule("clientId");

    /**
     * Application secret key.
     */
    public static final Githubauthmodule CLIENT_SECRET = new Githubauthmodule("clientSecret");

    /**
     * Address to redirect user to after authentication.
     */
    public static final Githubauthmodule REDIRECT_URI = new Githubauthmodule("redirectUri");

    /**
     * Url of authentication module icon
     */
    public static final Githubauthmodule ICON_URL = new Githubauthmodule("iconUrl");

    /**
     * OAuth 2.0 Extension Grant Type.
     */
    public static final Githubauthmodule EXTENSION_GRANT_TYPE = new Githubauthmodule("extensionGrantType");

    public static final Githubauthmodule USES_OLD_RETURN_URI = new Githubauthmodule("usesOldReturnUri");

    /**
     * Scopes which are used to request access to github.
     */
    public static final Githubauthmodule SCOPE = new Githubauthmodule("scope");

    public static final Githubauthmodule ALLOWED_ORGANIZATIONS = new Githubauthmodule("allowedOrganizations");

    public static Githubauthmodule ALIASES(Alias... fields) {
      return new Githubauthmodule("aliases", fields);
    }

    public static Githubauthmodule AUTO_JOIN_GROUPS(UserGroup... fields) {
      return new Githubauthmodule("autoJoinGroups", fields);
    }

    public static Githubauthmodule GROUP_MAPPINGS(AuthModuleGroupMapping... fields) {
      return new Githubauthmodule("groupMappings", fields);
    }

    public static Githubauthmodule ATTRIBUTE_MAPPINGS(AuthModuleCustomAttributeMapping... fields) {
      return new Githubauthmodule("attributeMappings", fields);
    }


    /**
     * Githubauthmodule constructors delegate to Externaloauth2module, so these descriptors also
     * fit wherever an Externalauthmodule is accepted.
     */
    public Githubauthmodule(String name) {
      super(name);
    }

    public Githubauthmodule(String name, Set<BaseField> fields) {
      super(name, fields);
    }

    public Githubauthmodule(String name, BaseField[] fields) {
      super(name, fields);
    }
  }

  // Every constant and factory here is typed as Githubdetails, so the nested entity types, such as
  // Email, Authmodule and User, are fixed by each factory's parameter type.
  public static class Githubdetails extends Details {

    public static final Githubdetails ID = new Githubdetails("id");

    public static final Githubdetails AUTH_MODULE_NAME = new Githubdetails("authModuleName");

    public static final Githubdetails LAST_ACCESS_TIME = new Githubdetails("lastAccessTime");

    public static final Githubdetails LAST_ACCESS_ADDRESS = new Githubdetails("lastAccessAddress");

    public static final Githubdetails LAST_ACCESS_USER_AGENT = new Githubdetails("lastAccessUserAgent");

    public static final Githubdetails LOGIN = new Githubdetails("login");

    public static final Githubdetails FULL_NAME = new Githubdetails("fullName");

    public static final Githubdetails AVATAR = new Githubdetails("avatar");

    public static Githubdetails ALIASES(Alias... fields) {
      return new Githubdetails("aliases", fields);
    }

    /**
     * Only Email descriptors are accepted. Each call returns a new descriptor named email.
     */
    public static Githubdetails EMAIL(Email... fields) {
      return new Githubdetails("email", fields);
    }

    /**
     * Only Authmodule descriptors can be nested. A subclass descriptor, such as
     * Externalauthmodule.NAME, also fits, because Externalauthmodule extends Authmodule through
     * the chain of superclasses.
     */
    public static Githubdetails AUTH_MODULE(Authmodule... fields) {
      return new Githubdetails("authModule", fields);
    }

    public static Githubdetails USER(User... fields) {
      return new Githubdetails("user", fields);
    }


    /**
     * Githubdetails constructors delegate to Details.
     */
    public Githubdetails(String name) {
      super(name);
    }

    public Githubdetails(String name, Set<BaseField> fields) {
      super(name, fields);
    }

    public Githubdetails(String name, BaseField[] fields) {
      super(name, fields);
    }
  }
}
