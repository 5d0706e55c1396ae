/*
 * Shares one SHA1PRNG SecureRandom, whose first nextInt call at initialization makes it seed
 * itself.
 */
package jetbrains.jetpass.core.security

import java.security.SecureRandom
import kotlin.jvm.JvmStatic

object SecureRandomSingleton {
    private const val METHOD: String = "SHA1PRNG"

    private val instance: SecureRandom = SecureRandom.getInstance(METHOD).apply { nextInt() }

    @JvmStatic
    fun get() = instance
}
