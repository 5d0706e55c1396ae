/*
 * Connects user storage to a remote REST service: reads, creates, updates and deletes of users go
 * through the injected UserClient, and edits to a user's related items use sub-clients fetched per
 * user id. Most mutating methods share one sequence: confirm the user and any related item through
 * getNotNull or checkExists, send the request, rethrow any WebApplicationException through
 * wrapClientException, then call remoteAPI.syncNow. Several methods then resolve the
 * server-returned id against local state, so their requests ask for little more than the id.
 * Create and remove events for users also refresh the root group's member list.
 */
package jetbrains.jetpass.dao.remote.api.authority

import javax.ws.rs.WebApplicationException

import jetbrains.jetpass.api.authority.EndUserAgreementConsent
import jetbrains.jetpass.api.authority.Profile
import jetbrains.jetpass.api.authority.SshPublicKey
import jetbrains.jetpass.api.authority.User
import jetbrains.jetpass.api.authority.auth.ApprovedScope
import jetbrains.jetpass.api.authority.auth.PermanentToken
import jetbrains.jetpass.api.authority.auth.RefreshToken
import jetbrains.jetpass.api.authority.details.UserDetails
import jetbrains.jetpass.api.event.Event
import jetbrains.jetpass.api.security.Project
import jetbrains.jetpass.api.settings.LicenseSettings
import jetbrains.jetpass.client.BaseFilter
import jetbrains.jetpass.client.FieldPartial
import jetbrains.jetpass.client.accounts.Partial
import jetbrains.jetpass.client.accounts.UserClient
import jetbrains.jetpass.dao.api.authority.UserDAO
import jetbrains.jetpass.dao.api.permissionCache.PermissionQuery
import jetbrains.jetpass.dao.remote.api.RemoteAuthHolderNamedMutableDAO
import jetbrains.jetpass.dao.remote.api.util.IdRemoteRelationEnd
import jetbrains.jetpass.dao.remote.api.util.ItemRemoteRelationEnd
import jetbrains.jetpass.rest.dto.DetailsJSON
import jetbrains.jetpass.rest.dto.EndUserAgreementConsentJSON
import jetbrains.jetpass.rest.dto.LicenseJSON
import jetbrains.jetpass.rest.dto.PermanentTokenJSON
import jetbrains.jetpass.rest.dto.ProfileJSON
import jetbrains.jetpass.rest.dto.ProjectJSON
import jetbrains.jetpass.rest.dto.ProjectRoleJSON
import jetbrains.jetpass.rest.dto.SshPublicKeyJSON
import jetbrains.jetpass.rest.dto.UserJSON
import jetbrains.mps.webr.rpc.rest.json.common.runtime.Page

/**
 * The partial given to the base class asks for the user id and profile, and only the ids of
 * aliases, groups, teams, transitive teams and project roles, so those relations come back as
 * references rather than full objects.
 */
class RemoteUserDAO(var client: UserClient)  : RemoteAuthHolderNamedMutableDAO<User, UserJSON, Partial.User>(Partial.user(Partial.User.ID, Partial.User.ALIASES(Partial.Alias.ID), Partial.User.GROUPS(Partial.UserGroup.ID), Partial.User.TEAMS(Partial.ProjectTeam.ID), Partial.User.TRANSITIVE_TEAMS(Partial.ProjectTeam.ID), Partial.User.PROJECT_ROLES(Partial.ProjectRole.ID), Partial.User.PROFILE())), UserDAO {
  protected override fun fetchPage(filter: BaseFilter<*>, partial: FieldPartial<Partial.User>): Page<UserJSON> = client.getUserPage(filter, partial)
  protected override fun fetchItem(id: String, partial: FieldPartial<Partial.User>): UserJSON? = client.getUser(id, partial)
  /**
   * A single field name becomes a one-field user partial; for example "id" yields a request for
   * the id alone, as merge uses it.
   */
  override fun createPartial(fieldName: String): FieldPartial<Partial.User> = Partial.user(Partial.User(fieldName))
  protected override fun doCreate(json: UserJSON, partial: FieldPartial<Partial.User>): UserJSON = client.createUser(json, partial)
  protected override fun doUpdate(id: String, change: UserJSON) = client.updateUser(id, change)
  protected override fun doDelete(id: String, successor: String?) = client.deleteUser(id, successor)
  override fun toJSON(item: User): UserJSON = UserJSON.wrap(item)
  /**
   * The JSON holds nothing but the id.
   */
  override fun newJSON(id: String): UserJSON = (UserJSON().apply {
    this.id = id
  })
  override fun invite(email: String, baseUrl: String?): User {
    val invitedUser : UserJSON
    try {
      // Only the id is requested, because the invited user is read again by that id once the sync
      // has run.
      val invitedUserList = client.invite(listOf(email), null, baseUrl, Partial.user(Partial.User.ID))
      invitedUser = invitedUserList.first()
    } catch (ex : WebApplicationException) {
      throw wrapClientException(ex, null)
    }
    
    // Syncing comes before getNotNull so that the lookup by the returned id reads state that
    // already includes the invited user.
    remoteAPI.syncNow();
    return getNotNull(invitedUser.id)
  }
  /**
   * Delegates with a null base URL.
   */
  override fun invite(email: String): User = invite(email, null)
  /**
   * Role edits go through the project roles sub-client of the user whose id is given.
   */
  protected override fun doCreateRole(id: String, roleJSON: ProjectRoleJSON, partial: FieldPartial<Partial.ProjectRole>): ProjectRoleJSON = this.client.getProjectrolesClient(id).addProjectRole(roleJSON, partial)
  protected override fun doDeleteRole(id: String, roleId: String) {
    this.client.getProjectrolesClient(id).removeProjectRole(roleId)
  }
  /**
   * The server supplies only the guest's id; the user object itself comes from getNotNull.
   */
  override fun getGuest(): User = getNotNull(client.guest(Partial.user(Partial.User.ID)).id)
  override fun addUserDetails(userID: String, userDetails: UserDetails): UserDetails {
    val detailsEnd = ItemRemoteRelationEnd(remoteAPI.userDetailsDAO, userDetails)
    val userEnd = IdRemoteRelationEnd(this, userID)
    // checkExists yields the user id that selects the per-user details sub-client.
    val userId = userEnd.checkExists()
    val userDetailsJSON = detailsEnd.toJSON()
    // The partial is built by the details DAO, so the response carries only the new detail's id.
    val idPartial = detailsEnd.dao.createPartial("id")
    val resultJSON : DetailsJSON
    try {
      resultJSON = client.getUserdetailsClient(userId).addUserDetail(userDetailsJSON as DetailsJSON, idPartial)
    } catch (e : WebApplicationException) {
      throw wrapClientException(e, userId)
    }
    remoteAPI.syncNow()
    // The id from the response is resolved through the details end after the sync, so the caller
    // receives the locally held details rather than the response JSON.
    return detailsEnd.resolve(resultJSON.id) as UserDetails
  }
  override fun removeUserDetails(userID: String, userDetailsID: String) {
    val userEnd = IdRemoteRelationEnd(this, userID)
    val detailsEnd = IdRemoteRelationEnd(remoteAPI.userDetailsDAO, userDetailsID)
    val userId = userEnd.checkExists()
    val userDetailsId = detailsEnd.checkExists()
    try {
      client.getUserdetailsClient(userId).removeUserDetail(userDetailsId)
    } catch (e : WebApplicationException) {
      throw wrapClientException(e, userId)
    }
    remoteAPI.syncNow()
  }

  override fun addLicense(user: User, license: LicenseSettings): LicenseSettings {
    val userEnd = ItemRemoteRelationEnd(this, user)
    val licenseEnd = ItemRemoteRelationEnd(remoteAPI.settingsDAO, license)
    // The license existence check's return value goes unused here; only the user id is needed to
    // pick the sub-client.
    val userId = userEnd.checkExists()
    licenseEnd.checkExists()
    val licenseJSON = licenseEnd.toJSON()
    val resultJSON : LicenseJSON
    try {
      resultJSON = client.getLicensesClient(userId).addLicense(licenseJSON as LicenseJSON, Partial.license(Partial.License.ID))
    } catch (e : WebApplicationException) {
      throw wrapClientException(e, userId)
    }
    remoteAPI.syncNow()
    // As with user details, the license is resolved by the returned id after syncing.
    return licenseEnd.resolve(resultJSON.id) as LicenseSettings
  }
  override fun removeLicense(user: User, license: LicenseSettings) {
    val userEnd = ItemRemoteRelationEnd(this, user)
    val licenseEnd = ItemRemoteRelationEnd(remoteAPI.settingsDAO, license)
    val userId = userEnd.checkExists()
    val licenseId = licenseEnd.checkExists()
    try {
      client.getLicensesClient(userId).removeLicense(licenseId)
    } catch (e : WebApplicationException) {
      throw wrapClientException(e, userId)
    }
    remoteAPI.syncNow()
  }
  override fun merge(users: Iterable<User>, login: String?, name: String?, email: String?, jabber: String?, banned: Boolean?): User {
    // Each user is converted with UserJSON.wrap and the whole set goes in one request together
    // with the optional login, name, email, jabber and banned values.
    val userArray = users.map { toJSON(it) }.toTypedArray()
    val idPartial = createPartial("id")
    val mergedJSON : UserJSON
    try {
      mergedJSON = client.merge(login, name, email, jabber, banned, userArray, idPartial)
    } catch (e : WebApplicationException) {
      throw wrapClientException(e, null)
    }
    
    remoteAPI.syncNow()
    // The merged user is read back by the id in the response after the sync.
    return getNotNull(mergedJSON.id)

  }
  override fun getPermissionQuery(authHolderId: String): PermissionQuery {
    return remoteAPI.permissionCache.user(authHolderId, true)

  }
  /**
   * getNotNull runs before the request, and its result supplies the return value.
   */
  override fun verifyContact(userID: String, profile: Profile): Profile {
    val user = getNotNull(userID)
    try {
      client.verifyContact(userID, ProfileJSON(profile), null)
    } catch (e : WebApplicationException) {
      throw wrapClientException(e, null)
    }
    
    // The profile returned comes from the user read before the request, and no sync follows the
    // request here.
    return user.profile

  }
  override fun addSshPublicKey(userID: String, sshPublicKey: SshPublicKey): SshPublicKey {
    getNotNull(userID)
    // Only the key data and the OpenSSH form are copied into the request body.
    val key = SshPublicKeyJSON().apply {
      data = sshPublicKey.data
      openSshKey = sshPublicKey.openSshKey
    }
    val result : SshPublicKeyJSON
    try {
      // The response asks for fingerprint and comment and is returned as is, not resolved through
      // local state.
      result = client.getSshpublickeysClient(userID).addSshPublicKey(key, Partial.sshPublicKey(Partial.SshPublicKey.FINGER_PRINT, Partial.SshPublicKey.COMMENT))
    } catch (e : WebApplicationException) {
      throw wrapClientException(e, userID)
    }
    
    remoteAPI.syncNow()
    return result

  }
  /**
   * The key to remove is identified by its fingerprint, which addSshPublicKey requests in its
   * response.
   */
  override fun removeSshPublicKey(userID: String, fingerPrint: String) {
    getNotNull(userID)
    try {
      client.getSshpublickeysClient(userID).removeSshPublicKey(fingerPrint)
    } catch (e : WebApplicationException) {
      throw wrapClientException(e, userID)
    }
    remoteAPI.syncNow()
  }
  /**
   * Refresh token and approved scope removal both check the user, send a request to a per-user
   * sub-client keyed by the related item's id, and then sync.
   */
  override fun removeRefreshToken(user: User, refreshToken: RefreshToken) {
    getNotNull(user.id)
    try {
      client.getRefreshtokensClient(user.id).removeRefreshToken(refreshToken.id)
    } catch (e : WebApplicationException) {
      throw wrapClientException(e, user.id)
    }
    remoteAPI.syncNow()
  }
  override fun removeApprovedScope(user: User, approvedScope: ApprovedScope) {
    getNotNull(user.id)
    try {
      client.getApprovedscopesClient(user.id).removeApprovedScope(approvedScope.id)
    } catch (e: WebApplicationException) {
      throw wrapClientException(e, user.id)
    }
    remoteAPI.syncNow()
  }

  override fun addPermanentToken(user: User, permanentToken: PermanentToken): PermanentToken {
    getNotNull(user.id)
    val added : PermanentTokenJSON
    try {
      // The response asks for id, name, token and creation time and is returned directly after the
      // sync instead of being read back from local state.
      added = client.getPermanenttokensClient(user.id)
              .addPermanentToken(PermanentTokenJSON.wrap(permanentToken),
                      Partial.permanentToken(Partial.PermanentToken.ID, Partial.PermanentToken.NAME, Partial.PermanentToken.TOKEN, Partial.PermanentToken.CREATION_TIME))
    } catch (e: WebApplicationException) {
      throw wrapClientException(e, user.id)
    }
    remoteAPI.syncNow();
    return added
  }
  /**
   * The token is removed by its id from the user's permanent tokens sub-client.
   */
  override fun removePermanentToken(user: User, permanentToken: PermanentToken) {
    getNotNull(user.id)
    try {
      client.getPermanenttokensClient(user.id).removePermanentToken(permanentToken.id)
    } catch (e: WebApplicationException) {
      throw wrapClientException(e, user.id)
    }
    remoteAPI.syncNow()
  }

  /**
   * Favorite projects follow the same steps as user details: both ends are checked, the request
   * asks for only the id through the project DAO's partial, and the result is resolved after
   * syncing.
   */
  override fun addFavoriteProject(user: User, project: Project): Project {
    val userEnd = ItemRemoteRelationEnd(this, user)
    val projectEnd = ItemRemoteRelationEnd(remoteAPI.projectDAO, project)
    val userId = userEnd.checkExists()
    projectEnd.checkExists()
    val projectJSON = projectEnd.toJSON()
    val idPartial = projectEnd.dao.createPartial("id")
    val resultJSON : ProjectJSON
    try {
      resultJSON = client.getFavoriteprojectsClient(userId).addFavoriteProject(projectJSON as ProjectJSON, idPartial)
    } catch (e : WebApplicationException) {
      throw wrapClientException(e, userId)
    }
    remoteAPI.syncNow()
    return projectEnd.resolve(resultJSON.id) as Project
  }
  override fun removeFavoriteProject(user: User, project: Project) {
    val userEnd = ItemRemoteRelationEnd(this, user)
    val projectEnd = ItemRemoteRelationEnd(remoteAPI.projectDAO, project)
    val userId = userEnd.checkExists()
    val projectId = projectEnd.checkExists()
    try {
      client.getFavoriteprojectsClient(userId).removeFavoriteProject(projectId)
    } catch (e : WebApplicationException) {
      throw wrapClientException(e, userId)
    }
    remoteAPI.syncNow()
  }
  override fun acceptEndUserAgreement(): EndUserAgreementConsent {
    val result : EndUserAgreementConsentJSON
    try {
      // The request names no user; the response asks for the agreement's major and minor version,
      // time and accepted flag.
      result = client.acceptEndUserAgreement(Partial.endUserAgreementConsent(Partial.EndUserAgreementConsent.MAJOR_VERSION, Partial.EndUserAgreementConsent.MINOR_VERSION, Partial.EndUserAgreementConsent.TIME, Partial.EndUserAgreementConsent.ACCEPTED))
    } catch (e : WebApplicationException) {
      throw wrapClientException(e, null)
    }
    
    remoteAPI.syncNow()
    return result
  }
  /**
   * Reading personal data changes nothing, so no sync follows.
   */
  override fun getPersonalData(): List<List<String>> {
    val result : List<List<String>>
    try {
      result = client.getPersonalData()
    } catch (e : WebApplicationException) {
      throw wrapClientException(e, null)
    }
    return result
  }
  override fun newEvent(event: Event) {
    // The event's type string is turned into an Event.Type before the comparison.
    val eventType = Event.Type.fromString(event.type)
    // creating or removing a user changes the members of the root group
    if (eventType == Event.Type.CREATE || eventType == Event.Type.REMOVE) {
      // The root group's id is read from the group DAO and its members refreshed before the event
      // reaches the base handler; other event types go straight to the base class.
      remoteAPI.userGroupDAO.refreshGroupUsers(remoteAPI.userGroupDAO.getRootUserGroup().id)
    }
    super.newEvent(event)
  }
  override fun removeUserLocale(user: User) {
    // The user must exist before the locale removal request, which is sent by user id and followed
    // by a sync.
    getNotNull(user.id)
    try {
      client.removeLocale(user.id)
    } catch (ex: WebApplicationException) {
      throw wrapClientException(ex, null)
    }
    
    remoteAPI.syncNow()
  }
}
