/*
 * Renders a Compose bottom sheet where a take-profit or stop-loss trigger is entered either as a
 * price or as a PnL percentage of margin, and keeps the two entries in step. PerpsTpSlSheet holds
 * the state: the mark price fetched through PerpsViewModel, both text fields, a PnL sign flag and
 * the chosen tab, which is persisted to SharedPreferences. On each edit it derives the other field
 * through formatProfitAmount and calculatePercentValue, both backed by a PerpsPriceCalculator. The
 * price from the active tab is checked by getPriceValidationMessage, or first by
 * getValidationMessage for percentages, and any message disables Confirm. TpSlInputField,
 * InputTypeTab and PercentOptionChip draw the controls, while sanitizeDecimal, formatDecimalInput
 * and truncateDecimals filter what is typed.
 */
package one.mixin.android.ui.home.web3.trade.perps

import android.content.SharedPreferences
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import one.mixin.android.R
import one.mixin.android.ui.wallet.PerpsViewModel
import unnamed.AppTheme
import unnamed.CoilImage
import unnamed.LocalAppColors
import unnamed.PerpsPriceCalculator
import unnamed.PerpsTpSlGuideCard
import unnamed.RoundedButton
import unnamed.appContext
import unnamed.buildPriceCalculator
import unnamed.calculateLiquidationPrice
import unnamed.cardBackground
import unnamed.defaultSharedPreferences
import unnamed.dismissTpSlGuide
import unnamed.formatPercent
import unnamed.formatPrice
import unnamed.formatUsd
import unnamed.normalizeDecimal
import unnamed.openTpSlGuide
import unnamed.shouldShowTpSlGuide

@Composable
fun PerpsTpSlSheet(
    mode: PerpsTpSlBottomSheetDialogFragment.Mode,
    symbol: String,
    side: String,
    reduceOnly: Boolean,
    price: String,
    currency: String,
    source: String,
    precision: Int,
    quantity: String,
    leverage: String,
    orderId: Int,
    stopLoss: String?,
    note: String?,
    positionValue: String,
    positionMargin: String,
    onConfirm: () -> Unit,
    onDismiss: (String) -> Unit,
) {
    val context = LocalContext.current
    val viewModel = hiltViewModel<PerpsViewModel>()
    // Preferences are resolved once per context and shared by the saved-tab lookup, the guide flag
    // and setInputType.
    val sharedPreferences = remember(context) { context.defaultSharedPreferences() }
    // orderId is used as the number of price decimals; negative values are clamped to 0 so every
    // later setScale gets a non-negative scale.
    val decimals = remember(orderId) { if (orderId < 0) 0 else orderId }
    // The mark price text starts as `side` and is reset whenever leverage or side changes;
    // rememberSaveable keeps it across configuration changes.
    val markPriceState = rememberSaveable(leverage, side) { mutableStateOf(side) }
    // Fetches the mark price for `leverage` once per leverage value; a null result leaves the
    // current text in place.
    LaunchedEffect(leverage) {
        viewModel.fetchMarkPrice(leverage)?.let { markPriceState.value = it }
    }
    // Unparsable mark text becomes zero here; this copy is only used to format the subtitle.
    val markPrice = remember(getInputValue(markPriceState)) {
        getInputValue(markPriceState).toBigDecimalOrNull() ?: BigDecimal.ZERO
    }
    // Only a positive mark price reaches validation; zero makes getPriceValidationMessage skip its
    // range checks, so an unknown mark price does not by itself produce a range error.
    val positiveMarkPrice = remember(getInputValue(markPriceState)) {
        getInputValue(markPriceState).toBigDecimalOrNull()?.takeIf { value -> value > BigDecimal.ZERO } ?: BigDecimal.ZERO
    }
    // `quantity` is parsed as the entry price shown in the subtitle; it is null unless positive,
    // and null picks the shorter subtitle.
    val entryPrice = remember(quantity) {
        quantity.toBigDecimalOrNull()?.takeIf { value -> value > BigDecimal.ZERO }
    }
    // The calculator may be null, in which case both derivation helpers return an empty string and
    // the PnL estimate is replaced by the placeholder. It is rebuilt whenever any input, including
    // the fetched mark price, changes.
    val calculator = remember(quantity, getInputValue(markPriceState), source, note, precision, positionValue, positionMargin) {
        buildPriceCalculator(quantity, getInputValue(markPriceState), source, note, precision, positionValue, positionMargin)
    }
    // May be null, in which case stop-loss validation checks only the mark-price bound.
    val liquidationPrice = remember(stopLoss, quantity, getInputValue(markPriceState), precision, reduceOnly) {
        calculateLiquidationPrice(stopLoss, quantity, getInputValue(markPriceState), precision, reduceOnly)
    }
    // The last chosen tab is stored by enum name; a missing or unknown name yields null.
    val savedInputType = remember(sharedPreferences) {
        sharedPreferences.getString("pref_perps_tpsl_input_type", null)?.let { name ->
            InputType.values().firstOrNull { type -> type.name == name }
        }
    }
    // `symbol` is the initial price text, filtered to digits and one dot and cut to `decimals`
    // fraction digits; e.g. decimals 2 turns "3.14159" into "3.14".
    val initialInput = remember(symbol, decimals) { truncateDecimals(decimals, symbol) }
    val isTakeProfit = mode == PerpsTpSlBottomSheetDialogFragment.Mode.TAKE_PROFIT
    // Sign of the percentage entry: true when the initial price gives a profit or break-even,
    // false for a loss, and when no PnL can be computed it defaults to profit for take-profit and
    // loss for stop-loss. Throughout this sheet reduceOnly is the value given to the helpers'
    // isLong or leveraged flag.
    val pnlPositiveState = rememberSaveable(symbol, mode.name) {
        val amount = initialInput.toBigDecimalOrNull()?.let { value -> calculator?.pnlAt(value, reduceOnly) }?.amount
        mutableStateOf(if (amount != null) amount >= BigDecimal.ZERO else isTakeProfit)
    }
    // A saved tab wins; otherwise a blank initial price opens the percentage tab and a given price
    // opens the price tab.
    val restoredInputType = remember(symbol, savedInputType) {
        savedInputType ?: if (symbol.isBlank()) InputType.PNL else InputType.PRICE
    }
    // Keyed on symbol and mode, so a new order or mode picks its starting tab again.
    val inputTypeState = rememberSaveable(symbol, mode.name) { mutableStateOf(restoredInputType) }
    // Unkeyed, so it is seeded from the initial price only on first composition and afterwards
    // changed only by the edit, chip, tab and reset handlers.
    val priceTextState = rememberSaveable(stateSaver = TextFieldValue.Saver) {
        mutableStateOf(toTextFieldValue(initialInput))
    }
    // Seeded with the unsigned percentage for the initial price; e.g. a price giving -12.345%
    // shows "12.35", with the sign held in pnlPositiveState.
    val pnlTextState = rememberSaveable(stateSaver = TextFieldValue.Saver) {
        mutableStateOf(toTextFieldValue(formatDecimalInput(formatProfitAmount(initialInput, calculator, reduceOnly))))
    }
    val pnlText = pnlTextState.value.text
    // The effective trigger price: on the percentage tab it is recomputed from the percent text
    // and sign on every recomposition, so Confirm always sends the price that matches the visible
    // tab.
    val priceText = if (getInputType(inputTypeState) == InputType.PNL) {
        calculatePercentValue(pnlText, calculator, reduceOnly, pnlPositiveState.value, decimals)
    } else {
        priceTextState.value.text
    }
    // Both messages are computed each time, but only the active tab's message is shown and gates
    // Confirm.
    val priceError = getPriceValidationMessage(priceText, positiveMarkPrice, liquidationPrice, reduceOnly, isTakeProfit, calculator, decimals)
    val pnlError = getValidationMessage(pnlText, positiveMarkPrice, calculator, liquidationPrice, reduceOnly, mode, pnlPositiveState.value, decimals)
    val errorMessage = if (getInputType(inputTypeState) != InputType.PNL) priceError else pnlError

    // Formatted with the same decimals used to round trigger prices.
    val markPriceText = formatPrice(decimals, markPrice)
    val entryPriceText = remember(entryPrice) { entryPrice?.let { value -> formatPrice(decimals, value) } }
    val minorColor = LocalAppColors.current.textMinor
    val highlightColor = LocalAppColors.current.textAssist
    val subtitle: String
    val highlights: List<String>
    if (entryPriceText != null) {
        // The subtitle names entry and mark price when an entry price is known, otherwise only the
        // mark price; highlights lists the exact texts to colour.
        subtitle = stringResource(2132018579, entryPriceText, markPriceText)
        highlights = listOf(entryPriceText, markPriceText)
    } else {
        subtitle = stringResource(2132018580, markPriceText)
        highlights = listOf(markPriceText)
    }
    // Colours the whole subtitle minor, then each highlight. Each search starts after the previous
    // match, so if entry and mark text are both "100" the second "100" is coloured rather than the
    // first one again; a text not found is skipped without moving the start.
    val subtitleText: AnnotatedString = remember(subtitle, highlights, minorColor, highlightColor) {
        AnnotatedString.Builder().apply {
            append(subtitle)
            addStyle(SpanStyle(color = minorColor), 0, subtitle.length)
            var start = 0
            for (part in highlights) {
                val index = subtitle.indexOf(part, start)
                if (index >= 0) {
                    addStyle(SpanStyle(color = highlightColor), index, index + part.length)
                    start = index + part.length
                }
            }
        }.toAnnotatedString()
    }
    // Normalized percent text compared with the chip values to mark a chip selected; blank or
    // unparsable text gives null, so no chip is selected.
    val selectedPercent = pnlText.takeIf { text -> !text.isBlank() }
        ?.toBigDecimalOrNull()
        ?.let { value -> normalizeDecimal(value) }
        ?.toPlainString()
    // Reset appears only while the active tab has text.
    val showReset = when (getInputType(inputTypeState)) {
        InputType.PNL -> !pnlText.isBlank()
        InputType.PRICE -> !priceText.isBlank()
    }
    val backgroundColor = LocalAppColors.current.backgroundWindow
    val cardColor = LocalAppColors.current.backgroundWindow
    // Take-profit offers larger steps than stop-loss; each chip is labelled with + or - by mode.
    val percentOptions = if (isTakeProfit) listOf("10", "25", "50", "100") else listOf("5", "10", "25", "50")
    // Read from preferences once per mode; afterwards only the guide's close button changes it.
    val showGuideState = rememberSaveable(mode.name) {
        mutableStateOf(shouldShowTpSlGuide(sharedPreferences, mode))
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor, RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)),
    ) {
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 12.dp),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                CoilImage(
                    model = price,
                    placeholder = 2131231619,
                    modifier = Modifier.size(30.dp).clip(CircleShape),
                    contentScale = ContentScale.Crop,
                )
                Spacer(modifier = Modifier.width(10.dp))
                Column(modifier = Modifier.weight(1f)) {
                    // Four titles are chosen from mode and reduceOnly; the else branch covers
                    // stop-loss without reduceOnly.
                    val titleRes = when {
                        mode == PerpsTpSlBottomSheetDialogFragment.Mode.TAKE_PROFIT && reduceOnly -> 2132019993
                        mode == PerpsTpSlBottomSheetDialogFragment.Mode.TAKE_PROFIT && !reduceOnly -> 2132019994
                        mode == PerpsTpSlBottomSheetDialogFragment.Mode.STOP_LOSS && reduceOnly -> 2132019962
                        else -> 2132019963
                    }
                    Text(
                        text = stringResource(titleRes, currency),
                        color = LocalAppColors.current.textPrimary,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                        lineHeight = 20.sp,
                    )
                    Spacer(modifier = Modifier.height(2.dp))
                    Text(
                        text = subtitleText,
                        fontSize = 12.sp,
                        lineHeight = 16.sp,
                    )
                }
                // The close control invokes onConfirm, the same callback as the Cancel button,
                // without looking at the input.
                Row(modifier = Modifier.clickable(onClick = onConfirm), verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        painter = painterResource(2131231716),
                        contentDescription = stringResource(2132018729),
                        modifier = Modifier.size(26.dp),
                        tint = Color.Unspecified,
                    )
                    Text(text = stringResource(R.string.Close), modifier = Modifier.padding(start = 4.dp), color = LocalAppColors.current.textPrimary, fontSize = 14.sp)
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Both tabs hand the current effective price to setInputType, so the value carries
                // over into the other representation.
                InputTypeTab(
                    modifier = Modifier.wrapContentWidth(),
                    text = stringResource(2132017900),
                    selected = getInputType(inputTypeState) == InputType.PNL,
                    onClick = {
                        setInputType(priceText, calculator, reduceOnly, isTakeProfit, sharedPreferences, inputTypeState, priceTextState, pnlTextState, pnlPositiveState, InputType.PNL)
                    },
                )
                InputTypeTab(
                    modifier = Modifier.wrapContentWidth(),
                    text = stringResource(2132019252),
                    selected = getInputType(inputTypeState) == InputType.PRICE,
                    onClick = {
                        setInputType(priceText, calculator, reduceOnly, isTakeProfit, sharedPreferences, inputTypeState, priceTextState, pnlTextState, pnlPositiveState, InputType.PRICE)
                    },
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .cardBackground(cardColor, LocalAppColors.current.borderColor)
                    .padding(vertical = 14.dp),
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = stringResource(if (mode == PerpsTpSlBottomSheetDialogFragment.Mode.TAKE_PROFIT) 2132018234 else 2132018204),
                        color = LocalAppColors.current.textPrimary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                    )
                    Spacer(modifier = Modifier.weight(1f))
                    if (showReset) {
                        Text(
                            text = stringResource(2132017346),
                            modifier = Modifier.clickable {
                                // Reset clears both fields and restores the sign to the mode's
                                // default, so the next percent typed counts as profit for
                                // take-profit and as loss for stop-loss.
                                pnlTextState.value = toTextFieldValue("")
                                priceTextState.value = toTextFieldValue("")
                                pnlPositiveState.value = isTakeProfit
                            },
                            color = LocalAppColors.current.accent,
                            fontSize = 14.sp,
                        )
                    }
                }
                Spacer(modifier = Modifier.height(10.dp))
                // One requester serves whichever field is shown; the surrounding box forwards taps
                // to it without a ripple.
                val focusRequester = remember { FocusRequester() }
                val interactionSource = remember { MutableInteractionSource() }
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(interactionSource = interactionSource, indication = null) {
                            focusRequester.requestFocus()
                        }
                        .padding(horizontal = 16.dp, vertical = 4.dp),
                    contentAlignment = Alignment.CenterStart,
                ) {
                    // On a percent edit the text is filtered with formatDecimalInput while keeping
                    // the field's selection, and the price field is recomputed with the current
                    // sign, so switching tabs shows the matching price. On a price edit the
                    // percent text and the sign are recomputed from the PnL at the typed price,
                    // defaulting to the mode's direction when it cannot be computed.
                    TpSlInputField(
                        type = getInputType(inputTypeState),
                        mode = mode,
                        isPositive = pnlPositiveState.value,
                        pnlValue = pnlTextState.value,
                        priceValue = priceTextState.value,
                        onPnlChange = { value ->
                            val text = formatDecimalInput(value.text)
                            pnlTextState.value = value.copy(text = text)
                            priceTextState.value = toTextFieldValue(calculatePercentValue(text, calculator, reduceOnly, pnlPositiveState.value, decimals))
                        },
                        onPriceChange = { value ->
                            priceTextState.value = value
                            pnlTextState.value = toTextFieldValue(formatDecimalInput(formatProfitAmount(value.text, calculator, reduceOnly)))
                            val amount = value.text.toBigDecimalOrNull()?.let { decimal -> calculator?.pnlAt(decimal, reduceOnly) }?.amount
                            pnlPositiveState.value = if (amount != null) amount >= BigDecimal.ZERO else isTakeProfit
                        },
                        focusRequester = focusRequester,
                        decimals = decimals,
                    )
                }
                Spacer(modifier = Modifier.height(12.dp))
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // Each chip forces the sign to the mode's direction before computing the
                    // price, and counts as selected only when both text and sign match; e.g. on
                    // take-profit, "25" entered with a loss sign selects no chip.
                    percentOptions.forEach { option ->
                        val sign = if (mode == PerpsTpSlBottomSheetDialogFragment.Mode.TAKE_PROFIT) "+" else "-"
                        PercentOptionChip(
                            modifier = Modifier.wrapContentWidth(),
                            text = "$sign$option%",
                            selected = selectedPercent == option && pnlPositiveState.value == isTakeProfit,
                            onClick = {
                                pnlPositiveState.value = isTakeProfit
                                pnlTextState.value = toTextFieldValue(option)
                                priceTextState.value = toTextFieldValue(calculatePercentValue(option, calculator, reduceOnly, isTakeProfit, decimals))
                            },
                        )
                    }
                }
                Spacer(modifier = Modifier.height(10.dp))
                // The estimate uses the effective price of the active tab.
                val priceValue = priceText.toBigDecimalOrNull()
                val pnlResult = if (priceValue != null && calculator != null) {
                    calculator.pnlAt(priceValue, reduceOnly)
                } else {
                    null
                }
                val positiveColor: Color
                val negativeColor: Color
                // The pref_quote_color setting swaps which colour means profit and which means
                // loss.
                if (context.defaultSharedPreferences().getBoolean("pref_quote_color", false)) {
                    positiveColor = AppTheme.colors.red
                    negativeColor = AppTheme.colors.green
                } else {
                    positiveColor = AppTheme.colors.green
                    negativeColor = AppTheme.colors.red
                }
                // The estimate is shown only for a price that passes validation and has a
                // computable PnL; otherwise a placeholder line takes its place.
                if (errorMessage == null && pnlResult != null) {
                    val amount = pnlResult.amount
                    // Joins the formatUsd amount with the percent in parentheses, then colours
                    // just that substring inside the localized sentence; a break-even amount keeps
                    // the assist colour.
                    val pnlValueText = "${formatUsd(amount)} (${formatPercent(pnlResult.percent, false)})"
                    val estimateText = stringResource(2132019613, pnlValueText)
                    val pnlColor = when {
                        amount > BigDecimal.ZERO -> positiveColor
                        amount < BigDecimal.ZERO -> negativeColor
                        else -> AppTheme.colors.textAssist
                    }
                    Text(
                        text = buildAnnotatedString {
                            append(estimateText)
                            val index = estimateText.indexOf(pnlValueText)
                            if (index >= 0) {
                                addStyle(SpanStyle(color = pnlColor), index, index + pnlValueText.length)
                            }
                        },
                        modifier = Modifier.padding(horizontal = 16.dp),
                        color = AppTheme.colors.textAssist,
                        fontSize = 13.sp,
                    )
                } else {
                    Text(
                        text = stringResource(2132018578),
                        modifier = Modifier.padding(horizontal = 16.dp),
                        color = AppTheme.colors.textAssist,
                        fontSize = 13.sp,
                    )
                }
            }
            // The active tab's message appears under the input card.
            if (errorMessage != null) {
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = errorMessage,
                    modifier = Modifier.padding(horizontal = 4.dp),
                    color = AppTheme.colors.red,
                    fontSize = 12.sp,
                )
            }
            // Closing the guide records the dismissal for this mode in preferences and hides it at
            // once; the action opens the guide for the same mode.
            if (getBooleanValue(showGuideState)) {
                Spacer(modifier = Modifier.height(12.dp))
                PerpsTpSlGuideCard(
                    type = if (isTakeProfit) TpSlGuideType.TAKE_PROFIT else TpSlGuideType.STOP_LOSS,
                    onClose = {
                        dismissTpSlGuide(sharedPreferences, isTakeProfit)
                        showGuideState.value = false
                    },
                    actionText = stringResource(2132017657),
                    onAction = { openTpSlGuide(context, isTakeProfit) },
                    layout = PerpsTpSlGuideCardLayout.BOTTOM_SHEET,
                )
            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(cardColor)
                .padding(horizontal = 16.dp)
                .padding(top = 12.dp, bottom = 20.dp)
                .navigationBarsPadding(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Cancel invokes onConfirm.
            RoundedButton(
                onClick = onConfirm,
                modifier = Modifier.weight(1f).height(48.dp),
                shape = RoundedCornerShape(32.dp),
                contentPadding = PaddingValues(vertical = 12.dp),
                backgroundColor = AppTheme.colors.backgroundGray,
            ) {
                Text(text = stringResource(R.string.Cancel), color = AppTheme.colors.textPrimary)
            }
            // Confirm passes the effective price text to onDismiss; it is disabled and also
            // guarded in its handler while a message exists. Blank input yields no message, so an
            // empty string can be passed.
            RoundedButton(
                onClick = {
                    if (errorMessage == null) {
                        onDismiss(priceText)
                    }
                },
                modifier = Modifier.weight(1f).height(48.dp),
                enabled = errorMessage == null,
                shape = RoundedCornerShape(32.dp),
                contentPadding = PaddingValues(vertical = 12.dp),
                backgroundColor = if (errorMessage == null) AppTheme.colors.accent else AppTheme.colors.backgroundGray,
            ) {
                Text(
                    text = stringResource(R.string.Confirm),
                    color = if (errorMessage == null) Color.White else AppTheme.colors.textAssist,
                )
            }
        }
    }
}

/**
 * Returns the current value; when called during composition the read subscribes the caller to
 * later changes.
 */
fun getInputType(inputType: MutableState<InputType>): InputType {
    return inputType.value
}

fun getInputValue(inputText: MutableState<String>): String {
    return inputText.value
}

fun getBooleanValue(showErrorDialog: MutableState<Boolean>): Boolean {
    return showErrorDialog.value
}

/**
 * Switches the tab and converts the effective price `s` into the other field; choosing the active
 * tab does nothing. Going to PRICE copies `s` into `value` and leaves `flag` untouched. Going to
 * PNL rewrites `numeric` from the PnL at `s` and sets `flag` to whether that PnL is zero or
 * positive, falling back to isTakeProfit when `s` or the PnL cannot be obtained.
 */
fun setInputType(s: String, calculator: PerpsPriceCalculator?, isLong: Boolean, isTakeProfit: Boolean, preferences: SharedPreferences, inputType: MutableState<InputType>, value: MutableState<TextFieldValue>, numeric: MutableState<TextFieldValue>, flag: MutableState<Boolean>, type: InputType) {
    val oldType = inputType.value
    if (type == oldType) {
        return
    }
    if (type == InputType.PRICE) {
        value.value = toTextFieldValue(s)
    } else {
        numeric.value = toTextFieldValue(formatDecimalInput(formatProfitAmount(s, calculator, isLong)))
        val decimal = s.toBigDecimalOrNull()
        flag.value = if (decimal != null) {
            val result = calculator?.pnlAt(decimal, isLong)
            if (result?.amount != null) {
                result.amount.compareTo(BigDecimal.ZERO) >= 0
            } else {
                isTakeProfit
            }
        } else {
            isTakeProfit
        }
    }
    inputType.value = type
    // apply() writes asynchronously; PerpsTpSlSheet reads this name back to pick its starting tab.
    preferences.edit().putString("pref_perps_tpsl_input_type", type.name).apply()
}

/**
 * Draws the field for the active tab; it holds no text state, every change goes through the
 * callbacks.
 */
@Composable
fun TpSlInputField(
    type: InputType,
    mode: PerpsTpSlBottomSheetDialogFragment.Mode,
    isPositive: Boolean,
    pnlValue: TextFieldValue,
    priceValue: TextFieldValue,
    onPnlChange: (TextFieldValue) -> Unit,
    onPriceChange: (TextFieldValue) -> Unit,
    focusRequester: FocusRequester,
    decimals: Int,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // Requests focus and opens the keyboard on first composition and whenever the tab or mode
    // changes.
    LaunchedEffect(type, mode) {
        focusRequester.requestFocus()
        keyboardController?.show()
    }
    when (type) {
        InputType.PNL -> {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The sign comes from isPositive, not from the text, because the percent text is
                // always unsigned.
                if (!pnlValue.text.isBlank()) {
                    Text(
                        text = if (isPositive) "+" else "-",
                        color = LocalAppColors.current.textPrimary,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                }
                BasicTextField(
                    value = pnlValue,
                    onValueChange = onPnlChange,
                    modifier = Modifier.focusRequester(focusRequester).widthIn(min = 1.dp),
                    textStyle = TextStyle(color = LocalAppColors.current.textPrimary, fontSize = 18.sp, fontWeight = FontWeight.SemiBold),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                    singleLine = true,
                    cursorBrush = SolidColor(LocalAppColors.current.accent),
                    decorationBox = { innerTextField ->
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            innerTextField()
                            // The % suffix sits inside the decoration box so it follows the typed
                            // text.
                            if (pnlValue.text.isNotEmpty()) {
                                Text(text = "%", color = LocalAppColors.current.textPrimary, fontSize = 18.sp)
                            }
                        }
                    },
                )
            }
        }
        InputType.PRICE -> {
            Row(verticalAlignment = Alignment.CenterVertically) {
                if (!priceValue.text.isBlank()) {
                    Text(
                        text = "$",
                        color = LocalAppColors.current.textPrimary,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                }
                BasicTextField(
                    value = priceValue,
                    onValueChange = { value ->
                        onPriceChange(value.copy(text = truncateDecimals(decimals, value.text)))
                    },
                    modifier = Modifier.focusRequester(focusRequester),
                    textStyle = TextStyle(color = LocalAppColors.current.textPrimary, fontSize = 18.sp, fontWeight = FontWeight.SemiBold),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                    singleLine = true,
                    cursorBrush = SolidColor(LocalAppColors.current.accent),
                    decorationBox = { innerTextField ->
                        Box {
                            // A grey 0 placeholder is drawn beneath the text while the field is
                            // empty.
                            if (priceValue.text.isEmpty()) {
                                Text(text = "0", color = LocalAppColors.current.textAssist, fontSize = 18.sp)
                            }
                            innerTextField()
                        }
                    },
                )
            }
        }
    }
}

/**
 * Outlined pill for the percent shortcuts; accent border and text mark the selected one, and a
 * long label is ellipsized to one line.
 */
@Composable
fun PercentOptionChip(modifier: Modifier, text: String, selected: Boolean, onClick: () -> Unit) {
    Box(
        modifier = modifier
            .height(32.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(Color.Transparent)
            .border(1.dp, if (selected) AppTheme.colors.accent else AppTheme.colors.borderColor, RoundedCornerShape(16.dp))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 10.dp).widthIn(min = 20.dp),
            color = if (selected) AppTheme.colors.accent else AppTheme.colors.textPrimary,
            fontSize = 12.sp,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

/**
 * Same pill as PercentOptionChip without the one-line ellipsis, used for the tab switch.
 */
@Composable
fun InputTypeTab(modifier: Modifier, text: String, selected: Boolean, onClick: () -> Unit) {
    Box(
        modifier = modifier
            .height(32.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(Color.Transparent)
            .border(1.dp, if (selected) AppTheme.colors.accent else AppTheme.colors.borderColor, RoundedCornerShape(16.dp))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 10.dp).widthIn(min = 20.dp),
            color = if (selected) AppTheme.colors.accent else AppTheme.colors.textPrimary,
            fontSize = 12.sp,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Returns the unsigned PnL percentage at price `s`, rounded half-up to two places with trailing
 * zeros removed, or an empty string when there is no calculator, `s` does not parse or pnlAt
 * returns null. E.g. -12.345 gives "12.35" and 25.00 gives "25"; callers keep the sign separately.
 */
fun formatProfitAmount(s: String, calculator: PerpsPriceCalculator?, isLong: Boolean): String {
    if (calculator == null) {
        return ""
    }
    val decimal = s.toBigDecimalOrNull() ?: return ""
    val result = calculator.pnlAt(decimal, isLong) ?: return ""
    val percent = result.percent
        .abs()
        .setScale(2, RoundingMode.HALF_UP)
    // Zero is written as plain "0" rather than a scaled form such as "0.00".
    return (if (percent.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else percent.stripTrailingZeros())
        .toPlainString()
}

/**
 * Keeps digits and the first dot, dropping everything else including signs; e.g. "-1.2.3a" becomes
 * "1.23", and a lone dot becomes an empty string.
 */
fun sanitizeDecimal(value: String): String {
    val builder = StringBuilder()
    var hasDot = false
    for (char in value) {
        if (char.isDigit()) {
            builder.append(char)
        } else if (char == '.' && !hasDot) {
            builder.append(char)
            hasDot = true
        }
    }
    val filtered = builder.toString()
    return if (filtered == ".") "" else filtered
}

// Keeps at most 8 integer digits and 2 fraction digits.
fun formatDecimalInput(s: String): String {
    // Truncates rather than rounds; e.g. "123456789.999" becomes "12345678.99".
    val sanitizeDecimal = sanitizeDecimal(s)
    if (sanitizeDecimal.isBlank()) {
        return sanitizeDecimal
    }
    val indexOf = sanitizeDecimal.indexOf('.')
    if (indexOf < 0) {
        return sanitizeDecimal.take(8)
    }
    val truncateDecimals = sanitizeDecimal.substring(0, indexOf).take(8)
    val truncateDecimals2 = sanitizeDecimal.substring(indexOf + 1).take(2)
    // A trailing dot is kept so a fraction can still be typed; "12." stays "12.".
    return if (truncateDecimals2.isEmpty()) {
        "$truncateDecimals."
    } else {
        "$truncateDecimals.$truncateDecimals2"
    }
}

/**
 * Filters like sanitizeDecimal, then cuts the fraction to `decimals` digits without rounding; the
 * integer part is kept whole.
 */
fun truncateDecimals(decimals: Int, s: String): String {
    val sanitizeDecimal = sanitizeDecimal(s)
    if (sanitizeDecimal.isBlank()) {
        return sanitizeDecimal
    }
    val indexOf = sanitizeDecimal.indexOf('.')
    if (indexOf < 0) {
        return sanitizeDecimal
    }
    val safeDigits = decimals.coerceAtLeast(0)
    // With zero decimals the dot and fraction are dropped; e.g. "3.7" becomes "3".
    if (safeDigits == 0) {
        return sanitizeDecimal.substring(0, indexOf)
    }
    // Keeps up to `decimals` fraction digits, fewer if fewer were typed, and leaves a trailing dot
    // in place; e.g. decimals 2 keeps "3." and turns "3.14159" into "3.14".
    val endIndex = (indexOf + 1 + safeDigits).coerceAtMost(sanitizeDecimal.length)
    return sanitizeDecimal.substring(0, endIndex)
}

// Converts a PnL percentage into a trigger price.
fun calculatePercentValue(s: String, calculator: PerpsPriceCalculator?, isLong: Boolean, isPositive: Boolean, decimals: Int): String {
    // Without a calculator, or for a percent that is not positive, the result is empty.
    if (calculator == null) {
        return ""
    }
    val decimal = s.toBigDecimalOrNull()?.takeIf { bigDecimal -> bigDecimal.compareTo(BigDecimal.ZERO) > 0 } ?: return ""
    // The percent is applied to the margin with the sign from isPositive; e.g. 25 with margin 200
    // gives a target PnL of 50, or -50 for a loss.
    val pnlAmount = decimal.divide(BigDecimal(100), 16, RoundingMode.HALF_UP).let { bigDecimal ->
        if (isPositive) bigDecimal else bigDecimal.negate()
    }.multiply(calculator.margin)
    // priceForPnl gives the price that yields that PnL; a null or non-positive price is reported
    // as empty.
    val targetPrice = calculator.priceForPnl(pnlAmount, isLong) ?: return ""
    if (targetPrice.compareTo(BigDecimal.ZERO) <= 0) {
        return ""
    }
    val safeScale = decimals.coerceAtLeast(0)
    // Rounded half-up to the price decimals; a price that rounds to zero is rejected.
    var normalizedPrice = targetPrice.setScale(safeScale, RoundingMode.HALF_UP)
    if (normalizedPrice.compareTo(BigDecimal.ZERO) <= 0) {
        return ""
    }
    // For a profit target, rounding can land on a price whose PnL is zero or negative; the price
    // is then moved one tick, up when isLong and down otherwise, e.g. 0.01 with 2 decimals. Loss
    // targets are not adjusted.
    if (isPositive) {
        val result = calculator.pnlAt(normalizedPrice, isLong)
        if (result?.amount?.signum() != 1) {
            val step = BigDecimal.ONE.movePointLeft(safeScale)
            normalizedPrice = if (isLong) {
                normalizedPrice.add(step)
            } else {
                normalizedPrice.subtract(step)
            }
        }
    }
    // The tick can push a downward target to zero, so positivity is checked again.
    if (normalizedPrice.compareTo(BigDecimal.ZERO) <= 0) {
        return ""
    }
    val displayValue = normalizedPrice.setScale(safeScale.coerceAtLeast(0), RoundingMode.HALF_UP)
    // Trailing zeros are removed for display; e.g. 101.50 becomes "101.5".
    return (displayValue.takeIf { bigDecimal -> bigDecimal.signum() != 0 }?.stripTrailingZeros() ?: BigDecimal(BigInteger.ZERO, 0)).toPlainString()
}

/**
 * Places the cursor after the last character, so text set from code keeps the caret at the end.
 */
fun toTextFieldValue(v: String): TextFieldValue {
    return TextFieldValue(text = v, selection = TextRange(v.length))
}

/**
 * Validates a percentage entry: `s` is the unsigned percent, `amount` the liquidation price,
 * `leveraged` the direction flag and `isNegative` the sign flag handed to calculatePercentValue.
 * Blank text is not an error. Once the percent converts to a price, that price is checked by
 * getPriceValidationMessage with take-profit rules when mode is TAKE_PROFIT.
 */
fun getValidationMessage(s: String, markPrice: BigDecimal, calculator: PerpsPriceCalculator?, amount: BigDecimal?, leveraged: Boolean, mode: PerpsTpSlBottomSheetDialogFragment.Mode, isNegative: Boolean, precision: Int): String? {
    val percentText = s.trim().ifEmpty {
        return null
    }
    val percent = percentText.toBigDecimalOrNull()
    if (percent == null) {
        return appContext().getString(R.string.enter_a_valid_number)
    }
    // Zero and negative percents are rejected with a message naming 0% as the minimum.
    if (percent.compareTo(BigDecimal.ZERO) <= 0) {
        return appContext().getString(R.string.tp_condition_percent_min, "0%")
    }

    calculator ?: return appContext().getString(R.string.enter_a_valid_number)

    val percentageValue = calculatePercentValue(percentText, calculator, leveraged, isNegative, precision)
    // An empty conversion is reported as a maximum percentage: the notional entryPrice times
    // quantity, plus the fee term when leveraged and minus it otherwise, as a percent of margin
    // rounded down to two places. E.g. entry 100, quantity 2, feeRate 0.001, margin 20: notional
    // 200 and fee 0.2, so 200.2 × 100 / 20 gives 1001%, or 999% without leveraged.
    if (percentageValue.isBlank()) {
        val maxPnlRate = calculator.entryPrice.multiply(calculator.quantity).multiply(calculator.feeRate)
        val bankruptcyPrice = calculator.entryPrice.multiply(calculator.quantity)
        val marginAmount = if (leveraged) {
            bankruptcyPrice.add(maxPnlRate)
        } else {
            bankruptcyPrice.subtract(maxPnlRate)
        }
        val maxPnlPercentage = marginAmount.multiply(BigDecimal(100)).divide(calculator.margin, 16, RoundingMode.HALF_UP)
            .setScale(2, RoundingMode.DOWN)
            .let { bigDecimal ->
                val normalized = if (bigDecimal.signum() == 0) {
                    BigDecimal(BigInteger.ZERO, 0)
                } else {
                    bigDecimal.stripTrailingZeros()
                }
                "${normalized.toPlainString()}%"
            }
        return appContext().getString(R.string.tp_condition_percent_max, maxPnlPercentage)
    }

    return getPriceValidationMessage(percentageValue, markPrice, amount, leveraged, mode == PerpsTpSlBottomSheetDialogFragment.Mode.TAKE_PROFIT, calculator, precision)
}

/**
 * Returns the first rule a trigger price breaks as a localized message, or null when it passes;
 * blank text is not an error.
 */
fun getPriceValidationMessage(s: String, markPrice: BigDecimal, liquidationPrice: BigDecimal?, isLong: Boolean, isTakeProfit: Boolean, calculator: PerpsPriceCalculator?, decimals: Int): String? {
    val priceText = s.trim().ifEmpty { return null }
    val price = priceText.toBigDecimalOrNull() ?: return appContext().getString(R.string.enter_a_valid_number)
    if (price.compareTo(BigDecimal.ZERO) <= 0) {
        return appContext().getString(R.string.price_must_be_greater_than, "\$0")
    }
    // Without a positive mark price no bound is set, so only the format and sign checks apply.
    if (markPrice.compareTo(BigDecimal.ZERO) <= 0) {
        return null
    }

    // Take-profit must clear both the mark price and the break-even price, the price at zero PnL:
    // for long the higher of the two is the floor, for short the lower is the ceiling. Without a
    // calculator only the mark price is used.
    val breakEvenPrice = calculator?.priceForPnl(BigDecimal.ZERO, isLong)
    val entryPrice = when {
        breakEvenPrice == null -> markPrice
        isLong -> markPrice.max(breakEvenPrice)
        else -> markPrice.min(breakEvenPrice)
    }
    // Rounded to the price decimals, down for long and up for short. E.g. 100.567 with 2 decimals
    // gives 100.56 for long, so 100.56 is rejected and 100.57 accepted; for short it gives 100.57,
    // so only prices below 100.57 pass.
    val limitPrice = entryPrice.setScale(if (decimals < 0) 0 else decimals, if (isLong) RoundingMode.DOWN else RoundingMode.UP)
    val limitText = (if (limitPrice.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else limitPrice.stripTrailingZeros()).toPlainString()
    return if (isTakeProfit) { // --- TAKE-PROFIT ---
        if (isLong) { // Long
            if (price <= limitPrice) return appContext().getString(R.string.price_must_be_greater_than, "\$$limitText")
            null
        } else { // Short
            if (price >= limitPrice) return appContext().getString(R.string.tp_price_max, "\$$limitText")
            null
        }
    } else { // --- STOP-LOSS ---
        // Stop-loss is bounded by the unrounded mark price and, when known, the liquidation price:
        // long must lie strictly between liquidation and mark, short strictly between mark and
        // liquidation.
        val markText = (if (markPrice.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else markPrice.stripTrailingZeros()).toPlainString()
        if (isLong) { // Long
            if (price >= markPrice) return appContext().getString(R.string.tp_price_max, "\$$markText")
            if (liquidationPrice != null && price <= liquidationPrice) {
                val liquidationText = (if (liquidationPrice.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else liquidationPrice.stripTrailingZeros()).toPlainString()
                return appContext().getString(R.string.price_must_be_greater_than, "\$$liquidationText")
            }
            null
        } else { // Short
            if (price <= markPrice) return appContext().getString(R.string.price_must_be_greater_than, "\$$markText")
            if (liquidationPrice != null && price >= liquidationPrice) {
                val liquidationText = (if (liquidationPrice.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else liquidationPrice.stripTrailingZeros()).toPlainString()
                return appContext().getString(R.string.tp_price_max, "\$$liquidationText")
            }
            null
        }
    }
}
