package jetbrains.jetpass.api.settings;

public interface BackupSettings extends Settings {
    /**
     * Result of a backup request.
     */
    interface Status {
    }
}
