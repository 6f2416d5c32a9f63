/*
 * Holds the font attributes of a typeface lookup as a value. Equality and hashing cover all four
 * fields, and toString gives a readable form.
 */
package unnamed

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

class TypefaceRequest(
    val fontFamily: FontFamily?,
    val fontWeight: FontWeight,
    val fontStyle: Int,
    val fontSynthesis: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypefaceRequest) return false
        return fontFamily == other.fontFamily &&
            fontWeight == other.fontWeight &&
            fontStyle == other.fontStyle &&
            fontSynthesis == other.fontSynthesis
    }

    /**
     * Folds in each field with the factor 31, using the weight's numeric value. The final multiply
     * stands for a cache key that is always null and hashes to 0.
     */
    override fun hashCode(): Int {
        var result = fontFamily?.hashCode() ?: 0
        result = 31 * result + fontWeight.weight
        result = 31 * result + fontStyle
        result = 31 * result + fontSynthesis
        // resourceLoaderCacheKey 恒为 null, 哈希值为 0
        return 31 * result
    }

    override fun toString(): String {
        // Codes outside the listed ones print as Invalid instead of throwing.
        val style = when (fontStyle) {
            0 -> "Normal"
            1 -> "Italic"
            else -> "Invalid"
        }
        val synthesis = when (fontSynthesis) {
            0 -> "None"
            1 -> "Weight"
            2 -> "Style"
            65535 -> "All"
            else -> "Invalid"
        }
        return "TypefaceRequest(fontFamily=$fontFamily, fontWeight=$fontWeight, fontStyle=$style, fontSynthesis=$synthesis, resourceLoaderCacheKey=null)"
    }
}
