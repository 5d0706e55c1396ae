/*
 * Wraps the "userdetails" REST collection: create by POST, paged listing, lookup by id, update,
 * delete with an optional successor, query assist and revocation. Every call starts from one
 * shared resource target and passes the optional token holder to authentication or to the helper
 * it delegates to. Lookup turns a 404 into null and rethrows other HTTP errors. The listing
 * decodes into the nested Page type, which exposes the same list through two getters.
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
import jetbrains.jetpass.rest.dto.DetailsJSON
import jetbrains.jetpass.rest.dto.QueryAssistJSON

class UserDetailClient(rootResource: WebTarget,
                       val tokenHolder: TokenHolder<*>? = null) {
    /**
     * This single target is fixed at construction and reused by every method below.
     */
    val resource = rootResource.path("userdetails")

    fun createUserDetail(newUserDetails: DetailsJSON,
                         partial: FieldPartial<Partial.Details>? = Partial.details(Partial.Details.ID)): DetailsJSON =
            resource
                    .fieldsParam(partial)
                    .requestJSON()
                    .authenticate(tokenHolder)
                    .post(Entity.json(newUserDetails), DetailsJSON::class.java)

    /**
     * Unlike the dashboard client, the filter may be null here; the total flag then falls back to
     * false.
     */
    fun getUserDetailPage(filter: BaseFilter<*>? = null,
                          partial: FieldPartial<Partial.Details>? = Partial.details(Partial.Details.ID)): Page =
            resource.pageParams(filter)
                    .fieldsParam(partial, filter?.isTotalRequested ?: false)
                    .requestJSON()
                    .authenticate(tokenHolder)
                    .get(Page::class.java)

    fun getUserDetail(userDetailId: String, partial: FieldPartial<Partial.Details>? = Partial.details(Partial.Details.ID)): DetailsJSON? =
            try {
                // The lookup target goes through byProperty(null) before the id segment; the paged
                // listing does not use that step.
                resource.byProperty(null)
                        .id(userDetailId)
                        .fieldsParam(partial)
                        .requestJSON()
                        .authenticate(tokenHolder)
                        .get(DetailsJSON::class.java)
            } catch (ex: WebApplicationException) {
                // A 404 maps to null, while any other status, such as a 500, propagates as the
                // original exception.
                if (ex.response.status == Response.Status.NOT_FOUND.statusCode)
                    null
                else
                    throw ex
            }

    /**
     * This delegates entirely to the shared updateResource helper, and its result type is whatever
     * that helper returns.
     */
    fun updateUserDetail(userDetailId: String, patch: DetailsJSON) = resource.updateResource(userDetailId, patch, tokenHolder)

    /**
     * The successor id defaults to null and is forwarded unchanged to deleteResource.
     */
    fun deleteUserDetail(userDetailId: String, successorId: String? = null) =
            resource.deleteResource(userDetailId, successorId, tokenHolder)

    fun queryAssist(query: String? = null,
                    caret: Int? = query?.length ?: 0,
                    partial: FieldPartial<Partial.QueryAssist>? = null) =
            resource.queryAssist(query, caret, partial, tokenHolder)

    /**
     * Revocation POSTs an empty JSON body to the "revoke" path under this detail. The response is
     * closed unread, so nothing is returned.
     */
    fun revoke(userDetailId: String) {
        resource.id(userDetailId)
                .path("revoke")
                .requestJSON()
                .authenticate(tokenHolder)
                .post(Entity.json(""))
                .close()
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    class Page : BasePage<DetailsJSON>() {

        /**
         * With FIELD access, this private field is bound directly to the "userdetails" element.
         */
        @XmlElement(name = "userdetails")
        private var userdetails: List<DetailsJSON>? = null

        /**
         * This returns the same list as getItems, with an empty list when the element was absent.
         */
        fun getUserdetails(): List<DetailsJSON> {
            return userdetails ?: emptyList()
        }

        /**
         * This lets BasePage consumers read the user details without knowing the element name.
         */
        override fun getItems(): List<DetailsJSON> {
            return userdetails ?: emptyList()
        }
    }
}
