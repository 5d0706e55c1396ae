package jetbrains.jetpass.client.accounts;

import java.util.Set;

import jetbrains.jetpass.client.BaseField;
import jetbrains.jetpass.client.FieldPartial;

/**
 * Holds only nested field types, one per entity. Each type lists that entity's selectable fields
 * as constants. Each factory method builds a field whose nested fields are limited by its varargs
 * type to the referenced entity, so passing another entity's field fails to compile.
 */
public class Partial<T extends BaseField> extends FieldPartial<T> {

	/**
	 * Alias fields are nested through the ALIASES factories of Settings, PublicSettings, Resource,
	 * Role, SamlAuthModule, SamlUserDetails, ScopedFeature and Service.
	 */
	public static class Alias extends BaseField {

		/**
		 * The string is the only name handed to BaseField. Renaming the Java constant changes
		 * nothing there, but editing the string changes which field is meant. The same string
		 * appears in many classes, yet each class holds its own instance of its own type, so
		 * Alias.ID and Resource.ID are different objects.
		 */
		public static final Alias ID = new Alias("id");

		public static final Alias ACTION = new Alias("action");

		/**
		 * Plain field with no nested fields. The two constructors below attach nested fields, and
		 * every static factory in this file uses the array form.
		 */
		public Alias(String name) {
			super(name);
		}

		/**
		 * Nested fields given as a Set. Ordering and duplicate handling are whatever BaseField
		 * does with the set.
		 */
		public Alias(String name, Set<BaseField> baseFields) {
			super(name, baseFields);
		}

		/**
		 * Nested fields given as an array. This is the form the varargs factories reach, so an
		 * empty call arrives here as an empty array.
		 */
		public Alias(String name, BaseField[] baseFieldsArray) {
			super(name, baseFieldsArray);
		}
	}

	public static class AuthModuleCustomAttributeMapping extends BaseField {

		public static final AuthModuleCustomAttributeMapping MAPPING = new AuthModuleCustomAttributeMapping("mapping");

		/**
		 * Calling this with no arguments is legal Java and passes an empty array to BaseField.
		 * What an empty nested list then means is left to BaseField.
		 */
		public static AuthModuleCustomAttributeMapping ATTRIBUTE_PROTOTYPE(ProfileAttributePrototype... baseFieldsArray) {
			return new AuthModuleCustomAttributeMapping("attributePrototype", baseFieldsArray);
		}

		public AuthModuleCustomAttributeMapping(String name) {
			super(name);
		}

		public AuthModuleCustomAttributeMapping(String name, Set<BaseField> baseFields) {
			super(name, baseFields);
		}

		public AuthModuleCustomAttributeMapping(String name, BaseField[] baseFieldsArray) {
			super(name, baseFieldsArray);
		}
	}

	public static class AuthModuleGroupMapping extends BaseField {

		public static final AuthModuleGroupMapping EXTERNAL_GROUP_NAME = new AuthModuleGroupMapping("externalGroupName");

		public static AuthModuleGroupMapping GROUP(UserGroup... baseFieldsArray) {
			return new AuthModuleGroupMapping("group", baseFieldsArray);
		}

		public AuthModuleGroupMapping(String name) {
			super(name);
		}

		public AuthModuleGroupMapping(String name, Set<BaseField> baseFields) {
			super(name, baseFields);
		}

		public AuthModuleGroupMapping(String name, BaseField[] baseFieldsArray) {
			super(name, baseFieldsArray);
		}
	}

	/**
	 * Email extends Contact, not BaseField directly. Its constants are Email instances, so they
	 * fit only where Email or its supertypes are accepted, such as SamlUserDetails.EMAIL.
	 */
	public static class Email extends Contact {

		public static final Email VERIFIED = new Email("verified");

		public static final Email EMAIL = new Email("email");

		public static Email USER(User... baseFieldsArray) {
			return new Email("user", baseFieldsArray);
		}

		public Email(String name) {
			super(name);
		}

		public Email(String name, Set<BaseField> baseFields) {
			super(name, baseFields);
		}

		public Email(String name, BaseField[] baseFieldsArray) {
			super(name, baseFieldsArray);
		}
	}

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

		public EndUserAgreement(String name, Set<BaseField> baseFields) {
			super(name, baseFields);
		}

		public EndUserAgreement(String name, BaseField[] baseFieldsArray) {
			super(name, baseFieldsArray);
		}
	}

	public static class Locale extends BaseField {

		public static final Locale NAME = new Locale("name");

		public static final Locale LABEL = new Locale("label");

		public static final Locale LANGUAGE = new Locale("language");

		public static final Locale REGION = new Locale("region");

		public static final Locale COMMUNITY = new Locale("community");

		public Locale(String name) {
			super(name);
		}

		public Locale(String name, Set<BaseField> baseFields) {
			super(name, baseFields);
		}

		public Locale(String name, BaseField[] baseFieldsArray) {
			super(name, baseFieldsArray);
		}
	}

	/**
	 * Extends Settings, so Settings' static members can also be reached through this class name.
	 * ID and ALIASES are declared again here so that PublicSettings.ID and
	 * PublicSettings.ALIASES(...) give PublicSettings instances. Deleting either one would make
	 * the name silently resolve to the Settings member, which has the wider type.
	 */
	public static class PublicSettings extends Settings {

		public static final PublicSettings ID = new PublicSettings("id");

		public static final PublicSettings HUB_MOTTO_HIDDEN = new PublicSettings("hubMottoHidden");

		public static final PublicSettings COMPANY_LOGO = new PublicSettings("companyLogo");

		public static final PublicSettings LOGIN_MESSAGE = new PublicSettings("loginMessage");

		public static final PublicSettings LOGIN_FIELD_PLACEHOLDER = new PublicSettings("loginFieldPlaceholder");

		public static final PublicSettings SYSTEM_MESSAGE = new PublicSettings("systemMessage");

		public static final PublicSettings INSTALLATION_TYPE = new PublicSettings("installationType");

		public static final PublicSettings EMAIL_VERIFICATION_REQUIRED = new PublicSettings("emailVerificationRequired");

		public static final PublicSettings HOST_SERVICE_NAME = new PublicSettings("hostServiceName");

		public static final PublicSettings HOST_SERVICE_APPLICATION_NAME = new PublicSettings("hostServiceApplicationName");

		public static final PublicSettings HELPDESK_ENABLED = new PublicSettings("helpdeskEnabled");

		/**
		 * This hides Settings.ALIASES. Java accepts it only because the return type PublicSettings
		 * is a subtype of Settings.
		 */
		public static PublicSettings ALIASES(Alias... baseFieldsArray) {
			return new PublicSettings("aliases", baseFieldsArray);
		}

		/**
		 * Takes Locale fields only. The Locale class here is the nested one, not java.util.Locale,
		 * since the nested name shadows any other Locale inside Partial.
		 */
		public static PublicSettings LOCALE(Locale... baseFieldsArray) {
			return new PublicSettings("locale", baseFieldsArray);
		}

		/**
		 * Takes EndUserAgreement fields only. Its version constants are separate major and minor
		 * fields, each selected on its own.
		 */
		public static PublicSettings END_USER_AGREEMENT(EndUserAgreement... baseFieldsArray) {
			return new PublicSettings("endUserAgreement", baseFieldsArray);
		}

		public PublicSettings(String name) {
			super(name);
		}

		public PublicSettings(String name, Set<BaseField> baseFields) {
			super(name, baseFields);
		}

		public PublicSettings(String name, BaseField[] baseFieldsArray) {
			super(name, baseFieldsArray);
		}
	}

	public static class QueryAssist extends BaseField {

		public static final QueryAssist QUERY = new QueryAssist("query");

		public static final QueryAssist CARET = new QueryAssist("caret");

		/**
		 * Style ranges are given as QueryStyleRange fields. Their start and length are ordinary
		 * constants selected by name, with no range checked here.
		 */
		public static QueryAssist STYLE_RANGES(QueryStyleRange... baseFieldsArray) {
			return new QueryAssist("styleRanges", baseFieldsArray);
		}

		/**
		 * Suggestions are given as QuerySuggestItem fields, a type distinct from QueryAssist even
		 * where the two share names such as "caret".
		 */
		public static QueryAssist SUGGESTIONS(QuerySuggestItem... baseFieldsArray) {
			return new QueryAssist("suggestions", baseFieldsArray);
		}

		public QueryAssist(String name) {
			super(name);
		}

		public QueryAssist(String name, Set<BaseField> baseFields) {
			super(name, baseFields);
		}

		public QueryAssist(String name, BaseField[] baseFieldsArray) {
			super(name, baseFieldsArray);
		}
	}

	public static class QueryStyleRange extends BaseField {

		public static final QueryStyleRange START = new QueryStyleRange("start");

		public static final QueryStyleRange LENGTH = new QueryStyleRange("length");

		public static final QueryStyleRange STYLE = new QueryStyleRange("style");

		public static final QueryStyleRange TITLE = new QueryStyleRange("title");

		public QueryStyleRange(String name) {
			super(name);
		}

		public QueryStyleRange(String name, Set<BaseField> baseFields) {
			super(name, baseFields);
		}

		public QueryStyleRange(String name, BaseField[] baseFieldsArray) {
			super(name, baseFieldsArray);
		}
	}

	public static class QuerySuggestItem extends BaseField {

		public static final QuerySuggestItem PREFIX = new QuerySuggestItem("prefix");

		public static final QuerySuggestItem OPTION = new QuerySuggestItem("option");

		public static final QuerySuggestItem SUFFIX = new QuerySuggestItem("suffix");

		public static final QuerySuggestItem DESCRIPTION = new QuerySuggestItem("description");

		public static final QuerySuggestItem MATCHING_START = new QuerySuggestItem("matchingStart");

		public static final QuerySuggestItem MATCHING_END = new QuerySuggestItem("matchingEnd");

		/**
		 * Same string as QueryAssist.CARET, but a separate type, so this constant cannot be passed
		 * where QueryAssist fields are expected.
		 */
		public static final QuerySuggestItem CARET = new QuerySuggestItem("caret");

		public static final QuerySuggestItem COMPLETION_START = new QuerySuggestItem("completionStart");

		public static final QuerySuggestItem COMPLETION_END = new QuerySuggestItem("completionEnd");

		public static final QuerySuggestItem GROUP = new QuerySuggestItem("group");

		public static final QuerySuggestItem ICON = new QuerySuggestItem("icon");

		public QuerySuggestItem(String name) {
			super(name);
		}

		public QuerySuggestItem(String name, Set<BaseField> baseFields) {
			super(name, baseFields);
		}

		public QuerySuggestItem(String name, BaseField[] baseFieldsArray) {
			super(name, baseFieldsArray);
		}
	}

	public static class RefreshToken extends BaseField {

		public static final RefreshToken ID = new RefreshToken("id");

		public static final RefreshToken CREATION_TIME = new RefreshToken("creationTime");

		public static final RefreshToken LAST_ACCESS_TIME = new RefreshToken("lastAccessTime");

		public static final RefreshToken EXPIRES = new RefreshToken("expires");

		/**
		 * The client is described with Service fields. Only Service constants, factories and
		 * subtypes fit this parameter.
		 */
		public static RefreshToken CLIENT(Service... baseFieldsArray) {
			return new RefreshToken("client", baseFieldsArray);
		}

		/**
		 * Scope entries are given as Service fields, the same type CLIENT takes. Only Service
		 * constants, factories and subtypes are accepted.
		 */
		public static RefreshToken SCOPE(Service... baseFieldsArray) {
			return new RefreshToken("scope", baseFieldsArray);
		}

		public static RefreshToken USER(User... baseFieldsArray) {
			return new RefreshToken("user", baseFieldsArray);
		}

		public RefreshToken(String name) {
			super(name);
		}

		public RefreshToken(String name, Set<BaseField> baseFields) {
			super(name, baseFields);
		}

		public RefreshToken(String name, BaseField[] baseFieldsArray) {
			super(name, baseFieldsArray);
		}
	}

	public static class Resource extends BaseField {

		public static final Resource ID = new Resource("id");

		public static final Resource KEY = new Resource("key");

		public static final Resource NAME = new Resource("name");

		public static final Resource HOME_URL = new Resource("homeUrl");

		public static final Resource TYPE = new Resource("type");

		public static Resource ALIASES(Alias... baseFieldsArray) {
			return new Resource("aliases", baseFieldsArray);
		}

		/**
		 * Example: Resource.SERVICE(Service.ID, Service.NAME) builds a Resource field named
		 * "service" that carries the Service fields "id" and "name" as its nested fields.
		 */
		public static Resource SERVICE(Service... baseFieldsArray) {
			return new Resource("service", baseFieldsArray);
		}

		public static Resource PROJECT(Project... baseFieldsArray) {
			return new Resource("project", baseFieldsArray);
		}

		public Resource(String name) {
			super(name);
		}

		public Resource(String name, Set<BaseField> baseFields) {
			super(name, baseFields);
		}

		public Resource(String name, BaseField[] baseFieldsArray) {
			super(name, baseFieldsArray);
		}
	}

	public static class Role extends BaseField {

		public static final Role ID = new Role("id");

		public static final Role KEY = new Role("key");

		public static final Role NAME = new Role("name");

		public static final Role DESCRIPTION = new Role("description");

		public static final Role IMMUTABLE = new Role("immutable");

		public static Role ALIASES(Alias... baseFieldsArray) {
			return new Role("aliases", baseFieldsArray);
		}

		public static Role PERMISSIONS(Permission... baseFieldsArray) {
			return new Role("permissions", baseFieldsArray);
		}

		public Role(String name) {
			super(name);
		}

		public Role(String name, Set<BaseField> baseFields) {
			super(name, baseFields);
		}

		public Role(String name, BaseField[] baseFieldsArray) {
			super(name, baseFieldsArray);
		}
	}

	/**
	 * Declares no predefined fields. Every RoleSource field has to be built through a constructor
	 * with a caller-chosen name, and nothing in this class checks that name against a list.
	 */
	public static class RoleSource extends BaseField {

		public RoleSource(String name) {
			super(name);
		}

		public RoleSource(String name, Set<BaseField> baseFields) {
			super(name, baseFields);
		}

		public RoleSource(String name, BaseField[] baseFieldsArray) {
			super(name, baseFieldsArray);
		}
	}

	public static class SamlAuthModule extends Externalauthmodule {

		public static final SamlAuthModule ID = new SamlAuthModule("id");

		public static final SamlAuthModule NAME = new SamlAuthModule("name");

		public static final SamlAuthModule ORDINAL = new SamlAuthModule("ordinal");

		public static final SamlAuthModule ACCOUNTS_SIZE = new SamlAuthModule("accountsSize");

		public static final SamlAuthModule DISABLED = new SamlAuthModule("disabled");

		public static final SamlAuthModule IS_DEFAULT = new SamlAuthModule("isDefault");

		public static final SamlAuthModule ALLOWED_CREATE_NEW_USERS = new SamlAuthModule("allowedCreateNewUsers");

		public static final SamlAuthModule SERVER_URL = new SamlAuthModule("serverUrl");

		public static final SamlAuthModule CONNECTION_TIMEOUT = new SamlAuthModule("connectionTimeout");

		public static final SamlAuthModule READ_TIMEOUT = new SamlAuthModule("readTimeout");

		public static final SamlAuthModule SP_ENTITY_ID = new SamlAuthModule("spEntityId");

		public static final SamlAuthModule ASC_URL = new SamlAuthModule("ascUrl");

		public static final SamlAuthModule SP_METADATA_URL = new SamlAuthModule("spMetadataUrl");

		public static final SamlAuthModule IDP_ENTITY_ID = new SamlAuthModule("idpEntityId");

		public static final SamlAuthModule CERTIFICATE_FINGERPRINT = new SamlAuthModule("certificateFingerprint");

		public static final SamlAuthModule CERTIFICATE_FINGERPRINT_ALGORITHM = new SamlAuthModule("certificateFingerprintAlgorithm");

		public static final SamlAuthModule LOGIN_ATTRIBUTE_NAME = new SamlAuthModule("loginAttributeName");

		public static final SamlAuthModule FIRST_NAME_ATTRIBUTE_NAME = new SamlAuthModule("firstNameAttributeName");

		public static final SamlAuthModule LAST_NAME_ATTRIBUTE_NAME = new SamlAuthModule("lastNameAttributeName");

		public static final SamlAuthModule FULL_NAME_ATTRIBUTE_NAME = new SamlAuthModule("fullNameAttributeName");

		public static final SamlAuthModule EMAIL_ATTRIBUTE_NAME = new SamlAuthModule("emailAttributeName");

		public static final SamlAuthModule EMAIL_VERIFIED = new SamlAuthModule("emailVerified");

		public static final SamlAuthModule GROUPS_ATTRIBUTE_NAME = new SamlAuthModule("groupsAttributeName");

		public static final SamlAuthModule ICON_URL = new SamlAuthModule("iconUrl");

		public static SamlAuthModule ALIASES(Alias... baseFieldsArray) {
			return new SamlAuthModule("aliases", baseFieldsArray);
		}

		public static SamlAuthModule AUTO_JOIN_GROUPS(UserGroup... baseFieldsArray) {
			return new SamlAuthModule("autoJoinGroups", baseFieldsArray);
		}

		/**
		 * Group mappings are given as AuthModuleGroupMapping fields, and each mapping can nest a
		 * group through AuthModuleGroupMapping.GROUP.
		 */
		public static SamlAuthModule GROUP_MAPPINGS(AuthModuleGroupMapping... baseFieldsArray) {
			return new SamlAuthModule("groupMappings", baseFieldsArray);
		}

		/**
		 * Attribute mappings are given as AuthModuleCustomAttributeMapping fields, which can nest
		 * a prototype through ATTRIBUTE_PROTOTYPE.
		 */
		public static SamlAuthModule ATTRIBUTE_MAPPINGS(AuthModuleCustomAttributeMapping... baseFieldsArray) {
			return new SamlAuthModule("attributeMappings", baseFieldsArray);
		}

		public static SamlAuthModule KEY_STORE(KeyStore... baseFieldsArray) {
			return new SamlAuthModule("keyStore", baseFieldsArray);
		}

		public static SamlAuthModule CONTACT_USER(User... baseFieldsArray) {
			return new SamlAuthModule("contactUser", baseFieldsArray);
		}

		public SamlAuthModule(String name) {
			super(name);
		}

		public SamlAuthModule(String name, Set<BaseField> baseFields) {
			super(name, baseFields);
		}

		public SamlAuthModule(String name, BaseField[] baseFieldsArray) {
			super(name, baseFieldsArray);
		}
	}

	public static class SamlUserDetails extends Details {

		public static final SamlUserDetails ID = new SamlUserDetails("id");

		public static final SamlUserDetails AUTH_MODULE_NAME = new SamlUserDetails("authModuleName");

		public static final SamlUserDetails LAST_ACCESS_TIME = new SamlUserDetails("lastAccessTime");

		public static final SamlUserDetails LAST_ACCESS_ADDRESS = new SamlUserDetails("lastAccessAddress");

		public static final SamlUserDetails LAST_ACCESS_USER_AGENT = new SamlUserDetails("lastAccessUserAgent");

		public static final SamlUserDetails NAME_ID = new SamlUserDetails("nameId");

		public static final SamlUserDetails LOGIN = new SamlUserDetails("login");

		public static final SamlUserDetails FULL_NAME = new SamlUserDetails("fullName");

		public static final SamlUserDetails GROUP_NAMES = new SamlUserDetails("groupNames");

		public static SamlUserDetails ALIASES(Alias... baseFieldsArray) {
			return new SamlUserDetails("aliases", baseFieldsArray);
		}

		/**
		 * Example: SamlUserDetails.EMAIL(Email.EMAIL, Email.VERIFIED) gives a field named "email"
		 * carrying the Email fields "email" and "verified". An Email.USER(...) field can be nested
		 * one level deeper.
		 */
		public static SamlUserDetails EMAIL(Email... baseFieldsArray) {
			return new SamlUserDetails("email", baseFieldsArray);
		}

		public static SamlUserDetails AUTH_MODULE(Authmodule... baseFieldsArray) {
			return new SamlUserDetails("authModule", baseFieldsArray);
		}

		public static SamlUserDetails USER(User... baseFieldsArray) {
			return new SamlUserDetails("user", baseFieldsArray);
		}

		public SamlUserDetails(String name) {
			super(name);
		}

		public SamlUserDetails(String name, Set<BaseField> baseFields) {
			super(name, baseFields);
		}

		public SamlUserDetails(String name, BaseField[] baseFieldsArray) {
			super(name, baseFieldsArray);
		}
	}

	public static class ScopedFeature extends HubFeature {

		public static final ScopedFeature ID = new ScopedFeature("id");

		public static final ScopedFeature KEY = new ScopedFeature("key");

		public static final ScopedFeature NAME = new ScopedFeature("name");

		public static final ScopedFeature DESCRIPTION = new ScopedFeature("description");

		public static final ScopedFeature RESTART_REQUIRED = new ScopedFeature("restartRequired");

		public static final ScopedFeature ENABLED = new ScopedFeature("enabled");

		public static ScopedFeature ALIASES(Alias... baseFieldsArray) {
			return new ScopedFeature("aliases", baseFieldsArray);
		}

		/**
		 * Same as Service.VIEWERS: AuthorityHolder is the parameter type, so Service fields fit
		 * here too.
		 */
		public static ScopedFeature SCOPES(AuthorityHolder... baseFieldsArray) {
			return new ScopedFeature("scopes", baseFieldsArray);
		}

		public ScopedFeature(String name) {
			super(name);
		}

		public ScopedFeature(String name, Set<BaseField> baseFields) {
			super(name, baseFields);
		}

		public ScopedFeature(String name, BaseField[] baseFieldsArray) {
			super(name, baseFieldsArray);
		}
	}

	public static class Service extends AuthorityHolder {

		public static final Service ID = new Service("id");

		public static final Service NAME = new Service("name");

		public static final Service KEY = new Service("key");

		public static final Service HOME_URL = new Service("homeUrl");

		public static final Service BASE_URLS = new Service("baseUrls");

		public static final Service USER_URI_PATTERN = new Service("userUriPattern");

		public static final Service GROUP_URI_PATTERN = new Service("groupUriPattern");

		public static final Service REDIRECT_URIS = new Service("redirectUris");

		public static final Service APPLICATION_NAME = new Service("applicationName");

		public static final Service VENDOR = new Service("vendor");

		public static final Service RELEASE_DATE = new Service("releaseDate");

		public static final Service VERSION = new Service("version");

		public static final Service ICON_URL = new Service("iconUrl");

		/**
		 * Any reference compiles with a deprecation warning. Deleting the constant instead breaks
		 * every caller that still names it.
		 */
		@Deprecated
		public static final Service VERIFIED = new Service("verified");

		public static final Service TRUSTED = new Service("trusted");

		public static final Service SECRET = new Service("secret");

		public static final Service API_VERSION = new Service("apiVersion");

		public static Service ALIASES(Alias... baseFieldsArray) {
			return new Service("aliases", baseFieldsArray);
		}

		public static Service PROJECT_ROLES(ProjectRole... baseFieldsArray) {
			return new Service("projectRoles", baseFieldsArray);
		}

		/**
		 * Differs from PROJECT_ROLES only in the name string. Both take ProjectRole fields, so the
		 * compiler cannot catch one being used in place of the other.
		 */
		public static Service TRANSITIVE_PROJECT_ROLES(ProjectRole... baseFieldsArray) {
			return new Service("transitiveProjectRoles", baseFieldsArray);
		}

		public static Service SOURCED_PROJECT_ROLES(SourcedProjectRole... baseFieldsArray) {
			return new Service("sourcedProjectRoles", baseFieldsArray);
		}

		public static Service ORGANIZATION_ROLES(OrganizationRole... baseFieldsArray) {
			return new Service("organizationRoles", baseFieldsArray);
		}

		/**
		 * Same situation as the project role pair: this and ORGANIZATION_ROLES both take
		 * OrganizationRole fields and differ only by name.
		 */
		public static Service TRANSITIVE_ORGANIZATION_ROLES(OrganizationRole... baseFieldsArray) {
			return new Service("transitiveOrganizationRoles", baseFieldsArray);
		}

		public static Service SOURCED_ORGANIZATION_ROLES(SourcedOrganizationRole... baseFieldsArray) {
			return new Service("sourcedOrganizationRoles", baseFieldsArray);
		}

		public static Service UNTRUSTED_REDIRECT_URIS(UntrustedRedirectURI... baseFieldsArray) {
			return new Service("untrustedRedirectUris", baseFieldsArray);
		}

		public static Service RESOURCES(Resource... baseFieldsArray) {
			return new Service("resources", baseFieldsArray);
		}

		public static Service PERMISSIONS(Permission... baseFieldsArray) {
			return new Service("permissions", baseFieldsArray);
		}

		public static Service DEFAULT_ROLES(Role... baseFieldsArray) {
			return new Service("defaultRoles", baseFieldsArray);
		}

		/**
		 * Takes AuthorityHolder fields, and Service extends AuthorityHolder, so Service constants
		 * and factories are accepted here as well.
		 */
		public static Service VIEWERS(AuthorityHolder... baseFieldsArray) {
			return new Service("viewers", baseFieldsArray);
		}

		public static Service LICENSE_SETTINGS(License... baseFieldsArray) {
			return new Service("licenseSettings", baseFieldsArray);
		}

		public Service(String name) {
			super(name);
		}

		public Service(String name, Set<BaseField> baseFields) {
			super(name, baseFields);
		}

		public Service(String name, BaseField[] baseFieldsArray) {
			super(name, baseFieldsArray);
		}
	}

	/**
	 * Base of PublicSettings. Any static member added here also becomes reachable as
	 * PublicSettings.X, unless PublicSettings declares its own X, which then takes precedence.
	 */
	public static class Settings extends BaseField {

		public static final Settings ID = new Settings("id");

		public static Settings ALIASES(Alias... baseFieldsArray) {
			return new Settings("aliases", baseFieldsArray);
		}

		public Settings(String name) {
			super(name);
		}

		public Settings(String name, Set<BaseField> baseFields) {
			super(name, baseFields);
		}

		public Settings(String name, BaseField[] baseFieldsArray) {
			super(name, baseFieldsArray);
		}
	}

	public static class Setup2FA extends BaseField {

		public static final Setup2FA CONFIRM = new Setup2FA("confirm");

		public Setup2FA(String name) {
			super(name);
		}

		public Setup2FA(String name, Set<BaseField> baseFields) {
			super(name, baseFields);
		}

		public Setup2FA(String name, BaseField[] baseFieldsArray) {
			super(name, baseFieldsArray);
		}
	}
}
