/*
 * JAXB-bound transfer form of a blocked-entry list and its cooldown time. The copy constructor
 * turns each source item into a new BlockedAddressJSON. wrap reuses an argument already of this
 * type instead of copying it.
 */
package jetbrains.jetpass.rest.dto;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import jetbrains.jetpass.api.settings.BlockedAddress;
import jetbrains.jetpass.api.settings.BlockedAddresses;
import jetbrains.jetpass.rest.dto.utils.JsonUtils;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings({"UnusedDeclaration"})
@XmlRootElement(name = "blockedAddresses")
@XmlAccessorType(XmlAccessType.FIELD)
public class BlockedAddressesJSON implements BlockedAddresses {
  // Held as a List for binding; setItems passes any Iterable through JsonUtils.iterableToList.
  @XmlElement(name = "items")
  private List<BlockedAddressJSON> items;
  @XmlElement(name = "timeUntilNextCooldown")
  private Long timeUntilNextCooldown;

  public BlockedAddressesJSON() {
  }

  public BlockedAddressesJSON(@NotNull BlockedAddresses that) {
    setTimeUntilNextCooldown(that.getTimeUntilNextCooldown());
    // A null source list leaves items null rather than empty.
    if (that.getItems() != null) {
      ArrayList<BlockedAddressJSON> items = new ArrayList<BlockedAddressJSON>();
      for (BlockedAddress addr : that.getItems()) {
        // Each item is copied with the constructor, not wrap, so even BlockedAddressJSON entries
        // become new objects.
        items.add(new BlockedAddressJSON(addr));
      }
      setItems(items);
    }
  }

  @Override
  public Iterable<BlockedAddressJSON> getItems() {
    return items;
  }

  public void setItems(Iterable<BlockedAddressJSON> items) {
    this.items = JsonUtils.iterableToList(items);
  }

  @Override
  public Long getTimeUntilNextCooldown() {
    return timeUntilNextCooldown;
  }

  public void setTimeUntilNextCooldown(Long timeUntilNextCooldown) {
    this.timeUntilNextCooldown = timeUntilNextCooldown;
  }

  @NotNull
  public static BlockedAddressesJSON wrap(BlockedAddresses that) {
    // A null argument fails the instanceof test, and the constructor then throws
    // NullPointerException on that.getTimeUntilNextCooldown.
    if (that instanceof BlockedAddressesJSON) {
      return (BlockedAddressesJSON) that;
    }
    return new BlockedAddressesJSON(that);
  }
}
