/*
 * Adapts a MetricClient to the RemoteDAO base class, whose callers reach it through these
 * overrides to fetch pages or single items with a field partial and to turn Metrics into
 * MetricsJSON. The default partial given to the base asks only for the ID and server start time
 * fields.
 */
package jetbrains.jetpass.dao.remote.api.metrics

import jetbrains.jetpass.api.metrics.Metrics
import jetbrains.jetpass.client.BaseFilter
import jetbrains.jetpass.client.FieldPartial
import jetbrains.jetpass.client.accounts.MetricClient
import jetbrains.jetpass.client.accounts.Partial
import jetbrains.jetpass.dao.remote.api.RemoteDAO
import jetbrains.jetpass.rest.Page
import jetbrains.jetpass.rest.dto.MetricsJSON

class RemoteMetricsDAO(client: MetricClient) : RemoteDAO<Metrics, MetricsJSON, Partial.Metrics>(Partial.metrics(Partial.Metrics.ID, Partial.Metrics.SERVER_START_TIME)) {

    /**
     * Each call below reads this field when it runs, so assigning a new client redirects later
     * fetches.
     */
    var client: MetricClient = client

    fun dumpDiagnostics() = client.dumpDiagnostics()

    override fun createPartial(fieldName: String): FieldPartial<Partial.Metrics> {
        // Builds a partial for the single named field.
        return Partial.metrics(Partial.Metrics(fieldName))
    }

    override fun fetchPage(filter: BaseFilter<*>, partial: FieldPartial<Partial.Metrics>): Page<MetricsJSON> {
        return client.getMetricPage(filter, partial)
    }

    override fun fetchItem(id: String, partial: FieldPartial<Partial.Metrics>): MetricsJSON? {
        return client.getMetric(id, partial)
    }

    override fun toJSON(item: Metrics): MetricsJSON = MetricsJSON.wrap(item)
    /**
     * Yields a JSON object with only the id set; its other fields keep their defaults.
     */
    override fun newJSON(id: String): MetricsJSON = MetricsJSON().apply { this.id = id }
}
