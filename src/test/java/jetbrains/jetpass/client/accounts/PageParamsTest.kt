/*
 * Checks that building a request query through the Kotlin extensions (pageParams, then
 * fieldsParam) gives the same raw query string as the Java path through BaseClient.apply. Both
 * paths start from one shared WebTarget. The test runs them on a filter that sets paging, a query
 * containing spaces and braces, two orderings, the archived flag and a total request, and then on
 * an almost empty filter.
 */
package jetbrains.jetpass.client.accounts

import javax.ws.rs.client.ClientBuilder
import javax.ws.rs.client.WebTarget
import jetbrains.jetpass.client.BaseClient
import jetbrains.jetpass.client.BaseFilter
import jetbrains.jetpass.client.FieldPartial
import jetbrains.mps.webr.rpc.rest.json.common.runtime.OrderBy
import jetbrains.mps.webr.rpc.rest.json.common.runtime.SortOrder
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

/** A Kotlin client (pageParams/fieldsParam) sends the same query as a Java client (BaseClient.apply). */
class PageParamsTest {
    private val target = ClientBuilder.newClient().target("http://localhost/x")
    /**
     * An anonymous subclass whose query method returns only the raw query of the target built by
     * apply, so it can be compared as a string with the Kotlin path.
     */
    private val java = object : BaseClient(target) {
        fun query(partial: FieldPartial<*>?, filter: BaseFilter<*>) = apply(partial, filter).uri.rawQuery
    }

    /**
     * F has to be named at the call site when partial is null, because a null argument gives
     * Kotlin nothing to infer F from.
     */
    private fun <F : jetbrains.jetpass.client.BaseField> kotlin(partial: FieldPartial<F>?, filter: BaseFilter<*>): String? =
        target.pageParams(filter).fieldsParam(partial, filter.isTotalRequested).uri.rawQuery

    @Test
    fun sameQueryOnBothPaths() {
        val partial = Partial.project(Partial.Project.ID, Partial.Project.NAME)
        val filter = ProjectClient.filter().skip(1).top(2).query("name: {a b}+c").orderBy("name")
            .orderBy(OrderBy("key", SortOrder.DESC)).archived(true).requestTotal()
        assertEquals(java.query(partial, filter), kotlin(partial, filter))
        val empty = ProjectClient.filter().query("").requestTotal()
        // This case pairs an empty query string with a null partial, so both paths must treat
        // absent values the same way.
        assertEquals(java.query(null, empty), kotlin<Partial.Project>(null, empty))
    }
}
