/*
 * Base of the password kinds, exposing only the old value.
 */
package jetbrains.jetpass.auth.module.rest.client.api;

public interface Password {
    String getOldValue();
}
