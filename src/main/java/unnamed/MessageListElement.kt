/*
 * Describes a message list node's configuration: create builds a new MessageListNode from these
 * eight values, update pushes them into an existing node, and equals and hashCode cover the same
 * eight values.
 */
package unnamed

internal class MessageListElement(
    val contentPadding: PaddingSpec?,
    val estimatedItemSize: ItemSize?,
    val fontFamilyResolver: FontResolver?,
    val layoutScope: LayoutScope?,
    val orientation: Orientation,
    val measureHelper: MeasureHelper,
    val clipEnabled: Boolean,
    val reverseLayout: Boolean,
) : ModifierNodeElement() {

    override fun create(): ModifierNode {
        val node = MessageListNode()
        node.measureHelper = measureHelper
        node.orientation = orientation
        node.clipEnabled = clipEnabled
        node.fontFamilyResolver = fontFamilyResolver
        node.layoutScope = layoutScope
        node.estimatedItemSize = estimatedItemSize
        node.reverseLayout = reverseLayout
        node.contentPadding = contentPadding
        return node
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null) {
            return false
        }
        // Exact class match, so a subclass instance never equals this one.
        if (MessageListElement::class.java != other.javaClass) {
            return false
        }
        other as MessageListElement
        // Orientation is compared by identity, every other field with ==.
        return measureHelper == other.measureHelper &&
            orientation === other.orientation &&
            clipEnabled == other.clipEnabled &&
            fontFamilyResolver == other.fontFamilyResolver &&
            layoutScope == other.layoutScope &&
            estimatedItemSize == other.estimatedItemSize &&
            reverseLayout == other.reverseLayout &&
            contentPadding == other.contentPadding
    }

    override fun update(node: ModifierNode) {
        node as MessageListNode
        // updateNode takes reverseLayout before clipEnabled, unlike the constructor order;
        // swapping these two arguments would silently exchange the two flags.
        node.updateNode(contentPadding, estimatedItemSize, fontFamilyResolver, layoutScope, orientation, measureHelper, reverseLayout, clipEnabled)
    }

    override fun hashCode(): Int {
        // Standard 31-multiplier chain over the same fields equals uses, so equal elements hash
        // alike.
        var result = measureHelper.hashCode()
        result = 31 * result + orientation.hashCode()
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        result = 31 * result + clipEnabled.hashCode()
        // hash of a flag that is always false
        result = 31 * result + 1237
        // A null nullable field contributes 0.
        result = 31 * result + (fontFamilyResolver?.hashCode() ?: 0)
        result = 31 * result + (layoutScope?.hashCode() ?: 0)
        result = 31 * result + (estimatedItemSize?.hashCode() ?: 0)
        result = 31 * result + reverseLayout.hashCode()
        result = 31 * result + (contentPadding?.hashCode() ?: 0)
        return result
    }
}
