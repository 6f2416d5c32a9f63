/*
 * Serves exactly one class descriptor and answers lookups for it by class id, by package, and by
 * package plus short name; every other query yields null, an empty collection or false. The
 * descriptor is built lazily through the storage manager, and the names it is matched against are
 * computed once in the companion object.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager as TypeParameterOwner

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor as ClassDescriptor2

import kotlin.reflect.jvm.internal.impl.name.Name as FqNameConstant

import kotlin.jvm.functions.Function1

class CloneableClassDescriptorFactory(
    storageManager: TypeParameterOwner,
    val moduleDescriptor: ValueContext,
) : ClassDescriptorProvider {
    val classFilter: Function1<*, *> = CheckRule.DEFAULT
    /**
     * Built on first access rather than in the constructor, and every later lookup returns that
     * same instance.
     */
    private val cloneable: ClassDescriptorImpl by LazyDescriptor(storageManager, SetUtil(this, storageManager, 5.toByte()))

    override fun findClass(classId: l83): ClassDescriptor2? =
        if (classId == cloneableClassId) {
            cloneable
        } else {
            null
        }

    /**
     * Only the base package lists the descriptor, as a one-element list; any other package gets
     * EmptyValues.
     */
    override fun getClasses(packageFqName: FqNameConstant): Collection<*> =
        if (packageFqName == cloneableFqName) {
            MLCache.listOf(cloneable)
        } else {
            EmptyValues
        }

    /**
     * Both parts must match, so the right short name in another package still yields false.
     */
    override fun canCreate(fqName: FqNameConstant, name: SimpleName): Boolean =
        name == cloneableShortName && fqName == cloneableFqName

    companion object {
        private val defaultTypeMapper: AppHelper = AppHelper(1.toByte())
        private val cloneableFqName: FqNameConstant = BuiltinTypes.basePackage
        private val cloneableShortName: SimpleName
        private val cloneableClassId: l83

        init {
            val safeName = BuiltinTypeNames.cloneableName
            cloneableShortName = safeName.shortName()
            // The id comes from the same cloneableName as the short name, so findClass and
            // canCreate agree on the class they recognise.
            cloneableClassId = l83.j(safeName.toFqName())
        }
    }
}
