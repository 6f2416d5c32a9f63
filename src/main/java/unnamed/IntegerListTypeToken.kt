package unnamed

/**
 * A concrete subclass that fixes the TypedListBase type argument as List<Int>.
 */
class IntegerListTypeToken : TypedListBase<List<Int>>()
