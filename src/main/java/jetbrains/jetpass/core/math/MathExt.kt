/*
 * Rounds a Double by scaling, rounding to Long, then unscaling: 3.14159 becomes 3.14.
 */
package jetbrains.jetpass.core.math

import kotlin.math.pow
import kotlin.math.roundToLong

fun Double.round(decimalPlaces: Int = 2): Double {
    val k = 10.0.pow(decimalPlaces).toLong()
    return ((this * k).roundToLong().toDouble()) / k
}
