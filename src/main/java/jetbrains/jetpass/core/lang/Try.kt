/*
 * Holds either a value or a captured exception; compute wraps a block's outcome, and get returns
 * the value or rethrows.
 */
package jetbrains.jetpass.core.lang

/**
 * The private constructor limits subclasses to Success and Failure.
 */
abstract class Try<out V, out E : Exception> private constructor() {
    abstract fun get(): V

    class Success<out V>(val value: V) : Try<V, Exception>() {
        override fun get(): V = value

        override fun toString(): String = "Success(value=$value)"
    }

    class Failure<out E : Exception>(val error: E) : Try<Nothing, E>() {
        override fun get(): Nothing = throw error

        override fun toString(): String = "Failure(error=$error)"
    }

    companion object {
        @JvmStatic
        fun <E : Exception> fail(ex: E) = Failure(ex)

        @JvmStatic
        fun <V> success(value: V) = Success(value)

        @JvmStatic
        inline fun <V> compute(f: () -> V): Try<V, Exception> = try {
            success(f())
        } catch (ex: Exception) {
            fail(ex)
        }
    }
}
