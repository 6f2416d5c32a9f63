/*
 * Mutable weight, fill and cross-axis alignment data; equality and hashing use all three fields.
 */
package unnamed

class RowColumnParentData {
    var weight: Float = 0f
    var fill: Boolean = true
    var crossAxisAlignment: AxisAlignment? = null

    override fun toString(): String =
        "RowColumnParentData(weight=$weight, fill=$fill, " +
                "crossAxisAlignment=$crossAxisAlignment, flowLayoutData=null)"

    override fun hashCode(): Int =
        (((weight.hashCode() * 31 + fill.hashCode()) * 31) + (crossAxisAlignment?.hashCode() ?: 0)) * 31

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RowColumnParentData) return false
        // Float compareTo makes NaN equal NaN and 0.0 differ from -0.0, matching how Float
        // hashCode treats those values.
        return weight.compareTo(other.weight) == 0 &&
                fill == other.fill &&
                crossAxisAlignment == other.crossAxisAlignment
    }
}
