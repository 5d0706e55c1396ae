/*
 * Data-access error naming the email already taken; a null email prints as <null>.
 */
package jetbrains.jetpass.dao.api;

public class UserAlreadyExistsDataAccessException extends DataAccessException {
  public UserAlreadyExistsDataAccessException(String email) {
    super("User with email <" + email + "> already exists");
  }
}
