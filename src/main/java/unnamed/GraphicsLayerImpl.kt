/*
 * Keeps a platform graphics layer's outline, clip and position in step with a shape described by a
 * packed top-left offset, a size, a corner radius or an optional path, and counts how layers
 * reference each other so that unreferenced ones can be released. updateProperties and updateLayer
 * store new geometry, mark the outline dirty and call updateOutline, which pushes an Outline and a
 * clip flag to graphicsLayer and then clears the dirty flag. drawLayer runs the stored drawBlock
 * with scopeRefs.tracking switched on, then decrements each layer referenced before the draw and
 * calls releaseChildren on it. getOutlineShape derives a cached shape from the same geometry
 * state.
 */
package unnamed

import android.graphics.Outline
import android.graphics.RectF
import android.os.Build

class GraphicsLayerImpl(
    val graphicsLayer: GraphicsLayer
) {
    var clip = false
    var boundsRect: RectF? = null
    var outline: Outline? = null
    var cornerRadius: Float = 0f
    /**
     * Shape returned by getOutlineShape; updateProperties resets it to null so the next call
     * rebuilds it from the new geometry.
     */
    var cachedShape: TokenViews? = null
    /**
     * When non-null, the outline and shape come from this path instead of the rounded rectangle;
     * updateProperties clears it whenever it does not return early.
     */
    var shapePath: PathWrapper? = null
    var tmpPath: PathWrapper? = null
    /**
     * Set when the platform outline cannot clip; updateOutline then turns clipping off and
     * discards the display list instead of clipping.
     */
    var outlineInvalid = false

    var shadow: ScopeHolder2? = null

    var clipPath: CanvasMatrixState? = null

    /**
     * Count of references held on this layer; releaseChildren does nothing unless it is zero.
     */
    var childCount = 0
    var hasParent = false

    var offsetX = 0
    var offsetY = 0

    var pivotX = 0
    var pivotY = 0

    var density: Density2 = MoneyFieldUtils.UnitSize
    var layoutDirection = Density.Ltr

    /**
     * No-op until updateLayer supplies the real draw block.
     */
    var drawBlock: (ComposeOwner) -> Unit = CheckRule.NOOP

    val childrenMarker = PathBuilder2(15.toByte(), this)
    /**
     * Starts true so the first updateOutline call builds an outline; updateOutline does nothing
     * while it is false.
     */
    var isDirty = true

    /**
     * Packed top-left offset: the high 32 bits are the raw bits of the x float and the low 32 bits
     * those of the y float, with offsetX and offsetY already added by updateProperties.
     */
    var size = 0L
    /**
     * Explicit size in the same packed float form; while it equals UNSPECIFIED_SIZE, the size is
     * taken from pivotOffset instead.
     */
    var layerSize = UNSPECIFIED_SIZE

    val scopeRefs = KeyboardActionCallback()

    var topLeft = 0L
    /**
     * Packed value whose unpacked form gives the size when no explicit layerSize is set; it is
     * also passed to setPosition.
     */
    var pivotOffset = 0L
    var pivot = UNSPECIFIED_SIZE

    /**
     * The layer starts unclipped; only updateOutline turns clipping on.
     */
    init {
        graphicsLayer.setClip(false)
    }

    /**
     * Does nothing unless isDirty is set. With no clip and no positive shadow elevation it removes
     * the outline; otherwise it builds the outline from shapePath when set, or from the rounded
     * rectangle of size and offset. It leaves isDirty false at the end, so callers must set it
     * before calling.
     */
    fun updateOutline() {
        if (isDirty) {
            if (!clip && !(graphicsLayer.shadowElevation() > 0.0f)) {
                graphicsLayer.setClip(false)
                graphicsLayer.setOutline(null, 0L)
            } else {
                val tmpPath = shapePath
                if (tmpPath != null) {
                    val androidPath = tmpPath.path
                    val rectF = boundsRect ?: RectF().also { boundsRect = it }
                    androidPath.computeBounds(rectF, false)
                    val sdkInt = Build.VERSION.SDK_INT
                    val newOutline: Outline?
                    if (sdkInt <= 28 && !androidPath.isConvex) {
                        outline?.setEmpty()
                        outlineInvalid = true
                        newOutline = null
                    } else {
                        newOutline = outline ?: Outline().also { this.outline = it }
                        if (sdkInt >= 30) {
                            CompatHelper.setOutlinePath(newOutline, tmpPath)
                        } else {
                            @Suppress("DEPRECATION")
                            newOutline.setConvexPath(androidPath)
                        }
                        // Shifts the path outline by the integer layer offsets.
                        newOutline.offset(offsetX, offsetY)
                        outlineInvalid = !newOutline.canClip()
                    }
                    shapePath = tmpPath
                    newOutline?.setAlpha(graphicsLayer.alpha())
                    // The second argument packs the rounded path bounds, with width in the high 32
                    // bits and height in the low 32; a 100.4 by 39.6 path gives (100 shl 32) or
                    // 40.
                    graphicsLayer.setOutline(
                        newOutline,
                        (Math.round(rectF.width()).toLong() shl 32) or
                            (Math.round(rectF.height()).toLong() and 0xFFFFFFFFL)
                    )
                    // A clip was requested but the outline cannot clip, so clipping is turned off
                    // and the recorded display list is discarded.
                    if (outlineInvalid && clip) {
                        graphicsLayer.setClip(false)
                        graphicsLayer.discardDisplayList()
                    } else {
                        graphicsLayer.setClip(clip)
                    }
                } else {
                    graphicsLayer.setClip(clip)
                    val outline = outline ?: Outline().also { this.outline = it }
                    // Size defaults to the unpacked pivotOffset and is overridden by an explicit
                    // layerSize.
                    var sizeInt = KeyDerivation.unpackSize(pivotOffset)
                    val topLeftOffset = size
                    val explicitSize = layerSize
                    if (explicitSize != UNSPECIFIED_SIZE) {
                        sizeInt = explicitSize
                    }

                    val leftInt = (topLeftOffset shr 32).toInt()
                    val topInt = (topLeftOffset and 0xFFFFFFFFL).toInt()

                    // Each edge is rounded separately; left 10.0 with width 50.5 gives left 10 and
                    // right round(60.5) = 61.
                    val left = Math.round(Float.fromBits(leftInt))
                    val top = Math.round(Float.fromBits(topInt))
                    val right = Math.round(Float.fromBits((sizeInt shr 32).toInt()) + Float.fromBits(leftInt))
                    val bottom = Math.round(Float.fromBits((sizeInt and 0xFFFFFFFFL).toInt()) + Float.fromBits(topInt))

                    outline.setRoundRect(
                        left,
                        top,
                        right,
                        bottom,
                        cornerRadius
                    )
                    outline.setAlpha(graphicsLayer.alpha())

                    graphicsLayer.setOutline(
                        outline,
                        KeyDerivation.packSize(sizeInt)
                    )
                }
            }
        }
        isDirty = false
    }

    /**
     * Runs only for a layer flagged hasParent whose count is zero. It decrements the layer in
     * scopeRefs.dependency and every layer in scopeRefs.dependencies, calling releaseChildren on
     * each so that the release cascades. It then empties both references and discards this layer's
     * display list.
     */
    fun releaseChildren() {
        if (hasParent && childCount == 0) {
            val scopeRefs = this.scopeRefs
            val parentLayer = scopeRefs.dependency as GraphicsLayerImpl?
            if (parentLayer != null) {
                parentLayer.childCount--
                parentLayer.releaseChildren()
                scopeRefs.dependency = null
            }
            val children = scopeRefs.dependencies as ScopeSet?
            if (children != null) {
                val elements = children.elements
                val metadata = children.metadata
                // Groups 0 through metadata.size - 2 are scanned; metadata with fewer than two
                // longs skips the scan.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var groupIndex = 0
                    while (true) {
                        var slots = metadata[groupIndex]
                        // skip groups without any occupied slot
                        if ((slots.inv() shl 7) and slots and GROUP_MASK != GROUP_MASK) {
                            // Gives 8 slots for every group before lastIndex and 7 for the group
                            // at lastIndex; with lastIndex 2, group 0 gives ((0 - 2).inv() ushr
                            // 31) = 0, so 8 slots, while group 2 gives (0.inv() ushr 31) = 1, so 7
                            // slots.
                            val slotCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                // A byte with its high bit clear marks an occupied slot, whose
                                // element sits at index groupIndex * 8 + slot.
                                if ((slots and 0xFFL) < 128L) {
                                    val childLayer = elements[(groupIndex shl 3) + slot] as GraphicsLayerImpl
                                    childLayer.childCount--
                                    childLayer.releaseChildren()
                                }
                                slots = slots shr 8
                            }
                            // Only the final group has fewer than 8 slots, so scanning it ends the
                            // loop.
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (groupIndex == lastIndex) {
                            break
                        }
                        groupIndex++
                    }
                }
                children.clear()
            }
            graphicsLayer.discardDisplayList()
        }
    }

    /**
     * Before drawing, it saves the current parent reference and moves all current children into
     * oldDependencies, so the live child set starts empty while drawBlock runs. After drawing,
     * each saved reference loses one count and is passed to releaseChildren.
     */
    fun drawLayer(drawScope: ComposeOwner) {
        val scopeRefs = this.scopeRefs
        scopeRefs.oldDependency = scopeRefs.dependency as GraphicsLayerImpl?
        val currentChildren = scopeRefs.dependencies as ScopeSet?
        if (currentChildren != null && currentChildren.isNotEmpty()) {
            var previousChildren = scopeRefs.oldDependencies as ScopeSet?
            if (previousChildren == null) {
                previousChildren = ScopeSet()
                scopeRefs.oldDependencies = previousChildren
            }
            previousChildren.addAll(currentChildren)
            currentChildren.clear()
        }

        // tracking is true only while drawBlock runs.
        scopeRefs.tracking = true

        drawBlock(drawScope)

        scopeRefs.tracking = false

        val oldParent = scopeRefs.oldDependency as GraphicsLayerImpl?
        if (oldParent != null) {
            oldParent.childCount--
            oldParent.releaseChildren()
        }

        // Every layer left in the saved set loses one count, and the set is then emptied for reuse
        // by the next draw.
        val newChildren = scopeRefs.oldDependencies as ScopeSet?
        if (newChildren != null && newChildren.isNotEmpty()) {
            val elements = newChildren.elements
            val metadata = newChildren.metadata
            val lastIndex = metadata.size - 2
            if (lastIndex >= 0) {
                var groupIndex = 0
                while (true) {
                    var slots = metadata[groupIndex]
                    // skip groups without any occupied slot
                    if ((slots.inv() shl 7) and slots and GROUP_MASK != GROUP_MASK) {
                        val slotCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                        for (slot in 0 until slotCount) {
                            if ((slots and 0xFFL) < 128L) {
                                val childLayer = elements[(groupIndex shl 3) + slot] as GraphicsLayerImpl
                                childLayer.childCount--
                                childLayer.releaseChildren()
                            }
                            slots = slots shr 8
                        }
                        if (slotCount != 8) {
                            break
                        }
                    }
                    if (groupIndex == lastIndex) {
                        break
                    }
                    groupIndex++
                }
            }
            newChildren.clear()
        }
    }

    /**
     * A cached shape is returned first, then a path shape. Otherwise it builds a rectangle from
     * size, used as the top-left corner, plus the chosen size, rounded when cornerRadius is
     * positive, and caches the result.
     */
    fun getOutlineShape(): TokenViews {
        val shape = cachedShape
        val tmpPath = shapePath
        if (shape != null) {
            return shape
        }
        if (tmpPath != null) {
            return PathShape(tmpPath).also { cachedShape = it }
        }

        var sizeInt = KeyDerivation.unpackSize(pivotOffset)
        val topLeftOffset = size
        val explicitSize = layerSize
        if (explicitSize != UNSPECIFIED_SIZE) {
            sizeInt = explicitSize
        }
        val topLeftX = Float.fromBits((topLeftOffset shr 32).toInt())
        val topLeftY = Float.fromBits((topLeftOffset and 0xFFFFFFFFL).toInt())
        val bottomRightX = Float.fromBits((sizeInt shr 32).toInt()) + topLeftX
        val bottomRightY = Float.fromBits((sizeInt and 0xFFFFFFFFL).toInt()) + topLeftY
        val radius = cornerRadius
        val newShape: TokenViews
        if (radius > 0f) {
            // Both halves of radii hold the same bits, so the corner radius is equal on the x and
            // y axes.
            val radii = (radius.toRawBits().toLong() shl 32) or (radius.toRawBits().toLong() and 0xFFFFFFFFL)
            newShape = RoundRectShape(
                RoundRectBuilder.roundRect(
                    topLeftX,
                    topLeftY,
                    bottomRightX,
                    bottomRightY,
                    Float.fromBits((radii shr 32).toInt()),
                    Float.fromBits((radii and 0xFFFFFFFFL).toInt())
                )
            )
        } else {
            newShape = RectShape(RoundRect(topLeftX, topLeftY, bottomRightX, bottomRightY))
        }
        cachedShape = newShape
        return newShape
    }

    /**
     * Repositions the layer only when pivotOffset has changed according to SizeValues.sameValue,
     * and in that case also rebuilds the outline if no explicit layerSize is set. On every call it
     * stores the density, layout direction and drawBlock and re-records the layer.
     */
    fun updateLayer(density: Density2, layoutDirection: Density, pivotOffset: Long, drawBlock: (ComposeOwner) -> Unit) {
        if (!SizeValues.sameValue(this.pivotOffset, pivotOffset)) {
            this.pivotOffset = pivotOffset
            val topLeft = this.topLeft
            // setPosition takes the high and low 32 bits of topLeft as ints, followed by the new
            // pivotOffset.
            graphicsLayer.setPosition(
                (topLeft shr 32).toInt(),
                (topLeft and 0xFFFFFFFFL).toInt(),
                pivotOffset
            )

            if (layerSize == UNSPECIFIED_SIZE) {
                isDirty = true
                updateOutline()
            }
        }
        this.density = density
        this.layoutDirection = layoutDirection
        this.drawBlock = drawBlock
        graphicsLayer.record(density, layoutDirection, this, this.childrenMarker)
    }

    /**
     * Adds the current integer offsets to the packed size before comparing. It returns early when
     * offset, layerSize and radius are unchanged and no path is set; any difference, or a set
     * path, drops the cached shape and path and rebuilds the outline.
     */
    fun updateProperties(cornerRadius: Float, size: Long, layerSize: Long) {
        val x = offsetX.toFloat()
        val y = offsetY.toFloat()
        val newOffset = PointerEvent.addOffset(
            size,
            (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
        )
        if (PointerEvent.sameOffset(this.size, newOffset) &&
            LayerSizes.sameSize(this.layerSize, layerSize) &&
            this.cornerRadius == cornerRadius &&
            shapePath == null
        ) {
            return
        }
        cachedShape = null
        this.shapePath = null
        this.isDirty = true
        this.outlineInvalid = false
        this.size = newOffset
        this.layerSize = layerSize
        this.cornerRadius = cornerRadius
        this.updateOutline()
    }

    companion object {
        /**
         * Sentinel for an unset size; it is compared against layerSize in updateOutline,
         * getOutlineShape and updateLayer.
         */
        private const val UNSPECIFIED_SIZE = 0x7FC000007FC00000L

        // high bit of every byte in a metadata group
        private const val GROUP_MASK = -9187201950435737472L

        private val isRobolectric = Build.FINGERPRINT == "robolectric"
    }
}
