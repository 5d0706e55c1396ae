/*
 * Carries one import conflict as a JAXB-bound object. Field access is used and the setters are
 * kept out of the binding by XmlTransient. toString builds JSON-like text through append, which
 * adds the braces and delegates to appendFields. Nested info and resolution objects render
 * themselves into the same builder through their own append methods.
 */
package jetbrains.jetpass.data.importing.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.jetbrains.annotations.Nullable;

@XmlRootElement(name = "conflict")
@XmlAccessorType(XmlAccessType.FIELD)
public class ConflictJSON {

  @XmlElement(name = "id")
  private String id;

  @XmlElement(name = "type")
  private String type;

  @XmlElement(name = "local")
  private InfoJSON local;

  @XmlElement(name = "remote")
  private InfoJSON remote;

  @XmlElement(name = "resolution")
  private ResolutionJSON resolution;

  @XmlElement(name = "matches")
  private InfoJSON matches;

  @Nullable
  public String getId() {
    return id;
  }

  @Nullable
  public String getType() {
    return type;
  }

  @Nullable
  public InfoJSON getLocal() {
    return local;
  }

  @Nullable
  public InfoJSON getRemote() {
    return remote;
  }

  @Nullable
  public ResolutionJSON getResolution() {
    return resolution;
  }

  @Nullable
  public InfoJSON getMatches() {
    return matches;
  }

  @XmlTransient
  public void setId(@Nullable final String id) {
    this.id = id;
  }

  @XmlTransient
  public void setType(@Nullable final String type) {
    this.type = type;
  }

  @XmlTransient
  public void setLocal(@Nullable final InfoJSON local) {
    this.local = local;
  }

  @XmlTransient
  public void setRemote(@Nullable final InfoJSON remote) {
    this.remote = remote;
  }

  @XmlTransient
  public void setResolution(@Nullable final ResolutionJSON resolution) {
    this.resolution = resolution;
  }

  @XmlTransient
  public void setMatches(@Nullable final InfoJSON matches) {
    this.matches = matches;
  }

  @Override
  public String toString() {
    return append(new StringBuilder()).toString();
  }

  public StringBuilder append(StringBuilder builder) {
    builder.append('{');
    appendFields(builder, true);
    builder.append('}');
    return builder;
  }

  /**
   * Writes each non-null field in the fixed order id, type, local, remote, resolution, matches,
   * and puts ", " before every written field except the first. It returns true only when nothing
   * was written and firstProperty came in true, so a subclass or caller can append more fields
   * with the right separators. Example: id "7", type null and local set give "id": "7", "local":
   * followed by local's own braced text.
   */
  protected boolean appendFields(StringBuilder builder, boolean firstProperty) {
    if (id != null) {
      if (firstProperty) {
        firstProperty = false;
      } else {
        builder.append(", ");
      }
      builder.append('\"').append("id").append("\": ");
      // String values go between double quotes exactly as stored.
      builder.append('\"').append(id).append('\"');
    }
    if (type != null) {
      if (firstProperty) {
        firstProperty = false;
      } else {
        builder.append(", ");
      }
      builder.append('\"').append("type").append("\": ");
      builder.append('\"').append(type).append('\"');
    }
    if (local != null) {
      if (firstProperty) {
        firstProperty = false;
      } else {
        builder.append(", ");
      }
      builder.append('\"').append("local").append("\": ");
      // The nested object writes its own braces and fields into the shared builder, so no extra
      // quoting is added around it.
      local.append(builder);
    }
    if (remote != null) {
      if (firstProperty) {
        firstProperty = false;
      } else {
        builder.append(", ");
      }
      builder.append('\"').append("remote").append("\": ");
      remote.append(builder);
    }
    if (resolution != null) {
      if (firstProperty) {
        firstProperty = false;
      } else {
        builder.append(", ");
      }
      builder.append('\"').append("resolution").append("\": ");
      resolution.append(builder);
    }
    if (matches != null) {
      if (firstProperty) {
        firstProperty = false;
      } else {
        builder.append(", ");
      }
      builder.append('\"').append("matches").append("\": ");
      matches.append(builder);
    }
    return firstProperty;
  }
}
