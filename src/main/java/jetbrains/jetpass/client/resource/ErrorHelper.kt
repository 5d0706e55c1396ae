/*
 * Turns a failed REST response into the Hub Error interface. It prefers the JSON error body and
 * falls back to the HTTP status when that body cannot be read.
 */
package jetbrains.jetpass.client.resource

import com.intellij.hub.core.Error
import java.net.URI
import javax.ws.rs.WebApplicationException
import javax.ws.rs.core.Response
import jetbrains.jetpass.rest.dto.ErrorJSON

internal object ErrorHelper {
    fun readError(ex: WebApplicationException): Error {
        val response = ex.response
        return try {
            // Try to parse JSON error, otherwise fall back to the response status
            JSONAPIError(response.readEntity(ErrorJSON::class.java))
        } catch (t: Throwable) {
            // Any failure while reading the body lands here, including a non-JSON payload. The
            // message falls back to the exception's class name when the exception has none.
            BasicAPIError(response.statusInfo, ex.message ?: ex.javaClass.name)
        }
    }

    private class BasicAPIError(
        private val type: Response.StatusType,
        private val message: String
    ) : Error {
        override fun getError() = type.reasonPhrase
        override fun getStatusCode() = type.statusCode
        override fun getMessage() = message
        override fun getDeveloperMessage(): Nothing? = null
        override fun getURI(): Nothing? = null
        override fun getField(): Nothing? = null
    }

    private class JSONAPIError(private val json: ErrorJSON) : Error {
        override fun getError() = json.error ?: ""
        /**
         * This code comes from the JSON body, not from the HTTP status. A missing code gives -1,
         * and missing text fields give empty strings.
         */
        override fun getStatusCode() = json.error_code ?: -1
        override fun getMessage() = json.error_description ?: ""
        override fun getDeveloperMessage() = json.error_developer_message
        override fun getURI() = json.error_uri?.let {
            URI.create(it)
        }
        override fun getField() = json.error_field
    }
}
