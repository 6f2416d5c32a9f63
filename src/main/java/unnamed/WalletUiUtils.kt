/*
 * Holds wallet-screen Compose pieces and plain numeric helpers. ObserveViewModelState watches one
 * transfer's info by hash key and hands each non-null value to RenderStateContent.
 * RenderStateContent draws a blurred background through DrawIconPlaceholder or DrawLabeledIcon,
 * then a toolbar and the detail content. parsePercent feeds both maxPercent and the percent range
 * in selectBestGroupSummary, and parseDecimalOrZero turns missing amounts into zero for its sums.
 * The exact-arithmetic helpers either return the true result or report overflow instead of letting
 * the value wrap.
 */
package unnamed

import one.mixin.android.R

import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraMetadata
import android.os.Build
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner
import java.math.BigDecimal
import one.mixin.android.ui.wallet.home.WalletHomeCardType

@Composable
fun RadioTextRow(label: String, value: Int, selectedValue: Int, onSelect: (Int) -> Unit) {
    val shape = RoundedCornerShape(8.dp)
    val colors = ColorScheme3.current
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .clip(shape)
                .background(colors.surface)
                .border(1.dp, colors.borderColor, shape)
                .clickable { onSelect(value) }
                .padding(horizontal = 20.dp, vertical = 18.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // onClick is null so the radio button takes no taps of its own and the row's clickable
        // handles every tap; the button is checked only when value equals selectedValue.
        RadioButton(
            selected = value == selectedValue,
            onClick = null,
            modifier = Modifier.size(16.dp),
            colors = RadioButtonDefaults.colors(selectedColor = colors.accent, unselectedColor = colors.onSurface),
        )
        Text(
            text = label,
            modifier = Modifier.padding(start = 10.dp),
            color = colors.onSurface,
            fontSize = 14.sp,
        )
    }
}

@Composable
fun DrawIconPlaceholder() {
    val contentScale = ContentScale.Crop
    // Both branches show the same placeholder drawable; only the blur method differs. This variant
    // uses alpha 0.5 and a blur of 80dp, while DrawLabeledIcon uses 0.6 and 30dp.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        // Blur is applied by the modifier on Android 12 and later
        AssetIcon(
            model = "",
            placeholder = R.drawable.label_nomal_bg,
            modifier =
                Modifier
                    .fillMaxSize()
                    .graphicsLayer { alpha = 0.5f }
                    .blur(80.dp),
            contentScale = contentScale,
        )
    } else {
        // Older versions blur the bitmap through a request transformation
        val builder = RequestBuilder3(LocalContext.current)
        builder.data = ""
        addTransformation(builder, BlurTransform(LocalContext.current))
        BitmapImage(
            model = builder.build(),
            placeholder = R.drawable.label_nomal_bg,
            modifier = Modifier.fillMaxSize(),
            contentScale = contentScale,
        )
    }
}

@Composable
fun DrawLabeledIcon(iconUrl: String?) {
    val contentScale = ContentScale.Crop
    // Same split as DrawIconPlaceholder, but loads iconUrl and falls back to the avatar
    // placeholder drawable.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        // Blur is applied by the modifier on Android 12 and later
        AssetIcon(
            model = iconUrl,
            placeholder = R.drawable.ic_avatar_place_holder,
            modifier =
                Modifier
                    .fillMaxSize()
                    .graphicsLayer { alpha = 0.6f }
                    .blur(30.dp),
            contentScale = contentScale,
        )
    } else {
        // Older versions blur the bitmap through a request transformation
        val builder = RequestBuilder3(LocalContext.current)
        builder.data = iconUrl
        addTransformation(builder, BlurTransform(LocalContext.current))
        BitmapImage(
            model = builder.build(),
            placeholder = R.drawable.ic_avatar_place_holder,
            modifier = Modifier.fillMaxSize(),
            contentScale = contentScale,
        )
    }
}

@Composable
fun ObserveViewModelState(
    hashKey: String,
    placeholder: () -> Unit,
    onClosePage: (TransferInfo) -> Unit,
    handler: TransferHandler,
    registerUpdateListener: () -> Unit,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // The DAO query is called again on every recomposition, but the effect below keeps observing
    // the LiveData from the composition that started it until hashKey or the lifecycle owner
    // changes.
    val viewModel = hiltViewModel<AccountRepository>()
    val liveData = viewModel.repository.transferDao.observeTransferInfo(hashKey)
    // Holds the latest emitted value; it starts null, so nothing is drawn until the first emission
    // arrives.
    val pipxState = remember { mutableStateOf<TransferInfo?>(null) }
    // Observe the transfer info while the lifecycle owner is active
    DisposableEffect(hashKey, lifecycleOwner) {
        val observer = Observer<TransferInfo?> { pipxState.value = it }
        liveData.observe(lifecycleOwner, observer)
        onDispose { liveData.removeObserver(observer) }
    }
    val stateValue = pipxState.value
    // An empty Box keeps the layout slot filled while no transfer info exists yet or while the
    // query emits null.
    if (stateValue == null) {
        Box {}
    } else {
        RenderStateContent(stateValue, hashKey, placeholder, onClosePage, handler, registerUpdateListener)
    }
}

@Composable
fun RenderStateContent(
    state: TransferInfo,
    hashKey: String,
    placeholder: () -> Unit,
    onClosePage: (TransferInfo) -> Unit,
    handler: TransferHandler,
    registerUpdateListener: () -> Unit,
) {
    // expanded is shared by the background tap, the toolbar's left button and
    // TransferDetailContent, so all three see the same toggle.
    val detailState = rememberDetailState()
    val expanded = remember { mutableStateOf(false) }
    // The black fill sits behind the blurred, partly transparent image. A tap on any area not
    // taken by a child toggles expanded, and indication = null removes the ripple.
    Box(
        modifier =
            Modifier
                .background(Color(0xFF000000))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) { expanded.value = !expanded.value },
    ) {
        // Render background based on state type
        if (state.isTextType()) {
            DrawIconPlaceholder()
        } else {
            DrawLabeledIcon(state.iconUrl)
        }
        Column(
            modifier =
                Modifier
                    .statusBarsPadding()
                    .navigationBarsPadding(),
        ) {
            Row {
                Spacer(modifier = Modifier.width(4.dp))
                // While expanded, the left button only collapses the view; otherwise it shows a
                // back arrow that calls placeholder.
                if (expanded.value) {
                    IconButton(onClick = { expanded.value = false }) {
                        Icon(imageVector = Icons.Filled.Close, contentDescription = null, tint = Color.White)
                    }
                } else {
                    IconButton(onClick = placeholder) {
                        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null, tint = Color.White)
                    }
                }
                Spacer(modifier = Modifier.weight(1f))
                // The share button passes the current state to onClosePage rather than closing
                // anything itself.
                IconButton(onClick = { onClosePage(state) }) {
                    Icon(imageVector = Icons.Filled.Share, contentDescription = null, tint = Color.White)
                }
            }
            ContentContainer {
                TransferDetailContent(expanded, detailState, state, hashKey, handler, registerUpdateListener)
            }
        }
    }
}

@Composable
fun ShowConfirmDialog(
    onConfirm: () -> Unit,
    onDismissRequest: (() -> Unit)?,
    config: DialogConfig,
    dialogState: DialogState?,
) {
    val context = LocalContext.current
    // The string is resolved once here and passed down, so DialogBody does not need its own
    // resource lookup.
    val create_gray_nomal_bg = stringResource(R.string.create_gray_nomal_bg)
    // Both values are remembered at this level, so the choice survives recompositions of the sheet
    // body; selectedOption starts at -1 and isYesSelected at false.
    val selectedOption = remember { mutableStateOf(-1) }
    val isYesSelected = remember { mutableStateOf(false) }

    // An empty title and showBack = false leave the header lambda as the dialog's only top
    // content.
    SheetDialog(
        title = "",
        showBack = false,
        onDismissRequest = onDismissRequest,
        state = dialogState,
        header = { DialogHeader(context) },
        content = { DialogBody(config, onConfirm, context, create_gray_nomal_bg, selectedOption, isYesSelected) },
    )
}

@Composable
fun ShowChoiceCard(
    toSwitch: Boolean,
    onConfirm: () -> Unit,
    onClose: () -> Unit,
) {
    val colors = ColorScheme3.current
    Column(
        modifier =
            Modifier
                .background(colors.surface)
                .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(65.dp))
        Box(modifier = Modifier.size(70.dp), contentAlignment = Alignment.Center) {
            Icon(
                painter = painterResource(if (toSwitch) 2131231978 else 2131231977),
                contentDescription = null,
                modifier = Modifier.size(70.dp),
                tint = Color.Unspecified,
            )
        }
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = stringResource(if (toSwitch) 2132017947 else 2132017949),
            color = colors.onSurface,
            fontSize = 20.sp,
            fontWeight = FontWeight.SemiBold,
        )
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = stringResource(2132017948),
            color = colors.textMinor,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            lineHeight = 20.sp,
        )
        Spacer(modifier = Modifier.height(75.dp))
        // With toSwitch the button runs onConfirm, otherwise onClose. All four elevation states
        // are zero, so the button stays flat when pressed, hovered or focused.
        Button(
            onClick = if (toSwitch) onConfirm else onClose,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(48.dp),
            elevation =
                ButtonDefaults.elevation(
                    defaultElevation = 0.dp,
                    pressedElevation = 0.dp,
                    hoveredElevation = 0.dp,
                    focusedElevation = 0.dp,
                ),
            shape = RoundedCornerShape(24.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = colors.accent),
        ) {
            ChoiceButtonLabel(toSwitch)
        }
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * A value written with a percent sign is taken as already a percentage; one without it is taken as
 * a fraction and scaled by 100. For example, "12.5%" gives 12.5 and "0.125" gives 12.5 too. It
 * returns null whenever DecimalParser.parse yields null for the text left after the sign is
 * stripped.
 */
fun parsePercent(raw: String): BigDecimal? {
    val value = raw.trim()
    val clean = value.replace("%", "").trim()
    val number = DecimalParser.parse(clean) ?: return null
    // The check uses the trimmed original, since clean no longer has the sign.
    return if (value.contains('%')) number else number.movePointRight(2)
}

/**
 * Returns only the sign of the comparison and never subtracts, so extreme values such as
 * Long.MIN_VALUE against 1 cannot wrap.
 */
fun compareLongs(x: Long, y: Long): Int = if (x < y) -1 else if (x > y) 1 else 0

// Returns the id of a camera that must be skipped for the requested lens facing, or null
fun findLensFacingCameraId(
    cameraManager: CameraProvider,
    lensFacing: Int?,
): String? {
    if (lensFacing != null) {
        try {
            if (lensFacing == CameraMetadata.LENS_FACING_BACK) {
                CameraIdValidator.check("0")
                val characteristics = cameraManager.getCameraMetadata("0")
                val facing = (characteristics as CameraMetadataReader)[CameraCharacteristics.LENS_FACING]
                if (facing != null && facing == CameraMetadata.LENS_FACING_BACK) {
                    return "1"
                }
            } else if (lensFacing == CameraMetadata.LENS_FACING_FRONT) {
                CameraIdValidator.check("1")
                val characteristics = cameraManager.getCameraMetadata("1")
                val facing = (characteristics as CameraMetadataReader)[CameraCharacteristics.LENS_FACING]
                if (facing != null && facing == CameraMetadata.LENS_FACING_FRONT) {
                    return "0"
                }
            }
        } catch (e: DoNotDisturbException) {
            if (CameraLogger.isLoggable(Log.ERROR, "CXCP")) {
                Log.e(
                    "CXCP",
                    "Received Do Not Disturb exception while deciding camera id to skip. Please turn off Do Not Disturb mode",
                )
            }
        }
    }
    return null
}

/**
 * A null input or text DecimalParser cannot parse becomes zero, so callers can sum optional
 * amounts without null checks.
 */
fun parseDecimalOrZero(raw: String?): BigDecimal = raw?.let { DecimalParser.parse(it) } ?: BigDecimal.ZERO

/**
 * Two nulls are equal, one null is unequal, and otherwise the left value's equals decides.
 */
fun objectsEqual(
    left: Any?,
    right: Any?,
): Boolean = if (left == null) {
    right == null
} else {
    right != null &&
        left == right
}

/**
 * For a non-negative value this is plain division. For a negative value it shifts by one and
 * subtracts one to round toward negative infinity with a positive divisor: -7 and 2 give (-6)/2 -
 * 1 = -4, the floor of -3.5. A divisor of zero throws ArithmeticException from the division.
 */
fun floorDivideLong(
    value: Long,
    divisor: Long,
): Long = if (value >= 0) value / divisor else (value + 1) / divisor - 1

/**
 * Adding mod after the first remainder lifts a negative remainder into range: -7 and 3 give -1,
 * then 2, then 2. For a positive mod the result always lies in 0 until mod.
 */
fun floorModInt(
    value: Int,
    mod: Int,
): Int = ((value % mod) + mod) % mod

/**
 * The modulus comes first and the Long value second. Working in Long avoids narrowing the value
 * before the remainder, and the result fits an Int because it is below mod.
 */
fun floorModIntByLong(
    mod: Int,
    value: Long,
): Int {
    val m = mod.toLong()
    return (((value % m) + m) % m).toInt()
}

/**
 * Entries that fail parsePercent are dropped silently, so a list of only bad entries, or an empty
 * list, gives zero.
 */
fun maxPercent(values: ArrayList<String>): BigDecimal {
    val percents =
        values.mapNotNull { raw ->
            parsePercent(raw)
        }
    return percents.maxOrNull() ?: BigDecimal.ZERO
}

/**
 * Returns quietly for a non-null value; otherwise it appends " must not be null" to the given name
 * and hands it to Errors2.throwNullPointer.
 */
fun requireNotNull(
    value: Any?,
    lazyMessage: String,
) {
    if (value != null) {
        return
    }
    Errors2.throwNullPointer(lazyMessage + " must not be null")
}

fun addExact(
    value: Long,
    delta: Long,
): Long {
    // Overflow is only possible when both operands have the same sign and the sum's sign differs
    // from theirs. Long.MAX_VALUE + 1 wraps to Long.MIN_VALUE: value xor sum is negative, value
    // xor delta is not, so it throws.
    val sum = value + delta
    if ((value xor sum) < 0L && (value xor delta) >= 0L) {
        throw ArithmeticException("Addition overflows a long: $value + $delta")
    }
    return sum
}

fun multiplyExactByInt(
    value: Int,
    factor: Long,
): Long =
    when {
        // Negating Long.MIN_VALUE wraps back to itself, so that single case is rejected before the
        // sign flip.
        value == -1 -> {
            if (factor == Long.MIN_VALUE) {
                throw ArithmeticException("Multiplication overflows a long: $factor * $value")
            } else {
                -factor
            }
        }

        // Handling zero here also keeps the division check below from dividing by zero.
        value == 0 -> {
            0L
        }

        value == 1 -> {
            factor
        }

        else -> {
            // If the product wrapped, dividing it by value no longer gives factor back, which is
            // how overflow is detected.
            val result = factor * value
            if (result / value != factor) {
                throw ArithmeticException("Multiplication overflows a long: $factor * $value")
            }
            result
        }
    }

fun multiplyExact(
    value: Long,
    factor: Long,
): Long {
    return when {
        // The shortcuts for 1 and 0 return early and keep the division check below from dividing
        // by zero.
        factor == 1L -> {
            value
        }

        value == 1L -> {
            factor
        }

        value == 0L || factor == 0L -> {
            0L
        }

        else -> {
            val result = value * factor
            // The division test catches most wraps, but Long.MIN_VALUE times -1 wraps to
            // Long.MIN_VALUE, so both orderings of that pair are tested explicitly.
            val overflow = result / factor != value ||
                (value == Long.MIN_VALUE && factor == -1L) ||
                (factor == Long.MIN_VALUE && value == -1L)

            if (overflow) {
                throw ArithmeticException("Multiplication overflows a long: $value * $factor")
            }
            result
        }
    }
}

fun decrementExact(value: Int): Int {
    val result = value - 1
    // The return 0 only runs if Errors2.throwArithmetic returns instead of throwing.
    if ((value xor result) < 0 && (value xor 1) < 0) {
        Errors2.throwArithmetic("Subtraction overflows an int: $value - 1")
        return 0
    }
    return result
}

fun subtractExact(value: Long, delta: Long): Long {
    val result = value - delta
    // Overflow needs operands of opposite sign and a result whose sign differs from value.
    // Long.MIN_VALUE - 1 wraps to Long.MAX_VALUE; both xor terms are negative, so their and is
    // negative and it throws.
    val overflows = ((value xor result) and (value xor delta)) < 0 // Check for overflow

    if (overflows) {
        throw ArithmeticException("Subtraction overflows a long: $value - $delta")
    }

    return result
}

fun toIntExact(value: Long): Int {
    // Both bounds are inclusive, so Int.MIN_VALUE and Int.MAX_VALUE convert; anything outside goes
    // to Errors2.throwArithmetic.
    if (value <= Int.MAX_VALUE && value >= Int.MIN_VALUE) {
        return value.toInt()
    }
    Errors2.throwArithmetic("Calculation overflows an int: $value")
    return 0
}

/**
 * Needs a non-empty list, since first() throws NoSuchElementException otherwise. The first item is
 * the template for the result, amount and value are summed over all items, and the rate is the
 * largest non-null rate, or null when none has one.
 */
fun aggregateTotals(items: List<WalletEarnDetailsItem>): WalletEarnDetailsItem {
    val first = items.first()
    val totalAmount = items.fold(BigDecimal.ZERO) { acc, item -> acc.add(item.amount) }
    val totalValue = items.fold(BigDecimal.ZERO) { acc, item -> acc.add(item.value) }
    return first.withTotals(
        totalAmount,
        totalValue,
        items.mapNotNull { it.rate }.maxOrNull(),
    )
}

fun selectBestGroupSummary(
    category: String,
    rateText: String,
    items: List<TypedItem>,
): WalletEarnDetails? {
    // Returns null when no item has this category. The totals below cover every matched item, not
    // only the chosen group.
    val matched = items.filter { it.category == category }
    if (matched.isEmpty()) return null
    val keys = matched.map { it.groupKey }.toSet()
    val grouped = matched.groupBy { it.groupKey }
    // The group chosen is the one this comparator ranks highest. Because replacement needs a
    // strictly greater result, an equal entry seen later never displaces the current best.
    val compareEntry = EntryListComparator(EntryKeyComparator(0))
    var bestEntry: Map.Entry<String, List<TypedItem>>? = null
    val iterator = grouped.entries.iterator()
    if (iterator.hasNext()) {
        bestEntry = iterator.next()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            if (compareEntry.compare(bestEntry, entry) < 0) {
                bestEntry = entry
            }
        }
    }
    val key = bestEntry?.key ?: return null
    val totalBalance = matched.fold(BigDecimal.ZERO) { acc, item -> acc.add(parseDecimalOrZero(item.amounts.balance)) }
    val totalQuantity = matched.fold(BigDecimal.ZERO) { acc, item -> acc.add(parseDecimalOrZero(item.amounts.quantity)) }
    val totalValue = matched.fold(BigDecimal.ZERO) { acc, item -> acc.add(parseDecimalOrZero(item.amounts.value)) }
    // Non-positive or unparsable rates count as zero
    val baseRate = DecimalParser.parse(rateText)?.takeIf { it.compareTo(BigDecimal.ZERO) > 0 } ?: BigDecimal.ZERO
    val weightedQuantity = totalQuantity.multiply(baseRate)
    // Percents come from every item in the original list whose group key matches a matched group,
    // so items of other categories sharing such a key also contribute. Entries that fail
    // parsePercent are dropped.
    val percents =
        items
            .filter { it.groupKey in keys }
            .flatMap { it.percents }
            .mapNotNull { item -> parsePercent(item) }
    var range: String? = null
    val lowest = percents.minOrNull()
    // Two or more values give a span such as "3%-5%", while equal bounds give a single "4%".
    // compareTo is used, so 4.0 and 4.00 count as equal; with no parsable percents the range stays
    // null.
    if (lowest != null) {
        val highest = percents.maxOrNull()
        if (highest != null) {
            range = lowest.toPlainString() + "%"
            if (lowest.compareTo(highest) != 0) {
                range = range + "-" + highest.toPlainString() + "%"
            }
        }
    }
    return WalletEarnDetails(key, totalBalance, totalValue, weightedQuantity, range)
}

fun reorderHomeCards(
    cards: WalletHomeCards,
    sybling: List<WalletWalletSummary2>,
): WalletHomeCards {
    // CASH and ACCOUNTS are removed first so that at most one of them is inserted back below, with
    // no duplicates.
    var cardTypes =
        cards.cardTypes.filter {
            it != WalletHomeCardType.CASH && it != WalletHomeCardType.ACCOUNTS
        } // Filter out CASH and ACCOUNTS cards

    // Accounts win over cash: a non-empty sibling list inserts ACCOUNTS even when cash is present,
    // and neither condition inserts nothing.
    val targetType =
        when {
            sybling.isNotEmpty() -> WalletHomeCardType.ACCOUNTS
            cards.cash != null -> WalletHomeCardType.CASH
            else -> null
        }

    if (targetType != null) {
        val bannerIndex = cardTypes.indexOf(WalletHomeCardType.BANNER)
        // The card goes directly after BANNER if present, else directly after BALANCE, else at the
        // front. For example, [BALANCE, BANNER, X] with siblings becomes [BALANCE, BANNER,
        // ACCOUNTS, X].
        if (bannerIndex != -1) {
            // Insert below BANNER
            val insertAt = bannerIndex + 1
            cardTypes = cardTypes.take(insertAt).plus(targetType).plus(cardTypes.drop(insertAt))
        } else {
            // Insert below BALANCE
            val balanceIndex = cardTypes.indexOf(WalletHomeCardType.BALANCE)
            if (balanceIndex == -1) {
                // If BALANCE does not exist, add the card to the beginning
                cardTypes = listOf(targetType).plus(cardTypes)
            } else {
                val insertAt = balanceIndex + 1
                cardTypes = cardTypes.take(insertAt).plus(targetType).plus(cardTypes.drop(insertAt))
            }
        }
    }

    // accounts is always replaced by the given list, even when it is empty and no ACCOUNTS card
    // was inserted.
    return cards.copy(
        cardTypes = cardTypes,
        accounts = sybling,
    )
}
