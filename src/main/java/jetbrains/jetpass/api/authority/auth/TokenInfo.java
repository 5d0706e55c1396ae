package jetbrains.jetpass.api.authority.auth;

/**
 * Token facts as reported by the server: client and user are ids, scope holds service ids.
 */
public interface TokenInfo {
    String getId();

    String getClient();

    String getUser();

    Iterable<String> getScope();
}
