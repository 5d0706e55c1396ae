/*
 * Transfer object for a Team, holding a role, users and groups, each list with an optional total
 * count. Copying a Team keeps only the ids of the role, users and groups by building bare
 * reference objects, while the totals are copied as values. equals and hashCode are not
 * overridden, so instances compare by identity.
 */
package jetbrains.jetpass.rest.dto;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.authority.User;
import jetbrains.jetpass.api.authority.UserGroup;
import jetbrains.jetpass.api.security.Team;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@XmlRootElement(name = "team")
@XmlAccessorType(XmlAccessType.FIELD)
public class TeamJSON implements Team {

  @XmlElement(name = "role")
  private RoleJSON role;

  @XmlElement(name = "users")
  private List<UserJSON> users;

  /**
   * Set independently of the users list; nothing here ties it to that list's size.
   */
  @XmlElement(name = "usersTotal")
  private Integer usersTotal;

  @XmlElement(name = "groups")
  private List<UserGroupJSON> groups;

  @XmlElement(name = "groupsTotal")
  private Integer groupsTotal;

  public TeamJSON() {
  }

  public TeamJSON(@NotNull Team that) {
    if (that.getRole() != null) {
      // Only the id is carried over, and every other field of the reference role stays unset.
      RoleJSON ref = new RoleJSON();
      ref.setId(that.getRole().getId());
      setRole(ref);
    }
    if (that.getUsers() != null) {
      List<UserJSON> references = new ArrayList<UserJSON>();
      // Users become id-only references; a null source list leaves users null, while an empty one
      // yields an empty list.
      for (User it : that.getUsers()) {
        UserJSON ref = new UserJSON();
        ref.setId(it.getId());
        references.add(ref);
      }
      setUsers(references);
    }
    // Copied as is, null included, and not recomputed from the references built above.
    setUsersTotal(that.getUsersTotal());
    if (that.getGroups() != null) {
      List<UserGroupJSON> references = new ArrayList<UserGroupJSON>();
      for (UserGroup it : that.getGroups()) {
        UserGroupJSON ref = new UserGroupJSON();
        ref.setId(it.getId());
        references.add(ref);
      }
      setGroups(references);
    }
    setGroupsTotal(that.getGroupsTotal());
  }

  @Override
  @Nullable
  public RoleJSON getRole() {
    return role;
  }

  @Override
  @Nullable
  public Iterable<UserJSON> getUsers() {
    return users;
  }

  @Override
  @Nullable
  public Integer getUsersTotal() {
    return usersTotal;
  }

  @Override
  @Nullable
  public Iterable<UserGroupJSON> getGroups() {
    return groups;
  }

  @Override
  @Nullable
  public Integer getGroupsTotal() {
    return groupsTotal;
  }

  @XmlTransient
  public void setRole(@Nullable RoleJSON role) {
    this.role = role;
  }

  @XmlTransient
  public void setUsers(@Nullable Iterable<UserJSON> users) {
    // The argument's items are copied into a fresh list, so later changes to the caller's iterable
    // are not seen here; null becomes an empty list, not null.
    this.users = new ArrayList<UserJSON>();
    if (users != null)
      for (UserJSON it : users)
        this.users.add(it);
  }

  @XmlTransient
  public void setUsersTotal(@Nullable Integer usersTotal) {
    this.usersTotal = usersTotal;
  }

  @XmlTransient
  public void setGroups(@Nullable Iterable<UserGroupJSON> groups) {
    this.groups = new ArrayList<UserGroupJSON>();
    if (groups != null)
      for (UserGroupJSON it : groups)
        this.groups.add(it);
  }

  @XmlTransient
  public void setGroupsTotal(@Nullable Integer groupsTotal) {
    this.groupsTotal = groupsTotal;
  }

  @NotNull
  public static TeamJSON wrap(@NotNull Team that) {
    // Returns the same instance when it is already a TeamJSON, otherwise an id-reference copy
    // built by the constructor.
    if (that instanceof TeamJSON)
      return (TeamJSON) that;
    return new TeamJSON(that);
  }
}
