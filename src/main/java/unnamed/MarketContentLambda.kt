/*
 * Renders one item of a list for several screens, with kind choosing what to draw: an address
 * panel (0), an inscription row (1), market sub-tabs (2), market top tabs (3), page toggle titles
 * (4), perpetual-market categories (5), perpetual-market rows (6), and a plan picker for any other
 * value. Every branch casts items, first and second to the types its kind expects, so a caller
 * must pair each kind with matching values. Each branch merges the caller's change flags with its
 * own checks, then either draws the item at the given index or skips the group when nothing
 * changed. Click handlers are cached in remembered slots and rebuilt only when their inputs
 * change.
 */
package unnamed

import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope

import one.mixin.android.ui.home.web3.market.MarketSubTab
import one.mixin.android.ui.home.web3.market.MarketTopTab
import one.mixin.android.ui.home.web3.market.PerpetualMarketBadgeStyle
import one.mixin.android.ui.home.web3.trade.perps.PerpsMarketCategory
import one.mixin.android.vo.Plan

/**
 * Item content for the market tab rows, item lists and plan picker, chosen by [kind].
 */
class MarketContentLambda(
    @JvmField val items: List<Any?>,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val kind: Byte,
) : ComposeFunction4 {

    /**
     * The four arguments arrive untyped and are cast per branch, so a mismatched kind fails with a
     * ClassCastException rather than drawing wrong content. Every branch returns Unit except the
     * enum label lookups, which return null after WhenErrors.noBranch when no branch matches.
     */
    override fun invoke(itemScope: Any?, indexArg: Any?, composerArg: Any?, flagsArg: Any?): Any? {
        // The fields and shared constants are read once into locals here, so every branch uses the
        // same values for the node factory, rectangle shape, base modifier and empty-slot marker.
        val kindValue = kind
        val nodeFactory = LayoutNodes.nodeFactory
        val rectShape = BasicShapes.rectangle
        val baseModifier = EmptyModifier.INSTANCE
        val emptySlot = ComposerSlots.empty
        val list = items
        val firstValue = first
        val secondValue = second
        // Negative kinds and kinds above 6 all fall into the plan-picker branch, not just 7.
        when (kindValue.toInt()) {
            0 -> {
                // Each branch repeats the same flag merge: bits 6 hold the scope's state and bits
                // 0x30 the index's. When the caller leaves a pair unset, the branch asks the
                // composer and adds 4 or 32 for changed, 2 or 16 for unchanged.
                val scope = itemScope as ListItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as UiComposer
                val changedFlags = (flagsArg as Number).toInt()
                val owner = secondValue as ItemListOwner
                var flags: Int
                // Worked example: caller flags 0 with scope and index both unchanged give 2 or 16
                // = 18 (0x12). Then 0x12 and 0x93 is 0x12, not 146, so the second shouldExecute
                // argument is true.
                if ((changedFlags and 6) == 0) {
                    flags = (if (composer.changed(scope)) 4 else 2) or changedFlags
                } else {
                    flags = changedFlags
                }
                if ((changedFlags and 0x30) == 0) {
                    flags = flags or (if (composer.changedInt(index)) 32 else 16)
                }
                // shouldExecute gets bit 1 of the flags and a test that is false only when flags
                // and 0x93 equals 146 (0x92): bit 0x80 set, bit 1 clear, and both the scope and
                // index pairs marked unchanged by 2 and 16. Otherwise the body runs; if not, the
                // group is skipped.
                if (composer.shouldExecute(flags and 1, (flags and 0x93) != 146)) {
                    val model = list[index] as ItemModel
                    composer.startReplaceGroup(169020860)
                    // Linear search through first for the state whose key equals the model's key.
                    // The break leaves found null when no element matches, so the panel may get a
                    // null state.
                    val iterator = (firstValue as List<*>).iterator()
                    var found: Any?
                    do {
                        if (!iterator.hasNext()) {
                            found = null
                            break
                        }
                        found = iterator.next()
                    } while ((found as ItemState).key() != model.key())
                    val state = found as ItemState?
                    val openChanged = composer.changedInstance(owner) or composer.changedInstance(model)
                    var function = composer.rememberedValue()
                    if (openChanged || function === emptySlot) {
                        function = OpenAddressDetailAction(owner, model)
                        composer.updateRememberedValue(function)
                    }
                    // The second cached action uses the same owner-and-model test as the detail
                    // action, so both are replaced together when the item changes.
                    val clickChanged = composer.changedInstance(owner) or composer.changedInstance(model)
                    var onClick = composer.rememberedValue()
                    if (clickChanged || onClick === emptySlot) {
                        onClick = TaggedSupplier(owner, model, 3)
                        composer.updateRememberedValue(onClick)
                    }
                    PanelComposables.AddressDialogPanel(model, state, function as () -> Unit, onClick as () -> Unit, composer, 8)
                    composer.endReplaceGroup()
                } else {
                    // Skipping keeps the earlier output for this item unchanged. That is only
                    // valid because the merged flags showed neither the scope nor the index
                    // changed.
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            1 -> {
                val scope = itemScope as ListItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as UiComposer
                val changedFlags = (flagsArg as Number).toInt()
                var flags: Int
                if ((changedFlags and 6) == 0) {
                    flags = (if (composer.changed(scope)) 4 else 2) or changedFlags
                } else {
                    flags = changedFlags
                }
                if ((changedFlags and 0x30) == 0) {
                    flags = flags or (if (composer.changedInt(index)) 32 else 16)
                }
                if (composer.shouldExecute(flags and 1, (flags and 0x93) != 146)) {
                    // items must be an ArrayList here, unlike the other branches, which accept any
                    // List.
                    val row = (list as ArrayList<*>)[index] as InscriptionRow
                    composer.startReplaceGroup(-1159091581)
                    // second is a holder whose current value is the selection. When that value is
                    // null the row gets an empty string as its key instead of a selection key.
                    val value = (secondValue as ValueHolder).value as SelectionInfo?
                    val key = value?.key() ?: ""
                    // first is passed through as the row's callback and is not invoked here.
                    InscriptionRows.item(key, row, firstValue as Function1<*, *>, composer, 64)
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            2 -> {
                val fallbackFlag = 2
                val scope = itemScope as ListItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as UiComposer
                val changedFlags = (flagsArg as Number).toInt()
                val function = secondValue as Function1<*, *>
                // first is the currently selected sub-tab and may be null, in which case no item
                // is drawn as selected.
                val tab = firstValue as MarketSubTab?
                var flags: Int
                if ((changedFlags and 6) == 0) {
                    flags = changedFlags or (if (composer.changed(scope)) 4 else fallbackFlag)
                } else {
                    flags = changedFlags
                }
                if ((changedFlags and 0x30) == 0) {
                    flags = flags or (if (composer.changedInt(index)) 32 else 16)
                }
                if (composer.shouldExecute(flags and 1, (flags and 0x93) != 146)) {
                    val itemTab = list[index] as MarketSubTab
                    composer.startReplaceGroup(1675618559)
                    // The favorite tab is drawn as an icon in a clipped box. Every other sub-tab
                    // is drawn as a text label.
                    if (itemTab == MarketSubTab.FAVORITE) {
                        composer.startReplaceGroup(1675642924)
                        val center = Alignments.center
                        val padded = BackgroundModifiers.clip(baseModifier, CornerShapes.pill)
                        val bg: Long
                        // A selected item gets the theme's primary color at 0.1 alpha as its
                        // background. The unselected branch still opens and closes an empty group
                        // so both paths leave the same group structure.
                        if (tab == itemTab) {
                            composer.startReplaceGroup(1675872944)
                            bg = ColorUtils.copyWithAlpha((composer.consume(AppTheme.localColors) as AppColors).primary, 0.1F)
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(1675996014)
                            composer.endReplaceGroup()
                            bg = ColorUtils.Transparent
                        }
                        val withBg = BackgroundModifiers.background(padded, bg, rectShape)
                        // The cached click action is keyed on the callback and the tab's ordinal.
                        // Moving to a different tab at the same index still rebuilds it.
                        val changed = composer.changed(function) or composer.changedInt(itemTab.ordinal)
                        var onClick = composer.rememberedValue()
                        if (changed || onClick === emptySlot) {
                            onClick = TabSelectionAction(function, itemTab, 0)
                            composer.updateRememberedValue(onClick)
                        }
                        // Order matters: clip, then background, then clickable, then padding. The
                        // padding comes after the click area, so it adds space outside the
                        // clickable background.
                        val spaced = PaddingModifiers.padding(
                            ClickModifiers.clickable(withBg, false, null, null, onClick as () -> Unit, 15), 7.0F, 5.0F)
                        val policy = Spacers.measurePolicy(center, false)
                        val keyHash = composer.compoundKeyHash.hashCode()
                        val localMap = composer.currentLocalMap()
                        val nodeModifier = ModifierMaterializer.materialize(composer, spaced)
                        // A node is created only while inserting and reused otherwise. The setters
                        // that follow write the measure policy, locals, key hash and modifier into
                        // whichever node is current.
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        NodeUpdater.set(composer, policy, ComposeKeys.setMeasurePolicy)
                        NodeUpdater.set(composer, localMap, ComposeKeys.setLocalMap)
                        NodeUpdater.set(composer, keyHash, ComposeKeys.setKeyHash)
                        NodeUpdater.syncKeyHash(composer)
                        NodeUpdater.set(composer, nodeModifier, ComposeKeys.setModifier)
                        val painter = PainterResources.load(2131232158, 0, composer)
                        val description = StringResources.get(2132018392, composer)
                        val tint: Long
                        // The icon is tinted primary when selected and secondaryText when not,
                        // matching the selected background above.
                        if (tab == itemTab) {
                            composer.startReplaceGroup(-1083548053)
                            tint = (composer.consume(AppTheme.localColors) as AppColors).primary
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(-1083451705)
                            tint = (composer.consume(AppTheme.localColors) as AppColors).secondaryText
                            composer.endReplaceGroup()
                        }
                        // rowStyle is read but not passed to the icon call.
                        val rowStyle = PerpetualMarketRows.style
                        IconViews.draw(painter, description, SizeModifiers.size(baseModifier, 18.0F), tint, composer, 8, 0)
                        composer.endNode()
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1676899137)
                        // Each sub-tab maps to its own label resource; the favorite entry uses the
                        // same label as the favorite icon's description above.
                        val labelRes = when (itemTab) {
                            MarketSubTab.FAVORITE -> 2132018392
                            MarketSubTab.TRENDING -> 2132018297
                            MarketSubTab.STOCKS -> 2132018202
                            MarketSubTab.TOP_GAINERS -> 2132020011
                            MarketSubTab.TOP_LOSERS -> 2132020012
                            MarketSubTab.ALL -> 2132017206
                            MarketSubTab.CRYPTO -> 2132017423
                            MarketSubTab.PERPETUAL -> 2132017876
                            MarketSubTab.INDICES -> 2132019604
                            MarketSubTab.COMMODITIES -> 2132019601
                            MarketSubTab.FOREX -> 2132019603
                            MarketSubTab.MEME -> 2132019605
                            else -> {
                                WhenErrors.noBranch()
                                return null
                            }
                        }
                        val label = StringResources.get(labelRes, composer)
                        val colorsLocal: ThemeLocal
                        val textColor: Long
                        // Both branches open a group that the single endReplaceGroup after the if
                        // closes. colorsLocal is set the same way in both, so it can be reused for
                        // the background below.
                        if (tab == itemTab) {
                            composer.startReplaceGroup(608285953)
                            colorsLocal = AppTheme.localColors
                            textColor = (composer.consume(colorsLocal) as AppColors).primary
                        } else {
                            composer.startReplaceGroup(608287013)
                            colorsLocal = AppTheme.localColors
                            textColor = (composer.consume(colorsLocal) as AppColors).secondaryText
                        }
                        composer.endReplaceGroup()
                        val fontSize = SpUnits.sp(14)
                        val padded = BackgroundModifiers.clip(baseModifier, CornerShapes.pill)
                        val bg2: Long
                        if (tab == itemTab) {
                            composer.startReplaceGroup(1677284560)
                            bg2 = ColorUtils.copyWithAlpha((composer.consume(colorsLocal) as AppColors).primary, 0.1F)
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(1677407630)
                            composer.endReplaceGroup()
                            bg2 = ColorUtils.Transparent
                        }
                        val withBg = BackgroundModifiers.background(padded, bg2, rectShape)
                        // This is the same rebuild rule as the favorite path, but built with tag 1
                        // instead of 0, so the two tab kinds get separate click actions.
                        val changed = composer.changed(function) or composer.changedInt(itemTab.ordinal)
                        var onClick = composer.rememberedValue()
                        if (changed || onClick === emptySlot) {
                            onClick = TabSelectionAction(function, itemTab, 1)
                            composer.updateRememberedValue(onClick)
                        }
                        // The label is padded 8 by 2 around a pill-shaped clickable background.
                        // Its color follows the selection just as the background does.
                        TextViews.text(label, PaddingModifiers.padding(
                            ClickModifiers.clickable(withBg, false, null, null, onClick as () -> Unit, 15), 8.0F, 2.0F),
                            textColor, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131056)
                        composer.endReplaceGroup()
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            3 -> {
                val scope = itemScope as ListItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as UiComposer
                val changedFlags = (flagsArg as Number).toInt()
                val function = secondValue as Function1<*, *>
                var flags: Int
                if ((changedFlags and 6) == 0) {
                    flags = (if (composer.changed(scope)) 4 else 2) or changedFlags
                } else {
                    flags = changedFlags
                }
                if ((changedFlags and 0x30) == 0) {
                    flags = flags or (if (composer.changedInt(index)) 32 else 16)
                }
                if (composer.shouldExecute(flags and 1, (flags and 0x93) != 146)) {
                    val tab = list[index] as MarketTopTab
                    composer.startReplaceGroup(111259744)
                    // Every top tab maps to a label resource. An enum value not listed here ends
                    // composition of this item by returning null.
                    val labelRes = when (tab) {
                        MarketTopTab.WATCHLIST -> 2132018392
                        MarketTopTab.CRYPTO -> 2132017423
                        MarketTopTab.PERPETUAL -> 2132017876
                        MarketTopTab.STOCK -> 2132019320
                        MarketTopTab.INDICATOR -> 2132017625
                        else -> {
                            WhenErrors.noBranch()
                            return null
                        }
                    }
                    val label = StringResources.get(labelRes, composer)
                    // Selection is a plain equality check against first, so a null first leaves
                    // every chip unselected.
                    val selected = (firstValue as MarketTopTab?) == tab
                    val changed = composer.changed(function) or composer.changedInt(tab.ordinal)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick === emptySlot) {
                        // The chip's click action wraps the callback and tab, and is rebuilt when
                        // either the callback or the tab's ordinal changes.
                        onClick = SelectionCallback(function, tab, 20)
                        composer.updateRememberedValue(onClick)
                    }
                    TabChips.chip(0, composer, label, onClick as () -> Unit, selected)
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            4 -> {
                val scope = itemScope as ListItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as UiComposer
                val changedFlags = (flagsArg as Number).toInt()
                // first is the scope that the click action runs in, and second holds the current
                // page index.
                val coroutineScope = firstValue as CoroutineScope
                val pageState = secondValue as IntStateHolder
                var flags: Int
                if ((changedFlags and 6) == 0) {
                    flags = (if (composer.changed(scope)) 4 else 2) or changedFlags
                } else {
                    flags = changedFlags
                }
                if ((changedFlags and 0x30) == 0) {
                    flags = flags or (if (composer.changedInt(index)) 32 else 16)
                }
                if (composer.shouldExecute(flags and 1, (flags and 0x93) != 146)) {
                    val title = list[index] as String
                    composer.startReplaceGroup(-1455580539)
                    // An item is highlighted when its index equals the page holder's current
                    // value.
                    val isCurrent = pageState.current() == index
                    // changedInt(index) is only consulted when the caller's flags leave the index uncertain
                    val changed = composer.changedInstance(coroutineScope) or composer.changed(pageState) or
                        (if ((((flags and 0x70) xor 0x30) <= 32 || !composer.changedInt(index)) && (flags and 0x30) != 32) false else true)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick === emptySlot) {
                        // The cached action captures the scope, index and page holder. It is
                        // rebuilt whenever the scope instance or the holder changes, or the index
                        // test above is true.
                        onClick = TabScrollAction(coroutineScope, index, pageState)
                        composer.updateRememberedValue(onClick)
                    }
                    ToggleItems.drawToggleItem(title, isCurrent, false, 0.0F, 0.0F, onClick as () -> Unit, composer, 384)
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            5 -> {
                val scope = itemScope as ListItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as UiComposer
                val changedFlags = (flagsArg as Number).toInt()
                val category = firstValue as PerpsMarketCategory?
                val function = secondValue as Function1<*, *>
                var flags: Int
                if ((changedFlags and 6) == 0) {
                    flags = (if (composer.changed(scope)) 4 else 2) or changedFlags
                } else {
                    flags = changedFlags
                }
                if ((changedFlags and 0x30) == 0) {
                    flags = flags or (if (composer.changedInt(index)) 32 else 16)
                }
                if (composer.shouldExecute(flags and 1, (flags and 0x93) != 146)) {
                    val itemCategory = list[index] as PerpsMarketCategory
                    composer.startReplaceGroup(990262100)
                    // The watchlist category is drawn by its own tab composable. All other
                    // categories are drawn as labelled chips.
                    if (itemCategory == PerpsMarketCategory.WATCHLIST) {
                        composer.startReplaceGroup(990299702)
                        // first is the selected category and may be null, leaving nothing
                        // selected.
                        val isSelected = category == itemCategory
                        val changed = composer.changed(function) or composer.changedInt(itemCategory.ordinal)
                        var onClick = composer.rememberedValue()
                        if (changed || onClick === emptySlot) {
                            // The watchlist and chip paths build their actions with tags 0 and 1.
                            // Both are rebuilt when the callback or the category's ordinal
                            // changes.
                            onClick = CategorySelectAction(function, itemCategory, 0)
                            composer.updateRememberedValue(onClick)
                        }
                        WatchlistTabs.tab(isSelected, onClick as () -> Unit, composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(990502349)
                        val labelRes = when (itemCategory) {
                            // Perpetual categories use their own label resources, which differ
                            // from the sub-tab labels for crypto and stocks, while several others
                            // share a resource.
                            PerpsMarketCategory.ALL -> 2132019600
                            PerpsMarketCategory.WATCHLIST -> 2132018392
                            PerpsMarketCategory.CRYPTO -> 2132019602
                            PerpsMarketCategory.STOCKS -> 2132019606
                            PerpsMarketCategory.MEME -> 2132019605
                            PerpsMarketCategory.INDICES -> 2132019604
                            PerpsMarketCategory.COMMODITIES -> 2132019601
                            PerpsMarketCategory.FOREX -> 2132019603
                            else -> {
                                WhenErrors.noBranch()
                                return null
                            }
                        }
                        val label = StringResources.get(labelRes, composer)
                        val isSelected = category == itemCategory
                        val changed = composer.changed(function) or composer.changedInt(itemCategory.ordinal)
                        var onClick = composer.rememberedValue()
                        if (changed || onClick === emptySlot) {
                            onClick = CategorySelectAction(function, itemCategory, 1)
                            composer.updateRememberedValue(onClick)
                        }
                        // The chip is marked selected by the same equality test used for the
                        // watchlist tab.
                        TabChips.chip(0, composer, label, onClick as () -> Unit, isSelected)
                        composer.endReplaceGroup()
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            6 -> {
                // This branch receives an entry model as its scope, not a list item scope. Its
                // changed check runs against that model.
                val entryScope = itemScope as EntryModel
                val index = (indexArg as Number).toInt()
                val composer = composerArg as UiComposer
                val changedFlags = (flagsArg as Number).toInt()
                val function = secondValue as Function1<*, *>
                val uiState = firstValue as PerpsMarketListUiState
                var flags: Int
                if ((changedFlags and 6) == 0) {
                    flags = (if (composer.changed(entryScope)) 4 else 2) or changedFlags
                } else {
                    flags = changedFlags
                }
                if ((changedFlags and 0x30) == 0) {
                    flags = flags or (if (composer.changedInt(index)) 32 else 16)
                }
                if (composer.shouldExecute(flags and 1, (flags and 0x93) != 146)) {
                    val badgeItem = list[index] as BadgeItem
                    composer.startReplaceGroup(-1494025048)
                    // The row is keyed by a market key built from the item, with false as the
                    // second argument.
                    val marketKey = PerpetualMarketKey(badgeItem, false)
                    // A row is marked when its item's key is in the state's selected key set.
                    // showDetails comes unchanged from the same state.
                    val contains = uiState.selectedKeys.contains(badgeItem.key())
                    val showDetails = uiState.showDetails
                    val style = PerpetualMarketBadgeStyle.LEVERAGE
                    // Unlike the tab branches, this cache is keyed on the badge item's instance,
                    // not an ordinal, so a new item object at the same index rebuilds the action.
                    val changed = composer.changed(function) or composer.changedInstance(badgeItem)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick === emptySlot) {
                        onClick = BadgeClickCallback(function, badgeItem, 3)
                        composer.updateRememberedValue(onClick)
                    }
                    // Rows here always use the leverage badge style.
                    PerpetualMarketRows.row(marketKey, contains, showDetails, style, onClick as () -> Unit, composer, 3072)
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                val scope = itemScope as ListItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as UiComposer
                val changedFlags = (flagsArg as Number).toInt()
                val function = secondValue as Function1<*, *>
                // first is the currently selected plan and may be null, in which case every card
                // uses the outline border and secondary text.
                val plan = firstValue as Plan?
                val scopeFlags: Int
                if ((changedFlags and 6) == 0) {
                    scopeFlags = changedFlags or (if (composer.changed(scope)) 4 else 2)
                } else {
                    scopeFlags = changedFlags
                }
                // This is the same index-flag merge as the other branches, written as one
                // expression over the scope-merged flags.
                val flags = if ((changedFlags and 0x30) == 0) scopeFlags or (if (composer.changedInt(index)) 32 else 16) else scopeFlags
                if (composer.shouldExecute(flags and 1, (flags and 0x93) != 146)) {
                    val itemPlan = list[index] as Plan
                    composer.startReplaceGroup(-315525040)
                    // Each card is clipped to 24-unit rounded corners with a surface background.
                    // It gets a 1-unit border in primary when selected and outline otherwise,
                    // drawn with the same rounded shape.
                    val clipped = BackgroundModifiers.clip(baseModifier, CornerShapes.rounded(24.0F))
                    val colorsLocal = AppTheme.localColors
                    val withBg = BackgroundModifiers.background(clipped, (composer.consume(colorsLocal) as AppColors).surface, rectShape)
                    val borderColor: Long
                    // Both color branches open a group that the single endReplaceGroup below
                    // closes.
                    if (plan == itemPlan) {
                        composer.startReplaceGroup(-1949832936)
                        borderColor = (composer.consume(colorsLocal) as AppColors).primary
                    } else {
                        composer.startReplaceGroup(-1949831875)
                        borderColor = (composer.consume(colorsLocal) as AppColors).outline
                    }
                    composer.endReplaceGroup()
                    val bordered = BorderModifiers.border(withBg, 1.0F, borderColor, CornerShapes.rounded(24.0F))
                    // The cached plan action is rebuilt when the callback or the plan's ordinal
                    // changes.
                    val changed = composer.changed(function) or composer.changedInt(itemPlan.ordinal)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick === emptySlot) {
                        onClick = PlanSelectAction(function, itemPlan, 14)
                        composer.updateRememberedValue(onClick)
                    }
                    // Padding of 12 by 8 is applied outside the clickable, bordered card. The
                    // result is the modifier of a centered box node.
                    val padded = PaddingModifiers.padding(
                        ClickModifiers.clickable(bordered, false, null, null, onClick as () -> Unit, 15), 12.0F, 8.0F)
                    val boxPolicy = Spacers.measurePolicy(Alignments.center, false)
                    val boxKeyHash = composer.compoundKeyHash.hashCode()
                    val boxLocalMap = composer.currentLocalMap()
                    val boxModifier = ModifierMaterializer.materialize(composer, padded)
                    // First node: the centered box. Its setters are read into locals so the inner
                    // row node can reuse them.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeKeys.setMeasurePolicy
                    NodeUpdater.set(composer, boxPolicy, setMeasurePolicy)
                    val setLocalMap = ComposeKeys.setLocalMap
                    NodeUpdater.set(composer, boxLocalMap, setLocalMap)
                    val setKeyHash = ComposeKeys.setKeyHash
                    NodeUpdater.set(composer, boxKeyHash, setKeyHash)
                    NodeUpdater.syncKeyHash(composer)
                    val setModifier = ComposeKeys.setModifier
                    NodeUpdater.set(composer, boxModifier, setModifier)
                    val verticalCenter = Alignments.centerVertically
                    // Second node, nested in the box: a row aligned to the start and centered
                    // vertically, holding the title, a 4-unit spacer and a 20-unit plan badge.
                    val rowPolicy = RowLayoutProvider.rowMeasurePolicy(HorizontalArrangements.start, verticalCenter, composer, 54)
                    val rowKeyHash = composer.compoundKeyHash.hashCode()
                    val rowLocalMap = composer.currentLocalMap()
                    val rowModifier = ModifierMaterializer.materialize(composer, baseModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, rowPolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, rowLocalMap, setLocalMap)
                    NodeHashes.setAndSync(rowKeyHash, composer, setKeyHash, composer)
                    NodeUpdater.set(composer, rowModifier, setModifier)
                    // Elite and prosperity plans have their own titles. Every other plan falls
                    // back to one shared title resource, so this lookup never ends early.
                    val titleRes = when (itemPlan) {
                        Plan.ELITE -> 2132019379
                        Plan.PROSPERITY -> 2132019382
                        else -> 2132019368
                    }
                    val title = StringResources.get(titleRes, composer)
                    val textColor: Long
                    if (plan == itemPlan) {
                        composer.startReplaceGroup(-1773630622)
                        textColor = (composer.consume(colorsLocal) as AppColors).primary
                    } else {
                        composer.startReplaceGroup(-1773629562)
                        textColor = (composer.consume(colorsLocal) as AppColors).secondaryText
                    }
                    composer.endReplaceGroup()
                    TextViews.text(title, null, textColor, SpUnits.sp(14), null, null, 0L, null, 0L, 1, false, 1, 0, null, null,
                        composer, 3072, 3504, 116722)
                    LoadingIndicator.spacer(composer, SizeModifiers.width(baseModifier, 4.0F))
                    PlanBadges.badge(itemPlan, SizeModifiers.size(baseModifier, 20.0F), composer, 48)
                    // The two startReusableNode calls and the startReplaceGroup above have no
                    // other matching end calls in this branch besides this one.
                    GroupEnds.endNodes(composer, true, true, false)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
