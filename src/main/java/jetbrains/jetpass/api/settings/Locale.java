package jetbrains.jetpass.api.settings;

public interface Locale {
    /**
     * Locale name, e.g. "en_US".
     */
    String getName();
}
