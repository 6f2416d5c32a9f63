/*
 * Measures its child under copied constraints, then reports the child's width and a height capped
 * at the incoming max height, with placement handed to ScrollPlacement.
 */
package unnamed

data class VerticalScrollLayoutModifier(
    val scrollerPosition: ScrollerPosition,
    val cursorOffset: Int,
    val transformedText: TransformedValue,
    val textLayoutResultProvider: () -> Any?,
) : MeasuringModifier {
    override fun measure(
        seriesBuilder: SeriesBuilder,
        measurable: MeasurableLayout,
        measurementConstraints: Long,
    ): LayoutResult {
        val placed = measurable.measure(ConstraintsOps.copy(measurementConstraints, 0, 0, 0, Int.MAX_VALUE, 7))
        // E.g. a child 900 tall under a max height of 400 reports 400.
        val height = minOf(placed.height, ConstraintsOps.maxHeight(measurementConstraints))
        return SeriesBuilder.createSeries(seriesBuilder, placed.width, height, ScrollPlacement(this, placed, height, 4))
    }
}
