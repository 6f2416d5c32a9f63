/*
 * Builds a market overview screen with Jetpack Compose and also holds several standalone helpers:
 * unsigned arithmetic on int arrays of 32-bit limbs (index 0 least significant), a
 * layout-constraints check, a Paint factory and a factory for an activity-embedding backend.
 * drawRecommendedMarkets turns at most eight MarketItems per input list into MarketRows through
 * toMarketRow and groups them into MarketSections. It drops sections with no rows and passes the
 * rest to drawSection, which lays their rows out four cells at a time and draws each cell with
 * drawMarketRow. The three composables start and end Composer groups in matching pairs, and each
 * registers an updater from endRestartGroup so the composer can rerun it with the same arguments.
 * The limb helpers read and write caller-supplied arrays and check neither lengths nor aliasing.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.node.ComposeUiNode;
import android.content.Context;
import android.graphics.Paint;
import android.util.Log;

import androidx.window.extensions.embedding.ActivityEmbeddingComponent;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import one.mixin.android.ui.home.web3.trade.SwapRecommendedMarketType;
import one.mixin.android.vo.market.MarketItem;

public abstract class MarketSectionUtils {
    /**
     * Each call wraps a new Paint, built with the flag value 7, in a new PaintHolder, so callers
     * do not share one Paint.
     */
    public static final PaintHolder createPaint() {
        return new PaintHolder(new Paint(7));
    }

    /**
     * Draws one bordered, rounded card: a header row holding the section title, then the section's
     * rows in groups of four, with a divider between groups. It takes the quote colors from a
     * preference and passes them to every cell. onClick takes part only in the change check and in
     * the updater registered at the end.
     */
    public static final void drawSection(MarketSection marketSection, Function0 onClick, Composer composerState, int changed) {
        composerState.startRestartGroup(1215152071);
        // Each parameter owns a three-bit slot in dirty: the marketSection slot gets 4 when it
        // changed and 2 when not, and the onClick slot gets 32 or 16. The incoming changed bits
        // are kept.
        int dirty = changed | (composerState.changed(marketSection) ? 4 : 2) | (composerState.changedInstance(onClick) ? 32 : 16);
        // The second argument is false only when bit 1 is clear and both slots report "unchanged".
        // For changed = 0 with nothing new, dirty = 2|16 = 18 and 18 & 19 == 18, so the body may
        // be skipped. If marketSection changed, dirty = 4|16 = 20, 20 & 19 = 16, and the body
        // runs.
        if (ComposerHelper.shouldExecute(composerState, dirty & 1, (dirty & 19) != 18)) {
            long riseColor;
            long fallColor;
            // "pref_quote_color" swaps the colors used for rising and falling quotes
            if (ListUtils.getBooleanPreference((Context) composerState.consume(CompositionLocals.LocalSecond), "pref_quote_color", false)) {
                composerState.startReplaceGroup(-469953680);
                riseColor = ThemeColors.current(composerState).defaultFallColor;
                fallColor = InlineHelpers.colorsInGroup(composerState, false, -469949966, composerState).defaultRiseColor;
            } else {
                composerState.startReplaceGroup(-469952526);
                riseColor = ThemeColors.current(composerState).defaultRiseColor;
                fallColor = InlineHelpers.colorsInGroup(composerState, false, -469948752, composerState).defaultFallColor;
            }
            composerState.endReplaceGroup();
            // The outer column fills the width, keeps its natural height, is clipped to 8-unit
            // rounded corners, gets a themed border and has 16 units of bottom padding.
            Config2 columnModifier = PaddingModifiers.padding(Borders.border(Background.clip(SizeModifiers.wrapHeightDefault(SizeModifiers.fillMaxWidth(ModifierDefaults.INSTANCE, 1.0f), null, 3), Palette.rounded(8.0f)), CornerRadiusKt.color(0), ThemeColors.current(composerState).border, 0.0f, 12), 0.0f, 0.0f, 0.0f, 16.0f, 7);
            ColumnPolicy columnPolicy = ColumnMeasure.columnPolicy(ArrangementTop.TOP, DummyTypeContext.MINUS_ONE_ANCHOR, composerState, 0);
            int compoundHash = composerState.getCompoundKeyHash();
            NodeHolder localMap = composerState.getCurrentCompositionLocalMap();
            Config2 columnMaterialized = ModifierMaterializer.materialize(composerState, columnModifier);
            // Emitting a layout node follows one sequence, repeated for every node in this file:
            // prepareNode, then createNode on first composition or useNode when reusing. After
            // that come the measure policy, the composition local map, the compound key hash and
            // the materialized modifier. The steps must stay in this order inside their group.
            composerState.prepareNode();
            if (composerState.getInserting()) {
                composerState.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composerState.useNode();
            }
            ComposeUpdater.set(composerState, columnPolicy, DispatchingValue.MESSAGE_INFO_TEN);
            ComposeUpdater.set(composerState, localMap, DispatchingValue.MESSAGE_INFO_NINE);
            ListUtils.setCompositeKeyHash(compoundHash, composerState, DispatchingValue.MESSAGE_INFO_ELEVEN, composerState);
            ComposeUpdater.set(composerState, columnMaterialized, DispatchingValue.MESSAGE_INFO_EIGHT);
            // The header row has 16 units of padding on the left, top and right and 12 below. Its
            // SPACE_BETWEEN arrangement spreads its children across the width.
            Config2 headerModifier = PaddingModifiers.padding(SizeModifiers.fillMaxWidth(ModifierDefaults.INSTANCE, 1.0f), 16.0f, 16.0f, 16.0f, 12.0f);
            androidx.compose.ui.layout.MeasurePolicy headerPolicy = RowLayoutProvider.rowMeasurePolicy(ArrangementTop.SPACE_BETWEEN, DummyTypeContext.ZERO_FACTOR, composerState, 54);
            int compoundHash1 = composerState.getCompoundKeyHash();
            NodeHolder localMap2 = composerState.getCurrentCompositionLocalMap();
            Config2 headerMaterialized = ModifierMaterializer.materialize(composerState, headerModifier);
            composerState.prepareNode();
            if (composerState.getInserting()) {
                composerState.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composerState.useNode();
            }
            ComposeUpdater.set(composerState, headerPolicy, DispatchingValue.MESSAGE_INFO_TEN);
            ComposeUpdater.set(composerState, localMap2, DispatchingValue.MESSAGE_INFO_NINE);
            ListUtils.setCompositeKeyHash(compoundHash1, composerState, DispatchingValue.MESSAGE_INFO_ELEVEN, composerState);
            ComposeUpdater.set(composerState, headerMaterialized, DispatchingValue.MESSAGE_INFO_EIGHT);
            // The title text comes from the section's string resource and is drawn at 14 sp in the
            // theme's primary text color.
            String title = GarbageStrings.string(marketSection.titleRes, composerState);
            long titleSize = SpanUnitUtil.sp(14);
            Text.text(title, null, ThemeColors.current(composerState).textPrimary, titleSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerState, 3072, 0, 131058);
            composerState.startReplaceGroup(-1651006251);
            composerState.endReplaceGroup();
            composerState.endReplaceGroup();
            // chunked(…, 4) splits the items into lists of four, and the last list may be shorter.
            // Ten items become rows of 4, 4 and 2. drawRecommendedMarkets passes at most eight
            // items, which gives at most two rows.
            List chunks = CollectionsKt.chunked(marketSection.items, 4);
            composerState.startReplaceGroup(936643761);
            int index = 0;
            for (Object chunk : chunks) {
                int nextIndex = index + 1;
                // index only goes negative if the int counter wraps past Integer.MAX_VALUE. The
                // loop then fails through throwIndexOverflow instead of using a negative position.
                if (index < 0) {
                    ListFactory.throwIndexOverflow();
                    throw null;
                }
                List rowItems = (List) chunk;
                // Only rows after the first get a 6-unit divider above them. The first row opens
                // and closes an empty group instead, so both branches keep the group structure
                // balanced.
                if (index > 0) {
                    Dividers.verticalDivider(6.0f, -1078169854, composerState, composerState, ModifierDefaults.INSTANCE);
                    composerState.endReplaceGroup();
                } else {
                    composerState.startReplaceGroup(-1078100662);
                    composerState.endReplaceGroup();
                }
                // Each row fills the width with 8 units of horizontal padding and lays its cells
                // out from the start.
                Config2 rowModifier = PaddingModifiers.padding(SizeModifiers.fillMaxWidth(ModifierDefaults.INSTANCE, 1.0f), 8.0f, 0.0f, 2);
                androidx.compose.ui.layout.MeasurePolicy rowPolicy = RowLayoutProvider.rowMeasurePolicy(ArrangementTop.START, DummyTypeContext.MINUS_ONE_FACTOR, composerState, 48);
                int compoundHash2 = composerState.getCompoundKeyHash();
                NodeHolder localMap3 = composerState.getCurrentCompositionLocalMap();
                Config2 rowMaterialized = ModifierMaterializer.materialize(composerState, rowModifier);
                composerState.prepareNode();
                if (composerState.getInserting()) {
                    composerState.createNode(ComposeUiNode.Companion.getConstructor());
                } else {
                    composerState.useNode();
                }
                ComposeUpdater.set(composerState, rowPolicy, DispatchingValue.MESSAGE_INFO_TEN);
                ComposeUpdater.set(composerState, localMap3, DispatchingValue.MESSAGE_INFO_NINE);
                ListUtils.setCompositeKeyHash(compoundHash2, composerState, DispatchingValue.MESSAGE_INFO_ELEVEN, composerState);
                // setModifierAndIterate applies the row's materialized modifier and returns an
                // iterator over the row's items, so the cells are emitted as children of this row
                // node.
                Iterator iterator = InlineHelpers.setModifierAndIterate(composerState, rowMaterialized, DispatchingValue.MESSAGE_INFO_EIGHT, -2140738308, rowItems);
                while (iterator.hasNext()) {
                    MarketRow marketRow = (MarketRow) iterator.next();
                    // Each cell is a box with a ContentSurface(1.0f, true) modifier, with its
                    // content aligned top-center.
                    ContentSurface contentSurface = new ContentSurface(1.0f, true);
                    androidx.compose.ui.layout.MeasurePolicy boxPolicy = Spacers.measurePolicy(DummyTypeContext.TOP_CENTER, false);
                    int compoundHash3 = composerState.getCompoundKeyHash();
                    NodeHolder localMap4 = composerState.getCurrentCompositionLocalMap();
                    Config2 cellMaterialized = ModifierMaterializer.materialize(composerState, contentSurface);
                    composerState.prepareNode();
                    if (composerState.getInserting()) {
                        composerState.createNode(ComposeUiNode.Companion.getConstructor());
                    } else {
                        composerState.useNode();
                    }
                    ComposeUpdater.set(composerState, boxPolicy, DispatchingValue.MESSAGE_INFO_TEN);
                    ComposeUpdater.set(composerState, localMap4, DispatchingValue.MESSAGE_INFO_NINE);
                    ListUtils.setCompositeKeyHash(compoundHash3, composerState, DispatchingValue.MESSAGE_INFO_ELEVEN, composerState);
                    ComposeUpdater.set(composerState, cellMaterialized, DispatchingValue.MESSAGE_INFO_EIGHT);
                    // The cell receives the colors chosen above, which may already be swapped by
                    // the preference. The changed value 0 makes drawMarketRow do its own change
                    // checks.
                    drawMarketRow(marketRow, riseColor, fallColor, composerState, 0);
                    composerState.endReplaceGroup();
                }
                composerState.endReplaceGroup();
                composerState.startReplaceGroup(-2140723499);
                // pad the row so that every row holds four cells
                int missing = 4 - rowItems.size();
                for (int j = 0; j < missing; j++) {
                    SpacerComposables.spacer(composerState, new ContentSurface(1.0f, true));
                }
                composerState.endReplaceGroup();
                composerState.endReplaceGroup();
                index = nextIndex;
            }
            composerState.endReplaceGroup();
            composerState.endReplaceGroup();
        } else {
            // When the checks allow skipping, the previously composed output of this group is kept
            // unchanged.
            composerState.skipToGroupEnd();
        }
        // endRestartGroup returns null when no rerun scope is needed. Otherwise the SectionUpdater
        // keeps the original arguments and changed value, so a later recomposition can call this
        // method again.
        ScopeUpdateScope scope = composerState.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SectionUpdater(marketSection, onClick, changed, (byte) 11));
        }
    }

    /**
     * Draws one clickable market cell as a column. From top to bottom it holds the icon with the
     * change badge in the same box, then the symbol, then the price. The badge is drawn only when
     * change is non-null, and the price only when price is non-null.
     */
    public static final void drawMarketRow(MarketRow marketRow, long riseColor, long fallColor, Composer composerState, int changed) {
        composerState.startRestartGroup(657691919);
        // The slots hold 4/2 for marketRow, 32/16 for riseColor and 256/128 for fallColor. Mask
        // 147 covers bit 1 plus the three "unchanged" bits, and the value 146 means every
        // parameter is unchanged.
        int dirty = changed | (composerState.changed(marketRow) ? 4 : 2) | (composerState.changed(riseColor) ? 32 : 16) | (composerState.changed(fallColor) ? 256 : 128);
        if (ComposerHelper.shouldExecute(composerState, dirty & 1, (dirty & 147) != 146)) {
            // The card is clipped to rounded corners before it is made clickable, so the click
            // area takes the same shape. marketRow.onClick handles the click, and padding of 4 and
            // 8 units goes inside it.
            Config2 cardModifier = PaddingModifiers.padding(Card.clickable(Background.clip(ModifierDefaults.INSTANCE, Palette.rounded(8.0f)), false, null, null, marketRow.onClick, 15), 4.0f, 8.0f);
            ColumnPolicy columnPolicy = ColumnMeasure.columnPolicy(ArrangementTop.TOP, DummyTypeContext.ZERO_ANCHOR, composerState, 48);
            int compoundHash = composerState.getCompoundKeyHash();
            NodeHolder localMap = composerState.getCurrentCompositionLocalMap();
            Config2 cardMaterialized = ModifierMaterializer.materialize(composerState, cardModifier);
            composerState.prepareNode();
            if (composerState.getInserting()) {
                composerState.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composerState.useNode();
            }
            ComposeUpdater.set(composerState, columnPolicy, DispatchingValue.MESSAGE_INFO_TEN);
            ComposeUpdater.set(composerState, localMap, DispatchingValue.MESSAGE_INFO_NINE);
            ComposeUpdater.set(composerState, Integer.valueOf(compoundHash), DispatchingValue.MESSAGE_INFO_ELEVEN);
            ComposeUpdater.updateCompositeKey(composerState);
            ComposeUpdater.set(composerState, cardMaterialized, DispatchingValue.MESSAGE_INFO_EIGHT);
            Config2 iconBoxModifier = PaddingModifiers.padding(ModifierDefaults.INSTANCE, 0.0f, 0.0f, 0.0f, 6.0f, 7);
            androidx.compose.ui.layout.MeasurePolicy boxPolicy = Spacers.measurePolicy(DummyTypeContext.TOP_CENTER, false);
            int compoundHash1 = composerState.getCompoundKeyHash();
            NodeHolder localMap2 = composerState.getCurrentCompositionLocalMap();
            Config2 iconBoxMaterialized = ModifierMaterializer.materialize(composerState, iconBoxModifier);
            composerState.prepareNode();
            if (composerState.getInserting()) {
                composerState.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composerState.useNode();
            }
            ComposeUpdater.set(composerState, boxPolicy, DispatchingValue.MESSAGE_INFO_TEN);
            ComposeUpdater.set(composerState, localMap2, DispatchingValue.MESSAGE_INFO_NINE);
            ListUtils.setCompositeKeyHash(compoundHash1, composerState, DispatchingValue.MESSAGE_INFO_ELEVEN, composerState);
            ComposeUpdater.set(composerState, iconBoxMaterialized, DispatchingValue.MESSAGE_INFO_EIGHT);
            // The icon is loaded from marketRow.iconUrl at 42 units and clipped to a circle. The
            // integer argument is a drawable resource id.
            NetworkImage.image(marketRow.iconUrl, 2131231620, Background.clip(SizeModifiers.size(ModifierDefaults.INSTANCE, 42.0f), Palette.CIRCLE), null, composerState, 0, 8);
            String change = marketRow.change;
            // The two branches use distinct group keys (…424 and …425), so the composer can tell
            // them apart when change switches between null and a value. The null branch still
            // opens and closes an empty group.
            if (change == null) {
                composerState.startReplaceGroup(1866263424);
                composerState.endReplaceGroup();
            } else {
                composerState.startReplaceGroup(1866263425);
                long fontSize = SpanUnitUtil.sp(12);
                long lineHeight = SpanUnitUtil.sp(14);
                long white = CornerRadiusKt.colorLong(4294967295L);
                // The badge's background is riseColor when marketRow.rising is true and fallColor
                // otherwise. It has 4-unit rounded corners and is offset 6 units from the
                // bottom-center position. The text is 12 sp on a 14 sp line, drawn in the color
                // built from the constant just above.
                Text.text(change,
                        PaddingModifiers.padding(BackgroundFill.background(Background.clip(Offsets.offsetDefault(ThemeColorResolver.INSTANCE.resolve(ModifierDefaults.INSTANCE, DummyTypeContext.BOTTOM_CENTER), 0.0f, 6.0f, 1), Palette.rounded(4.0f)), marketRow.rising ? riseColor : fallColor, RectShapes.RECTANGLE),
                        4.0f, 1.0f), white, fontSize, null, null, 0L, null, lineHeight, 0, false, 1, 0, null, null, composerState, 3456, 3078,
                        121840);
                composerState.endReplaceGroup();
            }
            // A 5-unit separator sits between the icon box and the symbol text.
            Dividers.horizontalDivider(composerState, true, ModifierDefaults.INSTANCE, 5.0f, composerState);
            String symbol = marketRow.symbol;
            long symbolSize = SpanUnitUtil.sp(14);
            long symbolLineHeight = SpanUnitUtil.sp(18);
            // The symbol takes its color from the text colors provided as a composition local, not
            // from the theme object used in drawSection.
            Text.text(symbol, null, ((TextColors) composerState.consume(BooleanFactory.LOCAL_TEXT_COLORS)).primary, symbolSize, null, null, 0L, null, symbolLineHeight, 0, false, 1, 0, null, null, composerState, 3072, 3078, 121842);
            SpacerComposables.spacer(composerState, SizeModifiers.height(ModifierDefaults.INSTANCE, 2.0f));
            String price = marketRow.price;
            // The price text is skipped entirely when toMarketRow produced no price, for example
            // for a missing, unparsable or non-positive price. The column then ends after the
            // 2-unit spacer.
            if (price == null) {
                composerState.startReplaceGroup(-1370606251);
                composerState.endReplaceGroup();
            } else {
                composerState.startReplaceGroup(-1370606250);
                long priceSize = SpanUnitUtil.sp(13);
                Text.text(price, null, ((TextColors) composerState.consume(BooleanFactory.LOCAL_TEXT_COLORS)).secondary, priceSize, null, null, 0L, null, SpanUnitUtil.sp(13), 0, false, 1, 0, null, null, composerState, 3072, 3078, 121842);
                composerState.endReplaceGroup();
            }
            composerState.endReplaceGroup();
        } else {
            composerState.skipToGroupEnd();
        }
        // The DrawMarketRowUpdater holds the row and both colors, so a rerun draws the same cell
        // with the same colors.
        ScopeUpdateScope scope = composerState.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DrawMarketRowUpdater(marketRow, riseColor, fallColor, changed));
        }
    }

    /**
     * Builds four sections in a fixed order: trending, stocks, top gainers and top losers. This
     * order differs from the parameter order. Each section gets a string resource id, a
     * SwapRecommendedMarketType and at most eight rows. Sections without rows are left out. If
     * none remain, nothing is emitted. Otherwise the remaining sections are stacked in a
     * full-width column with 10 units of space between them.
     */
    public static final void drawRecommendedMarkets(List stockItems, List trendingItems, List gainerItems, List loserItems, Function1 onItemClick, Function1 onSectionClick, Config2 modifier, Composer composerState, int changed) {
        composerState.startRestartGroup(-378757027);
        // The six changed slots use bits 2/4, 16/32, 128/256, 1024/2048, 8192/16384 and
        // 65536/131072. List parameters are compared with changed and the two callbacks with
        // changedInstance.
        int dirty = changed | (composerState.changed(stockItems) ? 4 : 2) | (composerState.changed(trendingItems) ? 32 : 16) | (composerState.changed(gainerItems) ? 256 : 128) | (composerState.changed(loserItems) ? 2048 : 1024) | (composerState.changedInstance(onItemClick) ? 16384 : 8192) | (composerState.changedInstance(onSectionClick) ? 131072 : 65536);
        // 599187 is bit 1 plus the "unchanged" bits of the six slots above and of a seventh slot
        // (524288) for modifier. dirty gets that seventh bit only from the incoming changed value.
        if (ComposerHelper.shouldExecute(composerState, dirty & 1, (599187 & dirty) != 599186)) {
            Object empty = ComposerDefaults.EMPTY;
            SwapRecommendedMarketType trendingType = SwapRecommendedMarketType.Trending;
            composerState.startReplaceGroup(1086736005);
            // take(…, 8) keeps at most the first eight items, and a shorter list is used whole.
            Iterable<MarketItem> trendingTop = CollectionsKt.take(trendingItems, 8);
            // The list's initial capacity comes from sizeOrDefault over the taken items, with 10
            // passed as the default.
            ArrayList trendingRows = new ArrayList<>(IterableUtils.sizeOrDefault(trendingTop, 10));
            for (MarketItem item : trendingTop) {
                // 57344 masks the onItemClick slot, so the comparison with 16384 is true when that
                // callback was reported as changed. The | operator evaluates both sides, so
                // changedInstance(item) is always called and records this item for the next
                // comparison.
                boolean invalid = (dirty & 57344) == 16384 | composerState.changedInstance(item);
                Object action = composerState.rememberedValue();
                // rememberedValue reads the next stored slot. A new ItemClickAction is built and
                // stored only when the callback or item changed, or when the slot is still EMPTY
                // on first composition. Otherwise the stored action is reused, and the resulting
                // MarketRow's onClick stays identical across recompositions.
                if (invalid || action == empty) {
                    action = new ItemClickAction(onItemClick, item, (byte) 1);
                    composerState.updateValue(action);
                }
                trendingRows.add(toMarketRow(item, (Function0) action));
            }
            composerState.endReplaceGroup();
            // The integer is the section's title string resource, which drawSection later
            // resolves.
            MarketSection trendingSection = new MarketSection(2132018297, trendingType, trendingRows);
            SwapRecommendedMarketType stocksType = SwapRecommendedMarketType.Stocks;
            composerState.startReplaceGroup(1086747109);
            Iterable<MarketItem> stocksTop = CollectionsKt.take(stockItems, 8);
            ArrayList stockRows = new ArrayList<>(IterableUtils.sizeOrDefault(stocksTop, 10));
            for (MarketItem item : stocksTop) {
                boolean invalid = (dirty & 57344) == 16384 | composerState.changedInstance(item);
                Object action = composerState.rememberedValue();
                if (invalid || action == empty) {
                    action = new ItemClickAction(onItemClick, item, (byte) 2);
                    composerState.updateValue(action);
                }
                stockRows.add(toMarketRow(item, (Function0) action));
            }
            composerState.endReplaceGroup();
            MarketSection stocksSection = new MarketSection(2132018202, stocksType, stockRows);
            SwapRecommendedMarketType gainersType = SwapRecommendedMarketType.TopGainers;
            composerState.startReplaceGroup(1086758629);
            Iterable<MarketItem> gainersTop = CollectionsKt.take(gainerItems, 8);
            ArrayList gainerRows = new ArrayList<>(IterableUtils.sizeOrDefault(gainersTop, 10));
            for (MarketItem item : gainersTop) {
                boolean invalid = (dirty & 57344) == 16384 | composerState.changedInstance(item);
                Object action = composerState.rememberedValue();
                if (invalid || action == empty) {
                    action = new ItemClickAction(onItemClick, item, (byte) 3);
                    composerState.updateValue(action);
                }
                gainerRows.add(toMarketRow(item, (Function0) action));
            }
            composerState.endReplaceGroup();
            MarketSection gainersSection = new MarketSection(2132020085, gainersType, gainerRows);
            SwapRecommendedMarketType losersType = SwapRecommendedMarketType.TopLosers;
            composerState.startReplaceGroup(1086770053);
            Iterable<MarketItem> losersTop = CollectionsKt.take(loserItems, 8);
            ArrayList loserRows = new ArrayList<>(IterableUtils.sizeOrDefault(losersTop, 10));
            for (MarketItem item : losersTop) {
                boolean invalid = (dirty & 57344) == 16384 | composerState.changedInstance(item);
                Object action = composerState.rememberedValue();
                if (invalid || action == empty) {
                    action = new ItemClickAction(onItemClick, item, (byte) 4);
                    composerState.updateValue(action);
                }
                loserRows.add(toMarketRow(item, (Function0) action));
            }
            composerState.endReplaceGroup();
            // listOf fixes the section order. The filter below keeps that order, so a missing
            // section does not change the relative order of the others.
            Iterable sections = ListFactory.listOf(new MarketSection[]{trendingSection, stocksSection, gainersSection, new MarketSection(2132020086, losersType, loserRows)});
            ArrayList visibleSections = new ArrayList<>();
            // Only sections with at least one row stay. Eight empty stock items, for example, mean
            // the stocks section is not drawn and the spacing is not taken either.
            for (Object section : sections) {
                if (!((MarketSection) section).items.isEmpty()) {
                    visibleSections.add(section);
                }
            }
            // This early return skips the method's normal ending, so it ends the restart group and
            // registers an updater itself, with tag 0. The normal ending uses tag 1. No column
            // node is emitted.
            if (visibleSections.isEmpty()) {
                ScopeUpdateScope emptyScope = composerState.endRestartGroup();
                if (emptyScope != null) {
                    emptyScope.updateScope(new DrawRecommendedMarketsUpdater(stockItems, trendingItems, gainerItems, loserItems, onItemClick, onSectionClick, modifier, changed, (byte) 0));
                }
                return;
            }
            // The caller's modifier is extended to fill the full width and becomes the outer
            // column.
            Config2 columnModifier = SizeModifiers.fillMaxWidth(modifier, 1.0f);
            ColumnPolicy columnPolicy = ColumnMeasure.columnPolicy(ArrangementTop.TOP, DummyTypeContext.MINUS_ONE_ANCHOR, composerState, 0);
            int compoundHash = composerState.getCompoundKeyHash();
            NodeHolder localMap = composerState.getCurrentCompositionLocalMap();
            Config2 columnMaterialized = ModifierMaterializer.materialize(composerState, columnModifier);
            composerState.prepareNode();
            if (composerState.getInserting()) {
                composerState.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composerState.useNode();
            }
            ComposeUpdater.set(composerState, columnPolicy, DispatchingValue.MESSAGE_INFO_TEN);
            ComposeUpdater.set(composerState, localMap, DispatchingValue.MESSAGE_INFO_NINE);
            ComposeUpdater.set(composerState, Integer.valueOf(compoundHash), DispatchingValue.MESSAGE_INFO_ELEVEN);
            ComposeUpdater.updateCompositeKey(composerState);
            ComposeUpdater.set(composerState, columnMaterialized, DispatchingValue.MESSAGE_INFO_EIGHT);
            composerState.startReplaceGroup(31288195);
            int index = 0;
            // Uses the same overflow guard as drawSection: only a wrapped, negative counter stops
            // the loop.
            for (Object section : visibleSections) {
                int nextIndex = index + 1;
                if (index < 0) {
                    ListFactory.throwIndexOverflow();
                    throw null;
                }
                MarketSection marketSection = (MarketSection) section;
                // The 10-unit spacer comes before every section except the first. As in
                // drawSection, the first position uses its own empty group.
                if (index > 0) {
                    composerState.startReplaceGroup(-2018270136);
                    TextHelpers.verticalSpacer(ModifierDefaults.INSTANCE, 10.0f, composerState, false);
                } else {
                    composerState.startReplaceGroup(-2018199983);
                    composerState.endReplaceGroup();
                }
                // 458752 masks the onSectionClick slot, and 131072 means it was reported as
                // changed. The SwitchAction is remembered per section the same way the item
                // actions are.
                boolean invalid = (458752 & dirty) == 131072 | composerState.changedInstance(marketSection);
                Object action = composerState.rememberedValue();
                if (invalid || action == empty) {
                    action = new SwitchAction(onSectionClick, marketSection, (byte) 12);
                    composerState.updateValue(action);
                }
                // drawSection gets changed = 0 and so makes its own parameter checks.
                drawSection(marketSection, (Function0) action, composerState, 0);
                index = nextIndex;
            }
            composerState.endReplaceGroup();
            composerState.endReplaceGroup();
        } else {
            composerState.skipToGroupEnd();
        }
        // On the normal path the registered updater carries tag 1 and the same arguments, so a
        // rerun rebuilds the sections from the same input lists.
        ScopeUpdateScope scope = composerState.endRestartGroup();
        if (scope == null) {
            return;
        }
        scope.updateScope(new DrawRecommendedMarketsUpdater(stockItems, trendingItems, gainerItems, loserItems, onItemClick, onSectionClick, modifier, changed, (byte) 1));
    }

    // z += x + y over four 32-bit limbs; returns the carry out
    public static int add256(int[] x, int[] y, int[] z) {
        // Masking each limb with 0xffffffffL reads it as unsigned. Three limbs plus a carry stay
        // below 2^34, so they fit in a long. When every limb of x, y and z is 0xFFFFFFFF, sum0 = 3
        // × (2^32 − 1) = 0x2FFFFFFFD, z[0] becomes 0xFFFFFFFD and the carry is 2. The return value
        // therefore ranges from 0 to 2. Each limb is read before z is written at that index, so z
        // may be the same array as x or y.
        long sum0 = (x[0] & 0xffffffffL) + (y[0] & 0xffffffffL) + (z[0] & 0xffffffffL);
        z[0] = (int) sum0;
        long sum1 = (x[1] & 0xffffffffL) + (y[1] & 0xffffffffL) + (z[1] & 0xffffffffL) + (sum0 >>> 32);
        z[1] = (int) sum1;
        long sum2 = (x[2] & 0xffffffffL) + (y[2] & 0xffffffffL) + (z[2] & 0xffffffffL) + (sum1 >>> 32);
        z[2] = (int) sum2;
        long sum3 = (x[3] & 0xffffffffL) + (y[3] & 0xffffffffL) + (z[3] & 0xffffffffL) + (sum2 >>> 32);
        z[3] = (int) sum3;
        return (int) (sum3 >>> 32);
    }

    /**
     * then appends a RadiusModifier with the given radius after the existing chain, so it is
     * applied after the modifiers already in config2.
     */
    public static Config2 withRadius(Config2 config2, float radius) {
        return config2.then(new RadiusModifier(radius));
    }

    /**
     * Writes source[0..3] into target[offset..offset+3]. target needs at least offset + 4
     * elements, otherwise the array access throws.
     */
    public static void copyIntsToOffset(int offset, int[] source, int[] target) {
        target[offset] = source[0];
        target[offset + 1] = source[1];
        target[offset + 2] = source[2];
        target[offset + 3] = source[3];
    }

    /**
     * Copies source[0] and source[1] into target[offset] and target[offset + 1]. target needs at
     * least offset + 2 elements.
     */
    public static void copyLongsToOffset(int offset, long[] source, long[] target) {
        target[offset] = source[0];
        target[offset + 1] = source[1];
    }

    // unsigned comparison of two four-limb numbers, most significant limb first
    public static boolean isGreaterOrEqual(int[] x, int[] y) {
        // Starts at limb 3 and stops at the first limb that differs. Equal numbers reach the end
        // and return true.
        for (int i = 3; i >= 0; i--) {
            // XOR with Integer.MIN_VALUE flips the sign bit, so signed comparison gives unsigned
            // order. 0xFFFFFFFF (−1) becomes 0x7FFFFFFF and 1 becomes 0x80000001, so the larger
            // unsigned limb compares greater.
            int xLimb = x[i] ^ Integer.MIN_VALUE;
            int yLimb = y[i] ^ Integer.MIN_VALUE;
            if (xLimb < yLimb) {
                return false;
            }
            if (xLimb > yLimb) {
                return true;
            }
        }
        return true;
    }

    /**
     * Returns null when the reported level is below 1, when the extension is unavailable, when no
     * class loader is found, or when any Throwable is raised while setting up.
     */
    public static EmbeddingCompatBackend createEmbeddingBackend(Context context) {
        int level = ApiLevels.current();
        EmbeddingCompatBackend backend = null;
        // Each level check compares against the single value read once from ApiLevels.current().
        if (level >= 1) {
            try {
                // The component and the reflection helpers are obtained only after isAvailable
                // succeeds, and the class loader comes from ExtensionHost.
                if (EmbeddingExtensions.isAvailable()) {
                    ClassLoader classLoader = ExtensionHost.class.getClassLoader();
                    if (classLoader != null) {
                        ActivityEmbeddingComponent component = EmbeddingExtensions.getComponent();
                        ReflectionAdapter reflectionAdapter = new ReflectionAdapter(new ClassLoaderWrapper(classLoader));
                        ReflectionHelper reflectionHelper = new ReflectionHelper(classLoader);
                        if (level >= 8) {
                            new AdapterV8(component, reflectionAdapter);
                        }
                        if (level >= 6) {
                            new AdapterV6(component);
                        }
                        backend = new EmbeddingCompatBackend(component, reflectionAdapter, reflectionHelper, context);
                    }
                }
            } catch (Throwable th) {
                // Errors are logged at debug level and not rethrown. backend stays null, so the
                // "No supported" message below is logged as well.
                Log.d("EmbeddingBackend", "Failed to load embedding extension: " + th);
            }
        }
        // This message is logged on every path that returns null, including a level below 1.
        if (backend == null) {
            Log.d("EmbeddingBackend", "No supported embedding extension found");
        }
        return backend;
    }

    /**
     * True only for the value 1: limb 0 equals 1 and limbs 1 to 3 are zero. A 1 in any higher
     * limb, as in {0, 1, 0, 0}, gives false.
     */
    public static boolean isOne(int[] x) {
        if (x[0] != 1) {
            return false;
        }
        for (int i = 1; i < 4; i++) {
            if (x[i] != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Checks width and height against the minimum and maximum read from a packed constraints
     * value. Both bounds are inclusive.
     */
    public static final boolean isWithinConstraints(int width, int height, long constraints) {
        int minWidth = Size2.minWidth(constraints);
        // With a minimum width of 0 and a maximum of 100, a width of 100 passes and 101 fails.
        // Height is checked only after width passes.
        if (width <= Size2.maxWidth(constraints) && minWidth <= width) {
            int minHeight = Size2.minHeight(constraints);
            if (height <= Size2.maxHeight(constraints) && minHeight <= height) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads only limbs 0 to 3, so elements beyond index 3 do not affect the result.
     */
    public static boolean isZero(int[] x) {
        for (int i = 0; i < 4; i++) {
            if (x[i] != 0) {
                return false;
            }
        }
        return true;
    }

    // zz = x * y, where x and y have four 32-bit limbs and zz has eight
    public static void multiplyLimbs(int[] x, int[] y, int[] zz) {
        // Schoolbook multiplication: the first pass writes x[0] × y into zz[0..4], and each later
        // pass adds x[i] × y into zz[i..i+4]. zz is written while x and y are still being read, so
        // it must be a separate array of at least eight elements.
        long y0 = y[0] & 0xffffffffL;
        long y1 = y[1] & 0xffffffffL;
        long y2 = y[2] & 0xffffffffL;
        long y3 = y[3] & 0xffffffffL;
        long x0 = x[0] & 0xffffffffL;
        // (2^32 − 1)^2 + 2 × (2^32 − 1) equals 2^64 − 1. A limb product plus a limb and a carry
        // therefore fits in an unsigned long, and >>> takes the carry without sign extension.
        long p0 = x0 * y0;
        zz[0] = (int) p0;
        long p1 = x0 * y1 + (p0 >>> 32);
        zz[1] = (int) p1;
        long p2 = x0 * y2 + (p1 >>> 32);
        zz[2] = (int) p2;
        long p3 = x0 * y3 + (p2 >>> 32);
        zz[3] = (int) p3;
        zz[4] = (int) (p3 >>> 32);
        // zz[i+4] is assigned rather than added to, because the earlier passes have written only
        // up to zz[i+3].
        for (int i = 1; i < 4; i++) {
            long xLimb = x[i] & 0xffffffffL;
            // zz[i] already holds the partial sum from the earlier passes, and this step adds x[i]
            // × y[0] to it.
            long s0 = xLimb * y0 + (zz[i] & 0xffffffffL);
            zz[i] = (int) s0;
            long s1 = xLimb * y1 + (zz[i + 1] & 0xffffffffL) + (s0 >>> 32);
            zz[i + 1] = (int) s1;
            long s2 = xLimb * y2 + (zz[i + 2] & 0xffffffffL) + (s1 >>> 32);
            zz[i + 2] = (int) s2;
            long s3 = xLimb * y3 + (zz[i + 3] & 0xffffffffL) + (s2 >>> 32);
            zz[i + 3] = (int) s3;
            zz[i + 4] = (int) (s3 >>> 32);
        }
    }

    // zz = x * x, where x has four 32-bit limbs and zz has eight
    public static void square256(int[] x, int[] zz) {
        // Works on a half-scale sum. Each square x[i]^2 is stored shifted right one bit across zz,
        // each cross product x[i] × x[j] (i < j) is added once, and every output word is then
        // shifted left one bit. That shift doubles the cross terms and restores the squares. zz
        // must be a separate array of at least eight elements.
        long x0 = x[0] & 0xffffffffL;
        int j = 8;
        int carry = 0;
        int i = 3;
        // The loop runs for i = 3, 2 and 1, filling zz[7] down to zz[2] with the halved squares.
        // It finishes inside the i = 1 pass by handling x[0] and the cross terms.
        while (true) {
            int prev = i - 1;
            long xLimb = x[i] & 0xffffffffL;
            long p = xLimb * xLimb;
            // The low bit of the previous, higher square is lost by its own right shift, so it is
            // carried into bit 31 of the next lower word, which keeps the whole array shifted by
            // exactly one bit.
            zz[j - 1] = carry << 31 | (int) (p >>> 33);
            j -= 2;
            zz[j] = (int) (p >>> 1);
            carry = (int) p;
            // When i reaches 1, x[0]^2 is added in and the cross products are accumulated. The
            // products with x[0] are computed inline, and the x2·x1, x3·x1 and x3·x2 operands are
            // passed to FunctionLib.multiplyAdd with the running carries.
            if (prev <= 0) {
                long p0 = x0 * x0;
                zz[0] = (int) p0;
                long x1 = x[1] & 0xffffffffL;
                long zz2 = zz[2] & 0xffffffffL;
                // The low word of x[0]^2 goes into zz[0] unshifted, so only its upper half, p0 >>>
                // 33 together with the carried bit, joins the half-scale sum.
                long sum1 = x1 * x0 + (carry << 31 & 0xffffffffL | p0 >>> 33);
                int w1 = (int) sum1;
                // The left shift doubles word 1, and bit 32 of p0 fills the bit freed at its
                // bottom, because that bit was dropped by the >>> 33 above.
                zz[1] = w1 << 1 | (int) (p0 >>> 32) & 1;
                long x2 = x[2] & 0xffffffffL;
                long zz3 = zz[3] & 0xffffffffL;
                long zz4 = zz[4] & 0xffffffffL;
                long sum2 = x2 * x0 + (zz2 + (sum1 >>> 32));
                int w2 = (int) sum2;
                zz[2] = w2 << 1 | w1 >>> 31;
                long sum3 = FunctionLib.multiplyAdd(x2, x1, sum2 >>> 32, zz3);
                long sum4 = zz4 + (sum3 >>> 32);
                long x3 = x[3] & 0xffffffffL;
                long sum5 = (zz[5] & 0xffffffffL) + (sum4 >>> 32);
                long sum6 = (zz[6] & 0xffffffffL) + (sum5 >>> 32);
                long sum7 = x3 * x0 + (sum3 & 0xffffffffL);
                int w3 = (int) sum7;
                zz[3] = w3 << 1 | w2 >>> 31;
                long sum8 = FunctionLib.multiplyAdd(x3, x1, sum7 >>> 32, sum4 & 0xffffffffL);
                long sum9 = FunctionLib.multiplyAdd(x3, x2, sum8 >>> 32, sum5 & 0xffffffffL);
                long sum10 = sum6 + (sum9 >>> 32);
                int w4 = (int) sum8;
                zz[4] = w4 << 1 | w3 >>> 31;
                int w5 = (int) (sum9 & 0xffffffffL);
                zz[5] = w5 << 1 | w4 >>> 31;
                int w6 = (int) sum10;
                zz[6] = w6 << 1 | w5 >>> 31;
                // + binds tighter than <<, so the carry is added to zz[7] before the shift. The
                // top bit of w6 then fills bit 0.
                zz[7] = zz[7] + (int) (sum10 >>> 32) << 1 | w6 >>> 31;
                return;
            }
            i = prev;
        }
    }

    // z = x - y over four 32-bit limbs; returns the borrow (0 or -1)
    public static int subtract256(int[] x, int[] y, int[] z) {
        // >> (signed shift) turns a negative difference into a borrow of −1 that is added to the
        // next limb. With x = 0 and y = 1, diff0 = −1, every limb of z becomes 0xFFFFFFFF and the
        // method returns −1. Each limb is read before z is written at that index, so z may be the
        // same array as x or y.
        long diff0 = (x[0] & 0xffffffffL) - (y[0] & 0xffffffffL);
        z[0] = (int) diff0;
        long diff1 = (x[1] & 0xffffffffL) - (y[1] & 0xffffffffL) + (diff0 >> 32);
        z[1] = (int) diff1;
        long diff2 = (x[2] & 0xffffffffL) - (y[2] & 0xffffffffL) + (diff1 >> 32);
        z[2] = (int) diff2;
        long diff3 = (x[3] & 0xffffffffL) - (y[3] & 0xffffffffL) + (diff2 >> 32);
        z[3] = (int) diff3;
        return (int) (diff3 >> 32);
    }

    /**
     * Builds the display row for one item: a price converted to fiat and shortened, a signed
     * percent change and a rise flag. The given function becomes the row's click action. Null
     * price or change text tells drawMarketRow to leave that part out.
     */
    public static final MarketRow toMarketRow(MarketItem marketItem, Function0 function0) {
        // An unparsable or missing change percent leaves changeText null and rising true.
        BigDecimal changeValue = DecimalUtil2.parseDecimal(marketItem.getChangePercent());
        String symbol = marketItem.getSymbol();
        String iconUrl = marketItem.getIconUrl();
        String price = marketItem.getCurrentPrice();
        String changeText = null;
        String priceText;
        // priceText stays null when the price is missing, fails to parse, or converts to zero or
        // less.
        if (price != null) {
            BigDecimal priceValue = DecimalUtil2.parseDecimal(price);
            if (priceValue != null) {
                // The parsed price is multiplied by the current CurrencyRates rate before
                // formatting, and the matching currency symbol is put in front.
                BigDecimal fiatValue = priceValue.multiply(new BigDecimal(CurrencyRates.rate()));
                String currencySymbol = CurrencyRates.symbol();
                // Positive values below 0.0001 are shown as "<" followed by the symbol and
                // "0.0001", not rounded down to zero.
                if (fiatValue.compareTo(BigDecimal.ZERO) > 0) {
                    if (fiatValue.compareTo(new BigDecimal("0.0001")) < 0) {
                        priceText = InlineHelpers.concat("<", currencySymbol, "0.0001");
                    } else if (fiatValue.compareTo(new BigDecimal("1000")) >= 0) {
                        // Values of 1000 or more are divided by 1000 at two decimals, rounded
                        // down. 12345.678 becomes 12.34 and then "12.34K". 10000 becomes 10.00,
                        // and stripping the zeros leaves 1E+1.
                        BigDecimal thousands = fiatValue.divide(new BigDecimal("1000"), 2, RoundingMode.DOWN);
                        BigDecimal stripped;
                        if (thousands.signum() == 0) {
                            stripped = new BigDecimal(BigInteger.ZERO, 0);
                        } else {
                            stripped = thousands.stripTrailingZeros();
                        }
                        // toPlainString prints 1E+1 as "10", so 10000 shows as "10K" and not in
                        // exponent form.
                        priceText = currencySymbol.concat(stripped.toPlainString() + "K");
                    } else {
                        // Values from 1 up to 1000 keep two decimals and values below 1 keep four.
                        // With rounding down, 1.239 gives "1.23" and 0.12345 gives "0.1234".
                        String pattern = fiatValue.compareTo(BigDecimal.ONE) >= 0 ? ",##0.00" : ",##0.0000";
                        DecimalFormat format = new DecimalFormat(pattern);
                        format.setRoundingMode(RoundingMode.DOWN);
                        priceText = TextHelpers.join(currencySymbol, format.format(fiatValue));
                    }
                } else {
                    priceText = null;
                }
            } else {
                priceText = null;
            }
        } else {
            priceText = null;
        }
        // The change text is built from the absolute value. The sign is added at the end from the
        // original value.
        if (changeValue != null) {
            BigDecimal absChange = changeValue.abs();
            String amount;
            // Absolute changes of 1000% or more are shown in thousands with one decimal, rounded
            // down by FLOOR.
            if (absChange.compareTo(new BigDecimal("1000")) >= 0) {
                // 12345 becomes 12.3 and 12000 becomes 12.0. stripTrailingZeros turns 12.0 into 12
                // (scale 0) and 10.0 into 1E+1 (scale −1).
                BigDecimal thousands = absChange.divide(new BigDecimal("1000"), 1, RoundingMode.FLOOR);
                BigDecimal stripped;
                if (thousands.signum() == 0) {
                    stripped = new BigDecimal(BigInteger.ZERO, 0);
                } else {
                    stripped = thousands.stripTrailingZeros();
                }
                // A scale of zero or below means no fractional digit remains. toBigInteger then
                // prints the whole number, so 10.0 gives "10K" and not "1E+1K".
                if (stripped.scale() <= 0) {
                    // Only the fractional case reaches the else branch, where 12.3 becomes
                    // "12.3K".
                    amount = thousands.toBigInteger() + "K";
                } else {
                    BigDecimal strippedAgain;
                    if (thousands.signum() == 0) {
                        strippedAgain = new BigDecimal(BigInteger.ZERO, 0);
                    } else {
                        strippedAgain = thousands.stripTrailingZeros();
                    }
                    amount = StringUtils.appendSuffix(strippedAgain.toPlainString(), "K");
                }
            } else {
                // Absolute changes below 1000 are formatted by formatDecimalMax2.
                amount = TextAndQrUtils.formatDecimalMax2(absChange);
            }
            // The percent sign always follows the number, including the "K" forms such as
            // "12.3K%".
            String percent = StringUtils.appendSuffix(amount, "%");
            // Zero counts as non-negative: a 0 change gets "+", and −2.5 gets "-" in front of the
            // formatted 2.5.
            changeText = changeValue.compareTo(BigDecimal.ZERO) >= 0 ? "+".concat(percent) : "-".concat(percent);
        }
        // rising decides the badge color in drawMarketRow. It is true for zero and positive
        // changes, and also when no change could be parsed; in that case no badge is drawn.
        boolean rising = changeValue != null ? changeValue.compareTo(BigDecimal.ZERO) >= 0 : true;
        return new MarketRow(symbol, iconUrl, priceText, changeText, rising, function0);
    }
}
