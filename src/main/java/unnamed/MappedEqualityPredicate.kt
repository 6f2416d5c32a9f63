/*
 * Predicate that passes when the mapped instance equals expectedValue under ==.
 */
package unnamed

class MappedEqualityPredicate(
    val expectedValue: Any?,
    val valueMapper: ValueMapper,
) : ObjectPredicate {
    override fun test(instance: Any?): Boolean = valueMapper.invoke(instance) == expectedValue
}
