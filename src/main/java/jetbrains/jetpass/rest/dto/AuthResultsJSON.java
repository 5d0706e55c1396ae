/*
 * Serializable result of an authentication lookup, grouping found users, attempts not tied to any
 * user, and create-hub details. It has no copy constructor and is filled only through its setters
 * or by deserialization.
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

@XmlRootElement(name = "authResults")
@XmlAccessorType(XmlAccessType.FIELD)
public class AuthResultsJSON {

  @XmlElement(name = "foundUsers")
  private List<AuthFoundUserJSON> foundUsers;


  @XmlElement(name = "noUserAttempts")
  private List<AuthAttemptJSON> noUserAttempts;


  @XmlElement(name = "createHubDetails")
  private CreateHubDetailsJSON createHubDetails;

  public @Nullable Iterable<AuthFoundUserJSON> getFoundUsers() {
    return foundUsers;
  }

  public @Nullable Iterable<AuthAttemptJSON> getNoUserAttempts() {
    return noUserAttempts;
  }

  public @Nullable CreateHubDetailsJSON getCreateHubDetails() {
    return createHubDetails;
  }

  @XmlTransient
  public void setFoundUsers(@Nullable final Iterable<AuthFoundUserJSON> foundUsers) {
    // Both list setters replace the field with a new list holding the given elements, and null
    // input gives an empty list. An object never passed through these setters keeps null, so
    // readers must check for both null and empty.
    this.foundUsers = new ArrayList<AuthFoundUserJSON>();
    if (foundUsers != null) {
      for (AuthFoundUserJSON it : foundUsers) {
        this.foundUsers.add(it);
      }
    }
  }

  @XmlTransient
  public void setNoUserAttempts(@Nullable final Iterable<AuthAttemptJSON> noUserAttempts) {
    this.noUserAttempts = new ArrayList<AuthAttemptJSON>();
    if (noUserAttempts != null) {
      for (AuthAttemptJSON it : noUserAttempts) {
        this.noUserAttempts.add(it);
      }
    }
  }

  @XmlTransient
  public void setCreateHubDetails(@Nullable final CreateHubDetailsJSON createHubDetails) {
    // Stored by reference, not copied, unlike the list setters.
    this.createHubDetails = createHubDetails;
  }

}
