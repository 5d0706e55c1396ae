package jetbrains.jetpass.dao.remote.api

import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Proxy
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

import jetbrains.jetpass.api.IdItem
import jetbrains.jetpass.client.FieldPartial
import jetbrains.jetpass.dao.remote.api.util.packed.PackedID
import jetbrains.jetpass.dao.remote.api.util.proxyInvocationHandler
import jetbrains.jetpass.dao.remote.api.util.value.wrapper.RemoteDynamicItemWrapper
import jetbrains.jetpass.dao.remote.api.util.value.wrapper.RemoteIdentityWrapper
import jetbrains.jetpass.dao.remote.api.util.value.wrapper.RemoteIterableWrapper
import jetbrains.jetpass.dao.remote.api.util.value.wrapper.RemoteValueWrapper

/**
 * Turns items read from the server into proxies of the item type I. Each getter of I is one field,
 * named after the getter without "get" or "is". Items of other stores are kept as references to
 * them, so a read always gives the item now stored; fields named in the exclusions are kept as
 * read.
 */
class RemoteItemAccessor<I : IdItem, in J : I>(
        val itemType: Class<I>,
        private val api: RemoteAPI,
        vararg fieldWrapExclusions: String
) {
    private val fieldWrapExclusions: Set<String> = fieldWrapExclusions.toSet()
    private val getters: List<Method> = itemType.methods.filter { it.isFieldGetter() }.distinctBy { it.name }
    private val fieldIndexes: Map<String, Int> = getters.withIndex().associate { (i, getter) -> getter.fieldName() to i }
    private val getterIndexes: Map<String, Int> = getters.withIndex().associate { (i, getter) -> getter.name to i }
    private lateinit var valueWrappers: List<RemoteValueWrapper<Any>>

    /**
     * The store of I, known once [init] has run.
     */
    lateinit var dataStore: RemoteItemStore<I>
        private set

    /**
     * Runs once every store is registered: the value wrappers depend on which types have a store.
     */
    fun init() {
        dataStore = checkNotNull(api.getRemoteDataStore(itemType)) { "No store for ${itemType.name}" }
        @Suppress("UNCHECKED_CAST")
        valueWrappers = getters.map { valueWrapperOf(it) as RemoteValueWrapper<Any> }
    }

    /**
     * A proxy of I with the fields of the partial taken from the item.
     */
    fun wrap(dto: J, partial: FieldPartial<*>): I {
        val handler = RemoteInvocationHandler(this, PackedID(dto.id), getters.size)
        for (fieldName in partial.fieldNameSet) {
            val index = fieldIndexes[fieldName] ?: continue
            handler.setFieldValue(index, valueWrappers[index].encode(getters[index].invoke(dto)))
        }
        return itemType.cast(Proxy.newProxyInstance(itemType.classLoader, arrayOf(itemType), handler))
    }

    /**
     * The field index of a getter of I, or -1 for any other method.
     */
    fun getFieldGetterIndex(method: Method): Int = if (method.parameterCount == 0) getterIndexes[method.name] ?: -1 else -1

    fun getFieldIndex(fieldName: String): Int? = fieldIndexes[fieldName]

    fun getValueWrapper(method: Method): RemoteValueWrapper<*> = valueWrappers[getFieldGetterIndex(method)]

    /**
     * Reads the getter's field of the item from the server and puts it into the stored item.
     */
    fun requestFieldValue(id: PackedID, method: Method) {
        val index = getFieldGetterIndex(method)
        val getter = getters[index]
        val fieldName = getter.fieldName()
        val dao = dataStore as RemoteDAO<*, *, *>
        api.fireFieldFetchRequested(dao, id, fieldName)
        val dto = dao.fetchField(id.toString(), fieldName) ?: return
        if (!getter.declaringClass.isInstance(dto)) return
        val value = valueWrappers[index].encode(getter.invoke(dto))
        dataStore.dataStore[id]?.proxyInvocationHandler()?.setFieldValue(index, value)
    }

    private fun valueWrapperOf(getter: Method): RemoteValueWrapper<*> {
        if (getter.fieldName() in fieldWrapExclusions) return RemoteIdentityWrapper
        val type = getter.returnType
        if (type.hasStore()) return RemoteDynamicItemWrapper<IdItem>(api)
        // Iterable, Collection and List getters can give back the decoded list
        if (type.isAssignableFrom(List::class.java) && elementType(getter.genericReturnType).hasStore()) {
            return RemoteIterableWrapper(RemoteDynamicItemWrapper<IdItem>(api))
        }
        return RemoteIdentityWrapper
    }

    private fun Class<*>?.hasStore(): Boolean {
        @Suppress("UNCHECKED_CAST")
        return this != null && IdItem::class.java.isAssignableFrom(this) && api.getRemoteDataStore(this as Class<IdItem>) != null
    }

    private fun elementType(type: Type): Class<*>? {
        val argument = (type as? ParameterizedType)?.actualTypeArguments?.singleOrNull()
        return when (argument) {
            is Class<*> -> argument
            is WildcardType -> argument.upperBounds.firstOrNull() as? Class<*>
            else -> null
        }
    }

    private fun Method.isFieldGetter(): Boolean = parameterCount == 0 && !Modifier.isStatic(modifiers) && returnType != Void.TYPE &&
            (name.length > 3 && name.startsWith("get") && name[3].isUpperCase() || name.length > 2 && name.startsWith("is") && name[2].isUpperCase())

    /**
     * "getPermanentTokens" gives "permanentTokens", "isBanned" gives "banned"; a leading acronym
     * stays as it is, so "getVCSUserNames" gives "VCSUserNames".
     */
    private fun Method.fieldName(): String {
        val name = name.removePrefix(if (name.startsWith("is")) "is" else "get")
        return if (name.length > 1 && name[1].isUpperCase()) name else name.replaceFirstChar { it.lowercaseChar() }
    }
}
