/*
 * Holds one VCS user name in a JAXB-bound field under the element "name". The copying constructor
 * takes the name from any VCSUserName, and a null name is kept as null.
 */
package jetbrains.jetpass.rest.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.authority.VCSUserName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@XmlRootElement(name = "vcsUserName")
@XmlAccessorType(XmlAccessType.FIELD)
public class VcsUserNameJSON implements VCSUserName {

  @XmlElement(name = "name")
  private String name;

  public VcsUserNameJSON() {
  }

  public VcsUserNameJSON(@NotNull VCSUserName that) {
    setName(that.getName());
  }

  @Override
  @Nullable
  public String getName() {
    return name;
  }

  /**
   * The transient mark keeps the setter out of the mapping, so the annotated field alone carries
   * the element.
   */
  @XmlTransient
  public void setName(@Nullable String name) {
    this.name = name;
  }
}
