/*
 * Extension functions that build Hub REST calls on a JAX-RS WebTarget. Paging, sorting, field
 * selection and id path segments are added first. Then requestJSON and authenticate turn the
 * target into a JSON invocation that carries the token header. The update, delete and query-assist
 * helpers chain these steps in that order. Optional parameters that are null are left off the URL.
 */
package jetbrains.jetpass.client.accounts

import com.intellij.hub.auth.oauth2.consumer.TokenHolder
import javax.ws.rs.client.Entity
import javax.ws.rs.client.Invocation
import javax.ws.rs.client.WebTarget
import javax.ws.rs.core.MediaType
import jetbrains.jetpass.client.BaseClient
import jetbrains.jetpass.client.BaseField
import jetbrains.jetpass.client.BaseFilter
import jetbrains.jetpass.client.FieldPartial
import jetbrains.jetpass.rest.dto.QueryAssistJSON
import jetbrains.mps.webr.rpc.rest.json.common.runtime.SortOrder
import org.glassfish.jersey.uri.UriComponent

/**
 * A null filter leaves the target unchanged. Otherwise skip, top and the query are added, and an
 * empty query is turned into null so no query parameter is sent.
 */
internal fun WebTarget.pageParams(filter: BaseFilter<*>?): WebTarget {
  return filter?.run {
    var target = queryParamEscaped("\$skip", skip)
      .queryParamEscaped("\$top", top)
      .queryParamEscaped("query", query?.ifEmpty { null })

    // orderBy is only sent when at least one ordering is given
    target = target.queryParamEscaped("orderBy", orderBy
      .joinToString(separator = ",") {
        // A default sort order sends just the field name; any other order sends field:order, and
        // the entries are joined by commas.
        if (it.sortOrder != SortOrder.DEFAULT) "${it.field}:${it.sortOrder}"
        else it.field
      }
      .run { if (filter.orderBy.isNotEmpty()) this else null }
    )

    // Each extra value was escaped by BaseFilter.add, and a key with several values is repeated in the URL.
    queryParameters.forEach { (key, values) ->
      target = target.queryParam(key, *values.toTypedArray())
    }

    target
  } ?: this
}

internal fun <F : BaseField> WebTarget.fieldsParam(partial: FieldPartial<F>?,
                                                   isTotalRequested: Boolean = false): WebTarget {
  // When a total is requested, TOTAL_PARTIAL is merged into the given partial, or used on its own
  // if the partial is null.
  val unitedPartial = if (isTotalRequested) partial?.union(FieldPartial.TOTAL_PARTIAL as FieldPartial<F>) ?: FieldPartial.TOTAL_PARTIAL
  else partial
  return queryParamEscaped("fields", unitedPartial)
}

private fun Any.escapeQueryParameter(): String {
  return BaseClient.wrapObject(this)
}

internal fun WebTarget.queryParamEscaped(name: String, value: Any?): WebTarget {
  // A non-null value is passed through BaseClient.wrapObject before it is added, and a null value
  // adds nothing.
  return value?.let { queryParam(name, it.escapeQueryParameter()) } ?: this
}

fun WebTarget.id(id: String): WebTarget {
  // The id is encoded as a single path segment, so a slash in it stays part of the id and does not
  // add another path level.
  return path(UriComponent.encode(id, UriComponent.Type.PATH_SEGMENT))
}

internal fun WebTarget.requestJSON(): Invocation.Builder = request(MediaType.APPLICATION_JSON_TYPE)

internal fun Invocation.Builder.authenticate(tokenHolder: TokenHolder<*>?): Invocation.Builder =
  if (tokenHolder != null) tokenHolder.header.let { header(it.name, it.value) } else this

/**
 * Each value adds its own parameter with the same name, so the values a and b give name=a&name=b.
 */
internal fun WebTarget.multiQueryParamEscaped(name: String, values: List<String>): WebTarget =
  values.fold(this) { target, value -> target.queryParamEscaped(name, value) }

/**
 * A null property gives the collection itself, so a lookup by id and one by name or URL share a shape.
 */
internal fun WebTarget.byProperty(property: String?): WebTarget = if (property != null) path(property) else this

internal fun <T> WebTarget.updateResource(id: String, patch: T, tokenHolder: TokenHolder<*>?) {
  id(id).requestJSON().authenticate(tokenHolder).post(Entity.json(patch), String::class.java)
}

internal fun WebTarget.deleteResource(id: String, successorId: String?, tokenHolder: TokenHolder<*>?) {
  // A null successorId sends no successor parameter.
  id(id).queryParamEscaped("successor", successorId).requestJSON().authenticate(tokenHolder).delete(String::class.java)
}

internal fun WebTarget.removeSubresource(id: String, tokenHolder: TokenHolder<*>?): String? =
  id(id).requestJSON().authenticate(tokenHolder).delete(String::class.java)

internal fun WebTarget.queryAssist(query: String?, caret: Int?, partial: FieldPartial<Partial.QueryAssist>?,
                                   tokenHolder: TokenHolder<*>?): QueryAssistJSON =
  path("queryAssist").queryParamEscaped("query", query).queryParamEscaped("caret", caret).fieldsParam(partial)
    .requestJSON().authenticate(tokenHolder).get(QueryAssistJSON::class.java)
