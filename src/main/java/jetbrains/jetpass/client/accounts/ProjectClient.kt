/*
 * Wraps a REST projects collection as a JAX-RS client. Each call starts from the "projects" target
 * under the given root, adds field-selection and, for lists, paging parameters, then attaches the
 * optional token holder. It sends a JSON request and decodes the reply into a DTO or a Page.
 * Nested clients for a project's teams, resources, licenses and transitive roles are built from
 * resource.id(projectId) and reuse the same token holder, so no call order is required beyond
 * constructing the outer client. Filters come from the companion's filter() and are passed to the
 * page methods.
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
import jetbrains.jetpass.rest.dto.LicenseJSON
import jetbrains.jetpass.rest.dto.ProjectJSON
import jetbrains.jetpass.rest.dto.ProjectRoleJSON
import jetbrains.jetpass.rest.dto.QueryAssistJSON
import jetbrains.jetpass.rest.dto.ResourceJSON
import jetbrains.jetpass.rest.dto.TeamJSON
import kotlin.ReplaceWith

class ProjectClient(rootResource: WebTarget, val tokenHolder: TokenHolder<*>? = null) {
    /**
     * WebTarget methods return new targets, so every call chained from this value leaves it
     * unchanged, and all methods can share it.
     */
    val resource = rootResource.path("projects")

    /**
     * The default partial names only Partial.Project.ID, so the returned DTO carries little beyond
     * the new id unless the caller asks for more fields.
     */
    fun createProject(
        newProject: ProjectJSON,
        partial: FieldPartial<Partial.Project>? = Partial.project(Partial.Project.ID)
    ): ProjectJSON =
        resource.fieldsParam(partial).requestJSON().authenticate(tokenHolder)
            .post(Entity.json(newProject), ProjectJSON::class.java)

    /**
     * With no filter, false is passed as the total flag, and no total count is requested for the
     * page.
     */
    fun getProjectPage(
        filter: BaseFilter<*>? = null,
        partial: FieldPartial<Partial.Project>? = Partial.project(Partial.Project.ID)
    ): Page =
        resource.pageParams(filter).fieldsParam(partial, filter?.isTotalRequested() ?: false).requestJSON()
            .authenticate(tokenHolder).get(Page::class.java)

    // Returns null when the server answers 404
    fun getProject(
        projectId: String,
        partial: FieldPartial<Partial.Project>? = Partial.project(Partial.Project.ID)
    ): ProjectJSON? =
        try {
            // Unlike the other lookups in this class, this one goes through byProperty(null)
            // before id(projectId).
            resource.byProperty(null).id(projectId).fieldsParam(partial).requestJSON()
                .authenticate(tokenHolder).get(ProjectJSON::class.java)
        } catch (ex: WebApplicationException) {
            // Only 404 becomes null; any other status, such as 403 or 500, rethrows the same
            // exception, so callers still see authorization and server errors.
            if (ex.response.status != Response.Status.NOT_FOUND.statusCode) throw ex
            null
        }

    /**
     * The patch is forwarded as given to updateResource, along with the id and the token holder.
     */
    fun updateProject(projectId: String, patch: ProjectJSON) = resource.updateResource(projectId, patch, tokenHolder)

    /**
     * successorId defaults to null and is forwarded unchanged to deleteResource.
     */
    fun deleteProject(projectId: String, successorId: String? = null) =
        resource.deleteResource(projectId, successorId, tokenHolder)

    /**
     * The caret default is computed from query at call time: "abc" gives 3, and a null query gives
     * 0.
     */
    fun queryAssist(
        query: String?,
        caret: Int? = query?.length ?: 0,
        partial: FieldPartial<Partial.QueryAssist>? = null
    ): QueryAssistJSON = resource.queryAssist(query, caret, partial, tokenHolder)

    /**
     * Reads the fixed "global" subpath instead of an id.
     */
    fun global(partial: FieldPartial<Partial.Project>? = Partial.project(Partial.Project.ID)): ProjectJSON =
        resource.path("global").fieldsParam(partial).requestJSON().authenticate(tokenHolder)
            .get(ProjectJSON::class.java)

    /**
     * Short overload that forwards null for owner and organization to the full merge.
     */
    fun merge(key: String?, name: String?, description: String?, archived: Boolean?,
              projects: Array<ProjectJSON>,
              partial: FieldPartial<Partial.Project>? = Partial.project(Partial.Project.ID)): ProjectJSON =
        merge(key, name, description, archived, null, null, projects, partial)

    /**
     * The source projects travel as the JSON array body, and the merged project's metadata travels
     * as escaped query parameters, including archived as a Boolean.
     */
    fun merge(key: String?, name: String?, description: String?, archived: Boolean?,
              ownerId: String?, organizationId: String?,
              projects: Array<ProjectJSON>,
              partial: FieldPartial<Partial.Project>? = Partial.project(Partial.Project.ID)): ProjectJSON =
        resource.path("merge").fieldsParam(partial)
            .queryParamEscaped("key", key)
            .queryParamEscaped("name", name)
            .queryParamEscaped("description", description)
            .queryParamEscaped("archived", archived)
            .queryParamEscaped("owner", ownerId)
            .queryParamEscaped("organization", organizationId)
            .requestJSON()
            .authenticate(tokenHolder).post(Entity.json(projects), ProjectJSON::class.java)

    /**
     * Each getter builds a fresh nested client per call; nothing is cached, so calling it
     * repeatedly is harmless.
     */
    fun getResourcesClient(projectId: String) = ResourceClient(resource.id(projectId), tokenHolder)

    fun getLicensesClient(projectId: String) = LicenseClient(resource.id(projectId), tokenHolder)

    fun getTeamsClient(projectId: String) = TeamClient(resource.id(projectId), tokenHolder)

    fun getTransitiveProjectRolesClient(projectId: String) =
        TransitiveProjectRoleClient(resource.id(projectId), tokenHolder)

    /**
     * Keeps the old lower-case name compiling and delegates straight to the current method.
     */
    @Deprecated("Replace with getTransitiveProjectRolesClient()", ReplaceWith("getTransitiveProjectRolesClient(projectId)"))
    fun getTransitiveprojectrolesClient(projectId: String) = getTransitiveProjectRolesClient(projectId)

    /**
     * Field access makes JAXB bind the private list directly. The projects getter has no backing
     * field, so it is not bound as a second element.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    class Page : BasePage<ProjectJSON>() {
        @XmlElement(name = "projects")
        private var projectList: List<ProjectJSON>? = null
        // An absent "projects" element leaves the field null; callers get an empty list instead.
        val projects: List<ProjectJSON> get() = projectList ?: emptyList()
        override fun getItems(): List<ProjectJSON> = projects
    }

    class Filter : BaseFilter<Filter>() {
        /**
         * The Boolean is stored as text, so true becomes "true". The Filter return allows chaining
         * further parameters.
         */
        fun archived(archived: Boolean?): Filter = addParameter("archived", archived.toString())
    }

    companion object {
        /**
         * JvmStatic lets Java callers write ProjectClient.filter() without going through
         * Companion.
         */
        @JvmStatic
        fun filter(): Filter = Filter()
    }

    /**
     * Targets the "teams" subpath under a single project's target. Its defaults use
     * Partial.Team.ROLE(), a call rather than a constant like the other clients' ID defaults.
     */
    class TeamClient(idResource: WebTarget, val tokenHolder: TokenHolder<*>?) {
        val resource = idResource.path("teams")

        @XmlAccessorType(XmlAccessType.FIELD)
        class Page : BasePage<TeamJSON>() {
            // The element name must match the server's key, or the list stays null and reads as
            // empty.
            @XmlElement(name = "teams")
            private var teamList: List<TeamJSON>? = null
            val teams: List<TeamJSON> get() = teamList ?: emptyList()
            override fun getItems(): List<TeamJSON> = teams
        }

        fun addTeam(team: TeamJSON, partial: FieldPartial<Partial.Team>? = Partial.team(Partial.Team.ROLE())): TeamJSON =
            resource.fieldsParam(partial).requestJSON().authenticate(tokenHolder)
                .post(Entity.json(team), TeamJSON::class.java)

        fun getTeamPage(
            filter: BaseFilter<*>? = null,
            partial: FieldPartial<Partial.Team>? = Partial.team(Partial.Team.ROLE())
        ): Page =
            resource.pageParams(filter).fieldsParam(partial, filter?.isTotalRequested() ?: false).requestJSON()
                .authenticate(tokenHolder).get(Page::class.java)

        fun getTeam(teamId: String, partial: FieldPartial<Partial.Team>? = Partial.team(Partial.Team.ROLE())): TeamJSON =
            resource.id(teamId).fieldsParam(partial).requestJSON().authenticate(tokenHolder)
                .get(TeamJSON::class.java)

        /**
         * Returns whatever removeSubresource returns for the team id.
         */
        fun removeTeam(teamId: String) = resource.removeSubresource(teamId, tokenHolder)

        /**
         * Reads the fixed "whole" subpath of the project's teams.
         */
        fun whole(partial: FieldPartial<Partial.Team>? = Partial.team(Partial.Team.ROLE())): TeamJSON =
            resource.path("whole").fieldsParam(partial).requestJSON().authenticate(tokenHolder)
                .get(TeamJSON::class.java)
    }

    /**
     * Same shape as TeamClient, but targets the "resources" subpath and uses ID-only defaults.
     */
    class ResourceClient(idResource: WebTarget, val tokenHolder: TokenHolder<*>?) {
        val resource = idResource.path("resources")

        @XmlAccessorType(XmlAccessType.FIELD)
        class Page : BasePage<ResourceJSON>() {
            @XmlElement(name = "resources")
            private var resourceList: List<ResourceJSON>? = null
            val resources: List<ResourceJSON> get() = resourceList ?: emptyList()
            override fun getItems(): List<ResourceJSON> = resources
        }

        fun addResource(
            resourceJSON: ResourceJSON,
            partial: FieldPartial<Partial.Resource>? = Partial.resource(Partial.Resource.ID)
        ):
                ResourceJSON = resource.fieldsParam(partial).requestJSON().authenticate(tokenHolder)
            .post(Entity.json(resourceJSON), ResourceJSON::class.java)

        fun getResourcePage(
            filter: BaseFilter<*>? = null,
            partial: FieldPartial<Partial.Resource>? = Partial.resource(Partial.Resource.ID)
        ):
                Page = resource.pageParams(filter).fieldsParam(partial, filter?.isTotalRequested() ?: false)
            .requestJSON().authenticate(tokenHolder).get(Page::class.java)

        fun getResource(
            resourceId: String,
            partial: FieldPartial<Partial.Resource>? = Partial.resource(Partial.Resource.ID)
        ):
                ResourceJSON = resource.id(resourceId).fieldsParam(partial).requestJSON()
            .authenticate(tokenHolder).get(ResourceJSON::class.java)

        /**
         * The block body makes this return Unit, discarding removeSubresource's result, unlike
         * removeTeam and removeLicense, which return it.
         */
        fun removeResource(resourceId: String) {
            resource.removeSubresource(resourceId, tokenHolder)
        }
    }

    class LicenseClient(idResource: WebTarget, val tokenHolder: TokenHolder<*>?) {
        /**
         * Kept private, unlike the other nested clients. There is no Page class, so licenses
         * support only add, get and remove.
         */
        private val resource = idResource.path("licenses")

        fun addLicense(
            licenseJSON: LicenseJSON,
            partial: FieldPartial<Partial.License>? = Partial.license(Partial.License.ID)
        ): LicenseJSON = resource.fieldsParam(partial).requestJSON().authenticate(tokenHolder)
            .post(Entity.json(licenseJSON), LicenseJSON::class.java)

        fun getLicense(
            licenseId: String,
            partial: FieldPartial<Partial.License>? = Partial.license(Partial.License.ID)
        ): LicenseJSON =
            resource.id(licenseId).fieldsParam(partial).requestJSON().authenticate(tokenHolder)
                .get(LicenseJSON::class.java)

        fun removeLicense(licenseId: String) = resource.removeSubresource(licenseId, tokenHolder)
    }

    /**
     * Read-only client: it offers a page and a single lookup, with no add or remove.
     */
    class TransitiveProjectRoleClient(idResource: WebTarget, val tokenHolder: TokenHolder<*>?) {
        val resource = idResource.path("transitiveprojectroles")

        @XmlAccessorType(XmlAccessType.FIELD)
        class Page : BasePage<ProjectRoleJSON>() {
            // The element key "transitiveprojectroles" must match the server's JSON, or the getter
            // below returns an empty list.
            @XmlElement(name = "transitiveprojectroles")
            private var transitiveProjectRoleList: List<ProjectRoleJSON>? = null
            val transitiveprojectroles: List<ProjectRoleJSON> get() = transitiveProjectRoleList ?: emptyList()
            override fun getItems(): List<ProjectRoleJSON> = transitiveprojectroles
        }

        fun getTransitiveProjectRolePage(
            filter: BaseFilter<*>? = null,
            partial: FieldPartial<Partial.ProjectRole>? = Partial.projectRole(Partial.ProjectRole.ID)
        ):
                Page = resource.pageParams(filter).fieldsParam(partial, filter?.isTotalRequested() ?: false)
            .requestJSON().authenticate(tokenHolder).get(Page::class.java)

        /**
         * The lookup is by role id under this project's "transitiveprojectroles" target and
         * decodes into the shared ProjectRoleJSON DTO.
         */
        fun getTransitiveProjectRole(
            projectRoleId: String,
            partial: FieldPartial<Partial.ProjectRole>? = Partial.projectRole(Partial.ProjectRole.ID)
        ): ProjectRoleJSON =
            resource.id(projectRoleId).fieldsParam(partial).requestJSON().authenticate(tokenHolder)
                .get(ProjectRoleJSON::class.java)
    }
}
