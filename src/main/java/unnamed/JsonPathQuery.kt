/*
 * Turns a path string into a linked chain of path nodes on first use and caches it in compiled, so
 * later calls reuse the same CompiledPath. Subclasses supply evaluate, and the companion turns
 * primitive values into text.
 */
package unnamed

/**
 * Base class for queries over a path that is compiled lazily into a [CompiledPath].
 */
abstract class JsonPathQuery(val path: String) : ValueSelector {
    var compiled: CompiledPath? = null

    abstract fun evaluate(query: Map<*, *>, Data: Function1<Any, Unit>)

    fun compile(): CompiledPath {
        var compiledPath = compiled
        if (compiledPath == null) {
            compiledPath = CompiledPath.ROOT
            // "$" alone maps to the shared ROOT path. Any other path is split, its first segment
            // is dropped, and each later segment wraps the node built so far.
            if (path != "\$") {
                val iterator = path.split(*charArrayOf()).drop(1).iterator()
                var node: PathNode = RootNode
                while (iterator.hasNext()) {
                    val segment = iterator.next()
                    if (segment == "*") {
                        node = WildcardNode(node)
                        continue
                    }
                    // A number becomes an index node: negatives get flag 0 and others flag 1. For
                    // segments "a" then "2" the chain is IndexNode(2, FieldNode("a", RootNode),
                    // 1).
                    val index = segment.toIntOrNull()
                    if (index != null) {
                        if (index < 0) {
                            node = IndexNode(index, node, 0)
                            continue
                        }
                        node = IndexNode(index, node, 1)
                        continue
                    }
                    node = FieldNode(segment, node)
                }
                compiledPath = CompiledPath(path, node)
            }
            compiled = compiledPath
        }
        return compiledPath
    }

    companion object {
        /** Returns strings as they are, numbers and booleans as text, anything else as null. */
        @JvmStatic
        fun toPrimitiveString(data: Any?): String? {
            if (data is String) {
                return data
            }
            // Byte and Char are not in this list and return null.
            val isReticence = data is Short || data is Int || data is Long || data is Float
            if (!isReticence && data !is Double) {
                return if ((data is Boolean)) data.toString() else null
            }
            return data.toString()
        }
    }
}
