/*
 * Draws a tint fill and an image, either over the whole area or clipped to a rectangle, rounded
 * rectangle or path shape. When painter is the EMPTY_MARKER sentinel, both are drawn with no
 * shape. Otherwise the shape is cached under three keys: draw size, layout direction and painter.
 * While all three match, the cached shape is reused. Any change schedules a DrawLambda and takes
 * the shape from pendingPainter. reset clears the keys so the next draw rebuilds the shape.
 */
package unnamed

class PainterNode : ModifierNode(), ScopeValue, GlobalPositionAwareNode, EventSink4 {

    /**
     * Compared by identity with UrlActions.EMPTY_MARKER, and by equals as part of the shape cache
     * key.
     */
    @JvmField var painter: KeyedLoader? = null
    @JvmField var alpha: Float = 0f
    @JvmField var tint: Long = 0L
    @JvmField var image: FrameCallback? = null

    /**
     * Together with layoutDirection and lastPainter, this is the key under which cachedPainter
     * stays valid.
     */
    @JvmField var drawSize: Long = 0L
    @JvmField var layoutDirection: nx9? = null
    @JvmField var cachedPainter: TokenViews? = null
    @JvmField var lastPainter: KeyedLoader? = null
    /**
     * Read once per cache miss and set to null straight away, so a given value is applied to at
     * most one draw.
     */
    @JvmField var pendingPainter: TokenViews? = null

    override fun reset() {
        // Two packed NaN floats: no size cached yet
        drawSize = 9205357640488583168L
        layoutDirection = null
        cachedPainter = null
        lastPainter = null
        // Requests a redraw so the cleared cache is rebuilt.
        Invalidator.invalidate(this)
    }

    override fun dispatch(handler: ValueConsumer) {
        Dispatcher.dispatch(handler, painter)
    }

    override val isActive: Boolean get() = false

    override fun draw(hy: Cancelable) {
        val intrinsicSize = hy.owner
        if (painter === UrlActions.EMPTY_MARKER) {
            // An Unspecified tint means no fill is drawn.
            if (!ColorDefaults.same(tint, Color2.Unspecified)) {
                ComposeOwner.drawRectDefault(hy, tint, 0L, 0L, 0f, null, 126)
            }
            val asRef = image
            if (asRef != null) {
                ComposeOwner.drawImageRectDefault(hy, asRef, 0L, 0L, alpha, null, 118)
            }
        } else {
            // A cache hit needs the same size, the same layout direction object and an equal
            // painter.
            val currentPainter =
                if (SizeUtils.same(intrinsicSize.size(), drawSize) &&
                    hy.layoutDirection === layoutDirection &&
                    lastPainter == painter
                ) {
                    cachedPainter!!
                } else {
                    // After the schedule call, the shape is whatever pendingPainter holds at that
                    // moment.
                    Scheduler.schedule(this, DrawLambda(this, hy, 17))
                    val applied = pendingPainter
                    pendingPainter = null
                    applied
                }
            // The keys are stored on both hit and miss, so an unchanged next frame hits the cache.
            cachedPainter = currentPainter
            drawSize = intrinsicSize.size()
            layoutDirection = hy.layoutDirection
            lastPainter = painter
            // This throws NullPointerException before anything is drawn if neither the cache nor
            // pendingPainter supplied a shape.
            currentPainter!!

            val blendMode = EmptyShader.DEFAULT
            // The fill is drawn before the image, so the image lands on top.
            if (!ColorDefaults.same(tint, Color2.Unspecified)) {
                val c = tint
                when (currentPainter) {
                    is RectSpec -> {
                        val rect = currentPainter.rect
                        hy.drawRect(
                            c,
                            (rect.left.toRawBits().toLong() shl 32) or (rect.top.toRawBits().toLong() and 0xffffffffL),
                            RectMath.sizeOf(rect),
                            1f,
                            blendMode,
                            3
                        )
                    }
                    is RoundRectSpec -> {
                        // A ready path, when present, is used instead of the rounded rectangle.
                        val outline = currentPainter.path
                        if (outline != null) {
                            hy.drawPath(outline, c, blendMode)
                        } else {
                            val rect = currentPainter.roundRect
                            // The top 32 bits of bottomLeftRadius are read as a float. That one
                            // value is then packed as both halves of the corner radius below.
                            val radius = Float.fromBits((rect.bottomLeftRadius shr 32).toInt())
                            hy.drawRoundRect(
                                c,
                                (rect.left.toRawBits().toLong() shl 32) or (rect.top.toRawBits().toLong() and 0xffffffffL),
                                ((rect.right - rect.left).toRawBits().toLong() shl 32) or
                                    ((rect.bottom - rect.top).toRawBits().toLong() and 0xffffffffL),
                                (radius.toRawBits().toLong() shl 32) or (radius.toRawBits().toLong() and 0xffffffffL),
                                blendMode
                            )
                        }
                    }
                    is PathSpec -> hy.drawPath(currentPainter.path, c, blendMode)
                    else -> {
                        // An unknown shape type returns after fail(), so hy.finish() is not
                        // called.
                        UnreachableCheck.fail()
                        return
                    }
                }
            }
            val overlay = image
            if (overlay != null) {
                // Alpha applies only to the image, not to the tint fill.
                val a = alpha
                when (currentPainter) {
                    is RectSpec -> {
                        val rect = currentPainter.rect
                        hy.drawImageRect(
                            overlay,
                            (rect.left.toRawBits().toLong() shl 32) or (rect.top.toRawBits().toLong() and 0xffffffffL),
                            RectMath.sizeOf(rect),
                            a,
                            blendMode
                        )
                    }
                    is RoundRectSpec -> {
                        val outline = currentPainter.path
                        if (outline != null) {
                            hy.drawImagePath(outline, overlay, a, blendMode, 3)
                        } else {
                            val rect = currentPainter.roundRect
                            val radius = Float.fromBits((rect.bottomLeftRadius shr 32).toInt())
                            hy.drawImage(
                                overlay,
                                (rect.left.toRawBits().toLong() shl 32) or (rect.top.toRawBits().toLong() and 0xffffffffL),
                                ((rect.right - rect.left).toRawBits().toLong() shl 32) or
                                    ((rect.bottom - rect.top).toRawBits().toLong() and 0xffffffffL),
                                (radius.toRawBits().toLong() shl 32) or (radius.toRawBits().toLong() and 0xffffffffL),
                                a,
                                blendMode
                            )
                        }
                    }
                    is PathSpec -> hy.drawImagePath(currentPainter.path, overlay, a, blendMode, 3)
                    else -> {
                        UnreachableCheck.fail()
                        return
                    }
                }
            }
        }
        // Reached on both the sentinel path and the shape path.
        hy.finish()
    }
}
