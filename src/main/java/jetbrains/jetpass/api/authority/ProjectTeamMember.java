/*
 * A user as a member of a project team; it adds nothing to User.
 */
package jetbrains.jetpass.api.authority;

public interface ProjectTeamMember extends User {
}
