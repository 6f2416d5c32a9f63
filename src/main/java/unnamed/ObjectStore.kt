package unnamed

/**
 * TypedListBase with element type Any, so it holds values of any type.
 */
class ObjectStore : TypedListBase<Any>()
