package jetbrains.jetpass.client.oauth2

import java.net.URI
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import javax.ws.rs.client.Client
import javax.ws.rs.core.MultivaluedMap
import javax.ws.rs.core.UriBuilder

/**
 * State shared by every OAuth2 flow: the Jersey client, the client (service) id and the requested
 * scope. Subclasses turn it into request parameters with the helpers below.
 */
abstract class OAuth2Flow protected constructor(builder: Builder<*, *>) {
    protected val client: Client = builder.client
    val clientServiceId: String? = builder.clientServiceId
    val scope: Array<String> = builder.scope.toTypedArray()
    /**
     * True sends the scope as one space-separated value, false as one parameter per item.
     */
    val encodedScope: Boolean = builder.encodedScope

    protected fun MultivaluedMap<String, String>.param(name: String, value: String?) = Companion.param(this, name, value)

    protected fun MultivaluedMap<String, String>.scope(name: String, scope: Array<String>, encoded: Boolean) =
            Companion.scope(this, name, scope, encoded)

    abstract class Builder<B : Builder<B, F>, F : OAuth2Flow> protected constructor(internal val client: Client) {
        internal var clientServiceId: String? = null
        internal val scope = mutableListOf<String>()
        internal var encodedScope = true

        fun clientId(clientId: String?): B = chain {
            clientServiceId = clientId
        }

        /**
         * Replaces the scope, keeping the given order.
         */
        fun scope(vararg scope: String): B = chain {
            this.scope.clear()
            this.scope.addAll(scope)
        }

        fun addScope(scope: String): B = chain {
            this.scope.add(scope)
        }

        abstract fun build(): F

        @Suppress("UNCHECKED_CAST")
        protected fun chain(block: () -> Unit): B {
            block()
            return this as B
        }
    }

    companion object {
        /**
         * Adds the value only when it is not null.
         */
        fun param(map: MultivaluedMap<String, String>, name: String, value: String?) {
            if (value != null) {
                map.add(name, value)
            }
        }

        /**
         * An empty scope adds nothing.
         */
        fun scope(map: MultivaluedMap<String, String>, name: String, scope: Array<String>, encoded: Boolean) {
            if (scope.isEmpty()) return
            if (encoded) {
                map.add(name, scope.joinToString(" "))
            } else {
                scope.forEach { map.add(name, it) }
            }
        }

        /**
         * The parameters are appended to the query the URI already has.
         */
        fun queryParams(uri: URI, params: MultivaluedMap<String, String>): URI {
            val query = params.entries.flatMap { (name, values) ->
                values.map { encode(name) + "=" + encode(it) }
            }
            if (query.isEmpty()) return uri
            val all = listOfNotNull(uri.rawQuery) + query
            return UriBuilder.fromUri(uri).replaceQuery(all.joinToString("&")).build()
        }

        private fun encode(text: String) = URLEncoder.encode(text, StandardCharsets.UTF_8)
    }
}
