/*
 * Java-callable ways to build and copy a Compose TextStyle from packed numbers and a mask. The
 * suppression lets the code call Compose's internal TextUnit(Long) and TextAlign(Int)
 * constructors. These take the raw packed value as it stands: unlike TextCall.textUnit, they do no
 * decoding. Both methods test each parameter's bit with given.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit

/*
 * Java-callable forms of Compose's TextStyle constructor and copy as the compiled callers make
 * them: packed colours and text units as Long, a TextAlign as its Int, and the compiled $default
 * mask last (bit i set: TextStyle's parameter i keeps its default; color 0, fontSize 1,
 * fontWeight 2, fontFamily 5, letterSpacing 7, background 11, textDecoration 12, textAlign 15,
 * lineHeight 17, platformStyle 19, lineHeightStyle 20).
 */
object TextStyleCalls {
    /**
     * Exposes TextStyle.Default as a plain static field for Java callers.
     */
    @JvmField val Default: TextStyle = TextStyle.Default

    /**
     * True when bit i of the mask is clear, meaning the caller supplied the argument. For example,
     * with mask 0b10, given(mask, 1) is false and fontSize stays Unspecified, while given(mask, 0)
     * is true and color is used.
     */
    private fun given(mask: Int, bit: Int) = mask and (1 shl bit) == 0

    /**
     * A parameter the mask marks as omitted takes Compose's unset value (Unspecified or null).
     * Bits for fontFamily and lineHeightStyle are not read, so those always keep TextStyle's
     * defaults.
     */
    @JvmStatic fun of(
        color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long, background: Long,
        textDecoration: TextDecoration?, textAlign: Int, lineHeight: Long, platformStyle: PlatformTextStyle?, mask: Int,
    ): TextStyle = TextStyle(
        color = if (given(mask, 0)) Color(color.toULong()) else Color.Unspecified,
        fontSize = if (given(mask, 1)) TextUnit(fontSize) else TextUnit.Unspecified,
        fontWeight = if (given(mask, 2)) fontWeight else null,
        letterSpacing = if (given(mask, 7)) TextUnit(letterSpacing) else TextUnit.Unspecified,
        background = if (given(mask, 11)) Color(background.toULong()) else Color.Unspecified,
        textDecoration = if (given(mask, 12)) textDecoration else null,
        textAlign = if (given(mask, 15)) TextAlign(textAlign) else TextAlign.Unspecified,
        lineHeight = if (given(mask, 17)) TextUnit(lineHeight) else TextUnit.Unspecified,
        platformStyle = if (given(mask, 19)) platformStyle else null,
    )

    /**
     * Here an omitted parameter keeps the source style's value. fontFamily takes no argument: when
     * bit 5 is clear the copy's font family becomes null, and when it is set the style's family is
     * kept. background, textDecoration and textAlign always come from the source style.
     */
    @JvmStatic fun copy(
        style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long, lineHeight: Long,
        platformStyle: PlatformTextStyle?, lineHeightStyle: LineHeightStyle?, mask: Int,
    ): TextStyle = style.copy(
        color = if (given(mask, 0)) Color(color.toULong()) else style.color,
        fontSize = if (given(mask, 1)) TextUnit(fontSize) else style.fontSize,
        fontWeight = if (given(mask, 2)) fontWeight else style.fontWeight,
        fontFamily = if (given(mask, 5)) null else style.fontFamily,
        letterSpacing = if (given(mask, 7)) TextUnit(letterSpacing) else style.letterSpacing,
        lineHeight = if (given(mask, 17)) TextUnit(lineHeight) else style.lineHeight,
        platformStyle = if (given(mask, 19)) platformStyle else style.platformStyle,
        lineHeightStyle = if (given(mask, 20)) lineHeightStyle else style.lineHeightStyle,
    )
}
