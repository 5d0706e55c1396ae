package jetbrains.jetpass.client.oauth2

/**
 * Endpoint paths under the server's OAuth2 root.
 */
enum class OAuth2Path(val path: String) {
    AUTH("auth"),
    TOKEN("token"),
    HUB_SCOPE("hubScope"),
    PUBLIC_KEY("publicKey"),
    TOKEN_INFO("tokenInfo")
}
