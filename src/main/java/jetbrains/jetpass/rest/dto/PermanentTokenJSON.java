package jetbrains.jetpass.rest.dto;

import java.util.Calendar;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.authority.auth.PermanentToken;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * name, token and creationTime are what the user DAO reads back after adding a token; they are not
 * part of PermanentToken.
 */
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

  public PermanentTokenJSON() {
  }

  public PermanentTokenJSON(@NotNull PermanentToken that) {
    setId(that.getId());
  }

  @Override
  @Nullable
  public String getId() {
    return id;
  }

  @Nullable
  public String getName() {
    return name;
  }

  @Nullable
  public String getToken() {
    return token;
  }

  @Nullable
  public Calendar getCreationTime() {
    return creationTime;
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

  @NotNull
  public static PermanentTokenJSON wrap(@NotNull PermanentToken that) {
    if (that instanceof PermanentTokenJSON)
      return (PermanentTokenJSON) that;
    return new PermanentTokenJSON(that);
  }
}
