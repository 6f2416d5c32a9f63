/*
 * Creates a CallbackNode holding the callback in a() and copies the callback onto an existing node
 * in b(); two elements are equal only when they hold the same callback instance.
 */
package unnamed

internal class CallbackNodeElement(
    val callback: (Any?) -> Boolean?,
) : igc() {
    override fun a(): dgc = run {
        val node = CallbackNode()
        node.callback = callback
        node
    }

    override fun b(node: dgc) {
        (node as CallbackNode).callback = callback
    }

    override fun equals(other: Any?): Boolean {
        if(this === other)
        {
            return true
        }

        if(other !is CallbackNodeElement)
        {
            return false
        }

        return callback === other.callback
    }

    override fun hashCode(): Int  { return callback.hashCode() }

}
