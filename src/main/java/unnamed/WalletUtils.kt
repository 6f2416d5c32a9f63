/*
 * Holds UI pieces and helpers used near the wallet's price alerts. Fixed composable fragments are
 * wrapped in ColorScheme3 values. PriceChipsRow lays out a row of percentage chips that depend on
 * the alert type. Alongside these are Base58 encoding and decoding, which convert between bases by
 * repeated divmod over a digit array and keep leading zeros as leading zero digits. Finally, a
 * builder checks and trims alternating header names and values, and a helper picks one value from
 * a set, either by a primary/secondary preference or through applySelection.
 */
package unnamed

import one.mixin.android.R

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Arrays
import one.mixin.android.ui.wallet.alert.vo.AlertType

/**
 * Each entryKey value wraps one fixed UI fragment in a ColorScheme3 with its own number and false.
 * The fragment is an icon, a spacer, or text padded 20.dp on both sides.
 */
val entryKey1 = ColorScheme3(1091274418, false, @Composable {
    Icon(painter = painterResource(R.drawable.ic_arrow_drop_down), contentDescription = null, modifier = Modifier.size(14.dp))
})
/**
 * The one fragment that takes an argument: the title string is drawn at 24.sp semibold, centred on
 * one line and cut with an ellipsis.
 */
val entryKey2 = ColorScheme3(1641963498, false, @Composable { title: String ->
    Text(title, modifier = Modifier.padding(start = 20.dp, end = 20.dp), fontSize = 24.sp, fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Center, maxLines = 1, overflow = TextOverflow.Ellipsis)
})
val entryKey3 = ColorScheme3(1834894699, false, @Composable {
    Text("Change Price Alert", modifier = Modifier.padding(start = 20.dp, end = 20.dp), textAlign = TextAlign.Center, maxLines = 1, overflow = TextOverflow.Ellipsis)
})
val entryKey4 = ColorScheme3(2027825900, false, @Composable {
    Text("Change Update Alert", modifier = Modifier.padding(start = 20.dp, end = 20.dp), textAlign = TextAlign.Center, maxLines = 1, overflow = TextOverflow.Ellipsis)
})
val entryKey5 = ColorScheme3(-2074210195, false, @Composable {
    Text("Choose Alert Type", modifier = Modifier.padding(start = 20.dp, end = 20.dp), textAlign = TextAlign.Center, fontSize = 18.sp, fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis)
})
val entryKey6 = ColorScheme3(-1688347793, false, @Composable {
    Text("Choose Alert Frequency", modifier = Modifier.padding(start = 20.dp, end = 20.dp), textAlign = TextAlign.Center, fontSize = 18.sp, fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis)
})
val entryKey7 = ColorScheme3(389793379, false, @Composable {
    Text("Quick Add", modifier = Modifier.padding(start = 20.dp, end = 20.dp), textAlign = TextAlign.Center, fontSize = 18.sp, fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis)
})
val entryKey8 = ColorScheme3(-620875300, false, @Composable {
    Text("Set Frequency", modifier = Modifier.padding(start = 20.dp, end = 20.dp), textAlign = TextAlign.Center, fontSize = 18.sp, fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis)
})
/**
 * Unlike the other texts, this one sets no maxLines or overflow, so the question can wrap.
 */
val entryKey9 = ColorScheme3(357118249, false, @Composable {
    Text("When is it best for you to receive notifications?", modifier = Modifier.padding(start = 20.dp, end = 20.dp), textAlign = TextAlign.Center)
})
val entryKey10 = ColorScheme3(-515840783, false, @Composable {
    Icon(painter = painterResource(R.drawable.ic_check), contentDescription = null, modifier = Modifier.size(12.dp))
})
val entryKey11 = ColorScheme3(1525756675, false, @Composable {
    Spacer(modifier = Modifier.width(8.dp))
})

/**
 * Shows percentage chips for the given alert type and reports the tapped chip's text, such as
 * "+10%", through onItemClick.
 */
@Composable
fun PriceChipsRow(
    modifier: Modifier,
    alertType: AlertType,
    onItemClick: (String) -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = ok0.h,
        verticalAlignment = ina.Z,
    )  {
        // Every branch yields six entries, and one-direction alerts pad with three empty strings.
        // Chip width therefore stays the same whether an alert has three chips or six.
        val options: List<String> = when (alertType) {
            AlertType.PRICE_REACHED -> {
                listOf("-20%", "-10%", "-5%", "+5%", "+10%", "+20%")
            }
            AlertType.PRICE_INCREASED, AlertType.PERCENTAGE_INCREASED -> {
                listOf("+5%", "+10%", "+20%", "", "", "")
            }
            else -> {
                listOf("-20%", "-10%", "-5%", "", "", "")
            }
        }
        // Narrow chips get a smaller font.
        val chipSize = LocalConfiguration.current.screenWidthDp.dp / options.size
        val textSize = if (chipSize < 50.dp) {
            8.sp
        } else {
            12.sp
        }
        options.forEachIndexed { index, option ->
            if (index != 0) {
                Spacer(modifier = Modifier.width(8.dp))
            }
            if (option == "") {
                // Empty slots only take up space.
                Spacer(modifier = Modifier.weight(1f, true))
            } else {
                // Chips and empty slots share weight 1 each, so they split the width left after
                // the gaps equally. Clipping to the same 16.dp shape keeps the click ripple inside
                // the rounded border.
                Box(
                    modifier = Modifier.weight(1f, true)
                        .background(
                            color = LocalAppColors.current.background,
                            shape = RoundedCornerShape(16.dp),
                        )
                        .border(1.dp, LocalAppColors.current.borderColor, RoundedCornerShape(16.dp))
                        .clip(RoundedCornerShape(16.dp))
                        .clickable(
                            indication = LocalIndication.current,
                            interactionSource = remember { MutableInteractionSource() },
                            onClick = { onItemClick(option) },
                        )
                        .padding(vertical = 2.dp),
                    contentAlignment = ina.i,
                ) {
                    Text(
                        text = option,
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        fontSize = textSize,
                        color = LocalAppColors.current.secondaryColor,
                        maxLines = 1,
                    )
                }
            }
        }
    }
}

/**
 * Decodes a Base58 string to bytes. An empty input gives an empty array, and any character outside
 * the table throws Base58Exception with its position.
 */
fun decodeBase58(input: String): ByteArray {
    if (input.isEmpty()) return ByteArray(0)
    val input58 = ByteArray(input.length)
    for (i in input.indices) {
        val c = input[i]
        var digit = -1
        // Characters at code 128 or above keep digit -1, and a negative table entry also marks a
        // character as invalid.
        if (c.code < 128) digit = Base58Alphabets.decodeIndex[c.code]
        if (digit < 0) {
            throw Base58Exception("Invalid character '$c' at position $i")
        }
        input58[i] = digit.toByte()
    }
    // Count leading zeros.
    var zeros = 0
    while (zeros < input58.size && input58[zeros].toInt() == 0) { ++zeros }
    // Convert base-58 digits to base-256 digits.
    val decoded = ByteArray(input.length)
    var outputStart = decoded.size
    var inputStart = zeros
    while (inputStart < input58.size) {
        // Each divmod call over the digit array yields the next output byte, which is written from
        // the end of decoded backward. inputStart moves past a digit once it reads zero, which
        // ends the loop.
        decoded[--outputStart] = Base58Alphabets.divmod(inputStart, 58, 256, input58)
        if (input58[inputStart].toInt() == 0) { ++inputStart }
    }
    // Ignore extra leading zeroes that were added during the calculation.
    while (outputStart < decoded.size && decoded[outputStart].toInt() == 0) { ++outputStart }
    // Return decoded data.
    return Arrays.copyOfRange(decoded, outputStart - zeros, decoded.size)
}

fun encodeBase58(input: ByteArray): String {
    if (input.isEmpty()) return ""
    // Count leading zeros.
    var zeros = 0
    while (zeros < input.size && input[zeros].toInt() == 0) { ++zeros }
    // Convert base-256 digits to base-58 digits (plus conversion to ASCII characters)
    val copy = Arrays.copyOf(input, input.size)
    // Twice the input length leaves room, since each byte needs under 1.4 base-58 characters.
    val encoded = CharArray(copy.size.shl(1))
    var outputStart = encoded.size
    var inputStart = zeros
    while (inputStart < copy.size) {
        encoded[--outputStart] = Base58Alphabets.encodeChars[Base58Alphabets.divmod(inputStart, 256, 58, copy).toInt()]
        if (copy[inputStart].toInt() == 0) { ++inputStart }
    }
    // Strip extra '1' if there are some after conversion.
    while (outputStart < encoded.size && encoded[outputStart] == Base58Alphabets.zeroChar) { ++outputStart }
    // Add as many leading '1' as there were leading zeros.
    while (--zeros >= 0) { encoded[--outputStart] = Base58Alphabets.zeroChar }
    // Return encoded string (including encoded leading zeros).
    return String(encoded, outputStart, encoded.size - outputStart)
}

/**
 * Builds Headers from alternating names and values, such as headersOf(" Accept ", "text/plain"),
 * which becomes Accept and text/plain. If ErrorHelper.illegalArgument returns on an odd count,
 * null is returned.
 */
fun headersOf(vararg inputNamesAndValues: String): Headers? {
    val namesAndValues = Arrays.copyOf(inputNamesAndValues, inputNamesAndValues.size)
    if (namesAndValues.size % 2 != 0) {
        ErrorHelper.illegalArgument("Expected alternating header names and values")
        return null
    }

    // Make a defensive copy and clean it up.
    for (i in namesAndValues.indices) {
        if (namesAndValues[i] == null) {
            ErrorHelper.illegalArgument("Headers cannot be null")
            return null
        }
        // Trimming works on the copy, so the caller's vararg array is left as it was.
        namesAndValues[i] = namesAndValues[i].trim()
    }

    // Validate the header names and values.
    for (i in namesAndValues.indices step 2) {
        val name = namesAndValues[i]
        val value = namesAndValues[i + 1]
        HeaderValidation.checkName(name)
        HeaderValidation.checkValue(value, name)
    }
    return Headers(namesAndValues)
}

/**
 * Returns one value drawn from the set. When ordered, the choice is selected if given, else
 * primary if the set holds it, else secondary if held, else null. For example, set {B} with
 * primary A, secondary B and nothing selected gives B.
 */
fun <T> selectFromSet(
    set: Set<T>,
    primary: T,
    secondary: T,
    selected: Enum<*>?,
    ordered: Boolean
): Any? {
    if (ordered) {
        val orderedPair = if (set.contains(primary)) {
            Pair(primary, secondary)
        } else if (set.contains(secondary)) {
            Pair(secondary, primary)
        } else {
            Pair(null, null)
        }
        // If primary is present and secondary was explicitly selected, the result is null instead
        // of secondary.
        if (orderedPair.first == primary && selected == secondary) {
            return null
        }
        return selected ?: orderedPair.first
    }

    // When unordered, the result is the first element of applySelection's result for the selected
    // value, or of the set itself when nothing is selected. An empty set gives null.
    return (if (selected != null) set.applySelection(selected).toSet() else set).firstOrNull()
}
