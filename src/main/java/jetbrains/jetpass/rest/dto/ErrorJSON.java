/*
 * Carries the body of a failed request: an error string, a numeric code, two descriptive texts, a
 * URI, a field name and name-value parameters. Every member is optional and no constructor takes
 * values, so one side fills it through setters. The other side reads it back through getters,
 * which return null for any element the body left out.
 */
package jetbrains.jetpass.rest.dto;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.rest.dto.utils.JsonUtils;

import org.jetbrains.annotations.Nullable;

/**
 * Error body of a failed request. Field and accessor names keep their underscores so they match
 * the element names exactly, e.g. error_description.
 */
@XmlRootElement(name = "error")
@XmlAccessorType(XmlAccessType.FIELD)
public class ErrorJSON {

  @XmlElement(name = "error")
  private String error;

  /**
   * This is an Integer, so a body without error_code reads as null, not 0.
   */
  @XmlElement(name = "error_code")
  private Integer error_code;

  @XmlElement(name = "error_description")
  private String error_description;

  @XmlElement(name = "error_developer_message")
  private String error_developer_message;

  @XmlElement(name = "error_uri")
  private String error_uri;

  @XmlElement(name = "error_field")
  private String error_field;

  @XmlElement(name = "error_params")
  private List<NameValueJSON> error_params;

  public ErrorJSON() {
  }

  @Nullable
  public String getError() {
    return error;
  }

  @Nullable
  public Integer getError_code() {
    return error_code;
  }

  @Nullable
  public String getError_description() {
    return error_description;
  }

  @Nullable
  public String getError_developer_message() {
    return error_developer_message;
  }

  @Nullable
  public String getError_uri() {
    return error_uri;
  }

  @Nullable
  public String getError_field() {
    return error_field;
  }

  @Nullable
  public Iterable<NameValueJSON> getError_params() {
    return error_params;
  }

  @XmlTransient
  public void setError(@Nullable String error) {
    this.error = error;
  }

  @XmlTransient
  public void setError_code(@Nullable Integer error_code) {
    this.error_code = error_code;
  }

  @XmlTransient
  public void setError_description(@Nullable String error_description) {
    this.error_description = error_description;
  }

  @XmlTransient
  public void setError_developer_message(@Nullable String error_developer_message) {
    this.error_developer_message = error_developer_message;
  }

  @XmlTransient
  public void setError_uri(@Nullable String error_uri) {
    this.error_uri = error_uri;
  }

  @XmlTransient
  public void setError_field(@Nullable String error_field) {
    this.error_field = error_field;
  }

  /**
   * Any Iterable is accepted, for example a Set. It is stored as the List from
   * JsonUtils.iterableToList so that field binding can write it.
   */
  @XmlTransient
  public void setError_params(@Nullable Iterable<NameValueJSON> error_params) {
    this.error_params = JsonUtils.iterableToList(error_params);
  }
}
