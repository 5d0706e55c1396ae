/*
 * Turns error responses into typed JAX-RS exceptions, thrown from a client response filter. The
 * filter passes on responses that have no body or whose status is outside 4xx/5xx. Otherwise
 * createExceptionFromErrorResponse reads the body as ErrorJSON and maps the status to a matching
 * exception, with a message taken from that body. If the context is not a Jersey ClientResponse or
 * the body cannot be read, nothing is thrown and the response continues unchanged.
 */
package jetbrains.jetpass.client.filter

import javax.ws.rs.BadRequestException
import javax.ws.rs.ForbiddenException
import javax.ws.rs.InternalServerErrorException
import javax.ws.rs.NotAcceptableException
import javax.ws.rs.NotAllowedException
import javax.ws.rs.NotAuthorizedException
import javax.ws.rs.NotFoundException
import javax.ws.rs.NotSupportedException
import javax.ws.rs.ServiceUnavailableException
import javax.ws.rs.WebApplicationException
import javax.ws.rs.client.ClientRequestContext
import javax.ws.rs.client.ClientResponseContext
import javax.ws.rs.client.ClientResponseFilter
import javax.ws.rs.core.Response

import jetbrains.jetpass.rest.dto.ErrorJSON

import org.glassfish.jersey.client.ClientResponse

class ErrorFilter : ClientResponseFilter {
    override fun filter(requestContext: ClientRequestContext, responseContext: ClientResponseContext) {
        // Error responses without a body are not converted here.
        if (!responseContext.hasEntity()) {
            return
        }

        // For example, 404 falls in CLIENT_ERROR and 503 in SERVER_ERROR, while a 3xx status
        // returns below.
        val statusFamily: Response.Status.Family = Response.Status.Family.familyOf(responseContext.getStatus())
        if (statusFamily != Response.Status.Family.CLIENT_ERROR && statusFamily != Response.Status.Family.SERVER_ERROR) {
            return
        }

        val exceptionFromErrorResponse = createExceptionFromErrorResponse(responseContext)
        if (exceptionFromErrorResponse != null) {
            throw exceptionFromErrorResponse
        }
    }

    private fun createExceptionFromErrorResponse(context: ClientResponseContext): WebApplicationException? {
        if (context !is ClientResponse) {
            return null
        }
        // Any failure while buffering or parsing, including a body that is not in ErrorJSON form,
        // yields null, so the original response goes on untouched.
        val error = try {
            context.bufferEntity() // or we'll get an IllegalStateException instead
            context.readEntity(ErrorJSON::class.java)
        } catch (throwable: Throwable) {
            return null
        }

        // The developer message wins. Otherwise field and description are joined by a space, e.g.
        // field "name" and description "is empty" give "name is empty", and with no field only the
        // description is used.
        val message: String = error.error_developer_message
            ?: ((error.error_field?.plus(" ") ?: "") + error.error_description)

        // Codes missing from Response.Status make fromStatusCode return null and fall to the
        // generic branch, which keeps the response's status; typed exceptions carry their own
        // standard status for callers such as WidgetClient.getWidget.
        when (Response.Status.fromStatusCode(context.getStatus())) {
            Response.Status.BAD_REQUEST -> return BadRequestException(message)
            // These two exceptions are given a freshly built response carrying only the status,
            // rather than the server's response.
            Response.Status.UNAUTHORIZED -> return NotAuthorizedException(message, Response.status(Response.Status.UNAUTHORIZED).build())
            Response.Status.FORBIDDEN -> return ForbiddenException(message)
            Response.Status.NOT_FOUND -> return NotFoundException(message)
            Response.Status.METHOD_NOT_ALLOWED -> return NotAllowedException(message, Response.status(Response.Status.METHOD_NOT_ALLOWED).build())
            Response.Status.NOT_ACCEPTABLE -> return NotAcceptableException(message)
            Response.Status.UNSUPPORTED_MEDIA_TYPE -> return NotSupportedException(message)
            Response.Status.INTERNAL_SERVER_ERROR -> return InternalServerErrorException(message)
            Response.Status.SERVICE_UNAVAILABLE -> return ServiceUnavailableException(message)
            else -> return WebApplicationException(message, context.getStatus())
        }
    }
}
