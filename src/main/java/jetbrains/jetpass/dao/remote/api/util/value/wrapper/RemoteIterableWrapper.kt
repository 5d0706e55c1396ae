package jetbrains.jetpass.dao.remote.api.util.value.wrapper

/**
 * Encodes and decodes each element with the element wrapper. Elements that decode to nothing,
 * e.g. items no longer stored, are left out.
 */
class RemoteIterableWrapper<T>(private val wrapper: RemoteValueWrapper<T>) : RemoteValueWrapper<Iterable<T>> {
    override fun decode(value: Any?): Iterable<T>? = (value as List<*>?)?.mapNotNull { wrapper.decode(it) }

    override fun encode(value: Iterable<T>?): Any? = value?.map { wrapper.encode(it) }
}
