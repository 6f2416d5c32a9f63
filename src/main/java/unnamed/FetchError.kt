/*
 * An exception that carries only a message, with data-class equality on it.
 */
package unnamed

data class FetchError(override val message: String) : MessageException3()
