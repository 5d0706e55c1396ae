/*
 * Holds a named item's direct and transitive project-role lists as two independent fields; nothing
 * here derives one list from the other, so each one has to be set on its own.
 */
package jetbrains.jetpass.pojo.api.authority;

import java.util.List;

import jetbrains.jetpass.api.authority.AuthorityHolder;
import jetbrains.jetpass.api.security.ProjectRole;
import jetbrains.jetpass.pojo.api.NamedItemImpl;

public class AuthorityHolderImpl extends NamedItemImpl implements AuthorityHolder {
  private List<ProjectRole> myProjectRoles;
  private List<ProjectRole> myTransitiveProjectRoles;

  @Override
  public List<ProjectRole> getProjectRoles() {
    // Null until set; returns the stored list itself, so changes made through it affect this
    // object.
    return myProjectRoles;
  }

  public void setProjectRoles(List<ProjectRole> value) {
    myProjectRoles = value;
  }

  @Override
  public List<ProjectRole> getTransitiveProjectRoles() {
    return myTransitiveProjectRoles;
  }

  public void setTransitiveProjectRoles(List<ProjectRole> value) {
    myTransitiveProjectRoles = value;
  }
}
