/*
 * Measures children for one of fourteen layouts chosen by the kind byte: kinds 0 to 12 each have a
 * branch, and any other value falls through to a wrapping flow layout. Each branch, except kind 9
 * with no children, measures its children (or none), picks a width and height, and passes them to
 * SeriesBuilder.createSeries with a placement object holding the measured placeables. The
 * companion holds instances for kinds 0 to 12. The flow branch uses flushLine to close a row,
 * which updates counters owned by the measure call.
 */
package unnamed

import java.util.ArrayList

class LayoutMeasurePolicy(val kind: Byte) : IntrinsicMeasurePolicy {

    override fun measure(scope: SeriesBuilder, measurables: List<Measurable>, constraints: Long): MeasureResult {
        return when (kind.toInt()) {
            0 -> {
                // Title and text are found by tag, and the first match wins. A missing tag leaves
                // its placeable null, and every value derived from it falls back to 0.
                val titlePlaceable = measurables.firstOrNull { MeasurableTags.getResultValue(it) == "title" }
                    ?.measure(Constraints2.copy(constraints, 0, 0, 0, 0, 11))
                val textPlaceable = measurables.firstOrNull { MeasurableTags.getResultValue(it) == "text" }
                    ?.measure(Constraints2.copy(constraints, 0, 0, 0, 0, 11))
                val max = maxOf(titlePlaceable?.width ?: 0, textPlaceable?.width ?: 0)
                // Int.MIN_VALUE marks a missing baseline and is mapped to 0, so the later checks
                // treat 0 as having no baseline.
                val titleFirstBaseline = titlePlaceable?.get(androidx.compose.ui.layout.FirstBaseline)?.takeIf { it != Int.MIN_VALUE } ?: 0
                val titleLastBaseline = titlePlaceable?.get(androidx.compose.ui.layout.LastBaseline)?.takeIf { it != Int.MIN_VALUE } ?: 0
                // titleY shifts the title so its first baseline sits at IconLayouts.titleBaseline
                // from the top. For example, a 28px target and a 20px first baseline give titleY
                // 8.
                val titleY = scope.roundToPx(IconLayouts.titleBaseline) - titleFirstBaseline
                val textFirstBaseline = textPlaceable?.get(androidx.compose.ui.layout.FirstBaseline)?.takeIf { it != Int.MIN_VALUE } ?: 0
                val textBaselineGap: Int
                val titleBottom: Int
                // Without a title, no title height is reserved and the text uses its own gap from
                // the top. With a title, titleBottom is the title's lower edge: height 30 at
                // titleY 8 gives 38.
                if (titlePlaceable == null) {
                    textBaselineGap = scope.roundToPx(IconLayouts.textBaselineWithoutTitle)
                    titleBottom = 0
                } else {
                    textBaselineGap = scope.roundToPx(IconLayouts.textBaselineBelowTitle)
                    titleBottom = titlePlaceable.height + titleY
                }
                // With a title, the gap is measured from the title's last baseline, or from its
                // bottom when it has none. Example: titleY 8, last baseline 24, gap 20 and text
                // first baseline 15 give textY 8 + 24 - 15 + 20 = 37.
                val textY = if (titlePlaceable == null) textBaselineGap - textFirstBaseline
                else (if (titleLastBaseline == 0) titleBottom - textFirstBaseline else titleY + titleLastBaseline - textFirstBaseline) + textBaselineGap
                var textHeight = 0
                if (textPlaceable != null) {
                    // The text block adds the gap above its first baseline. It drops the part of
                    // the title below the title's last baseline, because titleBottom already
                    // counts it. Continuing the example with text height 40: 40 + 20 - 15 - (30 -
                    // 24) = 39, so the total height is 38 + 39 = 77, which matches textY 37 plus
                    // 40.
                    var height = textPlaceable.height + textBaselineGap - textFirstBaseline
                    if (titleLastBaseline != 0) {
                        height -= (titlePlaceable?.height ?: 0) - titleLastBaseline
                    }
                    textHeight = height
                }
                SeriesBuilder.createSeries(scope, max, titleBottom + textHeight, PlacementHolder(titlePlaceable, titleY, textPlaceable, textY))
            }
            1 -> {
                // Every child gets the same constraints, and the layout takes the largest width
                // and the largest height among them.
                val placeables = ArrayList<Placeable>(measurables.size)
                var width = 0
                var height = 0
                for (measurable in measurables) {
                    val placeable = measurable.measure(constraints)
                    width = maxOf(width, placeable.width)
                    height = maxOf(height, placeable.height)
                    placeables.add(placeable)
                }
                // With no children, the size falls back to the minimum constraints instead of 0 by
                // 0.
                if (measurables.isEmpty()) {
                    width = Constraints2.minWidth(constraints)
                    height = Constraints2.minHeight(constraints)
                }
                SeriesBuilder.createSeries(scope, width, height, BatchActionFunction(placeables, 0))
            }
            2 -> {
                when (measurables.size) {
                    // Zero and one child are handled without building a list, and a single child
                    // reports exactly its own size.
                    0 -> SeriesBuilder.createSeries(scope, 0, 0, ByteSwitchFunction.NOOP_UNIT)
                    1 -> {
                        val placeable = measurables[0].measure(constraints)
                        SeriesBuilder.createSeries(scope, placeable.width, placeable.height, LambdaAdapter(1, placeable))
                    }
                    else -> {
                        val placeables = ArrayList<Placeable>(measurables.size)
                        var width = 0
                        var height = 0
                        for (measurable in measurables) {
                            val placeable = measurable.measure(constraints)
                            width = maxOf(width, placeable.width)
                            height = maxOf(height, placeable.height)
                            placeables.add(placeable)
                        }
                        SeriesBuilder.createSeries(scope, width, height, ListDispatcher(placeables, 0))
                    }
                }
            }
            3 -> {
                val placeables = ArrayList<Placeable>(measurables.size)
                for (measurable in measurables) {
                    placeables.add(measurable.measure(constraints))
                }
                // The children are measured, but the reported size is the maximum constraints
                // whatever their sizes.
                SeriesBuilder.createSeries(scope, Constraints2.maxWidth(constraints), Constraints2.maxHeight(constraints), BatchActionFunction(placeables, 1))
            }
            4 -> {
                val childConstraints = Constraints2.copy(constraints, 0, 0, 0, 0, 10)
                // Needs at least three children, read at index 0, 1 and 2 as start, center and
                // end; a shorter list makes the index access throw. Start is measured first so
                // that end can be limited to the width start leaves.
                val startPlaceable = measurables[0].measure(childConstraints)
                val remainingWidth = (Constraints2.maxWidth(constraints) - startPlaceable.width).coerceAtLeast(0)
                val endPlaceable = measurables[2].measure(Constraints2.copy(childConstraints, 0, remainingWidth, 0, 0, 13))
                val middleWidth = (Constraints2.maxWidth(constraints) - startPlaceable.width - endPlaceable.width).coerceAtLeast(0)
                val centeredWidth = (Constraints2.maxWidth(constraints) - (maxOf(startPlaceable.width, endPlaceable.width) shl 1)).coerceAtLeast(0)
                // The center gets the slot that keeps it symmetric between twice the wider side if
                // its intrinsic width fits there; otherwise it gets all the space between the
                // sides. Example: max 400, start 80, end 120 gives middleWidth 200 and
                // centeredWidth 160, so an intrinsic width of 150 gets 160 and one of 180 gets
                // 200.
                val centerWidth = if (measurables[1].intrinsicWidth(Constraints2.maxHeight(constraints)) <= centeredWidth) centeredWidth else middleWidth
                val centerPlaceable = measurables[1].measure(Constraints2.copy(childConstraints, 0, centerWidth, 0, 0, 13))
                SeriesBuilder.createSeries(scope, Constraints2.maxWidth(constraints), Constraints2.maxHeight(constraints), ErrorHandler4(startPlaceable, constraints, endPlaceable, centerPlaceable))
            }
            5 -> {
                // Kinds 5, 6, 7, 11 and 12 measure no children, so their size comes from the
                // constraints alone.
                SeriesBuilder.createSeries(scope, Constraints2.minWidth(constraints), Constraints2.minHeight(constraints), FixedPlacement(3.toByte()))
            }
            6 -> {
                SeriesBuilder.createSeries(scope, Constraints2.maxWidth(constraints), Constraints2.maxHeight(constraints), EmptyLayout)
            }
            7 -> {
                SeriesBuilder.createSeries(scope, Constraints2.minWidth(constraints), Constraints2.minHeight(constraints), CaseDispatcher(3.toByte()))
            }
            8 -> {
                val childConstraints = Constraints2.copy(constraints, 0, 0, 0, 0, 10)
                // Also needs three children. Middle and right are measured first so that left,
                // measured last, can be limited to what they leave.
                val middlePlaceable = measurables[1].measure(childConstraints)
                val rightPlaceable = measurables[2].measure(childConstraints)

                // 最大宽度约束
                val startAvailableWidth = Constraints2.maxWidth(constraints)

                // 右边元素实际宽度
                val rightWidth = rightPlaceable.width

                // The left child's limit is the smaller of the max width minus 70dp and the space
                // left of the right child minus 20dp, less the middle width, floored at 0. Example
                // at 1px per dp: max 360, right 60 and middle 40 give min(290, 280) - 40 = 240.
                val rightAvailableWidth = (startAvailableWidth - rightWidth).coerceAtLeast(0)

                // 左边元素可用的最大宽度
                val leftAvailableWidth = (minOf(startAvailableWidth - scope.dpToPxInt(70f), rightAvailableWidth - scope.dpToPxInt(20f)) - middlePlaceable.width).coerceAtLeast(0)

                // 测量左边元素
                val leftPlaceable = measurables[0].measure(Constraints2.copy(childConstraints, 0, leftAvailableWidth, 0, 0, 13))

                val titleHeight = leftPlaceable.height
                val contentHeight = maxOf(middlePlaceable.height, rightPlaceable.height)
                // Height is the tallest of the three children, clamped into the min and max height
                // constraints; the reported width is the max width.
                val newHeight = IntRanges.coerceIn(maxOf(titleHeight, contentHeight), Constraints2.minHeight(constraints), Constraints2.maxHeight(constraints))

                SeriesBuilder.createSeries(scope, startAvailableWidth, newHeight,
                    RadialPlacement(leftPlaceable, newHeight, middlePlaceable, leftAvailableWidth, rightPlaceable, rightAvailableWidth))
            }
            9 -> {
                val placeables = ArrayList<Placeable>(IterableUtils.sizeOrDefault(measurables, 10))
                for (measurable in measurables) {
                    placeables.add(measurable.measure(Constraints2.copy(constraints, 0, 0, 0, 0, 10)))
                }
                val iterator = placeables.iterator()
                if (iterator.hasNext()) {
                    // Height is the tallest child, found in one pass that starts from the first
                    // child; width is the max constraint width.
                    var maxHeight: Int = iterator.next().height
                    while (iterator.hasNext()) {
                        val height = iterator.next().height
                        if (maxHeight < height) {
                            maxHeight = height
                        }
                    }
                    val width = Constraints2.maxWidth(constraints)
                    val spacing = scope.dpToPxInt(10f)
                    // The row placement receives 10dp as the spacing and a second value 3dp
                    // smaller than it.
                    SeriesBuilder.createSeries(scope, width, maxHeight, RowPlacement(spacing, width, spacing - scope.dpToPxInt(3f), placeables))
                } else {
                    // An empty child list leaves no height to take, so it goes to
                    // Errors2.throwEmpty instead of producing a size.
                    Errors2.throwEmpty()
                }
            }
            10 -> {
                val placeables = ArrayList<Placeable>(measurables.size)
                var width = 0
                var height = 0
                for (measurable in measurables) {
                    val placeable = measurable.measure(constraints)
                    width = maxOf(width, placeable.width)
                    height = maxOf(height, placeable.height)
                    placeables.add(placeable)
                }
                // Same sizing as kind 1 but with no fallback: no children gives 0 by 0. It uses a
                // different placement variant.
                SeriesBuilder.createSeries(scope, width, height, BatchActionFunction(placeables, 6))
            }
            11 -> {
                // Each axis takes its max constraint only when that axis is bounded, and 0
                // otherwise.
                SeriesBuilder.createSeries(scope, if (Constraints2.hasBoundedWidth(constraints)) Constraints2.maxWidth(constraints) else 0, if (Constraints2.hasBoundedHeight(constraints)) Constraints2.maxHeight(constraints) else 0, SignMappingFunction(20.toByte()))
            }
            12 -> {
                SeriesBuilder.createSeries(scope, Constraints2.minWidth(constraints), Constraints2.minHeight(constraints), WrapPlacement(3.toByte()))
            }
            else -> {
                // 流式布局，自动换行
                val lines = ArrayList<List<Placeable>>()
                val lineHeights = ArrayList<Int>()
                val lineOffsets = ArrayList<Int>()
                // The CountHolder boxes let flushLine update these totals in place. lineWidth and
                // lineHeight describe the row being built and reset after each flush.
                val maxLineWidth = CountHolder(0)
                val totalHeight = CountHolder(0)
                val currentLine = ArrayList<Placeable>()
                val lineWidth = CountHolder(0)
                val lineHeight = CountHolder(0)

                val childConstraints = ConstraintsFactory.create(0, Constraints2.maxWidth(constraints), 0, 0, 13)
                for (measurable in measurables) {
                    val placeable = measurable.measure(childConstraints)
                    // 当前行非空时才考虑换行
                    if (currentLine.isNotEmpty() && lineWidth.value + scope.dpToPxInt(8f) + placeable.width > Constraints2.maxWidth(constraints)) {
                        // A wrap flushes the current row before this child is added, so the child
                        // starts the next row. A child wider than the max still gets a row of its
                        // own, because the check needs a non-empty row. Example with 8px gaps and
                        // max 200: widths 100 and 90 fit as 198, but a third of 10 would need 216,
                        // so it wraps.
                        flushLine(lines, totalHeight, scope, currentLine, lineHeights, lineHeight, lineOffsets, maxLineWidth, lineWidth)
                    }
                    // The 8dp gap is added only between items, so a row's width never includes a
                    // leading gap.
                    if (currentLine.isNotEmpty()) {
                        lineWidth.value += scope.dpToPxInt(8f)
                    }
                    currentLine.add(placeable)
                    lineWidth.value += placeable.width
                    lineHeight.value = maxOf(lineHeight.value, placeable.height)
                }
                if (currentLine.isNotEmpty()) {
                    flushLine(lines, totalHeight, scope, currentLine, lineHeights, lineHeight, lineOffsets, maxLineWidth, lineWidth)
                }
                // With unbounded width (Int.MAX_VALUE), the layout is as wide as its widest row
                // but no narrower than the min width. Otherwise it takes the full max width.
                val width = if (Constraints2.maxWidth(constraints) == Int.MAX_VALUE) maxOf(maxLineWidth.value, Constraints2.minWidth(constraints)) else Constraints2.maxWidth(constraints)
                SeriesBuilder.createSeries(scope, width, maxOf(totalHeight.value, Constraints2.minHeight(constraints)), RowsPlacement(lines, scope, width, lineOffsets))
            }
        }
    }

    /**
     * Shared instances for kinds 0 to 12. EmptyLayout is a TypedAction used as the placement of
     * kind 6, not a measure policy.
     */
    companion object {
        @JvmField val TitleTextLayout = LayoutMeasurePolicy(0)
        @JvmField val ListLayout = LayoutMeasurePolicy(1)
        @JvmField val StackLayout = LayoutMeasurePolicy(2)
        @JvmField val RowLayout = LayoutMeasurePolicy(3)
        @JvmField val ThreePaneLayout = LayoutMeasurePolicy(4)
        @JvmField val FixedLayout = LayoutMeasurePolicy(5)
        @JvmField val CenteredLayout = LayoutMeasurePolicy(6)
        @JvmField val EmptyLayout = TypedAction(2)
        @JvmField val PaddedLayout = LayoutMeasurePolicy(7)
        @JvmField val ArcLayout = LayoutMeasurePolicy(8)
        @JvmField val RadialLayout = LayoutMeasurePolicy(9)
        @JvmField val ScrollLayout = LayoutMeasurePolicy(10)
        @JvmField val HiddenLayout = LayoutMeasurePolicy(11)
        @JvmField val WrapLayout = LayoutMeasurePolicy(12)

        // 将当前行加入结果（插入到最前），记录行高与纵向偏移，并重置当前行状态
        @JvmStatic
        fun flushLine(
            lines: ArrayList<List<Placeable>>,
            totalHeight: CountHolder,
            scope: SeriesBuilder,
            currentLine: ArrayList<Placeable>,
            lineHeights: ArrayList<Int>,
            lineHeight: CountHolder,
            lineOffsets: ArrayList<Int>,
            maxLineWidth: CountHolder,
            lineWidth: CountHolder
        ) {
            // The 12dp gap goes before every row except the first, so totalHeight covers the rows
            // and the gaps between them with no trailing gap. Example: rows of 40 and 30 give
            // offsets 0 and 52 and a total of 82.
            if (lines.isNotEmpty()) {
                totalHeight.value += scope.dpToPxInt(12f)
            }
            // toList copies the row, because currentLine is cleared a few lines below.
            lines.add(0, currentLine.toList())
            lineHeights.add(lineHeight.value)
            // The recorded offset is the row's top, taken after the gap and before the row's
            // height is added. lineOffsets keeps flush order, while lines holds the newest row
            // first.
            lineOffsets.add(totalHeight.value)
            totalHeight.value += lineHeight.value
            maxLineWidth.value = maxOf(maxLineWidth.value, lineWidth.value)
            currentLine.clear()
            lineWidth.value = 0
            lineHeight.value = 0
        }
    }
}
