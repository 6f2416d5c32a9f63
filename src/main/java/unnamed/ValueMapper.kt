package unnamed

/** Maps an instance to the value MappedEqualityPredicate compares. */
fun interface ValueMapper {
    operator fun invoke(instance: Any?): Any?
}
