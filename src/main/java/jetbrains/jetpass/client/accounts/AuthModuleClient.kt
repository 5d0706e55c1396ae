/*
 * Wraps the REST collection under "authmodules" as typed calls, each of which builds a JAX-RS
 * request from the shared `resource` target, applies `tokenHolder` through `authenticate` and
 * decodes the JSON reply into a DTO or a `Page`. Per-module sub-collections (auto-join groups,
 * group mappings, custom attribute mappings) get their own nested clients. The parent creates each
 * one with the target already narrowed to one module id and the same token holder. Each nested
 * client repeats the add / page / get / remove pattern and has its own `Page` type that maps the
 * list element name of its reply.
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

import jetbrains.jetpass.auth.module.rest.client.json.AuthModuleCustomAttributeMappingJSON
import jetbrains.jetpass.auth.module.rest.client.json.AuthModuleGroupMappingJSON
import jetbrains.jetpass.auth.module.rest.client.json.PlainpasswordJSON
import jetbrains.jetpass.client.BaseFilter
import jetbrains.jetpass.client.FieldPartial
import jetbrains.jetpass.rest.BasePage
import jetbrains.jetpass.rest.dto.AuthmoduleJSON
import jetbrains.jetpass.rest.dto.CredentialsJSON
import jetbrains.jetpass.rest.dto.DetailsJSON
import jetbrains.jetpass.rest.dto.PasswordStrengthJSON
import jetbrains.jetpass.rest.dto.QueryAssistJSON
import jetbrains.jetpass.rest.dto.UserGroupJSON

import kotlin.ReplaceWith

/**
 * `tokenHolder` may be null and is passed unchanged to every `authenticate` call and to every
 * nested client, so all requests from one instance share the same credentials.
 */
class AuthModuleClient(rootResource: WebTarget, val tokenHolder: TokenHolder<*>? = null) {

    /**
     * A JAX-RS `WebTarget` is immutable, so every call chain below derives a new target from this
     * one and never alters it, which lets one client serve concurrent calls.
     */
    val resource = rootResource.path("authmodules")

    /**
     * The default `partial` is built from `Partial.Authmodule.ID` alone, so callers that want more
     * fields of the created module back must pass a wider partial.
     */
    fun createAuthModule(newAuthModule: AuthmoduleJSON,
                         partial: FieldPartial<Partial.Authmodule>? = Partial.authmodule(Partial.Authmodule.ID)): AuthmoduleJSON =
            resource.fieldsParam(partial).requestJSON().authenticate(tokenHolder).post(Entity.json(newAuthModule), AuthmoduleJSON::class.java)

    /**
     * When `filter` is null the second argument to `fieldsParam` is false. Otherwise the filter's
     * `isTotalRequested` decides it, so the total count is asked for only on request.
     */
    fun getAuthModulePage(filter: BaseFilter<*>? = null,
                          partial: FieldPartial<Partial.Authmodule>? = Partial.authmodule(Partial.Authmodule.ID)
    ): Page =
            resource.pageParams(filter).fieldsParam(partial, filter?.isTotalRequested ?: false).requestJSON().authenticate(tokenHolder).get(Page::class.java)

    // A module that does not exist yields null rather than an error
    fun getAuthModule(authModuleId: String,
                      partial: FieldPartial<Partial.Authmodule>? = Partial.authmodule(Partial.Authmodule.ID)): AuthmoduleJSON? =
            try {
                // `byProperty(null)` addresses the module by its id, while the two lookups below
                // pass "byname" and "byurl" on the same chain.
                resource.byProperty(null).id(authModuleId).fieldsParam(partial).requestJSON().authenticate(tokenHolder).get(AuthmoduleJSON::class.java)
            } catch (ex: WebApplicationException) {
                // `get(Class)` throws `WebApplicationException` for an error status. Only 404 is
                // turned into null here; any other status, such as 403 or 500, is rethrown to the
                // caller.
                if (ex.response.status == Response.Status.NOT_FOUND.statusCode) null else throw ex
            }

    fun getAuthModuleByName(name: String,
                            partial: FieldPartial<Partial.Authmodule>? = Partial.authmodule(Partial.Authmodule.ID)): AuthmoduleJSON? =
            try {
                resource.byProperty("byname").id(name).fieldsParam(partial).requestJSON().authenticate(tokenHolder).get(AuthmoduleJSON::class.java)
            } catch (ex: WebApplicationException) {
                if (ex.response.status == Response.Status.NOT_FOUND.statusCode) null else throw ex
            }

    /**
     * The whole URL is passed through `id`, so it becomes one value under "byurl" rather than a
     * query parameter. A 404 again maps to null.
     */
    fun getAuthModuleByUrl(url: String,
                           partial: FieldPartial<Partial.Authmodule>? = Partial.authmodule(Partial.Authmodule.ID)): AuthmoduleJSON? =
            try {
                resource.byProperty("byurl").id(url).fieldsParam(partial).requestJSON().authenticate(tokenHolder).get(AuthmoduleJSON::class.java)
            } catch (ex: WebApplicationException) {
                if (ex.response.status == Response.Status.NOT_FOUND.statusCode) null else throw ex
            }

    /**
     * Delegates to the shared `updateResource` helper with the same token holder. Its return type
     * is whatever that helper returns.
     */
    fun updateAuthModule(authModuleId: String, patch: AuthmoduleJSON) =
            resource.updateResource(authModuleId, patch, tokenHolder)

    /**
     * `successorId` is optional and is passed as null when not given; how the server treats a null
     * successor is left to `deleteResource`.
     */
    fun deleteAuthModule(authModuleId: String,
                         successorId: String? = null) =
            resource.deleteResource(authModuleId, successorId, tokenHolder)

    /**
     * The caret defaults to the end of the query. For "type: LDAP" (10 characters) it is 10, and
     * for a null query it is 0.
     */
    fun queryAssist(query: String?, caret: Int? = query?.length ?: 0,
                    partial: FieldPartial<Partial.QueryAssist>? = null): QueryAssistJSON =
            resource.queryAssist(query, caret, partial, tokenHolder)

    /**
     * Each entry of `usernames` is sent as a separate "username" query parameter, so an empty list
     * adds none. The password itself goes in the JSON body, not in the URL.
     */
    fun estimatePassword(password: PlainpasswordJSON,
                         userId: String? = null,
                         usernames: List<String> = emptyList(),
                         partial: FieldPartial<Partial.PasswordStrength>? = null): PasswordStrengthJSON =
            resource.path("password").path("strength")
                    .fieldsParam(partial)
                    .queryParamEscaped("user", userId)
                    .multiQueryParamEscaped("username", usernames)
                    .requestJSON()
                    .authenticate(tokenHolder)
                    .post(Entity.json(password), PasswordStrengthJSON::class.java)

    /**
     * Because `path` accepts slashes, "synchronization/schedule" adds two segments. The raw
     * `Response` is returned without status checking, so the caller must read the status and close
     * the response.
     */
    fun scheduleSynchronization(authModuleId: String): Response =
            resource.id(authModuleId).path("synchronization/schedule").requestJSON().authenticate(tokenHolder).post(Entity.json(""))

    /**
     * The operation name is appended under "extension" as one path segment and the payload is
     * posted as JSON. As with scheduling, error statuses come back in the returned `Response`
     * instead of being thrown.
     */
    fun invokeOperation(authModuleId: String, operation: String, payloadJson: Any?): Response =
            resource.id(authModuleId).path("extension").id(operation).requestJSON().authenticate(tokenHolder).post(Entity.json(payloadJson))

    /**
     * Posts the credentials to the module's "resolve" endpoint and decodes the reply as
     * `DetailsJSON`. An error status throws instead of returning null.
     */
    fun resolve(authModuleId: String, credentialsJSON: CredentialsJSON, partial: FieldPartial<Partial.Details>? = null): DetailsJSON =
            resource.id(authModuleId).path("resolve").fieldsParam(partial).requestJSON().authenticate(tokenHolder).post(Entity.json(credentialsJSON), DetailsJSON::class.java)

    /**
     * Kept only as an alias; it returns exactly what `getAutoJoinGroupsClient` returns.
     */
    @Deprecated("Replace with getAutoJoinGroupsClient", ReplaceWith("getAutoJoinGroupsClient(authModuleId)"))
    fun getAutojoingroupsClient(authModuleId: String) = getAutoJoinGroupsClient(authModuleId)

    /**
     * Each call builds a new lightweight client bound to `authmodules/{authModuleId}`. Nothing is
     * cached, so the id is not checked until a request is sent.
     */
    fun getAutoJoinGroupsClient(authModuleId: String) = AutoJoinGroupClient(resource.id(authModuleId), tokenHolder)

    /**
     * `idResource` must already point at one module, because "autojoingroups" is appended directly
     * to it.
     */
    class AutoJoinGroupClient constructor(idResource: WebTarget, val tokenHolder: TokenHolder<*>?) {

        val resource = idResource.path("autojoingroups")

        // The default partial asks only for the group id.
        fun addAutoJoinGroup(userGroupJSON: UserGroupJSON,
                             partial: FieldPartial<Partial.UserGroup>? = Partial.userGroup(Partial.UserGroup.ID)): UserGroupJSON =
                resource.fieldsParam(partial).requestJSON().authenticate(tokenHolder).post(Entity.json(userGroupJSON), UserGroupJSON::class.java)

        fun getAutoJoinGroupPage(filter: BaseFilter<*>? = null,
                                 partial: FieldPartial<Partial.UserGroup>? = Partial.userGroup(Partial.UserGroup.ID)
        ): Page =
                resource.pageParams(filter).fieldsParam(partial, filter?.isTotalRequested ?: false).requestJSON().authenticate(tokenHolder).get(Page::class.java)

        // Unlike the parent's module lookups, a missing group is not mapped to null. The
        // `WebApplicationException` from `get` reaches the caller.
        fun getAutoJoinGroup(userGroupId: String,
                             partial: FieldPartial<Partial.UserGroup>? = Partial.userGroup(Partial.UserGroup.ID)): UserGroupJSON =
                resource.id(userGroupId).fieldsParam(partial).requestJSON().authenticate(tokenHolder).get(UserGroupJSON::class.java)

        // The group id is passed to `removeSubresource`, which takes the group off this module's
        // auto-join list.
        fun removeAutoJoinGroup(userGroupId: String) = resource.removeSubresource(userGroupId, tokenHolder)

        // With FIELD access JAXB binds the private list field directly, which is why the list
        // needs no public setter.
        @XmlAccessorType(XmlAccessType.FIELD)
        class Page : BasePage<UserGroupJSON>() {

            // The `field:` use-site target puts the annotation on the backing field, matching the
            // FIELD access type, so the "autojoingroups" element fills this list.
            @field:XmlElement(name = "autojoingroups")
            private var autojoingroupList: List<UserGroupJSON>? = null

            // Goes through `getItems`, so a reply with no "autojoingroups" element still yields an
            // empty list.
            val autojoingroups: List<UserGroupJSON>
                get() = items

            // A missing element leaves the field null; it is reported as an empty list, so callers
            // can iterate without null checks.
            override fun getItems(): List<UserGroupJSON> {
                return autojoingroupList ?: emptyList()
            }
        }
    }

    /**
     * Same pattern as the auto-join client: it targets `authmodules/{authModuleId}/groupmappings`
     * and shares this client's token holder.
     */
    fun getGroupMappingClient(authModuleId: String) = GroupMappingClient(resource.id(authModuleId), tokenHolder)

    /**
     * Group mappings are keyed by the external group name, not by an internal id, in both get and
     * remove.
     */
    class GroupMappingClient constructor(idResource: WebTarget, val tokenHolder: TokenHolder<*>?) {

        val resource = idResource.path("groupmappings")

        fun addGroupMapping(groupMappingJSON: AuthModuleGroupMappingJSON,
                            partial: FieldPartial<Partial.AuthModuleGroupMapping>? = null): AuthModuleGroupMappingJSON =
                resource.fieldsParam(partial).requestJSON().authenticate(tokenHolder).post(Entity.json(groupMappingJSON), AuthModuleGroupMappingJSON::class.java)

        fun getGroupMappingPage(filter: BaseFilter<*>? = null,
                                partial: FieldPartial<Partial.AuthModuleGroupMapping>? = null
        ): Page =
                resource.pageParams(filter).fieldsParam(partial, filter?.isTotalRequested ?: false).requestJSON().authenticate(tokenHolder).get(Page::class.java)

        // The external group name becomes a single path segment. A missing mapping throws rather
        // than returning null.
        fun getGroupMapping(externalGroupName: String,
                            partial: FieldPartial<Partial.AuthModuleGroupMapping>? = null): AuthModuleGroupMappingJSON =
                resource.id(externalGroupName).fieldsParam(partial).requestJSON().authenticate(tokenHolder).get(AuthModuleGroupMappingJSON::class.java)

        fun removeGroupMapping(externalGroupName: String) = resource.removeSubresource(externalGroupName, tokenHolder)

        // Unlike the auto-join page, this page has no typed accessor of its own, so callers read
        // the list through `getItems`.
        @XmlAccessorType(XmlAccessType.FIELD)
        class Page : BasePage<AuthModuleGroupMappingJSON>() {

            // The element name must equal the list key in the reply, or the list stays null and
            // the page looks empty.
            @XmlElement(name = "groupmappings")
            private var mappingList: List<AuthModuleGroupMappingJSON>? = null

            // The non-null assertion holds because the null case is handled first.
            override fun getItems(): List<AuthModuleGroupMappingJSON> {
                return if (mappingList == null) emptyList() else mappingList!!
            }
        }
    }

    /**
     * Targets `authmodules/{authModuleId}/customattributemappings`, with the same token holder as
     * this client.
     */
    fun getCustomAttributeMappingClient(authModuleId: String) = CustomAttributeMappingClient(resource.id(authModuleId), tokenHolder)

    class CustomAttributeMappingClient constructor(idResource: WebTarget, val tokenHolder: TokenHolder<*>?) {

        val resource = idResource.path("customattributemappings")

        fun addCustomAttributeMapping(attributeMappingJSON: AuthModuleCustomAttributeMappingJSON,
                                      partial: FieldPartial<Partial.AuthModuleCustomAttributeMapping>? = null): AuthModuleCustomAttributeMappingJSON =
                resource.fieldsParam(partial).requestJSON().authenticate(tokenHolder).post(Entity.json(attributeMappingJSON), AuthModuleCustomAttributeMappingJSON::class.java)

        fun getCustomAttributeMappingPage(filter: BaseFilter<*>? = null,
                                          partial: FieldPartial<Partial.AuthModuleCustomAttributeMapping>? = null
        ): Page =
                resource.pageParams(filter).fieldsParam(partial, filter?.isTotalRequested ?: false).requestJSON().authenticate(tokenHolder).get(Page::class.java)

        // Mappings are addressed by the attribute prototype name, which is also the key that
        // `removeCustomAttributeMapping` uses.
        fun getAttributeMapping(attributePrototypeName: String,
                            partial: FieldPartial<Partial.AuthModuleCustomAttributeMapping>? = null): AuthModuleCustomAttributeMappingJSON =
            resource.id(attributePrototypeName).fieldsParam(partial).requestJSON().authenticate(tokenHolder).get(AuthModuleCustomAttributeMappingJSON::class.java)

        fun removeCustomAttributeMapping(attributePrototypeName: String) = resource.removeSubresource(attributePrototypeName, tokenHolder)

        @XmlAccessorType(XmlAccessType.FIELD)
        class Page : BasePage<AuthModuleCustomAttributeMappingJSON>() {

            @XmlElement(name = "customattributemappings")
            private var mappingList: List<AuthModuleCustomAttributeMappingJSON>? = null

            override fun getItems(): List<AuthModuleCustomAttributeMappingJSON> {
                return if (mappingList == null) emptyList() else mappingList!!
            }
        }
    }

    /**
     * Page type for the top-level listing, decoded by `getAuthModulePage` from the "authmodules"
     * element.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    class Page : BasePage<AuthmoduleJSON>() {

        @XmlElement(name = "authmodules")
        private var authmoduleList: List<AuthmoduleJSON>? = null

        /**
         * Repeats the null-to-empty rule of `getItems`, so both accessors return the same contents
         * for any reply.
         */
        val authmodules: List<AuthmoduleJSON>
            get() = if (authmoduleList == null) emptyList() else authmoduleList!!

        override fun getItems(): List<AuthmoduleJSON> {
            return if (authmoduleList == null) emptyList() else authmoduleList!!
        }
    }
}
