/*
 * Gives access to the server's REST collections through one client object per collection. A
 * subclass supplies the HubClient and the token holder. The REST root is derived from the
 * HubClient's root each time it is read. Each collection client is built on first access from the
 * root and token holder read at that moment, then reused. getGuest goes through the user client,
 * and the OAuth request validator is only stored here.
 */
package jetbrains.jetpass.client.accounts

import com.intellij.hub.auth.oauth2.consumer.TokenHolder
import javax.ws.rs.client.Client
import javax.ws.rs.client.WebTarget
import jetbrains.jetpass.client.FieldPartial
import jetbrains.jetpass.client.hub.HubClient
import jetbrains.jetpass.client.oauth2.OAuth2Flow
import jetbrains.jetpass.client.resource.RequestValidator

/**
 * Entry point to the server's REST API: one client per collection, each on the REST root
 * `<base>/api/rest` and sharing this client's token holder.
 */
abstract class BaseAccountsClient {
    /**
     * Source of both the Jersey client and the root target, read again on each access of client
     * and rootResource.
     */
    abstract val hubClient: HubClient
    /**
     * May be null; it is passed as is to every collection client.
     */
    abstract val tokenHolder: TokenHolder<*>?

    val client: Client get() = hubClient.jerseyClient
    /**
     * Appends one "rest" segment, so a root of X yields X/rest; a new target is built on every
     * read.
     */
    val rootResource: WebTarget get() = hubClient.rootResource.path("rest")

    /**
     * The OAuth client id of the token holder, when it is an OAuth2 flow.
     */
    val clientServiceId: String? get() = (tokenHolder as? OAuth2Flow)?.clientServiceId

    /**
     * Kotlin's default lazy is synchronized, so each client is built once even when first accessed
     * from several threads at the same time; a later change of rootResource or tokenHolder does
     * not reach a client already built.
     */
    val serviceClient by lazy { ServiceClient(rootResource, tokenHolder) }
    val resourceClient by lazy { ResourceClient(rootResource, tokenHolder) }
    val permissionClient by lazy { PermissionClient(rootResource, tokenHolder) }
    val userClient by lazy { UserClient(rootResource, tokenHolder) }
    val userGroupClient by lazy { UserGroupClient(rootResource, tokenHolder) }
    val settingsClient by lazy { SettingClient(rootResource, tokenHolder) }
    val metricsClient by lazy { MetricClient(rootResource, tokenHolder) }
    val roleClient by lazy { RoleClient(rootResource, tokenHolder) }
    val projectRoleClient by lazy { ProjectRoleClient(rootResource, tokenHolder) }
    val organizationClient by lazy { OrganizationClient(rootResource, tokenHolder) }
    val organizationRoleClient by lazy { OrganizationRoleClient(rootResource, tokenHolder) }
    val dashboardClient by lazy { DashboardClient(rootResource, tokenHolder) }
    val eventClient by lazy { EventClient(rootResource, tokenHolder) }
    val storeClient by lazy { KeyStoreClient(rootResource, tokenHolder) }
    val certificateClient by lazy { CertificateClient(rootResource, tokenHolder) }
    val projectClient by lazy { ProjectClient(rootResource, tokenHolder) }
    val userDetailClient by lazy { UserDetailClient(rootResource, tokenHolder) }
    val authModuleClient by lazy { AuthModuleClient(rootResource, tokenHolder) }
    val widgetClient by lazy { WidgetClient(rootResource, tokenHolder) }
    val projectTeamClient by lazy { ProjectTeamClient(rootResource, tokenHolder) }
    val projectHelpdeskSettingsClient by lazy { ProjectHelpdeskSettingsClient(rootResource, tokenHolder) }
    val profileAttributePrototypeClient by lazy { ProfileAttributePrototypeClient(rootResource, tokenHolder) }
    val userDashboardClient by lazy { UserDashboardClient(rootResource, tokenHolder) }

    /**
     * The first call creates userClient if it has not been built yet.
     */
    fun getGuest(partial: FieldPartial<Partial.User>?) = userClient.guest(partial)

    /**
     * Null until setOAuthRequestValidator is called; a later call replaces the earlier validator.
     */
    private var oAuthRequestValidator: RequestValidator? = null

    /**
     * The validator of the requests that reach the service this client works for.
     */
    fun setOAuthRequestValidator(validator: RequestValidator) {
        oAuthRequestValidator = validator
    }
}
