package jetbrains.jetpass.client.accounts;

import java.util.Set;

import jetbrains.jetpass.client.BaseField;
import jetbrains.jetpass.client.FieldPartial;

/**
 * Typed field selection for one accounts entity. The nested classes are selector types and the
 * static methods build a Partial from them. T ties every selector in one Partial to a single
 * selector class, so fields of different entities cannot be mixed in one call.
 */
public class Partial<T extends BaseField> extends FieldPartial<T> {

    /**
     * No ready-made constants are declared here, so callers build each selector with one of the
     * constructors and the field name.
     */
    public static class AccessGrantOption extends BaseField {
        public AccessGrantOption(String field) {
            super(field);
        }

        public AccessGrantOption(String field, Set<BaseField> fs) {
            super(field, fs);
        }

        public AccessGrantOption(String field, BaseField[] fs) {
            super(field, fs);
        }
    }

    public static class SshPublicKey extends BaseField {
        /**
         * Each constant selects one field. The string passed to BaseField is the field name, and
         * the Java constant name is only a label, so renaming the constant leaves the selected
         * field unchanged.
         */
        public static final SshPublicKey FINGER_PRINT = new SshPublicKey("fingerPrint");
        public static final SshPublicKey DATA = new SshPublicKey("data");
        public static final SshPublicKey OPEN_SSH_KEY = new SshPublicKey("openSshKey");
        public static final SshPublicKey COMMENT = new SshPublicKey("comment");

        /**
         * The three constructor forms match BaseField's: a bare field, or a field with sub-field
         * selectors given as a Set or as an array.
         */
        public SshPublicKey(String field) {
            super(field);
        }

        public SshPublicKey(String field, Set<BaseField> fs) {
            super(field, fs);
        }

        public SshPublicKey(String field, BaseField[] fs) {
            super(field, fs);
        }
    }

    /**
     * SystemFeature extends HubFeature, so its constants are HubFeature values as well. They still
     * fit only parameters whose element type accepts a subclass.
     */
    public static class SystemFeature extends HubFeature {
        public static final SystemFeature ID = new SystemFeature("id");
        public static final SystemFeature KEY = new SystemFeature("key");
        public static final SystemFeature NAME = new SystemFeature("name");
        public static final SystemFeature DESCRIPTION = new SystemFeature("description");
        public static final SystemFeature RESTART_REQUIRED = new SystemFeature("restartRequired");
        /**
         * "enabled" is also used by TwoFactorAuthentication.ENABLED. The two constants are
         * different types, and the type decides which factory accepts them.
         */
        public static final SystemFeature ENABLED = new SystemFeature("enabled");

        public SystemFeature(String field) {
            super(field);
        }

        public SystemFeature(String field, Set<BaseField> fs) {
            super(field, fs);
        }

        public SystemFeature(String field, BaseField[] fs) {
            super(field, fs);
        }

        /**
         * This is a method, not a constant, because the nested Alias selection differs per call.
         * It is uppercase so it reads like the constants around it. With no arguments the array
         * passed on is empty, not null.
         */
        public static SystemFeature ALIASES(Alias... fs) { return new SystemFeature("aliases", fs); }
    }

    public static class Team extends BaseField {
        /**
         * "usersTotal" and "groupsTotal" are separate fields from "users" and "groups", which are
         * selected through USERS and GROUPS below.
         */
        public static final Team USERS_TOTAL = new Team("usersTotal");
        public static final Team GROUPS_TOTAL = new Team("groupsTotal");

        public Team(String field) {
            super(field);
        }

        public Team(String field, Set<BaseField> fs) {
            super(field, fs);
        }

        public Team(String field, BaseField[] fs) {
            super(field, fs);
        }

        /**
         * Each factory nests the given sub-field selectors under one Team field name through the
         * BaseField[] constructor.
         */
        public static Team ROLE(Role... fs) { return new Team("role", fs); }
        public static Team USERS(User... fs) { return new Team("users", fs); }
        public static Team GROUPS(UserGroup... fs) { return new Team("groups", fs); }
    }

    /**
     * TeamProjectRoleSource is a TeamRoleSource, so it inherits that class's static TEAM unless it
     * declares its own.
     */
    public static class TeamProjectRoleSource extends TeamRoleSource {
        public TeamProjectRoleSource(String field) {
            super(field);
        }

        public TeamProjectRoleSource(String field, Set<BaseField> fs) {
            super(field, fs);
        }

        public TeamProjectRoleSource(String field, BaseField[] fs) {
            super(field, fs);
        }

        /**
         * This hides TeamRoleSource.TEAM so the result is typed TeamProjectRoleSource. Without it,
         * TEAM here would return a TeamRoleSource, which teamProjectRoleSource(...) rejects at
         * compile time.
         */
        public static TeamProjectRoleSource TEAM(ProjectTeam... fs) { return new TeamProjectRoleSource("team", fs); }
    }

    public static class TeamRoleSource extends RoleSource {
        public TeamRoleSource(String field) {
            super(field);
        }

        public TeamRoleSource(String field, Set<BaseField> fs) {
            super(field, fs);
        }

        public TeamRoleSource(String field, BaseField[] fs) {
            super(field, fs);
        }

        /**
         * Same "team" field one level up. Its result fits teamRoleSource(...) but not
         * teamProjectRoleSource(...).
         */
        public static TeamRoleSource TEAM(ProjectTeam... fs) { return new TeamRoleSource("team", fs); }
    }

    public static class TokenInfo extends BaseField {
        public static final TokenInfo ID = new TokenInfo("id");
        public static final TokenInfo CLIENT = new TokenInfo("client");
        public static final TokenInfo USER = new TokenInfo("user");
        public static final TokenInfo SCOPE = new TokenInfo("scope");

        public TokenInfo(String field) {
            super(field);
        }

        public TokenInfo(String field, Set<BaseField> fs) {
            super(field, fs);
        }

        public TokenInfo(String field, BaseField[] fs) {
            super(field, fs);
        }
    }

    /**
     * TwoFactorAuthentication extends TwoFactorAuthenticationSecret, so these constants can also
     * be passed to twoFactorAuthenticationSecret(...). A plain TwoFactorAuthenticationSecret
     * cannot be passed to twoFactorAuthentication(...).
     */
    public static class TwoFactorAuthentication extends TwoFactorAuthenticationSecret {
        public static final TwoFactorAuthentication SECRET_KEY = new TwoFactorAuthentication("secretKey");
        public static final TwoFactorAuthentication QR_CODE_URI = new TwoFactorAuthentication("qrCodeUri");
        public static final TwoFactorAuthentication SCRATCH_CODES = new TwoFactorAuthentication("scratchCodes");
        public static final TwoFactorAuthentication FAILED_ATTEMPTS_COUNTER = new TwoFactorAuthentication("failedAttemptsCounter");
        public static final TwoFactorAuthentication ENABLED = new TwoFactorAuthentication("enabled");

        public TwoFactorAuthentication(String field) {
            super(field);
        }

        public TwoFactorAuthentication(String field, Set<BaseField> fs) {
            super(field, fs);
        }

        public TwoFactorAuthentication(String field, BaseField[] fs) {
            super(field, fs);
        }
    }

    /**
     * Varargs factories: the element type of fs fixes T, so the compiler rejects selectors of an
     * unrelated class and accepts subclass instances. With no arguments _partial receives an empty
     * array, not null.
     */
    public static Partial<SourcedOrganizationRole> sourcedOrganizationRole(SourcedOrganizationRole... fs) {
        return _partial(fs);
    }

    public static Partial<SourcedProjectRole> sourcedProjectRole(SourcedProjectRole... fs) {
        return _partial(fs);
    }

    public static Partial<SshPublicKey> sshPublicKey(SshPublicKey... fs) {
        return _partial(fs);
    }

    public static Partial<SystemFeature> systemFeature(SystemFeature... fs) {
        return _partial(fs);
    }

    public static Partial<Team> team(Team... fs) {
        return _partial(fs);
    }

    public static Partial<TeamProjectRoleSource> teamProjectRoleSource(TeamProjectRoleSource... fs) {
        return _partial(fs);
    }

    public static Partial<TeamRoleSource> teamRoleSource(TeamRoleSource... fs) {
        return _partial(fs);
    }

    public static Partial<ThrottlingSettings> throttlingSettings(ThrottlingSettings... fs) {
        return _partial(fs);
    }

    public static Partial<TokenInfo> tokenInfo(TokenInfo... fs) {
        return _partial(fs);
    }

    public static Partial<TwoFactorAuthentication> twoFactorAuthentication(TwoFactorAuthentication... fs) {
        return _partial(fs);
    }

    public static Partial<TwoFactorAuthenticationSecret> twoFactorAuthenticationSecret(TwoFactorAuthenticationSecret... fs) {
        return _partial(fs);
    }

    public static Partial<UntrustedRedirectURI> untrustedRedirectURI(UntrustedRedirectURI... fs) {
        return _partial(fs);
    }

    public static Partial<Urlavatar> urlavatar(Urlavatar... fs) {
        return _partial(fs);
    }

    public static Partial<User> user(User... fs) {
        return _partial(fs);
    }

    public static Partial<UserCreationAuthModule> userCreationAuthModule(UserCreationAuthModule... fs) {
        return _partial(fs);
    }

    public static Partial<UserDashboard> userDashboard(UserDashboard... fs) {
        return _partial(fs);
    }

    public static Partial<UserDashboardImport> userDashboardImport(UserDashboardImport... fs) {
        return _partial(fs);
    }

    public static Partial<UserDashboardPermission> userDashboardPermission(UserDashboardPermission... fs) {
        return _partial(fs);
    }

    public static Partial<UserGroup> userGroup(UserGroup... fs) {
        return _partial(fs);
    }

    public static Partial<UserGroupDashboardPermission> userGroupDashboardPermission(UserGroupDashboardPermission... fs) {
        return _partial(fs);
    }

    public static Partial<UserType> userType(UserType... fs) {
        return _partial(fs);
    }

    public static Partial<Uuid> uuid(Uuid... fs) {
        return _partial(fs);
    }

    public static Partial<VcsUserName> vcsUserName(VcsUserName... fs) {
        return _partial(fs);
    }

    public static Partial<WebauthnDevice> webauthnDevice(WebauthnDevice... fs) {
        return _partial(fs);
    }

    public static Partial<Widget> widget(Widget... fs) {
        return _partial(fs);
    }

    /**
     * Iterable factories: generic types are invariant, so the static element type must be exactly
     * the named class. An Iterable of a subclass does not compile here; collect the selectors into
     * an Iterable of this exact type instead.
     */
    public static Partial<AccessGrantOption> accessGrantOption(Iterable<AccessGrantOption> fs) {
        return _partial(fs);
    }

    public static Partial<AccessGrantOptionList> accessGrantOptionList(Iterable<AccessGrantOptionList> fs) {
        return _partial(fs);
    }

    public static Partial<AccessToken> accessToken(Iterable<AccessToken> fs) {
        return _partial(fs);
    }

    public static Partial<AddGroupOption> addGroupOption(Iterable<AddGroupOption> fs) {
        return _partial(fs);
    }

    public static Partial<AddNewGroupOption> addNewGroupOption(Iterable<AddNewGroupOption> fs) {
        return _partial(fs);
    }

    public static Partial<AggregationChange> aggregationChange(Iterable<AggregationChange> fs) {
        return _partial(fs);
    }

    public static Partial<Alias> alias(Iterable<Alias> fs) {
        return _partial(fs);
    }

    public static Partial<ApplicationPassword> applicationPassword(Iterable<ApplicationPassword> fs) {
        return _partial(fs);
    }

    public static Partial<ApprovedScope> approvedScope(Iterable<ApprovedScope> fs) {
        return _partial(fs);
    }

    public static Partial<AuthAttempt> authAttempt(Iterable<AuthAttempt> fs) {
        return _partial(fs);
    }

    public static Partial<AuthFoundUser> authFoundUser(Iterable<AuthFoundUser> fs) {
        return _partial(fs);
    }

    public static Partial<AuthModuleCustomAttributeMapping> authModuleCustomAttributeMapping(Iterable<AuthModuleCustomAttributeMapping> fs) {
        return _partial(fs);
    }

    public static Partial<AuthModuleGroupMapping> authModuleGroupMapping(Iterable<AuthModuleGroupMapping> fs) {
        return _partial(fs);
    }

    public static Partial<AuthRequest> authRequest(Iterable<AuthRequest> fs) {
        return _partial(fs);
    }

    public static Partial<AuthResults> authResults(Iterable<AuthResults> fs) {
        return _partial(fs);
    }

    public static Partial<Authmodule> authmodule(Iterable<Authmodule> fs) {
        return _partial(fs);
    }

    public static Partial<AuthorityHolder> authorityHolder(Iterable<AuthorityHolder> fs) {
        return _partial(fs);
    }

    public static Partial<Avatar> avatar(Iterable<Avatar> fs) {
        return _partial(fs);
    }

    public static Partial<Azureauthmodule> azureauthmodule(Iterable<Azureauthmodule> fs) {
        return _partial(fs);
    }

    public static Partial<Azuredetails> azuredetails(Iterable<Azuredetails> fs) {
        return _partial(fs);
    }

    public static Partial<BackupData> backupData(Iterable<BackupData> fs) {
        return _partial(fs);
    }

    public static Partial<BackupSettings> backupSettings(Iterable<BackupSettings> fs) {
        return _partial(fs);
    }

    public static Partial<BackupStatus> backupStatus(Iterable<BackupStatus> fs) {
        return _partial(fs);
    }

    public static Partial<Bcryptpassword> bcryptpassword(Iterable<Bcryptpassword> fs) {
        return _partial(fs);
    }

    public static Partial<BlockedKey> blockedKey(Iterable<BlockedKey> fs) {
        return _partial(fs);
    }

    public static Partial<BlockedKeys> blockedKeys(Iterable<BlockedKeys> fs) {
        return _partial(fs);
    }

    public static Partial<CachedPermission> cachedPermission(Iterable<CachedPermission> fs) {
        return _partial(fs);
    }

    public static Partial<Certificate> certificate(Iterable<Certificate> fs) {
        return _partial(fs);
    }

    public static Partial<CertificateInfo> certificateInfo(Iterable<CertificateInfo> fs) {
        return _partial(fs);
    }

    public static Partial<Change> change(Iterable<Change> fs) {
        return _partial(fs);
    }

    public static Partial<Confirm2FA> confirm2FA(Iterable<Confirm2FA> fs) {
        return _partial(fs);
    }

    public static Partial<Contact> contact(Iterable<Contact> fs) {
        return _partial(fs);
    }

    public static Partial<Coreauthmodule> coreauthmodule(Iterable<Coreauthmodule> fs) {
        return _partial(fs);
    }

    public static Partial<Coreuserdetails> coreuserdetails(Iterable<Coreuserdetails> fs) {
        return _partial(fs);
    }

    public static Partial<CreateHubDetails> createHubDetails(Iterable<CreateHubDetails> fs) {
        return _partial(fs);
    }

    public static Partial<Credentials> credentials(Iterable<Credentials> fs) {
        return _partial(fs);
    }

    public static Partial<Dashboard> dashboard(Iterable<Dashboard> fs) {
        return _partial(fs);
    }

    public static Partial<DashboardImport> dashboardImport(Iterable<DashboardImport> fs) {
        return _partial(fs);
    }

    public static Partial<DashboardImportEvent> dashboardImportEvent(Iterable<DashboardImportEvent> fs) {
        return _partial(fs);
    }

    public static Partial<DashboardImportList> dashboardImportList(Iterable<DashboardImportList> fs) {
        return _partial(fs);
    }

    public static Partial<DashboardImportMissingEntity> dashboardImportMissingEntity(Iterable<DashboardImportMissingEntity> fs) {
        return _partial(fs);
    }

    public static Partial<DashboardImportResult> dashboardImportResult(Iterable<DashboardImportResult> fs) {
        return _partial(fs);
    }

    public static Partial<DashboardPermission> dashboardPermission(Iterable<DashboardPermission> fs) {
        return _partial(fs);
    }

    public static Partial<DashboardPermissionImport> dashboardPermissionImport(Iterable<DashboardPermissionImport> fs) {
        return _partial(fs);
    }

    public static Partial<Database> database(Iterable<Database> fs) {
        return _partial(fs);
    }

    public static Partial<Defaultavatar> defaultavatar(Iterable<Defaultavatar> fs) {
        return _partial(fs);
    }

    public static Partial<Details> details(Iterable<Details> fs) {
        return _partial(fs);
    }

    public static Partial<DuplicateSearchProgress> duplicateSearchProgress(Iterable<DuplicateSearchProgress> fs) {
        return _partial(fs);
    }

    public static Partial<DuplicateUser> duplicateUser(Iterable<DuplicateUser> fs) {
        return _partial(fs);
    }

    public static Partial<DuplicateUserCluster> duplicateUserCluster(Iterable<DuplicateUserCluster> fs) {
        return _partial(fs);
    }

    public static Partial<DuplicateUserMergeRequest> duplicateUserMergeRequest(Iterable<DuplicateUserMergeRequest> fs) {
        return _partial(fs);
    }

    public static Partial<DuplicateUserReliablity> duplicateUserReliablity(Iterable<DuplicateUserReliablity> fs) {
        return _partial(fs);
    }

    public static Partial<DuplicateUserSearchResult> duplicateUserSearchResult(Iterable<DuplicateUserSearchResult> fs) {
        return _partial(fs);
    }

    public static Partial<Email> email(Iterable<Email> fs) {
        return _partial(fs);
    }

    public static Partial<Emailuserdetails> emailuserdetails(Iterable<Emailuserdetails> fs) {
        return _partial(fs);
    }

    public static Partial<EnabledFeatures> enabledFeatures(Iterable<EnabledFeatures> fs) {
        return _partial(fs);
    }

    public static Partial<EndUserAgreement> endUserAgreement(Iterable<EndUserAgreement> fs) {
        return _partial(fs);
    }

    public static Partial<EndUserAgreementConsent> endUserAgreementConsent(Iterable<EndUserAgreementConsent> fs) {
        return _partial(fs);
    }

    public static Partial<Error> error(Iterable<Error> fs) {
        return _partial(fs);
    }

    public static Partial<Event> event(Iterable<Event> fs) {
        return _partial(fs);
    }

    public static Partial<Externalauthmodule> externalauthmodule(Iterable<Externalauthmodule> fs) {
        return _partial(fs);
    }

    public static Partial<Externaloauth2module> externaloauth2module(Iterable<Externaloauth2module> fs) {
        return _partial(fs);
    }

    public static Partial<Externalpasswordauthmodule> externalpasswordauthmodule(Iterable<Externalpasswordauthmodule> fs) {
        return _partial(fs);
    }

    public static Partial<Fingerprint> fingerprint(Iterable<Fingerprint> fs) {
        return _partial(fs);
    }

    public static Partial<Githubauthmodule> githubauthmodule(Iterable<Githubauthmodule> fs) {
        return _partial(fs);
    }

    public static Partial<Githubdetails> githubdetails(Iterable<Githubdetails> fs) {
        return _partial(fs);
    }

    public static Partial<Googleauthmodule> googleauthmodule(Iterable<Googleauthmodule> fs) {
        return _partial(fs);
    }

    public static Partial<Googledetails> googledetails(Iterable<Googledetails> fs) {
        return _partial(fs);
    }

    public static Partial<GrantRoleOption> grantRoleOption(Iterable<GrantRoleOption> fs) {
        return _partial(fs);
    }

    public static Partial<Gravatar> gravatar(Iterable<Gravatar> fs) {
        return _partial(fs);
    }

    public static Partial<GroupProjectRoleSource> groupProjectRoleSource(Iterable<GroupProjectRoleSource> fs) {
        return _partial(fs);
    }

    public static Partial<GroupRoleSource> groupRoleSource(Iterable<GroupRoleSource> fs) {
        return _partial(fs);
    }

    public static Partial<HeaderItem> headerItem(Iterable<HeaderItem> fs) {
        return _partial(fs);
    }

    /**
     * An Iterable of SystemFeature does not fit this parameter even though SystemFeature extends
     * HubFeature. Build an Iterable typed to HubFeature.
     */
    public static Partial<HubFeature> hubFeature(Iterable<HubFeature> fs) {
        return _partial(fs);
    }

    public static Partial<InternalSettings> internalSettings(Iterable<InternalSettings> fs) {
        return _partial(fs);
    }

    public static Partial<InviteToken> inviteToken(Iterable<InviteToken> fs) {
        return _partial(fs);
    }

    public static Partial<InvitedUser> invitedUser(Iterable<InvitedUser> fs) {
        return _partial(fs);
    }

    public static Partial<Jbaoauthauthmodule> jbaoauthauthmodule(Iterable<Jbaoauthauthmodule> fs) {
        return _partial(fs);
    }

    public static Partial<Jbaoauthdetails> jbaoauthdetails(Iterable<Jbaoauthdetails> fs) {
        return _partial(fs);
    }

    public static Partial<Jiraauthmodule> jiraauthmodule(Iterable<Jiraauthmodule> fs) {
        return _partial(fs);
    }

    public static Partial<Jiradetails> jiradetails(Iterable<Jiradetails> fs) {
        return _partial(fs);
    }

    public static Partial<KeyStore> keyStore(Iterable<KeyStore> fs) {
        return _partial(fs);
    }

    public static Partial<KeyStoreData> keyStoreData(Iterable<KeyStoreData> fs) {
        return _partial(fs);
    }

    public static Partial<Ldapauthmodule> ldapauthmodule(Iterable<Ldapauthmodule> fs) {
        return _partial(fs);
    }

    public static Partial<Ldapdetails> ldapdetails(Iterable<Ldapdetails> fs) {
        return _partial(fs);
    }

    public static Partial<License> license(Iterable<License> fs) {
        return _partial(fs);
    }

    public static Partial<LicenseInfo> licenseInfo(Iterable<LicenseInfo> fs) {
        return _partial(fs);
    }

    public static Partial<LinkChange> linkChange(Iterable<LinkChange> fs) {
        return _partial(fs);
    }

    public static Partial<LinkData> linkData(Iterable<LinkData> fs) {
        return _partial(fs);
    }

    public static Partial<Locale> locale(Iterable<Locale> fs) {
        return _partial(fs);
    }

    public static Partial<Loginuserdetails> loginuserdetails(Iterable<Loginuserdetails> fs) {
        return _partial(fs);
    }

    public static Partial<Md5password> md5password(Iterable<Md5password> fs) {
        return _partial(fs);
    }

    public static Partial<Memory> memory(Iterable<Memory> fs) {
        return _partial(fs);
    }

    public static Partial<MergeTokens> mergeTokens(Iterable<MergeTokens> fs) {
        return _partial(fs);
    }

    public static Partial<Metrics> metrics(Iterable<Metrics> fs) {
        return _partial(fs);
    }

    public static Partial<Migrations> migrations(Iterable<Migrations> fs) {
        return _partial(fs);
    }

    public static Partial<NameValue> nameValue(Iterable<NameValue> fs) {
        return _partial(fs);
    }

    public static Partial<Oauth2authmodule> oauth2authmodule(Iterable<Oauth2authmodule> fs) {
        return _partial(fs);
    }

    public static Partial<Oauth2details> oauth2details(Iterable<Oauth2details> fs) {
        return _partial(fs);
    }

    public static Partial<OktaAuthmodule> oktaAuthmodule(Iterable<OktaAuthmodule> fs) {
        return _partial(fs);
    }

    public static Partial<Oktadetails> oktadetails(Iterable<Oktadetails> fs) {
        return _partial(fs);
    }

    public static Partial<Openidauthmodule> openidauthmodule(Iterable<Openidauthmodule> fs) {
        return _partial(fs);
    }

    public static Partial<Openiddetails> openiddetails(Iterable<Openiddetails> fs) {
        return _partial(fs);
    }

    public static Partial<Organization> organization(Iterable<Organization> fs) {
        return _partial(fs);
    }

    public static Partial<OrganizationMember> organizationMember(Iterable<OrganizationMember> fs) {
        return _partial(fs);
    }
}
