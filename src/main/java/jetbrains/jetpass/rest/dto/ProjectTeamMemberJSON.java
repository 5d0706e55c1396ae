/*
 * Holds a user as a member of a project team, extending UserJSON with whether the user belongs to
 * the team directly and which team groups bring them in. The copy constructor leaves all copying
 * to UserJSON, so the two extra fields are filled only through their setters or a bound payload.
 * equals and hashCode use the inherited id, and equality is limited to ProjectTeamMember objects.
 */
package jetbrains.jetpass.rest.dto;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.authority.ProjectTeamMember;
import jetbrains.jetpass.rest.dto.utils.JsonUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A user as a member of a project team. A payload without "type" is read as this class.
 */
@XmlRootElement(name = "projectTeamMember")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY,
    property = "type", defaultImpl = ProjectTeamMemberJSON.class)
public class ProjectTeamMemberJSON extends UserJSON implements ProjectTeamMember {

  /**
   * Boxed, so it stays null unless a setter or the payload provides a value.
   */
  @XmlElement(name = "teamOwnUser")
  private Boolean teamOwnUser;

  /**
   * Stored as a List because setTeamGroups passes its input through JsonUtils.iterableToList.
   */
  @XmlElement(name = "teamGroups")
  private List<UserGroupJSON> teamGroups;

  public ProjectTeamMemberJSON() {
  }

  /**
   * teamOwnUser and teamGroups are not part of ProjectTeamMember, so they stay null after this copy.
   */
  public ProjectTeamMemberJSON(@NotNull ProjectTeamMember that) {
    // Everything this constructor copies comes from the UserJSON constructor.
    super(that);
  }

  @Nullable
  public Boolean isTeamOwnUser() {
    return teamOwnUser;
  }

  @Nullable
  public Iterable<UserGroupJSON> getTeamGroups() {
    return teamGroups;
  }

  @XmlTransient
  public void setTeamOwnUser(@Nullable Boolean teamOwnUser) {
    this.teamOwnUser = teamOwnUser;
  }

  @XmlTransient
  public void setTeamGroups(@Nullable Iterable<UserGroupJSON> teamGroups) {
    this.teamGroups = JsonUtils.iterableToList(teamGroups);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Only a ProjectTeamMember can be equal, so a plain user object with the same id is not equal
    // from this side.
    if (!(o instanceof ProjectTeamMember)) return false;

    ProjectTeamMember that = (ProjectTeamMember) o;
    if (getId() != null && getId().equals(that.getId())) return true;
    return false;
  }

  @Override
  public int hashCode() {
    // A null id falls back to the identity hash, matching equals, which then matches only the same
    // instance.
    if (getId() == null) return System.identityHashCode(this);

    int result = 0;
    result = 31 * result + getId().hashCode();
    return result;
  }

  @NotNull
  public static ProjectTeamMemberJSON wrap(@NotNull ProjectTeamMember that) {
    // Returns the argument itself when it is already a ProjectTeamMemberJSON.
    if (that instanceof ProjectTeamMemberJSON)
      return (ProjectTeamMemberJSON) that;
    return new ProjectTeamMemberJSON(that);
  }
}
