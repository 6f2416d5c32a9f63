package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.LayoutAwareModifierNode
import androidx.compose.ui.unit.IntSize

/**
 * Hands the measured size to callback whenever it differs from the last one seen; lastValue holds
 * that size packed as width in the high and height in the low 32 bits.
 */
class FunctionModifierNode : Modifier.Node(), LayoutAwareModifierNode {
    var callback: Function1<*, *>? = null
    var lastValue: Long = 0L

    override val shouldAutoInvalidate: Boolean
        get() = false

    @Suppress("UNCHECKED_CAST")
    override fun onRemeasured(size: IntSize) {
        val packed = (size.width.toLong() shl 32) or (size.height.toLong() and 0xFFFFFFFFL)
        if (lastValue != packed) {
            (callback as (IntSize) -> Unit).invoke(size)
            lastValue = packed
        }
    }
}
