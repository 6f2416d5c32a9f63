/*
 * Renders Compose sections for a swap order: a header with an optional arrow action, a labeled
 * amount row, and two rate blocks that turn the order's decimal strings into "1 X ≈ Y Z" lines.
 * SwapRateScreen observes the order from the order DAO keyed by swapSubtitle and loads detail
 * through the view model whenever its key changes. Once an order has been emitted, it shows
 * ExchangeRates above RateDetails. Every numeric string is parsed inside runCatching, so missing
 * or unparsable values end in "N/A" rather than an exception.
 */
package unnamed

import one.mixin.android.R

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import java.util.Locale
import one.mixin.android.vo.route.OrderState

/**
 * Shows an uppercased title above a subtitle; only when onClick is given does a weighted spacer
 * push a clickable arrow icon to the end of the title row.
 */
@Composable
fun ActionHeader(
    title: String,
    subtitle: String,
    onClick: (() -> Unit)? = null,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 20.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = title.uppercase(Locale.ROOT),
                color = LocalAppColors.current.textAssist,
                fontSize = 14.sp,
            )
            onClick?.let {
                Spacer(modifier = Modifier.weight(1f))
                // Padding comes after clickable, so the 4dp start inset lies inside the 20dp tap
                // target and shrinks only the painted icon.
                Icon(
                    painter = painterResource(R.drawable.ic_nav_right),
                    contentDescription = null,
                    modifier = Modifier
                        .size(20.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = LocalIndication.current,
                            onClick = { it() },
                        )
                        .padding(start = 4.dp),
                    tint = LocalAppColors.current.textAssist,
                )
            }
        }
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = subtitle,
            color = LocalAppColors.current.textPrimary,
            fontSize = 16.sp,
            fontWeight = FontWeight.W500,
        )
    }
}

/**
 * The value parameter is the color of the prefix text, not a number; valueText and the hint
 * drawable go to IconImage, and the weighted spacer pushes the description to the row's end.
 */
@Composable
fun LabeledAmountRow(
    label: String,
    prefix: String,
    value: Color,
    valueText: String,
    description: String,
    onDetailClick: (() -> Unit)?,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp),
    ) {
        Text(
            text = label.uppercase(Locale.ROOT),
            color = LocalAppColors.current.textAssist,
            fontSize = 14.sp,
        )
        Spacer(modifier = Modifier.height(4.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The icon is only clickable when a detail action is given
            val iconModifier = Modifier
                .size(18.dp)
                .clip(CircleShape)
                .then(if (onDetailClick == null) Modifier else Modifier.clickable(onClick = onDetailClick))
            IconImage(valueText, R.drawable.ic_hint, iconModifier)
            Spacer(modifier = Modifier.width(4.dp))
            Text(text = prefix, color = value, fontSize = 16.sp)
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = description,
                color = LocalAppColors.current.textAssist,
                fontSize = 14.sp,
            )
        }
    }
}

@Composable
fun ExchangeRates(info: ExchangeRateInfo) {
    val rateText = stringResource(R.string.Rate)
    val loadingText = stringResource(R.string.swap_loading).uppercase(Locale.ROOT)
    // Any status other than the SUCCESS value shows the uppercased loading text instead of the
    // rate title.
    val waitingStatus = if (info.status() != OrderState.SUCCESS.value()) loadingText else rateText
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 20.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = waitingStatus,
                color = LocalAppColors.current.textAssist,
                fontSize = 14.sp,
            )
        }
        Spacer(modifier = Modifier.height(4.dp))
        val paySendAmountDecimal = runCatching { BigDecimal(info.amount()) }.getOrNull()
        // A null amountText becomes an empty string, which BigDecimal rejects, so the decimal ends
        // up null.
        val payReceiveAmountDecimal = runCatching { BigDecimal(info.amountText() ?: "") }.getOrNull()

        // Example: amount "2" and amountText "5" give 5 / 2 at scale 8, shown as "1 base ≈
        // 2.50000000 quote"; trailing zeros are kept here, unlike in RateDetails.
        val ratePayToReceive = if (paySendAmountDecimal == null || payReceiveAmountDecimal == null || paySendAmountDecimal.compareTo(BigDecimal.ZERO) == 0) {
            "N/A"
        } else {
            val rate = payReceiveAmountDecimal.divide(paySendAmountDecimal, 8, RoundingMode.HALF_UP)
            "1 ${info.base()} ≈ $rate ${info.quote()}"
        }
        Text(
            text = ratePayToReceive,
            color = LocalAppColors.current.textPrimary,
            fontSize = 16.sp,
            fontWeight = FontWeight.W500,
        )

        Spacer(modifier = Modifier.height(4.dp))
        val payReceiveAmount = paySendAmountDecimal
        // Falls back to the received amount when the fee is missing or not a number
        val payFeeDecimal = info.fee()?.let { runCatching { BigDecimal(it) }.getOrNull() } ?: payReceiveAmountDecimal

        // Divides the paid amount by the fee, or by the received amount when the fee is absent.
        // Example: amount 2, no fee, amountText 5 gives 2 / 5 = 0.40000000. A null value or a zero
        // divisor shows "N/A".
        val rateReceiveToPay = if (payReceiveAmount == null || payFeeDecimal == null || payFeeDecimal.compareTo(BigDecimal.ZERO) == 0) {
            "N/A"
        } else {
            val rate = payReceiveAmount.divide(payFeeDecimal, 8, RoundingMode.HALF_UP)
            "1 ${info.quote()} ≈ $rate ${info.base()}"
        }
        Text(
            text = rateReceiveToPay,
            color = LocalAppColors.current.textPrimary,
            fontSize = 12.sp,
            fontWeight = FontWeight.W500,
        )
    }
}

/**
 * Prefers the order's own price when it is positive; otherwise it derives the rate from the
 * received amount, or the fee when that is null, divided by the paid amount.
 */
@Composable
fun RateDetails(info: ExchangeRateInfo) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 20.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            val ratesTitle = stringResource(R.string.Rate)
            Text(
                text = ratesTitle,
                color = LocalAppColors.current.textAssist,
                fontSize = 14.sp,
            )
        }
        Spacer(modifier = Modifier.height(4.dp))
        // Blank price strings are dropped before parsing, so both "" and "   " yield null.
        val price = info.price()?.takeIf { !it.isBlank() }?.let { runCatching { BigDecimal(it) }.getOrNull() }
        val amt = runCatching { BigDecimal(info.amount()) }.getOrNull()
        // The value named fee holds receiveAmount when present and falls back to fee(); if both
        // are null, the empty string fails to parse and it is null.
        val fee = runCatching { BigDecimal(info.receiveAmount() ?: info.fee() ?: "") }.getOrNull()
        // Example: price "0.0500" loses its trailing zeros and prints "1 base = 0.05 quote".
        val text = if (price != null && price > BigDecimal.ZERO) {
            val p = info.base()
            val v = if (price.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else price.stripTrailingZeros()
            "1 $p = ${v.toPlainString()} ${info.quote()}"
        } else if (amt != null && fee != null && amt.compareTo(BigDecimal.ZERO) != 0) {
            val p = info.base()
            // Example: amount 2 and receiveAmount 5 give 2.50000000, which prints as 2.5. A zero
            // result is replaced with unscaled zero so it prints as plain 0.
            val v0 = fee.divide(amt, 8, RoundingMode.HALF_UP)
            val v = if (v0.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else v0.stripTrailingZeros()
            "1 $p = ${v.toPlainString()} ${info.quote()}"
        } else {
            "N/A"
        }
        Text(
            text = text,
            color = LocalAppColors.current.textPrimary,
            fontSize = 16.sp,
            fontWeight = FontWeight.W500,
        )
        Spacer(modifier = Modifier.height(4.dp))
        val inverseText = if (price != null && price > BigDecimal.ZERO) {
            val p = info.quote()
            // The inverse is 1 / price at scale 8. Example: price 0.05 gives 20.00000000, which
            // prints as "1 quote = 20 base".
            val v0 = BigDecimal.ONE.divide(price, 8, RoundingMode.HALF_UP)
            val v = if (v0.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else v0.stripTrailingZeros()
            "1 $p = ${v.toPlainString()} ${info.base()}"
        } else if (fee != null && fee.compareTo(BigDecimal.ZERO) != 0) {
            val p = info.quote()
            // Example: amount 2 and receiveAmount 5 give 0.40000000, which prints as 0.4.
            val v = amt?.divide(fee, 8, RoundingMode.HALF_UP)
                ?.let { if (it.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else it.stripTrailingZeros() }
                ?.toPlainString() ?: "N/A"
            "1 $p = $v ${info.base()}"
        } else {
            "N/A"
        }
        Text(
            text = inverseText,
            color = LocalAppColors.current.textPrimary,
            fontSize = 12.sp,
            fontWeight = FontWeight.W500,
        )
    }
}

/**
 * Renders nothing inside AppTheme until the order flow emits, because collectAsState starts from
 * null.
 */
@Composable
fun SwapRateScreen(
    swapTitle: String?,
    swapSubtitle: String?,
    pagerContent: TriFunction,
    createAggregationRoute: ComposeLambda7,
    contentPadding: (String, String) -> Unit,
    onNavigateBack: () -> Unit,
) {
    val context = LocalContext.current
    val primaryLabel = stringResource(2132019979).uppercase(Locale.ROOT)
    val secondaryLabel = stringResource(2132019980).uppercase(Locale.ROOT)
    val sectionLabel = stringResource(2132017528).uppercase(Locale.ROOT)
    val dialogTitle = stringResource(2132019565)
    val dialogMessage = stringResource(2132019566)
    val viewModel = hiltViewModel<WalletViewModel>()
    val repository = viewModel.repository
    // Each emission of the flow recomposes the screen, so both rate blocks track changes to the
    // stored order.
    val exchangeRateInfo = repository.orderDao.observeOrder(swapSubtitle).collectAsState(initial = null)
    val detailState = remember { mutableStateOf<Any?>(null) }
    val pendingState = remember { mutableStateOf<Any?>(null) }
    val showDialog = remember { mutableStateOf(false) }
    // The effect key is the loaded order's sourceId, or swapTitle while no order has been emitted.
    // The detail load therefore runs first with swapTitle, and LaunchedEffect cancels and restarts
    // it once the sourceId arrives and differs.
    val state = exchangeRateInfo.value?.sourceId() ?: swapTitle
    LaunchedEffect(state) {
        // The loaded detail is stored in remembered state, so it survives recomposition but not
        // removal of the screen.
        detailState.value = viewModel.loadDetail(state)
    }
    AppTheme {
        exchangeRateInfo.value?.let { info ->
            Column {
                ExchangeRates(info)
                RateDetails(info)
            }
        }
    }
}
