/*
 * Describes a node by key, config and handler. createDefault builds an ElementNode from these
 * three values, and onMessage copies them onto an existing ElementNode. equals compares only key
 * and config, while hashCode also mixes in the handler.
 */
package unnamed

internal class NodeElement<S>(
    @JvmField val key: NodeKey?,
    @JvmField val config: NodeConfig,
    @JvmField val handler: NodeHandler,
) : NodeAdapter() {

    override fun createDefault(): NodeContract {
        val config = this.config
        val handler = this.handler
        val key = this.key
        return ElementNode(key, config, handler)
    }

    override fun equals(other: Any?): Boolean {
        if (other is NodeElement<*>) {
            if (other.key == key && other.config.equals(config)) {
                return true
            }
        }
        return false
    }

    override fun onMessage(node: NodeContract) {
        // The cast throws ClassCastException for any node that is not an ElementNode.
        val elementNode = node as ElementNode
        elementNode.key = key
        elementNode.config = config
        elementNode.handler = handler
    }

    /**
     * Example: handler hash 2, null key and config hash 5 give 2*31 = 62, then (62 + 0) * 31 =
     * 1922, then 1922 + 5 = 1927.
     */
    override fun hashCode(): Int {
        val result = handler.hashCode() * 31
        val key = this.key
        val combined = (result + (key?.hashCode() ?: 0)) * 31
        return config.hashCode() + combined
    }
}
