/*
 * Transfer object for token information, holding an id, client, user and a list of scope strings,
 * which the constructor or wrap copy field by field from any TokenInfo. It does not override
 * equals or hashCode, so instances compare by identity.
 */
package jetbrains.jetpass.rest.dto;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.authority.auth.TokenInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@XmlRootElement(name = "tokenInfo")
@XmlAccessorType(XmlAccessType.FIELD)
public class TokenInfoJSON implements TokenInfo {

  @XmlElement(name = "id")
  private String id;

  @XmlElement(name = "client")
  private String client;

  @XmlElement(name = "user")
  private String user;

  @XmlElement(name = "scope")
  private List<String> scope;

  public TokenInfoJSON() {
  }

  public TokenInfoJSON(@NotNull TokenInfo that) {
    setId(that.getId());
    setClient(that.getClient());
    setUser(that.getUser());
    // Goes through setScope, so a null scope from the source is stored as an empty list.
    setScope(that.getScope());
  }

  @Override
  @Nullable
  public String getId() {
    return id;
  }

  @XmlTransient
  public void setId(@Nullable String id) {
    this.id = id;
  }

  @Override
  @Nullable
  public String getClient() {
    return client;
  }

  @Override
  @Nullable
  public String getUser() {
    return user;
  }

  @Override
  @Nullable
  public Iterable<String> getScope() {
    return scope;
  }

  @XmlTransient
  public void setClient(@Nullable String client) {
    this.client = client;
  }

  @XmlTransient
  public void setUser(@Nullable String user) {
    this.user = user;
  }

  @XmlTransient
  public void setScope(@Nullable Iterable<String> scope) {
    // A fresh list is built on each call and replaces any previous scope instead of appending to
    // it; null leaves it empty.
    this.scope = new ArrayList<String>();
    if (scope != null)
      for (String it : scope)
        this.scope.add(it);
  }

  @NotNull
  public static TokenInfoJSON wrap(@NotNull TokenInfo that) {
    // Returns the same instance when it is already a TokenInfoJSON, otherwise a copy.
    if (that instanceof TokenInfoJSON)
      return (TokenInfoJSON) that;
    return new TokenInfoJSON(that);
  }
}
