package unnamed;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.Composer;
import kotlin.Lazy;

import java.math.BigDecimal;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import one.mixin.android.ui.home.web3.trade.perps.PerpsCloseBottomSheetDialogFragment;
import one.mixin.android.vo.User;
import one.mixin.android.vo.safe.TokenItem;

/**
 * Compose lambda for the close-position sheet body. Mode 0 draws the whole sheet; any other mode
 * only re-enters the fragment's SheetContent with the given composer.
 */
public final class PerpsCloseSheetContent implements Function2 {
    public final byte mode;
    public final PerpsCloseBottomSheetDialogFragment fragment;

    /**
     * This is the drawing variant, with mode 0.
     */
    public PerpsCloseSheetContent(PerpsCloseBottomSheetDialogFragment fragment) {
        mode = 0;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        byte mode = this.mode;
        PerpsCloseBottomSheetDialogFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                {
                    MutableState2 userState = fragment.userState;
                    Lazy amountInputState = fragment.amountInputState;
                    MutableState2 sizeState = fragment.sizeState;
                    MutableState2 messageState = fragment.messageState;
                    Lazy sizeSourceState = fragment.sizeSourceState;
                    MutableState2 symbolState = fragment.symbolState;
                    MutableState2 priceState = fragment.priceState;
                    MutableState2 leverageState = fragment.leverageState;
                    MutableState2 iconUrlState = fragment.iconUrlState;
                    MutableState2 stepState = fragment.stepState;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    BoxAlignment buttonBarAlignment = ThemeDefaults.buttonBarAlignment;
                    Object result;
                    // The second argument is false only when the low two bits of the changed flags
                    // are exactly 2. The composer may then skip the body, and skipToGroupEnd runs
                    // instead.
                    if (ComposerHelper.shouldExecute(composer, changed & 1, (changed & 3) != 2)) {
                        // Only the top corners are rounded, 8 each; the bottom ones stay square.
                        RoundedShape topShape = ShapeFactory.roundedCorners(8.0F, 8.0F, 0.0F, 0.0F, 12);
                        BaseModifier base = BaseModifier.EMPTY;
                        // The clip comes first in the chain, so the background added below is
                        // drawn inside the rounded top corners.
                        UiModifier sheetModifier = DimensionHelper.fillWidth(PaddingModifier.clip(base, topShape), 1.0F)
                                .then(DimensionHelper.wrapContentHeight);
                        long background = ThemeDefaults.colors(composer).background;
                        RectShape rectangle = RectangleShapes.RECTANGLE;
                        UiModifier backgroundModifier = BackgroundModifier.background(sheetModifier, background, rectangle);
                        HorizontalAlignment sheetAlignment = ThemeDefaults.sheetAlignment;
                        VerticalArrangement top = ArrangementTop.TOP;
                        ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(top, sheetAlignment, composer, 0);
                        // The key hash, local map and materialized modifier are read before
                        // startNode and written onto the node after it. Every layout node in this
                        // method follows the same pattern.
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValues locals = composer.currentLocalMap();
                        UiModifier materialized = ModifierApplier.materialize(composer, backgroundModifier);
                        composer.startNode();
                        boolean inserting = composer.inserting;
                        NodeConstructor constructor = ComposeRoot.nodeConstructor;
                        // On first composition a new node is created; on recomposition the
                        // existing one is reused. Both paths then set the same properties.
                        if (inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setMeasurePolicy = NodeSlots.setMeasurePolicy;
                        ComposeNodeOps.set(composer, columnPolicy, setMeasurePolicy);
                        NodeSetter setLocalMap = NodeSlots.setLocalMap;
                        ComposeNodeOps.set(composer, locals, setLocalMap);
                        Integer keyHashValue = keyHash;
                        NodeSetter setKeyHash = NodeSlots.setCompositeKeyHash;
                        ComposeNodeOps.set(composer, keyHashValue, setKeyHash);
                        ComposeNodeOps.markUpdated(composer);
                        NodeSetter setModifier = NodeSlots.setModifier;
                        ComposeNodeOps.set(composer, materialized, setModifier);
                        AppBarLayoutViewStateBuilder.titleBar(fragment.getString(2132017930), false, composer, 48);
                        // Weight 1 with fill lets the scrolling column take whatever height the
                        // outer column has left, so the footer below it stays in view.
                        UiModifier scrollModifier = PreferenceReader.weight(1.0F, true,
                                SqlExecutor.scroll(base, SqlExecutor.rememberScrollState(composer), true));
                        ColumnPolicy contentPolicy = ColumnLayout.measurePolicy(top, ThemeDefaults.headerAlignment, composer, 48);
                        int contentKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValues contentLocals = composer.currentLocalMap();
                        UiModifier contentModifier = ModifierApplier.materialize(composer, scrollModifier);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        ComposeNodeOps.set(composer, contentPolicy, setMeasurePolicy);
                        ComposeNodeOps.set(composer, contentLocals, setLocalMap);
                        PreferenceReader.setKeyHash(contentKeyHash, composer, setKeyHash, composer);
                        ComposeNodeOps.set(composer, contentModifier, setModifier);
                        DividerHelper.spacer(DimensionHelper.height(base, 50.0F), composer, 6);
                        // The step goes through a switch map. Branches match the mapped values 1
                        // to 4, not the enum ordinal itself.
                        PerpsCloseBottomSheetDialogFragment.Step step = (PerpsCloseBottomSheetDialogFragment.Step) stepState.getValue();
                        int[] stepMap = one.mixin.android.ui.home.web3.trade.perps.StepSwitchMap.$SwitchMap$one$mixin$android$ui$home$web3$trade$perps$PerpsCloseBottomSheetDialogFragment$Step;
                        // header icon depends on the current step
                        switch (stepMap[step.ordinal()]) {
                            case 1:
                                {
                                    // Each branch opens a replace group with its own key, so the
                                    // composer can tell the icons apart when the step changes.
                                    // Every start is matched by endGroup before the break.
                                    composer.startReplaceGroup(-101298076);
                                    // Step 1 shows a spinner of size 70 in place of an icon.
                                    ProgressIndicator.circular(DimensionHelper.size(base, 70.0F), ThemeDefaults.colors(composer).iconTint,
                                            0.0F, 0L, 0, composer, 6, 28);
                                    composer.endGroup(false);
                                    Unit unit = Unit.INSTANCE;
                                    break;
                                }
                            case 2:
                                {
                                    composer.startReplaceGroup(-100982341);
                                    UiModifier iconModifier = DimensionHelper.size(base, 70.0F);
                                    ImageComposable.image(VectorPainter.fromResource(2131232176, 0, composer), null, iconModifier,
                                            ContentScales.standard, composer, 3512, 0);
                                    composer.endGroup(false);
                                    Unit unit = Unit.INSTANCE;
                                    break;
                                }
                            case 3:
                                {
                                    composer.startReplaceGroup(-100571622);
                                    UiModifier iconModifier = DimensionHelper.size(base, 70.0F);
                                    ImageComposable.image(VectorPainter.fromResource(2131232177, 0, composer), null, iconModifier,
                                            ContentScales.standard, composer, 3512, 0);
                                    composer.endGroup(false);
                                    Unit unit = Unit.INSTANCE;
                                    break;
                                }
                            default:
                                {
                                    // The default branch also covers mapped value 4 and any
                                    // unmapped step.
                                    composer.startReplaceGroup(-100160965);
                                    // The state value is cast and dereferenced, so iconUrlState
                                    // must hold a string, never null. An empty string falls back
                                    // to the initials badge.
                                    if (((String) iconUrlState.getValue()).length() > 0) {
                                        composer.startReplaceGroup(-100127888);
                                        RemoteImage.load((String) iconUrlState.getValue(), 2131231619,
                                                PaddingModifier.clip(DimensionHelper.size(base, 70.0F), ShapeFactory.CIRCLE),
                                                ImageOptions.DEFAULT, composer, 3072, 0);
                                        composer.endGroup(false);
                                    } else {
                                        composer.startReplaceGroup(-99625533);
                                        UiModifier iconModifier = BackgroundModifier.background(
                                                PaddingModifier.clip(DimensionHelper.size(base, 70.0F), ShapeFactory.CIRCLE),
                                                ThemeDefaults.colors(composer).backgroundSecondary, rectangle);
                                        BoxPolicy iconPolicy = DividerHelper.boxPolicy(ThemeDefaults.iconAlignment, false);
                                        int iconKeyHash = Long.hashCode(composer.compoundKeyHash);
                                        LocalValues iconLocals = composer.currentLocalMap();
                                        UiModifier iconMaterialized = ModifierApplier.materialize(composer, iconModifier);
                                        composer.startNode();
                                        if (composer.inserting) {
                                            composer.createNode(constructor);
                                        } else {
                                            composer.useNode();
                                        }
                                        ComposeNodeOps.set(composer, iconPolicy, setMeasurePolicy);
                                        ComposeNodeOps.set(composer, iconLocals, setLocalMap);
                                        PreferenceReader.setKeyHash(iconKeyHash, composer, setKeyHash, composer);
                                        ComposeNodeOps.set(composer, iconMaterialized, setModifier);
                                        // This takes up to the first three characters of the
                                        // symbol, e.g. "ETHUSDT" gives "ETH"; a shorter symbol is
                                        // shown whole.
                                        String initials = StringOps.take(3, (String) symbolState.getValue());
                                        long initialsSize = SpUnits.sp(24);
                                        TextWeight symbolWeight = TextWeight.SYMBOL;
                                        Text.show(initials, null, ThemeDefaults.colors(composer).iconTint, initialsSize, symbolWeight, null, 0L,
                                                null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
                                        // endGroup(true) closes the badge box node. The next call
                                        // closes the else group, and the call after the if closes
                                        // the default branch group.
                                        composer.endGroup(true);
                                        composer.endGroup(false);
                                    }
                                    composer.endGroup(false);
                                    Unit unit = Unit.INSTANCE;
                                    break;
                                }
                        }
                        DividerHelper.spacer(DimensionHelper.height(base, 20.0F), composer, 6);
                        int titleStep = stepMap[((PerpsCloseBottomSheetDialogFragment.Step) stepState.getValue()).ordinal()];
                        BigDecimal remaining = null;
                        result = null;
                        int titleRes;
                        // The title depends on the step and on amount mode. In step 2 outside
                        // amount mode, sizeSourceState picks between two further titles.
                        switch (titleStep) {
                            case 1:
                                titleRes = fragment.isAmountMode() ? 2132019674 : 2132018101;
                                break;
                            case 2:
                                titleRes = fragment.isAmountMode() ? 2132019675
                                        : ((Boolean) sizeSourceState.getValue()).booleanValue() ? 2132017359 : 2132017361;
                                break;
                            case 3:
                                titleRes = fragment.isAmountMode() ? 2132019646 : 2132019608;
                                break;
                            case 4:
                                titleRes = fragment.isAmountMode() ? 2132019611 : 2132018767;
                                break;
                            default:
                                // Only a mapped value outside 1 to 4 reaches here; noBranch runs
                                // before the null return.
                                WhenErrors.noBranch();
                                return result;
                        }
                        String title = StringResources.string(titleRes, composer);
                        Object defaultStyle = TextStyle.Companion.getDefault();
                        long titleColor = ThemeDefaults.colors(composer).textPrimary;
                        long titleSize = SpUnits.sp(18);
                        TextWeight titleWeight = TextWeight.TITLE;
                        Text.show(title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                                TextStyleSpecs.of(titleColor, titleSize, titleWeight, 0L, 0L, null, 0, 0L, null, 16777208), composer, 0, 0, 65534);
                        DividerHelper.spacer(DimensionHelper.height(base, 8.0F), composer, 6);
                        UiModifier messageModifier = DpValue.paddingHorizontal(base, 24.0F, 0.0F, 2);
                        String message = (String) messageState.getValue();
                        // With no message set, a step-based default text is used. Steps 1 and 4
                        // share the default one.
                        if (message == null) {
                            composer.startReplaceGroup(2075064940);
                            int messageRes;
                            switch (stepMap[((PerpsCloseBottomSheetDialogFragment.Step) stepState.getValue()).ordinal()]) {
                                case 2:
                                    messageRes = 2132017433;
                                    break;
                                case 3:
                                    messageRes = 2132019977;
                                    break;
                                default:
                                    messageRes = 2132019976;
                                    break;
                            }
                            message = StringResources.string(messageRes, composer);
                            composer.endGroup(false);
                        } else {
                            // An empty group is still opened, so each branch leaves exactly one
                            // group here.
                            composer.startReplaceGroup(2075064537);
                            composer.endGroup(false);
                        }
                        long messageColor;
                        // The state is checked again rather than the local, because the local
                        // already holds the fallback text. Only an explicitly set message is drawn
                        // in the error color.
                        if ((String) messageState.getValue() != null) {
                            composer.startReplaceGroup(2075080720);
                            messageColor = ThemeDefaults.colors(composer).error;
                        } else {
                            composer.startReplaceGroup(2075081841);
                            messageColor = ThemeDefaults.colors(composer).textSecondary;
                        }
                        composer.endGroup(false);
                        long messageSize = SpUnits.sp(14);
                        TextWeight bodyWeight = TextWeight.BODY;
                        TextStyle messageStyle = TextStyleSpecs.of(messageColor, messageSize, bodyWeight, 0L, 0L, null, 0, 0L, null, 16777208);
                        Text.show(message, messageModifier, 0L, 0L, null, null, 0L, new TextStyleFactory(3), 0L, 0, false, 3, 3, null,
                                messageStyle, composer, 48, 27648, 40444);
                        DividerHelper.spacer(DimensionHelper.height(base, 10.0F), composer, 6);
                        // A full-width band, 10 high, in the secondary background color separates
                        // the header from the details.
                        DividerHelper.spacer(BackgroundModifier.background(DimensionHelper.fillWidth(DimensionHelper.height(base, 10.0F), 1.0F),
                                ThemeDefaults.colors(composer).backgroundSecondary, rectangle), composer, 0);
                        DividerHelper.spacer(DimensionHelper.height(base, 20.0F), composer, 6);
                        // This is the estimated close value from the leverage, price and size
                        // strings; it may be null.
                        BigDecimal closeValue = FormatPriceOrDash.estimateValue((String) leverageState.getValue(),
                                (String) priceState.getValue(), (String) sizeState.getValue());
                        boolean amountMode = fragment.isAmountMode();
                        String blank = "";
                        // In amount mode the typed amount replaces the estimate. A missing or
                        // unparsable input becomes zero, never null.
                        if (amountMode) {
                            String amountInput = (String) amountInputState.getValue();
                            if (amountInput != null) {
                                closeValue = DecimalParser.parse(amountInput);
                                if (closeValue == null) {
                                    closeValue = BigDecimal.ZERO;
                                }
                            } else {
                                closeValue = BigDecimal.ZERO;
                            }
                        } else if (fragment.useConversion()) {
                            String plain = closeValue != null ? closeValue.toPlainString() : null;
                            String rate = fragment.quoteRate();
                            closeValue = PriceConverter.convert(plain, rate == null ? "" : rate, fragment.pnlValue());
                        }
                        BigDecimal size;
                        // With conversion, the raw size string goes straight to the converter.
                        // Without it, a null size string stays null.
                        if (fragment.useConversion()) {
                            String sizeValue = (String) sizeState.getValue();
                            String rate = fragment.quoteRate();
                            size = PriceConverter.convert(sizeValue, rate == null ? "" : rate, fragment.pnlValue());
                        } else {
                            String sizeValue = (String) sizeState.getValue();
                            size = sizeValue != null ? DecimalParser.parse(sizeValue) : null;
                        }
                        BigDecimal price = DecimalParser.parse((String) priceState.getValue());
                        if (fragment.useConversion()) {
                            String plain = price != null ? price.toPlainString() : null;
                            String rate = fragment.quoteRate();
                            price = PriceConverter.convert(plain, rate == null ? "" : rate, fragment.pnlValue());
                        }
                        // Margin is derived from leverage and price only, then converted the same
                        // way as price.
                        BigDecimal margin = FormatPriceOrDash.estimateMargin((String) leverageState.getValue(), (String) priceState.getValue());
                        if (fragment.useConversion()) {
                            String plain = margin != null ? margin.toPlainString() : null;
                            String rate = fragment.quoteRate();
                            margin = PriceConverter.convert(plain, rate != null ? rate : blank, fragment.pnlValue());
                        }
                        boolean amountModeForRow = fragment.isAmountMode();
                        String iconUrl = (String) iconUrlState.getValue();
                        String symbol = (String) symbolState.getValue();
                        // The integer leverage comes from leverageLevelState, not from the
                        // leverageState string.
                        int leverage = ((Number) fragment.leverageLevelState.getValue()).intValue();
                        boolean sizeSource = (Boolean) sizeSourceState.getValue();
                        TokenItem token = (TokenItem) fragment.tokenState.getValue();
                        BigDecimal pnl = DecimalParser.parse(fragment.pnlValue());
                        String remainingText = "--";
                        String pnlText;
                        // A pnl that does not parse is shown as "--".
                        if (pnl != null) {
                            BigDecimal pnlAmount;
                            // With conversion, the formatter gets the parsed quote rate, or null
                            // if there is none. Without it, it gets the absolute pnl, e.g. -12.5
                            // gives 12.5.
                            if (fragment.useConversion()) {
                                String rate = fragment.quoteRate();
                                if (rate != null) {
                                    pnlAmount = DecimalParser.parse(rate);
                                } else {
                                    pnlAmount = null;
                                }
                            } else {
                                pnlAmount = pnl.abs();
                            }
                            pnlText = AmountFormatter.format(pnl, pnlAmount, DecimalParser.parse((String) fragment.entryPriceState.getValue()),
                                    (String) fragment.currencyState.getValue());
                            // The formatter can return null, which also shows as "--".
                            if (pnlText == null) {
                                pnlText = "--";
                            }
                        } else {
                            pnlText = "--";
                        }
                        String current = (String) leverageState.getValue();
                        String amountInput = (String) amountInputState.getValue();
                        // The current value comes from leverageState. If it does not parse, the
                        // row stays "--".
                        BigDecimal currentValue = DecimalParser.parse(current);
                        // shows "current → current - amount" when the amount parses
                        if (currentValue != null) {
                            if (amountInput != null) {
                                BigDecimal amountValue = DecimalParser.parse(amountInput);
                                if (amountValue != null) {
                                    // For example, current 100 and amount 30 give 70 after the
                                    // arrow. result is set only here and acts as the flag for the
                                    // arrow form below.
                                    remaining = currentValue.subtract(amountValue);
                                    result = remaining;
                                }
                            }
                            String currentText = FormatPriceOrDash.format(currentValue);
                            remainingText = result != null ? StringFormat.concat(currentText, " \u2192 ", FormatPriceOrDash.format(remaining)) : currentText;
                        }
                        // Each callback is cached in the composition and rebuilt only when the
                        // fragment changes or the slot is empty. rememberedValue is positional, so
                        // these blocks must keep their order and count on every pass. The byte
                        // selects the fragment action.
                        boolean firstChanged = composer.changed(fragment);
                        Object firstRemembered = composer.rememberedValue();
                        EmptyMarker emptyMarker = ComposerDefaults.EMPTY;
                        if (firstChanged || firstRemembered == emptyMarker) {
                            firstRemembered = new CloseSheetAction(fragment, (byte) 2);
                            composer.updateRememberedValue(firstRemembered);
                        }
                        Function0 firstAction = (Function0) firstRemembered;
                        boolean secondChanged = composer.changed(fragment);
                        Object secondRemembered = composer.rememberedValue();
                        if (secondChanged || secondRemembered == emptyMarker) {
                            secondRemembered = new CloseSheetAction(fragment, (byte) 3);
                            composer.updateRememberedValue(secondRemembered);
                        }
                        Function0 secondAction = (Function0) secondRemembered;
                        boolean thirdChanged = composer.changed(fragment);
                        Object thirdRemembered = composer.rememberedValue();
                        if (thirdChanged || thirdRemembered == emptyMarker) {
                            thirdRemembered = new CloseSheetAction(fragment, (byte) 4);
                            composer.updateRememberedValue(thirdRemembered);
                        }
                        TypefaceCompatBase.renderTokenBalance(amountModeForRow, iconUrl, symbol, leverage, sizeSource, closeValue, token, price,
                                margin, pnlText, size, remainingText, firstAction, secondAction, (Function0) thirdRemembered, composer, 2097152);
                        DividerHelper.spacer(DimensionHelper.height(base, 20.0F), composer, 6);
                        // The two rows swap order with the mode. In amount mode the section label
                        // uses the first string and the user row the second; otherwise the user
                        // row takes the first string and the section label the second.
                        if (fragment.isAmountMode()) {
                            composer.startReplaceGroup(-92595322);
                            String label = StringResources.string(2132017973, composer);
                            Locale locale = Locale.ROOT;
                            // Locale.ROOT keeps upper-casing independent of the device locale;
                            // under a Turkish locale, "i" would otherwise become a dotted capital
                            // I.
                            String upperLabel = label.toUpperCase(locale);
                            GlHelper.sectionLabel(upperLabel, 0, SpUnits.sp(16), 0.0F, null, null, null, composer, 384, 122);
                            DividerHelper.spacer(DimensionHelper.height(base, 20.0F), composer, 6);
                            DrawHelper.userRow(StringHelpers.upperString(2132018099, composer, locale), (User) userState.getValue(), null,
                                    composer, 448, 8);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(-92283834);
                            String label = StringResources.string(2132017973, composer);
                            Locale locale = Locale.ROOT;
                            String upperLabel = label.toUpperCase(locale);
                            DrawHelper.userRow(upperLabel, (User) userState.getValue(), null, composer, 448, 8);
                            DividerHelper.spacer(DimensionHelper.height(base, 20.0F), composer, 6);
                            GlHelper.sectionLabel(StringHelpers.upperString(2132018099, composer, locale), 0, SpUnits.sp(16), 0.0F, null, null,
                                    null, composer, 384, 122);
                            composer.endGroup(false);
                        }
                        ComposeHelpers.spacerEnd(base, 16.0F, composer, 6, true);
                        UiModifier footerModifier = DimensionHelper.fillWidth(base, 1.0F);
                        BoxPolicy footerPolicy = DividerHelper.boxPolicy(ThemeDefaults.footerAlignment, false);
                        int footerKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValues footerLocals = composer.currentLocalMap();
                        UiModifier footerMaterialized = ModifierApplier.materialize(composer, footerModifier);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        ComposeNodeOps.set(composer, footerPolicy, setMeasurePolicy);
                        ComposeNodeOps.set(composer, footerLocals, setLocalMap);
                        PreferenceReader.setKeyHash(footerKeyHash, composer, setKeyHash, composer);
                        ComposeNodeOps.set(composer, footerMaterialized, setModifier);
                        int footerStep = stepMap[((PerpsCloseBottomSheetDialogFragment.Step) stepState.getValue()).ordinal()];
                        // The footer depends on the step. Step 1 has no buttons, steps 2 and 4
                        // show a two-button bar with the same left label, step 3 shows a single
                        // rounded button, and anything else throws.
                        switch (footerStep) {
                            case 1:
                                // An empty group is still opened, so step 1 keeps a group of its
                                // own.
                                composer.startReplaceGroup(-1367546936);
                                composer.endGroup(false);
                                break;
                            default:
                                {
                                    TriggerFactory box = TriggerFactory.INSTANCE;
                                    switch (footerStep) {
                                        case 2:
                                            {
                                                composer.startReplaceGroup(-1369489613);
                                                UiModifier buttonsModifier = box.applyTrigger(base, buttonBarAlignment);
                                                String leftText = StringResources.string(2132017295, composer);
                                                String rightText = StringResources.string(2132018037, composer);
                                                boolean leftChanged = composer.changed(fragment);
                                                Object leftRemembered = composer.rememberedValue();
                                                if (leftChanged || leftRemembered == emptyMarker) {
                                                    // Step 2 uses actions 6 and 7, step 3 uses 5 and
                                                    // step 4 uses 8 and 10.
                                                    leftRemembered = new CloseSheetAction(fragment, (byte) 6);
                                                    composer.updateRememberedValue(leftRemembered);
                                                }
                                                Function0 leftAction = (Function0) leftRemembered;
                                                boolean rightChanged = composer.changed(fragment);
                                                Object rightRemembered = composer.rememberedValue();
                                                if (rightChanged || rightRemembered == emptyMarker) {
                                                    rightRemembered = new CloseSheetAction(fragment, (byte) 7);
                                                    composer.updateRememberedValue(rightRemembered);
                                                }
                                                ButtonBar.show(buttonsModifier, leftText, rightText, leftAction, (Function0) rightRemembered, composer, 0);
                                                composer.endGroup(false);
                                                break;
                                            }
                                        case 3:
                                            {
                                                composer.startReplaceGroup(-1370633172);
                                                UiModifier rowModifier = DimensionHelper.fillWidth(DpValue.padding(BackgroundModifier.background(
                                                        box.applyTrigger(base, buttonBarAlignment), ThemeDefaults.colors(composer).background, rectangle),
                                                        20.0F), 1.0F);
                                                RowPolicy rowPolicy = RowLayoutProvider.measurePolicy(ArrangementTop.CENTER, ThemeDefaults.rowAlignment, composer, 6);
                                                int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                                                LocalValues rowLocals = composer.currentLocalMap();
                                                UiModifier rowMaterialized = ModifierApplier.materialize(composer, rowModifier);
                                                composer.startNode();
                                                if (composer.inserting) {
                                                    composer.createNode(constructor);
                                                } else {
                                                    composer.useNode();
                                                }
                                                ComposeNodeOps.set(composer, rowPolicy, setMeasurePolicy);
                                                ComposeNodeOps.set(composer, rowLocals, setLocalMap);
                                                PreferenceReader.setKeyHash(rowKeyHash, composer, setKeyHash, composer);
                                                ComposeNodeOps.set(composer, rowMaterialized, setModifier);
                                                boolean doneChanged = composer.changed(fragment);
                                                Object doneRemembered = composer.rememberedValue();
                                                if (doneChanged || doneRemembered == emptyMarker) {
                                                    doneRemembered = new CloseSheetAction(fragment, (byte) 5);
                                                    composer.updateRememberedValue(doneRemembered);
                                                }
                                                Buttons.ThemedSurface((Function0) doneRemembered, null, false, ShapeFactory.rounded(30.0F),
                                                        new ButtonPadding(35.0F, 10.0F, 35.0F, 10.0F), 0L, 0L, 0L, 0L, ButtonContent.INSTANCE, composer,
                                                        24576, 998);
                                                // endGroup(true) closes the row node, then the next
                                                // call closes the branch group.
                                                composer.endGroup(true);
                                                composer.endGroup(false);
                                                Unit unit = Unit.INSTANCE;
                                                break;
                                            }
                                        case 4:
                                            {
                                                composer.startReplaceGroup(-1368504495);
                                                UiModifier buttonsModifier = box.applyTrigger(base, buttonBarAlignment);
                                                String leftText = StringResources.string(2132017295, composer);
                                                String rightText = StringResources.string(2132017375, composer);
                                                boolean leftChanged = composer.changed(fragment);
                                                Object leftRemembered = composer.rememberedValue();
                                                if (leftChanged || leftRemembered == emptyMarker) {
                                                    leftRemembered = new CloseSheetAction(fragment, (byte) 8);
                                                    composer.updateRememberedValue(leftRemembered);
                                                }
                                                Function0 leftAction = (Function0) leftRemembered;
                                                boolean rightChanged = composer.changed(fragment);
                                                Object rightRemembered = composer.rememberedValue();
                                                if (rightChanged || rightRemembered == emptyMarker) {
                                                    rightRemembered = new CloseSheetAction(fragment, (byte) 10);
                                                    composer.updateRememberedValue(rightRemembered);
                                                }
                                                ButtonBar.show(buttonsModifier, leftText, rightText, leftAction, (Function0) rightRemembered, composer, 0);
                                                composer.endGroup(false);
                                                break;
                                            }
                                        default:
                                            // Only mapped values outside 2 to 4 reach here, since
                                            // 1 is handled by the outer switch.
                                            throw ComposeErrors.invalidBranch(composer, -736950163, false);
                                    }
                                    break;
                                }
                        }
                        composer.endGroup(true);
                        ComposeHelpers.spacerEnd(base, 32.0F, composer, 6, true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    // Unit is returned whether the body ran or was skipped.
                    result = Unit.INSTANCE;
                    return result;
                }
            default:
                {
                    // This is the restart path: the fragment draws its SheetContent again with
                    // this composer.
                    Composer composer = (Composer) composerArg;
                    fragment.SheetContent(ChangedFlags.update(1), composer);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * The restart argument is not stored; choosing this constructor only sets mode 1.
     */
    public PerpsCloseSheetContent(PerpsCloseBottomSheetDialogFragment fragment, int restart) {
        mode = 1;
        this.fragment = fragment;
    }
}
