/*
 * Tests that the Hub wire model reads and writes polymorphic JSON through Jackson. A type property
 * picks the subclass, and nested polymorphic fields resolve too. Wrapped domain objects serialise
 * with their type name and reduce referenced groups to ids. The registered classes also fit one
 * JAXB context. Every test shares the single mapper below.
 */
package jetbrains.jetpass.rest

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.introspect.AnnotationIntrospectorPair
import com.fasterxml.jackson.databind.introspect.JacksonAnnotationIntrospector
import com.fasterxml.jackson.databind.type.TypeFactory
import com.fasterxml.jackson.module.jaxb.JaxbAnnotationIntrospector

import java.util.stream.Stream

import javax.xml.bind.JAXBContext

import jetbrains.jetpass.auth.module.api.ExternalAuthModuleImpl
import jetbrains.jetpass.auth.module.core.rest.client.json.CoreauthmoduleJSON
import jetbrains.jetpass.auth.module.rest.client.json.BcryptpasswordJSON
import jetbrains.jetpass.auth.module.rest.client.json.ExternalauthmoduleJSON
import jetbrains.jetpass.auth.module.rest.client.json.LdapauthmoduleJSON
import jetbrains.jetpass.auth.module.rest.client.json.LoginuserdetailsJSON
import jetbrains.jetpass.auth.module.rest.client.json.Md5passwordJSON
import jetbrains.jetpass.auth.module.rest.client.json.OktadetailsJSON
import jetbrains.jetpass.auth.module.rest.client.json.PasswordJSON
import jetbrains.jetpass.client.hub.INHERITED_JSONS
import jetbrains.jetpass.client.hub.registerHubSubtypes
import jetbrains.jetpass.pojo.api.authority.UserImpl
import jetbrains.jetpass.rest.dto.AuthmoduleJSON
import jetbrains.jetpass.rest.dto.AuthorityHolderJSON
import jetbrains.jetpass.rest.dto.AvatarJSON
import jetbrains.jetpass.rest.dto.ChangeJSON
import jetbrains.jetpass.rest.dto.DetailsJSON
import jetbrains.jetpass.rest.dto.GravatarJSON
import jetbrains.jetpass.rest.dto.PrimitiveChangeJSON
import jetbrains.jetpass.rest.dto.PublicSettingsJSON
import jetbrains.jetpass.rest.dto.ServiceJSON
import jetbrains.jetpass.rest.dto.SettingsJSON
import jetbrains.jetpass.rest.dto.UserGroupJSON
import jetbrains.jetpass.rest.dto.UserJSON

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test
import org.junit.jupiter.params.ParameterizedTest
import org.junit.jupiter.params.provider.Arguments
import org.junit.jupiter.params.provider.MethodSource

/**
 * The wire model as the Hub client reads and writes it: the mapper below is configured the way
 * HubClient.JacksonProvider configures its own.
 */
class HubJsonSubtypesTest {

    private val mapper = ObjectMapper().apply {
        // Without this, the "unknown" property in the nested-fields test would fail the read.
        disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
        // The JAXB introspector is the primary one in the pair, so its annotations win where both
        // kinds name a property. Jackson annotations fill in the rest.
        setAnnotationIntrospector(
                AnnotationIntrospectorPair(
                        JaxbAnnotationIntrospector(TypeFactory.defaultInstance()),
                        JacksonAnnotationIntrospector()
                )
        )
        // Registers the subtypes that the type property resolves to; each row of families depends
        // on this registration.
        registerHubSubtypes()
    }

    @ParameterizedTest
    @MethodSource("families")
    fun `type id selects the registered subclass`(declared: Class<*>, json: String, expected: Class<*>) {
        // assertSame on the runtime class rejects a subclass or a superclass. declared is only the
        // static type the mapper is asked for.
        assertSame(expected, mapper.readValue(json, declared).javaClass)
    }

    @Test
    fun `nested polymorphic fields and unknown properties are read`() {
        // Read as DetailsJSON, the outer type picks LoginuserdetailsJSON. password and authModule
        // are each resolved by their own type property, and the extra property is skipped.
        val details = mapper.readValue("""{"type":"LoginuserdetailsJSON","id":"d1","login":"jdoe","unknown":1,
            "password":{"type":"BcryptpasswordJSON","hashedValue":"h"},
            "authModule":{"type":"LdapauthmoduleJSON","id":"m1","serverUrl":"ldap://x"}}""", DetailsJSON::class.java)
        details as LoginuserdetailsJSON
        assertEquals("jdoe", details.login)
        assertEquals("h", (details.password as BcryptpasswordJSON).hashedValue)
        assertEquals("ldap://x", (details.authModule as LdapauthmoduleJSON).serverUrl)
    }

    @Test
    fun `auth module copy carries its fields and group ids only`() {
        val group = UserGroupJSON().apply { id = "g1"; name = "Admins" }
        // The auto-join group goes in with a name, so the written JSON can show that only its id
        // is kept.
        val module = ExternalAuthModuleImpl().apply {
            id = "m1"; name = "External"; serverUrl = "https://idp"; connectionTimeout = 5
            setAllowedCreateNewUsers(true); setAutoJoinGroups(listOf(group))
        }
        // Serialises the wrapper and parses the text back to a tree, so the checks see the fields
        // exactly as written.
        val tree = mapper.readTree(mapper.writeValueAsString(ExternalauthmoduleJSON.wrap(module)))
        assertEquals("ExternalauthmoduleJSON", tree["type"].asText())
        assertEquals("https://idp", tree["serverUrl"].asText())
        assertEquals(5, tree["connectionTimeout"].asInt())
        assertEquals(true, tree["allowedCreateNewUsers"].asBoolean())
        assertEquals("g1", tree["autoJoinGroups"][0]["id"].asText())
        // The safe call lets both an absent name and a JSON null pass.
        assertNull(tree["autoJoinGroups"][0]["name"]?.textValue())
        // Reading the tree as the base AuthmoduleJSON checks that the written type name leads back
        // to the external module class.
        val back = mapper.treeToValue(tree, AuthmoduleJSON::class.java) as ExternalauthmoduleJSON
        assertEquals("https://idp", back.serverUrl)
    }

    @Test
    fun `user wrap carries its fields and group ids only`() {
        val user = UserImpl().apply {
            id = "u1"; login = "jdoe"; setBanned(true)
            setGroups(listOf(UserGroupJSON().apply { id = "g1"; name = "Admins" }))
        }
        val tree = mapper.readTree(mapper.writeValueAsString(UserJSON.wrap(user)))
        assertEquals("UserJSON", tree["type"].asText())
        assertEquals("jdoe", tree["login"].asText())
        assertEquals(true, tree["banned"].asBoolean())
        assertEquals("g1", tree["groups"][0]["id"].asText())
        assertNull(tree["groups"][0]["name"]?.textValue())
    }

    @Test
    fun `the registered classes make one JAXB context`() {
        // Passes if building the context throws nothing; there is no assertion.
        JAXBContext.newInstance(*INHERITED_JSONS)
    }

    /**
     * Each row is a declared type, a JSON text and the expected class. Most type ids are the
     * simple class name, but "userGroup" names UserGroupJSON. The unknown "newauthmodule" yields
     * the declared AuthmoduleJSON itself rather than failing.
     */
    companion object {
        /**
         * JvmStatic makes families a static method, which MethodSource needs under JUnit's default
         * per-method test lifecycle.
         */
        @JvmStatic
        fun families(): Stream<Arguments> = Stream.of(
                Arguments.of(AuthmoduleJSON::class.java, """{"type":"LdapauthmoduleJSON"}""", LdapauthmoduleJSON::class.java),
                Arguments.of(AuthmoduleJSON::class.java, """{"type":"CoreauthmoduleJSON"}""", CoreauthmoduleJSON::class.java),
                Arguments.of(AuthmoduleJSON::class.java, """{"type":"newauthmodule"}""", AuthmoduleJSON::class.java),
                Arguments.of(DetailsJSON::class.java, """{"type":"OktadetailsJSON"}""", OktadetailsJSON::class.java),
                Arguments.of(PasswordJSON::class.java, """{"type":"Md5passwordJSON"}""", Md5passwordJSON::class.java),
                Arguments.of(SettingsJSON::class.java, """{"type":"PublicSettingsJSON"}""", PublicSettingsJSON::class.java),
                Arguments.of(ChangeJSON::class.java, """{"type":"PrimitiveChangeJSON"}""", PrimitiveChangeJSON::class.java),
                Arguments.of(AvatarJSON::class.java, """{"type":"GravatarJSON"}""", GravatarJSON::class.java),
                Arguments.of(AuthorityHolderJSON::class.java, """{"type":"userGroup"}""", UserGroupJSON::class.java),
                Arguments.of(AuthorityHolderJSON::class.java, """{"type":"UserJSON"}""", UserJSON::class.java),
                Arguments.of(AuthorityHolderJSON::class.java, """{"type":"ServiceJSON"}""", ServiceJSON::class.java)
        )
    }
}
