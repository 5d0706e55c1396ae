/*
 * Runs the settings client end to end against a StubHub server. It seeds settings records straight
 * into the store, where the type field picks which JSON class each one comes back as. The tests
 * cover reading, updating, resetting and deleting settings, and sending test and SMTP mail, which
 * they check through the hub's mail record. They also cover backups, and how a license's auto-join
 * groups add users to the license or remove them from it. Each test gets its own hub, because
 * JUnit builds a new instance for each test method.
 */
package jetbrains.jetpass.client.accounts

import jetbrains.jetpass.client.hub.HubClient
import jetbrains.jetpass.rest.dto.BackupSettingsJSON
import jetbrains.jetpass.rest.dto.ClientCertAuthSettingsJSON
import jetbrains.jetpass.rest.dto.LicenseJSON
import jetbrains.jetpass.rest.dto.SmtpMessageJSON
import jetbrains.jetpass.rest.dto.SmtpSettingsJSON
import jetbrains.jetpass.rest.dto.UserGroupJSON
import jetbrains.jetpass.stub.StubHub
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Test
import javax.ws.rs.NotFoundException

class SettingClientTest {
    private val hub = StubHub().start(0)
    private val accounts = HubClient.builder().build(hub.baseUrl()).getAccountsClient(hub.serviceId(), hub.serviceSecret())
    private val settings = accounts.settingsClient

    @AfterEach
    fun stop() = hub.stop()

    /**
     * Returns the id of a new record in the settings collection.
     */
    private fun create(json: String) = hub.store().create("settings", hub.json(json)).get("id").asText()

    @Test
    fun readUpdateResetTestMailBackupAndSmtpMessage() {
        val smtp = create("""{"type":"SmtpSettingsJSON","host":"mail.local","port":25}""")
        val backup = create("""{"type":"BackupSettingsJSON"}""")
        // The page decodes each setting into the class named by its type field, in creation order.
        val types = settings.getSettingPage(null, Partial.settings(Partial.Settings.ID)).items.map { it.javaClass }
        assertEquals(listOf(SmtpSettingsJSON::class.java, BackupSettingsJSON::class.java), types)

        settings.updateSetting(smtp, SmtpSettingsJSON().apply { host = "smtp.example.com" })
        assertEquals("smtp.example.com", (settings.getSetting(smtp, null) as SmtpSettingsJSON).host)
        // Reset returns the host that was first stored, "mail.local", not the value from the
        // update.
        assertEquals("mail.local", (settings.reset(smtp, null) as SmtpSettingsJSON).host)
        assertNull(settings.getSetting("missing", null))

        settings.test(smtp, "ops@example.com", null)
        // An unknown setting id comes back from the client as NotFoundException.
        assertThrows(NotFoundException::class.java) { settings.test("missing", "ops@example.com", null) }
        val status = settings.backupData("2.0", null)
        assertEquals("2.0", status.targetVersion)
        assertNotNull(status.time)
        // The backup is recorded on the stored backup setting as lastBackup, carrying the same
        // target version.
        assertEquals("2.0", hub.store().get("settings", backup)["lastBackup"]["targetVersion"].asText())

        hub.store().create("users", hub.json("""{"login":"v","profile":{"email":{"email":"verified@example.com"}}}"""))
        val message = SmtpMessageJSON().apply { subject = "News"; to = listOf("verified@example.com", "unknown@example.com") }
        settings.sendSMTPMessage(message, true)
        settings.sendSMTPMessage(message, false)
        val mail = hub.accounts.mail().map { it["subject"].asText() + " " + it["to"].asText() }
        // There are four mails: the test mail from above; with true, one mail to the verified
        // address only; with false, one mail to each of the two addresses.
        assertEquals(listOf("Test message ops@example.com", "News verified@example.com", "News verified@example.com", "News unknown@example.com"), mail)

        settings.deleteSetting(smtp, null)
        assertNull(settings.getSetting(smtp, null))
        // A further settings type decodes through the same call, after the SMTP setting has been
        // deleted.
        val cert = create("""{"type":"ClientCertAuthSettingsJSON","certificateHeader":"X-SSL-Cert"}""")
        assertEquals("X-SSL-Cert", (settings.getSetting(cert, null) as ClientCertAuthSettingsJSON).certificateHeader)
    }

    @Test
    fun licenseAutoJoinGroups() {
        val license = create("""{"type":"license","licenseName":"L"}""")
        val alice = hub.addUser("alice", "pw")
        val group = hub.store().create("usergroups", hub.json("""{"type":"userGroup","name":"dev"}""")).get("id").asText()
        hub.store().addChild("usergroups", group, "users", hub.json("""{"id":"$alice"}"""))
        val autoJoin = settings.getAutoJoinGroupsClient(license)
        // Re-reads the license's users each time it is called; a license with no users reads as an
        // empty list.
        val licensed = { (settings.getSetting(license, Partial.settings(Partial.Settings("users"))) as LicenseJSON).users?.map { it.id } ?: emptyList() }

        // Adding dev as an auto-join group licenses its member alice.
        assertEquals(group, autoJoin.addAutoJoinGroup(UserGroupJSON().apply { id = group }, Partial.userGroup(Partial.UserGroup.ID)).id)
        assertEquals(listOf(alice), licensed())
        autoJoin.removeAutoJoinGroup(group, true)
        // Removing the group with true keeps alice licensed.
        assertEquals(listOf(alice), licensed())
        autoJoin.addAutoJoinGroup(UserGroupJSON().apply { id = group }, null)
        autoJoin.removeAutoJoinGroup(group, false)
        // Removing it with false also takes its users off the license.
        assertEquals(emptyList<String>(), licensed())
        // The group is no longer attached, so removing it again fails with NotFoundException.
        assertThrows(NotFoundException::class.java) { autoJoin.removeAutoJoinGroup(group, false) }
    }
}
