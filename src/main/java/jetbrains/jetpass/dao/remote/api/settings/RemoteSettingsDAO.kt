/*
 * Serves settings items through the settings REST client, forwarding update, delete, page and
 * single-item fetches and rejecting creation. The typed getters scan allItems and return the first
 * item that implements the requested settings interface. Extra operations (SMTP test, backup,
 * auto-join group changes and SMTP message sending) call the client and rethrow a
 * WebApplicationException through wrapClientException. The auto-join operations first confirm that
 * both the license and the group exist, then call remoteAPI.syncNow once the server call succeeds.
 * settingsItemAccessor starts empty and maps DTO runtime classes to item accessors.
 */
package jetbrains.jetpass.dao.remote.api.settings

import javax.ws.rs.WebApplicationException

import jetbrains.jetpass.api.authority.UserGroup
import jetbrains.jetpass.api.settings.BackupSettings
import jetbrains.jetpass.api.settings.InternalSettings
import jetbrains.jetpass.api.settings.LicenseSettings
import jetbrains.jetpass.api.settings.PublicSettings
import jetbrains.jetpass.api.settings.SMTPMessage
import jetbrains.jetpass.api.settings.SMTPSettings
import jetbrains.jetpass.api.settings.Settings
import jetbrains.jetpass.api.settings.ThrottlingSettings
import jetbrains.jetpass.client.BaseFilter
import jetbrains.jetpass.client.FieldPartial
import jetbrains.jetpass.client.accounts.Partial
import jetbrains.jetpass.client.accounts.SettingClient
import jetbrains.jetpass.dao.remote.api.RemoteItemAccessor
import jetbrains.jetpass.dao.remote.api.RemoteMutableDAO
import jetbrains.jetpass.dao.remote.api.util.ItemRemoteRelationEnd
import jetbrains.jetpass.rest.Page
import jetbrains.jetpass.rest.dto.BackupSettingsJSON
import jetbrains.jetpass.rest.dto.InternalSettingsJSON
import jetbrains.jetpass.rest.dto.LicenseJSON
import jetbrains.jetpass.rest.dto.PublicSettingsJSON
import jetbrains.jetpass.rest.dto.SettingsJSON
import jetbrains.jetpass.rest.dto.SmtpMessageJSON
import jetbrains.jetpass.rest.dto.SmtpSettingsJSON
import jetbrains.jetpass.rest.dto.ThrottlingSettingsJSON
import jetbrains.jetpass.rest.dto.UserGroupJSON

class RemoteSettingsDAO(client: SettingClient) : RemoteMutableDAO<Settings, SettingsJSON, Partial.Settings>(Partial.settings(Partial.Settings.ID, Partial.Settings.ALIASES())) {

    var client: SettingClient

    /**
     * Keyed by the exact DTO class, because getItemAccessor looks up dto.javaClass and so will not
     * match a subclass of a registered class.
     */
    val settingsItemAccessor: MutableMap<Class<out Settings>, RemoteItemAccessor<*, *>>

    init {
        this.client = client
        settingsItemAccessor = HashMap(1)
    }

    /**
     * Settings items cannot be created through this DAO, so this always throws.
     */
    override fun doCreate(json: SettingsJSON, partial: FieldPartial<Partial.Settings>): Nothing {
        throw UnsupportedOperationException()
    }

    override fun doUpdate(id: String, change: SettingsJSON) {
        client.updateSetting(id, change)
    }

    override fun doDelete(id: String, successor: String?) {
        client.deleteSetting(id, successor)
    }

    /**
     * A SettingsJSON is returned as is, and otherwise the interfaces are tested in order with the
     * first match winning. For example, an item implementing both LicenseSettings and
     * PublicSettings becomes a LicenseJSON, and an item matching none of them raises
     * IllegalArgumentException.
     */
    override fun toJSON(item: Settings): SettingsJSON {
        return if (item is SettingsJSON) {
            item
        } else if (item is LicenseSettings) {
            LicenseJSON(item)
        } else if (item is PublicSettings) {
            PublicSettingsJSON(item)
        } else if (item is InternalSettings) {
            InternalSettingsJSON(item)
        } else if (item is SMTPSettings) {
            SmtpSettingsJSON(item)
        } else if (item is BackupSettings) {
            BackupSettingsJSON(item)
        } else if (item is ThrottlingSettings) {
            ThrottlingSettingsJSON(item)
        } else throw IllegalArgumentException("Unknown type of settings " + item.javaClass.name)
    }

    override fun newJSON(id: String): SettingsJSON {
        val json = SettingsJSON()
        json.id = id
        return json
    }

    /**
     * reified lets filterIsInstance test against S at runtime, and first() throws
     * NoSuchElementException when no item of type S is present.
     */
    private inline fun <reified S : Settings> getByType(): S {
        return allItems.asSequence().filterIsInstance<S>().first()
    }

    fun getPublicSettings(): PublicSettings {
        return getByType<PublicSettings>()
    }

    fun getInternalSettings(): InternalSettings {
        return getByType<InternalSettings>()
    }

    fun getLicenseSettings(): LicenseSettings {
        return getByType<LicenseSettings>()
    }

    fun getSmtpSettings(): SMTPSettings {
        return getByType<SMTPSettings>()
    }

    fun getBackupSettings(): BackupSettings {
        return getByType<BackupSettings>()
    }

    fun getThrottlingSettings(): ThrottlingSettings {
        return getByType<ThrottlingSettings>()
    }

    /**
     * Looks up the SMTP settings, then runs the server-side test with the given address as the
     * contact.
     */
    fun testEmail(email: String) {
        testSettings(getSmtpSettings(), email)
    }

    private fun testSettings(settings: Settings, contact: String) {
        // The id is read before the call so that a wrapped failure can name the settings item.
        val id = settings.id
        try {
            client.test(id, contact, null)
        } catch (ex: WebApplicationException) {
            throw wrapClientException(ex, id)
        }

    }

    /**
     * targetVersion may be null and is passed on unchanged, and errors are wrapped without an item
     * id.
     */
    fun backup(targetVersion: String?): BackupSettings.Status {
        try {
            return client.backupData(targetVersion, null)
        } catch (ex: WebApplicationException) {
            throw wrapClientException(ex, null)
        }

    }

    fun addAutoJoinGroup(license: LicenseSettings, group: UserGroup): UserGroup {
        val childDao = remoteAPI.userGroupDAO
        val parentEnd = ItemRemoteRelationEnd<LicenseSettings>(this, license)
        val childEnd = ItemRemoteRelationEnd<UserGroup>(childDao, group)
        // checkExists returns the parent's id, which selects the auto-join client for that
        // license.
        val parentId = parentEnd.checkExists()
        childEnd.checkExists()

        val groupJson = childEnd.toJSON()
        // Asks the server to return only the id of the added group.
        val groupIdPartial = childEnd.getDao().createPartial("id")
        val response = try {
            client.getAutoJoinGroupsClient(parentId).addAutoJoinGroup(groupJson as UserGroupJSON, groupIdPartial)
        } catch (ex: WebApplicationException) {
            throw wrapClientException(ex, parentId)
        }
        // Syncing before resolve lets the local view contain the group the server returned.
        remoteAPI.syncNow()

        return childEnd.resolve(response.id)
    }

    /**
     * Removes the group with keepUsers set to false.
     */
    fun removeAutoJoinGroup(license: LicenseSettings, group: UserGroup) {
        removeAutoJoinGroup(license, group, false)
    }

    fun removeAutoJoinGroup(license: LicenseSettings, group: UserGroup, keepUsers: Boolean) {
        val childDao = remoteAPI.userGroupDAO
        val parentEnd = ItemRemoteRelationEnd<LicenseSettings>(this, license)
        val childEnd = ItemRemoteRelationEnd<UserGroup>(childDao, group)
        val parentId = parentEnd.checkExists()
        // Both ids come from checkExists, so a missing license or group stops the call before any
        // request is sent.
        val groupId = childEnd.checkExists()

        try {
            client.getAutoJoinGroupsClient(parentId).removeAutoJoinGroup(groupId, keepUsers)
        } catch (ex: WebApplicationException) {
            throw wrapClientException(ex, parentId)
        }
        // Syncs so that local state reflects the removal.
        remoteAPI.syncNow()
    }

    fun reset(settingID: String): Settings {
        return client.reset(settingID, null)
    }

    fun sendSMTPMessage(message: SMTPMessage, requireEmailVerification: Boolean) {
        try {
            // The message is wrapped as a DTO before sending, and errors are wrapped without an
            // item id.
            client.sendSMTPMessage(SmtpMessageJSON.wrap(message), requireEmailVerification)
        } catch (ex: WebApplicationException) {
            throw wrapClientException(ex, null)
        }

    }

    public override fun createPartial(fieldName: String): FieldPartial<Partial.Settings> {
        return Partial.settings(Partial.Settings(fieldName))
    }

    override fun fetchPage(filter: BaseFilter<*>, partial: FieldPartial<Partial.Settings>): Page<SettingsJSON> {
        return client.getSettingPage(filter, partial)
    }

    override fun fetchItem(id: String, partial: FieldPartial<Partial.Settings>): SettingsJSON? {
        return client.getSetting(id, partial)
    }

    /**
     * Returns null when no accessor is registered for the DTO's class, and the stored accessor is
     * cast without a check.
     */
    override fun getItemAccessor(dto: SettingsJSON): RemoteItemAccessor<Settings, SettingsJSON>? {
        return settingsItemAccessor[dto.javaClass] as RemoteItemAccessor<Settings, SettingsJSON>?
    }
}
