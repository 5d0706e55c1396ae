/*
 * Mutable plain holder for a BlockedAddresses view; setters store values as given and getters
 * return them unchanged, with null until set.
 */
package jetbrains.jetpass.pojo.api.settings;

import jetbrains.jetpass.api.settings.BlockedAddress;
import jetbrains.jetpass.api.settings.BlockedAddresses;

public class BlockedAddressesImpl implements BlockedAddresses {
  /**
   * Typed to the exact BlockedAddress, which fits the interface's wildcard element type.
   */
  private Iterable<BlockedAddress> items;
  private Long timeUntilNextCooldown;

  @Override
  public Iterable<BlockedAddress> getItems() {
    return items;
  }

  public void setItems(Iterable<BlockedAddress> items) {
    this.items = items;
  }

  @Override
  public Long getTimeUntilNextCooldown() {
    return timeUntilNextCooldown;
  }

  public void setTimeUntilNextCooldown(Long timeUntilNextCooldown) {
    this.timeUntilNextCooldown = timeUntilNextCooldown;
  }
}
