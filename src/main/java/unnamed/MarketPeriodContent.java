/*
 * Compose content for a market settings sheet, with one class serving two bodies chosen by tag.
 * Tag 0 fills the screen with a column: a clickable weighted box that runs onClick, then a surface
 * that holds a new tag-1 instance built from the same state and callbacks. Tag 1 lays out a header
 * row with a title and an icon button, a sort selector, an optional period selector and a bottom
 * spacer. Both selectors read periodState and get listeners built from periodState and
 * onPeriodSelected.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import one.mixin.android.ui.home.web3.market.MarketPriceChangePeriod;

public final class MarketPeriodContent implements Function2 {
    /**
     * Value 0 builds the outer frame and any other value builds the sheet body; only the two
     * constructors set it, to 0 or 1.
     */
    public final byte tag;
    public final Function0 onClick;
    public final androidx.compose.runtime.MutableState periodState;
    public final Function1 onPeriodSelected;
    public final boolean showPeriods;

    /**
     * Sets tag 1, the sheet body; the tag-0 body creates its content through this constructor.
     */
    public MarketPeriodContent(androidx.compose.runtime.MutableState periodState, Function1 onPeriodSelected, boolean showPeriods, Function0 onClick) {
        this.tag = 1;
        this.periodState = periodState;
        this.onPeriodSelected = onPeriodSelected;
        this.showPeriods = showPeriods;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Values that both bodies use are read once before the switch; empty is the sentinel that
        // rememberedValue returns for a slot not yet filled.
        byte tag = this.tag;
        SlotToken empty = Slots.EMPTY;
        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
        androidx.compose.foundation.layout.Arrangement.Vertical top = ArrangementTop.TOP;
        ModifierRoot modifier = EmptyModifier.INSTANCE;
        boolean showPeriods = this.showPeriods;
        Function1 onPeriodSelected = this.onPeriodSelected;
        androidx.compose.runtime.MutableState periodState = this.periodState;
        switch (tag) {
            case 0: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                // The body runs only if the helper allows it, given bit 0 of changed and whether
                // the low two bits differ from 2. For example, changed = 2 passes 0 and false.
                // Otherwise skipToGroupEnd keeps the previous output of this group.
                if (ComposerHelper.shouldExecute(composer, changed & 1, (changed & 3) != 2)) {
                    FillModifier fillMaxSize = SizeModifiers.FILL_MAX_SIZE;
                    androidx.compose.ui.layout.MeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(top, AlignmentValues.START, composer, 0);
                    int keyHash = composer.getCompoundKeyHash();
                    LocalValueMap localMap = composer.getCurrentCompositionLocalMap();
                    // materialize turns the fill-max-size modifier into the chain that is set on
                    // the node below.
                    ModifierChain materialized = ModifierMaterializer.materialize(composer, fillMaxSize);
                    UiNodes.COMPANION.getClass();
                    // Each node opened here is closed by composer.endNode(). Inserting creates a
                    // fresh layout node, otherwise the existing node is reused.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // These setters push the measure policy, the composition locals, the key hash
                    // and the modifier onto the node just created or reused, in that order.
                    NodeUpdater.set(composer, columnPolicy, ComposeKeys.SET_MEASURE_POLICY);
                    NodeUpdater.set(composer, localMap, ComposeKeys.SET_LOCAL_MAP);
                    NodeUpdater.set(composer, keyHash, ComposeKeys.SET_KEY_HASH);
                    NodeUpdater.applyKeyHash(composer);
                    NodeUpdater.set(composer, materialized, ComposeKeys.SET_MODIFIER);
                    // Weighted 1.0 with fill true, so that in the column this full-width box takes
                    // the space the surface does not use.
                    ModifierChain weighted = ComposeHelper.weight(1.0F, true, SizeModifiers.fillMaxWidth(modifier, 1.0F));
                    Object remembered = composer.rememberedValue();
                    // Reuses the interaction tracker stored in this slot; on first composition the
                    // slot holds empty and the helper supplies a new one.
                    InteractionTracker interactions = (InteractionTracker) (remembered == empty ? ComposeHelper.newInteractionTracker(composer) : remembered);
                    Function0 onClick = this.onClick;
                    // Tapping the box runs onClick, the same callback the header's icon button
                    // uses.
                    BoxLayout.box(composer, Clickables.clickable(weighted, interactions, null, false, null, onClick, 28));
                    long background = ((AppColors) composer.consume(ThemeDefaults.defaultTheme)).background;
                    // The first two corner sizes are 16 and the last two are 0.
                    CornerShape shape = CornerShapes.rounded(16.0F, 16.0F, 0.0F, 0.0F, 12);
                    // The surface color is the theme background read through ThemeDefaults. Its
                    // content is a tag-1 instance wrapped by ComposableLambdas.create and given
                    // the same state and callbacks.
                    Surfaces.surface(SizeModifiers.fillMaxWidth(modifier, 1.0F), shape, background, 0L, null, 0.0F,
                            ComposableLambdas.create(2001749418, new MarketPeriodContent(periodState, onPeriodSelected, showPeriods, onClick), composer),
                            composer, 1572870, 56);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (ComposerHelper.shouldExecute(composer, changed & 1, (changed & 3) != 2)) {
                    ModifierChain padded = PaddingModifiers.padding(modifier, 20.0F, 0.0F, 2);
                    androidx.compose.ui.layout.MeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(top, AlignmentValues.START, composer, 0);
                    int keyHash = composer.getCompoundKeyHash();
                    LocalValueMap localMap = composer.getCurrentCompositionLocalMap();
                    ModifierChain materialized = ModifierMaterializer.materialize(composer, padded);
                    UiNodes.COMPANION.getClass();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setMeasurePolicy = ComposeKeys.SET_MEASURE_POLICY;
                    NodeUpdater.set(composer, columnPolicy, setMeasurePolicy);
                    NodeSetter setLocalMap = ComposeKeys.SET_LOCAL_MAP;
                    NodeUpdater.set(composer, localMap, setLocalMap);
                    Integer keyHashValue = keyHash;
                    NodeSetter setKeyHash = ComposeKeys.SET_KEY_HASH;
                    NodeUpdater.set(composer, keyHashValue, setKeyHash);
                    NodeUpdater.applyKeyHash(composer);
                    NodeSetter setModifier = ComposeKeys.SET_MODIFIER;
                    NodeUpdater.set(composer, materialized, setModifier);
                    // The header row spans the full width, gets 5 of padding through the padding
                    // helper, and centers its children vertically.
                    ModifierChain rowModifier = PaddingModifiers.padding(SizeModifiers.fillMaxWidth(modifier, 1.0F), 0.0F, 5.0F, 1);
                    androidx.compose.ui.Alignment.Vertical centerVertically = AlignmentValues.CENTER_VERTICALLY;
                    MeasurePolicy rowPolicy = RowLayoutProvider.rowMeasurePolicy(ArrangementTop.START, centerVertically, composer, 48);
                    int rowKeyHash = composer.getCompoundKeyHash();
                    LocalValueMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                    ModifierChain rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier);
                    // A nested node for the row; the endNode after the icon button closes it, so
                    // the selectors below sit in the column rather than the row.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, rowPolicy, setMeasurePolicy);
                    NodeUpdater.set(composer, rowLocalMap, setLocalMap);
                    ComposeHelper.setKeyHash(rowKeyHash, composer, setKeyHash, composer);
                    NodeUpdater.set(composer, rowMaterialized, setModifier);
                    String title = StringResources.string(2132019386, composer);
                    long textColor = ((AppColors) composer.consume(ThemeDefaults.defaultTheme)).textPrimary;
                    long fontSize = SpanUnitUtil.sp(18);
                    TextWeight weight = TextWeight.MEDIUM;
                    // WeightModifier(1, true) lets the title take the row width that the 48-sized
                    // icon button does not use.
                    TextLabels.label(title, new WeightModifier(1.0F, true), textColor, fontSize, weight, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
                            199680, 0, 131024);
                    ModifierChain buttonSize = SizeModifiers.size(modifier, 48.0F);
                    Buttons.iconButton(this.onClick, buttonSize, false, IconLambdas.ICON, composer, 24624, 12);
                    composer.endNode();
                    String sortTitle = StringResources.string(2132019854, composer);
                    // The shown value uses the same two strings as the options below: rankMode
                    // true picks the second option's label and false picks the first's, so the
                    // value matches the selected entry.
                    String sortValue = StringResources.string(((MarketSettings) periodState.getValue()).rankMode ? 2132019861 : 2132019167, composer);
                    // Each option pairs its label with the rankMode value it stands for, false
                    // first and true second.
                    List sortOptions = ListFactory.listOf(new Pair[]{TuplesKt.to(StringResources.string(2132019167, composer), Boolean.FALSE),
                            TuplesKt.to(StringResources.string(2132019861, composer), Boolean.TRUE)});
                    Boolean rankMode = ((MarketSettings) periodState.getValue()).rankMode;
                    Object mapper = composer.rememberedValue();
                    // The label mapper depends on no inputs, so it is built on the first
                    // composition and reused afterwards.
                    if (mapper == empty) {
                        mapper = new MarketUiMapper((byte) 1);
                        composer.updateRememberedValue(mapper);
                    }
                    Function1 labelMapper = (Function1) mapper;
                    // The non-short-circuit | makes both changed calls run so that each input's
                    // slot is recorded. The listener is rebuilt when periodState or
                    // onPeriodSelected is a new object, and on the first pass.
                    boolean inputsChanged = composer.changed(periodState) | composer.changed(onPeriodSelected);
                    Object sortListener = composer.rememberedValue();
                    if (inputsChanged || sortListener == empty) {
                        sortListener = new PeriodStateListener((byte) 3, periodState, onPeriodSelected);
                        composer.updateRememberedValue(sortListener);
                    }
                    MarketDropdowns.selector(sortTitle, sortValue, sortOptions, rankMode, labelMapper, (Function1) sortListener, composer, 24576, 0);
                    // The period selector appears only when showPeriods is true.
                    if (showPeriods) {
                        SpacerGroups.groupedSpacer(8.0F, 528068728, composer, composer, modifier);
                        String periodTitle = StringResources.string(2132017921, composer);
                        MarketPriceChangePeriod period = ((MarketSettings) periodState.getValue()).period;
                        String periodValue;
                        // Only the 24-hour and 7-day periods have a text, each in its own replace
                        // group so the composer keeps their slots apart; any other value throws
                        // through invalidBranch.
                        switch (period) {
                            case TWENTY_FOUR_HOURS:
                                composer.startReplaceGroup(-289419190);
                                // 24 is passed as the format argument here, and the 7-day case
                                // passes 7.
                                periodValue = StringResources.format(2132019190, new Object[]{24}, composer);
                                composer.endReplaceGroup();
                                break;
                            case SEVEN_DAYS:
                                composer.startReplaceGroup(-289416216);
                                periodValue = StringResources.format(2132018831, new Object[]{7}, composer);
                                composer.endReplaceGroup();
                                break;
                            default:
                                throw ErrorMessages.invalidBranch(composer, -289421232, false);
                        }
                        // Options come in a fixed order, 24 hours then 7 days, and each pairs
                        // periodLabel's text with its period.
                        Pair[] pairs = new Pair[2];
                        MarketPriceChangePeriod dayPeriod = MarketPriceChangePeriod.TWENTY_FOUR_HOURS;
                        pairs[0] = TuplesKt.to(MarketDropdowns.periodLabel(dayPeriod, composer), dayPeriod);
                        MarketPriceChangePeriod weekPeriod = MarketPriceChangePeriod.SEVEN_DAYS;
                        pairs[1] = TuplesKt.to(MarketDropdowns.periodLabel(weekPeriod, composer), weekPeriod);
                        List periodOptions = ListFactory.listOf(pairs);
                        MarketPriceChangePeriod selectedPeriod = ((MarketSettings) periodState.getValue()).period;
                        // Same rebuild rule as the sort listener, but built with byte 4 instead of
                        // 3.
                        boolean periodInputsChanged = composer.changed(periodState) | composer.changed(onPeriodSelected);
                        Object periodListener = composer.rememberedValue();
                        if (periodInputsChanged || periodListener == empty) {
                            periodListener = new PeriodStateListener((byte) 4, periodState, onPeriodSelected);
                            composer.updateRememberedValue(periodListener);
                        }
                        // Passes null for the mapper, whereas the sort selector gets labelMapper.
                        MarketDropdowns.selector(periodTitle, periodValue, periodOptions, selectedPeriod, null, (Function1) periodListener, composer, 0, 16);
                        composer.endReplaceGroup();
                    } else {
                        // An empty replace group still opens and closes here, so the composer sees
                        // a group at this spot whichever way showPeriods goes.
                        composer.startReplaceGroup(528981678);
                        composer.endReplaceGroup();
                    }
                    Layouts.bottomSpacer(modifier, 120.0F, composer, true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Sets tag 0, the outer frame; its parameter order differs from the tag-1 constructor, so both
     * overloads can exist.
     */
    public MarketPeriodContent(Function0 onClick, androidx.compose.runtime.MutableState periodState, Function1 onPeriodSelected, boolean showPeriods) {
        this.tag = 0;
        this.onClick = onClick;
        this.periodState = periodState;
        this.onPeriodSelected = onPeriodSelected;
        this.showPeriods = showPeriods;
    }
}
