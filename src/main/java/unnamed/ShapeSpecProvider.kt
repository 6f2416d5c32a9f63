/*
 * Converts an optional target through the given converter and wraps it with alpha and duration
 * into a TaggedDelegate; equality and hashing cover all three values.
 */
package unnamed

class ShapeSpecProvider(
    val startAlpha: Float = 1.0f,
    val durationMs: Float = 1500.0f,
    val target: Any? = null
) : AnimationSpec {
    override fun convert(converter: TypeConverter): SmoothingSource {
        // A null target skips the converter; any other converter result must be an
        // AnimationVector, or the cast throws.
        val typedTarget = if (target == null) null else converter.toVector(target) as AnimationVector
        return TaggedDelegate(startAlpha, durationMs, typedTarget)
    }

    override fun equals(other: Any?): Boolean {
        return other is ShapeSpecProvider &&
            other.startAlpha == startAlpha &&
            other.durationMs == durationMs &&
            other.target == target
    }

    override fun hashCode(): Int {
        var result = target?.hashCode() ?: 0
        result = 31 * result + startAlpha.hashCode()
        result = 31 * result + durationMs.hashCode()
        return result
    }
}
