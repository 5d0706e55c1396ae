package jetbrains.jetpass.api.metrics;

import java.util.Calendar;

import jetbrains.jetpass.api.IdItem;

public interface Metrics extends IdItem {

  Integer getAvailableProcessors();

  Calendar getServerStartTime();

  String getLogsFolder();

  Memory getMemory();

  Database getDatabase();

  /**
   * Memory of the server's JVM, in bytes.
   */
  interface Memory {
    Long getAvailable();

    Long getAllocated();

    Long getUsed();
  }

  /**
   * The server's database: where it is, its sizes in bytes and its background work.
   */
  interface Database {
    String getLocation();

    Long getDataSize();

    Long getTextIndexSize();

    Long getBlobsSize();

    Integer getBackgroundThreadsCount();

    Integer getPendingJobsCount();
  }
}
