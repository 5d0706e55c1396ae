package jetbrains.jetpass.rest.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.authority.auth.RefreshToken;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@XmlRootElement(name = "refreshToken")
@XmlAccessorType(XmlAccessType.FIELD)
public class RefreshTokenJSON implements RefreshToken {

  @XmlElement(name = "id")
  private String id;

  public RefreshTokenJSON() {
  }

  public RefreshTokenJSON(@NotNull RefreshToken that) {
    setId(that.getId());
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
}
