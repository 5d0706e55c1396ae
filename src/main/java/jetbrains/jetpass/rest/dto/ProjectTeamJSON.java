package jetbrains.jetpass.rest.dto;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import jetbrains.jetpass.api.authority.ProjectTeam;

import org.jetbrains.annotations.NotNull;

/**
 * Carries only the authority holder fields. A payload without "type" is read as ProjectTeamJSON.
 */
@XmlRootElement(name = "projectTeam")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY,
    property = "type", defaultImpl = ProjectTeamJSON.class)
public class ProjectTeamJSON extends AuthorityHolderJSON implements ProjectTeam {

  public ProjectTeamJSON() {
  }

  public ProjectTeamJSON(@NotNull ProjectTeam that) {
    super(that);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ProjectTeam)) return false;

    ProjectTeam that = (ProjectTeam) o;
    if (getId() != null && getId().equals(that.getId())) return true;
    return false;
  }

  @Override
  public int hashCode() {
    if (getId() == null) return System.identityHashCode(this);

    int result = 0;
    result = 31 * result + getId().hashCode();
    return result;
  }

  @NotNull
  public static ProjectTeamJSON wrap(@NotNull ProjectTeam that) {
    if (that instanceof ProjectTeamJSON)
      return (ProjectTeamJSON) that;
    return new ProjectTeamJSON(that);
  }
}
