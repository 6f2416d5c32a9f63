/*
 * Builds a market overview screen, made of nested layout nodes, through a low-level composer API.
 * renderMarketsScreen reads a colour preference and a view model, collects several flows into
 * state, derives grouped and truncated lists and totals, and launches load, refresh and count
 * effects. It then builds a full-size column that holds a scrolling column of cards above a fixed
 * row of two buttons. For its list cards it calls renderMarketSection, and for each "more" link it
 * calls renderClickableHint. Each composable here opens a restart group, folds per-parameter
 * change checks into a dirty bit mask, skips its body when that mask reads unchanged, and
 * registers a restart block with its original arguments. Remembered values live in composer slots
 * that are read by position, with no key, so the sequence of rememberedValue and
 * updateRememberedValue calls must stay the same on every pass.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.flow.Flow
import java.math.BigDecimal
import java.nio.ByteBuffer

/**
 * Built once when the file's class is initialised and shared by every reader; its three
 * constructor arguments are passed through exactly as written.
 */
@JvmField
val marketStyle = ComposableContent(431471619, false, MarketStyleContent(29))

/**
 * Filled lazily by getInstance on its first call. Because it is a public mutable field, any code
 * that sets it back to null makes the next getInstance call build a fresh MarketScope.
 */
@JvmField
var instance: MarketScope? = null

/**
 * Emits one list card body: a clickable header row with the title and a chevron, one row per item
 * with 4.0f gaps between rows, and a "more" hint only when count exceeds the number of items
 * passed. count is the size of the caller's full list, not items.size. For example, a section of 8
 * markets of which 3 are passed shows the hint because 8 > 3, while 3 of 3 shows none. The caller
 * opens the surrounding card node before calling this and closes it afterwards.
 */
fun renderMarketSection(
    title: String,
    items: List<BadgeItem>,
    count: Int,
    flag: Boolean,
    onClick: () -> Unit,
    onMore: () -> Unit,
    onItemClick: (BadgeItem) -> Unit,
    composer: UiComposer,
    changed: Int,
) {
    // Every path through the function must reach endRestartGroup below, so that the group opened
    // here is balanced.
    composer.startRestartGroup(-543259221)
    // Each parameter owns a three-bit slot starting at bit 1: title at bits 1-3, items at 4-6,
    // count at 7-9, flag at 10-12, onClick at 13-15, onMore at 16-18 and onItemClick at 19-21. An
    // unchanged parameter sets the slot's low bit (2, 16, 128 ...) and a changed one sets the next
    // bit (4, 32, 256 ...). The caller's changed bits are ORed in as well, so bit 0 from the
    // caller survives.
    val dirty = changed or (if (composer.changed(title)) 4 else 2) or (if (composer.changed(items)) 32 else 16) or
        (if (composer.changedInt(count)) 256 else 128) or (if (composer.changedBoolean(flag)) 2048 else 1024) or
        (if (composer.changedInstance(onClick)) 16384 else 8192) or
        (if (composer.changedInstance(onMore)) 131072 else 65536) or
        (if (composer.changedInstance(onItemClick)) 1048576 else 524288)
    // 0x92493 keeps bit 0 and the low bit of all seven slots. The masked value equals 599186
    // (0x92492) only when every slot reads unchanged and bit 0 is clear. A new title, for example,
    // puts 4 in its slot, which clears the low bit, so the second argument becomes true and the
    // body runs.
    if (composer.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
        val root = EmptyModifier.INSTANCE
        val fullWidth = SizeModifiers.fillMaxWidth(root, 1.0f)
        // True only when the onClick slot (bits 13-15) holds exactly 16384, the value written when
        // changedInstance(onClick) returned true. In that case the remembered SectionClickAction
        // is rebuilt so that it captures the new lambda.
        val clickChanged = (0xe000 and dirty) == 16384
        var clickAction = composer.rememberedValue()
        val empty = ComposerSlots.EMPTY
        // The slot holds ComposerSlots.EMPTY on the first pass, so the action is created once and
        // stored; later passes reuse the stored object unless onClick changed.
        if (clickChanged || clickAction === empty) {
            clickAction = SectionClickAction(onClick, 5)
            composer.updateRememberedValue(clickAction)
        }
        // Header row: full width, clickable through the remembered action, with 16.0f of
        // horizontal padding. The trailing 15 and 2 are passed through as written.
        val headerModifier = Padding.symmetricOf(
            Clicks.clickable(fullWidth, false, null, null, clickAction as () -> Unit, 15), 16.0f, 0.0f, 2
        )
        val centerVertically = Alignments.centerVertically
        val headerPolicy = RowLayoutProvider.rowMeasurePolicy(ArrangementTop.SPACE_BETWEEN, centerVertically, composer, 54)
        val headerKeyHash = composer.compoundKeyHash.hashCode()
        val headerLocals = composer.compositionLocalMap()
        val headerMaterialized = ModifierMaterializer.materialize(composer, headerModifier)
        // A node is created only while inserting; on later passes the existing node is reused. The
        // setters below then apply the measure policy, locals, key hash and materialized modifier
        // to that node, in this order.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(LayoutNodes.factory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, headerPolicy, ComposeKeys.measurePolicy)
        NodeUpdater.set(composer, headerLocals, ComposeKeys.locals)
        NodeUpdater.set(composer, headerKeyHash, ComposeKeys.keyHash)
        NodeUpdater.applyKeyHash(composer)
        NodeUpdater.set(composer, headerMaterialized, ComposeKeys.modifier)
        val titleSize = SpUnits.sp(14)
        // (dirty and 0xe) forwards the title slot (bits 1-3) at the same position, the slot text
        // uses for its first argument. 0xc00 fills bits 10-11 of the slot at bits 10-12, which
        // belongs to text's fourth argument, titleSize.
        TextComposables.text(
            title, null, (composer.consume(ColorScheme2.localColors) as AppColors).textTertiary, titleSize, null, null,
            0L, null, 0L, 0, false, 0, 0, null, null, composer, (dirty and 0xe) or 0xc00, 0, 131058
        )
        val chevron = PainterResources.painterResource(2131231602, 0, composer)
        val chevronTint = Palette.chevronTint
        IconViews.icon(chevron, null, Insets.paddingOf(SizeModifiers.size(root, 16.0f), 4.0f, 0.0f, 2), chevronTint, composer, 3512, 0)
        BuilderAppender.endWithSpacer(composer, true, root, 12.0f, composer)
        // This replace group wraps the whole item loop, so that a varying number of rows stays
        // inside one group. It is closed by the end(false) after the loop.
        composer.startReplaceGroup(1913929284)
        items.forEachIndexed { index, item ->
            val itemChanged = ((0x380000 and dirty) == 1048576) or composer.changedInstance(item)
            var itemAction = composer.rememberedValue()
            if (itemChanged || itemAction === empty) {
                itemAction = ItemClickAction(onItemClick, item, 2)
                composer.updateRememberedValue(itemAction)
            }
            // (dirty shr 6) and 0x70 moves the flag slot from bits 10-12 down to bits 4-6, the
            // slot of renderMarketRow's second argument, which receives flag.
            MarketRows.renderMarketRow(item, flag, itemAction as () -> Unit, composer, (dirty shr 6) and 0x70)
            // Rows are separated by gaps but none follows the last row. With 3 items, indices 0
            // and 1 open the group that carries the 4.0f gap, and index 2 opens an empty group, so
            // every iteration opens and closes exactly one group.
            if (index != items.size - 1) {
                // The arguments are the 4.0f gap and the group key; the end(false) on the next
                // line closes this group.
                BuilderAppender.startGroupWithSpacer(4.0f, -294141172, composer, composer, root)
                composer.end(false)
            } else {
                composer.startReplaceGroup(-294079668)
                composer.end(false)
            }
        }
        composer.end(false)
        // count is the caller's full size. When it exceeds the rows shown, a 12.0f gap and the
        // clickable hint wired to onMore follow. (dirty shr 15) and 0xe moves onMore's slot from
        // bits 16-18 down to bits 1-3, the first-argument slot of renderClickableHint.
        if (count > items.size) {
            BuilderAppender.startGroupWithSpacer(12.0f, -797393586, composer, composer, root)
            renderClickableHint(onMore, composer, (dirty shr 15) and 0xe)
            composer.end(false)
        } else {
            composer.startReplaceGroup(-797292681)
            composer.end(false)
        }
    } else {
        // When nothing changed, the body is skipped and the nodes emitted earlier stay in place.
        composer.skipToGroupEnd()
    }
    // A scope comes back only when the group can be restarted. The block stores the original
    // arguments together with the caller's changed value, not dirty, so a restart runs every
    // change check again.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = MarketSectionRestart(title, items, count, flag, onClick, onMore, onItemClick, changed)
    }
}

/**
 * Top-level screen. It reads the quote-colour preference, obtains MarketsViewModel from the
 * current ViewModelStoreOwner, collects five flows, derives lists and totals, launches three
 * effects, and lays out its nodes. The holding count chooses between the summary and holdings
 * cards on one side and the empty card on the other. The markets card shows a list, a spinner or
 * an error depending on data and load state. Every callback is wrapped in a remembered action, so
 * the same action object survives recompositions until its callback changes.
 */
fun renderMarketsScreen(
    state: FormState,
    onClose: (Any?) -> Unit,
    onAction: (Any?, Any?) -> Unit,
    onTab: (Any?) -> Unit,
    onSub: (Any?) -> Unit,
    onRefresh: (Any?) -> Unit,
    onSearch: (BadgeItem) -> Unit,
    onBack: (Transaction) -> Unit,
    composer: UiComposer,
    changed: Int,
) {
    // These setters and alignments are looked up once and reused by every node built below.
    val modifierSetter = ComposeKeys.modifier
    val keyHashSetter = ComposeKeys.keyHash
    val localsSetter = ComposeKeys.locals
    val policySetter = ComposeKeys.measurePolicy
    val start = Alignments.start
    val centerVertically = Alignments.centerVertically
    // Every path that lays out nodes reaches endRestartGroup at the end, keeping this group
    // balanced.
    composer.startRestartGroup(-290014094)
    // Eight slots: state at bits 1-3, onClose 4-6, onAction 7-9, onTab 10-12, onSub 13-15,
    // onRefresh 16-18, onSearch 19-21 and onBack 22-24. Every check here compares instances, so a
    // new lambda object counts as changed even if it behaves the same.
    val dirty = changed or (if (composer.changedInstance(state)) 4 else 2) or
        (if (composer.changedInstance(onClose)) 32 else 16) or
        (if (composer.changedInstance(onAction)) 256 else 128) or
        (if (composer.changedInstance(onTab)) 2048 else 1024) or
        (if (composer.changedInstance(onSub)) 16384 else 8192) or
        (if (composer.changedInstance(onRefresh)) 131072 else 65536) or
        (if (composer.changedInstance(onSearch)) 1048576 else 524288) or
        (if (composer.changedInstance(onBack)) 8388608 else 4194304)
    // 0x492493 keeps bit 0 and the low bit of all eight slots, and 4793490 is 0x492492. The body
    // is therefore skipped only when state and all seven callbacks read unchanged and bit 0 is
    // clear.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x492493) != 4793490)) {
        val context = composer.consume(AlignmentHolder.localContext) as Context
        // userId keys the holdings, change, trades and count slots below. composer.changed(userId)
        // is called again before each of those slots rather than being evaluated once and reused.
        val userId = Session.currentUserId()
        val preferences = Prefs.defaultPreferences(context)
        // The preference is read on every pass and is not remembered, so a changed setting takes
        // effect the next time this body runs.
        val useAltQuoteColors = preferences.getBoolean("pref_quote_color", false)
        // The preference swaps which palette color marks a rise and which a fall.
        val upColor: Long
        val downColor: Long
        // Both branches read the same colors local twice and differ only in the fields they read.
        // With the preference on, upColor takes quoteDown and downColor takes quoteUp; with it
        // off, each takes its matching field.
        if (useAltQuoteColors) {
            composer.startReplaceGroup(469351899)
            val colorsLocal = ColorScheme2.localColors
            upColor = (composer.consume(colorsLocal) as AppColors).quoteDown
            composer.endReplaceGroup()
            composer.startReplaceGroup(469355613)
            downColor = (composer.consume(colorsLocal) as AppColors).quoteUp
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(469353053)
            val colorsLocal = ColorScheme2.localColors
            upColor = (composer.consume(colorsLocal) as AppColors).quoteUp
            composer.endReplaceGroup()
            composer.startReplaceGroup(469356827)
            downColor = (composer.consume(colorsLocal) as AppColors).quoteDown
            composer.endReplaceGroup()
        }
        // With no owner, Errors.fail is called and the function returns before any flow is
        // collected or any node is built.
        val owner = ViewModelOwners.current(composer)
        if (owner == null) {
            Errors.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            return
        }
        // The factory is remembered, while the extras are fetched on every pass. Both come from
        // the owner's defaults and are handed to ViewModels.obtain, whose result is cast to
        // MarketsViewModel.
        val factory = ViewModelFactories.remember(OwnerDefaults.defaultFactory(owner), composer)
        val extras = OwnerDefaults.defaultExtras(owner)
        val viewModel = ViewModels.obtain(MarketsViewModel::class, owner, factory, extras, composer) as MarketsViewModel
        val environment = composer.consume(EnvironmentLocals.local) as UiEnvironment
        var marketsFlow = composer.rememberedValue()
        val empty = ComposerSlots.EMPTY
        // marketsFlow is remembered with no key, so viewModel.marketsFlow() is called only on the
        // first pass at this position. A different view model on a later pass does not replace it.
        if (marketsFlow === empty) {
            marketsFlow = viewModel.marketsFlow()
            composer.updateRememberedValue(marketsFlow)
        }
        // FlowStates.collect turns a flow into a state that starts from the given initial value:
        // an empty list here, and 0.0 for the day change further down. Reads made before the first
        // emission therefore see that initial value.
        val markets = FlowStates.collect(marketsFlow as Flow<*>, emptyList<Any>(), composer, 48)
        var loadingValue = composer.rememberedValue()
        if (loadingValue === empty) {
            // loading starts as true and loadError as null. Both states go to LoadMarketsEffect,
            // and loadError also goes to RefreshEffect. The markets card reads the two to choose
            // between a spinner, an error text or nothing.
            loadingValue = StateFactory.mutable(true)
            composer.updateRememberedValue(loadingValue)
        }
        val loading = loadingValue as ValueState<*>
        var errorValue = composer.rememberedValue()
        if (errorValue === empty) {
            errorValue = StateFactory.mutable(null)
            composer.updateRememberedValue(errorValue)
        }
        val loadError = errorValue as ValueState<*>
        val userChanged = composer.changed(userId)
        var holdingsFlow = composer.rememberedValue()
        // Rebuilt when userId differs from the value last seen in this slot, so switching user
        // subscribes to the new user's holdings and the old flow object is replaced.
        if (userChanged || holdingsFlow === empty) {
            holdingsFlow = viewModel.holdingsFlow(userId)
            composer.updateRememberedValue(holdingsFlow)
        }
        val holdings = FlowStates.collect(holdingsFlow as Flow<*>, emptyList<Any>(), composer, 48)
        val userChanged1 = composer.changed(userId)
        var changeFlow = composer.rememberedValue()
        if (userChanged1 || changeFlow === empty) {
            changeFlow = (viewModel.quoteRepository as QuoteRepository).changeFlow(userId)
            composer.updateRememberedValue(changeFlow)
        }
        val dayChange = FlowStates.collect(changeFlow as Flow<*>, 0.0, composer, 48)
        val userChanged2 = composer.changed(userId)
        var tradesFlow = composer.rememberedValue()
        if (userChanged2 || tradesFlow === empty) {
            // recentTrades(10) takes no user argument, yet the flow is still keyed on userId, so a
            // change of user rebuilds it.
            tradesFlow = (viewModel.tradeRepository as TradeRepository).recentTrades(10)
            composer.updateRememberedValue(tradesFlow)
        }
        val trades = FlowStates.collect(tradesFlow as Flow<*>, emptyList<Any>(), composer, 48)
        val userChanged3 = composer.changed(userId)
        var countValue = composer.rememberedValue()
        // lastHoldingCount starts as a null state and is replaced by a fresh null state whenever
        // userId changes. HoldingsCountEffect receives it together with the current count.
        if (userChanged3 || countValue === empty) {
            countValue = StateFactory.mutable(null)
            composer.updateRememberedValue(countValue)
        }
        val lastHoldingCount = countValue as ValueState<*>
        // holdingCount is the full size, while visibleHoldings holds at most the first 3. For
        // example, 5 holdings give 3 rows plus a "more" hint.
        val holdingCount = (holdings.value as List<*>).size
        val visibleHoldings = (holdings.value as List<Holding>).take(3)
        // Each derived list has its own changed check on readList(markets) and its own slot, so
        // all four are recomputed together when the markets list changes and are reused otherwise.
        val marketsChanged = composer.changed(readList(markets))
        var sectionValue = composer.rememberedValue()
        if (marketsChanged || sectionValue === empty) {
            // sectionMarkets and pinnedMarkets come from MarketGroups over the full list. Stocks
            // and commodities are filtered by category and then passed through ListOps.arrange.
            sectionValue = MarketGroups.sectionMarkets(readList(markets))
            composer.updateRememberedValue(sectionValue)
        }
        val sectionMarkets = sectionValue as List<BadgeItem>
        val marketsChanged1 = composer.changed(readList(markets))
        var pinnedValue = composer.rememberedValue()
        if (marketsChanged1 || pinnedValue === empty) {
            pinnedValue = MarketGroups.pinnedMarkets(readList(markets))
            composer.updateRememberedValue(pinnedValue)
        }
        val pinnedMarkets = pinnedValue as List<BadgeItem>
        val marketsChanged2 = composer.changed(readList(markets))
        var stocksValue = composer.rememberedValue()
        if (marketsChanged2 || stocksValue === empty) {
            // A market whose category passes both isStock and isCommodity appears in both lists.
            stocksValue = ListOps.arrange(readList(markets).filter { it.isStock() })
            composer.updateRememberedValue(stocksValue)
        }
        val stocks = stocksValue as List<BadgeItem>
        val marketsChanged3 = composer.changed(readList(markets))
        var commoditiesValue = composer.rememberedValue()
        if (marketsChanged3 || commoditiesValue === empty) {
            commoditiesValue = ListOps.arrange(readList(markets).filter { it.isCommodity() })
            composer.updateRememberedValue(commoditiesValue)
        }
        val commodities = commoditiesValue as List<BadgeItem>
        // Only three rows of each are rendered, but stocks.size and commodities.size still go to
        // renderMarketSection as its count, so the hint appears when more exist.
        val visibleStocks = stocks.take(3)
        val visibleCommodities = commodities.take(3)
        val recentTrades = (trades.value as List<Transaction>).take(3)
        // BigDecimal keeps the exact decimal digits of each parsed amount as the total is added
        // up, with no rounding between steps.
        var total = BigDecimal.ZERO
        for (holding in holdings.value as List<Holding>) {
            val valueText = holding.valueText
            // A holding whose valueText is null adds zero, so it never stops the sum.
            val amount = valueText?.let { Decimals.parse(it) } ?: BigDecimal.ZERO
            total = total.add(amount)
        }
        // The day change is read as a Number and converted through Double. BigDecimal.valueOf uses
        // the Double's canonical string, so 0.1 becomes 0.1 rather than the long binary expansion.
        val change = BigDecimal.valueOf((dayChange.value as Number).toDouble())
        val totalText = MoneyFormat.formatAmount(total)
        val changeText = MoneyFormat.formatChange(change)
        val firstHolding = (holdings.value as List<Holding>).firstOrNull()
        val currency = firstHolding?.currency
        // MoneyFormat gets the full count, the first holding's currency (null when there are no
        // holdings), the change and the total.
        val changePercent = MoneyFormat.changePercent(holdingCount, currency, change, total)
        val viewModelChanged = composer.changedInstance(viewModel)
        var loadEffect = composer.rememberedValue()
        if (viewModelChanged || loadEffect === empty) {
            // The effect object is remembered with the view model as its key, and it is launched
            // with Unit as its only key. It receives the loading and error states that it updates.
            loadEffect = LoadMarketsEffect(viewModel, loading, loadError, null)
            composer.updateRememberedValue(loadEffect)
        }
        Effects.launched(composer, Unit, loadEffect as Function2<*, *, *>)
        // The refresh effect object is rebuilt when environment, view model, context or userId
        // changes. Effects.launched below, however, is keyed only on userId and environment.
        val refreshChanged = composer.changedInstance(environment) or composer.changedInstance(viewModel) or
            composer.changedInstance(context) or composer.changed(userId)
        var refreshEffect = composer.rememberedValue()
        if (refreshChanged || refreshEffect === empty) {
            refreshEffect = RefreshEffect(environment, viewModel, userId, context, loadError, null)
            composer.updateRememberedValue(refreshEffect)
        }
        Effects.launched(userId, environment, refreshEffect as Function2<*, *, *>, composer)
        // The count effect object is rebuilt when lastHoldingCount, holdingCount, the view model
        // or userId changes. It is launched keyed on userId and holdingCount.
        val countChanged = composer.changed(lastHoldingCount) or composer.changedInt(holdingCount) or
            composer.changedInstance(viewModel) or composer.changed(userId)
        var countEffect = composer.rememberedValue()
        if (countChanged || countEffect === empty) {
            countEffect = HoldingsCountEffect(holdingCount, viewModel, userId, lastHoldingCount, null)
            composer.updateRememberedValue(countEffect)
        }
        Effects.launched(userId, holdingCount, countEffect as Function2<*, *, *>, composer)
        val root = EmptyModifier.INSTANCE
        // The outer column fills the screen. It holds the scrolling column and, after it, the
        // button row; the last two endNode calls of the body close them.
        val screenModifier = SizeModifiers.fillMaxSize(root)
        val top = ArrangementTop.TOP
        val screenPolicy = ColumnPolicies.columnMeasurePolicy(top, start, composer, 0)
        val screenKeyHash = CompositionKeys.keyHash(composer).hashCode()
        val screenLocals = composer.currentCompositionLocals()
        val screenMaterialized = ModifierMaterializer.materialize(composer, screenModifier)
        composer.startReusableNode()
        val inserting = composer.isInserting()
        val nodeFactory = LayoutNodes.factory
        if (inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, screenPolicy, policySetter)
        NodeUpdater.set(composer, screenLocals, localsSetter)
        ComposeSupport.setKeyHash(screenKeyHash, composer, keyHashSetter, composer)
        NodeUpdater.set(composer, screenMaterialized, modifierSetter)
        // The scroll column takes weight 1.0f inside the outer column, so it gets the height left
        // after the button row. It scrolls vertically with a remembered scroll state and has 16.0f
        // of horizontal padding.
        val scrollModifier = Padding.symmetricOf(
            Scrolling.verticalScroll(SizeModifiers.fillMaxWidth(WeightModifier(1.0f, true)), Scrolling.rememberState(composer)),
            16.0f, 0.0f, 2
        )
        val scrollPolicy = ColumnPolicies.columnMeasurePolicy(top, start, composer, 0)
        val scrollKeyHash = CompositionKeys.keyHash(composer).hashCode()
        val scrollLocals = composer.currentCompositionLocals()
        val scrollMaterialized = ModifierMaterializer.materialize(composer, scrollModifier)
        composer.startReusableNode()
        if (composer.isInserting()) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, scrollPolicy, policySetter)
        NodeUpdater.set(composer, scrollLocals, localsSetter)
        ComposeSupport.setKeyHash(scrollKeyHash, composer, keyHashSetter, composer)
        NodeUpdater.set(composer, scrollMaterialized, modifierSetter)
        LoadingIndicator.spacer(composer, SizeModifiers.height(root, 8.0f))
        val rowStart = ArrangementTop.START
        // The summary card appears only with at least one holding. It shows a title string, the
        // formatted total, and a row with the change and the bracketed percent.
        if (holdingCount > 0) {
            composer.startReplaceGroup(1628290892)
            val summaryBase = Clipping.clip(SizeModifiers.wrapContentHeight(SizeModifiers.fillMaxWidth(root), null, 3), ClipShapes.rounded(8.0f))
            val cardFill = Palette.cardFill
            val colorsLocal = ColorScheme2.localColors
            val summaryModifier = Padding.all(
                Borders.bordered(summaryBase, cardFill, (composer.consume(colorsLocal) as AppColors).outline, 0.0f, 12),
                16.0f
            )
            val summaryPolicy = ColumnPolicies.columnMeasurePolicy(top, start, composer, 0)
            val summaryKeyHash = CompositionKeys.keyHash(composer).hashCode()
            val summaryLocals = composer.currentCompositionLocals()
            val summaryMaterialized = ModifierMaterializer.materialize(composer, summaryModifier)
            composer.startReusableNode()
            if (composer.isInserting()) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, summaryPolicy, policySetter)
            NodeUpdater.set(composer, summaryLocals, localsSetter)
            ComposeSupport.setKeyHash(summaryKeyHash, composer, keyHashSetter, composer)
            NodeUpdater.set(composer, summaryMaterialized, modifierSetter)
            val summaryTitle = StringResources.string(2132018251, composer)
            val titleSize = SpUnits.sp(14)
            TextComposables.text(
                summaryTitle, null, (composer.consume(colorsLocal) as AppColors).textSecondary, titleSize, null, null,
                0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058
            )
            LoadingIndicator.spacer(composer, SizeModifiers.height(root, 6.0f))
            val totalSize = SpUnits.sp(18)
            val heavy = TextWeights.heavy
            TextComposables.text(
                totalText, null, (composer.consume(colorsLocal) as AppColors).textPrimary, totalSize, heavy, null,
                0L, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026
            )
            LoadingIndicator.spacer(composer, SizeModifiers.height(root, 6.0f))
            val changePolicy = RowLayoutProvider.rowMeasurePolicy(rowStart, centerVertically, composer, 48)
            val changeKeyHash = CompositionKeys.keyHash(composer).hashCode()
            val changeLocals = composer.currentCompositionLocals()
            val changeMaterialized = ModifierMaterializer.materialize(composer, root)
            composer.startReusableNode()
            if (composer.isInserting()) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, changePolicy, policySetter)
            NodeUpdater.set(composer, changeLocals, localsSetter)
            ComposeSupport.setKeyHash(changeKeyHash, composer, keyHashSetter, composer)
            NodeUpdater.set(composer, changeMaterialized, modifierSetter)
            val changeSize = SpUnits.sp(14)
            // Both texts use upColor when the day change is zero or more, so 0.0 is drawn in the
            // rise colour; downColor is used only for a negative value.
            TextComposables.text(
                changeText, null, if ((dayChange.value as Number).toDouble() >= 0.0) upColor else downColor, changeSize,
                null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058
            )
            // formatPercent gets false as its second argument, and whatever it returns is wrapped
            // in parentheses.
            val percentText = "(" + MoneyFormat.formatPercent(changePercent, false) + ")"
            val percentSize = SpUnits.sp(14)
            TextComposables.text(
                percentText, null, if ((dayChange.value as Number).toDouble() >= 0.0) upColor else downColor, percentSize,
                null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058
            )
            // The change row closes first and the summary card second, the reverse of the order
            // they were opened in.
            composer.endNode()
            composer.endNode()
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(1629913060)
            composer.endReplaceGroup()
        }
        val spaceBetween = ArrangementTop.SPACE_BETWEEN
        // With no holdings, a clickable empty-state card takes the place of the holdings card;
        // otherwise the holdings card is drawn. Exactly one of the two appears.
        if (holdingCount == 0) {
            composer.startReplaceGroup(1630008044)
            val emptyBase = Clipping.clip(SizeModifiers.fillMaxWidth(root), ClipShapes.rounded(8.0f))
            val colorsLocal = ColorScheme2.localColors
            val emptyBordered = Borders.bordered(
                emptyBase, (composer.consume(colorsLocal) as AppColors).cardBackground,
                (composer.consume(colorsLocal) as AppColors).outline, 0.0f, 12
            )
            // The state slot (bits 1-3) reading exactly 4 means state changed, so the
            // NavigateAction is rebuilt around the new state.
            val stateChanged = (dirty and 0xe) == 4
            var navigateAction = composer.rememberedValue()
            if (stateChanged || navigateAction === empty) {
                // This card builds NavigateAction(state, 1), while the bottom card builds
                // NavigateAction(state, 0); each is kept in its own slot.
                navigateAction = NavigateAction(state, 1)
                composer.updateRememberedValue(navigateAction)
            }
            val emptyModifier = Padding.all(
                Clicks.clickable(emptyBordered, false, null, null, navigateAction as () -> Unit, 15), 16.0f
            )
            val emptyPolicy = ColumnPolicies.columnMeasurePolicy(top, start, composer, 0)
            val emptyKeyHash = CompositionKeys.keyHash(composer).hashCode()
            val emptyLocals = composer.currentCompositionLocals()
            val emptyMaterialized = ModifierMaterializer.materialize(composer, emptyModifier)
            composer.startReusableNode()
            if (composer.isInserting()) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, emptyPolicy, policySetter)
            NodeUpdater.set(composer, emptyLocals, localsSetter)
            ComposeSupport.setKeyHash(emptyKeyHash, composer, keyHashSetter, composer)
            NodeUpdater.set(composer, emptyMaterialized, modifierSetter)
            val rowModifier = SizeModifiers.fillMaxWidth(root)
            val rowPolicy = RowLayoutProvider.rowMeasurePolicy(rowStart, centerVertically, composer, 48)
            val rowKeyHash = CompositionKeys.keyHash(composer).hashCode()
            val rowLocals = composer.currentCompositionLocals()
            val rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier)
            composer.startReusableNode()
            if (composer.isInserting()) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, rowPolicy, policySetter)
            NodeUpdater.set(composer, rowLocals, localsSetter)
            ComposeSupport.setKeyHash(rowKeyHash, composer, keyHashSetter, composer)
            NodeUpdater.set(composer, rowMaterialized, modifierSetter)
            // The painter resource id and the 56 and 124 masks are passed to the image call as
            // written.
            Images.image(PainterResources.painterResource(2131231986, 0, composer), null, null, null, null, 0.0f, null, composer, 56, 124)
            val textWeight = OutlinedHelpers.spacerThenWeight(root, 8.0f, composer, 1.0f, true)
            val textPolicy = ColumnPolicies.columnMeasurePolicy(top, start, composer, 0)
            val textKeyHash = CompositionKeys.keyHash(composer).hashCode()
            val textLocals = composer.currentCompositionLocals()
            val textMaterialized = ModifierMaterializer.materialize(composer, textWeight)
            composer.startReusableNode()
            if (composer.isInserting()) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, textPolicy, policySetter)
            NodeUpdater.set(composer, textLocals, localsSetter)
            ComposeSupport.setKeyHash(textKeyHash, composer, keyHashSetter, composer)
            NodeUpdater.set(composer, textMaterialized, modifierSetter)
            val emptyTitle = StringResources.string(2132019192, composer)
            val emptyTitleSize = SpUnits.sp(16)
            val titleWeight = TextWeights.title
            TextComposables.text(
                emptyTitle, null, (composer.consume(colorsLocal) as AppColors).textPrimary, emptyTitleSize, titleWeight,
                null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026
            )
            val emptyHint = StringResources.string(2132019243, composer)
            val emptyHintSize = SpUnits.sp(14)
            TextComposables.text(
                emptyHint, null, (composer.consume(colorsLocal) as AppColors).textSecondary, emptyHintSize, null, null,
                0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058
            )
            // Three endNode calls close the text column, the row and the card, and then the
            // replace group closes.
            composer.endNode()
            composer.endNode()
            composer.endNode()
            composer.endReplaceGroup()
        } else {
            // The arguments are the 16.0f gap and the group key. The matching endReplaceGroup
            // comes after the card's endNode at the end of this branch.
            BuilderAppender.startGroupWithSpacer(16.0f, 1631727056, composer, composer, root)
            val holdingsBase = Clipping.clip(SizeModifiers.wrapContentHeight(SizeModifiers.fillMaxWidth(root), null, 3), ClipShapes.rounded(8.0f))
            val cardFill = Palette.cardFill
            val colorsLocal = ColorScheme2.localColors
            // Bottom padding is 16.0f when a "more" hint will follow the rows, and 12.0f
            // otherwise. For example, 5 holdings with 3 visible give 16, and 2 holdings give 12.
            // The markets, stocks and commodities cards follow the same rule.
            val holdingsModifier = Padding.sidesOf(
                Borders.bordered(holdingsBase, cardFill, (composer.consume(colorsLocal) as AppColors).outline, 0.0f, 12),
                0.0f, 16.0f, 0.0f, if (holdingCount > visibleHoldings.size) 16.0f else 12.0f, 5
            )
            val holdingsPolicy = ColumnPolicies.columnMeasurePolicy(top, start, composer, 0)
            val holdingsKeyHash = CompositionKeys.keyHash(composer).hashCode()
            val holdingsLocals = composer.currentCompositionLocals()
            val holdingsMaterialized = ModifierMaterializer.materialize(composer, holdingsModifier)
            composer.startReusableNode()
            if (composer.isInserting()) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, holdingsPolicy, policySetter)
            NodeUpdater.set(composer, holdingsLocals, localsSetter)
            ComposeSupport.setKeyHash(holdingsKeyHash, composer, keyHashSetter, composer)
            NodeUpdater.set(composer, holdingsMaterialized, modifierSetter)
            val headerBase = SizeModifiers.fillMaxWidth(root)
            // onTab's slot is bits 10-12, and 2048 means the callback changed. The same mask
            // decides whether the header action and the "more" hint action are rebuilt.
            val tabMask = dirty and 0x1c00
            val tabChanged = tabMask == 2048
            var headerAction = composer.rememberedValue()
            if (tabChanged || headerAction === empty) {
                headerAction = CallbackAction(onTab, 15)
                composer.updateRememberedValue(headerAction)
            }
            val headerModifier = Padding.symmetricOf(
                Clicks.clickable(headerBase, false, null, null, headerAction as () -> Unit, 15), 16.0f, 0.0f, 2
            )
            val headerPolicy = RowLayoutProvider.rowMeasurePolicy(spaceBetween, centerVertically, composer, 54)
            val headerKeyHash = CompositionKeys.keyHash(composer).hashCode()
            val headerLocals = composer.currentCompositionLocals()
            val headerMaterialized = ModifierMaterializer.materialize(composer, headerModifier)
            composer.startReusableNode()
            if (composer.isInserting()) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, headerPolicy, policySetter)
            NodeUpdater.set(composer, headerLocals, localsSetter)
            ComposeSupport.setKeyHash(headerKeyHash, composer, keyHashSetter, composer)
            NodeUpdater.set(composer, headerMaterialized, modifierSetter)
            // The header is a format string filled with the full holdingCount, not the number of
            // rows shown.
            val headerTitle = StringResources.format(2132019754, arrayOf<Any>(holdingCount), composer)
            val headerSize = SpUnits.sp(14)
            TextComposables.text(
                headerTitle, null, (composer.consume(colorsLocal) as AppColors).textTertiary, headerSize, null, null,
                0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058
            )
            val chevron = PainterResources.painterResource(2131231602, 0, composer)
            val chevronTint = Palette.chevronTint
            IconViews.icon(chevron, null, Insets.paddingOf(SizeModifiers.size(root, 16.0f), 4.0f, 0.0f, 2), chevronTint, composer, 3512, 0)
            composer.endNode()
            LoadingIndicator.spacer(composer, SizeModifiers.height(root, 12.0f))
            composer.startReplaceGroup(-606567518)
            visibleHoldings.forEachIndexed { index, holding ->
                val holdingChanged = composer.changed(markets) or composer.changed(holding) or
                    ((dirty and 0x380000) == 1048576) or ((dirty and 0x70000) == 131072)
                var holdingAction = composer.rememberedValue()
                if (holdingChanged || holdingAction === empty) {
                    holdingAction = HoldingClickAction(19, markets, onSearch, onRefresh, holding)
                    composer.updateRememberedValue(holdingAction)
                }
                // Passing 0 as the changed mask gives HoldingRows no slot information from this
                // caller.
                HoldingRows.render(holding, holdingAction as () -> Unit, false, null, false, null, composer, 0, 60)
                // A 4.0f gap follows every row except the last. Each branch opens and closes its
                // own keyed group, so every iteration contributes exactly one group.
                if (index != visibleHoldings.lastIndex) {
                    composer.startReplaceGroup(8157256)
                    LoadingIndicator.spacer(composer, SizeModifiers.height(root, 4.0f))
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(8249512)
                    composer.endReplaceGroup()
                }
            }
            composer.endReplaceGroup()
            // The hint appears only when there are more holdings than the three rows shown.
            if (holdingCount > visibleHoldings.size) {
                BuilderAppender.startGroupWithSpacer(12.0f, -1622887461, composer, composer, root)
                val moreChanged = tabMask == 2048
                var moreAction = composer.rememberedValue()
                if (moreChanged || moreAction === empty) {
                    moreAction = CallbackAction(onTab, 16)
                    composer.updateRememberedValue(moreAction)
                }
                renderClickableHint(moreAction as () -> Unit, composer, 0)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1622679885)
                composer.endReplaceGroup()
            }
            composer.endNode()
            composer.endReplaceGroup()
        }
        // The pinned card appears only when the pinned list is non-empty, and its chips follow the
        // same quote-colour preference.
        if (!pinnedMarkets.isEmpty()) {
            BuilderAppender.startGroupWithSpacer(16.0f, 1634618333, composer, composer, root)
            val pinnedModifier = Padding.symmetricOf(
                Borders.bordered(
                    Clipping.clip(SizeModifiers.wrapContentHeight(SizeModifiers.fillMaxWidth(root), null, 3), ClipShapes.rounded(8.0f)),
                    Palette.cardFill, (composer.consume(ColorScheme2.localColors) as AppColors).outline, 0.0f, 12
                ),
                0.0f, 16.0f, 1
            )
            val pinnedPolicy = ColumnPolicies.columnMeasurePolicy(top, start, composer, 0)
            val pinnedKeyHash = CompositionKeys.keyHash(composer).hashCode()
            val pinnedLocals = composer.currentCompositionLocals()
            val pinnedMaterialized = ModifierMaterializer.materialize(composer, pinnedModifier)
            composer.startReusableNode()
            if (composer.isInserting()) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, pinnedPolicy, policySetter)
            NodeUpdater.set(composer, pinnedLocals, localsSetter)
            ComposeSupport.setKeyHash(pinnedKeyHash, composer, keyHashSetter, composer)
            NodeUpdater.set(composer, pinnedMaterialized, modifierSetter)
            // onAction's slot is bits 7-9, and 256 means onAction changed. SeeAllAction instances
            // 0 to 6 all wrap onAction with a different second argument, and each is kept in its
            // own slot.
            val actionChanged = (dirty and 0x380) == 256
            var pinnedAction = composer.rememberedValue()
            if (actionChanged || pinnedAction === empty) {
                pinnedAction = SeeAllAction(onAction, 0)
                composer.updateRememberedValue(pinnedAction)
            }
            // (dirty shr 9) and 0x1c00 moves onSearch's slot from bits 19-21 down to bits 10-12,
            // the slot of MarketChips' fourth argument, which receives onSearch.
            MarketChips.render(pinnedMarkets, useAltQuoteColors, pinnedAction as () -> Unit, onSearch, 0, composer, (dirty shr 9) and 0x1c00, 16)
            composer.endNode()
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(1635393860)
            composer.endReplaceGroup()
        }
        // The markets card is always drawn. Its content is exactly one of these: the section list,
        // a spinner, an error text, or nothing.
        LoadingIndicator.spacer(composer, SizeModifiers.height(root, 16.0f))
        val marketsBase = Clipping.clip(SizeModifiers.wrapContentHeight(SizeModifiers.fillMaxWidth(root), null, 3), ClipShapes.rounded(8.0f))
        val cardFill = Palette.cardFill
        // Bottom padding compares the full markets list with sectionMarkets, the same comparison
        // renderMarketSection makes through sectionCount.
        val marketsModifier = Padding.sidesOf(
            Borders.bordered(marketsBase, cardFill, UiDefaults.colors(composer).outline, 0.0f, 12), 0.0f, 16.0f, 0.0f,
            if (readList(markets).size > sectionMarkets.size) 16.0f else 12.0f, 5
        )
        val marketsPolicy = ColumnPolicies.columnMeasurePolicy(top, start, composer, 0)
        val marketsKeyHash = CompositionKeys.keyHash(composer).hashCode()
        val marketsLocals = composer.currentCompositionLocals()
        val marketsMaterialized = ModifierMaterializer.materialize(composer, marketsModifier)
        composer.startReusableNode()
        if (composer.isInserting()) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, marketsPolicy, policySetter)
        NodeUpdater.set(composer, marketsLocals, localsSetter)
        ComposeSupport.setKeyHash(marketsKeyHash, composer, keyHashSetter, composer)
        NodeUpdater.set(composer, marketsMaterialized, modifierSetter)
        // Checks run in this order: data, then loading, then error. A section list that is already
        // present is shown even while loading is still true.
        if (!sectionMarkets.isEmpty()) {
            composer.startReplaceGroup(-1110829810)
            val sectionTitle = StringResources.string(2132019650, composer)
            val sectionCount = readList(markets).size
            val actionMask = dirty and 0x380
            val openChanged = actionMask == 256
            var openAction = composer.rememberedValue()
            if (openChanged || openAction === empty) {
                openAction = SeeAllAction(onAction, 1)
                composer.updateRememberedValue(openAction)
            }
            val onOpen = openAction as () -> Unit
            val moreChanged = actionMask == 256
            var moreAction = composer.rememberedValue()
            if (moreChanged || moreAction === empty) {
                moreAction = SeeAllAction(onAction, 2)
                composer.updateRememberedValue(moreAction)
            }
            // dirty and 0x380000 passes only onSearch's slot (bits 19-21). That position in
            // renderMarketSection belongs to onItemClick, which receives onSearch.
            renderMarketSection(sectionTitle, sectionMarkets, sectionCount, useAltQuoteColors, onOpen, moreAction as () -> Unit, onSearch, composer, dirty and 0x380000)
            composer.endReplaceGroup()
        } else if (readFlag(loading)) {
            composer.startReplaceGroup(-1110240407)
            val boxModifier = SizeModifiers.height(SizeModifiers.fillMaxWidth(root), 200.0f)
            val boxPolicy = Spacers.measurePolicy(Alignments.center, false)
            val boxKeyHash = CompositionKeys.keyHash(composer).hashCode()
            val boxLocals = composer.currentCompositionLocals()
            val boxMaterialized = ModifierMaterializer.materialize(composer, boxModifier)
            composer.startReusableNode()
            if (composer.isInserting()) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, boxPolicy, policySetter)
            NodeUpdater.set(composer, boxLocals, localsSetter)
            ComposeSupport.setKeyHash(boxKeyHash, composer, keyHashSetter, composer)
            NodeUpdater.set(composer, boxMaterialized, modifierSetter)
            val spinnerColor = UiDefaults.colors(composer).accent
            Progress.circular(SizeModifiers.size(root, 32.0f), spinnerColor, 0.0f, 0L, 0, composer, 6, 28)
            composer.endNode()
            composer.endReplaceGroup()
        } else if ((loadError.value as String?) != null) {
            composer.startReplaceGroup(-1109724598)
            val boxModifier = SizeModifiers.height(SizeModifiers.fillMaxWidth(root), 200.0f)
            val boxPolicy = Spacers.measurePolicy(Alignments.center, false)
            val boxKeyHash = CompositionKeys.keyHash(composer).hashCode()
            val boxLocals = composer.currentCompositionLocals()
            val boxMaterialized = ModifierMaterializer.materialize(composer, boxModifier)
            composer.startReusableNode()
            if (composer.isInserting()) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, boxPolicy, policySetter)
            NodeUpdater.set(composer, boxLocals, localsSetter)
            ComposeSupport.setKeyHash(boxKeyHash, composer, keyHashSetter, composer)
            NodeUpdater.set(composer, boxMaterialized, modifierSetter)
            val errorText = loadError.value as String?
            val message = errorText ?: "Error loading markets"
            val messageSize = SpUnits.sp(14)
            TextComposables.text(
                message, null, UiDefaults.colors(composer).errorColor, messageSize, null, null, 0L, TextAligns.of(3),
                0L, 0, false, 0, 0, null, null, composer, 3072, 0, 130546
            )
            composer.endNode()
            composer.endReplaceGroup()
        } else {
            // With no data, no loading and no error, the card holds nothing but its padding.
            composer.startReplaceGroup(-1109167218)
            composer.endReplaceGroup()
        }
        composer.endNode()
        // The stocks card appears only when at least one stock exists. Its items are the first
        // three stocks, and its count is stocks.size.
        if (!visibleStocks.isEmpty()) {
            BuilderAppender.startGroupWithSpacer(16.0f, 1637743009, composer, composer, root)
            val stocksModifier = Padding.sidesOf(
                Borders.bordered(
                    Clipping.clip(SizeModifiers.wrapContentHeight(SizeModifiers.fillMaxWidth(root), null, 3), ClipShapes.rounded(8.0f)),
                    cardFill, UiDefaults.colors(composer).outline, 0.0f, 12
                ),
                0.0f, 16.0f, 0.0f, if (stocks.size > visibleStocks.size) 16.0f else 12.0f, 5
            )
            val stocksPolicy = ColumnPolicies.columnMeasurePolicy(top, start, composer, 0)
            val stocksKeyHash = CompositionKeys.keyHash(composer).hashCode()
            val stocksLocals = composer.currentCompositionLocals()
            val stocksMaterialized = ModifierMaterializer.materialize(composer, stocksModifier)
            composer.startReusableNode()
            if (composer.isInserting()) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, stocksPolicy, policySetter)
            NodeUpdater.set(composer, stocksLocals, localsSetter)
            ComposeSupport.setKeyHash(stocksKeyHash, composer, keyHashSetter, composer)
            NodeUpdater.set(composer, stocksMaterialized, modifierSetter)
            val stocksTitle = StringResources.string(2132019606, composer)
            val stocksCount = stocks.size
            val actionMask = dirty and 0x380
            val openChanged = actionMask == 256
            var openAction = composer.rememberedValue()
            if (openChanged || openAction === empty) {
                openAction = SeeAllAction(onAction, 3)
                composer.updateRememberedValue(openAction)
            }
            val onOpen = openAction as () -> Unit
            val moreChanged = actionMask == 256
            var moreAction = composer.rememberedValue()
            if (moreChanged || moreAction === empty) {
                moreAction = SeeAllAction(onAction, 4)
                composer.updateRememberedValue(moreAction)
            }
            renderMarketSection(stocksTitle, visibleStocks, stocksCount, useAltQuoteColors, onOpen, moreAction as () -> Unit, onSearch, composer, dirty and 0x380000)
            // endNode closes the stocks card that was opened above, and endReplaceGroup then
            // closes the group from startGroupWithSpacer.
            composer.endNode()
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(1639037476)
            composer.endReplaceGroup()
        }
        // The commodities card follows the same pattern as the stocks card, using its own lists
        // and SeeAllAction variants 5 and 6.
        if (!visibleCommodities.isEmpty()) {
            BuilderAppender.startGroupWithSpacer(16.0f, 1639137854, composer, composer, root)
            val commoditiesModifier = Padding.sidesOf(
                Borders.bordered(
                    Clipping.clip(SizeModifiers.wrapContentHeight(SizeModifiers.fillMaxWidth(root), null, 3), ClipShapes.rounded(8.0f)),
                    cardFill, UiDefaults.colors(composer).outline, 0.0f, 12
                ),
                0.0f, 16.0f, 0.0f, if (commodities.size > visibleCommodities.size) 16.0f else 12.0f, 5
            )
            val commoditiesPolicy = ColumnPolicies.columnMeasurePolicy(top, start, composer, 0)
            val commoditiesKeyHash = CompositionKeys.keyHash(composer).hashCode()
            val commoditiesLocals = composer.currentCompositionLocals()
            val commoditiesMaterialized = ModifierMaterializer.materialize(composer, commoditiesModifier)
            composer.startReusableNode()
            if (composer.isInserting()) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, commoditiesPolicy, policySetter)
            NodeUpdater.set(composer, commoditiesLocals, localsSetter)
            ComposeSupport.setKeyHash(commoditiesKeyHash, composer, keyHashSetter, composer)
            NodeUpdater.set(composer, commoditiesMaterialized, modifierSetter)
            val commoditiesTitle = StringResources.string(2132019601, composer)
            val commoditiesCount = commodities.size
            val actionMask = dirty and 0x380
            val openChanged = actionMask == 256
            var openAction = composer.rememberedValue()
            if (openChanged || openAction === empty) {
                openAction = SeeAllAction(onAction, 5)
                composer.updateRememberedValue(openAction)
            }
            val onOpen = openAction as () -> Unit
            val moreChanged = actionMask == 256
            var moreAction = composer.rememberedValue()
            if (moreChanged || moreAction === empty) {
                moreAction = SeeAllAction(onAction, 6)
                composer.updateRememberedValue(moreAction)
            }
            renderMarketSection(commoditiesTitle, visibleCommodities, commoditiesCount, useAltQuoteColors, onOpen, moreAction as () -> Unit, onSearch, composer, dirty and 0x380000)
            composer.endNode()
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(1640465956)
            composer.endReplaceGroup()
        }
        // The trades card is drawn even when there are no trades.
        LoadingIndicator.spacer(composer, SizeModifiers.height(root, 16.0f))
        val tradesModifier = Padding.symmetricOf(
            Borders.bordered(
                Clipping.clip(SizeModifiers.wrapContentHeight(SizeModifiers.fillMaxWidth(root), null, 3), ClipShapes.rounded(8.0f)),
                cardFill, UiDefaults.colors(composer).outline, 0.0f, 12
            ),
            0.0f, 16.0f, 1
        )
        val tradesPolicy = ColumnPolicies.columnMeasurePolicy(top, start, composer, 0)
        val tradesKeyHash = CompositionKeys.keyHash(composer).hashCode()
        val tradesLocals = composer.currentCompositionLocals()
        val tradesMaterialized = ModifierMaterializer.materialize(composer, tradesModifier)
        composer.startReusableNode()
        if (composer.isInserting()) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, tradesPolicy, policySetter)
        NodeUpdater.set(composer, tradesLocals, localsSetter)
        ComposeSupport.setKeyHash(tradesKeyHash, composer, keyHashSetter, composer)
        NodeUpdater.set(composer, tradesMaterialized, modifierSetter)
        val tradesHeaderBase = SizeModifiers.fillMaxWidth(root)
        // onSub's slot is bits 13-15. When it equals 16384, both this card's header action and its
        // "more" hint action are rebuilt.
        val subMask = dirty and 0xe000
        val subChanged = subMask == 16384
        var tradesHeaderAction = composer.rememberedValue()
        if (subChanged || tradesHeaderAction === empty) {
            tradesHeaderAction = CallbackAction(onSub, 17)
            composer.updateRememberedValue(tradesHeaderAction)
        }
        val tradesHeaderModifier = Padding.symmetricOf(
            Clicks.clickable(tradesHeaderBase, false, null, null, tradesHeaderAction as () -> Unit, 15), 16.0f, 0.0f, 2
        )
        val tradesHeaderPolicy = RowLayoutProvider.rowMeasurePolicy(spaceBetween, centerVertically, composer, 54)
        val tradesHeaderKeyHash = CompositionKeys.keyHash(composer).hashCode()
        val tradesHeaderLocals = composer.currentCompositionLocals()
        val tradesHeaderMaterialized = ModifierMaterializer.materialize(composer, tradesHeaderModifier)
        composer.startReusableNode()
        if (composer.isInserting()) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, tradesHeaderPolicy, policySetter)
        NodeUpdater.set(composer, tradesHeaderLocals, localsSetter)
        ComposeSupport.setKeyHash(tradesHeaderKeyHash, composer, keyHashSetter, composer)
        NodeUpdater.set(composer, tradesHeaderMaterialized, modifierSetter)
        val tradesTitle = StringResources.string(2132019585, composer)
        val tradesTitleSize = SpUnits.sp(14)
        TextComposables.text(
            tradesTitle, null, UiDefaults.colors(composer).textTertiary, tradesTitleSize, null, null, 0L, null, 0L, 0,
            false, 0, 0, null, null, composer, 3072, 0, 131058
        )
        val chevron = PainterResources.painterResource(2131231602, 0, composer)
        val chevronTint = Palette.chevronTint
        IconViews.icon(chevron, null, Insets.paddingOf(SizeModifiers.size(root, 16.0f), 4.0f, 0.0f, 2), chevronTint, composer, 3512, 0)
        composer.endNode()
        LoadingIndicator.spacer(composer, SizeModifiers.height(root, 12.0f))
        // With no trades, the card shows a centred icon and a text below it; the text comes from
        // spacedString with a 12.0f gap.
        if ((trades.value as List<*>).isEmpty()) {
            BuilderAppender.startGroupWithSpacer(16.0f, 1628154062, composer, composer, root)
            val noTradesModifier = Padding.symmetricOf(SizeModifiers.fillMaxWidth(root), 16.0f, 0.0f, 2)
            val noTradesPolicy = ColumnPolicies.columnMeasurePolicy(top, Alignments.centerHorizontally, composer, 48)
            val noTradesKeyHash = CompositionKeys.keyHash(composer).hashCode()
            val noTradesLocals = composer.currentCompositionLocals()
            val noTradesMaterialized = ModifierMaterializer.materialize(composer, noTradesModifier)
            composer.startReusableNode()
            if (composer.isInserting()) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, noTradesPolicy, policySetter)
            NodeUpdater.set(composer, noTradesLocals, localsSetter)
            ComposeSupport.setKeyHash(noTradesKeyHash, composer, keyHashSetter, composer)
            NodeUpdater.set(composer, noTradesMaterialized, modifierSetter)
            val noTradesIcon = PainterResources.painterResource(2131231779, 0, composer)
            val iconTint = UiDefaults.colors(composer).iconTint
            IconViews.icon(noTradesIcon, null, SizeModifiers.size(root, 78.0f), iconTint, composer, 440, 0)
            val noTradesText = BuilderAppender.spacedString(12.0f, 2132017781, composer, composer, root)
            val noTradesSize = SpUnits.sp(14)
            TextComposables.text(
                noTradesText, null, UiDefaults.colors(composer).textSecondary, noTradesSize, null, null, 0L, null, 0L, 0,
                false, 0, 0, null, null, composer, 3072, 0, 131058
            )
            composer.endNode()
            composer.endReplaceGroup()
        } else {
            // Two nested replace groups: the outer one spans the trade list and the hint, and the
            // inner one spans only the loop and is closed by the endReplaceGroup right after it.
            composer.startReplaceGroup(1629136204)
            composer.startReplaceGroup(1438028892)
            // A date header is shown only when it differs from the previous trade's.
            var previousLabel: String? = null
            // recentTrades holds at most 3 of the up to 10 collected trades. For example, labels
            // A, A, B produce headers before the first and the third trade only.
            for (trade in recentTrades) {
                val label = TransactionDates.label(trade, context)
                if (label != previousLabel) {
                    composer.startReplaceGroup(-781012766)
                    TransactionDates.header(label, Padding.symmetricOf(root, 16.0f, 0.0f, 2), composer, 48)
                    LoadingIndicator.spacer(composer, SizeModifiers.height(root, 8.0f))
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-780719661)
                    composer.endReplaceGroup()
                }
                // Only a kind exactly equal to "close" (case-sensitive) renders CloseRows; every
                // other kind renders TradeRows.
                if (trade.kind == "close") {
                    composer.startReplaceGroup(-780642161)
                    // onBack's slot is bits 22-24, and 8388608 means onBack changed. The second
                    // arguments 2 and 3 keep the two row kinds' TransactionClickAction instances
                    // apart.
                    val tradeChanged = ((dirty and 0x1c00000) == 8388608) or composer.changed(trade)
                    var tradeAction = composer.rememberedValue()
                    if (tradeChanged || tradeAction === empty) {
                        tradeAction = TransactionClickAction(onBack, trade, 2)
                        composer.updateRememberedValue(tradeAction)
                    }
                    CloseRows.render(trade, tradeAction as () -> Unit, composer, 0)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-780410126)
                    val tradeChanged = ((dirty and 0x1c00000) == 8388608) or composer.changed(trade)
                    var tradeAction = composer.rememberedValue()
                    if (tradeChanged || tradeAction === empty) {
                        tradeAction = TransactionClickAction(onBack, trade, 3)
                        composer.updateRememberedValue(tradeAction)
                    }
                    TradeRows.render(trade, tradeAction as () -> Unit, composer, 0)
                    composer.endReplaceGroup()
                }
                // Each trade is followed by a 12.0f spacer, and its label becomes the value the
                // next trade is compared against.
                LoadingIndicator.spacer(composer, SizeModifiers.height(root, 12.0f))
                previousLabel = label
            }
            composer.endReplaceGroup()
            // The hint appears when more trades were collected than the three shown; for example,
            // 7 collected and 3 shown.
            if ((trades.value as List<*>).size > recentTrades.size) {
                composer.startReplaceGroup(1630366687)
                val moreChanged = subMask == 16384
                var moreAction = composer.rememberedValue()
                if (moreChanged || moreAction === empty) {
                    moreAction = CallbackAction(onSub, 18)
                    composer.updateRememberedValue(moreAction)
                }
                renderClickableHint(moreAction as () -> Unit, composer, 0)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1630512759)
                composer.endReplaceGroup()
            }
            composer.endReplaceGroup()
        }
        composer.endNode()
        // This bottom card uses the same image and the same two string resources as the
        // empty-holdings card, but appears only when holdings exist. The card is therefore shown
        // in exactly one of the two places.
        if (holdingCount > 0) {
            BuilderAppender.startGroupWithSpacer(16.0f, 1644475217, composer, composer, root)
            val addBase = Clipping.clip(SizeModifiers.fillMaxWidth(root), ClipShapes.rounded(8.0f))
            val colorsLocal = ColorScheme2.localColors
            val addBordered = Borders.bordered(
                addBase, (composer.consume(colorsLocal) as AppColors).cardBackground,
                (composer.consume(colorsLocal) as AppColors).outline, 0.0f, 12
            )
            val stateChanged = (dirty and 0xe) == 4
            var navigateAction = composer.rememberedValue()
            if (stateChanged || navigateAction === empty) {
                navigateAction = NavigateAction(state, 0)
                composer.updateRememberedValue(navigateAction)
            }
            val addModifier = Padding.all(
                Clicks.clickable(addBordered, false, null, null, navigateAction as () -> Unit, 15), 16.0f
            )
            val addPolicy = ColumnPolicies.columnMeasurePolicy(top, start, composer, 0)
            val addKeyHash = CompositionKeys.keyHash(composer).hashCode()
            val addLocals = composer.currentCompositionLocals()
            val addMaterialized = ModifierMaterializer.materialize(composer, addModifier)
            composer.startReusableNode()
            if (composer.isInserting()) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, addPolicy, policySetter)
            NodeUpdater.set(composer, addLocals, localsSetter)
            ComposeSupport.setKeyHash(addKeyHash, composer, keyHashSetter, composer)
            NodeUpdater.set(composer, addMaterialized, modifierSetter)
            val rowModifier = SizeModifiers.fillMaxWidth(root)
            val rowPolicy = RowLayoutProvider.rowMeasurePolicy(rowStart, centerVertically, composer, 48)
            val rowKeyHash = CompositionKeys.keyHash(composer).hashCode()
            val rowLocals = composer.currentCompositionLocals()
            val rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier)
            composer.startReusableNode()
            if (composer.isInserting()) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, rowPolicy, policySetter)
            NodeUpdater.set(composer, rowLocals, localsSetter)
            ComposeSupport.setKeyHash(rowKeyHash, composer, keyHashSetter, composer)
            NodeUpdater.set(composer, rowMaterialized, modifierSetter)
            Images.image(PainterResources.painterResource(2131231986, 0, composer), null, null, null, null, 0.0f, null, composer, 56, 124)
            val textWeight = OutlinedHelpers.spacerThenWeight(root, 8.0f, composer, 1.0f, true)
            val textPolicy = ColumnPolicies.columnMeasurePolicy(top, start, composer, 0)
            val textKeyHash = CompositionKeys.keyHash(composer).hashCode()
            val textLocals = composer.currentCompositionLocals()
            val textMaterialized = ModifierMaterializer.materialize(composer, textWeight)
            composer.startReusableNode()
            if (composer.isInserting()) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, textPolicy, policySetter)
            NodeUpdater.set(composer, textLocals, localsSetter)
            ComposeSupport.setKeyHash(textKeyHash, composer, keyHashSetter, composer)
            NodeUpdater.set(composer, textMaterialized, modifierSetter)
            val addTitle = StringResources.string(2132019192, composer)
            val addTitleSize = SpUnits.sp(16)
            val titleWeight = TextWeights.title
            TextComposables.text(
                addTitle, null, (composer.consume(colorsLocal) as AppColors).textPrimary, addTitleSize, titleWeight, null,
                0L, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026
            )
            val addHint = StringResources.string(2132019243, composer)
            val addHintSize = SpUnits.sp(14)
            TextComposables.text(
                addHint, null, (composer.consume(colorsLocal) as AppColors).textSecondary, addHintSize, null, null, 0L,
                null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058
            )
            composer.endNode()
            composer.endNode()
            composer.endNode()
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(1646154084)
            composer.endReplaceGroup()
        }
        // A 24.0f spacer ends the scroll column, and endNode closes it. The button row that
        // follows is outside that column and does not scroll.
        LoadingIndicator.spacer(composer, SizeModifiers.height(root, 24.0f))
        composer.endNode()
        val buttonsModifier = Padding.symmetric(SizeModifiers.fillMaxWidth(root), 16.0f, 20.0f)
        // The row uses a 12.0f spaced arrangement with top alignment. Each button below has height
        // 48.0f and weight 1.0f, so the two share the width equally.
        val buttonsPolicy = RowLayoutProvider.rowMeasurePolicy(SpacedArrangement(12.0f, true, AlignmentLambda(10)), Alignments.top, composer, 6)
        val buttonsKeyHash = CompositionKeys.keyHash(composer).hashCode()
        val buttonsLocals = composer.currentCompositionLocals()
        val buttonsMaterialized = ModifierMaterializer.materialize(composer, buttonsModifier)
        composer.startReusableNode()
        if (composer.isInserting()) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, buttonsPolicy, policySetter)
        NodeUpdater.set(composer, buttonsLocals, localsSetter)
        ComposeSupport.setKeyHash(buttonsKeyHash, composer, keyHashSetter, composer)
        NodeUpdater.set(composer, buttonsMaterialized, modifierSetter)
        // onClose's slot is bits 4-6, and 32 means onClose changed. Both buttons wrap onClose
        // through CallbackAction, with 13 and 14 respectively.
        val closeMask = dirty and 0x70
        val firstChanged = closeMask == 32
        var firstAction = composer.rememberedValue()
        if (firstChanged || firstAction === empty) {
            firstAction = CallbackAction(onClose, 13)
            composer.updateRememberedValue(firstAction)
        }
        val onFirst = firstAction as () -> Unit
        val firstModifier = SizeModifiers.height(WeightModifier(1.0f, true), 48.0f)
        val buttonShape = ClipShapes.rounded(24.0f)
        val buttonContent = Palette.buttonContent
        // upColor goes to the first button and downColor to the second, so the colour swap from
        // the preference also applies here.
        Buttons.button(onFirst, firstModifier, false, buttonShape, null, upColor, buttonContent, 0L, 0L, ButtonLabels.primary, composer, 12582912, 820)
        val secondChanged = closeMask == 32
        var secondAction = composer.rememberedValue()
        if (secondChanged || secondAction === empty) {
            secondAction = CallbackAction(onClose, 14)
            composer.updateRememberedValue(secondAction)
        }
        Buttons.button(
            secondAction as () -> Unit, SizeModifiers.height(WeightModifier(1.0f, true), 48.0f), false, ClipShapes.rounded(24.0f),
            null, downColor, buttonContent, 0L, 0L, ButtonLabels.secondary, composer, 12582912, 820
        )
        // The button row closes first, then the outer screen column.
        composer.endNode()
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    // The scope receives its restart block through updateScope. The block carries the eight
    // arguments and the caller's original changed value.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(MarketsScreenRestart(state, onClose, onAction, onTab, onSub, onRefresh, onSearch, onBack, changed))
    }
}

/**
 * An unchecked cast of the state's value: it throws if the value is not a List, and the elements
 * are not checked until they are read. The markets state starts as an empty list, so early reads
 * succeed.
 */
fun readList(state: ValueState<*>): List<BadgeItem> {
    return state.value as List<BadgeItem>
}

/**
 * Throws if the value is null or not a Boolean. The loading state it reads starts as true.
 */
fun readFlag(state: ValueState<*>): Boolean {
    return state.value as Boolean
}

/**
 * Provides a remembered TrackerHolder under the given key and composes ThemedLabelContent inside
 * that provision, along with a remembered snapshot state that starts as null. Each parameter slot
 * is checked through the composer only when the caller left that slot at zero. The third slot,
 * bits 7-9, is filled for ThemeDefaults.content, which is not a parameter, and is forwarded to
 * rememberTrackerState.
 */
fun renderThemedLabel(
    modifier: UiModifier,
    key: CompositionLocalKey,
    content: ComposableContent,
    composer: UiComposer,
    changed: Int,
) {
    composer.startRestartGroup(-714464401)
    var dirty: Int
    // (changed and 6) == 0 means the caller reported nothing about modifier, so the composer is
    // asked and 4 or 2 is recorded; otherwise the caller's bits are kept as they are.
    if ((changed and 6) == 0) {
        dirty = (if (composer.changed(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(key)) 32 else 16)
    }
    val defaultMask = changed and 0x180
    val defaultContent = ThemeDefaults.content
    if (defaultMask == 0) {
        dirty = dirty or (if (composer.changedInstance(defaultContent)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(content)) 2048 else 1024)
    }
    // 0x493 keeps bit 0 and the low bits of the slots at bits 1, 4, 7 and 10, and 1170 is 0x492.
    // The body is skipped only when all four slots read unchanged and bit 0 is clear.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        var stateValue = composer.rememberedValue()
        if (stateValue === ComposerSlots.EMPTY) {
            // The snapshot value uses the structural policy and is created only on the first pass.
            // It is stored before use, so later passes find it in the same slot.
            val policy = SnapshotPolicies.structural
            val snapshotValue = SnapshotValue(null, policy)
            composer.updateRememberedValue(snapshotValue)
            stateValue = snapshotValue
        }
        val labelState = stateValue as ValueState<*>
        // (dirty shr 6) and 0xe moves the default-content slot from bits 7-9 down to bits 1-3,
        // which rememberTrackerState reads for its first argument.
        val tracker = rememberTrackerState(defaultContent, composer, (dirty shr 6) and 0xe)
        // The tracker is provided under key, and the content lambda, wrapped under a fixed key,
        // receives the label state, modifier, content and tracker. 56 is passed as the provider's
        // changed mask.
        LocalProviders.provide(
            key.provides(tracker),
            Lambdas.composable(274270255, ThemedLabelContent(3, labelState, modifier, content, tracker), composer),
            composer, 56
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The restart block carries the original arguments and the caller's changed value, so a
        // restart repeats the slot checks above.
        scope.block = ThemedLabelRestart(modifier, key, content, changed, 2)
    }
}

/**
 * Emits one full-width clickable row holding a single centred text, drawn in the accent colour
 * with link weight, that calls onMore when clicked. renderMarketSection calls it with a forwarded
 * slot, and the screen's holdings and trades cards call it with 0.
 */
fun renderClickableHint(onMore: () -> Unit, composer: UiComposer, changed: Int) {
    composer.startRestartGroup(1503394835)
    val dirty = changed or (if (composer.changedInstance(onMore)) 4 else 2)
    // There is a single slot. (dirty and 3) != 2 is true when bit 0 is set or onMore's low slot
    // bit is clear: a dirty of 2 skips, while 4 or 3 runs the body.
    if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
        val fullWidth = SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0f)
        val remembered = composer.rememberedValue()
        // When the slot already holds an interaction tracker, that tracker is used; while the slot
        // is still EMPTY, ComposeSupport.newInteractionSource supplies one.
        val hintModifier = Padding.symmetricOf(
            Clicks.clickableWith(
                fullWidth,
                (if (remembered === ComposerSlots.EMPTY) ComposeSupport.newInteractionSource(composer) else remembered) as InteractionTracker,
                null, false, null, onMore, 28
            ),
            16.0f, 0.0f, 2
        )
        val centerVertically = Alignments.centerVertically
        val hintPolicy = RowLayoutProvider.rowMeasurePolicy(ArrangementTop.CENTER, centerVertically, composer, 54)
        val hintKeyHash = composer.compoundKeyHash.hashCode()
        val hintLocals = composer.compositionLocalMap()
        val hintMaterialized = ModifierMaterializer.materialize(composer, hintModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(LayoutNodes.factory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, hintPolicy, ComposeKeys.measurePolicy)
        NodeUpdater.set(composer, hintLocals, ComposeKeys.locals)
        NodeUpdater.set(composer, hintKeyHash, ComposeKeys.keyHash)
        NodeUpdater.applyKeyHash(composer)
        NodeUpdater.set(composer, hintMaterialized, ComposeKeys.modifier)
        val label = StringResources.string(2132020104, composer)
        val labelSize = SpUnits.sp(14)
        TextComposables.text(
            label, null, (composer.consume(ColorScheme2.localColors) as AppColors).accent, labelSize, TextWeights.link,
            null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026
        )
        // end(true) closes the row node opened above.
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = HintRestart(onMore, changed, 10)
    }
}

/**
 * Returns a TrackerHolder built around content, kept across passes and tied to a disposable
 * effect. The caller's slot decides when it can: value 4 forces a rebuild, value 2 keeps the
 * holder without asking the composer, and 0 falls through to composer.changed(content). Worked: (0
 * xor 6) = 6 > 4, so the composer is asked; (2 xor 6) = 4 is not > 4 and (2 and 6) = 2, so the
 * holder is not rebuilt.
 */
fun rememberTrackerState(
    content: ComposableContent,
    composer: UiComposer,
    changed: Int,
): TrackerHolder {
    val contentChanged = (((changed and 0xe) xor 6) > 4 && composer.changed(content)) || (changed and 6) == 4
    var holder = composer.rememberedValue()
    val empty = ComposerSlots.EMPTY
    if (contentChanged || holder === empty) {
        holder = TrackerHolder(content)
        composer.updateRememberedValue(holder)
    }
    val tracker = holder as TrackerHolder
    // A new holder also counts as changed here, which rebuilds the TrackerEffect.
    // Effects.disposable is keyed on the holder, so the effect follows the holder's identity.
    val trackerChanged = composer.changed(tracker)
    var effect = composer.rememberedValue()
    if (trackerChanged || effect === empty) {
        effect = TrackerEffect(25, tracker)
        composer.updateRememberedValue(effect)
    }
    Effects.disposable(tracker, effect as Function1<*, *>, composer)
    return tracker
}

/**
 * With allow false, value is returned untouched. With allow true, value must be a ResultContent or
 * the cast throws. A SearchResultContent with a non-null source becomes a PlainResultContent
 * holding source.raw turned into text by Encoder, and every other case returns the cast value as
 * it is.
 */
fun toPlainValue(value: Any, allow: Boolean): Any {
    var result = value
    if (allow) {
        result = value as ResultContent
        if (result is SearchResultContent) {
            val source = result.source
            if (source != null) {
                val text = Encoder.from(source.raw).asText()
                return PlainResultContent(text)
            }
        }
    }
    return result
}

// Returns the index where a 00 00 01 byte sequence starts within [start, end), or end if there is none.
fun findSeparatorIndex(
    buffer: ByteBuffer,
    start: Int,
    end: Int,
): Int {
    // count is the number of consecutive zero bytes just before i. It starts at 0, so zeros that
    // lie before start are never counted.
    var count = 0
    for (i in start until end) {
        // and 255 turns the signed byte into the range 0-255 so that 0 and 1 compare directly.
        // get(i) is an absolute read and leaves the buffer's position unchanged.
        val value = buffer.get(i).toInt() and 255
        // Worked: bytes 07 00 00 00 01 scanned from start 0 reach count 3 at index 4, and 4 - 2 =
        // 2 is returned, the start of the last two zeros. Because count >= 2 needs two in-range
        // bytes, the result is never below start.
        if (count >= 2 && value == 1) return i - 2
        count = if (value == 0) count + 1 else 0
    }
    // end is also returned for an empty range, where start equals end.
    return end
}

/**
 * Both tests are case-insensitive substring checks. "Commodities" fails the first test, since it
 * ends in "ties" rather than "ty", but passes the second.
 */
fun BadgeItem.isCommodity(): Boolean = category.contains("commodity", true) || category.contains("commodities", true)
/**
 * Any category that contains "stock" in any case counts as a stock; for example, "US Stocks".
 */
fun BadgeItem.isStock(): Boolean = category.contains("stock", true) || category.contains("stocks", true)

@Synchronized
fun getInstance(): MarketService {
    val request = ScopeRequest()
    var scope = instance
    if (scope == null) {
        scope = MarketScope(0)
        instance = scope
    }
    return scope.create(request) as MarketService
}
