package jetbrains.jetpass.client.accounts;

import java.util.Set;

import jetbrains.jetpass.client.BaseField;
import jetbrains.jetpass.client.FieldPartial;

/**
 * Type-safe field selection. T limits which field kind a selection may hold, so fields of
 * unrelated kinds cannot be mixed at compile time. A subclass's fields are still accepted:
 * AuthAttempt fields fit a Partial<Uuid> because AuthAttempt extends Uuid.
 */
public class Partial<T extends BaseField> extends FieldPartial<T> {
  /**
   * Each field class follows one pattern. It has a constructor for a leaf name, one for a Set of
   * sub-fields, and one for an array of them, all passed straight to BaseField.
   */
  public static class OrganizationRole extends BaseField {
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
     * Static constants are shared single instances. Factory methods like this one build a new
     * field on every call, carrying the given sub-fields. The varargs type limits the sub-fields
     * to the referenced kind, here Alias.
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

    public static OrganizationRole OWNER(AuthorityHolder... subFields) {
      return new OrganizationRole("owner", subFields);
    }
  }

  /**
   * Chain OwnProjectRoleSource -> OwnRoleSource -> RoleSource. Fields of either subclass are
   * therefore accepted where RoleSource fields are expected.
   */
  public static class OwnProjectRoleSource extends OwnRoleSource {
    public OwnProjectRoleSource(String name) {
      super(name);
    }

    public OwnProjectRoleSource(String name, Set<BaseField> subFields) {
      super(name, subFields);
    }

    public OwnProjectRoleSource(String name, BaseField[] subFields) {
      super(name, subFields);
    }
  }

  /**
   * Adds no fields of its own. It exists as a type so that selections can be narrowed to this
   * kind.
   */
  public static class OwnRoleSource extends RoleSource {
    public OwnRoleSource(String name) {
      super(name);
    }

    public OwnRoleSource(String name, Set<BaseField> subFields) {
      super(name, subFields);
    }

    public OwnRoleSource(String name, BaseField[] subFields) {
      super(name, subFields);
    }
  }

  /**
   * OLD_VALUE is the only predefined field. Other names can be built with the constructors.
   */
  public static class Password extends BaseField {
    public static final Password OLD_VALUE = new Password("oldValue");

    public Password(String name) {
      super(name);
    }

    public Password(String name, Set<BaseField> subFields) {
      super(name, subFields);
    }

    public Password(String name, BaseField[] subFields) {
      super(name, subFields);
    }
  }

  /**
   * Fixed leaf fields only. There are no factories, so none of these names takes sub-fields here.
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

    public PasswordStrength(String name, Set<BaseField> subFields) {
      super(name, subFields);
    }

    public PasswordStrength(String name, BaseField[] subFields) {
      super(name, subFields);
    }
  }

  /**
   * Extends Password, so any Plainpassword field is also accepted where a Password field is
   * expected.
   */
  public static class Plainpassword extends Password {
    /**
     * Hides Password.OLD_VALUE with a field of the subtype. This is what lets it be used in a
     * Partial<Plainpassword>; Password.OLD_VALUE would not type-check there. Both carry the same
     * name "oldValue".
     */
    public static final Plainpassword OLD_VALUE = new Plainpassword("oldValue");

    public static final Plainpassword VALUE = new Plainpassword("value");

    public Plainpassword(String name) {
      super(name);
    }

    public Plainpassword(String name, Set<BaseField> subFields) {
      super(name, subFields);
    }

    public Plainpassword(String name, BaseField[] subFields) {
      super(name, subFields);
    }
  }

  /**
   * Extends Change, so these fields are also accepted where Change fields are expected. One
   * example is AggregationChange.CHILD_CHANGES.
   */
  public static class PrimitiveChange extends Change {
    public static final PrimitiveChange FIELD_NAME = new PrimitiveChange("fieldName");

    public static final PrimitiveChange FIELD_TYPE = new PrimitiveChange("fieldType");

    public static final PrimitiveChange OLD_VALUE = new PrimitiveChange("oldValue");

    public static final PrimitiveChange NEW_VALUE = new PrimitiveChange("newValue");

    public PrimitiveChange(String name) {
      super(name);
    }

    public PrimitiveChange(String name, Set<BaseField> subFields) {
      super(name, subFields);
    }

    public PrimitiveChange(String name, BaseField[] subFields) {
      super(name, subFields);
    }
  }

  /**
   * Profile has no predefined leaf fields. Every member is built through a factory with sub-fields
   * of the referenced kind.
   */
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

    public static Profile AVATAR(Avatar... subFields) {
      return new Profile("avatar", subFields);
    }

    public static Profile EMAIL(Email... subFields) {
      return new Profile("email", subFields);
    }

    /**
     * Uses the same sub-field type, Email, as EMAIL. Only the field name differs.
     */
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

  /**
   * This and the following typed factories only fix T for _partial(Iterable). They share its rule
   * that a null or empty Iterable yields null.
   */
  public static Partial<OrganizationRole> organizationRole(Iterable<OrganizationRole> fields) {
    return _partial(fields);
  }

  public static Partial<OwnProjectRoleSource> ownProjectRoleSource(Iterable<OwnProjectRoleSource> fields) {
    return _partial(fields);
  }

  public static Partial<OwnRoleSource> ownRoleSource(Iterable<OwnRoleSource> fields) {
    return _partial(fields);
  }

  public static Partial<Password> password(Iterable<Password> fields) {
    return _partial(fields);
  }

  public static Partial<PasswordStrength> passwordStrength(Iterable<PasswordStrength> fields) {
    return _partial(fields);
  }

  public static Partial<PermanentToken> permanentToken(Iterable<PermanentToken> fields) {
    return _partial(fields);
  }

  public static Partial<Permission> permission(Iterable<Permission> fields) {
    return _partial(fields);
  }

  public static Partial<Plainpassword> plainpassword(Iterable<Plainpassword> fields) {
    return _partial(fields);
  }

  public static Partial<PrimitiveChange> primitiveChange(Iterable<PrimitiveChange> fields) {
    return _partial(fields);
  }

  public static Partial<Profile> profile(Iterable<Profile> fields) {
    return _partial(fields);
  }

  public static Partial<ProfileAttribute> profileAttribute(Iterable<ProfileAttribute> fields) {
    return _partial(fields);
  }

  public static Partial<ProfileAttributePrototype> profileAttributePrototype(Iterable<ProfileAttributePrototype> fields) {
    return _partial(fields);
  }

  public static Partial<Project> project(Iterable<Project> fields) {
    return _partial(fields);
  }

  public static Partial<ProjectHelpdeskSettings> projectHelpdeskSettings(Iterable<ProjectHelpdeskSettings> fields) {
    return _partial(fields);
  }

  public static Partial<ProjectRole> projectRole(Iterable<ProjectRole> fields) {
    return _partial(fields);
  }

  public static Partial<ProjectTeam> projectTeam(Iterable<ProjectTeam> fields) {
    return _partial(fields);
  }

  public static Partial<ProjectTeamDashboardPermission> projectTeamDashboardPermission(Iterable<ProjectTeamDashboardPermission> fields) {
    return _partial(fields);
  }

  public static Partial<ProjectTeamMember> projectTeamMember(Iterable<ProjectTeamMember> fields) {
    return _partial(fields);
  }

  public static Partial<ProjectType> projectType(Iterable<ProjectType> fields) {
    return _partial(fields);
  }

  public static Partial<PublicSettings> publicSettings(Iterable<PublicSettings> fields) {
    return _partial(fields);
  }

  public static Partial<QueryAssist> queryAssist(Iterable<QueryAssist> fields) {
    return _partial(fields);
  }

  public static Partial<QueryStyleRange> queryStyleRange(Iterable<QueryStyleRange> fields) {
    return _partial(fields);
  }

  public static Partial<QuerySuggestItem> querySuggestItem(Iterable<QuerySuggestItem> fields) {
    return _partial(fields);
  }

  public static Partial<RefreshToken> refreshToken(Iterable<RefreshToken> fields) {
    return _partial(fields);
  }

  public static Partial<Resource> resource(Iterable<Resource> fields) {
    return _partial(fields);
  }

  public static Partial<Role> role(Iterable<Role> fields) {
    return _partial(fields);
  }

  public static Partial<RoleSource> roleSource(Iterable<RoleSource> fields) {
    return _partial(fields);
  }

  public static Partial<SamlAuthModule> samlAuthModule(Iterable<SamlAuthModule> fields) {
    return _partial(fields);
  }

  public static Partial<SamlUserDetails> samlUserDetails(Iterable<SamlUserDetails> fields) {
    return _partial(fields);
  }

  public static Partial<ScopedFeature> scopedFeature(Iterable<ScopedFeature> fields) {
    return _partial(fields);
  }

  public static Partial<Service> service(Iterable<Service> fields) {
    return _partial(fields);
  }

  public static Partial<Settings> settings(Iterable<Settings> fields) {
    return _partial(fields);
  }

  public static Partial<Setup2FA> setup2FA(Iterable<Setup2FA> fields) {
    return _partial(fields);
  }

  public static Partial<Shapassword> shapassword(Iterable<Shapassword> fields) {
    return _partial(fields);
  }

  public static Partial<SmtpMessage> smtpMessage(Iterable<SmtpMessage> fields) {
    return _partial(fields);
  }

  public static Partial<SmtpSettings> smtpSettings(Iterable<SmtpSettings> fields) {
    return _partial(fields);
  }

  public static Partial<SourcedOrganizationRole> sourcedOrganizationRole(Iterable<SourcedOrganizationRole> fields) {
    return _partial(fields);
  }

  public static Partial<SourcedProjectRole> sourcedProjectRole(Iterable<SourcedProjectRole> fields) {
    return _partial(fields);
  }

  public static Partial<SshPublicKey> sshPublicKey(Iterable<SshPublicKey> fields) {
    return _partial(fields);
  }

  public static Partial<SystemFeature> systemFeature(Iterable<SystemFeature> fields) {
    return _partial(fields);
  }

  public static Partial<Team> team(Iterable<Team> fields) {
    return _partial(fields);
  }

  public static Partial<TeamProjectRoleSource> teamProjectRoleSource(Iterable<TeamProjectRoleSource> fields) {
    return _partial(fields);
  }

  public static Partial<TeamRoleSource> teamRoleSource(Iterable<TeamRoleSource> fields) {
    return _partial(fields);
  }

  public static Partial<ThrottlingSettings> throttlingSettings(Iterable<ThrottlingSettings> fields) {
    return _partial(fields);
  }

  public static Partial<TokenInfo> tokenInfo(Iterable<TokenInfo> fields) {
    return _partial(fields);
  }

  public static Partial<TwoFactorAuthentication> twoFactorAuthentication(Iterable<TwoFactorAuthentication> fields) {
    return _partial(fields);
  }

  public static Partial<TwoFactorAuthenticationSecret> twoFactorAuthenticationSecret(Iterable<TwoFactorAuthenticationSecret> fields) {
    return _partial(fields);
  }

  public static Partial<UntrustedRedirectURI> untrustedRedirectURI(Iterable<UntrustedRedirectURI> fields) {
    return _partial(fields);
  }

  public static Partial<Urlavatar> urlavatar(Iterable<Urlavatar> fields) {
    return _partial(fields);
  }

  public static Partial<User> user(Iterable<User> fields) {
    return _partial(fields);
  }

  public static Partial<UserCreationAuthModule> userCreationAuthModule(Iterable<UserCreationAuthModule> fields) {
    return _partial(fields);
  }

  public static Partial<UserDashboard> userDashboard(Iterable<UserDashboard> fields) {
    return _partial(fields);
  }

  public static Partial<UserDashboardImport> userDashboardImport(Iterable<UserDashboardImport> fields) {
    return _partial(fields);
  }

  public static Partial<UserDashboardPermission> userDashboardPermission(Iterable<UserDashboardPermission> fields) {
    return _partial(fields);
  }

  public static Partial<UserGroup> userGroup(Iterable<UserGroup> fields) {
    return _partial(fields);
  }

  public static Partial<UserGroupDashboardPermission> userGroupDashboardPermission(Iterable<UserGroupDashboardPermission> fields) {
    return _partial(fields);
  }

  public static Partial<UserType> userType(Iterable<UserType> fields) {
    return _partial(fields);
  }

  public static Partial<Uuid> uuid(Iterable<Uuid> fields) {
    return _partial(fields);
  }

  public static Partial<VcsUserName> vcsUserName(Iterable<VcsUserName> fields) {
    return _partial(fields);
  }

  public static Partial<WebauthnDevice> webauthnDevice(Iterable<WebauthnDevice> fields) {
    return _partial(fields);
  }

  public static Partial<Widget> widget(Iterable<Widget> fields) {
    return _partial(fields);
  }

  /**
   * Builds a selection from the given fields, or returns null when the array is null or has no
   * elements. Callers never get an empty Partial, so a null result has to be handled as "no
   * selection".
   */
  public static <T extends BaseField> Partial<T> _partial(T... fields) {
    return (fields == null || fields.length == 0) ? null : new Partial<T>(fields);
  }

  /**
   * Same null-for-empty rule as the varargs form. Emptiness is tested with its own call to
   * iterator() before the Iterable is handed to the constructor, so the Iterable should be able to
   * produce an iterator more than once. An empty list gives null, not an empty selection.
   */
  public static <T extends BaseField> Partial<T> _partial(Iterable<T> fields) {
    return (fields == null || !fields.iterator().hasNext()) ? null : new Partial<T>(fields);
  }

  public static class AccessGrantOption extends BaseField {
    public AccessGrantOption(String name) {
      super(name);
    }

    public AccessGrantOption(String name, Set<BaseField> subFields) {
      super(name, subFields);
    }

    public AccessGrantOption(String name, BaseField[] subFields) {
      super(name, subFields);
    }
  }

  public static class AccessGrantOptionList extends BaseField {
    public static final AccessGrantOptionList HAS_ALREADY = new AccessGrantOptionList("hasAlready");

    public AccessGrantOptionList(String name) {
      super(name);
    }

    public AccessGrantOptionList(String name, Set<BaseField> subFields) {
      super(name, subFields);
    }

    public AccessGrantOptionList(String name, BaseField[] subFields) {
      super(name, subFields);
    }

    /**
     * Accepts AccessGrantOption fields and those of its subclasses AddGroupOption and
     * AddNewGroupOption.
     */
    public static AccessGrantOptionList OPTIONS(AccessGrantOption... subFields) {
      return new AccessGrantOptionList("options", subFields);
    }
  }

  /**
   * These names are snake_case, unlike the camelCase names used by every other class here. The
   * string passed to the constructor is the field name itself, so it must stay as written.
   */
  public static class AccessToken extends BaseField {
    public static final AccessToken ID_TOKEN = new AccessToken("id_token");

    public static final AccessToken ACCESS_TOKEN = new AccessToken("access_token");

    public static final AccessToken TOKEN_TYPE = new AccessToken("token_type");

    public static final AccessToken EXPIRES_IN = new AccessToken("expires_in");

    public static final AccessToken REFRESH_TOKEN = new AccessToken("refresh_token");

    public static final AccessToken SCOPE = new AccessToken("scope");

    public AccessToken(String name) {
      super(name);
    }

    public AccessToken(String name, Set<BaseField> subFields) {
      super(name, subFields);
    }

    public AccessToken(String name, BaseField[] subFields) {
      super(name, subFields);
    }
  }

  /**
   * As an AccessGrantOption subtype, its fields also fit where AccessGrantOption fields are
   * expected, for example AccessGrantOptionList.OPTIONS.
   */
  public static class AddGroupOption extends AccessGrantOption {
    public AddGroupOption(String name) {
      super(name);
    }

    public AddGroupOption(String name, Set<BaseField> subFields) {
      super(name, subFields);
    }

    public AddGroupOption(String name, BaseField[] subFields) {
      super(name, subFields);
    }

    public static AddGroupOption GROUP(UserGroup... subFields) {
      return new AddGroupOption("group", subFields);
    }
  }

  /**
   * Mixes a leaf field, GROUP_NAME, with factories for nested Project and Role selections.
   */
  public static class AddNewGroupOption extends AccessGrantOption {
    public static final AddNewGroupOption GROUP_NAME = new AddNewGroupOption("groupName");

    public AddNewGroupOption(String name) {
      super(name);
    }

    public AddNewGroupOption(String name, Set<BaseField> subFields) {
      super(name, subFields);
    }

    public AddNewGroupOption(String name, BaseField[] subFields) {
      super(name, subFields);
    }

    public static AddNewGroupOption PROJECT(Project... subFields) {
      return new AddNewGroupOption("project", subFields);
    }

    public static AddNewGroupOption ROLE(Role... subFields) {
      return new AddNewGroupOption("role", subFields);
    }
  }

  /**
   * Shares the names "fieldName" and "fieldType" with PrimitiveChange. Each class holds its own
   * instances, typed to that class.
   */
  public static class AggregationChange extends Change {
    public static final AggregationChange FIELD_NAME = new AggregationChange("fieldName");

    public static final AggregationChange FIELD_TYPE = new AggregationChange("fieldType");

    public AggregationChange(String name) {
      super(name);
    }

    public AggregationChange(String name, Set<BaseField> subFields) {
      super(name, subFields);
    }

    public AggregationChange(String name, BaseField[] subFields) {
      super(name, subFields);
    }

    /**
     * Takes any Change subtype, including AggregationChange itself. This allows nested change
     * selections.
     */
    public static AggregationChange CHILD_CHANGES(Change... subFields) {
      return new AggregationChange("childChanges", subFields);
    }
  }

  public static class Alias extends BaseField {
    public static final Alias ID = new Alias("id");

    public static final Alias ACTION = new Alias("action");

    public Alias(String name) {
      super(name);
    }

    public Alias(String name, Set<BaseField> subFields) {
      super(name, subFields);
    }

    public Alias(String name, BaseField[] subFields) {
      super(name, subFields);
    }
  }

  public static class ApplicationPassword extends BaseField {
    public static final ApplicationPassword ID = new ApplicationPassword("id");

    public static final ApplicationPassword NAME = new ApplicationPassword("name");

    public static final ApplicationPassword PASSWORD = new ApplicationPassword("password");

    public static final ApplicationPassword CREATION_TIME = new ApplicationPassword("creationTime");

    public static final ApplicationPassword LAST_ACCESS_TIME = new ApplicationPassword("lastAccessTime");

    public static final ApplicationPassword LAST_ACCESS_ADDRESS = new ApplicationPassword("lastAccessAddress");

    public static final ApplicationPassword LAST_ACCESS_USER_AGENT = new ApplicationPassword("lastAccessUserAgent");

    public ApplicationPassword(String name) {
      super(name);
    }

    public ApplicationPassword(String name, Set<BaseField> subFields) {
      super(name, subFields);
    }

    public ApplicationPassword(String name, BaseField[] subFields) {
      super(name, subFields);
    }

    public static ApplicationPassword USER(User... subFields) {
      return new ApplicationPassword("user", subFields);
    }
  }

  /**
   * CLIENT and SCOPE both take Service sub-fields. USER takes User sub-fields.
   */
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

    public static ApprovedScope CLIENT(Service... subFields) {
      return new ApprovedScope("client", subFields);
    }

    public static ApprovedScope SCOPE(Service... subFields) {
      return new ApprovedScope("scope", subFields);
    }

    public static ApprovedScope USER(User... subFields) {
      return new ApprovedScope("user", subFields);
    }
  }

  /**
   * Inherits from Uuid, so an AuthAttempt field also fits a Uuid selection. ID is redeclared here
   * so that it has the AuthAttempt type.
   */
  public static class AuthAttempt extends Uuid {
    public static final AuthAttempt ID = new AuthAttempt("id");

    public AuthAttempt(String name) {
      super(name);
    }

    public AuthAttempt(String name, Set<BaseField> subFields) {
      super(name, subFields);
    }

    public AuthAttempt(String name, BaseField[] subFields) {
      super(name, subFields);
    }

    public static AuthAttempt ALIASES(Alias... subFields) {
      return new AuthAttempt("aliases", subFields);
    }

    public static AuthAttempt EXTERNAL_USER_DETAILS(Details... subFields) {
      return new AuthAttempt("externalUserDetails", subFields);
    }

    public static AuthAttempt PERSISTED_USER_DETAILS(Details... subFields) {
      return new AuthAttempt("persistedUserDetails", subFields);
    }

    public static AuthAttempt SIMILAR_USER(User... subFields) {
      return new AuthAttempt("similarUser", subFields);
    }

    public static AuthAttempt AUTH_MODULE(Authmodule... subFields) {
      return new AuthAttempt("authModule", subFields);
    }
  }

  /**
   * Like AuthAttempt, this extends Uuid and redeclares ID with its own type.
   */
  public static class AuthFoundUser extends Uuid {
    public static final AuthFoundUser ID = new AuthFoundUser("id");

    public AuthFoundUser(String name) {
      super(name);
    }

    public AuthFoundUser(String name, Set<BaseField> subFields) {
      super(name, subFields);
    }

    public AuthFoundUser(String name, BaseField[] subFields) {
      super(name, subFields);
    }

    public static AuthFoundUser ALIASES(Alias... subFields) {
      return new AuthFoundUser("aliases", subFields);
    }

    public static AuthFoundUser USER(User... subFields) {
      return new AuthFoundUser("user", subFields);
    }

    /**
     * Each call builds a new field whose sub-fields must be AuthAttempt fields. This allows nested
     * selections such as AuthFoundUser.ATTEMPTS(AuthAttempt.ID).
     */
    public static AuthFoundUser ATTEMPTS(AuthAttempt... subFields) {
      return new AuthFoundUser("attempts", subFields);
    }
  }

  /**
   * ID, NAME and the other constants are shared leaf fields. ALIASES and AUTO_JOIN_GROUPS build
   * new fields per call with typed sub-fields.
   */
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

    public Authmodule(String name, Set<BaseField> subFields) {
      super(name, subFields);
    }

    public Authmodule(String name, BaseField[] subFields) {
      super(name, subFields);
    }

    public static Authmodule ALIASES(Alias... subFields) {
      return new Authmodule("aliases", subFields);
    }

    public static Authmodule AUTO_JOIN_GROUPS(UserGroup... subFields) {
      return new Authmodule("autoJoinGroups", subFields);
    }
  }
}
