/*
 * A password given as an SHA hash value together with its salt.
 */
package jetbrains.jetpass.auth.module.rest.client.api;

public interface SHAPassword extends Password {
    String getHashedValue();

    String getSalt();
}
