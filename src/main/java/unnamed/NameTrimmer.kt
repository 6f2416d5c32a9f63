package unnamed

/**
 * A transformer that, for trim type 1, drops the children carrying
 * [NameConstants.DEFAULT_STYLE] from both ends of a node's child list.
 * Other trim types use the base behaviour.
 */
public open class NameTrimmer(val trimType: Byte) : NodeTransformer() {

    /**
     * Type 1 keeps the range between leading and trailing DEFAULT_STYLE children, e.g. styles [D,
     * A, D, B, D] give [A, D, B]. If every child is D, the result is empty.
     */
    final override fun trimNames(node: Node): List<Node> {
        val children = node.children()
        when (trimType) {
            1.toByte() -> {
                var startIndex = 0
                val endStyle = NameConstants.DEFAULT_STYLE
                while (startIndex < children.size && children[startIndex].style == endStyle) {
                    startIndex++
                }

                var endIndex = children.size
                // Stopping at startIndex keeps the range from reversing when every child was
                // skipped.
                while (endIndex > startIndex && children[endIndex - 1].style == endStyle) {
                    endIndex--
                }
                return children.subList(startIndex, endIndex)
            }

            else -> return super.trimNames(node)
        }
    }

    override fun enterNode(context: ScopeContext, name: String, node: Node) {
    }

    override fun exitNode(context: ScopeContext, name: String, node: Node) {
    }

    public companion object {
        /**
         * Trim type 0 always falls back to the base trimNames.
         */
        public val DEFAULT:  NameTrimmer = NameTrimmer(0.toByte())
        
    }
}
