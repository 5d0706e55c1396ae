/*
 * JAXB-bound transfer form of one blocked entry, filled either by the bean setters or by copying
 * another BlockedAddress. wrap returns the argument itself when it already has this type, so no
 * copy is made then.
 */
package jetbrains.jetpass.rest.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import jetbrains.jetpass.api.settings.BlockedAddress;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings({"UnusedDeclaration"})
@XmlRootElement(name = "blockedAddress")
@XmlAccessorType(XmlAccessType.FIELD)
public class BlockedAddressJSON implements BlockedAddress {

  @XmlElement(name = "address")
  private String address;
  @XmlElement(name = "hostName")
  private String hostName;

  // A no-argument constructor lets the binding framework create the object before it fills the
  // fields.
  public BlockedAddressJSON() {
  }

  // Copies both values through the setters; that must not be null.
  public BlockedAddressJSON(@NotNull BlockedAddress that) {
    setAddress(that.getAddress());
    setHostName(that.getHostName());
  }
  
  @NotNull
  public static BlockedAddressJSON wrap(@NotNull BlockedAddress that) {
    // The same instance comes back, so later setter calls on the result also change the argument.
    if (that instanceof BlockedAddressJSON) {
      return (BlockedAddressJSON) that;
    }
    return new BlockedAddressJSON(that);
  }
  
  @Override
  public String getAddress() {
    return address;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  @Override
  public String getHostName() {
    return hostName;
  }

  public void setHostName(String hostName) {
    this.hostName = hostName;
  }
}
