package unnamed

/**
 * A StateHolderBase whose value may be any object, including null.
 */
class ObjectResult : StateHolderBase<Any?>()
