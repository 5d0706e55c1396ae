package jetbrains.jetpass.dao.remote.api.util.value.wrapper

/**
 * Keeps a value as it is.
 */
object RemoteIdentityWrapper : RemoteValueWrapper<Any> {
    override fun decode(value: Any?): Any? = value

    override fun encode(value: Any?): Any? = value
}
