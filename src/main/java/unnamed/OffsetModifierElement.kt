/*
 * Configures a ResizableLayoutNode from x and y: new nodes get width = x, height = y and filled =
 * true. On update, a relayout of the owning layout node is requested only when a stored value
 * differs, and then the values are written.
 */
package unnamed

internal class OffsetModifierElement(val x : Float, val y : Float, marker : ConstructorMarker?) : BaseMessageHandler() {
    override fun createDefault(): ModifierNode = ResizableLayoutNode().apply {
        width = this@OffsetModifierElement.x
        height = this@OffsetModifierElement.y
        filled = true
    }

    override fun equals(other: Any?): Boolean {
        return (this === other) || (other is OffsetModifierElement
        && SheetData.areEqual(this.x, other.x)
        && SheetData.areEqual(this.y, other.y))
    }

    /**
     * 1231 is Java's Boolean.hashCode for true, matching the filled flag that is always set to
     * true.
     */
    override fun hashCode(): Int = (31 * (31 * this.x.hashCode() + this.y.hashCode())) + 1231

    override fun onMessage(modifierNode: ModifierNode) {
        val resizableLayoutNode = modifierNode as ResizableLayoutNode
        // Compared before the writes below, since after them the node would always match.
        if(!SheetData.areEqual(resizableLayoutNode.width, this.x) || !SheetData.areEqual(resizableLayoutNode.height, this.y)
        || !resizableLayoutNode.filled) {
            ComposeLayoutUtils.requireLayoutNode(resizableLayoutNode).requestRelayout(false)
        }
        resizableLayoutNode.width = this.x
        resizableLayoutNode.height = this.y
        resizableLayoutNode.filled = true
    }

    override fun toString(): String = StringHelpers.concat("OffsetModifierElement(x=", SheetData.asString(this.x), ", y=", SheetData.asString(this.y), ", rtlAware=true)")
}
