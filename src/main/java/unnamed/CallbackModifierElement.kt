/*
 * Wraps a callback for a DrawWithCacheNode: createDefault builds a node holding it, and onMessage
 * puts it into an existing node and resets that node's drawing.
 */
package unnamed

internal class CallbackModifierElement(val callback: Function1<*, *>) : BaseMessageHandler() {
    public override fun createDefault(): ModifierNode {
        return DrawWithCacheNode(CacheDrawScope(), this.callback)
    }

    public override fun onMessage(node: ModifierNode) {
        val drawNode: DrawWithCacheNode = node as DrawWithCacheNode
        drawNode.onDraw = this.callback
        drawNode.resetDrawing()
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is CallbackModifierElement) {
            return false
        } else {
            // This is reference equality, so two distinct lambda objects are never equal here,
            // even if they behave alike.
            return this.callback === other.callback
        }
    }

    public override fun hashCode(): Int {
        return this.callback.hashCode()
    }
}
