/*
 * Resolves a type to the constraint at its source's index, but only when the lookup stored at that
 * index has the same key.
 */
package unnamed

class IndexedBranchSelector(
    private val branches: Array<Lookup>,
    private val targets: Array<VersionConstraint>,
    private val matchAll: Boolean
): BaseMatcher() {

    override fun isMatchAll(): Boolean {
        return matchAll
    }

    override fun resolve(conversionReceiver: TypeBase): VersionConstraint? {
        val receiver = conversionReceiver.getClassifier().getVersionedSource()
        if (receiver is Lookup) {
            val elem = receiver.index
            // An index beyond the array, such as 5 with three branches, returns null.
            if (elem < branches.size && branches[elem].key() == receiver.key()) {
                return targets[elem]
            }
        }

        return null
    }

    override fun isEmpty(): Boolean {
        return targets.isEmpty()
    }
}
