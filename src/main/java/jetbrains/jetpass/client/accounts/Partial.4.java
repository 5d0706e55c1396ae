package jetbrains.jetpass.client.accounts;

import java.util.Set;

import jetbrains.jetpass.client.BaseField;
import jetbrains.jetpass.client.FieldPartial;

/**
 * This holds one nested field class per entity. Each class exposes simple fields as shared
 * constants and nested fields as factory methods that take the child entity's field type. That
 * lets the compiler reject a selection built from another entity's fields.
 */
public class Partial<T extends BaseField> extends FieldPartial<T> {

    public static class Alias extends BaseField {

        /**
         * The three constructors only forward to BaseField. Every class here repeats them, so
         * subclasses and factories can pass a name alone, a Set of sub-fields, or an array from
         * varargs.
         */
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
         * A static final instance is a single object shared by every selection that uses it. Every
         * class in this file follows the same pattern, so the name string is what tells constants
         * within one class apart.
         */
        public static final Alias ID =
                new Alias("id");

        public static final Alias ACTION =
                new Alias("action");
    }

    public static class Authmodule extends BaseField {

        public Authmodule(String name) {
            super(name);
        }

        public Authmodule(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public Authmodule(String name, BaseField[] subFields) {
            super(name, subFields);
        }

        public static final Authmodule ID =
                new Authmodule("id");

        public static final Authmodule NAME =
                new Authmodule("name");

        public static final Authmodule ORDINAL =
                new Authmodule("ordinal");

        public static final Authmodule ACCOUNTS_SIZE =
                new Authmodule("accountsSize");

        public static final Authmodule DISABLED =
                new Authmodule("disabled");

        public static final Authmodule IS_DEFAULT =
                new Authmodule("isDefault");

        /**
         * The varargs type limits the sub-selection to Alias fields. Every call builds a new
         * Authmodule; the named constants are the only shared instances. Calling with no arguments
         * passes an empty array, not null.
         */
        public static Authmodule ALIASES(Alias... subFields) {
            return new Authmodule("aliases", subFields);
        }

        /**
         * This takes UserGroup fields as the sub-selection, so a field from any other class is a
         * compile error here.
         */
        public static Authmodule AUTO_JOIN_GROUPS(UserGroup... subFields) {
            return new Authmodule("autoJoinGroups", subFields);
        }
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

        public static final Avatar URL =
                new Avatar("url");

        public static final Avatar PICTURE_URL =
                new Avatar("pictureUrl");
    }

    public static class Password extends BaseField {

        public Password(String name) {
            super(name);
        }

        public Password(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public Password(String name, BaseField[] subFields) {
            super(name, subFields);
        }

        /**
         * This is the only field on Password.
         */
        public static final Password OLD_VALUE =
                new Password("oldValue");
    }

    public static class UserDashboardImport extends BaseField {

        public UserDashboardImport(String name) {
            super(name);
        }

        public UserDashboardImport(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public UserDashboardImport(String name, BaseField[] subFields) {
            super(name, subFields);
        }

        public static final UserDashboardImport ID =
                new UserDashboardImport("id");

        public static final UserDashboardImport USER =
                new UserDashboardImport("user");

        public static final UserDashboardImport FAVORITE =
                new UserDashboardImport("favorite");

        public static final UserDashboardImport ORDINAL =
                new UserDashboardImport("ordinal");
    }

    /**
     * Uuid is the parent of Dashboard and DashboardPermission, which each redeclare its two
     * members.
     */
    public static class Uuid extends BaseField {

        public Uuid(String name) {
            super(name);
        }

        public Uuid(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public Uuid(String name, BaseField[] subFields) {
            super(name, subFields);
        }

        public static final Uuid ID =
                new Uuid("id");

        public static Uuid ALIASES(Alias... subFields) {
            return new Uuid("aliases", subFields);
        }
    }

    /**
     * Coreauthmodule extends Authmodule but restates every Authmodule constant and factory under
     * its own type. Static members are hidden, not overridden, so Coreauthmodule.ID is a
     * Coreauthmodule while Authmodule.ID stays an Authmodule. Which one you get depends only on
     * the class named at the call site.
     */
    public static class Coreauthmodule extends Authmodule {

        public Coreauthmodule(String name) {
            super(name);
        }

        public Coreauthmodule(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public Coreauthmodule(String name, BaseField[] subFields) {
            super(name, subFields);
        }

        /**
         * These constants share their name strings with the Authmodule ones. Removing one here
         * does not break callers, because Coreauthmodule.ID would then resolve to the inherited
         * Authmodule.ID and quietly change the static type to Authmodule.
         */
        public static final Coreauthmodule ID =
                new Coreauthmodule("id");

        public static final Coreauthmodule NAME =
                new Coreauthmodule("name");

        public static final Coreauthmodule ORDINAL =
                new Coreauthmodule("ordinal");

        public static final Coreauthmodule ACCOUNTS_SIZE =
                new Coreauthmodule("accountsSize");

        public static final Coreauthmodule DISABLED =
                new Coreauthmodule("disabled");

        public static final Coreauthmodule IS_DEFAULT =
                new Coreauthmodule("isDefault");

        /**
         * These four fields exist only on Coreauthmodule and cannot be selected through
         * Authmodule.
         */
        public static final Coreauthmodule REGISTRATION_ENABLED =
                new Coreauthmodule("registrationEnabled");

        public static final Coreauthmodule PASSWORD_RESTORE_ENABLED =
                new Coreauthmodule("passwordRestoreEnabled");

        public static final Coreauthmodule CAPTCHA_ENABLED =
                new Coreauthmodule("captchaEnabled");

        public static final Coreauthmodule PASSWORD_STRENGTH_POLICY =
                new Coreauthmodule("passwordStrengthPolicy");

        /**
         * This hides Authmodule.ALIASES. Java allows that only because Coreauthmodule is a subtype
         * of Authmodule. Changing this return type to anything not assignable to Authmodule stops
         * the class compiling.
         */
        public static Coreauthmodule ALIASES(Alias... subFields) {
            return new Coreauthmodule("aliases", subFields);
        }

        public static Coreauthmodule AUTO_JOIN_GROUPS(UserGroup... subFields) {
            return new Coreauthmodule("autoJoinGroups", subFields);
        }
    }

    /**
     * Coreuserdetails extends Details, which is declared further down; Java does not care about
     * declaration order within a file. It restates every Details member and adds
     * PASSWORD_CHANGE_REQUIRED, PASSWORD and ORIGIN_SERVICE.
     */
    public static class Coreuserdetails extends Details {

        public Coreuserdetails(String name) {
            super(name);
        }

        public Coreuserdetails(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public Coreuserdetails(String name, BaseField[] subFields) {
            super(name, subFields);
        }

        public static final Coreuserdetails ID =
                new Coreuserdetails("id");

        public static final Coreuserdetails AUTH_MODULE_NAME =
                new Coreuserdetails("authModuleName");

        public static final Coreuserdetails LAST_ACCESS_TIME =
                new Coreuserdetails("lastAccessTime");

        public static final Coreuserdetails LAST_ACCESS_ADDRESS =
                new Coreuserdetails("lastAccessAddress");

        public static final Coreuserdetails LAST_ACCESS_USER_AGENT =
                new Coreuserdetails("lastAccessUserAgent");

        /**
         * This exists on Coreuserdetails and Emailuserdetails but not on Details.
         */
        public static final Coreuserdetails PASSWORD_CHANGE_REQUIRED =
                new Coreuserdetails("passwordChangeRequired");

        public static Coreuserdetails ALIASES(Alias... subFields) {
            return new Coreuserdetails("aliases", subFields);
        }

        public static Coreuserdetails EMAIL(Email... subFields) {
            return new Coreuserdetails("email", subFields);
        }

        public static Coreuserdetails AUTH_MODULE(Authmodule... subFields) {
            return new Coreuserdetails("authModule", subFields);
        }

        public static Coreuserdetails USER(User... subFields) {
            return new Coreuserdetails("user", subFields);
        }

        /**
         * This is a nested field taking Password sub-fields, unlike Credentials.PASSWORD, which is
         * a plain leaf with the same name string.
         */
        public static Coreuserdetails PASSWORD(Password... subFields) {
            return new Coreuserdetails("password", subFields);
        }

        /**
         * Its sub-fields are typed as Service.
         */
        public static Coreuserdetails ORIGIN_SERVICE(Service... subFields) {
            return new Coreuserdetails("originService", subFields);
        }
    }

    public static class CreateHubDetails extends BaseField {

        public CreateHubDetails(String name) {
            super(name);
        }

        public CreateHubDetails(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public CreateHubDetails(String name, BaseField[] subFields) {
            super(name, subFields);
        }

        public static final CreateHubDetails IS_ALLOWED =
                new CreateHubDetails("isAllowed");

        public static final CreateHubDetails ERROR_ID =
                new CreateHubDetails("errorId");
    }

    /**
     * Credentials has only leaf fields, with no factories.
     */
    public static class Credentials extends BaseField {

        public Credentials(String name) {
            super(name);
        }

        public Credentials(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public Credentials(String name, BaseField[] subFields) {
            super(name, subFields);
        }

        public static final Credentials USERNAME =
                new Credentials("username");

        /**
         * This has the same name string as the Coreuserdetails.PASSWORD factory, but it is a
         * different class and takes no sub-fields.
         */
        public static final Credentials PASSWORD =
                new Credentials("password");
    }

    /**
     * Dashboard extends Uuid and redeclares ID and ALIASES with Dashboard as the type. Any other
     * Uuid member is inherited with Uuid as its type.
     */
    public static class Dashboard extends Uuid {

        public Dashboard(String name) {
            super(name);
        }

        public Dashboard(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public Dashboard(String name, BaseField[] subFields) {
            super(name, subFields);
        }

        public static final Dashboard ID =
                new Dashboard("id");

        public static final Dashboard NAME =
                new Dashboard("name");

        public static final Dashboard DATA =
                new Dashboard("data");

        public static final Dashboard PERMISSION =
                new Dashboard("permission");

        public static final Dashboard ACCESS =
                new Dashboard("access");

        public static final Dashboard FAVORITE =
                new Dashboard("favorite");

        public static final Dashboard ORDINAL =
                new Dashboard("ordinal");

        /**
         * This hides Uuid.ALIASES and relies on Dashboard being a Uuid to compile.
         */
        public static Dashboard ALIASES(Alias... subFields) {
            return new Dashboard("aliases", subFields);
        }

        /**
         * The owner is a nested User selection here, while DashboardImport.OWNER is a plain leaf.
         */
        public static Dashboard OWNER(User... subFields) {
            return new Dashboard("owner", subFields);
        }

        /**
         * The sub-fields are DashboardPermission, not DashboardPermissionImport, which is the type
         * DashboardImport.PERMISSIONS takes.
         */
        public static Dashboard PERMISSIONS(DashboardPermission... subFields) {
            return new Dashboard("permissions", subFields);
        }
    }

    /**
     * This has no Uuid parent and no aliases field; its id is a plain leaf.
     */
    public static class DashboardImport extends BaseField {

        public DashboardImport(String name) {
            super(name);
        }

        public DashboardImport(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public DashboardImport(String name, BaseField[] subFields) {
            super(name, subFields);
        }

        public static final DashboardImport ID =
                new DashboardImport("id");

        public static final DashboardImport NAME =
                new DashboardImport("name");

        public static final DashboardImport OWNER =
                new DashboardImport("owner");

        public static final DashboardImport JSON =
                new DashboardImport("json");

        /**
         * The sub-selection takes DashboardPermissionImport fields, so Dashboard's permission
         * fields cannot be mixed in.
         */
        public static DashboardImport PERMISSIONS(DashboardPermissionImport... subFields) {
            return new DashboardImport("permissions", subFields);
        }

        public static DashboardImport USER_DASHBOARDS(UserDashboardImport... subFields) {
            return new DashboardImport("userDashboards", subFields);
        }
    }

    public static class DashboardImportEvent extends BaseField {

        public DashboardImportEvent(String name) {
            super(name);
        }

        public DashboardImportEvent(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public DashboardImportEvent(String name, BaseField[] subFields) {
            super(name, subFields);
        }

        public static final DashboardImportEvent MESSAGE =
                new DashboardImportEvent("message");

        public static final DashboardImportEvent PATH =
                new DashboardImportEvent("path");

        public static final DashboardImportEvent SEVERITY =
                new DashboardImportEvent("severity");
    }

    /**
     * The only field is the nested ITEMS list, so a selection built from this type always nests
     * DashboardImport fields.
     */
    public static class DashboardImportList extends BaseField {

        public DashboardImportList(String name) {
            super(name);
        }

        public DashboardImportList(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public DashboardImportList(String name, BaseField[] subFields) {
            super(name, subFields);
        }

        public static DashboardImportList ITEMS(DashboardImport... subFields) {
            return new DashboardImportList("items", subFields);
        }
    }

    public static class DashboardImportMissingEntity extends BaseField {

        public DashboardImportMissingEntity(String name) {
            super(name);
        }

        public DashboardImportMissingEntity(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public DashboardImportMissingEntity(String name, BaseField[] subFields) {
            super(name, subFields);
        }

        public static final DashboardImportMissingEntity ENTITY_TYPE =
                new DashboardImportMissingEntity("entityType");

        public static final DashboardImportMissingEntity ENTITY_ID =
                new DashboardImportMissingEntity("entityId");
    }

    /**
     * SUCCESS is a leaf; events and missing entities are nested lists with their own field types.
     */
    public static class DashboardImportResult extends BaseField {

        public DashboardImportResult(String name) {
            super(name);
        }

        public DashboardImportResult(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public DashboardImportResult(String name, BaseField[] subFields) {
            super(name, subFields);
        }

        public static final DashboardImportResult SUCCESS =
                new DashboardImportResult("success");

        public static DashboardImportResult EVENTS(DashboardImportEvent... subFields) {
            return new DashboardImportResult("events", subFields);
        }

        public static DashboardImportResult MISSING(DashboardImportMissingEntity... subFields) {
            return new DashboardImportResult("missing", subFields);
        }
    }

    /**
     * This also extends Uuid, so the same hiding rule applies to ID and ALIASES.
     */
    public static class DashboardPermission extends Uuid {

        public DashboardPermission(String name) {
            super(name);
        }

        public DashboardPermission(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public DashboardPermission(String name, BaseField[] subFields) {
            super(name, subFields);
        }

        public static final DashboardPermission ID =
                new DashboardPermission("id");

        public static final DashboardPermission PERMISSION =
                new DashboardPermission("permission");

        public static DashboardPermission ALIASES(Alias... subFields) {
            return new DashboardPermission("aliases", subFields);
        }
    }

    public static class DashboardPermissionImport extends BaseField {

        public DashboardPermissionImport(String name) {
            super(name);
        }

        public DashboardPermissionImport(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public DashboardPermissionImport(String name, BaseField[] subFields) {
            super(name, subFields);
        }

        public static final DashboardPermissionImport ID =
                new DashboardPermissionImport("id");

        public static final DashboardPermissionImport PRINCIPAL =
                new DashboardPermissionImport("principal");

        public static final DashboardPermissionImport TYPE =
                new DashboardPermissionImport("type");

        public static final DashboardPermissionImport PERMISSION =
                new DashboardPermissionImport("permission");
    }

    /**
     * Every Database field is a leaf, so selections of this type never nest.
     */
    public static class Database extends BaseField {

        public Database(String name) {
            super(name);
        }

        public Database(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public Database(String name, BaseField[] subFields) {
            super(name, subFields);
        }

        public static final Database LOCATION =
                new Database("location");

        public static final Database DATA_SIZE =
                new Database("dataSize");

        public static final Database TEXT_INDEX_SIZE =
                new Database("textIndexSize");

        public static final Database BLOBS_SIZE =
                new Database("blobsSize");

        public static final Database BACKGROUND_THREADS_COUNT =
                new Database("backgroundThreadsCount");

        public static final Database PENDING_JOBS_COUNT =
                new Database("pendingJobsCount");

        public static final Database ENTITY_ITERABLE_CACHE_SIZE =
                new Database("entityIterableCacheSize");

        public static final Database ENTITY_ITERABLE_CACHE_HIT_RATE =
                new Database("entityIterableCacheHitRate");

        public static final Database TRANSACTIONS_COUNT =
                new Database("transactionsCount");

        public static final Database TRANSACTIONS_PER_SECOND =
                new Database("transactionsPerSecond");
    }

    /**
     * Defaultavatar restates both Avatar constants with the same name strings, so
     * Defaultavatar.URL and Avatar.URL are distinct objects of different types.
     */
    public static class Defaultavatar extends Avatar {

        public Defaultavatar(String name) {
            super(name);
        }

        public Defaultavatar(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public Defaultavatar(String name, BaseField[] subFields) {
            super(name, subFields);
        }

        public static final Defaultavatar URL =
                new Defaultavatar("url");

        public static final Defaultavatar PICTURE_URL =
                new Defaultavatar("pictureUrl");
    }

    /**
     * Details is the base for Coreuserdetails, so any member added here is reachable through
     * subclasses via inheritance until they declare their own copy.
     */
    public static class Details extends BaseField {

        public Details(String name) {
            super(name);
        }

        public Details(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public Details(String name, BaseField[] subFields) {
            super(name, subFields);
        }

        public static final Details ID =
                new Details("id");

        public static final Details AUTH_MODULE_NAME =
                new Details("authModuleName");

        public static final Details LAST_ACCESS_TIME =
                new Details("lastAccessTime");

        public static final Details LAST_ACCESS_ADDRESS =
                new Details("lastAccessAddress");

        public static final Details LAST_ACCESS_USER_AGENT =
                new Details("lastAccessUserAgent");

        /**
         * Details, Coreuserdetails and Emailuserdetails each declare ALIASES, EMAIL, AUTH_MODULE
         * and USER. The copy used is the one on the class named in the call.
         */
        public static Details ALIASES(Alias... subFields) {
            return new Details("aliases", subFields);
        }

        public static Details EMAIL(Email... subFields) {
            return new Details("email", subFields);
        }

        public static Details AUTH_MODULE(Authmodule... subFields) {
            return new Details("authModule", subFields);
        }

        public static Details USER(User... subFields) {
            return new Details("user", subFields);
        }
    }

    public static class DuplicateSearchProgress extends BaseField {

        public DuplicateSearchProgress(String name) {
            super(name);
        }

        public DuplicateSearchProgress(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public DuplicateSearchProgress(String name, BaseField[] subFields) {
            super(name, subFields);
        }

        public static final DuplicateSearchProgress PHASE =
                new DuplicateSearchProgress("phase");

        public static final DuplicateSearchProgress PROGRESS =
                new DuplicateSearchProgress("progress");

        public static final DuplicateSearchProgress TOTAL =
                new DuplicateSearchProgress("total");
    }

    /**
     * The user is nested and takes User fields; the reason fields are a single leaf.
     */
    public static class DuplicateUser extends BaseField {

        public DuplicateUser(String name) {
            super(name);
        }

        public DuplicateUser(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public DuplicateUser(String name, BaseField[] subFields) {
            super(name, subFields);
        }

        public static final DuplicateUser REASON_FIELDS =
                new DuplicateUser("reasonFields");

        public static DuplicateUser USER(User... subFields) {
            return new DuplicateUser("user", subFields);
        }
    }

    public static class DuplicateUserCluster extends BaseField {

        public DuplicateUserCluster(String name) {
            super(name);
        }

        public DuplicateUserCluster(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public DuplicateUserCluster(String name, BaseField[] subFields) {
            super(name, subFields);
        }

        public static final DuplicateUserCluster LOGIN =
                new DuplicateUserCluster("login");

        public static final DuplicateUserCluster NAME =
                new DuplicateUserCluster("name");

        public static final DuplicateUserCluster EMAIL =
                new DuplicateUserCluster("email");

        public static final DuplicateUserCluster BANNED =
                new DuplicateUserCluster("banned");

        /**
         * The users are nested as DuplicateUser selections, each of which can nest a User in turn.
         */
        public static DuplicateUserCluster USERS(DuplicateUser... subFields) {
            return new DuplicateUserCluster("users", subFields);
        }
    }

    public static class DuplicateUserMergeRequest extends BaseField {

        public DuplicateUserMergeRequest(String name) {
            super(name);
        }

        public DuplicateUserMergeRequest(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public DuplicateUserMergeRequest(String name, BaseField[] subFields) {
            super(name, subFields);
        }

        /**
         * ALL is a leaf, while CLUSTERS nests DuplicateUserCluster fields, the same type used in
         * DuplicateUserSearchResult.
         */
        public static final DuplicateUserMergeRequest ALL =
                new DuplicateUserMergeRequest("all");

        public static DuplicateUserMergeRequest CLUSTERS(DuplicateUserCluster... subFields) {
            return new DuplicateUserMergeRequest("clusters", subFields);
        }
    }

    public static class DuplicateUserReliablity extends BaseField {

        public DuplicateUserReliablity(String name) {
            super(name);
        }

        public DuplicateUserReliablity(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public DuplicateUserReliablity(String name, BaseField[] subFields) {
            super(name, subFields);
        }

        public static final DuplicateUserReliablity ID =
                new DuplicateUserReliablity("id");
    }

    public static class DuplicateUserSearchResult extends BaseField {

        public DuplicateUserSearchResult(String name) {
            super(name);
        }

        public DuplicateUserSearchResult(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public DuplicateUserSearchResult(String name, BaseField[] subFields) {
            super(name, subFields);
        }

        public static final DuplicateUserSearchResult ID =
                new DuplicateUserSearchResult("id");

        public static final DuplicateUserSearchResult CLUSTER_COUNT =
                new DuplicateUserSearchResult("clusterCount");

        /**
         * Progress is nested and takes DuplicateSearchProgress fields, while CLUSTER_COUNT is a
         * leaf.
         */
        public static DuplicateUserSearchResult PROGRESS(DuplicateSearchProgress... subFields) {
            return new DuplicateUserSearchResult("progress", subFields);
        }

        public static DuplicateUserSearchResult CLUSTERS(DuplicateUserCluster... subFields) {
            return new DuplicateUserSearchResult("clusters", subFields);
        }
    }

    /**
     * Email extends Contact. Only the members below are declared here; anything else comes from
     * Contact.
     */
    public static class Email extends Contact {

        public Email(String name) {
            super(name);
        }

        public Email(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public Email(String name, BaseField[] subFields) {
            super(name, subFields);
        }

        public static final Email VERIFIED =
                new Email("verified");

        public static final Email EMAIL =
                new Email("email");

        /**
         * This nests a User selection inside an Email field.
         */
        public static Email USER(User... subFields) {
            return new Email("user", subFields);
        }
    }

    /**
     * Emailuserdetails restates every Coreuserdetails member under its own type and adds none. Its
     * factories return Emailuserdetails, which satisfies the static hiding rule because it
     * subclasses Coreuserdetails.
     */
    public static class Emailuserdetails extends Coreuserdetails {

        public Emailuserdetails(String name) {
            super(name);
        }

        public Emailuserdetails(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public Emailuserdetails(String name, BaseField[] subFields) {
            super(name, subFields);
        }

        public static final Emailuserdetails ID =
                new Emailuserdetails("id");

        public static final Emailuserdetails AUTH_MODULE_NAME =
                new Emailuserdetails("authModuleName");

        public static final Emailuserdetails LAST_ACCESS_TIME =
                new Emailuserdetails("lastAccessTime");

        public static final Emailuserdetails LAST_ACCESS_ADDRESS =
                new Emailuserdetails("lastAccessAddress");

        public static final Emailuserdetails LAST_ACCESS_USER_AGENT =
                new Emailuserdetails("lastAccessUserAgent");

        public static final Emailuserdetails PASSWORD_CHANGE_REQUIRED =
                new Emailuserdetails("passwordChangeRequired");

        public static Emailuserdetails ALIASES(Alias... subFields) {
            return new Emailuserdetails("aliases", subFields);
        }

        public static Emailuserdetails EMAIL(Email... subFields) {
            return new Emailuserdetails("email", subFields);
        }

        public static Emailuserdetails AUTH_MODULE(Authmodule... subFields) {
            return new Emailuserdetails("authModule", subFields);
        }

        public static Emailuserdetails USER(User... subFields) {
            return new Emailuserdetails("user", subFields);
        }

        /**
         * This hides Coreuserdetails.PASSWORD and must keep a return type assignable to
         * Coreuserdetails.
         */
        public static Emailuserdetails PASSWORD(Password... subFields) {
            return new Emailuserdetails("password", subFields);
        }

        public static Emailuserdetails ORIGIN_SERVICE(Service... subFields) {
            return new Emailuserdetails("originService", subFields);
        }
    }
}
