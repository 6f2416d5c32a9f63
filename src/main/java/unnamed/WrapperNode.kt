/*
 * Builds WrapperModifierNode instances carrying the function, and g copies the function onto a
 * given node. Two WrapperNodes are equal only when they hold the same function instance, which
 * agrees with hashCode.
 */
package unnamed

internal class WrapperNode(val function: ComposeFunction3) : abc() {

  override fun e(): uac {
    val node = WrapperModifierNode()
    node.function = function
    return node
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is WrapperNode) {
      return false
    }

    return function === other.function
  }

  override fun g(node: uac) {
    (node as WrapperModifierNode).function = function
  }

  override fun hashCode(): Int {
    return function.hashCode()
  }
}
