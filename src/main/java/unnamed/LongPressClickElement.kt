/*
 * Describes a click and long-click setup: createDefault builds a ClickInteractionNode from these
 * values, and onMessage copies them into an existing node. equals compares the callbacks by
 * identity and the other fields by value, so a fresh lambda counts as a change. onMessage enables
 * press haptics, updates the label and callbacks, and resets pointer state when long-click
 * presence or selection changes.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource as EventChannel

internal class LongPressClickElement(
    val key: EventChannel?,
    val title: String?,
    val onClick: () -> Unit,
    val onLongClick: (() -> Unit)?,
    val enabled: Boolean,
    val selected: Boolean,
) : BaseMessageHandler<ClickInteractionNode>() {
    override fun createDefault(): ClickInteractionNode {
        return ClickInteractionNode(key, title, onClick, onLongClick, enabled, selected)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LongPressClickElement) return false

        if (key != other.key) return false
        if (enabled != other.enabled) return false
        if (selected != other.selected) return false
        if (onClick !== other.onClick) return false
        if (title != other.title) return false
        if (onLongClick !== other.onLongClick) return false

        return true
    }

    override fun onMessage(node: ClickInteractionNode) {
        node.hapticOnPress = true

        if (node.onClickLabel != title) {
            node.onClickLabel = title
            invalidateSemantics(node)
        }
        var resetPointerInput = false
        // The node's onClick holds the long-click callback; when it switches between null and
        // non-null, the press is cleared and pointer input is reset.
        if ((node.onClick == null) != (onLongClick == null)) {
            node.clearPress()
            invalidateSemantics(node)
            resetPointerInput = true
        }
        node.onClick = onLongClick

        resetPointerInput = resetPointerInput || node.selected != selected

        node.update(key, null, enabled, selected, null, null, onClick)

        if (resetPointerInput) {
            node.resetState(false)
            node.resetState(true)
        }
    }

    override fun hashCode(): Int {
        val h = HashMixer.mix(HashMixer.mix((key?.hashCode() ?: 0) * 961, 31, enabled), 29791, selected)
        var result = (onClick.hashCode() + h) * 31
        result = (result + (title?.hashCode() ?: 0)) * 31
        return (result + (onLongClick?.hashCode() ?: 0)) * 961 + 1231
    }
}
