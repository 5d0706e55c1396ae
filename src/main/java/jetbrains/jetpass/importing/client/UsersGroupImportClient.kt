package jetbrains.jetpass.importing.client

import com.intellij.hub.auth.oauth2.consumer.TokenHolder

import javax.ws.rs.client.Entity
import javax.ws.rs.client.WebTarget

import jetbrains.jetpass.client.BaseClient
import jetbrains.jetpass.importing.dto.json.ImportReportJSON
import jetbrains.jetpass.importing.dto.json.UserGroupBundleJSON

class UsersGroupImportClient @JvmOverloads constructor(rootResource: WebTarget, tokenHolder: TokenHolder<*>? = null) :
    BaseClient(rootResource.path("groups"), tokenHolder) {
    /**
     * Imports a bunch of user groups to the Ring service.
     *
     * The report about groups' processing will be returned as a result of import.
     */
    fun post(groups: UserGroupBundleJSON): ImportReportJSON =
        prepare(resource).post(Entity.json(groups), ImportReportJSON::class.java)
}
