/*
 * Extends an organization-role payload with a list of RoleSourceJSON entries bound under
 * "sources". Jackson tells this subtype apart by the "type" property and reads a payload without
 * it as this class.
 */
package jetbrains.jetpass.rest.dto;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.security.OrganizationRole;
import jetbrains.jetpass.rest.dto.utils.JsonUtils;

import org.jetbrains.annotations.Nullable;

@XmlRootElement(name = "sourcedOrganizationRole")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY,
    property = "type", defaultImpl = SourcedOrganizationRoleJSON.class)
public class SourcedOrganizationRoleJSON extends OrganizationRoleJSON implements OrganizationRole {

  @XmlElement(name = "sources")
  private List<RoleSourceJSON> sources;

  public SourcedOrganizationRoleJSON() {
  }

  @Nullable
  public Iterable<RoleSourceJSON> getSources() {
    return sources;
  }

  /**
   * The bound field is a List, so any Iterable passed in is turned into one through
   * JsonUtils.iterableToList before it is stored.
   */
  @XmlTransient
  public void setSources(@Nullable Iterable<RoleSourceJSON> sources) {
    this.sources = JsonUtils.iterableToList(sources);
  }
}
