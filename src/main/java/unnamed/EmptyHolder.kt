package unnamed

/**
 * Declares no members; all behaviour comes from TypedListBase with element type Any.
 */
class EmptyHolder : TypedListBase<Any>() {

}
