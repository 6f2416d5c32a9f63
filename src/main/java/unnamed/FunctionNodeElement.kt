package unnamed

import androidx.compose.ui.node.ModifierNodeElement

private class FunctionNodeElement(val type: Function1<*, *>) : ModifierNodeElement<FunctionModifierNode>() {
    override fun update(value: FunctionModifierNode) {
        val functionModifierNode = value as FunctionModifierNode
        functionModifierNode.callback = type
        // The node is reset to the same lastValue as in create, so an updated node starts
        // like a fresh one.
        functionModifierNode.lastValue = 0X8000000080000000UL.toLong()
    }

    override fun create(): FunctionModifierNode {
        val fbd = FunctionModifierNode()
        fbd.callback = type
        fbd.lastValue = 0X8000000080000000UL.toLong()
        return fbd
    }

    override fun hashCode(): Int {
        return type.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FunctionNodeElement) {
            return false
        }
        val functionNodeElement = other
        // Identity comparison agrees with hashCode, because identical objects always share a hash.
        return (type === functionNodeElement.type)
    }
}
