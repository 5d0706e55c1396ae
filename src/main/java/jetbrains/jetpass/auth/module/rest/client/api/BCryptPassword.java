/*
 * A password given by its bcrypt hash value.
 */
package jetbrains.jetpass.auth.module.rest.client.api;

public interface BCryptPassword extends Password {
    String getHashedValue();
}
