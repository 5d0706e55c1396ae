package jetbrains.jetpass.importing.client

import com.intellij.hub.auth.oauth2.consumer.TokenHolder

import javax.ws.rs.client.Entity
import javax.ws.rs.client.WebTarget
import javax.ws.rs.core.MediaType

import jetbrains.jetpass.client.BaseClient
import jetbrains.jetpass.importing.dto.json.ImportReportJSON
import jetbrains.jetpass.importing.dto.json.UserBundleJSON

/**
 * Requests go to the import root plus "users". The one media type sets both the request body and
 * the Accept header, so changing it changes both; JSON by default.
 */
class UsersImportClient @JvmOverloads constructor(
    rootResource: WebTarget,
    tokenHolder: TokenHolder<*>? = null,
    private val mediaType: MediaType = MediaType.APPLICATION_JSON_TYPE
) :
    BaseClient(rootResource.path("users"), tokenHolder) {
    /**
     * Imports a bunch of users all at once.
     *
     * The users are sent and the report is accepted in the configured media type.
     *
     * The report about users' processing will be returned as a result of import.
     */
    fun post(users: UserBundleJSON): ImportReportJSON =
        prepare(resource).accept(mediaType).post(Entity.entity(users, mediaType), ImportReportJSON::class.java)
}
