package unnamed

import androidx.compose.ui.Alignment as Alignment2

private class PainterElement(
    private val painter: Painter,
    private val alignment: Alignment2,
    private val contentScale: ShapeSpec2,
    private val alpha: Float,
    private val colorFilter: FrameListener?,
) : BaseMessageHandler() {

    /**
     * New nodes always size to the painter's intrinsics. This element never turns that off.
     */
    override fun createDefault(): ModifierNode = PainterNode().also { node ->
        node.painter = this.painter
        node.sizeToIntrinsics = true
        node.alignment = this.alignment
        node.contentScale = this.contentScale
        node.alpha = this.alpha
        node.colorFilter = this.colorFilter
    }

    /**
     * Updates the specified [PainterNode]'s configuration to match the configurations set in this
     * [PainterElement]. This allows the PainterNode to draw using the most up to date [Painter] and
     * configurations.
     *
     * If [PainterNode.sizeToIntrinsics] was not set before, or the intrinsic size of the new [Painter]
     * differs from the old one, the layout is invalidated as well so that the modifier can take
     * into account possible size changes from the new [Painter] provided.
     * See [Painter.intrinsicSize].
     */
    override fun onMessage(node: ModifierNode) = with(node as PainterNode) {
        // Computed before the fields are overwritten, because it compares the node's old painter
        // with the incoming one. A node that was not yet sizing to intrinsics is always
        // remeasured.
        val requireRemeasure = !sizeToIntrinsics || painter.intrinsicSize != this@PainterElement.painter.intrinsicSize

        painter = this@PainterElement.painter
        sizeToIntrinsics = true
        alignment = this@PainterElement.alignment
        contentScale = this@PainterElement.contentScale
        alpha = this@PainterElement.alpha
        colorFilter = this@PainterElement.colorFilter

        if (requireRemeasure) {
            NodeInvalidator.invalidateMeasurement(this)
        }

        // invalidate draw since draw parameters have changed
        DrawInvalidator.invalidateDraw(this)
    }

    override fun hashCode(): Int {
        var result = painter.hashCode()
        // sizeToIntrinsics is always true, so it enters the hash as a constant. For the same
        // reason equals never compares it.
        result = 31 * result + true.hashCode()
        result = 31 * result + alignment.hashCode()
        result = 31 * result + contentScale.hashCode()
        result = 31 * result + alpha.hashCode()
        result = 31 * result + (colorFilter?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PainterElement) return false

        if (painter != other.painter) return false
        if (alignment != other.alignment) return false
        if (contentScale != other.contentScale) return false
        // compareTo treats NaN as equal to itself and keeps 0.0 apart from -0.0. This matches
        // Float.hashCode, so equal elements hash alike.
        if (alpha.compareTo(other.alpha) != 0) return false
        if (colorFilter != other.colorFilter) return false

        return true
    }

    override fun toString(): String = "PainterElement(painter=$painter, sizeToIntrinsics=true, " +
            "alignment=$alignment, contentScale=$contentScale, alpha=$alpha, " +
            "colorFilter=$colorFilter)"
}
