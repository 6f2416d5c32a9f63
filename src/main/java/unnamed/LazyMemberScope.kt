/*
 * Serves member lookups from one descriptor list read through a storage-managed lazy value.
 * Variable and function lookups filter that list by descriptor kind and exact name, the descriptor
 * query returns it whole, and computeDescriptors builds a single-entry default.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager as TypeParameterOwner

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor

import kotlin.reflect.jvm.internal.impl.name.Name as FqNameConstant

abstract class LazyMemberScope(
    storageManager: TypeParameterOwner,
    private val module: ModuleDescriptor
) : MemberScopeImpl() {
    /**
     * Built from the storage manager and a LazyComputation tied to this scope; allDescriptors
     * reads its value through delegation.
     */
    private val allDescriptorsValue = StorageLazyValue(storageManager, LazyComputation(14, this))

    private val allDescriptors: List<Any?> by allDescriptorsValue

    override fun getContributedVariables(name: FqNameConstant, location: Int): Collection<Any?> {
        // A location of 0 is rejected before any scan; each call fills a fresh CompactList, so no
        // match yields an empty one.
        if (location == 0) throw NullPointerException()
        val result = CompactList()
        for (descriptor in allDescriptors) {
            if (descriptor is TargetResolver && descriptor.name == name) {
                result.add(descriptor)
            }
        }
        return result
    }

    override fun getContributedFunctions(name: FqNameConstant, location: Int): Collection<Any?> {
        if (location == 0) throw NullPointerException()
        val result = CompactList()
        for (descriptor in allDescriptors) {
            if (descriptor is JavaElement && descriptor.name == name) {
                result.add(descriptor)
            }
        }
        return result
    }

    override fun getContributedDescriptors(kindFilter: DescriptorFilter, nameFilter: Function1<FqNameConstant, Boolean>): Collection<Any?> {
        // Only the kind mask decides the result: nameFilter is not consulted, so an accepted query
        // gets the whole list.
        if (!kindFilter.accepts(DescriptorFilter.functionsMask)) {
            return emptyList()
        }
        return allDescriptors
    }

    open fun computeDescriptors(): List<Any?> {
        val context = module
        // Creates one JavaElement named SpecialNames.ANY_NAME, then initializes it with the owner
        // receiver, three empty lists, the built-in Any type and public visibility.
        val descriptor = JavaElement.create(context, SpecialNames.ANY_NAME, 1, Defaults9.DEFAULT_PARAMS)
        val containingDeclaration = context.getOwnerReceiver()
        val emptyList = emptyList<Nothing>()
        descriptor.initialize(null, containingDeclaration, emptyList, emptyList, emptyList, DescriptorUtils.getBuiltIns(context).getAnyType(), 3, Visibilities.PUBLIC)
        return listOf(descriptor)
    }
}
