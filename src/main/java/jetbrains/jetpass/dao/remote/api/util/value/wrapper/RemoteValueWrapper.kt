package jetbrains.jetpass.dao.remote.api.util.value.wrapper

/**
 * Turns a field value into the form kept in a stored item, and back on each read.
 */
interface RemoteValueWrapper<T> {
    fun decode(value: Any?): T?

    fun encode(value: T?): Any?
}
