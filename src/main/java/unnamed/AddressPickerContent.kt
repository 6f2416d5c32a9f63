/*
 * Renders, in Compose, a full-height address picker: a search field with a cancel action, a chain
 * filter chip, the filtered list of saved addresses and a confirm button. Addresses stream from
 * the address DAO and chains from the view model's chainsFlow. Each is collected as state, then
 * narrowed by the chains that ChainFilters allows, by the chain selection and by the trimmed
 * query. Every derived value lives in the composer's remember slots and is rebuilt only when its
 * inputs report a change, so the order of rememberedValue calls must stay the same across
 * recompositions. Built with the second constructor, the same class instead forwards to
 * state.Content.
 */
package unnamed

import android.content.res.Configuration
import kotlinx.coroutines.flow.Flow
import one.mixin.android.ui.address.AddressesFlow

/**
 * Acts as a composable lambda that takes the composer and the changed bitmask. The kind field
 * decides which body runs.
 */
class AddressPickerContent : Function2<ComposeContext, Int, Unit> {
    /**
     * Set by the constructor that was used. 0 renders the picker in invoke, and 1 forwards to
     * state.Content.
     */
    @JvmField
    val kind: Byte

    /**
     * Fragment that supplies the view model and that is captured by every click callback built
     * below.
     */
    @JvmField
    val state: ComposeFragment3

    constructor(state: ComposeFragment3) {
        kind = 0
        this.state = state
    }

    /**
     * The i argument is never read. Only the choice of overload matters, and it gives kind 1.
     */
    constructor(state: ComposeFragment3, i: Int) {
        kind = 1
        this.state = state
    }

    override fun invoke(composer: ComposeContext, changed: Int) {
        when (kind) {
            0.toByte() -> {
                // The node setters are read once here and reused for every layout node emitted
                // below.
                val setModifier = ComposeKeys.setModifier
                val setCompositeKeyHash = ComposeKeys.setCompositeKeyHash
                val setLocalMap = ComposeKeys.setLocalMap
                val setMeasurePolicy = ComposeKeys.setMeasurePolicy
                val viewModel = state.viewModel
                val centerHorizontally = ComposeEnumHelper.centerHorizontally
                // When the changed bits show no differing input and the composer allows skipping,
                // the whole body is skipped through skipToGroupEnd.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The remember slot is filled only on first composition, so the DAO
                    // observation is wrapped once and the same flow is reused on every
                    // recomposition.
                    var rememberedFlow = composer.rememberedValue()
                    val empty = ComposerSentinel.empty
                    if (rememberedFlow === empty) {
                        val source = ((viewModel.value as AddressViewModel).repository.addressDao as AddressDao).observeAddresses()
                        val addressesFlow = AddressesFlow(source)
                        composer.updateRememberedValue(addressesFlow)
                        rememberedFlow = addressesFlow
                    }
                    // The initial value is null, so the list stays null, and the loading spinner
                    // shows, until the flow first emits.
                    val addressesState = StateCollection.collectAsState(rememberedFlow as Flow<*>, null, composer, 48)
                    val chainsState = StateCollection.collectStateFlowAsState(
                        (viewModel.value as AddressViewModel).chainsFlow,
                        composer
                    )
                    // Until the chains state arrives, the chain list is empty, so every chain
                    // lookup by id below finds nothing.
                    val currentArea: List<*> = (chainsState.value as ChainsState?)?.chains ?: emptyList<Any>()
                    val parentArea = (chainsState.value as ChainsState?)?.selectedIds
                    val chainsChanged = composer.changed(chainsState.value as ChainsState?)
                    var rememberedChains = composer.rememberedValue()
                    // Recomputed only when the chains state object changes. A null state gives an
                    // empty list, and an empty list also disables the confirm button.
                    if (chainsChanged || rememberedChains === empty) {
                        rememberedChains = if ((chainsState.value as ChainsState?) == null) {
                            emptyList<Any>()
                        } else {
                            ChainFilters.filterChains(currentArea, parentArea)
                        }
                        composer.updateRememberedValue(rememberedChains)
                    }
                    val availableChains = rememberedChains as List<*>
                    val idsChanged = composer.changed(availableChains)
                    var rememberedIds = composer.rememberedValue()
                    // Builds the set of chain ids of the available entries. Duplicates collapse:
                    // entries with chain ids A, B, A give {A, B}. The set is the membership test
                    // in the address filter.
                    if (idsChanged || rememberedIds === empty) {
                        val ids = HashSet<Any?>()
                        rememberedIds = ids
                        for (entry in availableChains) {
                            ids.add((entry as Address).chainId)
                        }
                        composer.updateRememberedValue(rememberedIds)
                    }
                    val visibleItemsIds = rememberedIds as HashSet<Any?>
                    // The factory lambda is remembered once, so rememberSaveable receives the same
                    // instance on each pass. Its value is restored across configuration changes.
                    var searchFactory = composer.rememberedValue()
                    if (searchFactory === empty) {
                        searchFactory = SharedLambda(7)
                        composer.updateRememberedValue(searchFactory)
                    }
                    // Holds the raw search text, read as a String. The filter trims it, but the
                    // field shows it untrimmed.
                    val searchQuery = ComposeRuntime.rememberSaveable(
                        arrayOf<Any>(),
                        searchFactory as Function0<*>,
                        composer,
                        48
                    ) as MutableValue
                    var selectionFactory = composer.rememberedValue()
                    if (selectionFactory === empty) {
                        selectionFactory = SharedLambda(8)
                        composer.updateRememberedValue(selectionFactory)
                    }
                    // Holds the chain ids the user picked, read as an ArrayList. An empty list
                    // means there is no explicit chain filter.
                    val selectedChainIds = ComposeRuntime.rememberSaveable(
                        arrayOf<Any>(),
                        selectionFactory as Function0<*>,
                        composer,
                        48
                    ) as MutableValue
                    // The filter is rerun when any of these four values changes. The changed
                    // checks are joined with the non-short-circuit or, so every check runs on
                    // every pass and the composer's slot order stays fixed.
                    val addressList = addressesState.value as List<*>?
                    val chainsValue = chainsState.value as ChainsState?
                    val selectedValue = selectedChainIds.value as ArrayList<*>?
                    val queryValue = searchQuery.value as String?
                    val filterChanged = composer.changed(addressList) or composer.changed(chainsValue) or
                        composer.changed(selectedValue) or composer.changed(queryValue)
                    var rememberedAddresses = composer.rememberedValue()
                    // The result is null while either the chains state or the address list has not
                    // arrived, and the layout treats null as loading. An empty list means nothing
                    // matched.
                    if (filterChanged || rememberedAddresses === empty) {
                        // Example: a query of "  abc " becomes "abc", and an address labelled "My
                        // ABC" matches because both contains checks ignore case.
                        val trimmed = (searchQuery.value as String).trim()
                        val sourceAddresses = if ((chainsState.value as ChainsState?) != null) {
                            addressesState.value as List<*>?
                        } else {
                            null
                        }
                        if (sourceAddresses != null) {
                            val matches = ArrayList<Any?>()
                            for (candidate in sourceAddresses) {
                                val address = candidate as AddressItem
                                // An address must first belong to an available chain, then pass
                                // the selection check, and then pass the text check.
                                if (visibleItemsIds.contains(address.chainId())) {
                                    // An explicit chain selection narrows the list further
                                    if (!(selectedChainIds.value as ArrayList<*>).isEmpty() &&
                                        !(selectedChainIds.value as ArrayList<Any?>).contains(address.chainId())
                                    ) {
                                        continue
                                    }
                                    // A query that is empty after trimming keeps every address
                                    // that passed the chain checks. Otherwise the label or the
                                    // displayed address text must contain the query.
                                    if (trimmed.length == 0 || address.label().contains(trimmed, true) ||
                                        AddressText.displayAddress(address).contains(trimmed, true)
                                    ) {
                                        matches.add(candidate)
                                    }
                                }
                            }
                            rememberedAddresses = matches
                        } else {
                            rememberedAddresses = null
                        }
                        composer.updateRememberedValue(rememberedAddresses)
                    }
                    val addresses = rememberedAddresses as List<*>?
                    val modifier = ModifierCompanion.instance
                    // Fixes the column height to the screen height minus the status and navigation
                    // bar heights. For example, 800 - 24 - 48 gives 728 dp, and the weighted list
                    // below takes whatever this height leaves over.
                    val columnModifier = DimensionHelper.height(
                        DimensionHelper.fillMaxWidth(modifier, 1.0f),
                        ((composer.consume(CompositionLocals.localConfiguration) as Configuration).screenHeightDp -
                            StatusBarInsets.heightDp(composer) - NavigationBarInsets.heightDp(composer)).toFloat()
                    )
                    val colorsLocal = ColorScheme2.localColors
                    // Paints the app background color over the whole column with a rectangle
                    // shape, then applies the default insets.
                    val rootModifier = InsetsModifiers.applyInsets(
                        BackgroundModifiers.background(
                            columnModifier,
                            (composer.consume(colorsLocal) as AppColors).background,
                            ClipShapes.RECTANGLE
                        ),
                        InsetsModifiers.defaultInsets
                    )
                    val start = ComposeEnumHelper.start
                    val top = ArrangementTop.top
                    // The root column stacks header, chip, list and button from the top, aligned
                    // to the start edge.
                    val columnPolicy = ColumnPolicies.columnMeasurePolicy(top, start, composer, 0)
                    val columnHash = composer.compoundKeyHash.hashCode()
                    val columnLocalMap = composer.currentComposer()
                    val columnNodeModifier = ModifierApplier.materialize(composer, rootModifier)
                    // Every layout node follows the same sequence: startNode, then create the node
                    // on first insertion or reuse it otherwise, then set the measure policy,
                    // locals, key hash and modifier, and finally endNode. The start and end calls
                    // must stay paired, or the composer's group structure no longer matches.
                    composer.startNode()
                    val inserting = composer.inserting
                    val nodeFactory = NodeFactories.layoutNode
                    if (inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, columnPolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, columnLocalMap, setLocalMap)
                    ComposeNodes.applyCompositeKeyHash(columnHash, composer, setCompositeKeyHash, composer)
                    NodeUpdater.set(composer, columnNodeModifier, setModifier)

                    // Header row: search field and cancel action
                    val headerModifier = PaddingModifiers.padding(
                        DimensionHelper.fillMaxWidth(modifier, 1.0f),
                        20.0f,
                        16.0f,
                        20.0f,
                        0.0f,
                        8
                    )
                    // The header row places children from the start and centers them vertically,
                    // inside 20 dp side padding and 16 dp top padding.
                    val centerVertically = ComposeEnumHelper.centerVertically
                    val rowStart = ArrangementTop.start
                    val headerPolicy = RowLayoutProvider.rowMeasurePolicy(rowStart, centerVertically, composer, 48)
                    val headerHash = composer.compoundKeyHash.hashCode()
                    val headerLocalMap = composer.currentComposer()
                    val headerNodeModifier = ModifierApplier.materialize(composer, headerModifier)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, headerPolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, headerLocalMap, setLocalMap)
                    ComposeNodes.applyCompositeKeyHash(headerHash, composer, setCompositeKeyHash, composer)
                    NodeUpdater.set(composer, headerNodeModifier, setModifier)
                    val queryText = searchQuery.value as String
                    // The query setter is rebuilt only when the search state object itself
                    // changes, which keeps the field's callback stable between recompositions.
                    val searchChanged = composer.changed(searchQuery)
                    var onQueryChange = composer.rememberedValue()
                    if (searchChanged || onQueryChange === empty) {
                        onQueryChange = StateSetterLambda(searchQuery, 1)
                        composer.updateRememberedValue(onQueryChange)
                    }
                    // Weight 1 lets the search field fill the row width left after the cancel
                    // text.
                    SearchFields.searchField(
                        queryText,
                        onQueryChange as (String) -> Unit,
                        WeightModifier(1.0f, true),
                        (composer.consume(colorsLocal) as AppColors).searchBackground,
                        StringResources.stringResource(2132018499, composer),
                        composer,
                        0
                    )
                    val cancelText = StringResources.stringResource(2132017295, composer)
                    val linkColor = (composer.consume(colorsLocal) as AppColors).textLink
                    val fontSize = SpUnits.sp(14)
                    // The cancel callback captures state and is rebuilt only when a different
                    // state instance is passed in.
                    val stateChanged = composer.changedInstance(state)
                    var onCancel = composer.rememberedValue()
                    if (stateChanged || onCancel === empty) {
                        onCancel = WalletArgsAction(state, 1)
                        composer.updateRememberedValue(onCancel)
                    }
                    // The cancel text is clickable, in the link color at 14 sp, with 16 dp start
                    // padding and 10 dp vertical padding.
                    TextComposables.text(
                        cancelText,
                        PaddingModifiers.padding(
                            ClickableModifiers.clickable(modifier, false, null, null, onCancel as () -> Unit, 15),
                            16.0f,
                            10.0f,
                            0.0f,
                            10.0f,
                            4
                        ),
                        linkColor,
                        fontSize,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        3072,
                        0,
                        131056
                    )
                    // Closes the header row node.
                    composer.endNode()

                    // Chain filter chip
                    val chipModifier = BorderModifiers.borderedBackground(
                        ClipModifier.clip(
                            PaddingModifiers.padding(modifier, 20.0f, 16.0f, 20.0f, 8.0f),
                            RoundedShapes.rounded(24.0f)
                        ),
                        (composer.consume(colorsLocal) as AppColors).background,
                        (composer.consume(colorsLocal) as AppColors).borderColor,
                        24.0f,
                        4
                    )
                    // The chip callback captures the fragment, the available chains and the
                    // selection state, so it is rebuilt whenever any of these changes.
                    val chipChanged = composer.changedInstance(state) or composer.changedInstance(availableChains) or
                        composer.changed(selectedChainIds)
                    var onChipClick = composer.rememberedValue()
                    if (chipChanged || onChipClick === empty) {
                        onChipClick = ComposeFunction4(state, availableChains, selectedChainIds, 1)
                        composer.updateRememberedValue(onChipClick)
                    }
                    val chipRowModifier = PaddingModifiers.padding(
                        ClickableModifiers.clickable(chipModifier, false, null, null, onChipClick as () -> Unit, 15),
                        12.0f,
                        7.0f
                    )
                    val chipPolicy = RowLayoutProvider.rowMeasurePolicy(rowStart, centerVertically, composer, 48)
                    val chipHash = composer.compoundKeyHash.hashCode()
                    val chipLocalMap = composer.currentComposer()
                    val chipNodeModifier = ModifierApplier.materialize(composer, chipRowModifier)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, chipPolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, chipLocalMap, setLocalMap)
                    ComposeNodes.applyCompositeKeyHash(chipHash, composer, setCompositeKeyHash, composer)
                    NodeUpdater.set(composer, chipNodeModifier, setModifier)
                    // Chip content has three cases. Exactly one selected chain shows its label.
                    // Several show overlapping icons plus a count text. None shows only the
                    // default text. Each branch opens a replace group with its own key, so slots
                    // are not reused across branches.
                    if ((selectedChainIds.value as ArrayList<*>).size == 1) {
                        composer.startReplaceGroup(-593148360)
                        // The cast assumes that selection entries are String ids.
                        val chainId = (selectedChainIds.value as ArrayList<*>).first() as String
                        // The matching chain may be missing from the current list, and chainLabel
                        // then receives null next to the id.
                        val chain = currentArea.firstOrNull {
                            (it as ChainItem).id() == (selectedChainIds.value as ArrayList<*>).first()
                        } as ChainItem?
                        ChainLabels.chainLabel(
                            chainId,
                            chain,
                            (composer.consume(ColorScheme2.localColors) as AppColors).textPrimary,
                            composer,
                            0,
                            0
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-592907459)
                        if ((selectedChainIds.value as ArrayList<*>).size > 1) {
                            composer.startReplaceGroup(-592870383)
                            // Overlapping icons of up to ten selected chains
                            val iconsPolicy = RowLayoutProvider.rowMeasurePolicy(
                                SpacedArrangement(-10.0f, true, AlignmentLambda(10)),
                                ComposeEnumHelper.top,
                                composer,
                                6
                            )
                            val iconsHash = composer.compoundKeyHash.hashCode()
                            val iconsLocalMap = composer.currentComposer()
                            val iconsNodeModifier = ModifierApplier.materialize(composer, modifier)
                            composer.startNode()
                            if (composer.inserting) {
                                composer.createNode(nodeFactory)
                            } else {
                                composer.useNode()
                            }
                            NodeUpdater.set(composer, iconsPolicy, setMeasurePolicy)
                            NodeUpdater.set(composer, iconsLocalMap, setLocalMap)
                            ComposeNodes.applyCompositeKeyHash(iconsHash, composer, setCompositeKeyHash, composer)
                            NodeUpdater.set(composer, iconsNodeModifier, setModifier)
                            composer.startReplaceGroup(-1815090191)
                            // Only the first ten selected ids get icons. With -10 dp spacing, each
                            // 20 dp icon overlaps the previous one by half, so ten icons span 20 +
                            // 9 × 10 = 110 dp.
                            for (chainId in (selectedChainIds.value as ArrayList<*>).take(10) as List<String>) {
                                val iconModifier = PaddingModifiers.padding(
                                    BackgroundModifiers.background(
                                        DimensionHelper.size(modifier, 20.0f),
                                        (composer.consume(ColorScheme2.localColors) as AppColors).background,
                                        RoundedShapes.circle
                                    ),
                                    1.0f
                                )
                                val boxPolicy = TextFieldComposer.boxMeasurePolicy(ComposeEnumHelper.topStart, false)
                                val boxHash = composer.compoundKeyHash.hashCode()
                                val boxLocalMap = composer.currentComposer()
                                val boxNodeModifier = ModifierApplier.materialize(composer, iconModifier)
                                composer.startNode()
                                if (composer.inserting) {
                                    composer.createNode(nodeFactory)
                                } else {
                                    composer.useNode()
                                }
                                NodeUpdater.set(composer, boxPolicy, setMeasurePolicy)
                                NodeUpdater.set(composer, boxLocalMap, setLocalMap)
                                ComposeNodes.applyCompositeKeyHash(boxHash, composer, setCompositeKeyHash, composer)
                                NodeUpdater.set(composer, boxNodeModifier, setModifier)
                                // A selected id with no matching chain passes a null icon URL to
                                // image.
                                val chain = currentArea.firstOrNull { (it as ChainItem).id() == chainId } as ChainItem?
                                IconTextRow.image(
                                    chain?.iconUrl(),
                                    2131231619,
                                    ClipModifier.clip(DimensionHelper.size(modifier, 18.0f), RoundedShapes.circle),
                                    null,
                                    composer,
                                    0,
                                    8
                                )
                                composer.endNode()
                            }
                            composer.endReplaceGroup()
                            composer.endNode()
                            LoadingIndicator.spacer(composer, DimensionHelper.width(modifier, 4.0f))
                            composer.endReplaceGroup()
                        } else {
                            // This empty group keeps the group structure balanced when no chain is
                            // selected.
                            composer.startReplaceGroup(-591820971)
                            composer.endReplaceGroup()
                        }
                        // With no selection a fixed string is shown. Otherwise a string is
                        // formatted with the number of selected ids, for example 3 for three
                        // chains.
                        val str = if ((selectedChainIds.value as ArrayList<*>).isEmpty()) {
                            ComposeGroups.groupedString(composer, 119459282, 2132017211, composer, false)
                        } else {
                            composer.startReplaceGroup(119461583)
                            val formatted = StringResources.stringResourceFormatted(
                                2132019534,
                                arrayOf<Any>((selectedChainIds.value as ArrayList<*>).size),
                                composer
                            )
                            composer.endReplaceGroup()
                            formatted
                        }
                        // Weight without fill lets the text take less than the remaining width,
                        // ahead of the trailing 6 dp spacer and the icon.
                        val weight = WeightModifier(1.0f, false)
                        TextComposables.text(
                            str,
                            weight,
                            (composer.consume(ColorScheme2.localColors) as AppColors).textPrimary,
                            SpUnits.sp(14),
                            null,
                            null,
                            0L,
                            null,
                            0L,
                            2,
                            false,
                            1,
                            0,
                            null,
                            null,
                            composer,
                            3072,
                            3120,
                            120816
                        )
                        composer.endReplaceGroup()
                    }
                    // The spacer and the trailing icon close the chip row in every case.
                    LoadingIndicator.spacer(composer, DimensionHelper.width(modifier, 6.0f))
                    IconViews.icon(
                        PainterResources.painterResource(2131232115, 0, composer),
                        null,
                        null,
                        ColorUtils.defaultTint,
                        composer,
                        3128,
                        4
                    )
                    // Closes the chip row node.
                    composer.endNode()
                    // Only a non-empty result shows the lazy list. A null result and an empty
                    // result both fall through to the centered box, which then shows either the
                    // spinner or the empty state.
                    if (addresses != null && !addresses.isEmpty()) {
                        composer.startReplaceGroup(2112724774)
                        val weight = WeightModifier(1.0f, true)
                        val padding = ColorPacking.paddingValues(20.0f, 8.0f, 20.0f, 8.0f)
                        val arrangement = SpacedArrangement(10.0f, true, AlignmentLambda(10))
                        // The list content is rebuilt when the filtered addresses, the chain list
                        // or the fragment instance changes.
                        val contentChanged = composer.changedInstance(addresses) or
                            composer.changedInstance(currentArea) or composer.changedInstance(state)
                        var listContent = composer.rememberedValue()
                        if (contentChanged || listContent === empty) {
                            listContent = AddressListContent(addresses, currentArea, state, 0)
                            composer.updateRememberedValue(listContent)
                        }
                        // The list takes weight 1 to fill the column between the chip and the
                        // button, with 20 dp horizontal padding, 8 dp vertical padding and 10 dp
                        // between items.
                        SharedUtils.lazyColumn(
                            weight,
                            null,
                            padding,
                            arrangement,
                            null,
                            null,
                            false,
                            null,
                            listContent as Function1<*, *>,
                            composer,
                            24960,
                            490
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(2111682864)
                        // The fallback box also fills the remaining height, so the button keeps
                        // its place at the bottom.
                        val boxModifier = DimensionHelper.fillMaxWidth(WeightModifier(1.0f, true), 1.0f)
                        val boxPolicy = TextFieldComposer.boxMeasurePolicy(ComposeEnumHelper.center, false)
                        val boxHash = composer.compoundKeyHash.hashCode()
                        val boxLocalMap = composer.currentComposer()
                        val boxNodeModifier = ModifierApplier.materialize(composer, boxModifier)
                        composer.startNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        NodeUpdater.set(composer, boxPolicy, setMeasurePolicy)
                        NodeUpdater.set(composer, boxLocalMap, setLocalMap)
                        ComposeNodes.applyCompositeKeyHash(boxHash, composer, setCompositeKeyHash, composer)
                        NodeUpdater.set(composer, boxNodeModifier, setModifier)
                        if (addresses == null) {
                            // Addresses are still loading
                            composer.startReplaceGroup(-387436795)
                            ProgressIndicators.circular(
                                null,
                                (composer.consume(ColorScheme2.localColors) as AppColors).indicator,
                                0.0f,
                                0L,
                                0,
                                composer,
                                0,
                                29
                            )
                            composer.endReplaceGroup()
                        } else {
                            // A loaded but empty result shows an image, a 16 dp gap and a message
                            // whose resource depends on whether the query is blank.
                            composer.startReplaceGroup(-387296644)
                            val emptyPolicy = ColumnPolicies.columnMeasurePolicy(top, centerHorizontally, composer, 48)
                            val emptyHash = composer.compoundKeyHash.hashCode()
                            val emptyLocalMap = composer.currentComposer()
                            val emptyNodeModifier = ModifierApplier.materialize(composer, modifier)
                            composer.startNode()
                            if (composer.inserting) {
                                composer.createNode(nodeFactory)
                            } else {
                                composer.useNode()
                            }
                            NodeUpdater.set(composer, emptyPolicy, setMeasurePolicy)
                            NodeUpdater.set(composer, emptyLocalMap, setLocalMap)
                            ComposeNodes.applyCompositeKeyHash(emptyHash, composer, setCompositeKeyHash, composer)
                            NodeUpdater.set(composer, emptyNodeModifier, setModifier)
                            Images.image(
                                PainterResources.painterResource(2131231776, 0, composer),
                                null,
                                null,
                                null,
                                null,
                                0.0f,
                                null,
                                composer,
                                56,
                                124
                            )
                            LoadingIndicator.spacer(composer, DimensionHelper.height(modifier, 16.0f))
                            TextComposables.text(
                                StringResources.stringResource(
                                    if ((searchQuery.value as String).isBlank()) 2132018497 else 2132018498,
                                    composer
                                ),
                                null,
                                (composer.consume(ColorScheme2.localColors) as AppColors).textSecondary,
                                SpUnits.sp(14),
                                null,
                                null,
                                0L,
                                null,
                                0L,
                                0,
                                false,
                                0,
                                0,
                                null,
                                null,
                                composer,
                                3072,
                                0,
                                131058
                            )
                            composer.endNode()
                            composer.endReplaceGroup()
                        }
                        composer.endNode()
                        composer.endReplaceGroup()
                    }
                    // The button is centered horizontally and is 42 dp high, with 16 dp above it
                    // and 24 dp below it.
                    val buttonModifier = DimensionHelper.height(
                        PaddingModifiers.padding(
                            HorizontalAlignModifier(centerHorizontally),
                            0.0f,
                            16.0f,
                            0.0f,
                            24.0f,
                            5
                        ),
                        42.0f
                    )
                    val buttonPadding = ColorPacking.paddingValues(24.0f, 0.0f, 24.0f, 0.0f)
                    // Confirm stays disabled while no chains are available, which includes the
                    // time before the chains state arrives.
                    val enabled = !availableChains.isEmpty()
                    // The confirm callback takes the same three captures as the chip callback but
                    // is built with selector 0 instead of 1.
                    val confirmChanged = composer.changedInstance(state) or composer.changed(selectedChainIds) or
                        composer.changedInstance(availableChains)
                    var onConfirm = composer.rememberedValue()
                    if (confirmChanged || onConfirm === empty) {
                        onConfirm = ComposeFunction4(state, availableChains, selectedChainIds, 0)
                        composer.updateRememberedValue(onConfirm)
                    }
                    Up.button(
                        onConfirm as () -> Unit,
                        buttonModifier,
                        enabled,
                        null,
                        buttonPadding,
                        0L,
                        0L,
                        0L,
                        0L,
                        SpUnits.buttonContent,
                        composer,
                        24576,
                        1000
                    )
                    // Closes the root column that was opened before the header.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Instances made with the second constructor skip the picker and call
                // state.Content with updated changed flags.
                state.Content(ChangedFlags.update(1), composer)
            }
        }
    }
}
