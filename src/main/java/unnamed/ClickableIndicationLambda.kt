/*
 * Runs one of two actions on a ClickableNode chosen by kind. Kind 0 re-reads the indication
 * factory from the modifier local and rebuilds the indication node when the factory changed; any
 * other kind performs the node's click and returns true.
 */
package unnamed

class ClickableIndicationLambda(
    val node: ClickableNode,
    val kind: Byte,
) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0.toByte() -> {
                // A null lookup result is passed to Preconditions4.fail together with the message.
                val value = ModifierLocalLookup.currentValueOf(node, IndicationLocals.localIndication) as Resolver?
                if (value == null) {
                    Preconditions4.fail("clickable only supports IndicationNodeFactory instances provided to LocalIndication, but Indication was provided instead. Either migrate the Indication implementation to implement IndicationNodeFactory, or use the other clickable overload that takes an Indication parameter, and explicitly pass LocalIndication.current there. The Indication instance provided here was: $value")
                }
                val previous = node.indicationFactory
                node.indicationFactory = value
                // Only a change away from an existing factory triggers a rebuild: a first
                // assignment (previous null) or an equal value leaves the node as it is. A
                // delegated node is undelegated before being cleared, while with no node the reset
                // is skipped when skipIndicationReset is set.
                if (previous != null && value != previous) {
                    val current = node.indicationNode
                    if (current == null) {
                        if (!node.skipIndicationReset) {
                            node.indicationNode = null
                            node.refreshIndication()
                        }
                    } else {
                        node.undelegate(current)
                        node.indicationNode = null
                        node.refreshIndication()
                    }
                }
                return Unit
            }
            else -> {
                node.handleClick()
                return true
            }
        }
    }
}
