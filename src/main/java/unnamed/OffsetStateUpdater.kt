/*
 * Sets resultState to the event's position minus amountState. If awaiting the source throws dl7,
 * resultState is reset to 0.
 */
package unnamed

class OffsetStateUpdater(
    private val reversed: Boolean,
    private val size: Float,
    private val resultState: isd<Float>,
    private val amountState: isd<Float>,
) {
    suspend operator fun invoke(source: bze, event: p7d) {
        val packedPosition = event.a
        // Reads the upper 32 bits of event.a as a Float. When reversed, the offset is measured
        // from size, so a size of 300 and a value of 100 give 200.
        val offset = if (reversed) {
            size - Float.fromBits((packedPosition shr 32).toInt())
        } else {
            Float.fromBits((packedPosition shr 32).toInt())
        }

        val offsetNext = offset - amountState.value
        resultState.value = offsetNext

        try {
            // Waits for the release; a cancelled gesture resets the offset.
            (source as fze).a()
        } catch (exception: dl7) {
            resultState.value = 0f
        }
    }
}
