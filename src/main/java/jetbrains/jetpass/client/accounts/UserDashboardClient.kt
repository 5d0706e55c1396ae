/*
 * Wraps the "userDashboards" REST collection under a given root target and offers a paged listing
 * and a lookup of one dashboard by id. Each request starts from the shared resource target and
 * chains paging or id segments, field selection, a JSON request and authentication with the
 * optional token holder before a GET. The listing decodes into the nested Page type, whose items
 * come from the "userDashboards" element.
 */
package jetbrains.jetpass.client.accounts

import com.intellij.hub.auth.oauth2.consumer.TokenHolder
import javax.ws.rs.WebApplicationException
import javax.ws.rs.client.WebTarget
import javax.ws.rs.core.Response
import javax.xml.bind.annotation.XmlAccessType
import javax.xml.bind.annotation.XmlAccessorType
import javax.xml.bind.annotation.XmlElement
import jetbrains.jetpass.client.BaseFilter
import jetbrains.jetpass.client.FieldPartial
import jetbrains.jetpass.client.Filter
import jetbrains.jetpass.rest.BasePage
import jetbrains.jetpass.rest.dto.UserDashboardJSON

open class UserDashboardClient(rootResource: WebTarget,
                               val tokenHolder: TokenHolder<*>? = null) {
    /**
     * The path segment is added once at construction, and both methods derive their request
     * targets from this value.
     */
    val resource = rootResource.path("userDashboards")

    fun getUserDashboardPage(filter: BaseFilter<*> = Filter(),
                             partial: FieldPartial<Partial.UserDashboard> = Partial.userDashboard(Partial.UserDashboard.ID)): Page {
        // The filter's isTotalRequested flag goes into fieldsParam with the partial, so the field
        // selection and the total request are built together.
        return resource.pageParams(filter)
                .fieldsParam(partial, filter.isTotalRequested)
                .requestJSON()
                .authenticate(tokenHolder)
                .get(Page::class.java)
    }

    fun getUserDashboard(userDashboardId: String, partial: FieldPartial<Partial.UserDashboard> = Partial.userDashboard(Partial.UserDashboard.ID)): UserDashboardJSON? {
        return try {
            resource.id(userDashboardId)
                    .fieldsParam(partial)
                    .requestJSON()
                    .authenticate(tokenHolder)
                    .get(UserDashboardJSON::class.java)
        } catch (ex: WebApplicationException) {
            // Only 404 becomes null, so callers can tell a missing dashboard from other failures;
            // a 403, for example, is rethrown.
            if (ex.response.status == Response.Status.NOT_FOUND.statusCode)
                null
            else
                throw ex
        }
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    class Page : BasePage<UserDashboardJSON>() {

        @XmlElement(name = "userDashboards")
        private var items: List<UserDashboardJSON>? = null

        override fun getItems(): List<UserDashboardJSON> {
            // An absent element leaves the field null, and callers get an empty list instead.
            return items ?: emptyList()
        }
    }
}
