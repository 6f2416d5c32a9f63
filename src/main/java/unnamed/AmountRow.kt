/*
 * Renders a compact row of an image, a one-line title and a quantity badge whose colour depends on
 * a stored preference. It also supplies helpers that size content or attach nested scrolling
 * against the bottom navigation when hosted in MainActivity. launchSearch sets two UI states
 * before starting a search in a coroutine. toBigDecimalSafely parses decimal text, sending inputs
 * of 500 or more characters through parseLargeDecimal, which builds the value from digit runs that
 * toBigDecimalChunked splits recursively. uuidFromStrings turns strings into a repeatable
 * name-based UUID.
 */
package unnamed

import one.mixin.android.R

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import one.mixin.android.ui.home.MainActivity
import one.mixin.android.vo.SearchSource
import java.math.BigDecimal
import java.util.UUID

@Composable
internal fun MessageQuoteItem(
    name: String?,
    title: String,
    quantity: Int,
    fiatName: Boolean,
    selected: Boolean = false,
) {
    val mContext = LocalContext.current
    // The preference inverts the mapping: with it off, fiatName true gives green and false gives
    // red; with it on, the colours swap.
    var quoteColor =
        if (fiatName != mContext.getPrefBoolean("pref_quote_color", false)) {
            AppTheme.colors.green
        } else {
            AppTheme.colors.red
        }
    val backgroundColor: Color
    // Selection overrides both the badge text colour and its fill; otherwise the fill is the quote
    // colour at 10% alpha, so text and background share one hue.
    if (selected) {
        quoteColor = AppTheme.colors.accent
        backgroundColor = AppTheme.colors.backgroundHighlight
    } else {
        backgroundColor = quoteColor.copy(alpha = 0.1f)
    }

    Row(verticalAlignment = Alignment.CenterVertically) {
        RemoteImage(
            model = name,
            placeholder = R.drawable.ic_place_holder,
            modifier = Modifier.size(24.dp).clip(CircleShape),
            contentScale = ContentScale.Crop,
        )

        Spacer(Modifier.width(4.dp))

        Text(
            text = title,
            modifier = Modifier.weight(1f, fill = false),
            color = AppTheme.colors.textPrimary,
            fontSize = 16.sp,
            fontWeight = FontWeight.W500,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        Spacer(Modifier.width(6.dp))

        // The badge reads as the count followed by x (3 gives 3x), drawn on a fill with 4dp
        // rounded corners.
        Text(
            text = quantity.toString() + "x",
            modifier = Modifier
                .clip(RoundedCornerShape(4.dp))
                .background(backgroundColor)
                .padding(horizontal = 3.dp, vertical = 1.dp),
            color = quoteColor,
            fontSize = 12.sp,
            lineHeight = 14.sp,
        )
    }
}

@Composable
internal fun getBottomNavHeight(): Dp {
    val context = LocalContext.current
    // The height is zero when the context is not a MainActivity or it has no navigation state; the
    // stored height is treated as pixels and converted to Dp with the current density.
    val bottomNav = context.findFragmentActivity() as? MainActivity
    return with(LocalDensity.current) {
        (bottomNav?.navigationState?.bottomHeight() ?: 0).toDp()
    }
}

@Composable
internal fun applyActivityModifier(modifier: Modifier): Modifier {
    val context = LocalContext.current
    val
            // Outside MainActivity the modifier is returned unchanged, so no nested scroll
            // connection is attached.
            activity = context.findFragmentActivity() as? MainActivity ?: return modifier
    val
            // Keyed on the activity, so recomposition reuses one connection instead of building a
            // new one each time; the null argument supplies no scroll dispatcher.
            connection = remember(activity) {
        BottomNavScrollConnection(activity)
    }
    return modifier.nestedScroll(connection, null)
}

internal fun launchSearch(
    scope: CoroutineScope,
    errorType: MutableState<String?>,
    isVisible: MutableState<Boolean>,
    vch: PrivacyViewModel,
    tch: SettingsRepository,
    searchSource: SearchSource,
) {

    // Both states are set synchronously, before the coroutine starts, and the same state objects
    // are then handed to vch.search together with tch and the source.
    errorType.value = searchSource.name
    isVisible.value = true
    scope.launch {
        vch.search(
            tch,
            searchSource,
            errorType,
            isVisible
        )
    }
}

/**
 * Text shorter than MAX_DECIMAL_DIGITS goes straight to the BigDecimal constructor; longer text is
 * split into digit runs of about a tenth of its length, e.g. 600 chars gives runs of at most 60.
 */
internal fun String.toBigDecimalSafely(): BigDecimal {
    val chars = toCharArray()
    val len = chars.size
    return try {
        if (len < MAX_DECIMAL_DIGITS) {
            BigDecimal(chars, 0, len)
        } else {
            parseLargeDecimal(
                chars,
                len,
                len / 10
            )
        }
    } catch (e: RuntimeException) {
        // Only ArithmeticException and NumberFormatException are rewrapped, both as
        // NumberFormatException; any other RuntimeException propagates unchanged.
        if (e !is ArithmeticException && e !is NumberFormatException) throw e
        val msg = e.message ?: "Not a valid number representation"
        // long input is truncated in the error message
        val toShow = if (len <= MAX_ERROR_TEXT_LEN) {
            String(chars, 0, len)
        } else {
            String(chars, 0, MAX_ERROR_TEXT_LEN) + "(truncated, full length is " + chars.size + " chars)"
        }
        throw NumberFormatException("Value \"" + toShow + "\" can not be represented as `java.math.BigDecimal`, reason: " + msg)
    }
}

/**
 * One pass records the sign, decimal point and exponent marker and counts fraction digits as the
 * scale; a sign after the marker belongs to the exponent. Other characters are rejected later by
 * the BigDecimal constructor. Example: "-12.34e1" gives offsetMagnitude 1, point at 3, marker at
 * 6, scale 2.
 */
private fun parseLargeDecimal(cs: CharArray, length: Int, chunk: Int): BigDecimal {
    var len = length
    var exponentIndex = -1
    var decimalPointIndex = -1
    var scale = 0
    var numberHasSign = false
    var exponentHasSign = false
    var offsetMagnitude = 0
    var negative = false
    for (i in 0 until len) {
        when (cs[i]) {
            '+' -> {
                if (exponentIndex < 0) {
                    if (numberHasSign) throw NumberFormatException("Multiple signs in number")
                    offsetMagnitude = i + 1
                    numberHasSign = true
                } else {
                    if (exponentHasSign) throw NumberFormatException("Multiple signs in exponent")
                    exponentHasSign = true
                }
            }
            '-' -> {
                if (exponentIndex < 0) {
                    if (numberHasSign) throw NumberFormatException("Multiple signs in number")
                    offsetMagnitude = i + 1
                    numberHasSign = true
                    negative = true
                } else {
                    if (exponentHasSign) throw NumberFormatException("Multiple signs in exponent")
                    exponentHasSign = true
                }
            }
            '.' -> {
                if (decimalPointIndex >= 0) throw NumberFormatException("Multiple decimal points")
                decimalPointIndex = i
            }
            'E', 'e' -> {
                if (exponentIndex >= 0) throw NumberFormatException("Multiple exponent markers")
                exponentIndex = i
            }
            else -> {
                // digits after the decimal point, before any exponent
                if (decimalPointIndex >= 0 && exponentIndex == -1) {
                    scale++
                }
            }
        }
    }
    val exponent: Int
    if (exponentIndex >= 0) {
        // toInt throws NumberFormatException on bad or out-of-range exponent text; the scale is
        // reduced in Long arithmetic so overflow is caught before narrowing. For "-12.34e1": 2 - 1
        // = 1.
        exponent = String(cs, exponentIndex + 1, len - exponentIndex - 1).toInt()
        val exponentAdjust: Long = exponent.toLong()
        val expScaled = scale - exponentAdjust
        if (expScaled > Int.MAX_VALUE || expScaled < Int.MIN_VALUE) {
            throw NumberFormatException("Scale out of range: " + expScaled + " while adjusting scale " + scale + " to exponent " + exponentAdjust)
        }
        scale = expScaled.toInt()
        // From here len marks the end of the mantissa, so the exponent characters are not parsed
        // as digits.
        len = exponentIndex
    } else {
        exponent = 0
    }

    // Integer and fraction digits are built separately and added: for "-12.34e1", "12" moved right
    // 1 gives 120 and "34" moved by 1 - 2 = -1 gives 3.4, summing to 123.4; an empty integer part,
    // as in ".5", contributes zero.
    var value = if (decimalPointIndex >= 0) {
        val fractionPartLength = len - decimalPointIndex - 1
        toBigDecimalChunked(
            cs,
            offsetMagnitude,
            decimalPointIndex - offsetMagnitude,
            exponent,
            chunk
        ).add(
            toBigDecimalChunked(
                cs,
                decimalPointIndex + 1,
                fractionPartLength,
                exponent - fractionPartLength,
                chunk
            )
        )
    } else {
        toBigDecimalChunked(
            cs,
            offsetMagnitude,
            len - offsetMagnitude,
            exponent,
            chunk
        )
    }
    // setScale without a rounding mode throws ArithmeticException if digits would be lost; here it
    // fixes 123.4 to scale 1 before the sign gives -123.4.
    if (scale != 0) {
        value = value.setScale(scale)
    }
    return if (negative) {
        value.negate()
    } else {
        value
    }
}

private const val MAX_DECIMAL_DIGITS = 500
private const val MAX_ERROR_TEXT_LEN = 1000

/**
 * Converts the digits in [cs] from [offset], [len] long, to a decimal moved by [shift] places,
 * splitting the digits in halves while they are longer than [chunk].
 */
private fun toBigDecimalChunked(cs: CharArray, offset: Int, len: Int, shift: Int, chunk: Int): BigDecimal {
    if (len > chunk) {
        // The left half is moved by the right half's digit count so the parts add in place: "1234"
        // with chunk 2 gives 12 moved 2 (1200) plus 34 moved 0, equal to 1234.
        val mid: Int = len / 2
        return toBigDecimalChunked(cs, offset, mid, shift + len - mid, chunk)
            .add(toBigDecimalChunked(cs, offset + mid, len - mid, shift, chunk))
    }
    if (len == 0) {
        return BigDecimal.ZERO
    }
    return BigDecimal(cs, offset, len).movePointRight(shift)
}

internal fun uuidFromStrings(vararg strings: String): String {
    // Strings are joined with no separator, so ("ab", "c") and ("a", "bc") give the same UUID;
    // equal input always yields the same UUID.
    val bytes = strings.joinToString("").toByteArray(Charsets.UTF_8)
    return UUID.nameUUIDFromBytes(bytes).toString()
}
