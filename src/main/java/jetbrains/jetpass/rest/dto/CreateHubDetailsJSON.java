/*
 * Reports whether creation is allowed, together with an error id, as two nullable values bound
 * under the root element shown.
 */
package jetbrains.jetpass.rest.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.jetbrains.annotations.Nullable;

@XmlRootElement(name = "createHubDetails")
@XmlAccessorType(XmlAccessType.FIELD)
public class CreateHubDetailsJSON {

  @XmlElement(name = "isAllowed")
  private Boolean isAllowed;

  /**
   * An identifier string, not message text; nothing here ties it to isAllowed being false.
   */
  @XmlElement(name = "errorId")
  private String errorId;

  public CreateHubDetailsJSON() {
  }

  /**
   * Boxed, so null means unset rather than false.
   */
  @Nullable
  public Boolean getIsAllowed() {
    return isAllowed;
  }

  @Nullable
  public String getErrorId() {
    return errorId;
  }

  @XmlTransient
  public void setIsAllowed(@Nullable Boolean isAllowed) {
    this.isAllowed = isAllowed;
  }

  @XmlTransient
  public void setErrorId(@Nullable String errorId) {
    this.errorId = errorId;
  }
}
