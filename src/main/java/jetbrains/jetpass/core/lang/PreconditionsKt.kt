/*
 * Argument checks that throw IllegalArgumentException when a condition fails; the property-based
 * variants take the name from a bound property reference and delegate to the value-based ones.
 */
package jetbrains.jetpass.core.lang

import kotlin.reflect.KProperty0

fun <T> requireArgument(value: T, name: String? = null, message: String? = null, condition: (T) -> Boolean) {
    if (!condition(value)) {
        // A supplied message replaces the default text; without a name the default reads "Argument
        // null has illegal value".
        throw IllegalArgumentException(message ?: "Argument $name has illegal value [$value]")
    }
}

fun <T> requireNotNull(value: T, name: String? = null, message: String? = null) {
    requireArgument(value, name, message) { it != null }
}

fun requirePositiveOrZero(value: Number, name: String? = null) {
    requireArgument(
            value,
            name,
            "Argument${if (name != null) " $name" else ""} should be positive"
    ) { it.toInt() >= 0 }
}

fun requirePositive(value: Number, name: String? = null) {
    requireArgument(
            value,
            name,
            "Argument${if (name != null) " $name" else ""} should be positive"
    ) { it.toInt() > 0 }
}

fun <T> requireProp(arg: KProperty0<T>, message: String? = null, condition: (T) -> Boolean) {
    requireArgument(arg(), arg.name, message, condition)
}

fun <T> requirePropNotNull(arg: KProperty0<T>, message: String? = null) {
    requireNotNull(arg(), arg.name, message)
}

fun <T: Number> requirePositive(arg: KProperty0<T>) {
    requirePositive(arg(), arg.name)
}
