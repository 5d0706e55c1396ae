/*
 * Describes one import run, with its id, several URL strings, the current phase and a list of
 * conflicts, as a JAXB-bound object with field access and setters kept out of the binding.
 * setConflicts copies the iterable it is given into a new list. toString builds JSON-like text
 * through append and appendFields, and the phase and each conflict render themselves into the same
 * builder.
 */
package jetbrains.jetpass.data.importing.dto;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.jetbrains.annotations.Nullable;

@XmlRootElement(name = "import")
@XmlAccessorType(XmlAccessType.FIELD)
public class ImportJSON {

  @XmlElement(name = "id")
  private String id;

  @XmlElement(name = "adminConsoleUrl")
  private String adminConsoleUrl;

  @XmlElement(name = "remoteUrl")
  private String remoteUrl;

  @XmlElement(name = "localUrl")
  private String localUrl;

  @XmlElement(name = "phase")
  private ImportPhaseJSON phase;

  /**
   * Stored as a List for JAXB binding but handed out by getConflicts only as an Iterable.
   */
  @XmlElement(name = "conflicts")
  private List<ConflictJSON> conflicts;

  @Nullable
  public String getId() {
    return id;
  }

  @Nullable
  public String getAdminConsoleUrl() {
    return adminConsoleUrl;
  }

  @Nullable
  public String getRemoteUrl() {
    return remoteUrl;
  }

  @Nullable
  public String getLocalUrl() {
    return localUrl;
  }

  @Nullable
  public ImportPhaseJSON getPhase() {
    return phase;
  }

  @Nullable
  public Iterable<ConflictJSON> getConflicts() {
    // Returns the stored list itself rather than a copy, and null if it was never set or bound.
    return conflicts;
  }

  @XmlTransient
  public void setId(@Nullable final String id) {
    this.id = id;
  }

  @XmlTransient
  public void setAdminConsoleUrl(@Nullable final String adminConsoleUrl) {
    this.adminConsoleUrl = adminConsoleUrl;
  }

  @XmlTransient
  public void setRemoteUrl(@Nullable final String remoteUrl) {
    this.remoteUrl = remoteUrl;
  }

  @XmlTransient
  public void setLocalUrl(@Nullable final String localUrl) {
    this.localUrl = localUrl;
  }

  @XmlTransient
  public void setPhase(@Nullable final ImportPhaseJSON phase) {
    this.phase = phase;
  }

  @XmlTransient
  public void setConflicts(@Nullable final Iterable<ConflictJSON> conflicts) {
    // A new list is always created, so later changes to the caller's iterable do not show here. A
    // null argument becomes an empty list, so after setConflicts(null) the field renders as
    // "conflicts": [] instead of being left out. The conflict objects themselves are shared, not
    // copied.
    this.conflicts = new ArrayList<ConflictJSON>();
    if (conflicts != null) {
      for (ConflictJSON it : conflicts) {
        this.conflicts.add(it);
      }
    }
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

  protected boolean appendFields(StringBuilder builder, boolean firstProperty) {
    // Scalar fields are written first, each quoted as stored and skipped when null, with ", "
    // placed before every field after the first.
    if (id != null) {
      if (firstProperty) {
        firstProperty = false;
      } else {
        builder.append(", ");
      }
      builder.append('\"').append("id").append("\": ");
      builder.append('\"').append(id).append('\"');
    }
    if (adminConsoleUrl != null) {
      if (firstProperty) {
        firstProperty = false;
      } else {
        builder.append(", ");
      }
      builder.append('\"').append("adminConsoleUrl").append("\": ");
      builder.append('\"').append(adminConsoleUrl).append('\"');
    }
    if (remoteUrl != null) {
      if (firstProperty) {
        firstProperty = false;
      } else {
        builder.append(", ");
      }
      builder.append('\"').append("remoteUrl").append("\": ");
      builder.append('\"').append(remoteUrl).append('\"');
    }
    if (localUrl != null) {
      if (firstProperty) {
        firstProperty = false;
      } else {
        builder.append(", ");
      }
      builder.append('\"').append("localUrl").append("\": ");
      builder.append('\"').append(localUrl).append('\"');
    }
    if (phase != null) {
      if (firstProperty) {
        firstProperty = false;
      } else {
        builder.append(", ");
      }
      builder.append('\"').append("phase").append("\": ");
      phase.append(builder);
    }
    // Only a null list is skipped; an empty one is still written as "conflicts": [].
    if (conflicts != null) {
      if (firstProperty) {
        firstProperty = false;
      } else {
        builder.append(", ");
      }
      builder.append('\"').append("conflicts").append("\": ");
      builder.append('[');
      boolean firstV = true;
      // The element separator uses its own flag, separate from the field-level one, and each
      // conflict writes itself as a braced object. Example: two conflicts give [{...}, {...}].
      for (ConflictJSON v : conflicts) {
        if (firstV) {
          firstV = false;
        } else {
          builder.append(", ");
        }
        v.append(builder);
      }
      builder.append(']');
    }
    return firstProperty;
  }
}
