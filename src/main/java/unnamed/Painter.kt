/*
 * Base for drawable content that applies alpha, color filter and layout direction before drawing
 * into a clipped area of a canvas. draw compares each setting with the last one seen, offers it to
 * the subclass hook first, and otherwise records it in a lazily made paint and marks that a layer
 * is needed. It then insets the canvas transform to the requested size, calls onDraw inside a
 * saved layer or directly, and always removes the inset afterwards.
 */
package unnamed

abstract class Painter {
    var paint: CanvasMatrixState? = null
    var usesLayer: Boolean = false
    var colorFilter: FrameListener? = null
    var alpha: Float = 1.0f
    var layoutDirection: Density = Density.Ltr

    /**
     * Returning true means the subclass applied the alpha itself, so draw neither touches the
     * paint nor changes usesLayer.
     */
    open fun applyAlpha(alpha: Float): Boolean = false

    open fun applyColorFilter(colorFilter: FrameListener?): Boolean {
        return false
    }

    open fun onLayoutDirectionChanged(layoutDirection: Density) {
    }

    abstract fun getIntrinsicSize(): Long

    abstract fun onDraw(canvas: ComposeOwner)

    fun draw(canvas: ComposeOwner, size: Long, alpha: Float, colorFilter: FrameListener?) {
        // Work happens only when alpha differs from the last value; this.alpha is updated whether
        // or not the subclass handled it.
        if (this.alpha != alpha) {
            if (!applyAlpha(alpha)) {
                // Full opacity needs no layer, so an existing paint is reset and no paint is
                // created for this case.
                if (alpha == 1.0f) {
                    paint?.updateAlpha(alpha)
                    usesLayer = false
                } else {
                    (paint ?: GraphicsUtils.createPaint().also { paint = it }).updateAlpha(alpha)
                    usesLayer = true
                }
            }

            this.alpha = alpha
        }

        if (this.colorFilter != colorFilter) {
            if (!applyColorFilter(colorFilter)) {
                // A null filter clears any existing paint's filter and drops the layer, mirroring
                // the alpha case.
                if (colorFilter == null) {
                    paint?.updateColorFilter(null)
                    usesLayer = false
                } else {
                    (paint ?: GraphicsUtils.createPaint().also { paint = it }).updateColorFilter(colorFilter)
                    usesLayer = true
                }
            }

            this.colorFilter = colorFilter
        }

        val direction: Density = canvas.layoutDirection
        // The hook fires only on a change, then the new direction is stored so repeated draws in
        // the same direction skip it.
        if (this.layoutDirection != direction) {
            onLayoutDirectionChanged(direction)
            this.layoutDirection = direction
        }

        // Sizes are packed as two float bit patterns: width in the high half, height in the low half.
        val width: Float = Float.fromBits((size shr 32).toInt())
        val height: Float = Float.fromBits((size and 0xffffffffL).toInt())
        // With a draw area of 100 x 80 and a size of 60 x 40, clipLeft and clipTop are both 40, so
        // insetting the right and bottom edges by 40 leaves a 60 x 40 region.
        val clipLeft: Float = Float.fromBits((canvas.drawSize() shr 32).toInt()) - width
        val clipTop: Float = Float.fromBits((canvas.drawSize() and 0xffffffffL).toInt()) - height
        // Inset the right and bottom edges so drawing is limited to the requested size.
        (canvas.drawContext().transform as CanvasState).inset(0.0f, 0.0f, clipLeft, clipTop)

        // The finally block undoes the inset with negated amounts, so the canvas transform is
        // restored even if onDraw throws or drawing is skipped.
        try {
            // Zero alpha or a zero or negative width or height skips drawing entirely.
            if (alpha > 0.0f && width > 0.0f && height > 0.0f) {
                if (this.usesLayer) {
                    // The layer bounds start at offset 0 and reuse the same packed width and
                    // height.
                    val bounds: Rect = RectFactory.fromOffsetAndSize(
                        0L,
                        (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL),
                    )
                    val canvasNode: CanvasNode = canvas.drawContext().currentCanvas()
                    val defaultStrategy: CanvasMatrixState =
                        paint ?: GraphicsUtils.createPaint().also { paint = it }

                    // restore sits in finally so the saved layer is popped even when onDraw
                    // throws.
                    try {
                        canvasNode.saveLayer(bounds, defaultStrategy)
                        onDraw(canvas)
                    } finally {
                        canvasNode.restore()
                    }
                } else {
                    onDraw(canvas)
                }
            }
        } finally {
            (canvas.drawContext().transform as CanvasState).inset(-0.0f, -0.0f, -clipLeft, -clipTop)
        }
    }
}
