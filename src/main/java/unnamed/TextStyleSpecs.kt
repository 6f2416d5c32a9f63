@file:JvmName("TextStyleSpecs")

package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.TextUnit

/** The composables' text style is Compose's TextStyle. */
typealias TextStyleSpec = TextStyle

/**
 * A TextStyle built the way the compiled composables build one: colour and text units packed as
 * the Long of Color and TextUnit, text align and direction as their Int values, and the mask of
 * TextStyle's own constructor (a set bit i means TextStyle's parameter i was omitted and takes its
 * default: 0 color, 1 fontSize, 2 fontWeight, 7 letterSpacing, 11 background, 12 textDecoration,
 * 15 textAlign, 16 textDirection, 17 lineHeight, 19 platformStyle).
 */
@JvmName("of")
fun TextStyleSpec(
    color: Long, fontSize: Long, fontWeight: Any?, letterSpacing: Long, background: Long, textDecoration: Any?,
    textAlign: Int, lineHeight: Long, platformStyle: Any?, mask: Int,
): TextStyle = TextStyleSpec(color, fontSize, fontWeight, letterSpacing, background, textDecoration, textAlign, 0,
    lineHeight, platformStyle, mask)

@JvmName("of")
fun TextStyleSpec(
    color: Long, fontSize: Long, fontWeight: Any?, letterSpacing: Long, background: Long, textDecoration: Any?,
    textAlign: Int, textDirection: Int, lineHeight: Long, platformStyle: Any?, mask: Int,
): TextStyle {
    fun given(bit: Int) = mask and (1 shl bit) == 0
    return TextStyle(
        color = if (given(0)) Color(color.toULong()) else Color.Unspecified,
        fontSize = if (given(1)) TextCall.textUnit(fontSize) else TextUnit.Unspecified,
        fontWeight = if (given(2)) fontWeight as FontWeight? else null,
        letterSpacing = if (given(7)) TextCall.textUnit(letterSpacing) else TextUnit.Unspecified,
        background = if (given(11)) Color(background.toULong()) else Color.Unspecified,
        textDecoration = if (given(12)) textDecoration as TextDecoration? else null,
        textAlign = if (given(15)) TextCall.textAlignOf(textAlign) ?: TextAlign.Unspecified else TextAlign.Unspecified,
        textDirection = if (given(16)) textDirectionOf(textDirection) else TextDirection.Unspecified,
        lineHeight = if (given(17)) TextCall.textUnit(lineHeight) else TextUnit.Unspecified,
        platformStyle = if (given(19)) platformStyle as PlatformTextStyle? else null,
    )
}

private fun textDirectionOf(value: Int): TextDirection = when (value) {
    1 -> TextDirection.Ltr
    2 -> TextDirection.Rtl
    3 -> TextDirection.Content
    4 -> TextDirection.ContentOrLtr
    5 -> TextDirection.ContentOrRtl
    else -> TextDirection.Unspecified
}
