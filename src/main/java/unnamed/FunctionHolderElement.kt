/*
 * Holds a function for a modifier node: createDefault builds an ActionHolder carrying it, wired to
 * a delegated HandlerNode through ActionHolderCallback. Equality and hash use the function
 * reference, and update reassigns the action on an existing node, which must be an ActionHolder.
 */
package unnamed

import kotlin.jvm.functions.Function2

private class FunctionHolderElement(val function: Function2<*, *, *>): BaseMessageHandler() {

    override fun createDefault(): ModifierNode {
        val holder = ActionHolder()
        holder.action = function
        val handlerNode = HandlerNode()
        handlerNode.handler = ActionHolderCallback(2, holder)
        holder.delegate(handlerNode)
        return holder
    }

    override fun equals(other: Any?): Boolean =
        this === other || (other is FunctionHolderElement && function === other.function)

    override fun update(node: ModifierNode) {
        (node as ActionHolder).action = function
    }

    override fun hashCode(): Int = function.hashCode()
}
