/*
 * Measures a text layout for a layout system. maxIntrinsicWidth refreshes the host's paragraph
 * intrinsics and reports their maximum width in whole pixels. measure reads the cached layout
 * outside snapshot observation and reuses its drawer when no layout input changed; otherwise it
 * builds a new TextDrawer. When the result differs from the cache, it stores the result in
 * layoutState, fires callbacks and may launch a coroutine on scope. host.refresh must run before
 * intrinsics are read, or Logger2.fail is called and a fallback value is returned.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * maxLines is read only to decide whether a first-line height is published; layouts themselves are
 * always built with unlimited lines.
 */
class LayoutMeasurePolicy2(
    val layoutState: PlaybackController,
    val intrinsicsHolder: TextFieldSelectionManager,
    val paramsHolder: ParamsHolder,
    val scope: CoroutineScope,
    val onLayoutCallback: (LayoutResult) -> Unit,
    val density: TextChange,
    val fontFamilyResolver: DensityConverter,
    val densityScope: LayoutState,
    val paramsScope: AttachmentSource,
    val maxLines: Int,
) : IntrinsicMeasurePolicy {
    /**
     * Refreshes the host for the current layout direction, then converts the intrinsic max width
     * to pixels; if no intrinsics exist, it reports through Logger2.fail and answers 0.
     */
    override fun maxIntrinsicWidth(measureScope: IntrinsicScope, measurables: List<*>, height: Int): Int {
        val layoutState = this.layoutState
        layoutState.host.refresh(measureScope.layoutDirection)
        return (layoutState.host.intrinsics as ParagraphMetrics?)?.let { PixelMath.toIntPx(it.maxWidth()) } ?: run {
            Logger2.fail("layoutIntrinsics must be called first")
            0
        }
    }

    override fun measure(measureScope: MeasuringScope, measurables: List<*>, constraints: Long): MeasuredLayout? {
        val layoutState = this.layoutState
        // read the cached layout without recording a snapshot read
        val snapshot = SnapshotScopes.current()
        // The current read observer is captured so it can be put back once the non-observable read
        // ends.
        val readObserver = snapshot?.readObserver()
        val nonObservable = SnapshotScopes.enterNonObservable(snapshot)
        val textLayoutSnapshot = try {
            layoutState.currentLayout()
        } finally {
            // Restoring in finally keeps snapshot observation intact even if currentLayout throws.
            SnapshotScopes.restoreNonObservable(snapshot, nonObservable, readObserver)
        }
        val previous = textLayoutSnapshot?.layout
        val host = layoutState.host
        val layoutDirection = measureScope.layoutDirection
        // Soft wrapping follows host.valid, and it decides below whether max width and height
        // matter for reuse.
        val softWrap = host.valid
        val result = run reuse@{
            if (previous != null) {
                val previousDrawer = previous.drawer
                val previousParams = previous.params
                val text = host.effects as StyledText
                val style = host.frameRateRange as TextStyleSpec
                val placeholders = host.useCases as List<*>
                val layoutDensity = host.processor as LayoutState
                val fontResolver = host.executor as FontResolver
                // A layout whose fonts are stale is never reused, even when every parameter
                // matches.
                if (!previousDrawer.metrics.hasStaleFonts()) {
                    // Reuse also requires maxLines Int.MAX_VALUE and overflow 1, which are the
                    // values a fresh layout records, and the same min width. Max width and max
                    // height are compared only when soft wrap is on, so with soft wrap off a
                    // change of maxWidth from 300 to 400 still reuses the drawer.
                    val previousConstraints = previousParams.constraints
                    // the previous layout is kept when nothing that affects it has changed
                    if (previousParams.text == text && previousParams.style.hasSameLayout(style) &&
                        previousParams.placeholders == placeholders && previousParams.maxLines == Int.MAX_VALUE &&
                        previousParams.softWrap == softWrap && previousParams.overflow == 1 &&
                        previousParams.density == layoutDensity && previousParams.layoutDirection == layoutDirection &&
                        previousParams.fontFamilyResolver == fontResolver &&
                        Constraints2.minWidth(constraints) == Constraints2.minWidth(previousConstraints) &&
                        (!softWrap || Constraints2.maxWidth(constraints) == Constraints2.maxWidth(previousConstraints) &&
                            Constraints2.maxHeight(constraints) == Constraints2.maxHeight(previousConstraints))
                    ) {
                        // The reused result keeps the old drawer but records the new style and
                        // constraints. Its size packs the width into the upper 32 bits and the
                        // height into the lower 32 (width 120, height 40 gives (120 shl 32) or 40)
                        // before Offsets.constrain fits it to the constraints.
                        return@reuse LayoutResult(
                            TextLayoutParams(
                                previousParams.text,
                                style,
                                previousParams.placeholders,
                                previousParams.maxLines,
                                previousParams.softWrap,
                                previousParams.overflow,
                                previousParams.density,
                                previousParams.layoutDirection,
                                previousParams.fontFamilyResolver,
                                constraints,
                            ),
                            previousDrawer,
                            Offsets.constrain(constraints, PixelMath.toIntPx(previousDrawer.width).toLong() shl 32 or (PixelMath.toIntPx(previousDrawer.height).toLong() and 4294967295)),
                        )
                    }
                }
            }
            // The host must be refreshed before its intrinsics are read below.
            host.refresh(layoutDirection)
            val minWidth = Constraints2.minWidth(constraints)
            // The drawer width stays unbounded unless soft wrap is on and the constraints bound
            // the width.
            var finalMaxWidth = Int.MAX_VALUE
            if (softWrap && Constraints2.hasBoundedWidth(constraints)) {
                finalMaxWidth = Constraints2.maxWidth(constraints)
            }
            // When min width already equals the chosen max, the intrinsic width cannot change the
            // result and is skipped.
            if (minWidth != finalMaxWidth) {
                val intrinsicMaxWidth = PixelMath.toIntPx((host.intrinsics as ParagraphMetrics? ?: run {
                    Logger2.fail("layoutIntrinsics must be called first")
                    return@measure null
                }).maxWidth())
                // For example, min 0 and max 300 turn an intrinsic width of 180 into 180 and one
                // of 500 into 300; with an unbounded max, 500 stays 500.
                finalMaxWidth = IntRanges.coerceIn(intrinsicMaxWidth, minWidth, finalMaxWidth)
            }
            // Missing intrinsics make measure itself return null, not just this block.
            val paragraphIntrinsics = host.intrinsics as ParagraphMetrics? ?: run {
                Logger2.fail("layoutIntrinsics must be called first")
                return@measure null
            }

            // The drawer gets min width 0 and the incoming max height, with the width chosen above
            // as its max.
            val drawerConstraints = Constraints3.create(0, finalMaxWidth, 0, Constraints2.maxHeight(constraints))
            val textLayout = TextDrawer(
                intrinsics = paragraphIntrinsics,
                constraints = drawerConstraints,
                maxLines = Int.MAX_VALUE,
                ellipsis = 1
            )
            val realSize2 = Offsets.constrain(constraints, PixelMath.toIntPx(textLayout.width).toLong() shl 32 or (PixelMath.toIntPx(textLayout.height).toLong() and 4294967295))
            LayoutResult(
                TextLayoutParams(
                    host.effects as StyledText,
                    host.frameRateRange as TextStyleSpec,
                    host.useCases as List<*>,
                    Int.MAX_VALUE,
                    host.valid,
                    1,
                    host.processor as LayoutState,
                    layoutDirection,
                    host.executor as FontResolver,
                    constraints
                ),
                textLayout,
                realSize2
            )
        }
        val size = result.size
        // These unpack the size packed above: the high 32 bits are the width and the low 32 bits
        // the height.
        val width = (size shr 32).toInt()
        val height = (size and 4294967295).toInt()
        val drawer = result.drawer
        drawer.metrics.hasStaleFonts()
        // Side effects run only when the result is not equal to the previous layout, so a reused
        // layout that compares equal causes no callbacks.
        if (previous != result) {
            val coordinates = textLayoutSnapshot?.coordinates
            // The new result keeps the previous coordinates, and the pending flag is cleared once
            // a layout is stored.
            layoutState.layoutCache.value = TextLayoutSnapshot(result, coordinates)
            layoutState.layoutPending = false
            val manager = intrinsicsHolder
            // The coroutine is launched only for a focused, editable field in a focused window,
            // with collapsed selection and composition, while attached, and only when the text
            // itself changed.
            if (manager.isEditable() && manager.hasFocus() && (paramsHolder as WindowState).isFocused() &&
                TextSelection.isCollapsed((layoutState.selectionState.value as TextSelection).packed) &&
                TextSelection.isCollapsed((layoutState.compositionState.value as TextSelection).packed) &&
                layoutState.isAttached() &&
                previous?.params?.text != result.params.text
            ) {
                @Suppress("UNCHECKED_CAST")
                scope.launch(block = BoundSuspendBlock(manager, paramsScope, null, 18) as suspend CoroutineScope.() -> Unit)
            }
            onLayoutCallback(result)
            // LayoutSync runs after the layout callback, so it sees the newly stored cache.
            LayoutSync.sync(layoutState, density, fontFamilyResolver)
        }
        // A first-line height is measured only when maxLines is 1; otherwise 0 is stored. The
        // value is converted to Dp through densityScope.
        val firstLineHeight = if (maxLines == 1) PixelMath.toIntPx(drawer.lineBottom(0)) else 0
        val heightDp = densityScope.toDp(firstLineHeight)
        layoutState.firstLineHeight.value = DpValue(heightDp)
        // The first and last baselines are rounded to whole pixels with Math.round.
        return measureScope.layout(
            width,
            height,
            mapOf(BaselineLines.first to Math.round(result.firstBaseline), BaselineLines.last to Math.round(result.lastBaseline)),
            PlacementBlock(13),
        )
    }

}
