/*
 * Implements the Compose lambda contract (a Composer plus changed bits) and routes each call
 * through a when on kind. Most kinds cast their slots to the expected types and forward them to a
 * separate composable with a fixed changed value. Four kinds (amount row, switch row, price row,
 * token amount row) check the skip bits of the incoming flags, and three of them build their
 * layout inline. What a slot means depends on kind, so the constructor that built the instance
 * must agree with the casts in invoke, or composition fails with a ClassCastException. Each inline
 * startReplaceGroup call is matched by an end(false) in the same branch.
 */
package unnamed

import androidx.compose.ui.graphics.Shape
import java.math.BigDecimal
import java.math.BigInteger
import one.mixin.android.ui.home.web3.trade.TradeViews
import one.mixin.android.vo.safe.TokenItem
import androidx.compose.foundation.interaction.MutableInteractionSource as EventChannel

/**
 * Composable lambda bodies that share one class: [kind] selects the body, and the slots and
 * [flag] hold the values the body captured.
 */
class ComposeLambdaDispatch private constructor(
    val kind: Byte,
    val slot1: Any?,
    val slot2: Any?,
    val flag: Boolean,
    val slot3: Any?,
) : Function2<Composer, Int, Unit> {

    /**
     * Fixes kind 9 (BTC balance row): the BigDecimal goes to slot3, the two callbacks go to slot1
     * and slot2 in argument order, and the Boolean goes to flag.
     */
    constructor(v: BigDecimal, e: Boolean, s: () -> Unit, i: () -> Unit, i1: Int) : this(9, s, i, e, v)

    /**
     * Takes the kind from the last argument; the second argument lands in slot3 and the third in
     * slot2, which is the crossed order the forwarding branches of invoke read them in.
     */
    constructor(o: Any?, o1: Any?, o2: Any?, z: Boolean, b1: Byte) : this(b1, o, o2, z, o1)

    /**
     * Same slot mapping as the constructor above with a different parameter order: o to slot1, o1
     * to slot3, o2 to slot2, z to flag, b1 as kind.
     */
    constructor(o: Any?, o1: Any?, z: Boolean, o2: Any?, i: Int, b1: Byte) : this(b1, o, o2, z, o1)

    /**
     * Same crossed mapping again: o to slot1, o1 to slot3, o2 to slot2.
     */
    constructor(o: Any?, z: Boolean, o1: Any?, o2: Any?, i: Int, b1: Byte) : this(b1, o, o2, z, o1)

    /**
     * Fixes kind 7 (price row): the quote goes to slot1, the toggle callback to slot2 and the
     * price text state to slot3.
     */
    constructor(s: TextState, i: Function1<*, *>, e: Boolean, v: MutableState) : this(7, s, i, e, v)

    /**
     * Fixes kind 11 (item list): list in slot1, callback in slot2, modifier in slot3.
     */
    constructor(s: List<*>, i: Function1<*, *>, v: Modifier, e: Boolean, i1: Int) : this(11, s, i, e, v)

    /**
     * Fixes kind 8 (token amount row): token in slot1, amount state in slot2, amount in slot3.
     */
    constructor(s: TokenItem?, e: Boolean, v: BigDecimal, i: MutableState) : this(8, s, i, e, v)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Composer, p2: Int) {
        // Read once and reused by every node and remember check below; empty is compared by
        // identity with rememberedValue results to tell whether a slot still has nothing stored.
        val nodeFactory = layoutNodeFactory
        val root = emptyModifier
        val empty = composerEmpty
        when (kind) {
            KIND_BALANCE_SECTION -> composeBalanceSection(
                slot1 as BalanceInfo, slot3 as BigDecimal, flag, slot2 as (BalanceInfo) -> Unit, p1, updateChangedFlags(9)
            )
            KIND_AMOUNT_SECTION -> composeAmountSection(
                slot1 as AmountInfo, flag, slot3 as () -> Unit, slot2 as (AmountInfo) -> Unit, p1, updateChangedFlags(385)
            )
            KIND_TITLED_SECTION -> composeTitledSection(
                slot1 as String, flag, slot3 as () -> Unit, slot2 as SectionStyle, p1, updateChangedFlags(3073)
            )
            KIND_AMOUNT_ROW -> {
                val message = slot1 as String?
                val onRetry = slot3 as Function0<*>
                val state = slot2 as MutableState
                // The body runs only when shouldExecute accepts the low bits of p2; otherwise
                // skipToGroupEnd keeps the previous output. The other inline kinds use the same
                // check.
                if (p1.shouldExecute(p2 and 1, (p2 and 3) != 2)) {
                    val columnModifier = fillMaxWidth(padding(root, 20.0f, 0.0f, 2), 1.0f)
                    val columnPolicy = columnMeasurePolicy(columnArrangement, columnAlignment, p1, 0)
                    val keyHash = p1.compoundKeyHash.hashCode()
                    val localMap = p1.currentCompositionLocalMap()
                    val columnNodeModifier = materializeModifier(p1, columnModifier)
                    // Opens the column node: a new node is created only while inserting, otherwise
                    // the existing node is reused, and then its measure policy, locals, key hash
                    // and modifier are written. The node stays open for every child emitted below.
                    p1.startReusableNode()
                    if (p1.inserting) {
                        p1.createNode(nodeFactory)
                    } else {
                        p1.useNode()
                    }
                    setNodeValue(p1, columnPolicy, measurePolicySetter)
                    setNodeValue(p1, localMap, localMapSetter)
                    setNodeValue(p1, keyHash, keyHashSetter)
                    markNodeUpdated(p1)
                    setNodeValue(p1, columnNodeModifier, modifierSetter)
                    spacer(p1, height(root, 120.0f))
                    val centerAlign = centerHorizontally
                    icon(
                        painterResource(2131231941, 0, p1), null, HorizontalAlignModifier(centerAlign),
                        unspecifiedColor, p1, 3128, 0
                    )
                    spacer(p1, height(root, 24.0f))
                    // flag picks one of two title strings.
                    val title = stringResource(if (flag) 2132018140 else 2132017420, p1)
                    val titleSize = sp(18)
                    val titleWeight = emphasisWeight
                    val colorsLocal = localAppColors
                    text(
                        title, HorizontalAlignModifier(centerAlign), (p1.consume(colorsLocal) as AppColors).textPrimary,
                        titleSize, titleWeight, null, 0L, null, 0L, 0, false, 0, 0, null, null, p1, 199680, 0, 131024
                    )
                    spacer(p1, height(root, 16.0f))
                    // The status block reads the state once; null or any value other than Loading,
                    // Failed or Done reaches the throw below.
                    val current = state.value as LoadState?
                    val loading = LoadState.Loading
                    val isLoading = current == loading
                    val failed = LoadState.Failed
                    // Each status branch opens its own keyed replace group, even when empty, so a
                    // state change swaps groups instead of reusing another branch's slots.
                    if (isLoading) {
                        p1.startReplaceGroup(1706856678)
                        val loadingText = stringResource(2132019407, p1)
                        text(
                            loadingText, HorizontalAlignModifier(centerAlign),
                            (p1.consume(colorsLocal) as AppColors).textSecondary, sp(14), null, null, 0L, null, 0L,
                            0, false, 0, 0, null, null, p1, 3072, 0, 131056
                        )
                        p1.end(false)
                    } else if (current == failed) {
                        p1.startReplaceGroup(1707188781)
                        // The error text shows only for a non-null, non-blank message; a message
                        // such as "  " gets an empty group.
                        if (message != null && !message.isBlank()) {
                            p1.startReplaceGroup(1707264421)
                            text(
                                message, HorizontalAlignModifier(centerAlign),
                                (p1.consume(colorsLocal) as AppColors).errorText, sp(14), null, null, 0L, null, 0L,
                                0, false, 0, 0, null, null, p1, 3072, 0, 131056
                            )
                            p1.end(false)
                        } else {
                            p1.startReplaceGroup(1707511119)
                            p1.end(false)
                        }
                        p1.end(false)
                    } else {
                        // Only Done passes to the empty group here; a null state also lands in
                        // this else and throws.
                        if (current != LoadState.Done) {
                            throw noWhenBranchMatched(p1, -776226666, false)
                        }
                        p1.startReplaceGroup(1707578172)
                        p1.end(false)
                    }
                    // Weight 1 with fill enabled, placed between the status text and the bottom
                    // area.
                    spacer(p1, LayoutWeightModifier(1.0f, true))
                    // The state is read again here, so the bottom area follows the current value;
                    // a null or unknown state has already thrown above, which leaves Done as the
                    // only case for the final empty group.
                    if ((state.value as LoadState?) == loading) {
                        p1.startReplaceGroup(1707745231)
                        // A centered 48-size box holds a 30-size spinner; end(true) below closes
                        // the box node and end(false) closes the replace group.
                        val boxModifier = wrapContent(size(root, 48.0f).then(HorizontalAlignModifier(centerAlign)), 2)
                        val boxPolicy = boxMeasurePolicy(centerAlignment, false)
                        val boxKeyHash = p1.compoundKeyHash.hashCode()
                        val boxLocalMap = p1.currentCompositionLocalMap()
                        val boxNodeModifier = materializeModifier(p1, boxModifier)
                        p1.startReusableNode()
                        if (p1.inserting) {
                            p1.createNode(nodeFactory)
                        } else {
                            p1.useNode()
                        }
                        setNodeValue(p1, boxPolicy, measurePolicySetter)
                        setNodeValue(p1, boxLocalMap, localMapSetter)
                        updateCompositeKeyHash(boxKeyHash, p1, keyHashSetter, p1)
                        setNodeValue(p1, boxNodeModifier, modifierSetter)
                        circularProgressIndicator(size(root, 30.0f), color(4293453294L), 0.0f, 0L, 0, p1, 54, 28)
                        p1.end(true)
                        p1.end(false)
                    } else if ((state.value as LoadState?) == failed) {
                        p1.startReplaceGroup(1708286243)
                        val buttonModifier = height(fillMaxWidth(root, 1.0f), 48.0f)
                        val retryColors = buttonColors((p1.consume(colorsLocal) as AppColors).accent, 0L, p1, 6)
                        val retryShape = roundedCornerShape(32.0f)
                        val retryElevation = buttonElevation(224310, 4, p1)
                        // The click wrapper is rebuilt only when onRetry changed or the slot is
                        // still empty, so the button keeps the same instance across recompositions
                        // while the callback is unchanged.
                        val changed = p1.changed(onRetry)
                        var onClick = p1.rememberedValue()
                        if (changed || onClick === empty) {
                            onClick = WrappedAction(onRetry, 28.toByte())
                            p1.updateRememberedValue(onClick)
                        }
                        button(
                            onClick as Function0<*>, buttonModifier, false, null, retryElevation, retryShape, null,
                            retryColors, null, retryButtonContent, p1, 805306416, 332
                        )
                        p1.end(false)
                    } else {
                        p1.startReplaceGroup(1709264975)
                        p1.end(false)
                    }
                    heightSpacerThenEnd(root, 30.0f, p1, true)
                } else {
                    p1.skipToGroupEnd()
                }
            }
            KIND_SWITCH_ROW -> {
                if (p1.shouldExecute(p2 and 1, (p2 and 3) != 2)) {
                    // slot1 is the interaction source, slot3 the color scheme and slot2 the shape,
                    // following the crossed slot order of the general constructors.
                    switchRowDefaults.composeSwitchRow(
                        flag, slot1 as EventChannel, slot3 as ColorScheme, slot2 as Shape, 0f, 0f, p1, 12582912
                    )
                } else {
                    p1.skipToGroupEnd()
                }
            }
            KIND_TEXT_ACTION_ROW -> composeTextActionRow(
                slot1 as String, flag, slot3 as () -> Unit, slot2 as () -> Unit, p1, updateChangedFlags(1)
            )
            KIND_SELECTABLE_TABS -> composeSelectableTabs(
                slot1 as Modifier, flag, slot3 as () -> Unit, slot2 as () -> Unit, p1, updateChangedFlags(7)
            )
            KIND_PRICE_CHAIN_ROW -> {
                // The quote supplies both assets: highestPrice as fromAsset and lowestPrice as
                // toAsset, while highestLowerThanLowest decides which one leads the price text.
                val quote = slot1 as TextState
                val fromAsset = quote.highestPrice
                val onToggle = slot2 as Function1<*, *>
                val priceState = slot3 as MutableState
                if (p1.shouldExecute(p2 and 1, (p2 and 3) != 2)) {
                    val rowAlign = centerVertically
                    val rowModifier = fillMaxWidth(root, 1.0f)
                    val rowPolicy = rowMeasurePolicy(rowArrangement, rowAlign, p1, 54)
                    val keyHash = p1.compoundKeyHash.hashCode()
                    val localMap = p1.currentCompositionLocalMap()
                    val rowNodeModifier = materializeModifier(p1, rowModifier)
                    p1.startReusableNode()
                    if (p1.inserting) {
                        p1.createNode(nodeFactory)
                    } else {
                        p1.useNode()
                    }
                    setNodeValue(p1, rowPolicy, measurePolicySetter)
                    setNodeValue(p1, localMap, localMapSetter)
                    setNodeValue(p1, keyHash, keyHashSetter)
                    markNodeUpdated(p1)
                    setNodeValue(p1, rowNodeModifier, modifierSetter)
                    val value = priceState.value as String
                    val inverted = quote.highestLowerThanLowest
                    val toAsset = quote.lowestPrice
                    val bigDecimal = parseDecimalOrNull(value)
                    val priceText: String
                    // Only a parsable value above zero yields a rate; null, unparsable, zero or
                    // negative input shows "-". Example: "2.500", not inverted, becomes "1 <from
                    // base> = 2.5 <to base>"; stripTrailingZeros plus toPlainString also turns
                    // 1000 into "1000" rather than "1E+3".
                    if (bigDecimal != null && bigDecimal.compareTo(BigDecimal.ZERO) > 0) {
                        // Inverted swaps the roles: toAsset's base name comes first and
                        // fromAsset's is appended.
                        if (inverted) {
                            val baseAssetSymbol = toAsset?.baseAssetName()
                            val foundPrice = (if (bigDecimal.signum() == 0) BigDecimal(BigInteger.ZERO, 0)
                                else bigDecimal.stripTrailingZeros()).toPlainString()
                            val referenceAssetSymbol = fromAsset?.baseAssetName()
                            priceText = StringBuilderFactory.composeChartLine("1 ", baseAssetSymbol, " = ", foundPrice, " ")
                                .append(referenceAssetSymbol).toString()
                        } else {
                            val baseAssetSymbol = fromAsset?.baseAssetName()
                            val foundPrice = (if (bigDecimal.signum() == 0) BigDecimal(BigInteger.ZERO, 0)
                                else bigDecimal.stripTrailingZeros()).toPlainString()
                            val referenceAssetSymbol = toAsset?.baseAssetName()
                            priceText = StringBuilderFactory.composeChartLine("1 ", baseAssetSymbol, " = ", foundPrice, " ")
                                .append(referenceAssetSymbol).toString()
                        }
                    } else {
                        priceText = "-"
                    }
                    p1.startReplaceGroup(-1122511548)
                    val colorsLocal = localAppColors
                    val priceColor = (p1.consume(colorsLocal) as AppColors).textMinor
                    val priceSize = sp(12)
                    text(
                        priceText, VerticalAlignModifier(rowAlign), priceColor, priceSize, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, null, p1, 3072, 0, 131056
                    )
                    // The swap icon appears only when a rate is shown; its click wrapper is
                    // rebuilt when onToggle or flag changes, and ToggleAction receives the current
                    // flag.
                    if (priceText != "-") {
                        widthSpacerThenGroup(4.0f, -1122195937, p1, p1, root)
                        val swapIcon = painterResource(2131232025, 0, p1)
                        val iconTint = (p1.consume(colorsLocal) as AppColors).textMinor
                        val iconModifier = size(root, 16.0f)
                        val changed = p1.changed(onToggle) or p1.changedFlag(flag)
                        var onClick = p1.rememberedValue()
                        if (changed || onClick === empty) {
                            onClick = ToggleAction(onToggle, flag, 3.toByte())
                            p1.updateRememberedValue(onClick)
                        }
                        icon(
                            swapIcon, null, clickable(iconModifier, false, null, null, onClick as Function0<*>, 15),
                            iconTint, p1, 56, 0
                        )
                        p1.end(false)
                    } else {
                        p1.startReplaceGroup(-1121682763)
                        p1.end(false)
                    }
                    p1.end(false)
                    spacer(p1, width(root, 16.0f))
                    weightSpacer(1.0f, true, p1)
                    // The trailing label names the asset that ends the price text: fromAsset when
                    // inverted, toAsset otherwise. A missing asset or a null localized name gives
                    // an empty string.
                    val string: String
                    if (inverted) {
                        string = if (fromAsset == null) "" else fromAsset.localizedBaseAssetName() ?: ""
                    } else {
                        string = if (toAsset == null) "" else toAsset.localizedBaseAssetName() ?: ""
                    }
                    val labelSize = sp(12)
                    val labelColor = (p1.consume(colorsLocal) as AppColors).textMinor
                    text(
                        string, null, 0L, 0L, null, null, 0L, null, 0L, 5, false, 1, 0, null,
                        TextStyle(labelColor, labelSize, null, 0L, 0L, null, 5, 0L, null, 16744444), p1, 0, 3120, 55294
                    )
                    // end(true) closes the row node opened above.
                    p1.end(true)
                } else {
                    p1.skipToGroupEnd()
                }
            }
            KIND_TOKEN_AMOUNT_ROW -> {
                val token = slot1 as TokenItem?
                val amount = slot3 as BigDecimal
                val amountState = slot2 as MutableState
                if (p1.shouldExecute(p2 and 1, (p2 and 3) != 2)) {
                    val value = amountState.value as BigDecimal?
                    val symbol = token?.symbol ?: if (flag) "BTC" else "USDT"
                    // Two remembered actions follow in fixed order, each in its own slot read by
                    // rememberedValue. Both are keyed on amountState and amount and differ only in
                    // the tag 6 or 7, so reordering or removing one shifts the slot the other
                    // reads.
                    val firstChanged = p1.changed(amountState) or p1.changed(amount)
                    var firstAction = p1.rememberedValue()
                    if (firstChanged || firstAction === empty) {
                        firstAction = AmountAction(amount, amountState, 6.toByte())
                        p1.updateRememberedValue(firstAction)
                    }
                    val secondChanged = p1.changed(amountState) or p1.changed(amount)
                    var secondAction = p1.rememberedValue()
                    if (secondChanged || secondAction === empty) {
                        secondAction = AmountAction(amount, amountState, 7.toByte())
                        p1.updateRememberedValue(secondAction)
                    }
                    TradeViews.composeTokenAmountRow(
                        value, symbol, amount, firstAction as Function0<*>, secondAction as Function0<*>, p1, 0
                    )
                } else {
                    p1.skipToGroupEnd()
                }
            }
            // Reads the kind 9 constructor's layout: amount in slot3, callbacks in slot1 and
            // slot2.
            KIND_BTC_BALANCE_ROW -> TradeViews.composeBtcBalanceRow(
                slot3 as BigDecimal, flag, slot1 as Function0<Unit>, slot2 as Function0<Unit>, p1, updateChangedFlags(3073)
            )
            KIND_ITEM_CARD -> composeItemCard(
                slot1 as CardItem, flag, slot3 as CardStyle, slot2 as Modifier, p1, updateChangedFlags(1)
            )
            // Reads the kind 11 constructor's layout: list in slot1, callback in slot2, modifier
            // in slot3.
            KIND_ITEM_LIST -> composeItemList(
                slot1 as List<*>?, slot2 as Function1<Any?, Unit>, slot3 as Modifier, flag, p1, updateChangedFlags(3457)
            )
            else -> {
                // Any kind without its own branch, meaning 12 and above or negative, lands here
                // and treats slot1, slot3 and slot2 as nullable strings.
                val property1: String? = slot1 as String?
                composeSectionHeader(property1, slot3 as String?, flag, slot2 as String?, p1, updateChangedFlags(1))
            }
        }
    }

    /**
     * Kind values for the when in invoke; the fixed constructors use 7, 8, 9 and 11, and the rest
     * arrive through the b1 argument.
     */
    companion object {
        const val KIND_BALANCE_SECTION: Byte = 0
        const val KIND_AMOUNT_SECTION: Byte = 1
        const val KIND_TITLED_SECTION: Byte = 2
        const val KIND_AMOUNT_ROW: Byte = 3
        const val KIND_SWITCH_ROW: Byte = 4
        const val KIND_TEXT_ACTION_ROW: Byte = 5
        const val KIND_SELECTABLE_TABS: Byte = 6
        const val KIND_PRICE_CHAIN_ROW: Byte = 7
        const val KIND_TOKEN_AMOUNT_ROW: Byte = 8
        const val KIND_BTC_BALANCE_ROW: Byte = 9
        const val KIND_ITEM_CARD: Byte = 10
        const val KIND_ITEM_LIST: Byte = 11
    }
}
