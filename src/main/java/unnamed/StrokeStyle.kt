/*
 * Holds stroke settings (width, miter, cap, join and an optional path effect) as a value type:
 * equals and hashCode use all five fields, and toString prints cap and join by name instead of by
 * code.
 */
package unnamed

public class StrokeStyle(
    val width: Float,
    val miter: Float = 4.0F,
    val cap: Int = 0,
    val join: Int = 0,
    val pathEffect: DashPathEffectHolder? = null,
) : Shader2() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StrokeStyle) return false
        if (this.width != other.width) return false
        if (this.miter != other.miter) return false
        if (this.cap != other.cap) return false
        if (this.join != other.join) return false
        if (this.pathEffect != other.pathEffect) return false

        return true
    }

    /**
     * Combines the fields with the usual 31 multiplier, in the same order that equals compares
     * them; a null pathEffect contributes 0.
     */
    override fun hashCode(): Int {
        var result = this.width.hashCode()
        result = 31 * result + miter.hashCode()
        result = 31 * result + cap
        result = 31 * result + join
        result = 31 * result + (pathEffect?.hashCode() ?: 0)
        return result
    }

    /**
     * Cap codes 0, 1 and 2 print as Butt, Round and Square, and join codes as Miter, Round and
     * Bevel; any other code, such as cap 5, prints Unknown.
     */
    override fun toString(): String {
        return "Stroke(" +
                "width=$width, " +
                "miter=$miter, " +
                "cap=${
                    when (cap) {
                        0 -> "Butt"
                        1 -> "Round"
                        2 -> "Square"
                        else -> "Unknown"
                    }
                }, " +
                "join=${
                    when (join) {
                        0 -> "Miter"
                        1 -> "Round"
                        2 -> "Bevel"
                        else -> "Unknown"
                    }
                }, " +
                "pathEffect=$pathEffect)"
    }
}
