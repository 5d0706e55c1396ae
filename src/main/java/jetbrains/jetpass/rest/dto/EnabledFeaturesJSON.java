/*
 * Wraps a list of feature keys for transfer. The setter accepts any Iterable and stores the List
 * from JsonUtils.iterableToList, and the getter gives it back as an Iterable, or null when it was
 * never set.
 */
package jetbrains.jetpass.rest.dto;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.rest.dto.utils.JsonUtils;

import org.jetbrains.annotations.Nullable;

/**
 * Keys of the enabled features among those asked for.
 */
@XmlRootElement(name = "enabledFeatures")
@XmlAccessorType(XmlAccessType.FIELD)
public class EnabledFeaturesJSON {

  @XmlElement(name = "enabled")
  private List<String> enabled;

  public EnabledFeaturesJSON() {
  }

  @Nullable
  public Iterable<String> getEnabled() {
    return enabled;
  }

  @XmlTransient
  public void setEnabled(@Nullable Iterable<String> enabled) {
    this.enabled = JsonUtils.iterableToList(enabled);
  }
}
