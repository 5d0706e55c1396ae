package jetbrains.jetpass.api.settings;

import java.util.Calendar;

public interface BackupSettings extends Settings {
    /**
     * Result of a backup request.
     */
    interface Status {
        /**
         * When the backup was made.
         */
        Calendar getTime();

        /**
         * The server version the backup is made for.
         */
        String getTargetVersion();
    }
}
