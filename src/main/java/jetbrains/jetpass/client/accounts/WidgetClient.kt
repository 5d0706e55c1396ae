/*
 * Wraps the "widgets" REST resource as typed calls, each built as one chain on the same target: a
 * sub-path or id, query parameters, the accepted media type, the token from tokenHolder, and then
 * the HTTP verb. Create, read and list calls exchange JSON. Update, delete and query-assist calls
 * pass the target and token to shared helpers. Archive calls send or receive zip and raw byte
 * streams. Listing results are read into the nested Page, which treats a missing widget list as
 * empty.
 */
package jetbrains.jetpass.client.accounts

import com.intellij.hub.auth.oauth2.consumer.TokenHolder

import java.io.InputStream

import javax.ws.rs.WebApplicationException
import javax.ws.rs.client.Entity
import javax.ws.rs.client.WebTarget
import javax.ws.rs.core.MediaType
import javax.ws.rs.core.Response
import javax.xml.bind.annotation.XmlAccessType
import javax.xml.bind.annotation.XmlAccessorType
import javax.xml.bind.annotation.XmlElement

import jetbrains.jetpass.client.BaseFilter
import jetbrains.jetpass.client.FieldPartial
import jetbrains.jetpass.rest.BasePage
import jetbrains.jetpass.rest.dto.QueryAssistJSON
import jetbrains.jetpass.rest.dto.WidgetJSON

class WidgetClient(
    rootResource: WebTarget,
    val tokenHolder: TokenHolder<*>? = null) {
    /**
     * Every request starts from this target, so all paths below are relative to "widgets" under
     * the root.
     */
    val resource = rootResource.path("widgets")

    fun createWidget(
        newWidget: WidgetJSON,
        partial: FieldPartial<Partial.Widget>? = Partial.widget(Partial.Widget.ID)
    ): WidgetJSON {
        // By default the partial names only Partial.Widget.ID, so fieldsParam asks the server for
        // just that field of the created widget.
        return resource
            .fieldsParam(partial)
            .requestJSON()
            .authenticate(tokenHolder)
            .post(Entity.json(newWidget), WidgetJSON::class.java)
    }

    fun getWidgetPage(
        filter: BaseFilter<*>? = null,
        partial: FieldPartial<Partial.Widget>? = Partial.widget(Partial.Widget.ID)
    ): Page {
        // The total count is asked for only when the filter requests it; with no filter, false is
        // passed.
        return resource
            .pageParams(filter)
            .fieldsParam(partial, filter?.isTotalRequested ?: false)
            .requestJSON()
            .authenticate(tokenHolder)
            .get(Page::class.java)
    }

    fun getWidget(
        widgetId: String,
        partial: FieldPartial<Partial.Widget>? = Partial.widget(Partial.Widget.ID)
    ): WidgetJSON? {
        // A missing widget yields null; any other error response is rethrown
        return try {
            resource
                .byProperty(null)
                .id(widgetId)
                .fieldsParam(partial)
                .requestJSON()
                .authenticate(tokenHolder)
                .get(WidgetJSON::class.java)
        } catch (ex: WebApplicationException) {
            // This compares the exception's own response status, so it matches both a plain 404
            // and the NotFoundException that ErrorFilter builds with its standard 404 status.
            if (ex.response.status != Response.Status.NOT_FOUND.statusCode) {
                throw ex
            }
            null
        }
    }

    fun updateWidget(widgetId: String, patch: WidgetJSON) {
        resource.updateResource(widgetId, patch, tokenHolder)
    }

    fun deleteWidget(widgetId: String, successorId: String? = null) {
        resource.deleteResource(widgetId, successorId, tokenHolder)
    }

    /**
     * The caret default is computed from the query, e.g. query "abc" gives caret 3, and no query
     * gives 0.
     */
    fun queryAssist(
        query: String? = null,
        caret: Int? = query?.length ?: 0,
        partial: FieldPartial<Partial.QueryAssist>? = null
    ): QueryAssistJSON {
        return resource.queryAssist(query, caret, partial, tokenHolder)
    }

    //ARCHIVE OPERATIONS

    fun previewArchive(
        archive: InputStream,
        partial: FieldPartial<Partial.Widget>? = Partial.widget(Partial.Widget.ID)
    ): WidgetJSON {
        // The zip stream is posted to widgets/preview, and the server's reply is decoded as a
        // widget limited by the partial.
        return resource
            .path("preview")
            .fieldsParam(partial)
            .requestJSON()
            .authenticate(tokenHolder)
            .post(Entity.entity(archive, MediaType.valueOf("application/zip")), WidgetJSON::class.java)
    }

    fun getArchive(widgetId: String): InputStream {
        // The result is the response body as a stream, so the caller reads it and closes it.
        return resource.id(widgetId)
            .path("archive").request("application/zip")
            .authenticate(tokenHolder)
            .get(
                InputStream::class.java
            )
    }

    fun getFileFromArchive(widgetId: String, filePath: String): InputStream {
        // filePath is appended as a further path under the widget's archive, and the reply is
        // taken as raw octet-stream bytes.
        return resource.id(widgetId)
            .path("archive")
            .path(filePath)
            .request(MediaType.APPLICATION_OCTET_STREAM_TYPE)
            .authenticate(tokenHolder)
            .get(InputStream::class.java)
    }

    /**
     * Field access lets the binder fill the private _widgets directly from the "widgets" element.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    class Page : BasePage<WidgetJSON>() {
        @XmlElement(name = "widgets")
        private var _widgets: List<WidgetJSON>? = null

        /**
         * Both this getter and getItems return an empty list when the response had no "widgets"
         * element.
         */
        val widgets: List<WidgetJSON>
            get() = _widgets ?: listOf()

        override fun getItems(): List<WidgetJSON> {
            return _widgets ?: listOf()
        }
    }
}
