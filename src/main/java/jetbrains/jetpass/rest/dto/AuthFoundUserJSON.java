/*
 * Serializable found-user record whose identity is its id. The copy constructor fills the
 * inherited id, alias ids and aliases, copying each alias through the AliasJSON constructor. The
 * user and each attempt become new objects holding only their ids. wrap skips the copy for
 * instances of this class. Equality and hashing both key on the id, so instances of different
 * FoundUser implementations can match.
 */
package jetbrains.jetpass.rest.dto;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.Alias;
import jetbrains.jetpass.api.authority.login.AuthAttempt;
import jetbrains.jetpass.api.authority.login.FoundUser;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@XmlRootElement(name = "authFoundUser")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(
  use = JsonTypeInfo.Id.NAME,
  include = JsonTypeInfo.As.PROPERTY,
  property = "type",
  defaultImpl = AuthFoundUserJSON.class
)
public class AuthFoundUserJSON extends UuidJSON implements FoundUser {

  @XmlElement(name = "user")
  private UserJSON user;


  @XmlElement(name = "attempts")
  private List<AuthAttemptJSON> attempts;


  @XmlElement(name = "ownCredentials")
  private Boolean ownCredentials;

  public AuthFoundUserJSON() {
  }

  public AuthFoundUserJSON(@NotNull final FoundUser that) {
    setId(that.getId());
    setAliasIds(that.getAliasIds());

    if (null != that.getAliases()) {
      final List<AliasJSON> aggregated = new ArrayList<AliasJSON>();

      for (Alias it : that.getAliases()) {
        aggregated.add(new AliasJSON(it));
      }

      setAliases(aggregated);
    }

    if (null != that.getUser()) {
      final UserJSON ref = new UserJSON();
      ref.setId(that.getUser().getId());
      setUser(ref);
    }

    if (null != that.getAttempts()) {
      final List<AuthAttemptJSON> references = new ArrayList<AuthAttemptJSON>();

      for (AuthAttempt it : that.getAttempts()) {
        final AuthAttemptJSON ref = new AuthAttemptJSON();
        ref.setId(it.getId());
        references.add(ref);
      }

      setAttempts(references);
    }

    // Copied as the boxed value, so a null flag stays null.
    setOwnCredentials(that.isOwnCredentials());
  }

  @Override
  public @Nullable
  UserJSON getUser() {
    return user;
  }

  @Override
  public @Nullable
  Iterable<AuthAttemptJSON> getAttempts() {
    return attempts;
  }

  @Override
  public @Nullable
  Boolean isOwnCredentials() {
    return ownCredentials;
  }

  @XmlTransient
  public void setUser(@Nullable final UserJSON user) {
    this.user = user;
  }

  @XmlTransient
  public void setAttempts(@Nullable final Iterable<AuthAttemptJSON> attempts) {
    this.attempts = new ArrayList<AuthAttemptJSON>();
    if (attempts != null) {
      for (AuthAttemptJSON it : attempts) {
        this.attempts.add(it);
      }
    }
  }

  @XmlTransient
  public void setOwnCredentials(@Nullable final Boolean ownCredentials) {
    this.ownCredentials = ownCredentials;
  }

  /**
   * Equal to itself, or to any FoundUser with an equal non-null id; when this id is null, only the
   * same instance compares equal, even against another object whose id is also null.
   */
  @Override
  public boolean equals(final Object o) {
    if (this == o) return true;
    if (!(o instanceof FoundUser)) {
      return false;
    }
    final FoundUser that = (FoundUser) o;
    if (this.getId() != null && this.getId().equals(that.getId())) {
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Null ids fall back to the identity hash, matching equals, which treats such instances as
    // equal only to themselves.
    if (getId() == null) {
      return System.identityHashCode(this);
    }
    int result = 0;
    // Starting from 0, the result is 0 * 31 + id.hashCode(), so the hash is just the id's hash;
    // for an id whose hash is 7 the result is 7.
    result = result * 31 + getId().hashCode();
    return result;
  }

  @NotNull
  public static AuthFoundUserJSON wrap(@NotNull final FoundUser that) {
    if (that instanceof AuthFoundUserJSON) {
      return (AuthFoundUserJSON) that;
    }
    return new AuthFoundUserJSON(that);
  }

}
