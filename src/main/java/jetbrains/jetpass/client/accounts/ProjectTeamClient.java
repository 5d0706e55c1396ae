/*
 * Wraps the project-team REST resource. The outer client addresses the "projectteams" collection
 * under the given root target. Four nested clients address the groups, users, own users and
 * project roles of one team. Each nested client is built by the outer one from path(projectTeamId)
 * and the same token container, so it shares that holder and sits under that team's address. Reads
 * pass the optional partial and filter through apply, then prepare, then make one synchronous
 * JAX-RS call; list reads decode into a Page subclass whose getItems never returns null. Filters
 * come only from the static filter() factories, because their constructors are private.
 */
package jetbrains.jetpass.client.accounts;

import com.intellij.hub.auth.oauth2.consumer.TokenHolder;

import java.util.ArrayList;
import java.util.List;

import javax.ws.rs.WebApplicationException;
import javax.ws.rs.client.Entity;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.GenericType;
import javax.ws.rs.core.Response;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;

import jetbrains.jetpass.client.BaseClient;
import jetbrains.jetpass.client.BaseFilter;
import jetbrains.jetpass.client.FieldPartial;
import jetbrains.jetpass.rest.dto.ProjectRoleJSON;
import jetbrains.jetpass.rest.dto.ProjectTeamJSON;
import jetbrains.jetpass.rest.dto.UserGroupJSON;
import jetbrains.jetpass.rest.dto.UserJSON;
import jetbrains.mps.webr.rpc.rest.json.common.runtime.BasePage;

import org.glassfish.jersey.uri.UriComponent;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ProjectTeamClient extends BaseClient {

    public ProjectTeamClient(@NotNull final WebTarget rootResource) {
        // Passes a null token container, so no TokenHolder is supplied to this client or to any
        // nested client it creates.
        this(rootResource, null);
    }

    public ProjectTeamClient(@NotNull final WebTarget rootResource, final TokenHolder container) {
        // Every request of this client, and of the nested clients built from it, is rooted at the
        // "projectteams" segment appended here.
        super(rootResource.path("projectteams"), container);
    }

    @NotNull
    public Page getProjectTeamPage(@Nullable final BaseFilter filter, @Nullable final FieldPartial<Partial.ProjectTeam> partial) {
        // Both filter and partial may be null; the response is decoded as the Page class below,
        // whose list is read from the "projectteams" element.
        return prepare(apply(partial, filter)).get(Page.class);
    }

    @Nullable
    public ProjectTeamJSON getProjectTeam(@NotNull final String projectTeamId, @Nullable final FieldPartial<Partial.ProjectTeam> partial) {
        // Looks up by id with no extra path segment before the key; a missing team yields null
        // instead of an exception.
        return get(null, projectTeamId, partial);
    }


    /**
     * Builds the target as apply(partial), then the optional byproperty segment, then the encoded
     * key; for example, with byproperty null and key "a/b", the key becomes the single segment
     * "a%2Fb" rather than two segments.
     */
    private ProjectTeamJSON get(String byproperty, String key, @Nullable final FieldPartial<Partial.ProjectTeam> partial) {
        WebTarget resource = apply(partial);
        if (byproperty != null) {
            resource = resource.path(byproperty);
        }

        resource = resource.path(UriComponent.encode(key, UriComponent.Type.PATH_SEGMENT));
        try {
            return prepare(resource).get(ProjectTeamJSON.class);
        } catch (WebApplicationException e) {
            // Only a 404 is turned into null; any other error status propagates to the caller
            // unchanged.
            if (e.getResponse().getStatus() == Response.Status.NOT_FOUND.getStatusCode()) {
                return null;
            }
            throw e;
        }
    }


    public void updateProjectTeam(@NotNull final String projectTeamId, @NotNull final ProjectTeamJSON entity) {
        // Sends the whole entity as JSON with POST to the team's address; the response body is
        // read as a String and not returned.
        prepare(path(projectTeamId))
                .post(Entity.json(entity), String.class);
    }

    public ProjectTeamJSON absorb(@NotNull final String projectTeamId, @NotNull final UserGroupJSON[] entity, @NotNull final Boolean absorbMembers, @Nullable final FieldPartial<Partial.ProjectTeam> partial) {
        // The team id is appended as passed, without the path-segment encoding that get applies,
        // and is followed by the "absorb" segment.
        WebTarget r = apply(partial).path(projectTeamId).path("absorb");
        // Although annotated @NotNull, a null absorbMembers is accepted and simply leaves the
        // query parameter off.
        if (absorbMembers != null) {
            r = r.queryParam("absorbMembers", absorbMembers);
        }
        // Posts the group array as a JSON body; the anonymous GenericType subclass carries the
        // response type used for decoding.
        return prepare(r).method("POST", Entity.json(entity), new GenericType<ProjectTeamJSON>() {});
    }

    @NotNull
    public GroupClient getGroupsClient(@NotNull final String projectTeamId) {
        // Each call builds a new client that shares this client's token holder; the same pattern
        // is used for the other three nested clients.
        return new GroupClient(path(projectTeamId), container);
    }

    @NotNull
    public UserClient getUsersClient(@NotNull final String projectTeamId) {
        return new UserClient(path(projectTeamId), container);
    }

    @NotNull
    public OwnUserClient getOwnUsersClient(@NotNull final String projectTeamId) {
        return new OwnUserClient(path(projectTeamId), container);
    }

    @NotNull
    public ProjectRoleClient getProjectrolesClient(@NotNull final String projectTeamId) {
        return new ProjectRoleClient(path(projectTeamId), container);
    }


    /**
     * BasePage is listed in XmlSeeAlso so the JAXB context also knows the base type when it binds
     * this page.
     */
    @XmlSeeAlso({BasePage.class})
    @XmlRootElement(name = "page")
    @XmlAccessorType(XmlAccessType.FIELD)
    public static class Page extends BasePage<ProjectTeamJSON> {

        @NotNull
        public List<ProjectTeamJSON> getProjectteams() {
            return getItems();
        }

        @XmlElement(name = "projectteams")
        private List<ProjectTeamJSON> projectteams;

        @NotNull
        public List<ProjectTeamJSON> getItems() {
            // Returns a new empty list when the response had no "projectteams" element, so callers
            // never see null; adding to that empty list does not change the page.
            return projectteams != null ? projectteams : new ArrayList<ProjectTeamJSON>(0);
        }
    }

    @NotNull
    public static Filter filter() {
        return new Filter();
    }

    @SuppressWarnings("deprecation")
    public static class Filter extends BaseFilter<Filter> {
        /**
         * Private, so instances come only from ProjectTeamClient.filter().
         */
        private Filter() {}

    }


    public static class GroupClient extends BaseClient {
        private GroupClient(final WebTarget idResource, final TokenHolder container) {
            // Requests go to the team address from path(projectTeamId) with "groups" appended.
            super(idResource.path("groups"), container);
        }

        @NotNull
        public Page getGroupPage(@Nullable final Filter filter, @Nullable final FieldPartial<Partial.UserGroup> partial) {
            return prepare(apply(partial, filter)).get(Page.class);
        }

        @NotNull
        public UserGroupJSON addGroup(@NotNull final UserGroupJSON entity, @Nullable final FieldPartial<Partial.UserGroup> partial) {
            return prepare(apply(partial))
                    .post(Entity.json(entity), UserGroupJSON.class);
        }

        @NotNull
        public UserGroupJSON getGroup(@NotNull final String id, @Nullable final FieldPartial<Partial.UserGroup> partial) {
            // The id is appended without encoding, and a 404 is not mapped to null as in the outer
            // get, so it surfaces as an exception from the JAX-RS call.
            return prepare(apply(partial).path(id)).get(UserGroupJSON.class);
        }


        public void removeGroup(@NotNull final String id) {
            // Defaults keepUsers to false.
            removeGroup(id, false);
        }

        public void removeGroup(@NotNull final String id, final boolean keepUsers) {
            // keepUsers is always sent as a query parameter, true or false; the target starts from
            // path(id) instead of apply, so no partial is involved.
            prepare(path(id).queryParam("keepUsers", keepUsers)).delete(UserGroupJSON.class);
        }

        @NotNull
        public static Filter filter() {
            return new Filter();
        }


    @XmlSeeAlso({BasePage.class})
        @XmlRootElement(name = "page")
        @XmlAccessorType(XmlAccessType.FIELD)
        public static class Page extends BasePage<UserGroupJSON> {

            @NotNull
            public List<UserGroupJSON> getGroups() {
                return getItems();
            }

            @XmlElement(name = "groups")
            private List<UserGroupJSON> groups;

            @NotNull
            public List<UserGroupJSON> getItems() {
                // Same null-to-empty fallback as the team page, read from the "groups" element.
                return groups != null ? groups : new ArrayList<UserGroupJSON>(0);
            }
        }

        @SuppressWarnings("deprecation")
        public static class Filter extends BaseFilter<Filter> {
            private Filter() {}
        }
    }

    public static class UserClient extends BaseClient {
        private UserClient(final WebTarget idResource, final TokenHolder container) {
            // Team users live under the "users" segment, which is separate from the "ownUsers"
            // segment that OwnUserClient uses.
            super(idResource.path("users"), container);
        }

        @NotNull
        public Page getUserPage(@Nullable final Filter filter, @Nullable final FieldPartial<Partial.User> partial) {
            return prepare(apply(partial, filter)).get(Page.class);
        }

        @NotNull
        public UserJSON addUser(@NotNull final UserJSON entity, @Nullable final FieldPartial<Partial.User> partial) {
            return prepare(apply(partial))
                    .post(Entity.json(entity), UserJSON.class);
        }

        @NotNull
        public UserJSON getUser(@NotNull final String id, @Nullable final FieldPartial<Partial.User> partial) {
            return prepare(apply(partial).path(id)).get(UserJSON.class);
        }

        public void removeUser(@NotNull final String id) {
            // The response is decoded as UserJSON but not returned.
            prepare(path(id)).delete(UserJSON.class);
        }

        @NotNull
        public static Filter filter() {
            return new Filter();
        }

    @XmlSeeAlso({BasePage.class})
        @XmlRootElement(name = "page")
        @XmlAccessorType(XmlAccessType.FIELD)
        public static class Page extends BasePage<UserJSON> {

            @NotNull
            public List<UserJSON> getUsers() {
                return getItems();
            }

            @XmlElement(name = "users")
            private List<UserJSON> users;

            @NotNull
            public List<UserJSON> getItems() {
                // Falls back to a fresh empty list when the "users" element is absent.
                return users != null ? users : new ArrayList<UserJSON>(0);
            }
        }

        @SuppressWarnings("deprecation")
        public static class Filter extends BaseFilter<Filter> {
            private Filter() {}
        }
    }

    public static class OwnUserClient extends BaseClient {
        private OwnUserClient(final WebTarget idResource, final TokenHolder container) {
            // Offers the same operations as UserClient, addressed through the "ownUsers" segment.
            super(idResource.path("ownUsers"), container);
        }

        @NotNull
        public Page getUserPage(@Nullable final Filter filter, @Nullable final FieldPartial<Partial.User> partial) {
            return prepare(apply(partial, filter)).get(Page.class);
        }

        @NotNull
        public UserJSON addUser(@NotNull final UserJSON entity, @Nullable final FieldPartial<Partial.User> partial) {
            return prepare(apply(partial))
                    .post(Entity.json(entity), UserJSON.class);
        }

        @NotNull
        public UserJSON getUser(@NotNull final String id, @Nullable final FieldPartial<Partial.User> partial) {
            return prepare(apply(partial).path(id)).get(UserJSON.class);
        }

        public void removeUser(@NotNull final String id) {
            prepare(path(id)).delete(UserJSON.class);
        }

        @NotNull
        public static Filter filter() {
            return new Filter();
        }

    @XmlSeeAlso({BasePage.class})
        @XmlRootElement(name = "page")
        @XmlAccessorType(XmlAccessType.FIELD)
        public static class Page extends BasePage<UserJSON> {

            @NotNull
            public List<UserJSON> getUsers() {
                return getItems();
            }

            // The field is named users but binds the "ownUsers" element, which matches this
            // client's path segment.
            @XmlElement(name = "ownUsers")
            private List<UserJSON> users;

            @NotNull
            public List<UserJSON> getItems() {
                return users != null ? users : new ArrayList<UserJSON>(0);
            }
        }

        @SuppressWarnings("deprecation")
        public static class Filter extends BaseFilter<Filter> {
            private Filter() {}
        }
    }

    public static class ProjectRoleClient extends BaseClient {
        private ProjectRoleClient(final WebTarget idResource, final TokenHolder container) {
            // Roles of one team are addressed under "projectroles" below that team's path.
            super(idResource.path("projectroles"), container);
        }

        @NotNull
        public Page getProjectRolePage(@Nullable final Filter filter, @Nullable final FieldPartial<Partial.ProjectRole> partial) {
            return prepare(apply(partial, filter)).get(Page.class);
        }

        @NotNull
        public ProjectRoleJSON addProjectRole(@NotNull final ProjectRoleJSON entity, @Nullable final FieldPartial<Partial.ProjectRole> partial) {
            return prepare(apply(partial))
                    .post(Entity.json(entity), ProjectRoleJSON.class);
        }

        @NotNull
        public ProjectRoleJSON getProjectRole(@NotNull final String id, @Nullable final FieldPartial<Partial.ProjectRole> partial) {
            return prepare(apply(partial).path(id)).get(ProjectRoleJSON.class);
        }

        public void removeProjectRole(@NotNull final String id) {
            // The response is decoded as ProjectRoleJSON but not returned.
            prepare(path(id)).delete(ProjectRoleJSON.class);
        }

        @NotNull
        public static Filter filter() {
            return new Filter();
        }

    @XmlSeeAlso({BasePage.class})
        @XmlRootElement(name = "page")
        @XmlAccessorType(XmlAccessType.FIELD)
        public static class Page extends BasePage<ProjectRoleJSON> {

            @NotNull
            public List<ProjectRoleJSON> getProjectroles() {
                return getItems();
            }

            @XmlElement(name = "projectroles")
            private List<ProjectRoleJSON> projectroles;

            @NotNull
            public List<ProjectRoleJSON> getItems() {
                // Falls back to a fresh empty list when the "projectroles" element is absent.
                return projectroles != null ? projectroles : new ArrayList<ProjectRoleJSON>(0);
            }
        }

        @SuppressWarnings("deprecation")
        public static class Filter extends BaseFilter<Filter> {
            private Filter() {}
        }
    }
}
