/*
 * Checks the shared SecureRandom instance and the certificate helpers: PEM serialisation and
 * parsing, SHA-1 thumbprints and subject attribute look-up. A self-signed EC certificate built
 * with Bouncy Castle for each test instance is the common input.
 */
package jetbrains.jetpass.core.security

import java.math.BigInteger
import java.net.URLEncoder
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.util.Date
import javax.security.auth.x500.X500Principal
import jetbrains.jetpass.core.security.cert.deserializePemToX509
import jetbrains.jetpass.core.security.cert.extractSubjectDnRdn
import jetbrains.jetpass.core.security.cert.serializeToPEM
import jetbrains.jetpass.core.security.cert.thumbprint
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test

class SecurityTest {
    private val certificate = KeyPairGenerator.getInstance("EC").apply { initialize(256) }.generateKeyPair().let { keys ->
        val name = X500Principal("CN=hub.test, O=Acme, OU=Dev")
        // Issuer and subject are the same name and the serial is 1; validity runs from now for
        // 86,400,000 ms, which is one day.
        val builder = JcaX509v3CertificateBuilder(name, BigInteger.ONE, Date(), Date(System.currentTimeMillis() + 86_400_000), name, keys.public)
        JcaX509CertificateConverter().getCertificate(builder.build(JcaContentSignerBuilder("SHA256withECDSA").build(keys.private)))
    }

    @Test
    fun `random source and certificate utilities`() {
        assertSame(SecureRandomSingleton.get(), SecureRandomSingleton.get())
        assertEquals("SHA1PRNG", SecureRandomSingleton.get().algorithm)

        val pem = certificate.serializeToPEM()
        assertEquals(certificate, deserializePemToX509(pem))
        // Lower-case hex of the SHA-1 over the DER encoding is what thumbprint must return.
        val sha1 = MessageDigest.getInstance("SHA-1").digest(certificate.encoded).joinToString("") { "%02x".format(it) }
        assertEquals(sha1, certificate.thumbprint())
        assertEquals("hub.test", certificate.extractSubjectDnRdn("CN"))
    }

    @Test
    fun `PEM forms and subject look-ups`() {
        val pem = certificate.serializeToPEM()
        // URL-encoded PEM text still parses.
        assertEquals(certificate, deserializePemToX509(URLEncoder.encode(pem, "UTF-8")))
        // Two PEM blocks in one string still parse to the certificate.
        assertEquals(certificate, deserializePemToX509("$pem\n$pem"))
        assertEquals("Acme", certificate.extractSubjectDnRdn("2.5.4.10"))
        assertEquals("Dev", certificate.extractSubjectDnRdn("OID.2.5.4.11"))
        // An attribute absent from the subject gives null.
        assertNull(certificate.extractSubjectDnRdn("L"))
    }
}
