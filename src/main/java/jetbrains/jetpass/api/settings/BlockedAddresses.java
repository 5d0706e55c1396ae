/*
 * Read-only view of blocked entries plus time until the next cooldown.
 */
package jetbrains.jetpass.api.settings;

public interface BlockedAddresses {
  Iterable<? extends BlockedAddress> getItems();
  Long getTimeUntilNextCooldown();
}
