package jetbrains.jetpass.client.hub

/**
 * Holds the base URL of the server that HubClient was built for.
 */
class HubURLBuilder(val baseUrl: String)
