/*
 * Compose content for a market display sheet, run as a Kotlin Function2 of a composer and change
 * flags. Kind 0, made by the constructor that takes onDismiss first, lays out a full-size column.
 * At its top is a tappable area that calls onDismiss, and below it a surface with rounded top
 * corners, whose content is a remembered kind-1 instance built from the same four values. Kind 1
 * lays out a title row with a toggle tied to onDismiss, a quote color selector, an optional price
 * change period selector, and bottom space. Both selectors read periodState and report choices
 * through SettingUpdater objects that hold onPeriodChange.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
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

// kind 0 draws the dismissable sheet frame, kind 1 the settings shown inside it.
public final class PeriodSelectorContent implements Function2 {
    /**
     * Set by the constructor used: the one taking periodState first gives 1, and the one taking
     * onDismiss first gives 0.
     */
    public final byte kind;
    public final SettingsState periodState;
    public final Function1 onPeriodChange;
    public final Function0 onDismiss;
    public final boolean showPeriodSelector;

    /**
     * Builds the inner content; kind 0 calls it with these argument positions inside invoke.
     */
    public PeriodSelectorContent(SettingsState periodState, Function1 onPeriodChange, boolean showPeriodSelector, Function0 onDismiss) {
        this.kind = 1;
        this.periodState = periodState;
        this.onPeriodChange = onPeriodChange;
        this.showPeriodSelector = showPeriodSelector;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        byte kind = this.kind;
        Object empty = ComposerConstants.EMPTY;
        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
        ArrangementSpec top = ArrangementTop.TOP;
        Modifier base = Modifier.Companion;
        boolean showPeriodSelector = this.showPeriodSelector;
        Function1 onPeriodChange = this.onPeriodChange;
        SettingsState periodState = this.periodState;
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) o;
                    int changed = (Integer) o1;
                    // Chooses between emitting and skipping. The third argument is false only when
                    // the low two bits of changed equal 2: changed 6 gives 6 & 3 = 2 and so false,
                    // while low bits of 0, 1 or 3 give true.
                    if (ComposerHelper.shouldExecute(composer, changed & 1, (changed & 3) != 2)) {
                        FillElement fill = LayoutModifiers.FILL;
                        // The measure policy, key hash, locals and materialized modifier are read
                        // before startNode because they are applied to the node right after it is
                        // created or reused.
                        androidx.compose.ui.layout.MeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(top, Alignments.start, composer, 0);
                        int keyHash = composer.getCompoundKeyHash();
                        androidx.compose.runtime.CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier modifier = ModifierMaterializer.materialize(composer, fill);
                        UiNodeDefaults.INSTANCE.getClass();
                        composer.startNode();
                        // On first composition the layout node is created with the factory; on
                        // later runs the existing node is reused, and only the setters below
                        // update it.
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        // Each property goes through NodeUpdater with its setter key; commitKey
                        // runs after the key hash and before the modifier.
                        NodeUpdater.set(composer, columnPolicy, ComposeKeys.SET_MEASURE_POLICY);
                        NodeUpdater.set(composer, locals, ComposeKeys.SET_LOCALS);
                        NodeUpdater.set(composer, keyHash, ComposeKeys.SET_KEY_HASH);
                        NodeUpdater.commitKey(composer);
                        NodeUpdater.set(composer, modifier, ComposeKeys.SET_MODIFIER);
                        // The dismiss area has weight 1 with fill true and the surface has no
                        // weight, so the area takes all the height the column leaves after the
                        // surface.
                        Modifier weighted = BuilderFinisher.weight(1.0F, true, LayoutModifiers.fillMaxWidthFraction(base, 1.0F));
                        Object remembered = composer.rememberedValue();
                        // On first composition the remembered slot holds EMPTY, so a new
                        // interaction source is obtained from newInteractionSource; later runs
                        // reuse the stored one.
                        InteractionTracker interactions = (InteractionTracker) (remembered == empty ? BuilderFinisher.newInteractionSource(composer) : remembered);
                        Function0 onDismiss = this.onDismiss;
                        // Tapping the weighted area calls onDismiss.
                        LoadingIndicator.content(composer, ClickableModifiers.clickable(weighted, interactions, null, false, null, onDismiss, 28));
                        // The surface color is read from the theme on every composition, so a
                        // theme change recolors the sheet.
                        long background = ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).surface;
                        // The top corners are rounded by 16 and the bottom corners stay square.
                        RoundedShape shape = ClipShapes.rounded(16.0F, 16.0F, 0.0F, 0.0F, 12);
                        // The nested content is remembered under a fixed key. It is a kind-1
                        // instance carrying the same state, callback, flag and dismiss action.
                        FieldOps2.surface(LayoutModifiers.fillMaxWidthFraction(base, 1.0F), shape, background, 0L, null, 0.0F,
                                ComposableLambdas.remember(2001749418,
                                        new PeriodSelectorContent(periodState, onPeriodChange, showPeriodSelector, onDismiss), composer),
                                composer, 1572870, 56);
                        // Closes the node opened by startNode; each startNode needs a matching
                        // endNode on the path that opened it.
                        composer.endNode();
                    } else {
                        // When nothing in the group changed, the composer keeps what it emitted
                        // last time.
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) o;
                    int changed = (Integer) o1;
                    if (ComposerHelper.shouldExecute(composer, changed & 1, (changed & 3) != 2)) {
                        // Kind 1 opens a padded column node in the same steps that kind 0 uses for
                        // its column.
                        Modifier padded = PaddingModifiers.padding(base, 20.0F, 0.0F, 2);
                        androidx.compose.ui.layout.MeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(top, Alignments.start, composer, 0);
                        int keyHash = composer.getCompoundKeyHash();
                        androidx.compose.runtime.CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier modifier = ModifierMaterializer.materialize(composer, padded);
                        UiNodeDefaults.INSTANCE.getClass();
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        // The setter keys are held in locals so the nested row node can reuse
                        // them.
                        NodeSetter setMeasurePolicy = ComposeKeys.SET_MEASURE_POLICY;
                        NodeUpdater.set(composer, columnPolicy, setMeasurePolicy);
                        NodeSetter setLocals = ComposeKeys.SET_LOCALS;
                        NodeUpdater.set(composer, locals, setLocals);
                        Integer boxedKeyHash = keyHash;
                        NodeSetter setKeyHash = ComposeKeys.SET_KEY_HASH;
                        NodeUpdater.set(composer, boxedKeyHash, setKeyHash);
                        NodeUpdater.commitKey(composer);
                        NodeSetter setModifier = ComposeKeys.SET_MODIFIER;
                        NodeUpdater.set(composer, modifier, setModifier);
                        Modifier rowModifier = PaddingModifiers.padding(LayoutModifiers.fillMaxWidthFraction(base, 1.0F), 0.0F, 5.0F, 1);
                        androidx.compose.ui.Alignment.Vertical rowAlignment = Alignments.centerVertically;
                        // Row children start at the leading edge and are centered vertically.
                        MeasurePolicy rowPolicy = RowLayoutProvider.rowMeasurePolicy(ArrangementTop.START, rowAlignment, composer, 48);
                        int rowKeyHash = composer.getCompoundKeyHash();
                        androidx.compose.runtime.CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                        Modifier rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier);
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, rowPolicy, setMeasurePolicy);
                        NodeUpdater.set(composer, rowLocals, setLocals);
                        BuilderFinisher.setKeyHash(rowKeyHash, composer, setKeyHash, composer);
                        NodeUpdater.set(composer, rowMaterialized, setModifier);
                        // The title uses the theme's primary text color at 18 sp with medium
                        // weight.
                        String content = StringResources.string(2132019313, composer);
                        long titleColor = ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).textPrimary;
                        long fontSize = SpUnits.sp(18);
                        androidx.compose.ui.text.font.FontWeight fontWeight = androidx.compose.ui.text.font.FontWeight.Companion.getMedium();
                        TextComposables.text(content, new WrapperFactory(1.0F, true), titleColor, fontSize, fontWeight, null, 0L, null, 0L, 0,
                                false, 0, 0, null, null, composer, 199680, 0, 131024);
                        Modifier iconModifier = LayoutModifiers.paddingAllRounded(base, 48.0F);
                        // The toggle after the title is given onDismiss as its action and a
                        // modifier padded by 48.
                        PerpsUi.TpSlToggle(this.onDismiss, iconModifier, false, BoundaryOps.lambdaThird, composer, 24624, 12);
                        // Closes the row, so the selectors below become children of the column.
                        composer.endNode();
                        String quoteColorTitle = StringResources.string(2132019781, composer);
                        // The shown value follows quoteColorReversed: true shows the label that
                        // the true option also uses, and false shows the label of the false
                        // option.
                        String quoteColorValue = StringResources.string(
                                ((MarketDisplaySettings) periodState.getValue()).quoteColorReversed ? 2132019788 : 2132019167, composer);
                        // The options pair each label with the Boolean that is passed on when it
                        // is chosen, false first and then true.
                        List quoteColorOptions = ListBuilders.listOf(new Pair[]{TuplesKt.to(StringResources.string(2132019167, composer), Boolean.FALSE),
                                TuplesKt.to(StringResources.string(2132019788, composer), Boolean.TRUE)});
                        Boolean quoteColorReversed = ((MarketDisplaySettings) periodState.getValue()).quoteColorReversed;
                        // The label mapper depends on no input, so it is created on first
                        // composition and reused afterwards.
                        Object labelMapper = composer.rememberedValue();
                        if (labelMapper == empty) {
                            labelMapper = new OptionLabelFunction((byte) 0);
                            composer.updateRememberedValue(labelMapper);
                        }
                        Function1 optionLabel = (Function1) labelMapper;
                        // The non-short-circuit | makes both changed calls run, so both values are
                        // recorded each time. The updater is rebuilt when either value differs
                        // from the last composition or when nothing is remembered yet.
                        boolean stateChanged = composer.changed(periodState) | composer.changed(onPeriodChange);
                        Object quoteColorUpdate = composer.rememberedValue();
                        if (stateChanged || quoteColorUpdate == empty) {
                            // SettingUpdater kind 3 handles the quote color choice; the period
                            // selector below uses kind 4.
                            quoteColorUpdate = new SettingUpdater(periodState, onPeriodChange, (byte) 3);
                            composer.updateRememberedValue(quoteColorUpdate);
                        }
                        AssetRow.selectorRow(quoteColorTitle, quoteColorValue, quoteColorOptions, quoteColorReversed, optionLabel,
                                (Function1) quoteColorUpdate, composer, 24576, 0);
                        // When the period selector is off, the else branch still opens and closes
                        // a replace group under its own key, so each branch yields its own group.
                        if (showPeriodSelector) {
                            BuilderAppender.spacerGroup(8.0F, 528068728, composer, composer, base);
                            String periodTitle = StringResources.string(2132017921, composer);
                            MarketPriceChangePeriod currentPeriod = ((MarketDisplaySettings) periodState.getValue()).priceChangePeriod;
                            String periodValue;
                            // Only the two listed periods get a label, each formatted with its
                            // number, 24 or 7, inside its own replace group; any other period
                            // value throws from noBranch.
                            switch (currentPeriod) {
                                case TWENTY_FOUR_HOURS:
                                    composer.startReplaceGroup(-289419190);
                                    periodValue = StringResources.formatString(2132019190, new Object[]{24}, composer);
                                    composer.endReplaceGroup();
                                    break;
                                case SEVEN_DAYS:
                                    composer.startReplaceGroup(-289416216);
                                    periodValue = StringResources.formatString(2132018831, new Object[]{7}, composer);
                                    composer.endReplaceGroup();
                                    break;
                                default:
                                    throw ComposeKeyHelpers.noBranch(composer, -289421232, false);
                            }
                            // The option order is fixed, 24 hours first and then 7 days, and each
                            // option is paired with its label from periodLabel.
                            Pair[] periodOptions = new Pair[2];
                            MarketPriceChangePeriod dayPeriod = MarketPriceChangePeriod.TWENTY_FOUR_HOURS;
                            periodOptions[0] = TuplesKt.to(AssetRow.periodLabel(dayPeriod, composer), dayPeriod);
                            MarketPriceChangePeriod weekPeriod = MarketPriceChangePeriod.SEVEN_DAYS;
                            periodOptions[1] = TuplesKt.to(AssetRow.periodLabel(weekPeriod, composer), weekPeriod);
                            List periodList = ListBuilders.listOf(periodOptions);
                            MarketPriceChangePeriod selectedPeriod = ((MarketDisplaySettings) periodState.getValue()).priceChangePeriod;
                            boolean periodStateChanged = composer.changed(periodState) | composer.changed(onPeriodChange);
                            Object periodUpdate = composer.rememberedValue();
                            // The period updater follows the same rebuild rule as the quote color
                            // updater, but with kind 4.
                            if (periodStateChanged || periodUpdate == empty) {
                                periodUpdate = new SettingUpdater(periodState, onPeriodChange, (byte) 4);
                                composer.updateRememberedValue(periodUpdate);
                            }
                            AssetRow.selectorRow(periodTitle, periodValue, periodList, selectedPeriod, null, (Function1) periodUpdate, composer, 0, 16);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(528981678);
                            composer.endReplaceGroup();
                        }
                        // Adds a spacer of 120 after the selectors, at the bottom of the column.
                        Helpers.spacer(base, 120.0F, composer, true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Builds the outer sheet; invoke for kind 0 nests a kind-1 instance built from these values.
     */
    public PeriodSelectorContent(Function0 onDismiss, SettingsState periodState, Function1 onPeriodChange, boolean showPeriodSelector) {
        this.kind = 0;
        this.onDismiss = onDismiss;
        this.periodState = periodState;
        this.onPeriodChange = onPeriodChange;
        this.showPeriodSelector = showPeriodSelector;
    }
}
