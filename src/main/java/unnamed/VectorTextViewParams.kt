/*
 * Holds the drawable resources, sizes, padding, tint and description for a text view with compound
 * icons, with value equality written out by hand. equals and hashCode read the same fields,
 * including isRtlLayout. toString prints four extra drawable entries as literal null text, and
 * hashCode reserves four zero slots in their place.
 */
package unnamed

class VectorTextViewParams(
    val drawableStartRes: Int? = null,
    val drawableEndRes: Int? = null,
    val drawableBottomRes: Int? = null,
    val drawableTopRes: Int? = null,
    val contentDescription: CharSequence = "",
    val compoundDrawablePadding: Int? = null,
    val iconWidth: Int? = null,
    val iconHeight: Int? = null,
    val compoundDrawablePaddingRes: Int? = null,
    val tintColor: Int?,
    val widthRes: Int? = null,
    val heightRes: Int? = null,
    val squareSizeRes: Int? = null
) {

    /**
     * Starts false and can only be changed from inside this class, yet it takes part in equals,
     * hashCode and toString.
     */
    var isRtlLayout = false
        private set

    /**
     * Returns true at once for the same instance and false for any object that is not
     * VectorTextViewParams; otherwise all thirteen constructor properties and isRtlLayout must
     * match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VectorTextViewParams) return false

        return drawableStartRes == other.drawableStartRes &&
                drawableEndRes == other.drawableEndRes &&
                drawableBottomRes == other.drawableBottomRes &&
                drawableTopRes == other.drawableTopRes &&
                isRtlLayout == other.isRtlLayout &&
                contentDescription == other.contentDescription &&
                compoundDrawablePadding == other.compoundDrawablePadding &&
                iconWidth == other.iconWidth &&
                iconHeight == other.iconHeight &&
                compoundDrawablePaddingRes == other.compoundDrawablePaddingRes &&
                tintColor == other.tintColor &&
                widthRes == other.widthRes &&
                heightRes == other.heightRes &&
                squareSizeRes == other.squareSizeRes
    }

    /**
     * Folds the fields with the usual 31 multiplier, counting null as 0; for example,
     * drawableStartRes = 2 with a null drawableEndRes gives 31 * 2 + 0 = 62 after the second step.
     */
    override fun hashCode(): Int {
        var result = drawableStartRes?.hashCode() ?: 0
        result = 31 * result + (drawableEndRes?.hashCode() ?: 0)
        result = 31 * result + (drawableBottomRes?.hashCode() ?: 0)
        result = 31 * result + (drawableTopRes?.hashCode() ?: 0)
        // drawableStart, drawableEnd, drawableBottom and drawableTop are always null and hash as 0
        repeat(4) { result *= 31 }
        // Boolean.hashCode gives 1231 for true and 1237 for false, so two instances differing only
        // in isRtlLayout hash differently.
        result = 31 * result + isRtlLayout.hashCode()
        result = 31 * result + contentDescription.hashCode()
        result = 31 * result + (compoundDrawablePadding?.hashCode() ?: 0)
        result = 31 * result + (iconWidth?.hashCode() ?: 0)
        result = 31 * result + (iconHeight?.hashCode() ?: 0)
        result = 31 * result + (compoundDrawablePaddingRes?.hashCode() ?: 0)
        result = 31 * result + (tintColor?.hashCode() ?: 0)
        result = 31 * result + (widthRes?.hashCode() ?: 0)
        result = 31 * result + (heightRes?.hashCode() ?: 0)
        result = 31 * result + (squareSizeRes?.hashCode() ?: 0)
        return result
    }

    /**
     * The four extra drawable entries always print as null, mirroring the four zero slots in
     * hashCode.
     */
    override fun toString(): String {
        return "VectorTextViewParams(drawableStartRes=$drawableStartRes, drawableEndRes=$drawableEndRes, drawableBottomRes=$drawableBottomRes, drawableTopRes=$drawableTopRes, drawableStart=null, drawableEnd=null, drawableBottom=null, drawableTop=null, isRtlLayout=$isRtlLayout, contentDescription=$contentDescription, compoundDrawablePadding=$compoundDrawablePadding, iconWidth=$iconWidth, iconHeight=$iconHeight, compoundDrawablePaddingRes=$compoundDrawablePaddingRes, tintColor=$tintColor, widthRes=$widthRes, heightRes=$heightRes, squareSizeRes=$squareSizeRes)"
    }
}
