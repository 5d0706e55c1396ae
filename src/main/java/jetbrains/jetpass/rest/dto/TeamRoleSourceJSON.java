/*
 * Extends RoleSourceJSON with a single ProjectTeamJSON bound under "team". Jackson writes a "type"
 * property so this class and its subtypes can be told apart, and falls back to this class when the
 * property is missing.
 */
package jetbrains.jetpass.rest.dto;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.jetbrains.annotations.Nullable;

@XmlRootElement(name = "teamRoleSource")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY,
    property = "type", defaultImpl = TeamRoleSourceJSON.class)
public class TeamRoleSourceJSON extends RoleSourceJSON {

  @XmlElement(name = "team")
  private ProjectTeamJSON team;

  public TeamRoleSourceJSON() {
  }

  @Nullable
  public ProjectTeamJSON getTeam() {
    return team;
  }

  /**
   * Stores the value unchecked; passing null clears the team.
   */
  @XmlTransient
  public void setTeam(@Nullable ProjectTeamJSON team) {
    this.team = team;
  }
}
