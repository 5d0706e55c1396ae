/*
 * Builds a preconfigured JAX-RS client for a Hub server and hands out accounts and OAuth2 clients
 * that share it. HubClientBuilder registers the API-version header filter, the Jackson JSON
 * provider and the JAXB context resolver on the supplied ClientBuilder. It builds the Jersey
 * client at once and lets callers set client properties before build wraps that client with a base
 * URI. HubClient then resolves the API root from that URI and passes itself, with an optional
 * token holder or client-credentials flow, to ImmutableAccountsClient.
 */
package jetbrains.jetpass.client.hub

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.introspect.AnnotationIntrospectorPair
import com.fasterxml.jackson.databind.introspect.JacksonAnnotationIntrospector
import com.fasterxml.jackson.databind.type.TypeFactory
import com.fasterxml.jackson.jaxrs.json.JacksonJsonProvider
import com.fasterxml.jackson.module.jaxb.JaxbAnnotationIntrospector
import com.intellij.hub.auth.oauth2.consumer.TokenHolder

import java.net.URI

import javax.ws.rs.client.Client
import javax.ws.rs.client.ClientBuilder
import javax.ws.rs.client.ClientRequestContext
import javax.ws.rs.client.ClientRequestFilter
import javax.ws.rs.ext.ContextResolver
import javax.xml.bind.JAXBContext
import javax.xml.bind.JAXBException

import jetbrains.jetpass.api.APIVersion
import jetbrains.jetpass.client.accounts.BaseAccountsClient
import jetbrains.jetpass.client.accounts.ImmutableAccountsClient
import jetbrains.jetpass.client.oauth2.OAuth2Client
import jetbrains.jetpass.client.oauth2.token.OAuth2ClientFlow
import com.intellij.hub.core.URIHelper

import org.glassfish.jersey.client.JerseyClientBuilder

class HubClient private constructor(val jerseyClient: Client, val baseUri: URI) {
    /**
     * Resolved once, at construction, from baseUri through URIHelper.toApiUri, so every request
     * through it uses this client's registered providers and properties.
     */
    val rootResource = jerseyClient.target(URIHelper.toApiUri(baseUri))

    fun getBaseUrl(): String = baseUri.toASCIIString()

    fun getURLBuilder(): HubURLBuilder = HubURLBuilder(baseUri.toASCIIString())

    fun getAccountsClient(): BaseAccountsClient = getAccountsClient(null)

    /**
     * When serviceId is null or empty, no flow is built and the accounts client gets a null
     * holder, the same as the no-argument overload. Otherwise the requested scopes are extended
     * with the Hub scope of the OAuth2 client.
     */
    fun getAccountsClient(serviceId: String?, serviceSecret: String?, vararg scope: String): BaseAccountsClient {
        var flow: OAuth2ClientFlow? = null
        if (!serviceId.isNullOrEmpty()) {
            // Held in a local because oAuthClient builds a new OAuth2Client on each read, so the
            // flow and hubScope both come from one instance.
            val authClient = oAuthClient
            flow = authClient.clientFlow()
                    .clientId(serviceId)
                    .clientSecret(serviceSecret)
                    .scope(*scope)
                    .addScope(authClient.hubScope)
                    .build()
        }
        return getAccountsClient(flow)
    }

    fun getAccountsClient(holder: TokenHolder<*>?): BaseAccountsClient =
            ImmutableAccountsClient(this, holder)

    /**
     * Not cached: each read builds a fresh OAuth2Client over the shared Jersey client and baseUri.
     */
    val oAuthClient: OAuth2Client get() = OAuth2Client.builder(jerseyClient)
            .baseUrl(baseUri)
            .build()

    /**
     * The Jersey client is built in init, so the property setters below change that already-built
     * client, and every HubClient returned by build shares it.
     */
    class HubClientBuilder(builder: ClientBuilder) {
        val client: Client
        fun apiVersion(version: APIVersion): HubClientBuilder {
            client.property("jetbrains.hub.apiVersion", version)
            return this
        }

        // Under the JAX-RS Configurable contract, a null timeout removes the property instead of
        // setting it.
        fun connectTimeout(timeout: Int?): HubClientBuilder {
            client.property("jersey.config.client.connectTimeout", timeout)
            return this
        }

        fun readTimeout(timeout: Int?): HubClientBuilder {
            client.property("jersey.config.client.readTimeout", timeout)
            return this
        }

        fun build(baseURL: URI): HubClient {
            return HubClient(client, baseURL)
        }

        fun build(baseURL: String): HubClient {
            val uri = URI.create(baseURL)
            return build(uri)
        }

        class APIVersionClientRequestFilter : ClientRequestFilter {
            override fun filter(requestContext: ClientRequestContext) {
                // Read from the client configuration on every request, so an apiVersion set after
                // build still applies, and no header is sent when none was set.
                val apiVersion = requestContext.client.configuration.getProperty("jetbrains.hub.apiVersion")
                if (apiVersion != null) {
                    requestContext.headers.add("Hub-API-Version", apiVersion)
                }
            }
        }

        class JAXBContextResolver : ContextResolver<JAXBContext> {
            override fun getContext(clazz: Class<*>): JAXBContext? {
                return runWithThisClassLoader {
                    try {
                        // The context covers every INHERITED_JSONS class plus the requested one. A
                        // JAXBException is printed and yields null, meaning this resolver offers
                        // no context for that class.
                        JAXBContext.newInstance(*(INHERITED_JSONS.asSequence() + clazz).toList().toTypedArray())
                    } catch (e: JAXBException) {
                        e.printStackTrace()
                        null
                    }
                }
            }

            // Runs body with this class's loader as the thread context class loader, restoring the previous one afterwards
            private inline fun <T> runWithThisClassLoader(body: () -> T): T {
                val original = Thread.currentThread().contextClassLoader
                try {
                    // JAXBContext.newInstance locates its implementation through the thread
                    // context class loader, so for the call that loader is switched to the one
                    // that loaded this resolver.
                    Thread.currentThread().contextClassLoader = this.javaClass.classLoader
                    return body()
                } finally {
                    Thread.currentThread().contextClassLoader = original
                }
            }

        }

        class JacksonProvider : JacksonJsonProvider(), ContextResolver<ObjectMapper> {
            private val mapper = ObjectMapper().apply {
                disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
                // JAXB annotations are consulted first and Jackson's act as the fallback. Together
                // with the disabled feature above, JSON properties that no DTO field matches are
                // ignored rather than failing the read.
                setAnnotationIntrospector(
                        AnnotationIntrospectorPair(
                                JaxbAnnotationIntrospector(TypeFactory.defaultInstance()),
                                JacksonAnnotationIntrospector()
                        )
                )
                registerHubSubtypes()
            }

            override fun getContext(type: Class<*>?): ObjectMapper = mapper

            init {
                // Makes the provider's own reading and writing use the same mapper that it returns
                // to ContextResolver lookups.
                setMapper(mapper)
            }
        }

        init {
            builder.register(APIVersionClientRequestFilter::class.java)
            builder.register(JacksonProvider::class.java)
            builder.register(JAXBContextResolver::class.java)

            this.client = builder.build()
        }
    }

    companion object {
        @JvmName("builder")
        @JvmOverloads
        fun builder(builder: ClientBuilder = JerseyClientBuilder()) = HubClientBuilder(builder)
    }
}
