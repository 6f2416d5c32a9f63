/*
 * Groups split type, layout direction, animation and divider style into a value type whose equals,
 * hashCode and toString each cover exactly these four fields.
 */
package unnamed

class DividerParams(
    val splitType: SplitTypeSpec,
    val layoutDir: LayoutDirectionSpec,
    val animationParams: AnimationSettings,
    val dividerAttributes: DividerStyle,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DividerParams) return false
        return splitType == other.splitType && layoutDir == other.layoutDir &&
            animationParams == other.animationParams && dividerAttributes == other.dividerAttributes
    }

    /**
     * Folds the four hashes as ((a*31+b)*31+c)*31+d, so instances equal under equals also hash
     * equal.
     */
    override fun hashCode(): Int {
        var result = splitType.hashCode()
        result = result * 31 + layoutDir.hashCode()
        result = result * 31 + animationParams.hashCode()
        result = result * 31 + dividerAttributes.hashCode()
        return result
    }

    /**
     * Produces text like DividerParams:{splitType=..., layoutDir=..., animationParams=...,
     * dividerAttributes=... }, using each field's own toString.
     */
    override fun toString(): String =
        StringBuilder(DividerParams::class.java.simpleName).append(":{splitType=").append(splitType)
            .append(", layoutDir=").append(layoutDir).append(", animationParams=").append(animationParams)
            .append(", dividerAttributes=").append(dividerAttributes).append(" }").toString()

    companion object {
        const val VERSION: Int = 0
    }
}
