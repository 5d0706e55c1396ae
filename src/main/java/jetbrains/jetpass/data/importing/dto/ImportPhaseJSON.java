/*
 * Reports the state of one import phase as a name, a numeric progress value and a message. It is
 * JAXB-bound through its fields, with setters excluded from binding, and has a JSON-like toString
 * built by append and appendFields.
 */
package jetbrains.jetpass.data.importing.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.jetbrains.annotations.Nullable;

@XmlRootElement(name = "importPhase")
@XmlAccessorType(XmlAccessType.FIELD)
public class ImportPhaseJSON {

  @XmlElement(name = "name")
  private String name;

  /**
   * The progress value is a nullable Integer; a progress of 0 is still rendered, and only null is
   * left out.
   */
  @XmlElement(name = "progress")
  private Integer progress;

  @XmlElement(name = "message")
  private String message;

  @Nullable
  public String getName() {
    return name;
  }

  @Nullable
  public Integer getProgress() {
    return progress;
  }

  @Nullable
  public String getMessage() {
    return message;
  }

  @XmlTransient
  public void setName(@Nullable final String name) {
    this.name = name;
  }

  @XmlTransient
  public void setProgress(@Nullable final Integer progress) {
    this.progress = progress;
  }

  @XmlTransient
  public void setMessage(@Nullable final String message) {
    this.message = message;
  }

  @Override
  public String toString() {
    return append(new StringBuilder()).toString();
  }

  /**
   * The braces are added here, and the same builder is returned so an enclosing object can nest
   * this output inside its own.
   */
  public StringBuilder append(StringBuilder builder) {
    builder.append('{');
    appendFields(builder, true);
    builder.append('}');
    return builder;
  }

  /**
   * Writes name and message between quotes and progress as a bare number, skipping nulls and
   * putting ", " between the fields written. Example: name "users", progress 40 and message null
   * give "name": "users", "progress": 40 and return false.
   */
  protected boolean appendFields(StringBuilder builder, boolean firstProperty) {
    if (name != null) {
      if (firstProperty) {
        firstProperty = false;
      } else {
        builder.append(", ");
      }
      builder.append('\"').append("name").append("\": ");
      builder.append('\"').append(name).append('\"');
    }
    if (progress != null) {
      if (firstProperty) {
        firstProperty = false;
      } else {
        builder.append(", ");
      }
      builder.append('\"').append("progress").append("\": ");
      builder.append(progress);
    }
    if (message != null) {
      if (firstProperty) {
        firstProperty = false;
      } else {
        builder.append(", ");
      }
      builder.append('\"').append("message").append("\": ");
      builder.append('\"').append(message).append('\"');
    }
    return firstProperty;
  }
}
