/*
 * Represents a permanent token in the JSON/XML form of the PermanentToken interface. The copy
 * constructor copies the plain values and replaces each scope service, the user and the author
 * with a new object that carries only an id. wrap uses the copy constructor only for tokens that
 * are not already PermanentTokenJSON. There is no equals or hashCode override, so two instances
 * compare by identity even when their ids match.
 */
package jetbrains.jetpass.rest.dto;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.Service;
import jetbrains.jetpass.api.authority.auth.PermanentToken;
import jetbrains.jetpass.rest.dto.utils.JsonUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@XmlRootElement(name = "permanentToken")
@XmlAccessorType(XmlAccessType.FIELD)
public class PermanentTokenJSON implements PermanentToken {

  @XmlElement(name = "id")
  private String id;

  @XmlElement(name = "name")
  private String name;

  @XmlElement(name = "token")
  private String token;

  @XmlElement(name = "creationTime")
  private Calendar creationTime;

  @XmlElement(name = "lastAccessTime")
  private Calendar lastAccessTime;

  @XmlElement(name = "scope")
  private List<ServiceJSON> scope;

  @XmlElement(name = "user")
  private UserJSON user;

  @XmlElement(name = "author")
  private AuthorityHolderJSON author;

  public PermanentTokenJSON() {
  }

  /**
   * The scope, the user and the author become id-only references.
   */
  public PermanentTokenJSON(@NotNull PermanentToken that) {
    setId(that.getId());
    setName(that.getName());
    setToken(that.getToken());
    // The setters keep the Calendar objects they receive rather than copying them, so this DTO
    // holds the very objects the source's getters returned; changing one of those objects changes
    // the DTO as well.
    setCreationTime(that.getCreationTime());
    setLastAccessTime(that.getLastAccessTime());
    // A null scope leaves the field null, while a non-null scope, even an empty one, is passed to
    // setScope as a list.
    if (that.getScope() != null) {
      List<ServiceJSON> references = new ArrayList<ServiceJSON>();
      // Services are reduced in iteration order; a scope of three services gives three ServiceJSON
      // objects whose only set field is the id.
      for (Service it : that.getScope()) {
        ServiceJSON ref = new ServiceJSON();
        ref.setId(it.getId());
        references.add(ref);
      }
      setScope(references);
    }
    if (that.getUser() != null) {
      UserJSON ref = new UserJSON();
      ref.setId(that.getUser().getId());
      setUser(ref);
    }
    if (that.getAuthor() != null) {
      AuthorityHolderJSON ref = new AuthorityHolderJSON();
      ref.setId(that.getAuthor().getId());
      setAuthor(ref);
    }
  }

  @Override
  @Nullable
  public String getId() {
    return id;
  }

  @Override
  @Nullable
  public String getName() {
    return name;
  }

  @Override
  @Nullable
  public String getToken() {
    return token;
  }

  @Override
  @Nullable
  public Calendar getCreationTime() {
    return creationTime;
  }

  @Override
  @Nullable
  public Calendar getLastAccessTime() {
    return lastAccessTime;
  }

  @Override
  @Nullable
  public Iterable<ServiceJSON> getScope() {
    return scope;
  }

  @Override
  @Nullable
  public UserJSON getUser() {
    return user;
  }

  @Override
  @Nullable
  public AuthorityHolderJSON getAuthor() {
    return author;
  }

  @XmlTransient
  public void setId(@Nullable String id) {
    this.id = id;
  }

  @XmlTransient
  public void setName(@Nullable String name) {
    this.name = name;
  }

  @XmlTransient
  public void setToken(@Nullable String token) {
    this.token = token;
  }

  @XmlTransient
  public void setCreationTime(@Nullable Calendar creationTime) {
    this.creationTime = creationTime;
  }

  @XmlTransient
  public void setLastAccessTime(@Nullable Calendar lastAccessTime) {
    this.lastAccessTime = lastAccessTime;
  }

  @XmlTransient
  public void setScope(@Nullable Iterable<ServiceJSON> scope) {
    this.scope = JsonUtils.iterableToList(scope);
  }

  @XmlTransient
  public void setUser(@Nullable UserJSON user) {
    this.user = user;
  }

  @XmlTransient
  public void setAuthor(@Nullable AuthorityHolderJSON author) {
    this.author = author;
  }

  @NotNull
  public static PermanentTokenJSON wrap(@NotNull PermanentToken that) {
    // Returns the argument itself when it is already a PermanentTokenJSON, so its nested objects
    // keep every field; any other token goes through the copy constructor and keeps only the ids
    // of its services, user and author.
    if (that instanceof PermanentTokenJSON)
      return (PermanentTokenJSON) that;
    return new PermanentTokenJSON(that);
  }
}
