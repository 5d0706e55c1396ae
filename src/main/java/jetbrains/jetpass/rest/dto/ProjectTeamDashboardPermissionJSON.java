/*
 * Extends DashboardPermissionJSON with the project team that the permission refers to, bound as
 * "projectTeam".
 */
package jetbrains.jetpass.rest.dto;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.jetbrains.annotations.Nullable;

/**
 * A payload without a "type" property is read as this class.
 */
@XmlRootElement(name = "projectTeamDashboardPermission")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY,
    property = "type", defaultImpl = ProjectTeamDashboardPermissionJSON.class)
public class ProjectTeamDashboardPermissionJSON extends DashboardPermissionJSON {

  /**
   * The inherited fields come from DashboardPermissionJSON; this class adds only this reference
   * and has no copy constructor or wrap.
   */
  @XmlElement(name = "projectTeam")
  private ProjectTeamJSON projectTeam;

  public ProjectTeamDashboardPermissionJSON() {
  }

  @Nullable
  public ProjectTeamJSON getProjectTeam() {
    return projectTeam;
  }

  @XmlTransient
  public void setProjectTeam(@Nullable ProjectTeamJSON projectTeam) {
    this.projectTeam = projectTeam;
  }
}
