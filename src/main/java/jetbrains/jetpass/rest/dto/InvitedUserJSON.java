/*
 * Carries the result of inviting one user as a serializable record. It adds a success flag, an
 * error message and an email to the user fields inherited from UserJSON. Jackson writes a "type"
 * property of "invitedUser" and uses this class when that property is absent. XML binding reads
 * and writes the fields directly, and the setters are marked transient so no value is bound twice.
 */
package jetbrains.jetpass.rest.dto;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.authority.InvitedUser;
import jetbrains.jetpass.api.authority.User;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@XmlRootElement(
  name = "invitedUser"
)
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(
  use = JsonTypeInfo.Id.NAME,
  include = JsonTypeInfo.As.PROPERTY,
  property = "type",
  defaultImpl = InvitedUserJSON.class
)
@JsonTypeName("invitedUser")
public class InvitedUserJSON extends UserJSON implements InvitedUser {

  /**
   * The no-argument constructor leaves this false; only the copying constructor sets it to true.
   */
  @XmlElement(name = "successful")
  private boolean successful;
  @XmlElement(name = "errorMessage")
  private String errorMessage;
  @XmlElement(name = "email")
  private String email;

  public InvitedUserJSON() {
  }

  /**
   * Marks the invitation successful and takes the email from the user's first details entry. That
   * entry must have an email. An empty details collection makes next() throw
   * NoSuchElementException.
   */
  public InvitedUserJSON(@NotNull User that) {
    super(that);
    successful = true;
    email = that.getDetails().iterator().next().getEmail().getEmail();
  }

  @Override
  @Nullable
  public String getErrorMessage() {
    return errorMessage;
  }

  @XmlTransient
  public void setErrorMessage(String errorMessage) {
    this.errorMessage = errorMessage;
  }

  @Override
  @NotNull
  public String getEmail() {
    return email;
  }

  @XmlTransient
  public void setEmail(String email) {
    this.email = email;
  }

  @Override
  public boolean isSuccessful() {
    return successful;
  }

  @XmlTransient
  public void setSuccessful(boolean successful) {
    this.successful = successful;
  }
}
