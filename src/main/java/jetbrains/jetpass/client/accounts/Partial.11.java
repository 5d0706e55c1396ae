package jetbrains.jetpass.client.accounts;

import java.util.Set;

import jetbrains.jetpass.client.BaseField;
import jetbrains.jetpass.client.FieldPartial;

/**
 * One BaseField subclass per entity, and T bounds which field type a partial accepts. Every nested
 * class follows one pattern: constants for leaf fields, and static factories for fields that nest
 * subfields. Each class has three constructors: name only, name with a Set of subfields, and name
 * with an array of subfields.
 */
public class Partial<T extends BaseField> extends FieldPartial<T> {

  public static class Alias extends BaseField {

    /**
     * Leaf constants are shared, immutable references created once at class initialization. The
     * literal, not the constant name, is what is passed to BaseField, so renaming a literal
     * changes the field selected.
     */
    public static final Alias ID = new Alias("id");
    public static final Alias ACTION = new Alias("action");

    public Alias(String value) {
      super(value);
    }

    /**
     * The Set and array constructors attach subfields to this field name. The static factories in
     * the other classes reach the array form through their varargs.
     */
    public Alias(String value, Set<BaseField> subFields) {
      super(value, subFields);
    }

    public Alias(String value, BaseField[] subFields) {
      super(value, subFields);
    }
  }

  public static class KeyStore extends BaseField {

    public static final KeyStore ID = new KeyStore("id");
    public static final KeyStore NAME = new KeyStore("name");
    public static final KeyStore CERTIFICATE_DATA = new KeyStore("certificateData");

    public KeyStore(String value) {
      super(value);
    }

    public KeyStore(String value, Set<BaseField> subFields) {
      super(value, subFields);
    }

    public KeyStore(String value, BaseField[] subFields) {
      super(value, subFields);
    }

    /**
     * The varargs parameter type decides which fields may nest under "aliases"; a field of another
     * entity does not compile here. Calling with no arguments passes an empty array, never null.
     */
    public static KeyStore ALIASES(Alias... subFields) {
      return new KeyStore("aliases", subFields);
    }

    /**
     * Only KeyStoreData fields compile as subfields of "data", and only CertificateInfo fields
     * under "certificate".
     */
    public static KeyStore DATA(KeyStoreData... subFields) {
      return new KeyStore("data", subFields);
    }

    public static KeyStore CERTIFICATE(CertificateInfo... subFields) {
      return new KeyStore("certificate", subFields);
    }
  }

  public static class OrganizationRole extends BaseField {

    public static final OrganizationRole ID = new OrganizationRole("id");

    public OrganizationRole(String value) {
      super(value);
    }

    public OrganizationRole(String value, Set<BaseField> subFields) {
      super(value, subFields);
    }

    public OrganizationRole(String value, BaseField[] subFields) {
      super(value, subFields);
    }

    /**
     * OWNER, ROLE and ORGANIZATION each restrict their subfields to the matching entity's field
     * class, through the varargs type.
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
   * The base Password offers only OLD_VALUE. HASHED_VALUE and SALT are available only on
   * Shapassword.
   */
  public static class Password extends BaseField {

    public static final Password OLD_VALUE = new Password("oldValue");

    public Password(String value) {
      super(value);
    }

    public Password(String value, Set<BaseField> subFields) {
      super(value, subFields);
    }

    public Password(String value, BaseField[] subFields) {
      super(value, subFields);
    }
  }

  public static class ProjectRole extends BaseField {

    public static final ProjectRole ID = new ProjectRole("id");
    public static final ProjectRole TEAM_MEMBER = new ProjectRole("teamMember");

    public ProjectRole(String value) {
      super(value);
    }

    public ProjectRole(String value, Set<BaseField> subFields) {
      super(value, subFields);
    }

    public ProjectRole(String value, BaseField[] subFields) {
      super(value, subFields);
    }

    public static ProjectRole ALIASES(Alias... subFields) {
      return new ProjectRole("aliases", subFields);
    }

    public static ProjectRole ROLE(Role... subFields) {
      return new ProjectRole("role", subFields);
    }

    public static ProjectRole PROJECT(Project... subFields) {
      return new ProjectRole("project", subFields);
    }

    public static ProjectRole OWNER(AuthorityHolder... subFields) {
      return new ProjectRole("owner", subFields);
    }
  }

  public static class Role extends BaseField {

    public static final Role ID = new Role("id");
    public static final Role KEY = new Role("key");
    public static final Role NAME = new Role("name");
    public static final Role DESCRIPTION = new Role("description");
    public static final Role IMMUTABLE = new Role("immutable");

    public Role(String value) {
      super(value);
    }

    public Role(String value, Set<BaseField> subFields) {
      super(value, subFields);
    }

    public Role(String value, BaseField[] subFields) {
      super(value, subFields);
    }

    /**
     * PERMISSIONS nests Permission fields. The other Role fields are leaves and carry no
     * subfields.
     */
    public static Role ALIASES(Alias... subFields) {
      return new Role("aliases", subFields);
    }

    public static Role PERMISSIONS(Permission... subFields) {
      return new Role("permissions", subFields);
    }
  }

  /**
   * RoleSource declares no constants or factories. Its fields are selected only through subclasses
   * such as TeamRoleSource, or through these constructors with an explicit name.
   */
  public static class RoleSource extends BaseField {

    public RoleSource(String value) {
      super(value);
    }

    public RoleSource(String value, Set<BaseField> subFields) {
      super(value, subFields);
    }

    public RoleSource(String value, BaseField[] subFields) {
      super(value, subFields);
    }

  }

  public static class Settings extends BaseField {

    public static final Settings ID = new Settings("id");

    public Settings(String value) {
      super(value);
    }

    public Settings(String value, Set<BaseField> subFields) {
      super(value, subFields);
    }

    public Settings(String value, BaseField[] subFields) {
      super(value, subFields);
    }

    public static Settings ALIASES(Alias... subFields) {
      return new Settings("aliases", subFields);
    }
  }

  /**
   * Shapassword redeclares OLD_VALUE instead of relying on the inherited one. Password.OLD_VALUE
   * is typed Password, so this hiding field gives callers a Shapassword constant under the same
   * name and the same literal. The two are separate instances created when each class initializes.
   */
  public static class Shapassword extends Password {

    public static final Shapassword OLD_VALUE = new Shapassword("oldValue");
    public static final Shapassword HASHED_VALUE = new Shapassword("hashedValue");
    public static final Shapassword SALT = new Shapassword("salt");

    public Shapassword(String value) {
      super(value);
    }

    public Shapassword(String value, Set<BaseField> subFields) {
      super(value, subFields);
    }

    public Shapassword(String value, BaseField[] subFields) {
      super(value, subFields);
    }
  }

  public static class SmtpMessage extends BaseField {

    public static final SmtpMessage SUBJECT = new SmtpMessage("subject");
    public static final SmtpMessage HTML_TEXT = new SmtpMessage("htmlText");
    public static final SmtpMessage UNSUBSCRIBE_URL = new SmtpMessage("unsubscribeURL");

    public SmtpMessage(String value) {
      super(value);
    }

    public SmtpMessage(String value, Set<BaseField> subFields) {
      super(value, subFields);
    }

    public SmtpMessage(String value, BaseField[] subFields) {
      super(value, subFields);
    }

    /**
     * TO nests User fields. SUBJECT, HTML_TEXT and UNSUBSCRIBE_URL are leaves.
     */
    public static SmtpMessage TO(User... subFields) {
      return new SmtpMessage("to", subFields);
    }
  }

  /**
   * SmtpSettings.ID hides Settings.ID with a constant of this type carrying the same "id" literal.
   * ALIASES is likewise hidden so it returns SmtpSettings.
   */
  public static class SmtpSettings extends Settings {

    public static final SmtpSettings ID = new SmtpSettings("id");
    public static final SmtpSettings ENABLED = new SmtpSettings("enabled");
    public static final SmtpSettings HOST = new SmtpSettings("host");
    public static final SmtpSettings PORT = new SmtpSettings("port");
    public static final SmtpSettings PROTOCOL = new SmtpSettings("protocol");
    public static final SmtpSettings FROM = new SmtpSettings("from");
    public static final SmtpSettings ENVELOPE_FROM = new SmtpSettings("envelopeFrom");
    public static final SmtpSettings LOGIN = new SmtpSettings("login");
    public static final SmtpSettings PASSWORD = new SmtpSettings("password");
    public static final SmtpSettings PASSWORD_DEFINED = new SmtpSettings("passwordDefined");
    public static final SmtpSettings SMTP_ANONYMOUS = new SmtpSettings("smtpAnonymous");
    public static final SmtpSettings USE_DEFAULT = new SmtpSettings("useDefault");

    public SmtpSettings(String value) {
      super(value);
    }

    public SmtpSettings(String value, Set<BaseField> subFields) {
      super(value, subFields);
    }

    public SmtpSettings(String value, BaseField[] subFields) {
      super(value, subFields);
    }

    public static SmtpSettings ALIASES(Alias... subFields) {
      return new SmtpSettings("aliases", subFields);
    }

    /**
     * KEY_STORE accepts KeyStore fields, so the nested KeyStore factories (DATA, CERTIFICATE,
     * ALIASES) can be composed inside it.
     */
    public static SmtpSettings KEY_STORE(KeyStore... subFields) {
      return new SmtpSettings("keyStore", subFields);
    }
  }

  /**
   * Each factory here hides the same-named static method of OrganizationRole and returns this
   * subtype. SOURCES exists only on the sourced variants, so a plain OrganizationRole selection
   * cannot ask for role sources.
   */
  public static class SourcedOrganizationRole extends OrganizationRole {

    public static final SourcedOrganizationRole ID = new SourcedOrganizationRole("id");

    public SourcedOrganizationRole(String value) {
      super(value);
    }

    public SourcedOrganizationRole(String value, Set<BaseField> subFields) {
      super(value, subFields);
    }

    public SourcedOrganizationRole(String value, BaseField[] subFields) {
      super(value, subFields);
    }

    public static SourcedOrganizationRole ALIASES(Alias... subFields) {
      return new SourcedOrganizationRole("aliases", subFields);
    }

    public static SourcedOrganizationRole ROLE(Role... subFields) {
      return new SourcedOrganizationRole("role", subFields);
    }

    public static SourcedOrganizationRole ORGANIZATION(Organization... subFields) {
      return new SourcedOrganizationRole("organization", subFields);
    }

    public static SourcedOrganizationRole OWNER(AuthorityHolder... subFields) {
      return new SourcedOrganizationRole("owner", subFields);
    }

    public static SourcedOrganizationRole SOURCES(RoleSource... subFields) {
      return new SourcedOrganizationRole("sources", subFields);
    }
  }

  /**
   * This mirrors SourcedOrganizationRole for projects. ID and TEAM_MEMBER are redeclared and the
   * factories are hidden so results stay typed SourcedProjectRole. SOURCES is absent from
   * ProjectRole.
   */
  public static class SourcedProjectRole extends ProjectRole {

    public static final SourcedProjectRole ID = new SourcedProjectRole("id");
    public static final SourcedProjectRole TEAM_MEMBER = new SourcedProjectRole("teamMember");

    public SourcedProjectRole(String value) {
      super(value);
    }

    public SourcedProjectRole(String value, Set<BaseField> subFields) {
      super(value, subFields);
    }

    public SourcedProjectRole(String value, BaseField[] subFields) {
      super(value, subFields);
    }

    public static SourcedProjectRole ALIASES(Alias... subFields) {
      return new SourcedProjectRole("aliases", subFields);
    }

    public static SourcedProjectRole ROLE(Role... subFields) {
      return new SourcedProjectRole("role", subFields);
    }

    public static SourcedProjectRole PROJECT(Project... subFields) {
      return new SourcedProjectRole("project", subFields);
    }

    public static SourcedProjectRole OWNER(AuthorityHolder... subFields) {
      return new SourcedProjectRole("owner", subFields);
    }

    public static SourcedProjectRole SOURCES(RoleSource... subFields) {
      return new SourcedProjectRole("sources", subFields);
    }
  }

  public static class SshPublicKey extends BaseField {

    public static final SshPublicKey FINGER_PRINT = new SshPublicKey("fingerPrint");
    public static final SshPublicKey DATA = new SshPublicKey("data");
    public static final SshPublicKey OPEN_SSH_KEY = new SshPublicKey("openSshKey");
    public static final SshPublicKey COMMENT = new SshPublicKey("comment");

    public SshPublicKey(String value) {
      super(value);
    }

    public SshPublicKey(String value, Set<BaseField> subFields) {
      super(value, subFields);
    }

    public SshPublicKey(String value, BaseField[] subFields) {
      super(value, subFields);
    }
  }

  /**
   * SystemFeature extends HubFeature, so its constants can be passed wherever a HubFeature field
   * is accepted. It hides ALIASES to return SystemFeature.
   */
  public static class SystemFeature extends HubFeature {

    public static final SystemFeature ID = new SystemFeature("id");
    public static final SystemFeature KEY = new SystemFeature("key");
    public static final SystemFeature NAME = new SystemFeature("name");
    public static final SystemFeature DESCRIPTION = new SystemFeature("description");
    public static final SystemFeature RESTART_REQUIRED = new SystemFeature("restartRequired");
    public static final SystemFeature ENABLED = new SystemFeature("enabled");

    public SystemFeature(String value) {
      super(value);
    }

    public SystemFeature(String value, Set<BaseField> subFields) {
      super(value, subFields);
    }

    public SystemFeature(String value, BaseField[] subFields) {
      super(value, subFields);
    }

    public static SystemFeature ALIASES(Alias... subFields) {
      return new SystemFeature("aliases", subFields);
    }
  }

  public static class Team extends BaseField {

    public static final Team USERS_TOTAL = new Team("usersTotal");
    public static final Team GROUPS_TOTAL = new Team("groupsTotal");

    public Team(String value) {
      super(value);
    }

    public Team(String value, Set<BaseField> subFields) {
      super(value, subFields);
    }

    public Team(String value, BaseField[] subFields) {
      super(value, subFields);
    }

    /**
     * Team mixes leaf counts (USERS_TOTAL, GROUPS_TOTAL) with nested lists. USERS and GROUPS take
     * User and UserGroup fields respectively.
     */
    public static Team ROLE(Role... subFields) {
      return new Team("role", subFields);
    }

    public static Team USERS(User... subFields) {
      return new Team("users", subFields);
    }

    public static Team GROUPS(UserGroup... subFields) {
      return new Team("groups", subFields);
    }
  }

  /**
   * TEAM hides TeamRoleSource.TEAM only to return this narrower type. Both versions accept only
   * ProjectTeam subfields under the same "team" literal.
   */
  public static class TeamProjectRoleSource extends TeamRoleSource {

    public TeamProjectRoleSource(String value) {
      super(value);
    }

    public TeamProjectRoleSource(String value, Set<BaseField> subFields) {
      super(value, subFields);
    }

    public TeamProjectRoleSource(String value, BaseField[] subFields) {
      super(value, subFields);
    }

    public static TeamProjectRoleSource TEAM(ProjectTeam... subFields) {
      return new TeamProjectRoleSource("team", subFields);
    }
  }

  public static class TeamRoleSource extends RoleSource {

    public TeamRoleSource(String value) {
      super(value);
    }

    public TeamRoleSource(String value, Set<BaseField> subFields) {
      super(value, subFields);
    }

    public TeamRoleSource(String value, BaseField[] subFields) {
      super(value, subFields);
    }

    public static TeamRoleSource TEAM(ProjectTeam... subFields) {
      return new TeamRoleSource("team", subFields);
    }
  }

  /**
   * As with SmtpSettings, ID and ALIASES are redeclared here to keep the ThrottlingSettings type.
   * BLOCKED_KEYS is the only nested field and takes BlockedKeys subfields.
   */
  public static class ThrottlingSettings extends Settings {

    public static final ThrottlingSettings ID = new ThrottlingSettings("id");
    public static final ThrottlingSettings ENABLED = new ThrottlingSettings("enabled");
    public static final ThrottlingSettings WHITE_LIST = new ThrottlingSettings("whiteList");
    public static final ThrottlingSettings MAX_TRACKING_KEYS = new ThrottlingSettings("maxTrackingKeys");
    public static final ThrottlingSettings MAX_FAILURES_PER_KEY = new ThrottlingSettings("maxFailuresPerKey");
    public static final ThrottlingSettings COOLDOWN_VALUE = new ThrottlingSettings("cooldownValue");
    public static final ThrottlingSettings COOLDOWN_PERIOD_SEC = new ThrottlingSettings("cooldownPeriodSec");

    public ThrottlingSettings(String value) {
      super(value);
    }

    public ThrottlingSettings(String value, Set<BaseField> subFields) {
      super(value, subFields);
    }

    public ThrottlingSettings(String value, BaseField[] subFields) {
      super(value, subFields);
    }

    public static ThrottlingSettings ALIASES(Alias... subFields) {
      return new ThrottlingSettings("aliases", subFields);
    }

    public static ThrottlingSettings BLOCKED_KEYS(BlockedKeys... subFields) {
      return new ThrottlingSettings("blockedKeys", subFields);
    }
  }

  public static class TokenInfo extends BaseField {

    public static final TokenInfo ID = new TokenInfo("id");
    public static final TokenInfo CLIENT = new TokenInfo("client");
    public static final TokenInfo USER = new TokenInfo("user");
    public static final TokenInfo SCOPE = new TokenInfo("scope");

    public TokenInfo(String value) {
      super(value);
    }

    public TokenInfo(String value, Set<BaseField> subFields) {
      super(value, subFields);
    }

    public TokenInfo(String value, BaseField[] subFields) {
      super(value, subFields);
    }
  }

  /**
   * This class hides all four constants of TwoFactorAuthenticationSecret with same-named ones of
   * its own type, and adds ENABLED, which the secret type lacks. A field added to the parent must
   * be redeclared here too, or TwoFactorAuthentication callers only get it typed as the parent.
   */
  public static class TwoFactorAuthentication extends TwoFactorAuthenticationSecret {

    public static final TwoFactorAuthentication SECRET_KEY = new TwoFactorAuthentication("secretKey");
    public static final TwoFactorAuthentication QR_CODE_URI = new TwoFactorAuthentication("qrCodeUri");
    public static final TwoFactorAuthentication SCRATCH_CODES = new TwoFactorAuthentication("scratchCodes");
    public static final TwoFactorAuthentication FAILED_ATTEMPTS_COUNTER = new TwoFactorAuthentication("failedAttemptsCounter");
    public static final TwoFactorAuthentication ENABLED = new TwoFactorAuthentication("enabled");

    public TwoFactorAuthentication(String value) {
      super(value);
    }

    public TwoFactorAuthentication(String value, Set<BaseField> subFields) {
      super(value, subFields);
    }

    public TwoFactorAuthentication(String value, BaseField[] subFields) {
      super(value, subFields);
    }
  }

  public static class TwoFactorAuthenticationSecret extends BaseField {

    public static final TwoFactorAuthenticationSecret SECRET_KEY = new TwoFactorAuthenticationSecret("secretKey");
    public static final TwoFactorAuthenticationSecret QR_CODE_URI = new TwoFactorAuthenticationSecret("qrCodeUri");
    public static final TwoFactorAuthenticationSecret SCRATCH_CODES = new TwoFactorAuthenticationSecret("scratchCodes");
    public static final TwoFactorAuthenticationSecret FAILED_ATTEMPTS_COUNTER = new TwoFactorAuthenticationSecret("failedAttemptsCounter");

    public TwoFactorAuthenticationSecret(String value) {
      super(value);
    }

    public TwoFactorAuthenticationSecret(String value, Set<BaseField> subFields) {
      super(value, subFields);
    }

    public TwoFactorAuthenticationSecret(String value, BaseField[] subFields) {
      super(value, subFields);
    }
  }

  public static class UntrustedRedirectURI extends BaseField {

    /**
     * The constant name spells the letters apart, but its value is the literal "redirectURI".
     * Search for that literal when tracing where this field is used.
     */
    public static final UntrustedRedirectURI REDIRECT_U_R_I = new UntrustedRedirectURI("redirectURI");
    public static final UntrustedRedirectURI TRIED_FROM = new UntrustedRedirectURI("triedFrom");
    public static final UntrustedRedirectURI TRIED_AT = new UntrustedRedirectURI("triedAt");

    public UntrustedRedirectURI(String value) {
      super(value);
    }

    public UntrustedRedirectURI(String value, Set<BaseField> subFields) {
      super(value, subFields);
    }

    public UntrustedRedirectURI(String value, BaseField[] subFields) {
      super(value, subFields);
    }
  }

  /**
   * Urlavatar extends Avatar, so its URL constants can stand wherever an Avatar field is accepted.
   */
  public static class Urlavatar extends Avatar {

    public static final Urlavatar URL = new Urlavatar("url");
    public static final Urlavatar PICTURE_URL = new Urlavatar("pictureUrl");
    public static final Urlavatar AVATAR_URL = new Urlavatar("avatarUrl");

    public Urlavatar(String value) {
      super(value);
    }

    public Urlavatar(String value, Set<BaseField> subFields) {
      super(value, subFields);
    }

    public Urlavatar(String value, BaseField[] subFields) {
      super(value, subFields);
    }
  }

}
