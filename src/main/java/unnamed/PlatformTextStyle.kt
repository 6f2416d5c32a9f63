/*
 * Value holder for optional span and paragraph platform styles; span defaults to null and
 * paragraph defaults to a new PlatformParagraphStyle.
 */
package unnamed

import androidx.compose.ui.text.PlatformParagraphStyle
import androidx.compose.ui.text.PlatformSpanStyle

class PlatformTextStyle(
    /**
     * The platform specific text style attributes used for span.
     */
    val spanStyle: PlatformSpanStyle? = null,

    /**
     * The platform specific paragraph style attributes.
     */
    val paragraphStyle: PlatformParagraphStyle? = PlatformParagraphStyle()
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlatformTextStyle) return false

        // Two instances are equal only when both style fields are equal.
        if (spanStyle != other.spanStyle) return false
        if (paragraphStyle != other.paragraphStyle) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields count as 0, and the 31 multiplier combines the same two fields that equals
        // compares.
        var result = spanStyle?.hashCode() ?: 0
        result = 31 * result + (paragraphStyle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PlatformTextStyle(spanStyle=$spanStyle, paragraphSyle=$paragraphStyle)"
    }
}
