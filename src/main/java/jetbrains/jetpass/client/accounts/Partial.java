package jetbrains.jetpass.client.accounts;

import java.util.Set;

import jetbrains.jetpass.client.BaseField;
import jetbrains.jetpass.client.FieldPartial;

/**
 * A typed field selection for the accounts client. Each nested class lists the fields one entity
 * type exposes. The static factories at the bottom collect those fields into a Partial whose type
 * parameter admits only that entity's fields, so mixing fields from two entities is a compile
 * error, not a runtime one.
 */
public class Partial<T extends BaseField> extends FieldPartial<T> {
  /**
   * Used for fields listed one by one or passed as a T[]. Called with no arguments, it passes an
   * empty array.
   */
  public Partial(T... fields) {
    super(fields);
  }

  /**
   * Chosen for any Set argument, since Set is more specific than Iterable in overload resolution.
   * Other collections fall through to the Iterable form.
   */
  public Partial(Set<T> fields) {
    super(fields);
  }

  /**
   * Taken by any Iterable that is not statically typed as a Set, such as a List.
   */
  public Partial(Iterable<T> fields) {
    super(fields);
  }

  /**
   * Declares no field constants of its own. It serves as the common parameter type for
   * AccessGrantOptionList.OPTIONS, and its subclasses supply the actual fields.
   */
  public static class AccessGrantOption extends BaseField {
    public AccessGrantOption(String name) {
      super(name);
    }

    /**
     * Each nested class repeats BaseField's three forms: name only, name with a Set of sub-fields,
     * and name with an array of sub-fields.
     */
    public AccessGrantOption(String name, Set<BaseField> subFields) {
      super(name, subFields);
    }

    public AccessGrantOption(String name, BaseField[] subFields) {
      super(name, subFields);
    }
  }

  public static class AccessGrantOptionList extends BaseField {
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
     * A leaf field is built from a name alone, with no sub-selection. Only the string literal
     * reaches BaseField, so the Java constant may be renamed but the literal must stay as written.
     */
    public static final AccessGrantOptionList HAS_ALREADY = new AccessGrantOptionList("hasAlready");

    /**
     * Fields that nest another entity are methods, not constants, because the sub-selection
     * differs per caller. Each call builds a new instance, and calling with no arguments passes an
     * empty array.
     */
    public static Partial.AccessGrantOptionList OPTIONS(Partial.AccessGrantOption... subFields) {
      return new Partial.AccessGrantOptionList("options", subFields);
    }
  }

  public static class AccessToken extends BaseField {
    public AccessToken(String name) {
      super(name);
    }

    public AccessToken(String name, Set<BaseField> subFields) {
      super(name, subFields);
    }

    public AccessToken(String name, BaseField[] subFields) {
      super(name, subFields);
    }

    /**
     * These names are snake_case, unlike the camelCase names in the other nested classes. Keep
     * them verbatim, since the string is the only thing passed to BaseField.
     */
    public static final AccessToken ID_TOKEN = new AccessToken("id_token");

    public static final AccessToken ACCESS_TOKEN = new AccessToken("access_token");

    public static final AccessToken TOKEN_TYPE = new AccessToken("token_type");

    public static final AccessToken EXPIRES_IN = new AccessToken("expires_in");

    public static final AccessToken REFRESH_TOKEN = new AccessToken("refresh_token");

    public static final AccessToken SCOPE = new AccessToken("scope");
  }

  /**
   * Extends AccessGrantOption, so a field built by GROUP(...) is accepted by
   * AccessGrantOptionList.OPTIONS, whose parameter type is AccessGrantOption. Changing the
   * superclass would stop such calls from compiling.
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

    /**
     * Takes UserGroup sub-fields, so the group's own properties are chosen per call.
     */
    public static Partial.AddGroupOption GROUP(Partial.UserGroup... subFields) {
      return new Partial.AddGroupOption("group", subFields);
    }
  }

  /**
   * Also extends AccessGrantOption, so its GROUP_NAME, PROJECT(...) and ROLE(...) fields can be
   * passed to AccessGrantOptionList.OPTIONS alongside AddGroupOption fields.
   */
  public static class AddNewGroupOption extends AccessGrantOption {
    public AddNewGroupOption(String name) {
      super(name);
    }

    public AddNewGroupOption(String name, Set<BaseField> subFields) {
      super(name, subFields);
    }

    public AddNewGroupOption(String name, BaseField[] subFields) {
      super(name, subFields);
    }

    public static final AddNewGroupOption GROUP_NAME = new AddNewGroupOption("groupName");

    /**
     * PROJECT and ROLE take Project and Role sub-fields respectively. GROUP_NAME is a plain leaf.
     */
    public static Partial.AddNewGroupOption PROJECT(Partial.Project... subFields) {
      return new Partial.AddNewGroupOption("project", subFields);
    }

    public static Partial.AddNewGroupOption ROLE(Partial.Role... subFields) {
      return new Partial.AddNewGroupOption("role", subFields);
    }
  }

  /**
   * Extends Change, so an aggregation change is itself a valid argument to CHILD_CHANGES. A
   * selection can therefore nest aggregation changes inside one another to any depth.
   */
  public static class AggregationChange extends Change {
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
     * FIELD_NAME and FIELD_TYPE are leaves. Only CHILD_CHANGES carries a sub-selection.
     */
    public static final AggregationChange FIELD_NAME = new AggregationChange("fieldName");

    public static final AggregationChange FIELD_TYPE = new AggregationChange("fieldType");

    /**
     * Accepts any Change, including another AggregationChange, as a child selection.
     */
    public static Partial.AggregationChange CHILD_CHANGES(Partial.Change... subFields) {
      return new Partial.AggregationChange("childChanges", subFields);
    }
  }

  public static class Alias extends BaseField {
    public Alias(String name) {
      super(name);
    }

    public Alias(String name, Set<BaseField> subFields) {
      super(name, subFields);
    }

    public Alias(String name, BaseField[] subFields) {
      super(name, subFields);
    }

    /**
     * Alias has only leaf fields, so every selection of it is built from these two constants.
     */
    public static final Alias ID = new Alias("id");

    public static final Alias ACTION = new Alias("action");
  }

  public static class ApprovedScope extends BaseField {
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
     * CLIENT and SCOPE both take Service sub-fields and differ only in the name they carry.
     * Swapping them still compiles but selects the other property.
     */
    public static Partial.ApprovedScope CLIENT(Partial.Service... subFields) {
      return new Partial.ApprovedScope("client", subFields);
    }

    /**
     * The leaf fields ID and EXPIRES_ON are shared constants, while CLIENT, SCOPE and USER are
     * rebuilt on each call with the caller's sub-fields.
     */
    public static final ApprovedScope ID = new ApprovedScope("id");

    public static Partial.ApprovedScope SCOPE(Partial.Service... subFields) {
      return new Partial.ApprovedScope("scope", subFields);
    }

    public static Partial.ApprovedScope USER(Partial.User... subFields) {
      return new Partial.ApprovedScope("user", subFields);
    }

    public static final ApprovedScope EXPIRES_ON = new ApprovedScope("expiresOn");
  }

  public static class Avatar extends BaseField {
    public Avatar(String name) {
      super(name);
    }

    public Avatar(String name, Set<BaseField> subFields) {
      super(name, subFields);
    }

    public Avatar(String name, BaseField[] subFields) {
      super(name, subFields);
    }

    /**
     * URL and PICTURE_URL are separate leaves with different names. Selecting one does not select
     * the other.
     */
    public static final Avatar URL = new Avatar("url");

    public static final Avatar PICTURE_URL = new Avatar("pictureUrl");
  }

  /**
   * Overridden so that union returns Partial, not the base FieldPartial. Callers can then chain
   * further unions, or pass the result wherever a Partial of the same field type is expected,
   * without casting. The merge itself is left to unionFields, and this method only wraps its
   * result in a new Partial instance.
   */
  @Override
  public Partial<T> union(FieldPartial<T> that) {
    return new Partial<>(this.unionFields(that));
  }

  /**
   * Each factory fixes the type parameter, so the returned Partial accepts only fields of the
   * matching nested class. All of them delegate to _partial and differ only in that type. Called
   * with no arguments, they pass an empty array.
   */
  public static Partial<AccessGrantOption> accessGrantOption(Partial.AccessGrantOption... fields) {
    return _partial(fields);
  }

  /**
   * Accepts HAS_ALREADY and any OPTIONS(...) field in the same selection.
   */
  public static Partial<AccessGrantOptionList> accessGrantOptionList(Partial.AccessGrantOptionList... fields) {
    return _partial(fields);
  }

  public static Partial<AccessToken> accessToken(Partial.AccessToken... fields) {
    return _partial(fields);
  }

  /**
   * AddGroupOption fields may also go into accessGrantOption(...) through the subclass relation,
   * but this factory restricts the result to AddGroupOption alone.
   */
  public static Partial<AddGroupOption> addGroupOption(Partial.AddGroupOption... fields) {
    return _partial(fields);
  }

  public static Partial<AddNewGroupOption> addNewGroupOption(Partial.AddNewGroupOption... fields) {
    return _partial(fields);
  }

  public static Partial<AggregationChange> aggregationChange(Partial.AggregationChange... fields) {
    return _partial(fields);
  }

  public static Partial<Alias> alias(Partial.Alias... fields) {
    return _partial(fields);
  }

  public static Partial<ApplicationPassword> applicationPassword(Partial.ApplicationPassword... fields) {
    return _partial(fields);
  }

  public static Partial<ApprovedScope> approvedScope(Partial.ApprovedScope... fields) {
    return _partial(fields);
  }

  public static Partial<AuthAttempt> authAttempt(Partial.AuthAttempt... fields) {
    return _partial(fields);
  }

  public static Partial<AuthFoundUser> authFoundUser(Partial.AuthFoundUser... fields) {
    return _partial(fields);
  }

  public static Partial<AuthModuleCustomAttributeMapping> authModuleCustomAttributeMapping(
      Partial.AuthModuleCustomAttributeMapping... fields) {
    return _partial(fields);
  }

  public static Partial<AuthModuleGroupMapping> authModuleGroupMapping(
      Partial.AuthModuleGroupMapping... fields) {
    return _partial(fields);
  }

  public static Partial<AuthRequest> authRequest(Partial.AuthRequest... fields) {
    return _partial(fields);
  }

  public static Partial<AuthResults> authResults(Partial.AuthResults... fields) {
    return _partial(fields);
  }

  public static Partial<Authmodule> authmodule(Partial.Authmodule... fields) {
    return _partial(fields);
  }

  public static Partial<AuthorityHolder> authorityHolder(Partial.AuthorityHolder... fields) {
    return _partial(fields);
  }

  public static Partial<Avatar> avatar(Partial.Avatar... fields) {
    return _partial(fields);
  }

  public static Partial<Azureauthmodule> azureauthmodule(Partial.Azureauthmodule... fields) {
    return _partial(fields);
  }

  public static Partial<Azuredetails> azuredetails(Partial.Azuredetails... fields) {
    return _partial(fields);
  }

  public static Partial<BackupData> backupData(Partial.BackupData... fields) {
    return _partial(fields);
  }

  public static Partial<BackupSettings> backupSettings(Partial.BackupSettings... fields) {
    return _partial(fields);
  }

  public static Partial<BackupStatus> backupStatus(Partial.BackupStatus... fields) {
    return _partial(fields);
  }

  public static Partial<Bcryptpassword> bcryptpassword(Partial.Bcryptpassword... fields) {
    return _partial(fields);
  }

  public static Partial<BlockedKey> blockedKey(Partial.BlockedKey... fields) {
    return _partial(fields);
  }

  public static Partial<BlockedKeys> blockedKeys(Partial.BlockedKeys... fields) {
    return _partial(fields);
  }

  public static Partial<CachedPermission> cachedPermission(Partial.CachedPermission... fields) {
    return _partial(fields);
  }

  public static Partial<Certificate> certificate(Partial.Certificate... fields) {
    return _partial(fields);
  }

  public static Partial<CertificateInfo> certificateInfo(Partial.CertificateInfo... fields) {
    return _partial(fields);
  }

  /**
   * Returns Partial<Change>, which also accepts AggregationChange fields because that class
   * extends Change.
   */
  public static Partial<Change> change(Partial.Change... fields) {
    return _partial(fields);
  }

  public static Partial<Confirm2FA> confirm2FA(Partial.Confirm2FA... fields) {
    return _partial(fields);
  }

  public static Partial<Contact> contact(Partial.Contact... fields) {
    return _partial(fields);
  }

  public static Partial<Coreauthmodule> coreauthmodule(Partial.Coreauthmodule... fields) {
    return _partial(fields);
  }

  public static Partial<Coreuserdetails> coreuserdetails(Partial.Coreuserdetails... fields) {
    return _partial(fields);
  }

  public static Partial<CreateHubDetails> createHubDetails(Partial.CreateHubDetails... fields) {
    return _partial(fields);
  }

  public static Partial<Credentials> credentials(Partial.Credentials... fields) {
    return _partial(fields);
  }

  public static Partial<Dashboard> dashboard(Partial.Dashboard... fields) {
    return _partial(fields);
  }

  public static Partial<DashboardImport> dashboardImport(Partial.DashboardImport... fields) {
    return _partial(fields);
  }

  public static Partial<DashboardImportEvent> dashboardImportEvent(
      Partial.DashboardImportEvent... fields) {
    return _partial(fields);
  }

  public static Partial<DashboardImportList> dashboardImportList(
      Partial.DashboardImportList... fields) {
    return _partial(fields);
  }

  public static Partial<DashboardImportMissingEntity> dashboardImportMissingEntity(
      Partial.DashboardImportMissingEntity... fields) {
    return _partial(fields);
  }

  public static Partial<DashboardImportResult> dashboardImportResult(
      Partial.DashboardImportResult... fields) {
    return _partial(fields);
  }

  public static Partial<DashboardPermission> dashboardPermission(
      Partial.DashboardPermission... fields) {
    return _partial(fields);
  }

  public static Partial<DashboardPermissionImport> dashboardPermissionImport(
      Partial.DashboardPermissionImport... fields) {
    return _partial(fields);
  }

  public static Partial<Database> database(Partial.Database... fields) {
    return _partial(fields);
  }

  public static Partial<Defaultavatar> defaultavatar(Partial.Defaultavatar... fields) {
    return _partial(fields);
  }

  public static Partial<Details> details(Partial.Details... fields) {
    return _partial(fields);
  }

  public static Partial<DuplicateSearchProgress> duplicateSearchProgress(
      Partial.DuplicateSearchProgress... fields) {
    return _partial(fields);
  }

  public static Partial<DuplicateUser> duplicateUser(Partial.DuplicateUser... fields) {
    return _partial(fields);
  }

  public static Partial<DuplicateUserCluster> duplicateUserCluster(
      Partial.DuplicateUserCluster... fields) {
    return _partial(fields);
  }

  public static Partial<DuplicateUserMergeRequest> duplicateUserMergeRequest(
      Partial.DuplicateUserMergeRequest... fields) {
    return _partial(fields);
  }

  public static Partial<DuplicateUserReliablity> duplicateUserReliablity(
      Partial.DuplicateUserReliablity... fields) {
    return _partial(fields);
  }

  public static Partial<DuplicateUserSearchResult> duplicateUserSearchResult(
      Partial.DuplicateUserSearchResult... fields) {
    return _partial(fields);
  }

  public static Partial<Email> email(Partial.Email... fields) {
    return _partial(fields);
  }

  public static Partial<Emailuserdetails> emailuserdetails(Partial.Emailuserdetails... fields) {
    return _partial(fields);
  }

  public static Partial<EnabledFeatures> enabledFeatures(Partial.EnabledFeatures... fields) {
    return _partial(fields);
  }

  public static Partial<EndUserAgreement> endUserAgreement(Partial.EndUserAgreement... fields) {
    return _partial(fields);
  }

  public static Partial<EndUserAgreementConsent> endUserAgreementConsent(
      Partial.EndUserAgreementConsent... fields) {
    return _partial(fields);
  }

  public static Partial<Error> error(Partial.Error... fields) {
    return _partial(fields);
  }

  public static Partial<Event> event(Partial.Event... fields) {
    return _partial(fields);
  }

  public static Partial<Externalauthmodule> externalauthmodule(Partial.Externalauthmodule... fields) {
    return _partial(fields);
  }

  public static Partial<Externaloauth2module> externaloauth2module(
      Partial.Externaloauth2module... fields) {
    return _partial(fields);
  }

  public static Partial<Externalpasswordauthmodule> externalpasswordauthmodule(
      Partial.Externalpasswordauthmodule... fields) {
    return _partial(fields);
  }

  public static Partial<Fingerprint> fingerprint(Partial.Fingerprint... fields) {
    return _partial(fields);
  }

  public static Partial<Githubauthmodule> githubauthmodule(Partial.Githubauthmodule... fields) {
    return _partial(fields);
  }

  public static Partial<Githubdetails> githubdetails(Partial.Githubdetails... fields) {
    return _partial(fields);
  }

  public static Partial<Googleauthmodule> googleauthmodule(Partial.Googleauthmodule... fields) {
    return _partial(fields);
  }

  public static Partial<Googledetails> googledetails(Partial.Googledetails... fields) {
    return _partial(fields);
  }

  public static Partial<GrantRoleOption> grantRoleOption(Partial.GrantRoleOption... fields) {
    return _partial(fields);
  }

  public static Partial<Gravatar> gravatar(Partial.Gravatar... fields) {
    return _partial(fields);
  }

  public static Partial<GroupProjectRoleSource> groupProjectRoleSource(
      Partial.GroupProjectRoleSource... fields) {
    return _partial(fields);
  }

  public static Partial<GroupRoleSource> groupRoleSource(Partial.GroupRoleSource... fields) {
    return _partial(fields);
  }

  public static Partial<HeaderItem> headerItem(Partial.HeaderItem... fields) {
    return _partial(fields);
  }

  public static Partial<HubFeature> hubFeature(Partial.HubFeature... fields) {
    return _partial(fields);
  }

  public static Partial<InternalSettings> internalSettings(Partial.InternalSettings... fields) {
    return _partial(fields);
  }

  public static Partial<InviteToken> inviteToken(Partial.InviteToken... fields) {
    return _partial(fields);
  }

  public static Partial<InvitedUser> invitedUser(Partial.InvitedUser... fields) {
    return _partial(fields);
  }

  public static Partial<Jbaoauthauthmodule> jbaoauthauthmodule(Partial.Jbaoauthauthmodule... fields) {
    return _partial(fields);
  }

  public static Partial<Jbaoauthdetails> jbaoauthdetails(Partial.Jbaoauthdetails... fields) {
    return _partial(fields);
  }

  public static Partial<Jiraauthmodule> jiraauthmodule(Partial.Jiraauthmodule... fields) {
    return _partial(fields);
  }

  public static Partial<Jiradetails> jiradetails(Partial.Jiradetails... fields) {
    return _partial(fields);
  }

  public static Partial<KeyStore> keyStore(Partial.KeyStore... fields) {
    return _partial(fields);
  }

  public static Partial<KeyStoreData> keyStoreData(Partial.KeyStoreData... fields) {
    return _partial(fields);
  }

  public static Partial<Ldapauthmodule> ldapauthmodule(Partial.Ldapauthmodule... fields) {
    return _partial(fields);
  }

  public static Partial<Ldapdetails> ldapdetails(Partial.Ldapdetails... fields) {
    return _partial(fields);
  }

  public static Partial<License> license(Partial.License... fields) {
    return _partial(fields);
  }

  public static Partial<LicenseInfo> licenseInfo(Partial.LicenseInfo... fields) {
    return _partial(fields);
  }

  public static Partial<LinkChange> linkChange(Partial.LinkChange... fields) {
    return _partial(fields);
  }

  public static Partial<LinkData> linkData(Partial.LinkData... fields) {
    return _partial(fields);
  }

  public static Partial<Locale> locale(Partial.Locale... fields) {
    return _partial(fields);
  }

  public static Partial<Loginuserdetails> loginuserdetails(Partial.Loginuserdetails... fields) {
    return _partial(fields);
  }

  public static Partial<Md5password> md5password(Partial.Md5password... fields) {
    return _partial(fields);
  }

  public static Partial<Memory> memory(Partial.Memory... fields) {
    return _partial(fields);
  }

  public static Partial<MergeTokens> mergeTokens(Partial.MergeTokens... fields) {
    return _partial(fields);
  }

  public static Partial<Metrics> metrics(Partial.Metrics... fields) {
    return _partial(fields);
  }

  public static Partial<Migrations> migrations(Partial.Migrations... fields) {
    return _partial(fields);
  }

  public static Partial<NameValue> nameValue(Partial.NameValue... fields) {
    return _partial(fields);
  }

  public static Partial<Oauth2authmodule> oauth2authmodule(Partial.Oauth2authmodule... fields) {
    return _partial(fields);
  }

  public static Partial<Oauth2details> oauth2details(Partial.Oauth2details... fields) {
    return _partial(fields);
  }

  public static Partial<OktaAuthmodule> oktaAuthmodule(Partial.OktaAuthmodule... fields) {
    return _partial(fields);
  }

  public static Partial<Oktadetails> oktadetails(Partial.Oktadetails... fields) {
    return _partial(fields);
  }

  public static Partial<Openidauthmodule> openidauthmodule(Partial.Openidauthmodule... fields) {
    return _partial(fields);
  }

  public static Partial<Openiddetails> openiddetails(Partial.Openiddetails... fields) {
    return _partial(fields);
  }

  public static Partial<Organization> organization(Partial.Organization... fields) {
    return _partial(fields);
  }

  public static Partial<OrganizationMember> organizationMember(Partial.OrganizationMember... fields) {
    return _partial(fields);
  }

  public static Partial<OrganizationRole> organizationRole(Partial.OrganizationRole... fields) {
    return _partial(fields);
  }

  public static Partial<OwnProjectRoleSource> ownProjectRoleSource(
      Partial.OwnProjectRoleSource... fields) {
    return _partial(fields);
  }

  public static Partial<OwnRoleSource> ownRoleSource(Partial.OwnRoleSource... fields) {
    return _partial(fields);
  }

  public static Partial<Password> password(Partial.Password... fields) {
    return _partial(fields);
  }

  public static Partial<PasswordStrength> passwordStrength(Partial.PasswordStrength... fields) {
    return _partial(fields);
  }

  public static Partial<PermanentToken> permanentToken(Partial.PermanentToken... fields) {
    return _partial(fields);
  }

  public static Partial<Permission> permission(Partial.Permission... fields) {
    return _partial(fields);
  }

  public static Partial<Plainpassword> plainpassword(Partial.Plainpassword... fields) {
    return _partial(fields);
  }

  public static Partial<PrimitiveChange> primitiveChange(Partial.PrimitiveChange... fields) {
    return _partial(fields);
  }

  public static Partial<Profile> profile(Partial.Profile... fields) {
    return _partial(fields);
  }

  public static Partial<ProfileAttribute> profileAttribute(Partial.ProfileAttribute... fields) {
    return _partial(fields);
  }

  public static Partial<ProfileAttributePrototype> profileAttributePrototype(
      Partial.ProfileAttributePrototype... fields) {
    return _partial(fields);
  }

  public static Partial<Project> project(Partial.Project... fields) {
    return _partial(fields);
  }

  public static Partial<ProjectHelpdeskSettings> projectHelpdeskSettings(
      Partial.ProjectHelpdeskSettings... fields) {
    return _partial(fields);
  }

  public static Partial<ProjectRole> projectRole(Partial.ProjectRole... fields) {
    return _partial(fields);
  }

  public static Partial<ProjectTeam> projectTeam(Partial.ProjectTeam... fields) {
    return _partial(fields);
  }

  public static Partial<ProjectTeamDashboardPermission> projectTeamDashboardPermission(
      Partial.ProjectTeamDashboardPermission... fields) {
    return _partial(fields);
  }

  public static Partial<ProjectTeamMember> projectTeamMember(Partial.ProjectTeamMember... fields) {
    return _partial(fields);
  }

  public static Partial<ProjectType> projectType(Partial.ProjectType... fields) {
    return _partial(fields);
  }

  public static Partial<PublicSettings> publicSettings(Partial.PublicSettings... fields) {
    return _partial(fields);
  }

  public static Partial<QueryAssist> queryAssist(Partial.QueryAssist... fields) {
    return _partial(fields);
  }

  public static Partial<QueryStyleRange> queryStyleRange(Partial.QueryStyleRange... fields) {
    return _partial(fields);
  }

  public static Partial<QuerySuggestItem> querySuggestItem(Partial.QuerySuggestItem... fields) {
    return _partial(fields);
  }

  public static Partial<RefreshToken> refreshToken(Partial.RefreshToken... fields) {
    return _partial(fields);
  }

  public static Partial<Resource> resource(Partial.Resource... fields) {
    return _partial(fields);
  }

  public static Partial<Role> role(Partial.Role... fields) {
    return _partial(fields);
  }

  public static Partial<RoleSource> roleSource(Partial.RoleSource... fields) {
    return _partial(fields);
  }

  public static Partial<SamlAuthModule> samlAuthModule(Partial.SamlAuthModule... fields) {
    return _partial(fields);
  }

  public static Partial<SamlUserDetails> samlUserDetails(Partial.SamlUserDetails... fields) {
    return _partial(fields);
  }

  public static Partial<ScopedFeature> scopedFeature(Partial.ScopedFeature... fields) {
    return _partial(fields);
  }

  public static Partial<Service> service(Partial.Service... fields) {
    return _partial(fields);
  }

  public static Partial<Settings> settings(Partial.Settings... fields) {
    return _partial(fields);
  }

  public static Partial<Setup2FA> setup2FA(Partial.Setup2FA... fields) {
    return _partial(fields);
  }

  public static Partial<Shapassword> shapassword(Partial.Shapassword... fields) {
    return _partial(fields);
  }

  public static Partial<SmtpMessage> smtpMessage(Partial.SmtpMessage... fields) {
    return _partial(fields);
  }

  public static Partial<SmtpSettings> smtpSettings(Partial.SmtpSettings... fields) {
    return _partial(fields);
  }
}
