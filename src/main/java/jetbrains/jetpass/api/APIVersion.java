package jetbrains.jetpass.api;

/**
 * Versions of the server API. A service reports its version as the numeric string of
 * {@link #toInt()}, and the same number is sent in the Hub-API-Version request header.
 */
public enum APIVersion {
    ORGANIZATION_ROLES(1);

    private final int myVersion;

    APIVersion(int version) {
        myVersion = version;
    }

    public int toInt() {
        return myVersion;
    }

    @Override
    public String toString() {
        return String.valueOf(myVersion);
    }
}
