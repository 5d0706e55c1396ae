/*
 * Exposes an SSH public key as raw data, in OpenSSH form, with its fingerprint and comment.
 */
package jetbrains.jetpass.api.authority;

public interface SshPublicKey {
    String getData();

    String getOpenSshKey();

    String getFingerPrint();

    String getComment();
}
