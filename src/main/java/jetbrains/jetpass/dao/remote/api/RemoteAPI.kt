/*
 * Builds the client-side API that mirrors a remote service: the constructor wraps each sub-client
 * of a BaseAccountsClient in a DAO and registers the DAO in a map keyed by the item interface it
 * serves. Several interfaces, such as the settings, user-details and auth-module subtypes, share
 * one DAO, which keeps a per-JSON-class accessor for each of them. Synchronization goes through
 * sync: the first pass, or a reset, syncs every distinct store in full, and later passes pull only
 * the event delta and route each event to the store whose class simple name matches the event's
 * target type. DAO listeners are then notified of the same events. A user listener, created before
 * the constructor body runs, watches those events to drop removed permanent tokens from the
 * request validator's cache.
 */
package jetbrains.jetpass.dao.remote.api

import java.util.concurrent.atomic.AtomicBoolean

import jetbrains.jetpass.api.APIVersion
import jetbrains.jetpass.api.IdItem
import jetbrains.jetpass.api.authority.User
import jetbrains.jetpass.api.authority.details.UserDetails
import jetbrains.jetpass.api.authority.module.AuthModule
import jetbrains.jetpass.api.event.AggregationChange
import jetbrains.jetpass.api.event.Event
import jetbrains.jetpass.api.event.PrimitiveChange
import jetbrains.jetpass.api.settings.BackupSettings
import jetbrains.jetpass.api.settings.InternalSettings
import jetbrains.jetpass.api.settings.LicenseSettings
import jetbrains.jetpass.api.settings.PublicSettings
import jetbrains.jetpass.api.settings.SMTPSettings
import jetbrains.jetpass.api.settings.Settings
import jetbrains.jetpass.api.settings.ThrottlingSettings
import jetbrains.jetpass.auth.module.rest.client.api.AzureAuthModule
import jetbrains.jetpass.auth.module.rest.client.api.AzureUserDetails
import jetbrains.jetpass.auth.module.core.rest.client.api.CoreAuthModule
import jetbrains.jetpass.auth.module.rest.client.api.EmailUserDetails
import jetbrains.jetpass.auth.module.rest.client.api.GithubAuthModule
import jetbrains.jetpass.auth.module.rest.client.api.GithubUserDetails
import jetbrains.jetpass.auth.module.rest.client.api.GoogleAuthModule
import jetbrains.jetpass.auth.module.rest.client.api.GoogleUserDetails
import jetbrains.jetpass.auth.module.rest.client.api.JBAOauthAuthModule
import jetbrains.jetpass.auth.module.rest.client.api.JBAOauthUserDetails
import jetbrains.jetpass.auth.module.rest.client.api.JiraAuthModule
import jetbrains.jetpass.auth.module.rest.client.api.JiraUserDetails
import jetbrains.jetpass.auth.module.rest.client.api.LdapAuthModule
import jetbrains.jetpass.auth.module.rest.client.api.LdapUserDetails
import jetbrains.jetpass.auth.module.rest.client.api.LoginUserDetails
import jetbrains.jetpass.auth.module.rest.client.api.OAuth2AuthModule
import jetbrains.jetpass.auth.module.rest.client.api.OAuth2UserDetails
import jetbrains.jetpass.auth.module.rest.client.api.OktaAuthModule
import jetbrains.jetpass.auth.module.rest.client.api.OktaUserDetails
import jetbrains.jetpass.auth.module.rest.client.api.OpenIDAuthModule
import jetbrains.jetpass.auth.module.rest.client.api.OpenIDUserDetails
import jetbrains.jetpass.auth.module.rest.client.api.SamlAuthModule
import jetbrains.jetpass.auth.module.rest.client.api.SamlUserDetails
import jetbrains.jetpass.auth.module.rest.client.json.AzureauthmoduleJSON
import jetbrains.jetpass.auth.module.rest.client.json.AzuredetailsJSON
import jetbrains.jetpass.auth.module.core.rest.client.json.CoreauthmoduleJSON
import jetbrains.jetpass.auth.module.rest.client.json.EmailuserdetailsJSON
import jetbrains.jetpass.auth.module.rest.client.json.GithubauthmoduleJSON
import jetbrains.jetpass.auth.module.rest.client.json.GithubdetailsJSON
import jetbrains.jetpass.auth.module.rest.client.json.GoogleauthmoduleJSON
import jetbrains.jetpass.auth.module.rest.client.json.GoogledetailsJSON
import jetbrains.jetpass.auth.module.rest.client.json.JbaoauthauthmoduleJSON
import jetbrains.jetpass.auth.module.rest.client.json.JbaoauthdetailsJSON
import jetbrains.jetpass.auth.module.rest.client.json.JiraauthmoduleJSON
import jetbrains.jetpass.auth.module.rest.client.json.JiradetailsJSON
import jetbrains.jetpass.auth.module.rest.client.json.LdapauthmoduleJSON
import jetbrains.jetpass.auth.module.rest.client.json.LdapdetailsJSON
import jetbrains.jetpass.auth.module.rest.client.json.LoginuserdetailsJSON
import jetbrains.jetpass.auth.module.rest.client.json.Oauth2authmoduleJSON
import jetbrains.jetpass.auth.module.rest.client.json.Oauth2detailsJSON
import jetbrains.jetpass.auth.module.rest.client.json.OktaAuthmoduleJSON
import jetbrains.jetpass.auth.module.rest.client.json.OktadetailsJSON
import jetbrains.jetpass.auth.module.rest.client.json.OpenidauthmoduleJSON
import jetbrains.jetpass.auth.module.rest.client.json.OpeniddetailsJSON
import jetbrains.jetpass.auth.module.rest.client.json.SamlAuthModuleJSON
import jetbrains.jetpass.auth.module.rest.client.json.SamlUserDetailsJSON
import jetbrains.jetpass.client.accounts.BaseAccountsClient
import jetbrains.jetpass.client.accounts.Partial
import jetbrains.jetpass.client.resource.PermanentTokenCache
import jetbrains.jetpass.client.resource.RequestValidator
import jetbrains.jetpass.dao.api.Listener
import jetbrains.jetpass.dao.api.permissionCache.PermissionCache
import jetbrains.jetpass.dao.remote.HubAPI
import jetbrains.jetpass.dao.remote.api.authority.RemoteAuthModuleDAO
import jetbrains.jetpass.dao.remote.api.authority.RemoteProjectTeamDAO
import jetbrains.jetpass.dao.remote.api.authority.RemoteUserDAO
import jetbrains.jetpass.dao.remote.api.authority.RemoteUserDetailsDAO
import jetbrains.jetpass.dao.remote.api.authority.RemoteUserGroupDAO
import jetbrains.jetpass.dao.remote.api.dashboard.RemoteDashboardDAO
import jetbrains.jetpass.dao.remote.api.dashboard.RemoteUserDashboardDAO
import jetbrains.jetpass.dao.remote.api.event.RemoteEventDAO
import jetbrains.jetpass.dao.remote.api.metrics.RemoteMetricsDAO
import jetbrains.jetpass.dao.remote.api.security.RemoteOrganizationDAO
import jetbrains.jetpass.dao.remote.api.security.RemoteOrganizationRoleDAO
import jetbrains.jetpass.dao.remote.api.security.RemotePermissionDAO
import jetbrains.jetpass.dao.remote.api.security.RemoteProjectDAO
import jetbrains.jetpass.dao.remote.api.security.RemoteProjectHelpdeskSettingsDAO
import jetbrains.jetpass.dao.remote.api.security.RemoteProjectRoleDAO
import jetbrains.jetpass.dao.remote.api.security.RemoteResourceDAO
import jetbrains.jetpass.dao.remote.api.security.RemoteRoleDAO
import jetbrains.jetpass.dao.remote.api.settings.RemoteProfileAttributePrototypeDAO
import jetbrains.jetpass.dao.remote.api.settings.RemoteSettingsDAO
import jetbrains.jetpass.dao.remote.api.ssl.RemoteCertificateDAO
import jetbrains.jetpass.dao.remote.api.ssl.RemoteKeyStoreDAO
import jetbrains.jetpass.dao.remote.api.util.packed.PackedID
import jetbrains.jetpass.dao.remote.api.widget.RemoteWidgetDAO
import jetbrains.jetpass.rest.dto.BackupSettingsJSON
import jetbrains.jetpass.rest.dto.InternalSettingsJSON
import jetbrains.jetpass.rest.dto.LicenseJSON
import jetbrains.jetpass.rest.dto.PublicSettingsJSON
import jetbrains.jetpass.rest.dto.SmtpSettingsJSON
import jetbrains.jetpass.rest.dto.ThrottlingSettingsJSON

import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

import mu.KLogging

open class RemoteAPI : RemoteItemStoreContainer, API {

    /**
     * Source of every sub-client wrapped by the DAOs below; it also receives the request validator
     * during construction.
     */
    val client: BaseAccountsClient

    /**
     * Minimum time in milliseconds between two timed sync passes; it is also the period handed to
     * the executor.
     */
    val syncInterval: Long

    /**
     * Taken from the config when it supplies one, otherwise built over a cached permanent token
     * cache for the same client; the token listener at the end invalidates entries in this
     * validator's cache.
     */
    val requestValidator: RequestValidator

    val permissionCache = PermissionCache()
    /**
     * Plain list with no locking of its own; listeners are called in the order they were added.
     */
    private val fieldFetchListeners: MutableList<FieldFetchListener>
    /**
     * Maps an item interface class to the DAO that serves it; one DAO can appear under several
     * keys, which is why full syncs call distinct on the values.
     */
    private val remoteItemStores: MutableMap<Class<*>, RemoteItemStore<*>>

    /**
     * Read once from the service item with the fixed id below; the double bang throws if that
     * service is missing. The reported version string is compared with each enum constant's
     * toInt() as text, so a report of "3" picks the constant whose toInt() is 3, and an unmatched
     * value falls back to ORGANIZATION_ROLES. Under PUBLICATION several threads may compute it at
     * once, but only the first result is kept.
     */
    private val apiVersionGetter: APIVersion by lazy(LazyThreadSafetyMode.PUBLICATION) {
        val service = serviceDAO["0-0-0-0-0"]!!
        val apiVersion = service.apiVersion
        APIVersion.values().firstOrNull { it.toInt().toString() == apiVersion } ?: APIVersion.ORGANIZATION_ROLES
    }
    /**
     * Time of the last sync pass in milliseconds, or -1 when none has run or outOfSync was called;
     * volatile because the fast path in sync reads it without the lock.
     */
    @Volatile private var lastSyncMoment: Long
    /**
     * False until the first full pass has synced every store; after that, passes other than RESET
     * only apply the event delta.
     */
    private val allSynced: AtomicBoolean

    /**
     * Task scheduled by the constructor when an executor is configured; a runtime failure of a
     * pass is logged here and not thrown to the executor.
     */
    val syncChecker = Runnable {
        try {
            syncCheck()
        } catch (ex: RuntimeException) {
            if (logger.isErrorEnabled) {
                logger.error("Synchronization failed", ex)
            }
        }
    }

    override val eventDAO: RemoteEventDAO
    override val serviceDAO: RemoteServiceDAO
    override val settingsDAO: RemoteSettingsDAO
    override val resourceDAO: RemoteResourceDAO
    override val keyStoreDAO: RemoteKeyStoreDAO
    override val certificateDAO: RemoteCertificateDAO
    override val metricsDAO: RemoteMetricsDAO
    override val projectRoleDAO: RemoteProjectRoleDAO
    override val permissionDAO: RemotePermissionDAO
    override val roleDAO: RemoteRoleDAO
    override val projectDAO: RemoteProjectDAO
    override val userDAO: RemoteUserDAO
    override val userGroupDAO: RemoteUserGroupDAO
    override val userDetailsDAO: RemoteUserDetailsDAO
    override val authModuleDAO: RemoteAuthModuleDAO
    override val widgetDAO: RemoteWidgetDAO
    override val dashboardDAO: RemoteDashboardDAO
    override val projectTeamDAO: RemoteProjectTeamDAO
    override val projectHelpdeskSettingsDAO: RemoteProjectHelpdeskSettingsDAO
    override val organizationDAO: RemoteOrganizationDAO
    override val organizationRoleDAO: RemoteOrganizationRoleDAO
    override val profileAttributePrototypeDAO: RemoteProfileAttributePrototypeDAO
    override val userDashboardDAO: RemoteUserDashboardDAO

    /**
     * Resolved lazily on first read, which costs one remote call.
     */
    override val apiVersion: APIVersion
        get() = apiVersionGetter

    /**
     * Exact class lookup in the store map, so only registered interfaces are found and any other
     * class gives null.
     */
    override fun <I : IdItem> getRemoteDataStore(type: Class<I>): RemoteItemStore<I>? {
        @Suppress("UNCHECKED_CAST")
        return remoteItemStores[type] as RemoteItemStore<I>?
    }

    /**
     * Packs the interval and optional executor into a config; without an executor nothing is
     * scheduled and syncing happens only on explicit calls.
     */
    constructor(client: BaseAccountsClient, syncInterval: Long = HubAPI.DEFAULT_SYNC_INTERVAL, executor: ScheduledExecutor? = null)
            : this(client, RemoteApiConfig(syncInterval, executor))

    /**
     * A null config gives the default interval, a new request validator and no scheduled syncing.
     * Property initializers and the init block at the end have already run when this body starts.
     */
    constructor(client: BaseAccountsClient, config: RemoteApiConfig?) {
        this.client = client
        syncInterval = config?.syncInterval ?: HubAPI.DEFAULT_SYNC_INTERVAL
        requestValidator = config?.requestValidator ?: RequestValidator(client, PermanentTokenCache.Builder.cached(client))
        client.setOAuthRequestValidator(requestValidator)
        fieldFetchListeners = ArrayList(1)
        remoteItemStores = hashMapOf()
        lastSyncMoment = -1L
        allSynced = AtomicBoolean(false)

        // instantiate DAOs
        eventDAO = RemoteEventDAO(client.eventClient)
        // Each DAO wraps the matching sub-client; the store map is filled later, by the init
        // helpers in the sequence below.
        serviceDAO = RemoteServiceDAO(client.serviceClient)
        settingsDAO = RemoteSettingsDAO(client.settingsClient)
        resourceDAO = RemoteResourceDAO(client.resourceClient)
        keyStoreDAO = RemoteKeyStoreDAO(client.storeClient)
        certificateDAO = RemoteCertificateDAO(client.certificateClient)
        metricsDAO = RemoteMetricsDAO(client.metricsClient)
        projectRoleDAO = RemoteProjectRoleDAO(client.projectRoleClient)
        permissionDAO = RemotePermissionDAO(client.permissionClient)
        roleDAO = RemoteRoleDAO(client.roleClient)
        projectDAO = RemoteProjectDAO(client.projectClient)
        userDAO = RemoteUserDAO(client.userClient)
        userGroupDAO = RemoteUserGroupDAO(client.userGroupClient)
        userDetailsDAO = RemoteUserDetailsDAO(client.userDetailClient)
        authModuleDAO = RemoteAuthModuleDAO(client.authModuleClient)
        widgetDAO = RemoteWidgetDAO(client.widgetClient)
        dashboardDAO = RemoteDashboardDAO(client.dashboardClient)
        projectTeamDAO = RemoteProjectTeamDAO(client.projectTeamClient)
        projectHelpdeskSettingsDAO = RemoteProjectHelpdeskSettingsDAO(client.projectHelpdeskSettingsClient)
        organizationDAO = RemoteOrganizationDAO(client.organizationClient)
        organizationRoleDAO = RemoteOrganizationRoleDAO(client.organizationRoleClient)
        profileAttributePrototypeDAO = RemoteProfileAttributePrototypeDAO(client.profileAttributePrototypeClient)
        userDashboardDAO = RemoteUserDashboardDAO(client.userDashboardClient)

        // The listener is already set here because the init block further down runs before this
        // constructor body.
        userDAO.addListener(permanentTokenCacheUpdater)
        // sequenceOf evaluates its arguments at once and in order, so every store is registered
        // right here and the sequence only holds the returned accessors. The service store keeps
        // its default-roles field out of field wrapping. Each base DAO is registered before its
        // subtypes, because those helpers only add accessors to that DAO.
        val accessors = sequenceOf(
                /* event type */ initRemoteItemStore(eventDAO),
                /* service type */ initRemoteItemStore(serviceDAO, Partial.Service.DEFAULT_ROLES().name),
                /* Settings type */ initRemoteItemStore(settingsDAO),
                /* LicenseSettings type */ initSettingsRemoteItemStore<LicenseSettings, LicenseJSON>(),
                /* PublicSettings type */ initSettingsRemoteItemStore<PublicSettings, PublicSettingsJSON>(),
                /* InternalSettings type */ initSettingsRemoteItemStore<InternalSettings, InternalSettingsJSON>(),
                /* SMTPSettings type */ initSettingsRemoteItemStore<SMTPSettings, SmtpSettingsJSON>(),
                /* BackupSettings type */ initSettingsRemoteItemStore<BackupSettings, BackupSettingsJSON>(),
                /* ThrottlingSettings type */ initSettingsRemoteItemStore<ThrottlingSettings, ThrottlingSettingsJSON>(),
                /* Metrics type */ initRemoteItemStore(metricsDAO),
                /* KeyStore type */ initRemoteItemStore(keyStoreDAO),
                /* Certificate type */ initRemoteItemStore(certificateDAO),
                /* Resource type */ initRemoteItemStore(resourceDAO),
                /* ProjectRole type */ initRemoteItemStore(projectRoleDAO),
                /* Permission type */ initRemoteItemStore(permissionDAO),
                /* Role type */ initRemoteItemStore(roleDAO),
                /* Project type */ initRemoteItemStore(projectDAO),
                /* User type */ initRemoteItemStore(userDAO),
                /* UserGroup type */ initRemoteItemStore(userGroupDAO),
                /* Widget type */ initRemoteItemStore(widgetDAO),
                /* Dashboard type */ initRemoteItemStore(dashboardDAO),
                /* UserDashboard type */ initRemoteItemStore(userDashboardDAO),
                /* ProjectTeam type */ initRemoteItemStore(projectTeamDAO),
                /* ProjectHelpdeskSettings type */ initRemoteItemStore(projectHelpdeskSettingsDAO),
                /* Organization type */ initRemoteItemStore(organizationDAO),
                /* OrganizationRole type */ initRemoteItemStore(organizationRoleDAO),
                /* ProfileAttributePrototype type */ initRemoteItemStore(profileAttributePrototypeDAO),
                /* UserDetails type */ initRemoteItemStore(userDetailsDAO),
                /* LdapUserDetails type */ initUserDetailsRemoteItemStore<LdapUserDetails, LdapdetailsJSON>(),
                /* JiraUserDetails type */ initUserDetailsRemoteItemStore<JiraUserDetails, JiradetailsJSON>(),
                /* OpenIDUserDetails type */ initUserDetailsRemoteItemStore<OpenIDUserDetails, OpeniddetailsJSON>(),
                /* AzureUserDetails type */ initUserDetailsRemoteItemStore<AzureUserDetails, AzuredetailsJSON>(),
                /* OAuth2UserDetails type */ initUserDetailsRemoteItemStore<OAuth2UserDetails, Oauth2detailsJSON>(),
                /* OktaUserDetails type */ initUserDetailsRemoteItemStore<OktaUserDetails, OktadetailsJSON>(),
                /* JBAOauthUserDetails type */ initUserDetailsRemoteItemStore<JBAOauthUserDetails, JbaoauthdetailsJSON>(),
                /* LoginUserDetails type */ initUserDetailsRemoteItemStore<LoginUserDetails, LoginuserdetailsJSON>(),
                /* EmailUserDetails type */ initUserDetailsRemoteItemStore<EmailUserDetails, EmailuserdetailsJSON>(),
                /* GithubUserDetails type */ initUserDetailsRemoteItemStore<GithubUserDetails, GithubdetailsJSON>(),
                /* GoogleUserDetails type */ initUserDetailsRemoteItemStore<GoogleUserDetails, GoogledetailsJSON>(),
                /* SamlUserDetails type */ initUserDetailsRemoteItemStore<SamlUserDetails, SamlUserDetailsJSON>(),
                /* AuthModule type */ initRemoteItemStore(authModuleDAO),
                /* LdapAuthModule type */ initAuthModulesRemoteItemStore<LdapAuthModule, LdapauthmoduleJSON>(),
                /* JiraAuthModule type */ initAuthModulesRemoteItemStore<JiraAuthModule, JiraauthmoduleJSON>(),
                /* OpenIDAuthModule type */ initAuthModulesRemoteItemStore<OpenIDAuthModule, OpenidauthmoduleJSON>(),
                /* AzureAuthModule type */ initAuthModulesRemoteItemStore<AzureAuthModule, AzureauthmoduleJSON>(),
                /* OAuth2AuthModule type */ initAuthModulesRemoteItemStore<OAuth2AuthModule, Oauth2authmoduleJSON>(),
                /* OktaAuthModule type */ initAuthModulesRemoteItemStore<OktaAuthModule, OktaAuthmoduleJSON>(),
                /* JBAOauthAuthModule type */ initAuthModulesRemoteItemStore<JBAOauthAuthModule, JbaoauthauthmoduleJSON>(),
                /* CoreAuthModule type */ initAuthModulesRemoteItemStore<CoreAuthModule, CoreauthmoduleJSON>(),
                /* GithubAuthModule type */ initAuthModulesRemoteItemStore<GithubAuthModule, GithubauthmoduleJSON>(),
                /* GoogleAuthModule type */ initAuthModulesRemoteItemStore<GoogleAuthModule, GoogleauthmoduleJSON>(),
                /* SamlAuthModule type */ initAuthModulesRemoteItemStore<SamlAuthModule, SamlAuthModuleJSON>()
        )

        // Accessors are initialized only after every store has been registered, in the same order
        // as listed.
        accessors.forEach(RemoteItemAccessor<*, *>::init)
        eventDAO.init()
        // Scheduling comes last, so the periodic check never runs on a partly built instance.
        config?.executor?.scheduleAtFixedRate(syncChecker, syncInterval)
    }

    /**
     * Synchronizes remote storage immediately ignoring last sync timestamp.
     */
    fun syncNow() {
        // Skips the timing test, but once every store has synced in full it still only applies the
        // event delta; resyncAll forces the full pass.
        sync(SyncState.NOW)
    }

    /**
     * Synchronizes remote storage if it's time to (see [syncInterval]).
     */
    fun syncCheck() {
        // Used by the scheduled task; it returns at once without taking the lock when the last
        // pass is recent.
        sync(SyncState.CHECK)
    }

    /**
     * Resynchronizes all remote stores with remote data.
     */
    fun resyncAll() = sync(SyncState.RESET)

    /**
     * Marks the stores out of sync to be ready to sync on first attempt.
     */
    fun outOfSync() {
        // With -1 the next CHECK passes both timing tests, as long as the clock reading is larger
        // than the interval. allSynced is left as it is, so that pass applies only the event
        // delta.
        lastSyncMoment = -1L
    }

    /**
     * Timing is measured from the start of the call, and that start time is stored as the new
     * lastSyncMoment, so time spent waiting for the lock counts towards the next interval.
     */
    private fun sync(state: SyncState) {
        val syncStart = System.currentTimeMillis()
        // Lock-free fast path for CHECK: with an interval of 60000 and a last sync at 1000, a call
        // at 50000 returns here (1000 >= -10000), while a call at 70000 goes on to the lock.
        if (state == SyncState.CHECK && lastSyncMoment >= syncStart - syncInterval) {
            return
        }
        // The lock serializes all passes on this instance, so only one pass changes the stores at
        // a time.
        @Suppress("SYNCHRONIZATION_ON_RECEIVER")
        synchronized(this) {
            // Repeats the timing test under the lock, so a CHECK that waited behind another pass
            // does not sync again; NOW and RESET always pass, and in the example 70000 > 61000
            // lets the CHECK through.
            if (state != SyncState.CHECK || syncStart > lastSyncMoment + syncInterval) {
                if (state == SyncState.RESET || !allSynced.get()) {
                    // A DAO registered under several interfaces is synced only once.
                    remoteItemStores.values.distinct().forEach {
                        it.sync()
                    }
                    allSynced.set(true)
                    lastSyncMoment = syncStart
                } else {
                    // Pulls the events since the previous delta from the event DAO.
                    val syncDelta = eventDAO.syncDelta()
                    // Stamped before the events are applied, so a failure while applying them
                    // still counts as a pass for the timing test.
                    lastSyncMoment = syncStart
                    for (event in syncDelta) {
                        val targetType = event.targetType
                        // The event's target type is a simple class name, matched by the string
                        // lookup below; an event whose type has no store is logged in full and
                        // skipped.
                        val store = getRemoteDataStore<IdItem>(targetType)
                        if (store == null) {
                            logger.warn {
                                "Related data store for the event is not found. The event will be skipped:\n" + getEventPresentation(event)
                            }
                            continue
                        }
                        store.newEvent(event)
                    }
                    // Listeners run only after every event in the delta has reached its store, so
                    // they see the updated stores.
                    notifyDAOListeners(syncDelta)
                }
            }
        }
    }

    /**
     * Three tab-indented lines with target, author and timestamp, used in the warning for skipped
     * events.
     */
    private fun getEventPresentation(event: Event): String {
        val sb = StringBuilder()
        with(sb) {
            append("\t").append("Target: ").append(event.targetType).append(" ").append(event.targetPresentation).append("\n")
            append("\t").append("Author: ").append(event.authorType).append(" ").append(event.authorPresentation).append("\n")
            append("\t").append("Timestamp: ").append(event.timestamp).append("\n")
        }
        return sb.toString()
    }

    /**
     * Notifies the listeners of observable DAOs about the given events.
     *
     * @param newEvents events to be sought for data to notify the listeners
     */
    private fun notifyDAOListeners(newEvents: Iterable<Event>) {
        // Events whose target has no store, or whose store is not observable, are passed over
        // without notice.
        for (event in newEvents) {
            val remoteDAO = getRemoteDataStore<IdItem>(event.targetType) ?: continue
            val observableRemoteDAO = remoteDAO as? RemoteObservableDAO<*> ?: continue
            for (listener in observableRemoteDAO.listeners) {
                // The type is resolved only when the DAO has at least one listener; an unknown
                // type throws here, outside the try below, so it ends the loop and leaves sync.
                val eventType = requireNotNull(Event.Type.fromString(event.type)) {
                    "Unknown event type: ${event.type}"
                }
                // Failures inside a listener are logged, and the remaining listeners and events
                // are still processed.
                try {
                    @Suppress("UNCHECKED_CAST")
                    when (eventType) {
                        Event.Type.CREATE -> listener.added(event)
                        Event.Type.UPDATE -> listener.updated(event)
                        Event.Type.REMOVE -> listener.removed(event)
                    }
                } catch (exception: RuntimeException) {
                    if (logger.isErrorEnabled) {
                        logger.error("Remote DAO listener failed to process event", exception)
                    }
                }
            }
        }
    }

    fun addFieldFetchListener(listener: FieldFetchListener) {
        fieldFetchListeners.add(listener)
    }

    fun removeFieldFetchListener(listener: FieldFetchListener) {
        fieldFetchListeners.remove(listener)
    }

    /**
     * The packed id is passed as its string form; with no listeners the call does nothing.
     */
    fun fireFieldFetchRequested(dao: RemoteDAO<*, *, *>, id: PackedID, fieldName: String) {
        for (listener in fieldFetchListeners) {
            listener.fetchRequested(dao, id.toString(), fieldName)
        }
    }

    /**
     * Linear scan comparing each registered class's simple name with the given name, so "User"
     * finds the store under the User interface; null when nothing matches.
     */
    override fun <I : IdItem> getRemoteDataStore(type: String): RemoteItemStore<I>? {
        for (clz in remoteItemStores.keys) {
            if (clz.simpleName == type) {
                @Suppress("UNCHECKED_CAST")
                return remoteItemStores[clz] as RemoteItemStore<I>
            }
        }
        return null
    }

    /**
     * RESET forces the full pass, NOW skips the timing tests, and CHECK is subject to both of
     * them.
     */
    private enum class SyncState {
        RESET, NOW, CHECK
    }

    /**
     * Registers the DAO under the reified item interface, links it back to this API and creates
     * the accessor it uses. The given field names are passed on to the accessor as field wrap
     * exclusions.
     */
    private inline fun <reified I : IdItem, J: I> initRemoteItemStore(
            remoteDAO: RemoteDAO<I, J, *>,
            vararg fieldWrapExclusions: String = emptyArray()
    ): RemoteItemAccessor<I, J> {
        remoteItemStores[I::class.java] = remoteDAO
        remoteDAO.setRemoteAPI(this)
        val itemAccessor = RemoteItemAccessor(
                I::class.java, this, *fieldWrapExclusions
        )
        remoteDAO.setItemAccessor(itemAccessor)
        return itemAccessor
    }

    /**
     * Maps the settings subtype onto the shared settings DAO and stores the accessor under the
     * JSON class J, so the DAO can find it by the concrete class of a received item.
     */
    private inline fun <reified I : Settings, reified J: I> initSettingsRemoteItemStore(): RemoteItemAccessor<I, J> {
        remoteItemStores[I::class.java] = settingsDAO
        val itemAccessor = RemoteItemAccessor(
                I::class.java, this
        )
        settingsDAO.settingsItemAccessor[J::class.java] = itemAccessor
        return itemAccessor
    }

    /**
     * Same pattern for user-details subtypes: the accessor is keyed by JSON class in the
     * user-details DAO, which also serves the subtype interface in the store map.
     */
    private inline fun <reified I : UserDetails, reified J: I> initUserDetailsRemoteItemStore(): RemoteItemAccessor<I, J> {
        val itemAccessor = RemoteItemAccessor(
                I::class.java, this
        )
        userDetailsDAO.detailsRemoteItemAccessor[J::class.java] = itemAccessor
        remoteItemStores[I::class.java] = userDetailsDAO
        return itemAccessor
    }

    /**
     * Same pattern for auth-module subtypes, keyed in the auth-module DAO's accessor map.
     */
    private inline fun <reified I : AuthModule, reified J: I> initAuthModulesRemoteItemStore(): RemoteItemAccessor<I, J> {
        val itemAccessor = RemoteItemAccessor(
                I::class.java, this
        )
        authModuleDAO.authModuleItemAccessor[J::class.java] = itemAccessor
        remoteItemStores[I::class.java] = authModuleDAO
        return itemAccessor
    }

    /**
     * KLogging supplies the logger used by sync, the sync task and listener notification.
     */
    companion object : KLogging() {

        /**
         * Creates a new remote API instance with specified sync interval
         */
        @JvmStatic
        @JvmOverloads
        fun create(accountsClient: BaseAccountsClient, syncInterval: Long = HubAPI.DEFAULT_SYNC_INTERVAL, executor: ScheduledExecutor? = null): RemoteAPI =
                RemoteAPI(accountsClient, syncInterval, executor)
    }

    /**
     * Registered on the user DAO by the constructor, so it receives the user events passed on by
     * notifyDAOListeners.
     */
    private val permanentTokenCacheUpdater: Listener<User>

    init {
        // drops cached permanent tokens whose removal is reported in user events
        permanentTokenCacheUpdater = object : Listener<User> {
            // Derived from the getter name, so "getPermanentTokens" loses its prefix and becomes
            // "permanentTokens"; it must equal the field name used in event changes.
            private val PERMANENT_TOKENS_NAME = User::getPermanentTokens.name.removePrefix("get").decapitalize()
            // "getId" becomes "id", the field name carried by the child change of a single token.
            private val ID_NAME = IdItem::getId.name.removePrefix("get").decapitalize()
            // A newly created user has no removed tokens, so there is nothing to invalidate.
            override fun added(added: Event) {}
            override fun removed(removed: Event) = invalidate(removed)
            override fun updated(updated: Event) = invalidate(updated)
            // Picks aggregation changes on the token collection, then their primitive child
            // changes on the id field whose new value is null, meaning a token was removed; each
            // old value is that token's id and is dropped from the cache.
            private fun invalidate(event: Event) = event.changes
                    .filter { it.fieldName == PERMANENT_TOKENS_NAME }
                    .filterIsInstance<AggregationChange>()
                    .flatMap { it.childChanges }
                    .filterIsInstance<PrimitiveChange>()
                    .filter { it.fieldName == ID_NAME && it.newValue == null }
                    .mapNotNull { it.oldValue }
                    .forEach { invalidatePermanentToken(it) }
        }
    }

    /**
     * Uses the cache held by the request validator set up in the constructor.
     */
    private fun invalidatePermanentToken(tokenId: String) = requestValidator.permanentTokenCache.invalidate(tokenId)
}
