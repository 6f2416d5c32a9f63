/*
 * Builds a market-list screen from composable functions, and also holds four standalone helpers:
 * collecting item indices for a lazy layout, mapping a rotation in degrees to quarter turns,
 * checking a database name, and multiplying field elements. PerpsMarketContent draws a column made
 * of SectionHeader (search), PerpsCategoryRow, a sort header (list mode only) and
 * PerpsPositionList. PerpsPositionList chooses between the two-column PerpsFooter grid, EmptyState
 * and a lazy column, based on state.showGrid and state.markets. Each composable packs a three-bit
 * change slot per argument into `dirty`, passes shifted slices of it to its children, and pairs
 * startRestartGroup with endRestartGroup. At the end it registers a restart block that captures
 * the original arguments.
 */
package unnamed

import android.content.Context
import one.mixin.android.ui.home.web3.market.MarketPriceChangePeriod
import one.mixin.android.ui.home.web3.trade.perps.PerpsMarketCategory
import java.util.Arrays

object PerpsComponents {

    /**
     * Shows the categories in a horizontal lazy row whose scroll position is driven by an effect
     * keyed on the selected category.
     */
    @JvmStatic
    fun PerpsCategoryRow(
        category: PerpsMarketCategory,
        onCategorySelected: Function1<*, *>,
        composer: UiComposer,
        changed: Int,
    ) {
        composer.startRestartGroup(-1356846064)
        // Each argument gets a three-bit slot: the category sits at bits 1–3 (4 = changed, 2 =
        // unchanged) and the callback at bits 4–6 (32 = changed, 16 = unchanged), OR-ed with the
        // caller's own flags.
        val dirty = (if (composer.changedInt(category.ordinal)) 4 else 2) or changed or
            (if (composer.changedInstance(onCategorySelected)) 32 else 16)
        // Mask 0x13 keeps bit 0 and the "unchanged" bit of both slots, so 18 means both arguments
        // are unchanged and nothing is forced. Any other value lets the body run; otherwise it
        // skips to the group end.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            val scrollState = ListScrollStates.remember(0, 3, composer)
            val categoryBits = dirty and 0xe
            // The scroll effect is rebuilt only when the category slot reads 4 or a different
            // scroll state comes back. Otherwise the remembered lambda is reused.
            val effectInvalid = (categoryBits == 4) or composer.changed(scrollState)
            var effect = composer.rememberedValue()
            val empty = ComposerDefaults.EMPTY
            if (effectInvalid || effect === empty) {
                effect = CategoryScrollEffect(category, scrollState, null)
                composer.updateRememberedValue(effect)
            }
            // Keying the launch on `category` restarts the scroll effect each time another
            // category is selected.
            Effects.launched(composer, category, effect as Function2<*, *, *>)
            val modifier = SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0f)
            val contentPadding = ContentPadding(20.0f, 12.0f, 20.0f, 8.0f)
            val arrangement = SpacedArrangement(12.0f, true, AlignmentLambda(10.toByte()))
            val verticalAlignment = Alignments.centerVertically
            // The item content is rebuilt when either slot reads "changed". For example, dirty =
            // 0x24 gives category bits 4 and callback bits 32, so the content is rebuilt; dirty =
            // 0x12 reuses it.
            val contentInvalid = (if (categoryBits == 4) 1 else 0) or (if ((dirty and 0x70) == 32) 1 else 0)
            var content = composer.rememberedValue()
            if (contentInvalid != 0 || content === empty) {
                content = CategoryItemsContent(category, onCategorySelected, 14.toByte())
                composer.updateRememberedValue(content)
            }
            LazyLists.lazyRow(
                modifier, scrollState, contentPadding, arrangement, verticalAlignment, null, false, null,
                content as Function1<*, *>, composer, 221190, 456,
            )
        } else {
            composer.skipToGroupEnd()
        }
        // The restart block receives the caller's `changed`, not `dirty`, so a recomposition
        // recomputes the flags from scratch.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = CategoryRowRestart(category, onCategorySelected, changed, 29.toByte())
        }
    }

    /**
     * Shows a centred icon with a muted caption below it, used when there are no markets to list.
     */
    @JvmStatic
    fun EmptyState(
        changed: Int,
        composer: UiComposer,
    ) {
        composer.startRestartGroup(2127382115)
        // With no parameters, any nonzero `changed` counts as a reason to run; a zero value lets
        // the call skip.
        if (composer.shouldExecute(changed and 1, changed != 0)) {
            // Fills the available size and pads only by 80 on one side; the trailing 13 is passed
            // through as the padding call's own flag argument.
            val modifier = PaddingModifiers.padding(SizeModifiers.FILL_MAX_SIZE, 0.0f, 80.0f, 0.0f, 0.0f, 13)
            val horizontalAlignment = Alignments.centerHorizontally
            val measurePolicy = ColumnPolicies.columnMeasurePolicy(ArrangementTop.TOP, horizontalAlignment, composer, 48)
            val keyHash = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentLocalMap()
            val materialized = ModifierMaterializer.materialize(composer, modifier)
            // A layout node is created on first insertion and reused afterwards. Its measure
            // policy, locals, key hash and modifier must all be set before any children are
            // emitted.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(NodeFactories.layoutNode)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, measurePolicy, ComposeKeys.SET_MEASURE_POLICY)
            NodeUpdater.set(composer, localMap, ComposeKeys.SET_LOCAL_MAP)
            NodeUpdater.set(composer, keyHash, ComposeKeys.SET_KEY_HASH)
            NodeUpdater.applyKeyHash(composer)
            NodeUpdater.set(composer, materialized, ComposeKeys.SET_MODIFIER)
            // The caption text is placed after a 16 spacer so it sits below the icon, in the
            // theme's minor text colour at 14 sp.
            Icons.icon(
                PainterResources.painterResource(2131232073, 0, composer), null, null, ColorUtils.UNSPECIFIED, composer, 3128, 4,
            )
            TextComposables.text(
                ColumnSpacerText.spacerThenString(16.0f, 2132017762, composer, composer, EmptyModifier.INSTANCE),
                null,
                (composer.consume(AppThemeLocals.LOCAL_COLORS) as AppColors).textMinor,
                SpUnits.sp(14),
                null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058,
            )
            // Closes the node opened by startReusableNode; `true` marks it as a node group.
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = EmptyStateRestart(6.toByte(), changed)
        }
    }

    /**
     * Composes the whole screen column from nine inputs and forwards slices of its change flags to
     * the child composables.
     */
    @JvmStatic
    fun PerpsMarketContent(
        state: PerpsMarketListUiState,
        onQueryChange: Function1<*, *>,
        onCancel: Function0<*>,
        onCategorySelected: Function1<*, *>,
        onSortChanged: Function1<*, *>,
        onOpenPositionClicked: TriFunction,
        onPositionClicked: Function1<*, *>,
        onClosePositionClicked: Function1<*, *>,
        onRetryClosePosition: Function0<*>,
        composer: UiComposer,
        changed: Int,
    ) {
        composer.startRestartGroup(805745917)
        // Nine slots of three bits each: state at bits 1–3, then each callback's slot is three
        // bits higher than the one before, up to onRetryClosePosition at bits 25–27.
        val dirty = changed or (if (composer.changed(state)) 4 else 2) or
            (if (composer.changedInstance(onQueryChange)) 32 else 16) or
            (if (composer.changedInstance(onCancel)) 256 else 128) or
            (if (composer.changedInstance(onCategorySelected)) 2048 else 1024) or
            (if (composer.changedInstance(onSortChanged)) 16384 else 8192) or
            (if (composer.changedInstance(onOpenPositionClicked)) 131072 else 65536) or
            (if (composer.changedInstance(onPositionClicked)) 1048576 else 524288) or
            (if (composer.changedInstance(onClosePositionClicked)) 8388608 else 4194304) or
            (if (composer.changedInstance(onRetryClosePosition)) 67108864 else 33554432)
        // 0x2492493 picks bit 0 plus the "unchanged" bit of all nine slots. 38347922 (0x2492492)
        // means every slot is unchanged and nothing is forced, which is the only case that skips.
        if (composer.shouldExecute(dirty and 1, (0x2492493 and dirty) != 38347922)) {
            val modifier = BackgroundModifiers.background(
                SizeModifiers.FILL_MAX_SIZE,
                (composer.consume(AppThemeLocals.LOCAL_COLORS) as AppColors).background,
                ClipShapes.RECTANGLE,
            )
            val measurePolicy = ColumnPolicies.columnMeasurePolicy(ArrangementTop.TOP, Alignments.start, composer, 0)
            val keyHash = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentLocalMap()
            val materialized = ModifierMaterializer.materialize(composer, modifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(NodeFactories.layoutNode)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, measurePolicy, ComposeKeys.SET_MEASURE_POLICY)
            NodeUpdater.set(composer, localMap, ComposeKeys.SET_LOCAL_MAP)
            NodeUpdater.set(composer, keyHash, ComposeKeys.SET_KEY_HASH)
            NodeUpdater.applyKeyHash(composer)
            NodeUpdater.set(composer, materialized, ComposeKeys.SET_MODIFIER)
            // `dirty and 0x3f0` keeps slots 1 and 2 (onQueryChange, onCancel), which line up with
            // SectionHeader's own slots 1 and 2. The query slot is left empty because the query
            // comes from `state`.
            SectionHeader(dirty and 0x3f0, composer, state.query, onCancel, onQueryChange)
            // onCategorySelected sits in slot 3 (bits 10–12); shifting by 6 moves it to bits 4–6,
            // the callback slot of PerpsCategoryRow.
            PerpsCategoryRow(state.category, onCategorySelected, composer, (dirty shr 6) and 0x70)
            // The sort header appears only outside grid mode. The grid branch opens and closes an
            // empty replace group so both branches keep the same group structure.
            if (!(state.showGrid.value as Boolean)) {
                composer.startReplaceGroup(-1559452802)
                SortHeaders.sortHeader(
                    MarketPriceChangePeriod.TWENTY_FOUR_HOURS,
                    false,
                    state.sortOrder,
                    onSortChanged,
                    PaddingModifiers.padding(SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0f), 16.0f, 4.0f),
                    composer,
                    0x6036 or ((dirty shr 3) and 0x1c00),
                )
                composer.end(false)
            } else {
                composer.startReplaceGroup(-1559055909)
                composer.end(false)
            }
            // Shifting by 12 moves slots 5–8 (bits 16–27) down to bits 4–15. That is slots 1–4 of
            // PerpsPositionList, in the same order as its four callbacks; state keeps slot 0
            // through `dirty and 0xe`.
            val shifted = dirty shr 12
            PerpsPositionList(
                state, onOpenPositionClicked, onPositionClicked, onClosePositionClicked, onRetryClosePosition, composer,
                (dirty and 0xe) or (shifted and 0x70) or (shifted and 0x380) or (shifted and 0x1c00) or (shifted and 0xe000),
            )
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restart block captures all nine arguments plus the original `changed` to replay
            // this call.
            scope.updateBlock = MarketContentRestart(
                state, onQueryChange, onCancel, onCategorySelected, onSortChanged, onOpenPositionClicked,
                onPositionClicked, onClosePositionClicked, onRetryClosePosition, changed,
            )
        }
    }

    /**
     * Picks one of three bodies: a grid when state.showGrid is true, EmptyState when the market
     * list is empty, and otherwise a lazy column that scrolls back to the top when its key
     * changes.
     */
    @JvmStatic
    fun PerpsPositionList(
        state: PerpsMarketListUiState,
        onOpenPositionClicked: TriFunction,
        onPositionClicked: Function1<*, *>,
        onClosePositionClicked: Function1<*, *>,
        onRetryClosePosition: Function0<*>,
        composer: UiComposer,
        changed: Int,
    ) {
        composer.startRestartGroup(125471590)
        val dirty = changed or (if (composer.changed(state)) 4 else 2) or
            (if (composer.changedInstance(onOpenPositionClicked)) 32 else 16) or
            (if (composer.changedInstance(onPositionClicked)) 256 else 128) or
            (if (composer.changedInstance(onClosePositionClicked)) 2048 else 1024) or
            (if (composer.changedInstance(onRetryClosePosition)) 16384 else 8192)
        // 0x2493 keeps bit 0 and the "unchanged" bit of the five slots; 9362 (0x2492) means all
        // five are unchanged.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
            if (state.showGrid.value as Boolean) {
                composer.startReplaceGroup(1302914618)
                val shifted = dirty shr 6
                // Shifting by 6 moves onClosePositionClicked (slot 3) and onRetryClosePosition
                // (slot 4) into slots 1 and 2 of PerpsFooter, which receives them as onLoadMore
                // and onRetry.
                PerpsFooter(
                    state, onClosePositionClicked, onRetryClosePosition, composer,
                    (dirty and 0xe) or (shifted and 0x70) or (shifted and 0x380),
                )
                composer.end(false)
            } else if ((state.markets.value as List<*>).isEmpty()) {
                composer.startReplaceGroup(1303176909)
                // EmptyState is called with 0 flags, so it may skip on recomposition.
                EmptyState(0, composer)
                composer.end(false)
            } else {
                composer.startReplaceGroup(1303277659)
                val scrollState = ListScrollStates.remember(0, 3, composer)
                val scrollKey = state.scrollToTopKey
                // The effect lambda is rebuilt only when the scroll state object changes; a change
                // of scrollToTopKey instead restarts the launch keyed on it.
                val effectInvalid = composer.changed(scrollState)
                var effect = composer.rememberedValue()
                val empty = ComposerDefaults.EMPTY
                if (effectInvalid || effect === empty) {
                    effect = ScrollToTopEffect(scrollState, null)
                    composer.updateRememberedValue(effect)
                }
                Effects.launched(composer, scrollKey, effect as Function2<*, *, *>)
                val modifier = SizeModifiers.FILL_MAX_SIZE
                val contentPadding = Paddings.paddingValues(0.0f, 0.0f, 48.0f, 7)
                // The row content captures state, onOpenPositionClicked and onPositionClicked, so
                // only those three slots are checked. The close and retry callbacks are not used
                // in this branch.
                val contentInvalid = (if ((dirty and 0xe) != 4) 0 else 1) or
                    (if ((dirty and 0x70) == 32) 1 else 0) or
                    (if ((dirty and 0x380) == 256) 1 else 0)
                var content = composer.rememberedValue()
                if (contentInvalid != 0 || content === empty) {
                    content = StateListContent(state, onOpenPositionClicked, onPositionClicked, 10.toByte())
                    composer.updateRememberedValue(content)
                }
                LazyLists.lazyColumn(
                    modifier, scrollState, contentPadding, null, null, null, false, null,
                    content as Function1<*, *>, composer, 390, 504,
                )
                composer.end(false)
            }
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restart block replays the call with all five arguments and the original
            // `changed`.
            scope.updateBlock = PositionListRestart(
                state, onOpenPositionClicked, onPositionClicked, onClosePositionClicked, onRetryClosePosition, changed,
            )
        }
    }

    /**
     * Lays the state out in a fixed two-column vertical grid and passes the two callbacks to the
     * grid content.
     */
    @JvmStatic
    fun PerpsFooter(
        state: PerpsMarketListUiState,
        onLoadMore: Function1<*, *>,
        onRetry: Function0<*>,
        composer: UiComposer,
        changed: Int,
    ) {
        composer.startRestartGroup(-378786847)
        val dirty = changed or (if (composer.changed(state)) 4 else 2) or
            (if (composer.changedInstance(onLoadMore)) 32 else 16) or
            (if (composer.changedInstance(onRetry)) 256 else 128)
        // Mask 0x93 keeps bit 0 and the three "unchanged" bits; 146 (0x92) means nothing changed.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            val columns = FixedGridCells(2)
            val modifier = SizeModifiers.FILL_MAX_SIZE
            // The four values are the content padding of 20, 8, 20 and 24 around the grid.
            val contentPadding = ContentPadding(20.0f, 8.0f, 20.0f, 24.0f)
            val mainSpacing = SpacedArrangement(10.0f, true, AlignmentLambda(10.toByte()))
            val crossSpacing = SpacedArrangement(10.0f, true, AlignmentLambda(10.toByte()))
            // The grid content is rebuilt when any of state (slot value 4), onLoadMore (32) or
            // onRetry (256) is flagged changed, or on first composition.
            val contentInvalid = (if ((dirty and 0xe) != 4) 0 else 1) or
                (if ((dirty and 0x70) == 32) 1 else 0) or
                (if ((dirty and 0x380) != 256) 0 else 1)
            var content = composer.rememberedValue()
            if (contentInvalid != 0 || content === ComposerDefaults.EMPTY) {
                content = StateListContent(state, onLoadMore, onRetry, 11.toByte())
                composer.updateRememberedValue(content)
            }
            // Both spacings are 10, so their relative order in this call does not change the
            // layout.
            LazyGrids.lazyVerticalGrid(
                columns, modifier, null, contentPadding, crossSpacing, mainSpacing, null, false, null,
                content as Function1<*, *>, composer, 1769520, 916,
            )
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = FooterRestart(3.toByte(), changed, state, onLoadMore, onRetry)
        }
    }

    /**
     * Draws a 56-high row containing a weighted, rounded search field and a clickable trailing
     * text that invokes onCancel.
     */
    @JvmStatic
    fun SectionHeader(
        changed: Int,
        composer: UiComposer,
        query: String,
        onCancel: Function0<*>,
        onQueryChange: Function1<*, *>,
    ) {
        composer.startRestartGroup(-711547836)
        // Slots: query at bits 1–3, onQueryChange at bits 4–6, onCancel at bits 7–9, using the
        // same 4/2, 32/16, 256/128 scheme as the screen.
        val dirty = changed or (if (composer.changed(query)) 4 else 2) or
            (if (composer.changedInstance(onQueryChange)) 32 else 16) or
            (if (composer.changedInstance(onCancel)) 256 else 128)
        if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            val root = EmptyModifier.INSTANCE
            // Full width, height 56, padded 20 on both horizontal sides.
            val modifier = PaddingModifiers.padding(
                SizeModifiers.height(SizeModifiers.fillMaxWidth(root, 1.0f), 56.0f), 20.0f, 0.0f, 20.0f, 0.0f, 10,
            )
            val verticalAlignment = Alignments.centerVertically
            val measurePolicy = RowLayoutProvider.rowMeasurePolicy(ArrangementTop.START, verticalAlignment, composer, 48)
            val keyHash = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentLocalMap()
            val materialized = ModifierMaterializer.materialize(composer, modifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(NodeFactories.layoutNode)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, measurePolicy, ComposeKeys.SET_MEASURE_POLICY)
            NodeUpdater.set(composer, localMap, ComposeKeys.SET_LOCAL_MAP)
            NodeUpdater.set(composer, keyHash, ComposeKeys.SET_KEY_HASH)
            NodeUpdater.applyKeyHash(composer)
            // No separate SET_MODIFIER step precedes this; the materialized modifier and that key
            // are handed to this call together with weight 1, and the result is given height 40.
            val fieldModifier = SizeModifiers.height(
                RowScopeHelpers.setModifierThenWeight(composer, materialized, ComposeKeys.SET_MODIFIER, 1.0f, true),
                40.0f,
            )
            val shape = RoundedShapes.DEFAULT
            val clipped = Clips.clip(fieldModifier, shape)
            val colorsLocal = AppThemeLocals.LOCAL_COLORS
            // The field shows `query` and reports edits through onQueryChange. It has the input
            // background colour, 12 of horizontal padding, 14 sp primary-coloured text and a
            // cursor brush in the accent colour.
            TextFields.basicTextField(
                query,
                onQueryChange,
                PaddingModifiers.padding(
                    BackgroundModifiers.background(clipped, (composer.consume(colorsLocal) as AppColors).inputBackground, ClipShapes.RECTANGLE),
                    12.0f, 0.0f, 2,
                ),
                false,
                false,
                TextStyleSpec(
                    (composer.consume(colorsLocal) as AppColors).textPrimary, SpUnits.sp(14), null, 0L, 0L, null, 0, 0L,
                    null, 16777212,
                ),
                null,
                null,
                true,
                0,
                0,
                null,
                null,
                null,
                SolidBrush((composer.consume(colorsLocal) as AppColors).accent),
                ComposableLambdas.rememberLambda(-2018512957, SearchDecoration(1.toByte(), query, onQueryChange), composer),
                composer,
                (dirty and 0xe) or 0x6000000 or (dirty and 0x70),
                196608,
                16088,
            )
            // The trailing label is preceded by a 16 spacer in the row.
            val trailingText = RowSpacerText.spacerThenString(16.0f, 2132017295, composer, composer, root)
            val trailingColor = (composer.consume(colorsLocal) as AppColors).accent
            val fontSize = SpUnits.sp(14)
            // The label is clipped to the same rounded shape before being made clickable, so the
            // click area follows that shape. It has 8 of vertical padding.
            TextComposables.text(
                trailingText,
                PaddingModifiers.padding(
                    Clickables.clickable(Clips.clip(root, shape), false, null, null, onCancel, 15), 0.0f, 8.0f, 1,
                ),
                trailingColor, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131056,
            )
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = SectionHeaderRestart(query, onQueryChange, onCancel, changed, 3.toByte())
        }
    }

    /**
     * Draws a 44 by 36 rounded, clickable surface whose colours reflect `selected`.
     */
    @JvmStatic
    fun ChangeBadge(
        selected: Boolean,
        onClick: Function0<*>,
        composer: UiComposer,
        changed: Int,
    ) {
        composer.startRestartGroup(1669177476)
        // The boolean sits in slot 0 (4/2) and onClick in slot 1 (32/16).
        val dirty = (if (composer.changedBoolean(selected)) 4 else 2) or changed or
            (if (composer.changedInstance(onClick)) 32 else 16)
        if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            val background: Long
            // When selected, the fill is the accent colour at 10% alpha; otherwise it is the plain
            // background.
            if (selected) {
                composer.startReplaceGroup(-665030193)
                background = ColorUtils.withAlpha(UiDefaults.colors(composer).accent, 0.1f)
                composer.end(false)
            } else {
                composer.startReplaceGroup(-664946369)
                background = UiDefaults.colors(composer).background
                composer.end(false)
            }
            val shape = RoundedShapes.DEFAULT
            val borderColor: Long
            // Each branch opens its own replace group, and the single end(false) after the branch
            // closes whichever group was opened.
            if (selected) {
                composer.startReplaceGroup(2056766762)
                borderColor = UiDefaults.colors(composer).accent
            } else {
                composer.startReplaceGroup(2056767825)
                borderColor = UiDefaults.colors(composer).outline
            }
            composer.end(false)
            val border = Borders.stroke(borderColor)
            // The same rounded shape is used for the clip, the click area and the surface, with an
            // accent or outline stroke as the border.
            Surfaces.surface(
                Clickables.clickable(
                    Clips.clip(SizeModifiers.size(EmptyModifier.INSTANCE, 44.0f, 36.0f), shape), false, null, null, onClick, 15,
                ),
                shape,
                background,
                0L,
                border,
                0.0f,
                ComposableLambdas.rememberLambda(-1542159928, BadgeContent(5.toByte(), selected), composer),
                composer,
                1572864,
                40,
            )
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = ChangeBadgeRestart(selected, onClick, changed)
        }
    }

    // Collects the pinned item indices together with the covered interval range, sorted ascending.
    @JvmStatic
    fun computeVisibleIndices(itemTable: ItemTable, pinned: PinnedItem, handler: ForwardingHandler): IntArrayList? {
        // Pinned entries are read through a state-list snapshot, and the handler's intervals hold
        // the ranges to cover.
        val pinnedList = StateLists.readable(pinned.items).list
        val intervals = handler.intervals as ObjectVector
        val intervalCount = intervals.size
        // Starting at 1 matters when there are no intervals. maxIndex is then 0, so the range loop
        // is skipped and only pinned indices are collected.
        var minIndex = 1
        // With neither intervals nor pinned items, the shared empty list is returned instead of a
        // new one.
        if (intervalCount == 0 && pinnedList.isEmpty()) {
            return EmptyIntLists.EMPTY
        }
        val indices = IntArrayList()
        val maxIndex: Int
        if ((handler.intervals as ObjectVector).size != 0) {
            val count = intervals.size
            if (count == 0) {
                ElementErrors.noSuchElement("MutableVector is empty.")
                return null
            }
            val content = intervals.content
            // minIndex becomes the smallest interval start across all intervals.
            minIndex = (content[0] as Interval).start
            for (index in 0 until count) {
                val start = (content[index] as Interval).start
                if (start < minIndex) {
                    minIndex = start
                }
            }
            if (minIndex < 0) {
                PreconditionErrors.fail("negative minIndex")
            }
            val endCount = intervals.size
            if (endCount == 0) {
                ElementErrors.noSuchElement("MutableVector is empty.")
                return null
            }
            val endContent = intervals.content
            // `end` becomes the largest interval end, so a gap between intervals is still covered
            // by the range loop below.
            var end = (endContent[0] as Interval).end
            for (index in 0 until endCount) {
                val candidate = (endContent[index] as Interval).end
                if (candidate > end) {
                    end = candidate
                }
            }
            // Clamps to the last valid item. For example, intervals 3..5 and 8..10 with 9 items
            // give minIndex 3 and maxIndex min(10, 8) = 8.
            maxIndex = Math.min(end, itemTable.itemCount() - 1)
        } else {
            maxIndex = 0
        }
        val size = pinnedList.size
        for (index in 0 until size) {
            val entry = pinnedList[index] as PinnedEntry
            val key = entry.key
            // Each pinned entry is resolved to its current index by key, starting from its stored
            // index.
            val found = IndexLookup.findIndexByKey(entry.index, itemTable, key)
            // Only pinned indices outside [minIndex, maxIndex] and inside 0..itemCount-1 are
            // added, so none duplicates the range. With the range 3..8 and 9 items, a found index
            // of 1 is added, while 5 and 12 are not.
            if ((minIndex > found || found > maxIndex) && found >= 0 && found < itemTable.itemCount()) {
                indices.add(found)
            }
        }
        // Adds every index from minIndex to maxIndex inclusive. For 3..8 with pinned 1, the result
        // after sorting is 1, 3, 4, 5, 6, 7, 8.
        if (minIndex <= maxIndex) {
            while (true) {
                indices.add(minIndex)
                if (minIndex == maxIndex) {
                    break
                }
                minIndex++
            }
        }
        val count = indices.size
        if (count == 0) {
            return indices
        }
        val values = indices.values
        // Only the first `count` slots of the backing array are sorted, because the array may be
        // longer than the list.
        Arrays.sort(values, 0, count)
        return indices
    }

    /**
     * Maps 0, 90, 180 and 270 degrees to 0, 1, 2 and 3 quarter turns; any other value goes to
     * illegalArgument with the value in the message.
     */
    @JvmStatic
    fun rotationToQuarterTurns(rotationDegrees: Int): Int {
        if (rotationDegrees == 0) {
            return 0
        }
        if (rotationDegrees != 90) {
            if (rotationDegrees != 180) {
                return if (rotationDegrees != 270) {
                    ArgumentErrors.illegalArgument("Invalid rotation: $rotationDegrees")
                    0
                } else {
                    3
                }
            }
            return 2
        }
        return 1
    }

    /**
     * Creates a DatabaseBuilder only for a non-null, non-blank name other than ":memory:". Other
     * names go to illegalArgument with a message naming the in-memory builder, and null is
     * returned.
     */
    @JvmStatic
    fun databaseBuilder(context: Context, klass: Class<*>, name: String?): DatabaseBuilder? {
        if (name != null) {
            // A blank name such as "   " falls through to the same error as null.
            if (!name.isBlank()) {
                if (name != ":memory:") {
                    return DatabaseBuilder(context, klass, name)
                }
                ArgumentErrors.illegalArgument(
                    "Cannot build a database with the special name ':memory:'. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder"
                )
                return null
            }
        }
        ArgumentErrors.illegalArgument("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder")
        return null
    }

    // Multiplies two field elements held as ten alternating 26/25-bit limbs and writes the reduced product.
    @JvmStatic
    fun multiplyFieldElements(out: IntArray, f: IntArray, g: IntArray) {
        // Each input holds ten limbs; index 9 is the highest valid index of both arrays.
        val f0 = f[0]
        val f1 = f[1]
        val f2 = f[2]
        val f3 = f[3]
        val f4 = f[4]
        val f5 = f[5]
        val f6 = f[6]
        val f7 = f[7]
        val f8 = f[8]
        val f9 = f[9]
        val g0 = g[0]
        val g1 = g[1]
        val g2 = g[2]
        val g3 = g[3]
        val g4 = g[4]
        val g5 = g[5]
        val g6 = g[6]
        val g7 = g[7]
        val g8 = g[8]
        val g9 = g[9]
        // A product term whose limb indices add up to 10 or more wraps back to index i + j − 10
        // with a factor 19, the same factor used when the top carry is folded into h0.
        val g1x19 = g1 * 19
        val g2x19 = g2 * 19
        val g3x19 = g3 * 19
        val g4x19 = g4 * 19
        val g5x19 = g5 * 19
        val g6x19 = g6 * 19
        val g7x19 = g7 * 19
        val g9x19 = g9 * 19
        // Odd limbs are 25 bits wide, so two odd limbs multiplied together land one bit below the
        // target limb. For example, f1 (bit 26) times g1 (bit 26) gives bit 52, while limb 2
        // starts at 51, so f1 is doubled.
        val f1x2 = f1 shl 1
        val g8x19 = g8 * 19
        val f3x2 = f3 shl 1
        val f5x2 = f5 shl 1
        val f7x2 = f7 shl 1
        val f9x2 = f9 shl 1
        // Limbs are widened to Long because a product of two 26-bit values needs about 52 bits,
        // far beyond Int.
        val f0L = f0.toLong()
        val g0L = g0.toLong()
        val f0g0 = f0L * g0L
        val g1L = g1.toLong()
        val f0g1 = f0L * g1L
        val g2L = g2.toLong()
        val f0g2 = f0L * g2L
        val g3L = g3.toLong()
        val f0g3 = f0L * g3L
        val g4L = g4.toLong()
        val f0g4 = f0L * g4L
        val g5L = g5.toLong()
        val f0g5 = f0L * g5L
        val g6L = g6.toLong()
        val f0g6 = f0L * g6L
        val g7L = g7.toLong()
        val f0g7 = f0L * g7L
        val g8L = g8.toLong()
        val f0g8 = f0L * g8L
        val f0g9 = g9 * f0L
        val f1L = f1.toLong()
        val f1g0 = f1L * g0L
        val f1x2L = f1x2.toLong()
        val f1x2g1 = f1x2L * g1L
        val f1g2 = f1L * g2L
        val f1x2g3 = f1x2L * g3L
        val f1g4 = f1L * g4L
        val f1x2g5 = f1x2L * g5L
        val f1g6 = f1L * g6L
        val f1x2g7 = f1x2L * g7L
        val f1g8 = f1L * g8L
        val g9x19L = g9x19.toLong()
        val f1x2g9x19 = f1x2L * g9x19L
        val f2L = f2.toLong()
        val f2g0 = f2L * g0L
        val f2g1 = f2L * g1L
        val f2g2 = f2L * g2L
        val f2g3 = f2L * g3L
        val f2g4 = f2L * g4L
        val f2g5 = f2L * g5L
        val f2g6 = f2L * g6L
        val f2g7 = g7L * f2L
        val g8x19L = g8x19.toLong()
        val f2g8x19 = f2L * g8x19L
        val f2g9x19 = f2L * g9x19L
        val f3L = f3.toLong()
        val f3g0 = f3L * g0L
        val f3x2L = f3x2.toLong()
        val f3x2g1 = f3x2L * g1L
        val f3g2 = f3L * g2L
        val f3x2g3 = f3x2L * g3L
        val f3g4 = f3L * g4L
        val f3x2g5 = f3x2L * g5L
        val f3g6 = g6L * f3L
        val g7x19L = g7x19.toLong()
        val f3x2g7x19 = f3x2L * g7x19L
        val f3g8x19 = f3L * g8x19L
        val f3x2g9x19 = f3x2L * g9x19L
        val f4L = f4.toLong()
        val f4g0 = f4L * g0L
        val f4g1 = f4L * g1L
        val f4g2 = f4L * g2L
        val f4g3 = f4L * g3L
        val f4g4 = f4L * g4L
        val f4g5 = g5L * f4L
        val g6x19L = g6x19.toLong()
        val f4g6x19 = f4L * g6x19L
        val f4g7x19 = f4L * g7x19L
        val f4g8x19 = f4L * g8x19L
        val f4g9x19 = f4L * g9x19L
        val f5L = f5.toLong()
        val f5x2L = f5x2.toLong()
        val g5x19L = g5x19.toLong()
        val f6L = f6.toLong()
        val g4x19L = g4x19.toLong()
        val f7L = f7.toLong()
        val f7x2L = f7x2.toLong()
        val g3x19L = g3x19.toLong()
        val f8L = f8.toLong()
        val g2x19L = g2x19.toLong()
        val f9L = f9.toLong()
        val f9x2L = f9x2.toLong()
        // Entry k sums every f_i·g_j with (i + j) mod 10 = k, with the 19 and doubling factors
        // already applied.
        val sums = longArrayOf(
            f0g0 + f1x2g9x19 + f2g8x19 + f3x2g7x19 + f4g6x19 + f5x2L * g5x19L + f6L * g4x19L + f7x2L * g3x19L + f8L * g2x19L + g1x19 * f9x2L,
            f0g1 + f1g0 + f2g9x19 + f3g8x19 + f4g7x19 + f5L * g6x19L + f6L * g5x19L + f7L * g4x19L + f8L * g3x19L + g2x19L * f9L,
            f0g2 + f1x2g1 + f2g0 + f3x2g9x19 + f4g8x19 + f5x2L * g7x19L + f6L * g6x19L + f7x2L * g5x19L + f8L * g4x19L + g3x19L * f9x2L,
            f0g3 + f1g2 + f2g1 + f3g0 + f4g9x19 + f5L * g8x19L + f6L * g7x19L + f7L * g6x19L + f8L * g5x19L + g4x19L * f9L,
            f0g4 + f1x2g3 + f2g2 + f3x2g1 + f4g0 + f5x2L * g9x19L + f6L * g8x19L + f7x2L * g7x19L + f8L * g6x19L + g5x19L * f9x2L,
            f0g5 + f1g4 + f2g3 + f3g2 + f4g1 + f5L * g0L + f6L * g9x19L + f7L * g8x19L + f8L * g7x19L + g6x19L * f9L,
            f0g6 + f1x2g5 + f2g4 + f3x2g3 + f4g2 + f5x2L * g1L + f6L * g0L + f7x2L * g9x19L + f8L * g8x19L + g7x19L * f9x2L,
            f0g7 + f1g6 + f2g5 + f3g4 + f4g3 + f5L * g2L + f6L * g1L + f7L * g0L + f8L * g9x19L + g8x19L * f9L,
            f0g8 + f1x2g7 + f2g6 + f3x2g5 + f4g4 + f5x2L * g3L + f6L * g2L + f7x2L * g1L + f8L * g0L + f9x2L * g9x19L,
            f0g9 + f1g8 + f2g7 + f3g6 + f4g5 + g4L * f5L + g3L * f6L + g2L * f7L + g1L * f8L + g0L * f9L,
        )
        var h0 = sums[0]
        var h1 = sums[1]
        var h2 = sums[2]
        var h3 = sums[3]
        var h4 = sums[4]
        var h5 = sums[5]
        var h6 = sums[6]
        var h7 = sums[7]
        var h8 = sums[8]
        var h9 = sums[9]
        // Adding 2^25 before shifting by 26 rounds the carry to the nearest value, leaving h0 in
        // [−2^25, 2^25). For example, h0 = 100,000,000 gives carry 1 and leaves 32,891,136.
        val carry0 = (h0 + 33554432L) shr 26
        h1 += carry0
        h0 -= carry0 shl 26
        // Two carry chains run in step, from limb 0 and from limb 4, so each limb is reduced
        // before its carry feeds the next.
        val carry4 = (h4 + 33554432L) shr 26
        h5 += carry4
        h4 -= carry4 shl 26
        // Odd limbs use 2^24 and a 25-bit shift, matching their narrower width.
        val carry1 = (h1 + 16777216L) shr 25
        h2 += carry1
        h1 -= carry1 shl 25
        val carry5 = (h5 + 16777216L) shr 25
        h6 += carry5
        h5 -= carry5 shl 25
        val carry2 = (h2 + 33554432L) shr 26
        h3 += carry2
        h2 -= carry2 shl 26
        val carry6 = (h6 + 33554432L) shr 26
        h7 += carry6
        h6 -= carry6 shl 26
        val carry3 = (h3 + 16777216L) shr 25
        h4 += carry3
        h3 -= carry3 shl 25
        val carry7 = (h7 + 16777216L) shr 25
        h8 += carry7
        h7 -= carry7 shl 25
        // These last carries are computed now but subtracted or added only when the limbs are
        // written out below.
        val carry4Again = (h4 + 33554432L) shr 26
        val carry8 = (h8 + 33554432L) shr 26
        h9 += carry8
        val carry9 = (h9 + 16777216L) shr 25
        // The carry out of limb 9 sits at bit 255 and re-enters limb 0 multiplied by 19.
        h0 += 19L * carry9
        val carry0Again = (h0 + 33554432L) shr 26
        // Each limb is narrowed back to Int after its pending carry is applied.
        out[0] = (h0 - (carry0Again shl 26)).toInt()
        out[1] = (h1 + carry0Again).toInt()
        out[2] = h2.toInt()
        out[3] = h3.toInt()
        out[4] = (h4 - (carry4Again shl 26)).toInt()
        out[5] = (h5 + carry4Again).toInt()
        out[6] = h6.toInt()
        out[7] = h7.toInt()
        out[8] = (h8 - (carry8 shl 26)).toInt()
        out[9] = (h9 - (carry9 shl 25)).toInt()
    }
}
