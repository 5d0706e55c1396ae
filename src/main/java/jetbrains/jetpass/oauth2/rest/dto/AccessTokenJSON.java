/*
 * Holds six nullable token values: id_token, access_token, token_type, expires_in, refresh_token
 * and scope. Each is bound by field access to an element with exactly the same underscore name.
 * The accessors store and return the values unchanged. toString goes through append and
 * appendFields to write the fields that are set, in declaration order, inside braces.
 */
package jetbrains.jetpass.oauth2.rest.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.jetbrains.annotations.Nullable;

@XmlRootElement(name = "accessToken")
@XmlAccessorType(XmlAccessType.FIELD)
public class AccessTokenJSON {
  @XmlElement(name = "id_token")
  private String id_token;

  @XmlElement(name = "access_token")
  private String access_token;

  @XmlElement(name = "token_type")
  private String token_type;

  /**
   * Boxed Integer, so an absent value is null and is left out of toString instead of appearing as
   * 0.
   */
  @XmlElement(name = "expires_in")
  private Integer expires_in;

  @XmlElement(name = "refresh_token")
  private String refresh_token;

  @XmlElement(name = "scope")
  private String scope;

  @Nullable
  public String getId_token() {
    return this.id_token;
  }

  @Nullable
  public String getAccess_token() {
    return this.access_token;
  }

  @Nullable
  public String getToken_type() {
    return this.token_type;
  }

  @Nullable
  public Integer getExpires_in() {
    return this.expires_in;
  }

  @Nullable
  public String getRefresh_token() {
    return this.refresh_token;
  }

  @Nullable
  public String getScope() {
    return this.scope;
  }

  @XmlTransient
  public void setId_token(@Nullable String id_token) {
    this.id_token = id_token;
  }

  @XmlTransient
  public void setAccess_token(@Nullable String access_token) {
    this.access_token = access_token;
  }

  @XmlTransient
  public void setToken_type(@Nullable String token_type) {
    this.token_type = token_type;
  }

  @XmlTransient
  public void setExpires_in(@Nullable Integer expires_in) {
    this.expires_in = expires_in;
  }

  @XmlTransient
  public void setRefresh_token(@Nullable String refresh_token) {
    this.refresh_token = refresh_token;
  }

  @XmlTransient
  public void setScope(@Nullable String scope) {
    this.scope = scope;
  }

  @Override
  public String toString() {
    return append(new StringBuilder()).toString();
  }

  /**
   * Appends braces and fields to the given builder and returns that builder, so the text can be
   * built inside a larger one.
   */
  public StringBuilder append(final StringBuilder _b) {
    _b.append('{');
    appendFields(_b, true);
    _b.append('}');
    return _b;
  }

  /**
   * Only non-null fields are written. The flag puts ", " before all but the first. Example:
   * access_token "a" and expires_in 3600 give "access_token": "a", "expires_in": 3600.
   */
  protected boolean appendFields(final StringBuilder _b, boolean _first) {
    if (this.id_token != null) {
      if (_first) {
        _first = false;
      } else {
        _b.append(", ");
      }
      _b.append('"').append("id_token").append("\": ");
      _b.append('"').append(this.id_token).append('"');
    }
    if (this.access_token != null) {
      if (_first) {
        _first = false;
      } else {
        _b.append(", ");
      }
      _b.append('"').append("access_token").append("\": ");
      _b.append('"').append(this.access_token).append('"');
    }
    if (this.token_type != null) {
      if (_first) {
        _first = false;
      } else {
        _b.append(", ");
      }
      _b.append('"').append("token_type").append("\": ");
      _b.append('"').append(this.token_type).append('"');
    }
    if (this.expires_in != null) {
      if (_first) {
        _first = false;
      } else {
        _b.append(", ");
      }
      _b.append('"').append("expires_in").append("\": ");
      // Written unquoted, as a number.
      _b.append(this.expires_in);
    }
    if (this.refresh_token != null) {
      if (_first) {
        _first = false;
      } else {
        _b.append(", ");
      }
      _b.append('"').append("refresh_token").append("\": ");
      _b.append('"').append(this.refresh_token).append('"');
    }
    if (this.scope != null) {
      if (_first) {
        _first = false;
      } else {
        _b.append(", ");
      }
      _b.append('"').append("scope").append("\": ");
      _b.append('"').append(this.scope).append('"');
    }
    // True only if all six fields were null, in which case toString yields {}.
    return _first;
  }
}
