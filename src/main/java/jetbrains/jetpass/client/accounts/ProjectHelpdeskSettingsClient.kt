/*
 * Client for the "helpdesksettings" path that lists and reads project helpdesk settings, patches
 * them and hands out a nested client for the reporters of one settings object. Reads chain page or
 * field parameters, a JSON request and authentication with the shared tokenHolder on the resource
 * target. Both reads absorb a 404: the page call returns an empty Page and the single read returns
 * null. UserClient uses the same request chain on a "reporters" path under one settings id to add,
 * list, get and remove users.
 */
package jetbrains.jetpass.client.accounts

import com.intellij.hub.auth.oauth2.consumer.TokenHolder
import javax.ws.rs.WebApplicationException
import javax.ws.rs.client.Entity
import javax.ws.rs.client.WebTarget
import javax.ws.rs.core.Response
import javax.xml.bind.annotation.XmlAccessType
import javax.xml.bind.annotation.XmlAccessorType
import javax.xml.bind.annotation.XmlElement
import jetbrains.jetpass.client.BaseFilter
import jetbrains.jetpass.client.FieldPartial
import jetbrains.jetpass.rest.BasePage
import jetbrains.jetpass.rest.dto.ProjectHelpdeskSettingsJSON
import jetbrains.jetpass.rest.dto.UserJSON

open class ProjectHelpdeskSettingsClient(rootResource: WebTarget, val tokenHolder: TokenHolder<*>? = null) {

    /**
     * Base target for every call here, also used by getReportersClient to derive the per-settings
     * reporters target.
     */
    val resource = rootResource.path("helpdesksettings")

    fun getProjectHelpdeskSettingsPage(
        filter: BaseFilter<*>? = null,
        partial: FieldPartial<Partial.ProjectHelpdeskSettings>? = Partial.projectHelpdeskSettings(Partial.ProjectHelpdeskSettings.ID)
    ): ProjectHelpdeskSettingsClient.Page = try {
        resource
            .pageParams(filter)
            .fieldsParam(partial, filter?.isTotalRequested() ?: false)
            .requestJSON()
            .authenticate(tokenHolder)
            .get(ProjectHelpdeskSettingsClient.Page::class.java)
    } catch (ex: WebApplicationException) {
        // a missing resource yields an empty page
        if (ex.response.status != Response.Status.NOT_FOUND.statusCode) {
            throw ex
        } else {
            // A freshly built Page holds no list, so helpdeskSettings and getItems both return an
            // empty list.
            Page()
        }
    }

    fun getProjectHelpdeskSettings(
        projectHelpdeskSettingsId: String,
        partial: FieldPartial<Partial.ProjectHelpdeskSettings>? = Partial.projectHelpdeskSettings(Partial.ProjectHelpdeskSettings.ID)
    ): ProjectHelpdeskSettingsJSON? = try {
        resource
            .byProperty(null)
            .id(projectHelpdeskSettingsId)
            .fieldsParam(partial)
            .requestJSON()
            .authenticate(tokenHolder)
            .get(ProjectHelpdeskSettingsJSON::class.java)
    } catch (ex: WebApplicationException) {
        // Only a 404 is read as "no such settings" and gives null; every other HTTP error
        // propagates.
        if (ex.response.status != Response.Status.NOT_FOUND.statusCode) {
            throw ex
        } else {
            null
        }
    }

    fun updateProjectHelpdeskSettings(projectHelpdeskSettingsId: String, patch: ProjectHelpdeskSettingsJSON) {
        resource.updateResource(projectHelpdeskSettingsId, patch, tokenHolder)
    }

    /**
     * A new UserClient is built on each call; it shares this client's tokenHolder and is rooted at
     * the target id() derives for the given settings id.
     */
    fun getReportersClient(projectHelpdeskSettingsId: String): UserClient =
            UserClient(resource.id(projectHelpdeskSettingsId), tokenHolder)

    @XmlAccessorType(XmlAccessType.FIELD)
    class Page: BasePage<ProjectHelpdeskSettingsJSON>() {
        @XmlElement(name = "helpdesksettings")
        private var helpdeskSettingsList : List<ProjectHelpdeskSettingsJSON>? = null

        val helpdeskSettings : List<ProjectHelpdeskSettingsJSON>
            get() = helpdeskSettingsList ?: emptyList()

        override fun getItems(): List<ProjectHelpdeskSettingsJSON> = helpdeskSettingsList ?: emptyList()
    }

    /**
     * Reporters of one settings object; its resource is the "reporters" path below the settings
     * target passed in.
     */
    class UserClient(idResource: WebTarget, val tokenHolder: TokenHolder<*>?) {

        val resource = idResource.path("reporters")

        /**
         * Posts the user as JSON; the default partial names only the ID field of the returned
         * user.
         */
        fun addUser(
            user: UserJSON,
            partial: FieldPartial<Partial.User>? = Partial.user(Partial.User.ID)
        ): UserJSON = resource
                .fieldsParam(partial)
                .requestJSON()
                .authenticate(tokenHolder)
                .post(Entity.json(user), UserJSON::class.java)

        /**
         * Unlike the outer page call, a 404 here is not caught and reaches the caller as
         * WebApplicationException.
         */
        fun getUserPage(
            filter: BaseFilter<*>? = null,
            partial: FieldPartial<Partial.User>? = Partial.user(Partial.User.ID)
        ): UserClient.Page = resource
                .pageParams(filter)
                .fieldsParam(partial, filter?.isTotalRequested() ?: false)
                .requestJSON()
                .authenticate(tokenHolder)
                .get(UserClient.Page::class.java)

        /**
         * Returns a non-null UserJSON; a missing user is not turned into null and surfaces as the
         * thrown WebApplicationException.
         */
        fun getUser(
            userId: String,
            partial: FieldPartial<Partial.User>? = Partial.user(Partial.User.ID)
        ): UserJSON = resource
                .id(userId)
                .fieldsParam(partial)
                .requestJSON()
                .authenticate(tokenHolder)
                .get(UserJSON::class.java)

        /**
         * Delegates to removeSubresource with the user id and the shared tokenHolder.
         */
        fun removeUser(userId: String) {
            resource.removeSubresource(userId, tokenHolder)
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        class Page : BasePage<UserJSON>() {
            /**
             * Binds the server's "reporters" list; when it is absent both users and getItems give
             * an empty list.
             */
            @XmlElement(name = "reporters")
            private var reporters: List<UserJSON>? = null

            val users: List<UserJSON>
                get() = reporters ?: emptyList()

            override fun getItems(): List<UserJSON> = reporters ?: emptyList()
        }
    }

}
