package jetbrains.jetpass.pojo.api.authority.profile;

public final class LoginUtils {
    private LoginUtils() {
    }

    /**
     * Turns a display name into a login: trimmed, each run of whitespace replaced by one underscore.
     * Null stays null.
     */
    public static String fix(String name) {
        if (name == null) {
            return null;
        }
        return name.trim().replaceAll("\\s+", "_");
    }
}
