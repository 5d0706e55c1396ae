package jetbrains.jetpass.rest.dto;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import jetbrains.jetpass.api.authority.ProjectTeamMember;

import org.jetbrains.annotations.NotNull;

/**
 * A user as a member of a project team. A payload without "type" is read as this class.
 */
@XmlRootElement(name = "projectTeamMember")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY,
    property = "type", defaultImpl = ProjectTeamMemberJSON.class)
public class ProjectTeamMemberJSON extends UserJSON implements ProjectTeamMember {

  public ProjectTeamMemberJSON() {
  }

  public ProjectTeamMemberJSON(@NotNull ProjectTeamMember that) {
    super(that);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ProjectTeamMember)) return false;

    ProjectTeamMember that = (ProjectTeamMember) o;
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
  public static ProjectTeamMemberJSON wrap(@NotNull ProjectTeamMember that) {
    if (that instanceof ProjectTeamMemberJSON)
      return (ProjectTeamMemberJSON) that;
    return new ProjectTeamMemberJSON(that);
  }
}
