/*
 * Wraps the "profileattributeprototypes" path beneath the given root target with calls to create,
 * read, list, update and delete profile attribute prototypes. The create, get and page calls all
 * start from the shared resource target and chain field selection, a JSON request and
 * authentication with tokenHolder before sending. Update and delete hand the id and tokenHolder to
 * shared resource helpers. A single read turns a 404 into null, and the nested Page type receives
 * the listed prototypes.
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
import jetbrains.jetpass.rest.dto.ProfileAttributePrototypeJSON

/**
 * This class represents client for
 * profile attribute prototype service.
 */
class ProfileAttributePrototypeClient(rootResource: WebTarget, val tokenHolder: TokenHolder<*>? = null) {

    /**
     * Base target for every call; JAX-RS WebTarget.path returns a new target, so the chains built
     * from it in each method do not change it.
     */
    private val resource = rootResource.path("profileattributeprototypes")

    /**
     * The default partial names only the ID field, so callers who need more of the created
     * prototype must pass a wider partial.
     */
    fun createProfileAttributePrototype(
        prototype: ProfileAttributePrototypeJSON, 
        partial: FieldPartial<Partial.ProfileAttributePrototype>? = Partial.profileAttributePrototype(Partial.ProfileAttributePrototype.ID)
    ): ProfileAttributePrototypeJSON = resource
        .fieldsParam(partial)
        .requestJSON()
        .authenticate(tokenHolder)
        .post(Entity.json(prototype), ProfileAttributePrototypeJSON::class.java)

    fun getProfileAttributePrototype(
        prototypeId: String,
        partial: FieldPartial<Partial.ProfileAttributePrototype>? = Partial.profileAttributePrototype(Partial.ProfileAttributePrototype.ID)
    ): ProfileAttributePrototypeJSON? = try {
        resource
            .byProperty(null)
            .id(prototypeId)
            .fieldsParam(partial)
            .requestJSON()
            .authenticate(tokenHolder)
            .get(ProfileAttributePrototypeJSON::class.java)
    } catch (ex: WebApplicationException) {
        // Only a 404 means the prototype is absent and yields null; any other status, such as 403
        // or 500, is rethrown unchanged.
        if (ex.response.status != Response.Status.NOT_FOUND.statusCode) {
            throw ex
        } else {
            null
        }
    }

    /**
     * Whether a total is asked for comes from the filter; with no filter the flag passed to
     * fieldsParam is false.
     */
    fun getProfileAttributePrototypePage(
        filter: BaseFilter<*>? = null, 
        partial: FieldPartial<Partial.ProfileAttributePrototype>? = Partial.profileAttributePrototype(Partial.ProfileAttributePrototype.ID)
    ): Page = resource
            .pageParams(filter)
            .fieldsParam(partial, filter?.isTotalRequested() ?: false)
            .requestJSON()
            .authenticate(tokenHolder)
            .get(Page::class.java)

    fun updateProfileAttributePrototype(prototypeId: String, patch: ProfileAttributePrototypeJSON) {
        resource.updateResource(prototypeId, patch, tokenHolder)
    }

    /**
     * successorId is passed through as given and may be null.
     */
    fun deleteProfileAttributePrototype(prototypeId: String, successorId: String?) {
        resource.deleteResource(prototypeId, successorId, tokenHolder)
    }

    /**
     * FIELD access lets JAXB fill the private list directly; the element name must match the key
     * the server uses for the list.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    class Page: BasePage<ProfileAttributePrototypeJSON>() {
        @XmlElement(name = "profileattributeprototypes")
        private var profileAttributePrototypesList: List<ProfileAttributePrototypeJSON>? = null

        /**
         * Never null: a response without the element gives an empty list, the same as getItems.
         */
        val profileAttributePrototypes: List<ProfileAttributePrototypeJSON>
            get() = profileAttributePrototypesList ?: emptyList()

        override fun getItems(): List<ProfileAttributePrototypeJSON> = profileAttributePrototypesList ?: emptyList()
    }
}
