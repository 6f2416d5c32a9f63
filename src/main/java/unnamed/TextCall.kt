/*
 * Bridges the flat, Java-friendly arguments to Compose's typed Text. Each loosely typed argument
 * is cast or unpacked here: text picks the String or AnnotatedString overload, and textUnit,
 * overflowOf and textAlignOf turn the packed numbers into Compose values. TextStyleSpecs also
 * reuses textUnit and textAlignOf.
 */
package unnamed

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * Material 3 Text for the Java composables (see TextComposables): colours and text units come
 * in packed as the Long of Color and TextUnit, overflow and alignment as their Int values.
 */
object TextCall {
    @Composable
    @JvmStatic
    fun text(
        text: Any?,
        modifier: Modifier,
        color: Long,
        fontSize: Long,
        fontWeight: Any?,
        fontFamily: Any?,
        letterSpacing: Long,
        textAlign: Any?,
        lineHeight: Long,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        onTextLayout: Any?,
        style: Any?,
    ) {
        // A missing callback, or one of another type, becomes a no-op, since Text needs a non-null
        // callback.
        @Suppress("UNCHECKED_CAST")
        val layout = (onTextLayout as? (TextLayoutResult) -> Unit) ?: {}
        // If no style is given, the ambient LocalTextStyle is used, which is what Text itself uses
        // by default.
        val textStyle = style as? TextStyle ?: LocalTextStyle.current
        // An AnnotatedString takes the overload that keeps its spans. Any other value goes through
        // its toString.
        if (text is AnnotatedString) {
            Text(
                text = text, modifier = modifier, color = Color(color.toULong()), fontSize = textUnit(fontSize),
                fontWeight = fontWeight as? FontWeight, fontFamily = fontFamily as? FontFamily,
                letterSpacing = textUnit(letterSpacing), textAlign = textAlignOf(textAlign),
                lineHeight = textUnit(lineHeight), overflow = overflowOf(overflow), softWrap = softWrap,
                maxLines = maxLines, minLines = minLines, onTextLayout = layout, style = textStyle,
            )
        } else {
            // A null text shows as an empty string rather than failing.
            Text(
                text = text?.toString() ?: "", modifier = modifier, color = Color(color.toULong()),
                fontSize = textUnit(fontSize), fontWeight = fontWeight as? FontWeight,
                fontFamily = fontFamily as? FontFamily, letterSpacing = textUnit(letterSpacing),
                textAlign = textAlignOf(textAlign), lineHeight = textUnit(lineHeight),
                overflow = overflowOf(overflow), softWrap = softWrap, maxLines = maxLines,
                minLines = minLines, onTextLayout = layout, style = textStyle,
            )
        }
    }

    /** A TextUnit from its packed Long: the unit type in the high word (1 sp, 2 em), the float bits in the low. */
    @JvmStatic
    fun textUnit(packed: Long): TextUnit {
        // Only the low 32 bits hold the value. For example, 0x141600000 has low bits 0x41600000,
        // which is 14.0f, and type 1, so it gives 14.sp.
        val value = Float.fromBits(packed.toInt())
        // Any other unit type gives Unspecified. For example, 0x7FC00000 has type bits 0, which is
        // how TextComposables passes an unset unit.
        return when (packed and 0xFF00000000L) {
            0x100000000L -> value.sp
            0x200000000L -> value.em
            else -> TextUnit.Unspecified
        }
    }

    /**
     * Every code other than 2 and 3 falls to Clip, including the 1 that TextComposables passes
     * when overflow is left at its default.
     */
    private fun overflowOf(overflow: Int): TextOverflow = when (overflow) {
        2 -> TextOverflow.Ellipsis
        3 -> TextOverflow.Visible
        else -> TextOverflow.Clip
    }

    /**
     * A TextAlign passes through unchanged, and the Ints 1 to 6 map as listed. Anything else gives
     * null, which leaves Text's own alignment.
     */
    internal fun textAlignOf(align: Any?): TextAlign? = when (align) {
        is TextAlign -> align
        1 -> TextAlign.Left
        2 -> TextAlign.Right
        3 -> TextAlign.Center
        4 -> TextAlign.Justify
        5 -> TextAlign.Start
        6 -> TextAlign.End
        else -> null
    }
}
