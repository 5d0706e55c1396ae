/*
 * A password given as an MD5 hash value together with its salt.
 */
package jetbrains.jetpass.auth.module.rest.client.api;

public interface MD5Password extends Password {
    String getHashedValue();

    String getSalt();
}
