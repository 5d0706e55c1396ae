/*
 * Read-only view of one blocked entry: its address and host name.
 */
package jetbrains.jetpass.api.settings;

public interface BlockedAddress {
  String getAddress();
  String getHostName();
}
