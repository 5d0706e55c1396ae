/*
 * Converts X.509 certificates to and from PEM text, computes SHA-1 thumbprints and looks up
 * subject DN attributes. Parsing URL-decodes single-line input, keeps only the first certificate
 * and passes the Base64 body to one shared X.509 factory. Attribute lookup tries an OID match on
 * the BouncyCastle subject first, then a type-name match on the LDAP name.
 */
package jetbrains.jetpass.core.security.cert

import java.io.ByteArrayInputStream
import java.net.URLDecoder
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import javax.naming.ldap.LdapName
import jetbrains.jetpass.core.lang.asInstanceOf
import org.apache.commons.codec.binary.Base64
import org.apache.commons.codec.digest.DigestUtils
import org.bouncycastle.cert.jcajce.JcaX509CertificateHolder

val BEGIN_CERT = "-----BEGIN CERTIFICATE-----"
val END_CERT = "-----END CERTIFICATE-----"
private val factory = CertificateFactory.getInstance("X.509")

fun deserializePemToX509(pemString: String): X509Certificate {
    var decoded = pemString
    // Input with no newline, carriage return or space is taken as URL-encoded, so %2F decodes to a
    // slash.
    if (!decoded.contains("\n") && !decoded.contains("\r") && !decoded.contains(" ")) {
        decoded = URLDecoder.decode(decoded, Charsets.UTF_8.name())
    }
    // use only the first certificate
    val firstPem = decoded.substringBefore(END_CERT)
    val decodedWithoutBorders = Base64.decodeBase64(
        firstPem.replace("\n", "")
            .removePrefix(BEGIN_CERT)
            .removeSuffix(END_CERT).trim())
    return decodedWithoutBorders.inputStream().use { factory.generateCertificate(it).asInstanceOf() }
}

fun X509Certificate.serializeToPEM(): String =
    """
        $BEGIN_CERT
        ${java.util.Base64.getEncoder().encodeToString(this.encoded)}
        $END_CERT
    """.trimIndent()

fun X509Certificate.thumbprint() = DigestUtils.sha1Hex(this.encoded)

fun X509Certificate.extractSubjectDnRdn(rdn: String): String? =
    searchInSubjectDNByOid(rdn) ?: searchInSubjectDNByName(rdn)

fun X509Certificate.searchInSubjectDNByOid(oid: String): String? {
    val subject = JcaX509CertificateHolder(this).subject
    val rdNs = subject.rdNs
    // Only the first attribute of each RDN is read, and for duplicate OIDs toMap keeps the last
    // value.
    val namesHashMap = rdNs.map { it.first.type.id to it.first.value.toString() }.toMap()
    return namesHashMap[oid.removePrefix("OID.")]
}

fun X509Certificate.searchInSubjectDNByName(name: String): String? =
    LdapName(this.subjectDN.name).rdns.firstOrNull { it.type == name }?.value?.toString()
