/*
 * Renders the body of a trade confirm sheet as a single composable. A root column holds a box with
 * four form sections. Below it comes either a recent-positions card or a form with the confirm
 * button. A non-null SheetLayoutInfo switches the mode: the root takes the layout's height and
 * only the inner box scrolls, with a drawn fade; when it is null, the whole root scrolls. Values
 * are read from EditableState holders during composition, and click handlers sit in remembered
 * slots that are rebuilt only when their compared inputs change. Every group or node started here
 * must be ended in matching order.
 */
package unnamed

import android.content.Context
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope

/**
 * Holds every value and state holder the sheet reads; invoke passes different subsets of them to
 * the section contents and to the remembered actions. Positions come from two sources:
 * positionsState drives the shown count and the more-than-ten check, while the positions list
 * supplies the rows that are drawn.
 */
class ConfirmSheetContent(
    val market: Market,
    val label: String,
    val isCompact: Boolean,
    val controller: ScreenController,
    val viewModel: TradeViewModel,
    val onAction: Function2<*, *, *>,
    val decimalPlaces: Int,
    val onSelect: Function1<*, *>,
    val availableBalance: String,
    val modeState: EditableState<*>,
    val precision: Int,
    val inputState: EditableState<*>,
    val amountText: EditableState<*>,
    val sizeState: EditableState<*>,
    val leverageText: EditableState<*>,
    val marginText: EditableState<*>,
    val currency: String,
    val selectedMarket: EditableState<*>,
    val ctx: Context,
    val autoConfirm: Boolean,
    val previewState: ValueState<*>,
    val feeState: EditableState<*>,
    val liquidationState: EditableState<*>,
    val slippageState: EditableState<*>,
    val orderTypeState: EditableState<*>,
    val isProcessing: Boolean,
    val coroutineScope: CoroutineScope,
    val orderService: OrderService,
    val accountId: String,
    val onConfirmed: ScreenCallback,
    val loadingState: EditableState<*>,
    val errorState: EditableState<*>,
    val positionsState: EditableState<*>,
    val onOpenPositions: ScreenCallback,
    val positions: List<PositionItem>,
    val onPositionClick: Function1<*, *>,
) : ComposableFunction4 {
    /**
     * Casts the untyped layout, composer and change-flag arguments and leaves scope unread; it
     * emits the whole tree or skips it, and returns Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, layoutArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // Node property setters are fetched once and reused for every node emitted below.
        val setModifier = ComposeKeys.setModifier
        val setKeyHash = ComposeKeys.setCompositeKeyHash
        val setLocalMap = ComposeKeys.setLocalMap
        val setMeasurePolicy = ComposeKeys.setMeasurePolicy
        // A null layout selects the self-scrolling mode; a non-null one fixes the sheet height and
        // turns on the fade-decorated inner scroll.
        val layout = layoutArg as SheetLayoutInfo?
        val composer = composerArg as UiComposer
        var changed = changedArg as Int
        val centerAlign = Alignments.centerHorizontally
        // When bits 0x30 are clear, the caller has not said whether layout changed, so the
        // composer is asked: 32 marks it changed and 16 unchanged.
        if ((changed and 0x30) == 0) {
            changed = changed or if (composer.changed(layout)) 32 else 16
        }
        // The second argument is false only when the masked flags equal exactly 144 (0x90).
        // Example: flags 0x10 from an unchanged layout give 0x10 and 0x91 = 0x10, which is not
        // 144, so the body still runs. When the composer declines, skipToGroupEnd keeps the
        // earlier output.
        if (composer.shouldExecute(changed and 1, (changed and 0x91) != 144)) {
            val modifier = EmptyModifier.INSTANCE
            val rootModifier: Modifier2
            // Each branch opens its own keyed replace group, even an empty one, so the composer
            // can tell which branch ran. Here the root fills the width at exactly layout.height.
            if (layout != null) {
                composer.startReplaceGroup(1549959830)
                composer.end(false)
                rootModifier = SizeModifiers.height(SizeModifiers.fillMaxWidth(modifier, 1.0f), layout.height)
            } else {
                composer.startReplaceGroup(1550102120)
                // Without a layout the root itself scrolls over the full available size, so the
                // sections and the positions card or form below scroll together.
                rootModifier = ScrollModifiers.verticalScroll(
                    SizeModifiers.fillAll,
                    ScrollModifiers.rememberScrollState(composer),
                    true
                )
                composer.end(false)
            }
            val startAlign = Alignments.start
            val topArrangement = ArrangementTop.TOP
            // The root column stacks its children from the top and aligns them to the start edge.
            val columnPolicy = ColumnPolicies.columnMeasurePolicy(topArrangement, startAlign, composer, 0)
            val keyHash = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentLocalMap()
            val rootMaterialized = ModifierMaterializer.materialize(composer, rootModifier)
            // This node emission pattern repeats below. Policy, key hash, locals and materialized
            // modifier are computed first. Then a reusable node is started, created when the
            // composer is inserting or reused otherwise, and the four properties are written. The
            // node stays open until its matching end(true).
            composer.startReusableNode()
            val inserting = composer.inserting
            val nodeFactory = NodeFactories.layoutNode
            if (inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, columnPolicy, setMeasurePolicy)
            NodeUpdater.set(composer, localMap, setLocalMap)
            CompositeHashUpdater.update(keyHash, composer, setKeyHash, composer)
            NodeUpdater.set(composer, rootMaterialized, setModifier)
            // Remembered in both modes and outside any replace group, so this slot sits at the
            // same position whichever branch runs, although only the layout branch uses it.
            val scrollState = ScrollModifiers.rememberScrollState(composer)
            val empty = ComposerValues.empty
            val boxModifier: Modifier2
            if (layout != null) {
                // With a layout, the section box takes the remaining column height through weight
                // 1 and scrolls on its own, so the button area below stays in place.
                composer.startReplaceGroup(-1142914264)
                val scrolled = ScrollModifiers.verticalScroll(
                    SizeModifiers.fillMaxWidth(modifier, 1.0f).then(WeightModifier(1.0f, true)),
                    scrollState,
                    true
                )
                // The fade color is the theme accent at 30% alpha.
                val fadeColor = Colors.withAlpha((composer.consume(AppTheme.localColors) as AppColors).accent, 0.3f)
                // The decoration is rebuilt when the scroll state, the constant 4.0f or the fade
                // color differs from the last composition; otherwise the remembered instance is
                // reused. Reading rememberedValue before updateRememberedValue keeps the slot
                // lined up.
                val invalid = composer.changed(scrollState) or composer.changedFloat(4.0f) or composer.changedLong(fadeColor)
                var decoration = composer.rememberedValue()
                if (invalid || decoration === empty) {
                    decoration = ScrollDecoration(scrollState, fadeColor, 1.toByte())
                    composer.updateRememberedValue(decoration)
                }
                // The remembered decoration draws over the scrolling box through drawWithContent.
                boxModifier = DrawModifiers.drawWithContent(scrolled, decoration as Function1<Any?, Unit>)
                composer.end(false)
            } else {
                composer.startReplaceGroup(-1142656716)
                composer.end(false)
                // Without a layout the box only wraps its content height, because the root already
                // scrolls.
                boxModifier = SizeModifiers.wrapContentHeight(SizeModifiers.fillMaxWidth(modifier, 1.0f), null, 3)
            }
            // Box children are placed at the top-start corner.
            val boxPolicy = Spacers.measurePolicy(Alignments.topStart, false)
            val boxKeyHash = composer.compoundKeyHash.hashCode()
            val boxLocalMap = composer.currentLocalMap()
            val boxMaterialized = ModifierMaterializer.materialize(composer, boxModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, boxPolicy, setMeasurePolicy)
            NodeUpdater.set(composer, boxLocalMap, setLocalMap)
            CompositeHashUpdater.update(boxKeyHash, composer, setKeyHash, composer)
            NodeUpdater.set(composer, boxMaterialized, setModifier)
            // Renders four section contents inside the box: market, input, summary and info. Each
            // is wrapped in a remembered composable lambda under a fixed key. Each receives only
            // the holders it reads, and several of them share amountText, sizeState, leverageText
            // and marginText, so an edit in one section shows up in the others.
            FormSections.render(
                ComposableLambdas.remember(
                    1219350338,
                    MarketSectionContent(
                        market, label, isCompact, controller, viewModel, onAction, decimalPlaces, onSelect,
                        availableBalance, modeState, precision, inputState, amountText, sizeState, leverageText,
                        marginText
                    ),
                    composer
                ),
                ComposableLambdas.remember(
                    -1704133727,
                    InputSectionContent(
                        controller, viewModel, onAction, precision, currency, selectedMarket, decimalPlaces,
                        inputState, marginText, sizeState, leverageText, amountText
                    ),
                    composer
                ),
                ComposableLambdas.remember(
                    -332650496,
                    SummarySectionContent(
                        selectedMarket, modeState, ctx, autoConfirm, sizeState, marginText, amountText,
                        leverageText, previewState
                    ),
                    composer
                ),
                ComposableLambdas.remember(
                    1038832735,
                    InfoSectionContent(
                        inputState, modeState, selectedMarket, feeState, liquidationState, slippageState,
                        leverageText, orderTypeState
                    ),
                    composer
                ),
                composer, 28086, 0
            )
            // Closes the section box node opened above.
            composer.end(true)
            // Copied to a local so the same value is both compared and captured by the remembered
            // actions below.
            val account = accountId
            // The positions area replaces the confirm form only in self-scrolling mode, and only
            // while the amount text is blank. For example, an amount of " " shows positions, while
            // "1" shows the form.
            if (layout == null && (amountText.value as String).isBlank()) {
                composer.startReplaceGroup(-1124333329)
                // A non-empty positionsState list gives the list card; an empty one leads to the
                // empty-state card in the else branch.
                if ((positionsState.value as List<*>).isNotEmpty()) {
                    LayoutShortcuts.spacerThenGroup(14.0f, -1124347620, composer, composer, modifier)
                    // The card is clipped to a rounded shape of 8 before the background and
                    // outline are applied, so both follow the rounded corners.
                    val clipped = BackgroundModifiers.clip(
                        SizeModifiers.wrapContentHeight(
                            SizeModifiers.fillMaxWidth(PaddingModifiers.paddingSymmetricDefault(modifier, 20.0f, 0.0f, 2), 1.0f),
                            null,
                            3
                        ),
                        ClipShapes.rounded(8.0f)
                    )
                    val cardColor = Colors.cardColor
                    val colorsLocal = AppTheme.localColors
                    val card = PaddingModifiers.paddingSymmetricDefault(
                        Backgrounds.cardBackground(clipped, cardColor, (composer.consume(colorsLocal) as AppColors).outline, 0.0f, 12),
                        0.0f,
                        16.0f,
                        1
                    )
                    val cardPolicy = ColumnPolicies.columnMeasurePolicy(topArrangement, startAlign, composer, 0)
                    val cardKeyHash = composer.compoundKeyHash.hashCode()
                    val cardLocalMap = composer.currentLocalMap()
                    val cardMaterialized = ModifierMaterializer.materialize(composer, card)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, cardPolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, cardLocalMap, setLocalMap)
                    CompositeHashUpdater.update(cardKeyHash, composer, setKeyHash, composer)
                    NodeUpdater.set(composer, cardMaterialized, setModifier)
                    val headerModifier = PaddingModifiers.paddingSymmetricDefault(modifier, 16.0f, 0.0f, 2)
                    val openList = onOpenPositions
                    // The header action is rebuilt only when controller, viewModel (compared by
                    // instance), the open-list callback or account change.
                    val headerInvalid = composer.changed(controller) or composer.changedInstance(viewModel) or
                        composer.changed(openList) or composer.changed(account)
                    var openAction = composer.rememberedValue()
                    if (headerInvalid || openAction === empty) {
                        // The trailing byte 0 sets this action apart from the footer action, which
                        // is built from the same inputs with 1.
                        openAction = OpenListAction(controller, viewModel, openList, account, 0.toByte())
                        composer.updateRememberedValue(openAction)
                    }
                    // The whole header row is the click target.
                    val clickableHeader = ClickModifiers.clickable(headerModifier, false, null, null, openAction as () -> Unit, 15)
                    val rowPolicy = RowLayoutProvider.rowMeasurePolicy(ArrangementTop.START, Alignments.centerVertically, composer, 0)
                    val rowKeyHash = composer.compoundKeyHash.hashCode()
                    val rowLocalMap = composer.currentLocalMap()
                    val rowMaterialized = ModifierMaterializer.materialize(composer, clickableHeader)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, rowPolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, rowLocalMap, setLocalMap)
                    CompositeHashUpdater.update(rowKeyHash, composer, setKeyHash, composer)
                    NodeUpdater.set(composer, rowMaterialized, setModifier)
                    // The title is followed by the live count; for example, three positions give
                    // "<title> (3)".
                    TextViews.text(
                        ResourceStrings.get(2132019554, composer) + " (" + (positionsState.value as List<*>).size + ")",
                        null,
                        (composer.consume(colorsLocal) as AppColors).textPrimary,
                        0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066
                    )
                    // A filling weighted spacer pushes the icon to the row's end.
                    LayoutShortcuts.weightSpacer(1.0f, true, composer)
                    Icons.icon(PainterResources.painterResource(2131231603, 0, composer), null, null, Colors.iconTint, composer, 3128, 4)
                    // This call sits where the header row is finished, before the items; the
                    // starts and ends in this branch must stay paired.
                    LayoutShortcuts.endThenSpacer(composer, true, modifier, 8.0f, composer)
                    composer.startReplaceGroup(2037401036)
                    // Each item gets its own remembered click action. Remembered slots inside the
                    // loop are positional, so the item instance is among the compared inputs, and
                    // a different item landing on a slot rebuilds that slot's action.
                    for (item in positions) {
                        val onClick = onPositionClick
                        val itemInvalid = composer.changed(controller) or composer.changedInstance(viewModel) or
                            composer.changed(onClick) or composer.changedInstance(item)
                        var clickAction = composer.rememberedValue()
                        if (itemInvalid || clickAction === empty) {
                            clickAction = PositionClickAction(controller, viewModel, onClick, item, 14.toByte())
                            composer.updateRememberedValue(clickAction)
                        }
                        PositionRow.render(item, clickAction as () -> Unit, composer, 8)
                    }
                    composer.end(false)
                    // Only a limited number of entries is shown inline; more entries get a link to the full list
                    if ((positionsState.value as List<*>).size > 10) {
                        LayoutShortcuts.spacerThenGroup(8.0f, -1264628845, composer, composer, modifier)
                        val footerModifier = SizeModifiers.fillMaxWidth(modifier, 1.0f)
                        val footerInvalid = composer.changed(controller) or composer.changedInstance(viewModel) or
                            composer.changed(openList) or composer.changed(account)
                        var viewAllAction = composer.rememberedValue()
                        if (footerInvalid || viewAllAction === empty) {
                            // Same inputs as the header action, but with trailing byte 1.
                            viewAllAction = OpenListAction(controller, viewModel, openList, account, 1.toByte())
                            composer.updateRememberedValue(viewAllAction)
                        }
                        val clickableFooter = ClickModifiers.clickable(footerModifier, false, null, null, viewAllAction as () -> Unit, 15)
                        // The footer column centers its text horizontally.
                        val footerPolicy = ColumnPolicies.columnMeasurePolicy(topArrangement, centerAlign, composer, 48)
                        val footerKeyHash = composer.compoundKeyHash.hashCode()
                        val footerLocalMap = composer.currentLocalMap()
                        val footerMaterialized = ModifierMaterializer.materialize(composer, clickableFooter)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        NodeUpdater.set(composer, footerPolicy, setMeasurePolicy)
                        NodeUpdater.set(composer, footerLocalMap, setLocalMap)
                        CompositeHashUpdater.update(footerKeyHash, composer, setKeyHash, composer)
                        NodeUpdater.set(composer, footerMaterialized, setModifier)
                        val footerTextModifier = PaddingModifiers.paddingSymmetric(modifier, 16.0f, 8.0f)
                        TextViews.text(
                            ResourceStrings.get(2132020104, composer),
                            footerTextModifier,
                            (composer.consume(AppTheme.localColors) as AppColors).accent,
                            0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131064
                        )
                        // Closes the footer column node, then the group opened before it.
                        composer.end(true)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1263520812)
                        composer.end(false)
                    }
                    // Finishes the card with a gap of 20, pairing with the card node started
                    // above.
                    LayoutShortcuts.endThenSpacer(composer, true, modifier, 20.0f, composer)
                    // Closes the group opened by the first spacer of this branch.
                    composer.end(false)
                } else {
                    // The empty state uses the same card styling with even inner padding of 16 and
                    // extra bottom padding. It holds the title with its count, then a centered
                    // icon and message.
                    LayoutShortcuts.spacerThenGroup(14.0f, -1121036696, composer, composer, modifier)
                    val clipped = BackgroundModifiers.clip(
                        SizeModifiers.fillMaxWidth(
                            PaddingModifiers.paddingEach(
                                PaddingModifiers.paddingSymmetricDefault(modifier, 20.0f, 0.0f, 2),
                                0.0f, 0.0f, 0.0f, 20.0f, 7
                            ),
                            1.0f
                        ),
                        ClipShapes.rounded(8.0f)
                    )
                    val cardColor = Colors.cardColor
                    val colorsLocal = AppTheme.localColors
                    val card = PaddingModifiers.paddingAll(
                        Backgrounds.cardBackground(clipped, cardColor, (composer.consume(colorsLocal) as AppColors).outline, 0.0f, 12),
                        16.0f
                    )
                    val cardPolicy = ColumnPolicies.columnMeasurePolicy(topArrangement, startAlign, composer, 0)
                    val cardKeyHash = composer.compoundKeyHash.hashCode()
                    val cardLocalMap = composer.currentLocalMap()
                    val cardMaterialized = ModifierMaterializer.materialize(composer, card)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, cardPolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, cardLocalMap, setLocalMap)
                    CompositeHashUpdater.update(cardKeyHash, composer, setKeyHash, composer)
                    NodeUpdater.set(composer, cardMaterialized, setModifier)
                    // The count here comes out as (0), since positionsState is empty in this
                    // branch.
                    TextViews.text(
                        ResourceStrings.get(2132019554, composer) + " (" + (positionsState.value as List<*>).size + ")",
                        null,
                        (composer.consume(colorsLocal) as AppColors).textPrimary,
                        0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066
                    )
                    val emptyBoxModifier = SizeModifiers.constrainIn(SizeModifiers.fillAll, 120.0f, 0.0f, 2)
                    val emptyBoxPolicy = Spacers.measurePolicy(Alignments.center, false)
                    val emptyBoxKeyHash = composer.compoundKeyHash.hashCode()
                    val emptyBoxLocalMap = composer.currentLocalMap()
                    val emptyBoxMaterialized = ModifierMaterializer.materialize(composer, emptyBoxModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, emptyBoxPolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, emptyBoxLocalMap, setLocalMap)
                    CompositeHashUpdater.update(emptyBoxKeyHash, composer, setKeyHash, composer)
                    NodeUpdater.set(composer, emptyBoxMaterialized, setModifier)
                    // The inner column centers the icon and the message horizontally.
                    val emptyColumnPolicy = ColumnPolicies.columnMeasurePolicy(topArrangement, centerAlign, composer, 48)
                    val emptyColumnKeyHash = composer.compoundKeyHash.hashCode()
                    val emptyColumnLocalMap = composer.currentLocalMap()
                    val emptyColumnMaterialized = ModifierMaterializer.materialize(composer, modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, emptyColumnPolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, emptyColumnLocalMap, setLocalMap)
                    CompositeHashUpdater.update(emptyColumnKeyHash, composer, setKeyHash, composer)
                    NodeUpdater.set(composer, emptyColumnMaterialized, setModifier)
                    val emptyIcon = PainterResources.painterResource(2131231776, 0, composer)
                    val emptyIconColor = (composer.consume(colorsLocal) as AppColors).iconSecondary
                    Icons.icon(emptyIcon, null, AlignModifier(centerAlign), emptyIconColor, composer, 56, 0)
                    val emptyText = LayoutShortcuts.spacerThenString(8.0f, 2132019518, composer, composer, modifier)
                    val emptyTextColor = (composer.consume(colorsLocal) as AppColors).textSecondary
                    TextViews.text(
                        emptyText,
                        AlignModifier(centerAlign),
                        emptyTextColor,
                        0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131064
                    )
                    // Closes, in order, the inner column, the centering box and the card node,
                    // then the group opened with the first spacer.
                    composer.end(true)
                    composer.end(true)
                    composer.end(true)
                    composer.end(false)
                }
                // Closes the replace group opened for the positions area.
                composer.end(false)
            } else {
                composer.startReplaceGroup(-1130993586)
                // The confirm form is shown in layout mode, and in self-scrolling mode whenever
                // the amount text is not blank.
                val formModifier = PaddingModifiers.paddingEach(
                    PaddingModifiers.paddingSymmetricDefault(SizeModifiers.wrapContentHeight(modifier, null, 3), 20.0f, 0.0f, 2),
                    0.0f, 0.0f, 0.0f, 20.0f, 7
                )
                val formPolicy = ColumnPolicies.columnMeasurePolicy(topArrangement, startAlign, composer, 0)
                val formKeyHash = composer.compoundKeyHash.hashCode()
                val formLocalMap = composer.currentLocalMap()
                val formMaterialized = ModifierMaterializer.materialize(composer, formModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, formPolicy, setMeasurePolicy)
                NodeUpdater.set(composer, formLocalMap, setLocalMap)
                CompositeHashUpdater.update(formKeyHash, composer, setKeyHash, composer)
                NodeUpdater.set(composer, formMaterialized, setModifier)
                // A gap of 16 above the button.
                LoadingIndicator.spacer(composer, SizeModifiers.height(modifier, 16.0f))
                // Only the self-scrolling mode adds a weighted spacer here; in layout mode the box
                // above already takes the free height.
                if (layout == null) {
                    composer.startReplaceGroup(-1712221062)
                    LoadingIndicator.spacer(composer, WeightModifier(1.0f, true))
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-1712130728)
                    composer.end(false)
                }
                // withinBalance compares the amount text with availableBalance. It is tested with
                // == true below, so a null result counts the same as false.
                val withinBalance = AmountChecks.fitsLimit(amountText.value as String, availableBalance)
                // Amount, leverage and margin must each parse to a value strictly above zero; text
                // that yields no value, or yields 0, blocks confirmation.
                val amount = Decimals.parseOrNull(amountText.value as String)
                val hasAmount = amount != null && amount.compareTo(BigDecimal.ZERO) > 0
                val leverage = Decimals.parseOrNull(leverageText.value as String)
                val hasLeverage = leverage != null && leverage.compareTo(BigDecimal.ZERO) > 0
                val margin = Decimals.parseOrNull(marginText.value as String)
                val hasMargin = margin != null && margin.compareTo(BigDecimal.ZERO) > 0
                // Example: amount 5, leverage 10, margin 0.5, within balance and a market selected
                // give true. Margin 0, or a null selectedMarket value, gives false.
                val canConfirm = hasAmount && hasLeverage && hasMargin && withinBalance == true &&
                    selectedMarket.value != null
                val loading = loadingState
                // Busy when either the loading holder is true or isProcessing is set.
                val isLoading = (loading.value as Boolean) || isProcessing
                val buttonModifier = SizeModifiers.height(SizeModifiers.fillMaxWidth(modifier, 1.0f), 48.0f)
                // Enabling needs canConfirm and not busy, but the color below depends on
                // canConfirm alone. So a valid form that is busy keeps the accent color yet cannot
                // be pressed.
                val buttonEnabled = canConfirm && !isLoading
                val buttonColor: Long
                // Both branches open a group, which the single end after them closes.
                if (canConfirm) {
                    composer.startReplaceGroup(1607477296)
                    buttonColor = (composer.consume(AppTheme.localColors) as AppColors).accent
                } else {
                    composer.startReplaceGroup(1607478365)
                    buttonColor = (composer.consume(AppTheme.localColors) as AppColors).disabled
                }
                composer.end(false)
                val buttonColors = ButtonStyles.colors(buttonColor, 0L, composer, 6)
                val buttonShape = ClipShapes.rounded(32.0f)
                val buttonElevation = ButtonStyles.elevation(224310, 4, composer)
                val scopeForConfirm = coroutineScope
                val service = orderService
                val confirmed = onConfirmed
                // The confirm action is rebuilt when any of these ten inputs change. errorState,
                // loadingState, amountText, marginText and orderTypeState are passed in but not
                // compared, so the action keeps the holders it was built with.
                val confirmInvalid = composer.changed(controller) or composer.changedInstance(viewModel) or
                    composer.changedBoolean(isLoading) or composer.changed(selectedMarket) or
                    composer.changedInstance(scopeForConfirm) or composer.changed(modeState) or
                    composer.changedBoolean(autoConfirm) or composer.changedInstance(service) or
                    composer.changed(account) or composer.changed(confirmed)
                var confirmAction = composer.rememberedValue()
                if (confirmInvalid || confirmAction === empty) {
                    confirmAction = ConfirmAction(
                        controller, viewModel, isLoading, scopeForConfirm, errorState, selectedMarket, loading,
                        autoConfirm, service, account, confirmed, modeState, amountText, marginText, orderTypeState
                    )
                    composer.updateRememberedValue(confirmAction)
                }
                // A full-width button, 48 high with a rounded shape of 32, runs the remembered
                // action when enabled. Its content lambda receives isLoading, canConfirm,
                // withinBalance and modeState.
                Buttons.button(
                    confirmAction as () -> Unit,
                    buttonModifier,
                    buttonEnabled,
                    null,
                    buttonElevation,
                    buttonShape,
                    null,
                    buttonColors,
                    null,
                    ComposableLambdas.remember(
                        -1473904774,
                        ConfirmButtonContent(isLoading, canConfirm, withinBalance, modeState, 0.toByte()),
                        composer
                    ),
                    composer, 805306416, 328
                )
                composer.end(true)
                // In layout mode a spacer of 108 follows the form; in self-scrolling mode nothing
                // is added.
                if (layout != null) {
                    LayoutShortcuts.spacerThenGroup(108.0f, -1124614065, composer, composer, modifier)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-1124527575)
                    composer.end(false)
                }
                // Closes the form's replace group.
                composer.end(false)
            }
            // Closes the root column node opened at the top.
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
