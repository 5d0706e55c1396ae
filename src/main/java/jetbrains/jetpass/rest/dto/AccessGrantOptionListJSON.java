/*
 * Serializable pairing of a hasAlready flag with a list of access grant options. JAXB binds the
 * two fields directly, and the setters are marked transient so they are not treated as properties.
 */
package jetbrains.jetpass.rest.dto;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.jetbrains.annotations.Nullable;

@XmlRootElement(name = "accessGrantOptionList")
@XmlAccessorType(XmlAccessType.FIELD)
public class AccessGrantOptionListJSON {

  @XmlElement(name = "hasAlready")
  private Boolean hasAlready;


  @XmlElement(name = "options")
  private List<AccessGrantOptionJSON> options;

  @Nullable
  public Boolean isHasAlready() {
    return hasAlready;
  }

  public @Nullable Iterable<AccessGrantOptionJSON> getOptions() {
    return options;
  }

  @XmlTransient
  public void setHasAlready(@Nullable final Boolean hasAlready) {
    this.hasAlready = hasAlready;
  }

  @XmlTransient
  public void setOptions(@Nullable final Iterable<AccessGrantOptionJSON> options) {
    // A fresh list is built on every call, so the caller's iterable is copied rather than kept,
    // and a null argument leaves an empty list; before any call the field is null.
    this.options = new ArrayList<AccessGrantOptionJSON>();
    if (options != null) {
      for (AccessGrantOptionJSON it : options) {
        this.options.add(it);
      }
    }
  }

}
