/*
 * Runtime-retained JAX-RS name-binding annotation with a boolean flag defaulting to false.
 */
package jetbrains.jetpass.core.security

import javax.ws.rs.NameBinding
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@NameBinding
@Retention(AnnotationRetention.RUNTIME)
annotation class OAuth(val ignoreEUConsent: Boolean = false)
