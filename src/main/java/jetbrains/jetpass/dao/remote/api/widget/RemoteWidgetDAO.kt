/*
 * Widget data access over a WidgetClient. The RemoteMutableDAO overrides each forward to one
 * client call for fetching, creating, updating or deleting WidgetJSON, or convert between items
 * and JSON. The archive methods wrap their client calls in remoteRead or remoteWrite. Creating a
 * widget from an archive takes two remote steps.
 */
package jetbrains.jetpass.dao.remote.api.widget

import java.io.InputStream

import jetbrains.jetpass.api.widget.Widget
import jetbrains.jetpass.client.BaseFilter
import jetbrains.jetpass.client.FieldPartial
import jetbrains.jetpass.client.accounts.Partial
import jetbrains.jetpass.client.accounts.WidgetClient
import jetbrains.jetpass.dao.api.widget.WidgetDAO
import jetbrains.jetpass.dao.remote.api.RemoteMutableDAO
import jetbrains.jetpass.rest.dto.WidgetJSON
import jetbrains.mps.webr.rpc.rest.json.common.runtime.Page

/**
 * The partial passed to the base class asks for the widget id and the ids of its aliases.
 */
class RemoteWidgetDAO(val client: WidgetClient) :
    RemoteMutableDAO<Widget, WidgetJSON, Partial.Widget>(
            Partial.widget(Partial.Widget.ID, Partial.Widget.ALIASES(Partial.Alias.ID))
    ), WidgetDAO {

    override fun fetchPage(filter: BaseFilter<*>, partial: FieldPartial<Partial.Widget>): Page<WidgetJSON> {
        return client.getWidgetPage(filter, partial)
    }

    override fun fetchItem(id: String, partial: FieldPartial<Partial.Widget>): WidgetJSON? {
        return client.getWidget(id, partial)
    }

    /**
     * Builds a partial that selects only the one named widget field.
     */
    override fun createPartial(fieldName: String): FieldPartial<Partial.Widget> {
        return Partial.widget(Partial.Widget(fieldName))
    }

    override fun doCreate(json: WidgetJSON, partial: FieldPartial<Partial.Widget>): WidgetJSON {
        return client.createWidget(json, partial)
    }

    override fun doUpdate(id: String, change: WidgetJSON) {
        client.updateWidget(id, change)
    }

    /**
     * Passes successor through unchanged, so it may be null.
     */
    override fun doDelete(id: String, successor: String?) {
        client.deleteWidget(id, successor)
    }

    override fun toJSON(item: Widget): WidgetJSON {
        return WidgetJSON.wrap(item)
    }

    override fun newJSON(id: String): WidgetJSON {
        return WidgetJSON().apply {
            this.id = id
        }
    }

    /**
     * First uploads the archive for preview and asks only for its archive id. Then it creates a
     * widget whose JSON holds just that id. The stream is read during the first step.
     */
    fun create(archive: InputStream): Widget {
        val previewedArchiveId = remoteWrite {
            client.previewArchive(archive, Partial.widget(Partial.Widget.ARCHIVE_ID)).archiveId
        }

        // The create called here is the base-class create that takes JSON, not this overload.
        return WidgetJSON().apply {
            archiveId = previewedArchiveId
        }.run { create(this) }
    }

    override fun previewArchive(archive: InputStream): Widget {
        return remoteWrite {
            client.previewArchive(archive, null)
        }
    }

    /**
     * The caller gets the stream as the client returns it.
     */
    override fun getArchive(widgetId: String): InputStream {
        return remoteRead {
            client.getArchive(widgetId)
        }
    }

    override fun getFileFromArchive(widgetId: String, filePath: String): InputStream {
        return remoteRead {
            client.getFileFromArchive(widgetId, filePath)
        }
    }
}
