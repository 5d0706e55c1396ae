/*
 * Serves method calls on a dynamic proxy of a remote item from a per-entity cache of field values,
 * asking the accessor to load a field that is not yet cached. A Long bitmask records which slots
 * of fieldValues hold loaded values. Each call first compares the store's version with the
 * handler's own; when the store is newer, it adopts the state of the handler the store now holds
 * for the same id. The handler answers toString, equals and hashCode itself, and identity is the
 * id alone.
 */
package jetbrains.jetpass.dao.remote.api

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy

import jetbrains.jetpass.api.IdItem
import jetbrains.jetpass.dao.remote.api.util.packed.PackedID

import kotlin.reflect.jvm.javaMethod

internal class RemoteInvocationHandler<I : IdItem>(
    private val accessor: RemoteItemAccessor<I, *>,
    private val id: PackedID,
    fieldsCount: Int
) : InvocationHandler {

    private var loadedFieldsBitSet: Long = 0L
    private var version: Long = accessor.dataStore.dataStore.version
    private var fieldValues = arrayOfNulls<Any>(fieldsCount)

    companion object {
        // Proxy methods answered by the handler itself instead of a field lookup
        private val predefinedMethods = mapOf(
            Any::toString.javaMethod to RemoteInvocationHandler<*>::toString.javaMethod,
            Any::equals.javaMethod to RemoteInvocationHandler<*>::equals.javaMethod,
            Any::hashCode.javaMethod to RemoteInvocationHandler<*>::hashCode.javaMethod
        )
    }

    override fun invoke(proxy: Any, method: Method, args: Array<out Any>?): Any? = accessor.dataStore.dataStore.let { store ->
        // Check version
        val actualVersion = store.version
        // When the store is newer, this handler takes the stored handler's array itself, so
        // afterwards the two handlers share one array.
        if (actualVersion > version) {
            // If the id is no longer in the store, checkNotNull throws IllegalStateException.
            val data = checkNotNull(store.get(id)) { "Entity was removed!" }
            val invocationHandler = checkNotNull(data.invocationHandler) { "Entity is not a proxy" }
            fieldValues = invocationHandler.fieldValues
            loadedFieldsBitSet = invocationHandler.loadedFieldsBitSet
            version = invocationHandler.version
        }

        predefinedMethods[method]?.let { predefined ->
            return predefined.invoke(this, *(args ?: emptyArray()))
        }
        // A negative index means the method is not a known field getter.
        val fieldGetterIndex = accessor.getFieldGetterIndex(method)
        if (fieldGetterIndex < 0) throw UnsupportedOperationException("Cannot invoke method $method")
        if (fieldGetterIndex >= 0 && !isFieldSet(fieldGetterIndex)) accessor.requestFieldValue(id, method)

        accessor.getValueWrapper(method).decode(fieldValues[fieldGetterIndex])
    }

    /**
     * Shifts the mask right and tests the lowest bit: with mask 0b101, index 2 gives 1, which
     * means loaded.
     */
    private fun isFieldSet(fieldIndex: Int) = loadedFieldsBitSet shr fieldIndex and 1L == 1L

    fun resetField(fieldName: String) {
        // An unknown field name leaves the mask unchanged; the cached value is kept but counts as
        // not loaded.
        accessor.getFieldIndex(fieldName)?.let { loadedFieldsBitSet = loadedFieldsBitSet and (1L shl it).inv() }
    }

    fun setFieldValue(fieldIndex: Int, value: Any?) {
        // Index 3 sets bit 8. Long shifts use only the low six bits of the index, so index 64
        // would set bit 0.
        loadedFieldsBitSet = loadedFieldsBitSet or (1L shl fieldIndex)
        fieldValues[fieldIndex] = value
    }

    override fun toString(): String {
        return "${accessor.itemType.name}[$id]"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // Unwraps a proxy, so a proxy and its own handler compare equal.
        val deproxiedOther = (other?.invocationHandler ?: other)
        if (deproxiedOther !is RemoteInvocationHandler<*>) return false

        if (id != deproxiedOther.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    private val Any.invocationHandler
        get() = if (Proxy.isProxyClass(this.javaClass)) Proxy.getInvocationHandler(this) as? RemoteInvocationHandler<*> else null
}
