package unnamed

/**
 * Adds nothing to TypedListBase; the element type is fixed to Any.
 */
class EmptyObjectHolder : TypedListBase<Any>()
