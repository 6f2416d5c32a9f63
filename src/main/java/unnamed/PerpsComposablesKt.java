/*
 * Builds the Jetpack Compose UI for adding to a perpetual position and opens the related bottom
 * sheets. PositionInfoCard drives the main screen. It keeps the typed amount in saveable state and
 * checks it against the token balance and the market minimum and maximum. It then derives the
 * submit, pending and warning flags, starts a keyed validation effect that fills the estimate,
 * error and message holders, and passes everything to a sheet scaffold's content and footer
 * lambdas. ActionFooter stacks an optional hint above ActionButtons, and StatusRow renders a
 * label/value line with loading and auto-size modes. applyPercentage writes a fraction of the
 * balance back into the same amount state, formatSummaryText builds a size-and-value string, and
 * the two show functions put arguments and callbacks on bottom-sheet fragments before showing
 * them.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModelProvider;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import one.mixin.android.vo.safe.TokenItem;

/**
 * Only static members and no fields, so all state lives in the composer's slot table or in the
 * state holders callers pass in.
 */
public abstract class PerpsComposablesKt {
    /**
     * Lays out cancel and confirm buttons side by side in one row; the confirm button's colour and
     * enabled flag both follow confirmEnabled.
     */
    public static final void ActionButtons(Modifier modifier, boolean confirmEnabled, Function0 onCancel,
            Function0 onConfirm, Composer composer, int changed) {
        // The restart group opened here must be closed by endRestartGroup below on every path, or
        // the composer's group structure goes out of balance.
        composer.startRestartGroup(-2118773392);
        // Each parameter owns a 3-bit slot starting at bit 1 (confirmEnabled 0x70, onCancel 0x380,
        // onConfirm 0x1c00); the higher value marks the argument as different and the lower as
        // same, while the modifier slot comes only from the caller's changed bits.
        int dirty = changed | (composer.changed(confirmEnabled) ? 32 : 16)
                | (composer.changedInstance(onCancel) ? 256 : 128) | (composer.changedInstance(onConfirm) ? 2048 : 1024);
        // 0x493 picks the force bit plus the low "same" bit of each of the four slots; the body
        // reruns unless all four report same (0x492) and nothing forces it.
        if (ComposerHelper.shouldExecute(composer, dirty & 1, (dirty & 0x493) != 1170)) {
            LocalKey colorsKey = ThemeDefaults.defaultTheme;
            // Background comes before the paddings, so the theme background fills the padded area
            // as well as the buttons.
            Modifier rowModifier = PaddingModifiers.padding(PaddingModifiers.padding(
                    BackgroundModifiers.background(modifier, ((ThemeColors) composer.consume(colorsKey)).background,
                            RectShapes.rectangle),
                    16.0F, 0.0F, 2), 0.0F, 12.0F, 0.0F, 16.0F, 5);
            // Row children are spaced 16 apart and aligned to the top.
            androidx.compose.ui.layout.MeasurePolicy rowPolicy = RowLayoutProvider.rowMeasurePolicy(
                    new SpacedArrangement(16.0F, true, new AlignmentLambda((byte) 12)), Alignments.top, composer, 6);
            // The key hash, composition locals and measure policy are written into the node right
            // after it is created or reused, and NodeUpdater.complete must follow those writes.
            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            LocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, rowModifier);
            composer.startReusableNode();
            // On first composition a fresh layout node is inserted; on later passes the existing
            // node at this position is reused.
            if (composer.getInserting()) {
                composer.createNode(LayoutNodes.factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, rowPolicy, ComposeKeys.measurePolicy);
            NodeUpdater.set(composer, localMap, ComposeKeys.localMap);
            NodeUpdater.set(composer, keyHash, ComposeKeys.compositeKeyHash);
            NodeUpdater.complete(composer);
            // dirty >> 6 & 0xe moves the onCancel slot into the callee's first-parameter slot, so
            // the button can skip when only the confirm side changed.
            Buttons.button(onCancel,
                    SizeModifiers.height(InlineHelpers.setModifierWeighted(composer, materialized, ComposeKeys.modifier, 1.0F, true),
                            48.0F),
                    false, CornerShapes.rounded(32.0F), ColorPacking.paddingValues(1, 0.0F, 12.0F),
                    ((ThemeColors) composer.consume(colorsKey)).surface, 0L, 0L, 0L, ButtonContents.secondary, composer,
                    dirty >> 6 & 0xe | 0x6000, 932);
            // Both buttons carry a weight of 1 and a height of 48, so they split the row width
            // equally after the 16 spacing.
            Modifier confirmModifier = SizeModifiers.height(new WeightModifier(1.0F, true), 48.0F);
            CornerShape confirmShape = CornerShapes.rounded(32.0F);
            ContentPadding confirmPadding = ColorPacking.paddingValues(1, 0.0F, 12.0F);
            long confirmColor;
            // Each branch uses its own replace-group key, so flipping confirmEnabled swaps the
            // group cleanly instead of misreading remembered slots.
            if (confirmEnabled) {
                composer.startReplaceGroup(39933718);
                confirmColor = ((ThemeColors) composer.consume(colorsKey)).accent;
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(40003406);
                confirmColor = ((ThemeColors) composer.consume(colorsKey)).surface;
                composer.endReplaceGroup();
            }
            // Shifting onConfirm down by 9 puts it in slot 0, and shifting confirmEnabled up by 3
            // moves it from slot 1 into slot 2, which matches the argument order here.
            Buttons.button(onConfirm, confirmModifier, confirmEnabled, confirmShape, confirmPadding, confirmColor, 0L,
                    0L, 0L,
                    ComposableLambdas.remember(214497252, new ButtonContentLambda((byte) 2, confirmEnabled), composer),
                    composer, dirty >> 9 & 0xe | 0x6000 | dirty << 3 & 0x380, 928);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        // A null scope means nothing was read that could invalidate this call, so no restart block
        // is needed.
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block captures the original changed mask and arguments so the composer
            // can rerun this function by itself later.
            scope.block = new RestartBlock((byte) 3, changed, modifier, onCancel, onConfirm, confirmEnabled);
        }
    }

    /**
     * Full-width column on the theme background: an optional hint line, then the ActionButtons
     * row.
     */
    public static final void ActionFooter(String hint, boolean confirmEnabled, Function0 onCancel, Function0 onConfirm,
            Composer composer, int changed) {
        composer.startRestartGroup(978054318);
        // hint takes slot 0 (4/2) and the remaining three parameters share slot positions with
        // ActionButtons, so their bits can be forwarded unchanged.
        int dirty = changed | (composer.changed(hint) ? 4 : 2) | (composer.changed(confirmEnabled) ? 32 : 16)
                | (composer.changedInstance(onCancel) ? 256 : 128)
                | (composer.changedInstance(onConfirm) ? 2048 : 1024);
        if (ComposerHelper.shouldExecute(composer, dirty & 1, (dirty & 0x493) != 1170)) {
            EmptyModifier base = EmptyModifier.INSTANCE;
            Modifier fullWidth = SizeModifiers.fillMaxWidth(base, 1.0F);
            LocalKey colorsKey = ThemeDefaults.defaultTheme;
            Modifier columnModifier = BackgroundModifiers.background(fullWidth,
                    ((ThemeColors) composer.consume(colorsKey)).background, RectShapes.rectangle);
            // Children stack from the top and align to the start edge.
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(ArrangementTop.TOP, Alignments.start, composer, 0);
            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            LocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, columnModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(LayoutNodes.factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, columnPolicy, ComposeKeys.measurePolicy);
            NodeUpdater.set(composer, localMap, ComposeKeys.localMap);
            NodeUpdater.set(composer, keyHash, ComposeKeys.compositeKeyHash);
            NodeUpdater.complete(composer);
            // The materialized column modifier is written last, after the policy, locals and key
            // hash are in place.
            NodeUpdater.set(composer, materialized, ComposeKeys.modifier);
            // With a null hint only an empty replace group is emitted, which keeps the group
            // layout the same shape in both cases.
            if (hint != null) {
                composer.startReplaceGroup(-1642023626);
                long fontSize = SpUnits.sp(14);
                long hintColor = ((ThemeColors) composer.consume(colorsKey)).textHint;
                // dirty & 0xe forwards the hint's own slot, so the text can skip when the hint did
                // not change.
                TextComposables.text(hint, PaddingModifiers.padding(SizeModifiers.fillMaxWidth(base, 1.0F), 24.0F, 4.0F), hintColor,
                        fontSize, null, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null, null, composer,
                        dirty & 0xe | 0xc30, 0, 130544);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1641698498);
                composer.endReplaceGroup();
            }
            // Slots 1 to 3 pass straight through, and 6 marks the freshly built full-width
            // modifier as static in slot 0.
            ActionButtons(SizeModifiers.fillMaxWidth(base, 1.0F), confirmEnabled, onCancel, onConfirm, composer,
                    dirty & 0x70 | 6 | dirty & 0x380 | dirty & 0x1c00);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new RestartBlock((byte) 2, changed, hint, onCancel, onConfirm, confirmEnabled);
        }
    }

    /**
     * Main add-to-position sheet: it resolves a view model, tracks the amount, validates it and
     * builds the content and footer of a bottom sheet.
     */
    public static final void PositionInfoCard(PositionItem position, TokenDetail detail, TokenItem item,
            boolean showLiquidationPrice, String initialAmount, Function0 onClose, Function0 onSubmit,
            UiCallbacks callbacks, Composer composer, int changed) {
        composer.startRestartGroup(-924820453);
        int dirty = changed | (composer.changed(position) ? 4 : 2) | (composer.changed(detail) ? 32 : 16)
                | (composer.changedInstance(item) ? 256 : 128)
                | (composer.changed(showLiquidationPrice) ? 2048 : 1024)
                | (composer.changed(initialAmount) ? 16384 : 8192)
                | (composer.changedInstance(onClose) ? 131072 : 65536)
                | (composer.changedInstance(onSubmit) ? 1048576 : 524288)
                | (composer.changedInstance(callbacks) ? 8388608 : 4194304);
        // Eight parameters fill slots 0 to 7; the body is skipped only when every slot reports
        // same and the force bit is clear.
        if (ComposerHelper.shouldExecute(composer, dirty & 1, (0x492493 & dirty) != 4793490)) {
            Context context = (Context) composer.consume(AlignmentHolder.context);
            ScreenDensity density = (ScreenDensity) composer.consume(UiLocals.density);
            KeyboardControl keyboard = (KeyboardControl) composer.consume(UiLocals.keyboard);
            FocusControl focus = (FocusControl) composer.consume(UiLocals.focus);
            StoreOwner owner = StoreOwners.current(composer);
            // Without a store owner, Errors.illegalState is called and the function returns before
            // composing anything.
            if (owner == null) {
                Errors.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            ViewModelExtras extras = ExtrasResolver.resolve(StoreOwnerDefaults.extras(owner), composer);
            ViewModelProvider.Factory factory = StoreOwnerDefaults.factory(owner);
            // The PerpsMarket view model comes from the owner's store, using the owner's default
            // extras and factory, so it is shared with anything else that uses the same owner.
            PerpsMarket viewModel = (PerpsMarket) ViewModelResolver.get(
                    ClassRefs.factory.classOf(PerpsMarket.class), owner, extras, factory, composer);
            // Keying on the position id and initialAmount resets the typed amount when either
            // changes; otherwise rememberSaveable keeps it.
            Object[] amountKeys = {position.getPositionId(), initialAmount};
            // 0xe000 is initialAmount's slot (bits 13 to 15), and 16384 is its different marker;
            // when it is set, a new initializer carrying the new initialAmount replaces the
            // remembered one.
            int amountKeyChanged = (0xe000 & dirty) == 16384 ? 1 : 0;
            Object amountInit = composer.rememberedValue();
            EmptySlot empty = Slots.empty;
            if (amountKeyChanged != 0 || amountInit == empty) {
                amountInit = new InitialValueLambda(initialAmount, (byte) 7);
                composer.updateRememberedValue(amountInit);
            }
            StateHolder amountState = (StateHolder) SaveableStates.rememberSaveable(amountKeys, (Function0) amountInit,
                    composer, 0);
            String balanceText;
            BigDecimal balance;
            // A missing item or balance, or a balance that fails to parse (null), counts as a zero
            // balance.
            if (item == null || (balanceText = item.getBalance()) == null
                    || (balance = Decimals.parse(balanceText)) == null) {
                balance = BigDecimal.ZERO;
            }
            BigDecimal amount = Decimals.parse((String) amountState.getValue());
            String chainIconUrl = null;
            String normalizedAmount;
            if (amount != null) {
                BigDecimal stripped;
                // A zero amount such as 0.000 becomes a plain 0 of scale 0, while other amounts
                // lose their trailing zeros, e.g. 1.2300 becomes 1.23, before going through
                // truncateDecimals with 8.
                if (amount.signum() == 0) {
                    stripped = new BigDecimal(BigInteger.ZERO, 0);
                } else {
                    stripped = amount.stripTrailingZeros();
                }
                if (stripped != null) {
                    String plain = stripped.toPlainString();
                    if (plain != null) {
                        normalizedAmount = CommonUtils.truncateDecimals(8, plain);
                    } else {
                        normalizedAmount = null;
                    }
                } else {
                    normalizedAmount = null;
                }
            } else {
                normalizedAmount = null;
            }
            // Any amount that fails to parse ends up as an empty string, so normalizedAmount is
            // never null after this point.
            if (normalizedAmount == null) {
                normalizedAmount = "";
            }
            String estimateKeyId = position.getPositionId();
            String estimateKeyAmount = (String) amountState.getValue();
            boolean estimateKeysChanged = composer.changed(estimateKeyId) | composer.changed(estimateKeyAmount);
            Object estimateSlot = composer.rememberedValue();
            // The estimate holder is rebuilt whenever the position id or the amount text changes,
            // so an old estimate never survives an edit.
            if (estimateKeysChanged || estimateSlot == empty) {
                estimateSlot = new EstimateState();
                composer.updateRememberedValue(estimateSlot);
            }
            EstimateState estimate = (EstimateState) estimateSlot;
            String displayValue = (String) estimate.estimate.getValue();
            String errorKeyId = position.getPositionId();
            String errorKeyAmount = (String) amountState.getValue();
            boolean errorKeysChanged = composer.changed(errorKeyId) | composer.changed(errorKeyAmount);
            Object errorSlot = composer.rememberedValue();
            // The error and message holders below start again at null under the same two keys, so
            // each edit clears the last validation result.
            if (errorKeysChanged || errorSlot == empty) {
                errorSlot = States.mutable(null);
                composer.updateRememberedValue(errorSlot);
            }
            StateHolder errorState = (StateHolder) errorSlot;
            String messageKeyId = position.getPositionId();
            String messageKeyAmount = (String) amountState.getValue();
            boolean messageKeysChanged = composer.changed(messageKeyId) | composer.changed(messageKeyAmount);
            Object messageSlot = composer.rememberedValue();
            if (messageKeysChanged || messageSlot == empty) {
                messageSlot = States.mutable(null);
                composer.updateRememberedValue(messageSlot);
            }
            StateHolder messageState = (StateHolder) messageSlot;
            boolean pending;
            // Pending means an estimate is loading and no error or message has arrived yet; it
            // blocks canSubmit.
            if ((Boolean) estimate.loading.getValue() && (ValidationError) errorState.getValue() == null
                    && (String) messageState.getValue() == null) {
                pending = true;
            } else {
                pending = false;
            }
            boolean positive;
            if (amount != null && amount.compareTo(BigDecimal.ZERO) > 0) {
                positive = true;
            } else {
                positive = false;
            }
            String minText;
            BigDecimal minAmount;
            // A missing or unparsable minimum becomes zero, which the belowMin check treats as
            // having no lower bound; the maximum works the same way.
            if (detail == null || (minText = detail.getMinAmount()) == null
                    || (minAmount = Decimals.parse(minText)) == null) {
                minAmount = BigDecimal.ZERO;
            }
            String maxText;
            BigDecimal maxAmount;
            if (detail == null || (maxText = detail.getMaxAmount()) == null
                    || (maxAmount = Decimals.parse(maxText)) == null) {
                maxAmount = BigDecimal.ZERO;
            }
            boolean belowMin;
            // Only a positive minimum takes part, e.g. a minimum of 10 and an amount of 5 gives
            // belowMin, while a minimum of 0 never does.
            if (amount != null && minAmount.compareTo(BigDecimal.ZERO) > 0 && amount.compareTo(minAmount) < 0) {
                belowMin = true;
            } else {
                belowMin = false;
            }
            boolean aboveMax;
            if (amount != null && maxAmount.compareTo(BigDecimal.ZERO) > 0 && amount.compareTo(maxAmount) > 0) {
                aboveMax = true;
            } else {
                aboveMax = false;
            }
            boolean exceedsBalance;
            // With no item the balance is zero, so any positive amount is flagged as exceeding it,
            // e.g. amount 2 against balance 1.5.
            if (amount != null && amount.compareTo(BigDecimal.ZERO) > 0 && amount.compareTo(balance) > 0) {
                exceedsBalance = true;
            } else {
                exceedsBalance = false;
            }
            // canSubmit needs an item, a positive amount within balance and limits, no pending
            // check, and a non-blank estimate; it uses the estimate as read before the liquidation
            // substitution further down.
            boolean canSubmit = item != null && positive && !exceedsBalance && !belowMin && !aboveMax && !pending
                    && displayValue != null && !StringsKt.isBlank(displayValue);
            // Falls back from the display symbol to the raw symbol, then to an empty string.
            String symbol = position.getDisplaySymbol();
            if (symbol == null) {
                symbol = position.getSymbol();
                if (symbol == null) {
                    symbol = "";
                }
            }
            // First non-blank of market mark price, market last price, position mark price
            String priceText;
            if (detail != null) {
                priceText = detail.getMarkPrice();
            } else {
                priceText = null;
            }
            if (priceText == null) {
                priceText = "";
            }
            if (StringsKt.isBlank(priceText)) {
                if (detail != null) {
                    priceText = detail.getLastPrice();
                } else {
                    priceText = null;
                }
                if (priceText == null) {
                    priceText = "";
                }
            }
            if (StringsKt.isBlank(priceText)) {
                priceText = position.getMarkPrice();
                if (priceText == null) {
                    priceText = "";
                }
            }
            // When all three prices are blank, the entry price becomes the reference price.
            String referencePrice = StringsKt.isBlank(priceText) ? position.getEntryPrice() : priceText;
            int priceScale;
            // Market detail decides the price scale when it is present; otherwise the position's
            // own scale is used.
            if (detail != null) {
                priceScale = detail.getPriceScale();
            } else {
                priceScale = position.getPriceScale();
            }
            // These keys decide when the effect restarts: amount text, limit flags, side,
            // leverage, quantity, liquidation price, reference price and the market last price.
            Object[] effectKeys = {(String) amountState.getValue(), belowMin, aboveMax, position.getSide(),
                    position.getLeverage(), position.getQuantity(), position.getLiquidationPrice(), referencePrice,
                    detail != null ? detail.getLastPrice() : null};
            // (dirty & 0xe) == 4 means position is marked different, which also forces a new
            // effect block that captures the new position.
            boolean effectChanged = composer.changed(amount) | composer.changed(minAmount)
                    | composer.changed(aboveMax) | composer.changed(errorState) | composer.changed(messageState)
                    | composer.changedInstance(estimate) | composer.changedInstance(context)
                    | composer.changedInstance(viewModel) | composer.changed(normalizedAmount) | (dirty & 0xe) == 4;
            Object effect = composer.rememberedValue();
            if (effectChanged || effect == empty) {
                // The effect block captures the parsed amount, the limits, the three state
                // holders, the context and the view model, and writes its results back through
                // those holders.
                effect = new ValidationEffect(amount, minAmount, aboveMax, estimate, errorState, messageState, context,
                        viewModel, normalizedAmount, position, null);
                composer.updateRememberedValue(effect);
            }
            Effects.launched(effectKeys, (Function2) effect, composer);
            // Limit values are shown without trailing zeros, and a zero limit is shown as plain 0.
            String minPlain = (minAmount.signum() == 0 ? new BigDecimal(BigInteger.ZERO, 0)
                    : minAmount.stripTrailingZeros()).toPlainString();
            String minSymbol;
            if (item != null) {
                minSymbol = item.getSymbol();
            } else {
                minSymbol = null;
            }
            // The minimum and maximum messages are formatted with the limit and the item symbol,
            // or an empty symbol when there is no item.
            String minMessage = StringResources.get(2132019724,
                    new Object[]{minPlain, minSymbol == null ? "" : minSymbol}, composer);
            String maxPlain = (maxAmount.signum() == 0 ? new BigDecimal(BigInteger.ZERO, 0)
                    : maxAmount.stripTrailingZeros()).toPlainString();
            String maxSymbol;
            if (item != null) {
                maxSymbol = item.getSymbol();
            } else {
                maxSymbol = null;
            }
            String warning = StringResources.get(2132020011,
                    new Object[]{maxPlain, maxSymbol == null ? "" : maxSymbol}, composer);
            ValidationError error = (ValidationError) errorState.getValue();
            String errorMessage;
            if (error != null) {
                String errorSymbol;
                if (item != null) {
                    errorSymbol = item.getSymbol();
                } else {
                    errorSymbol = null;
                }
                // The error's message is resolved against the context and the symbol so it can
                // name the token.
                errorMessage = error.message(context, errorSymbol == null ? "" : errorSymbol, true);
            } else {
                errorMessage = null;
            }
            // Priority order: belowMin shows the minimum message, aboveMax keeps the maximum
            // message, then the validation error, and last the effect's message, which may be
            // null.
            if (!belowMin) {
                if (!aboveMax) {
                    if (errorMessage != null) {
                        warning = errorMessage;
                    } else {
                        minMessage = (String) messageState.getValue();
                        warning = minMessage;
                    }
                }
            } else {
                warning = minMessage;
            }
            // amountValid is true only when the amount is positive, within balance, and no warning
            // of any kind is set.
            boolean amountValid = positive && !exceedsBalance && warning == null;
            String formattedReference = NumberFormats.formatPrice(priceScale, referencePrice);
            String liquidationPrice = position.getLiquidationPrice();
            // The liquidation price is kept only when the caller asked for it and the value is
            // non-blank.
            if (liquidationPrice == null || !showLiquidationPrice || StringsKt.isBlank(liquidationPrice)) {
                liquidationPrice = null;
            }
            // While no positive amount is entered, the shown value becomes the liquidation price,
            // or null.
            if (!positive) {
                displayValue = liquidationPrice;
            }
            String entryPrice = position.getEntryPrice();
            // A blank entry price is shown as "-" instead of a formatted price.
            if (StringsKt.isBlank(entryPrice)) {
                entryPrice = null;
            }
            String formattedEntry;
            if (entryPrice != null) {
                formattedEntry = NumberFormats.formatPrice(priceScale, entryPrice);
            } else {
                formattedEntry = "-";
            }
            String priceSummary = StringResources.get(2132018579, new Object[]{formattedEntry, formattedReference},
                    composer);
            LocalKey summaryColorsKey = ThemeDefaults.defaultTheme;
            long secondaryColor = ((ThemeColors) composer.consume(summaryColorsKey)).textSecondary;
            long highlightColor = ((ThemeColors) composer.consume(summaryColorsKey)).textPrimary;
            // The styled summary is rebuilt only when the text, either price or either colour
            // changes.
            boolean summaryChanged = composer.changed(priceSummary) | composer.changed(formattedEntry)
                    | composer.changed(formattedReference) | composer.changed(secondaryColor)
                    | composer.changed(highlightColor);
            Object summarySlot = composer.rememberedValue();
            if (summaryChanged || summarySlot == empty) {
                StyledTextBuilder builder = new StyledTextBuilder();
                builder.append(priceSummary);
                // The whole summary is first painted in the secondary colour; the loop then
                // repaints the price spans in the primary colour.
                builder.addStyle(new TextSpanStyle(secondaryColor, 0L, null, null, null, null, null, 0L, null, null,
                        null, 0L, null, null, 65534), 0, priceSummary.length());
                // Highlight both prices inside the summary
                for (String part : (List<String>) Lists.of(new String[]{formattedEntry, formattedReference})) {
                    // Only the first match of each price is highlighted; if both prices format to
                    // the same text, that one span is styled twice.
                    int start = StringsKt.indexOf(priceSummary, part, 0, false);
                    if (start >= 0) {
                        builder.addStyle(new TextSpanStyle(highlightColor, 0L, null, null, null, null, null, 0L, null,
                                null, null, 0L, null, null, 65534), start, part.length() + start);
                    }
                }
                summarySlot = builder.build();
                composer.updateRememberedValue(summarySlot);
            }
            StyledText styledSummary = (StyledText) summarySlot;
            String iconUrl;
            // The item's own icon wins when non-blank; otherwise the chain icon is used if
            // non-blank, and an empty string when neither is set.
            iconLookup: {
                if (item != null) {
                    iconUrl = item.getIconUrl();
                    if (iconUrl != null) {
                        if (StringsKt.isBlank(iconUrl)) {
                            iconUrl = null;
                        }
                        if (iconUrl != null) {
                            break iconLookup;
                        }
                    }
                }
                if (item != null) {
                    String candidate = item.getChainIconUrl();
                    if (candidate != null && !StringsKt.isBlank(candidate)) {
                        chainIconUrl = candidate;
                    }
                }
                iconUrl = chainIconUrl == null ? "" : chainIconUrl;
            }
            WeakHashMap insetsCache = InsetsHolder.cache;
            // The bottom IME inset is read in pixels and compared with 32 converted by
            // density.roundToPx, e.g. 88 px at a density of 2.75, so an inset of 50 gives 24 of
            // padding.
            int imeBottom = SheetScaffold.insets(composer).ime.value().bottom;
            // Larger bottom padding while the keyboard is almost closed
            float bottomPadding = 1 <= imeBottom && imeBottom <= density.roundToPx(32.0F) ? 24.0F : 8.0F;
            // The content lambda gets the full derived state, while the footer only needs the
            // submit inputs, the padding and the keyboard and focus controls.
            SheetScaffold.scaffold(
                    BackgroundModifiers.background(Sizes.fillWidth, ((ThemeColors) composer.consume(ThemeDefaults.defaultTheme)).background,
                            CornerShapes.roundedEach(8.0F, 8.0F, 0.0F, 0.0F, 12)),
                    false,
                    ComposableLambdas.remember(1825956557,
                            new SheetContentLambda(exceedsBalance, item, warning, canSubmit, onSubmit, amountState,
                                    callbacks, displayValue, position, symbol, styledSummary, onClose, iconUrl, balance,
                                    context, referencePrice, amountValid, priceScale, pending, positive),
                            composer),
                    ComposableLambdas.remember(77378240,
                            new SheetFooterLambda(exceedsBalance, item, warning, canSubmit, onSubmit, amountState,
                                    callbacks, displayValue, bottomPadding, balance, keyboard, focus),
                            composer),
                    composer, 3456, 2);
        } else {
            composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block passes the original arguments and changed mask back in so the card
            // can recompose by itself.
            scope.block = new PositionCardRestart(position, detail, item, showLiquidationPrice, initialAmount, onClose,
                    onSubmit, callbacks, changed);
        }
    }

    /**
     * Sets the amount to balance × percentage, e.g. 2.5 × 0.25 gives 0.625, formatted like the
     * typed amount; a zero or negative balance clears it to an empty string.
     */
    public static final void applyPercentage(BigDecimal balance, StateHolder amountState, BigDecimal percentage) {
        String result;
        if (balance.compareTo(BigDecimal.ZERO) > 0) {
            BigDecimal product = balance.multiply(percentage);
            // The zero case is turned into a plain 0 before toPlainString, the same way the card
            // treats the typed amount.
            String plain = (product.signum() == 0 ? new BigDecimal(BigInteger.ZERO, 0) : product.stripTrailingZeros())
                    .toPlainString();
            result = CommonUtils.truncateDecimals(8, plain);
        } else {
            result = "";
        }
        // Writing the state changes the amount text, which in turn resets the estimate, error and
        // message holders that are keyed on it.
        amountState.setValue(result);
    }

    /**
     * Opens the guide bottom sheet on the given tab; nothing happens when no FragmentActivity can
     * be found from the context.
     */
    public static final void showPerpetualGuide(Context context, int initialTab) {
        FragmentActivity activity = ThemeUtils.findActivity(context);
        if (activity == null) {
            return;
        }
        PerpetualGuideBottomSheet sheet = new PerpetualGuideBottomSheet();
        Bundle bundle = new Bundle();
        // The starting tab is passed through the fragment arguments so it survives the fragment
        // being recreated.
        bundle.putInt("args_initial_tab", initialTab);
        sheet.setArguments(bundle);
        sheet.show(activity.getSupportFragmentManager(), "PerpetualGuideBottomSheetDialogFragment");
    }

    /**
     * Label on the left and value on the right; the value becomes a spinner while loading, and a
     * single line shrinks to fit.
     */
    public static final void StatusRow(String label, String value, long valueColor, boolean loading,
            boolean singleLine, Function0 onEditClick, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(857095869);
        int dirty;
        // When the caller already filled a slot in changed, the composer is not asked; otherwise
        // the slot gets the different or same value from composer.changed.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(value) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            int colorBits;
            // Bit 4 of defaults means valueColor was not supplied, so its slot is marked same and
            // the theme colour is filled in later.
            if ((defaults & 4) == 0 && composer.changed(valueColor)) {
                colorBits = 256;
            } else {
                colorBits = 128;
            }
            dirty |= colorBits;
        }
        // Defaulted loading and singleLine get static slot values (0xc00, 0x6000) because their
        // default values never change.
        int loadingDefault = defaults & 8;
        if (loadingDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(loading) ? 2048 : 1024;
        }
        int singleLineDefault = defaults & 0x10;
        if (singleLineDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(singleLine) ? 16384 : 8192;
        }
        int clickDefault = defaults & 0x20;
        Function0 editClick;
        if (clickDefault != 0) {
            dirty |= 0x30000;
            editClick = onEditClick;
        } else if ((0x30000 & changed) == 0) {
            editClick = onEditClick;
            dirty |= composer.changedInstance(onEditClick) ? 131072 : 65536;
        } else {
            editClick = onEditClick;
        }
        // 0x12493 covers the force bit and slots 0 to 5; the body is skipped only when all six
        // report same.
        if (ComposerHelper.shouldExecute(composer, dirty & 1, (0x12493 & dirty) != 74898)) {
            composer.startDefaults();
            // On a restart with valid defaults, the values captured earlier are kept and the
            // default block is skipped.
            if ((changed & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaults & 4) != 0) {
                    dirty &= ~0x380;
                }
            } else {
                // The defaults are the theme's primary text colour, not loading, single line, and
                // no edit click.
                if ((defaults & 4) != 0) {
                    valueColor = ((ThemeColors) composer.consume(ThemeDefaults.defaultTheme)).textPrimary;
                    dirty &= ~0x380;
                }
                if (loadingDefault != 0) {
                    loading = false;
                }
                if (singleLineDefault != 0) {
                    singleLine = true;
                }
                if (clickDefault != 0) {
                    editClick = null;
                }
            }
            composer.endDefaults();
            // The wrapped flag resets to false whenever singleLine is marked different in its slot
            // (0xe000 with value 16384).
            int wrapKeyChanged = (dirty & 0xe000) == 16384 ? 1 : 0;
            Object wrappedSlot = composer.rememberedValue();
            EmptySlot empty = Slots.empty;
            if (wrapKeyChanged != 0 || wrappedSlot == empty) {
                wrappedSlot = States.mutable(Boolean.FALSE);
                composer.updateRememberedValue(wrappedSlot);
            }
            StateHolder wrappedState = (StateHolder) wrappedSlot;
            EmptyModifier base = EmptyModifier.INSTANCE;
            Modifier rowModifier = ModifierAnimations.animateSize(SizeModifiers.fillMaxWidth(base, 1.0F));
            // The row is top-aligned only when the value has wrapped and is not loading; otherwise
            // its children are centred vertically.
            androidx.compose.ui.Alignment.Vertical alignment = !loading && ((Boolean) wrappedState.getValue()).booleanValue()
                    ? Alignments.top : Alignments.centerVertically;
            androidx.compose.ui.layout.MeasurePolicy rowPolicy = RowLayoutProvider.rowMeasurePolicy(ArrangementTop.SPACE_BETWEEN, alignment, composer, 6);
            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            LocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, rowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(LayoutNodes.factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, rowPolicy, ComposeKeys.measurePolicy);
            NodeUpdater.set(composer, localMap, ComposeKeys.localMap);
            NodeUpdater.set(composer, keyHash, ComposeKeys.compositeKeyHash);
            NodeUpdater.complete(composer);
            NodeUpdater.set(composer, materialized, ComposeKeys.modifier);
            // dirty >> 12 & 0x70 moves the click handler's slot (bits 16 to 18) into the label's
            // second slot, next to the label text in slot 0.
            LabelViews.label(label, editClick, 0L, 0L, null, 0, false, composer, dirty & 0xe | dirty >> 12 & 0x70, 124);
            if (loading) {
                composer.startReplaceGroup(-612314709);
                ProgressIndicators.circular(SizeModifiers.size(base, 16.0F),
                        ((ThemeColors) composer.consume(ThemeDefaults.defaultTheme)).textPrimary, 2.0F, 0L, 0, composer, 390, 24);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-612088595);
                long fontSize = SpUnits.sp(14);
                TextStyle style = TextStyleSpecs.of(valueColor, fontSize, null, 0L, 0L, null, 6, 0, 0L, null,
                        16744444);
                // Single line means one line with no soft wrap and auto-size from 8 to 14 sp in
                // 0.5 sp steps; otherwise lines are unlimited, text wraps and the size stays
                // fixed.
                int maxLines = singleLine ? 1 : Integer.MAX_VALUE;
                boolean softWrap = !singleLine;
                AutoSize autoSize;
                if (singleLine) {
                    long minSize = SpUnits.sp(8);
                    long maxSize = SpUnits.sp(14);
                    long step = SpUnits.spFraction(0.5);
                    autoSize = new AutoSize(minSize, maxSize, step);
                } else {
                    autoSize = null;
                }
                Modifier valueModifier = PaddingModifiers.padding(new WeightModifier(1.0F, true), 12.0F, 0.0F, 0.0F,
                        0.0F, 14);
                // The layout callback holds the wrapped state and is rebuilt only when that holder
                // changes, so the text layout can report wrapping back to the row alignment.
                boolean wrappedChanged = composer.changed(wrappedState);
                Object layoutCallback = composer.rememberedValue();
                if (wrappedChanged || layoutCallback == empty) {
                    layoutCallback = new TextLayoutCallback(wrappedState, (byte) 10);
                    composer.updateRememberedValue(layoutCallback);
                }
                // dirty >> 3 & 0xe forwards the value's slot as the text's first slot.
                BasicTexts.text(value, valueModifier, style, (Function1) layoutCallback, 0, softWrap, maxLines, 0, null,
                        autoSize, composer, dirty >> 3 & 0xe, 400);
                composer.endReplaceGroup();
            }
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block stores the values after defaults and the original defaults mask,
            // so a rerun resolves defaults the same way.
            scope.block = new RecomposeBlock(label, value, valueColor, loading, singleLine, editClick, changed,
                    defaults);
        }
    }

    /**
     * Builds "<size> <symbol> (<fiat value>)", where the size adds the position's absolute size to
     * leverage times margin over price.
     */
    public static final String formatSummaryText(String size, String margin, int leverage, String price,
            String symbol) {
        BigDecimal priceValue = Decimals.parse(price);
        if (priceValue == null) {
            priceValue = BigDecimal.ZERO;
        }
        BigDecimal parsedSize = Decimals.parse(size);
        BigDecimal absSize;
        // Size is taken as an absolute value, so -0.5 counts as 0.5; missing or unparsable inputs
        // count as zero.
        if (parsedSize == null || (absSize = parsedSize.abs()) == null) {
            absSize = BigDecimal.ZERO;
        }
        BigDecimal marginValue = Decimals.parse(margin);
        if (marginValue == null) {
            marginValue = BigDecimal.ZERO;
        }
        BigDecimal divisor = Decimals.parse(price);
        if (divisor == null) {
            divisor = BigDecimal.ZERO;
        }
        BigDecimal totalValue = BigDecimal.ZERO;
        BigDecimal addedSize;
        // Division happens only when the price is positive and leverage is above zero, keeping 8
        // decimals with HALF_UP; with price 0 or leverage 0 nothing is added and the total is just
        // the absolute size.
        if (divisor.compareTo(totalValue) > 0 && leverage > 0) {
            addedSize = DecimalMath.times(leverage, marginValue).divide(divisor, 8, RoundingMode.HALF_UP);
        } else {
            addedSize = totalValue;
        }
        BigDecimal totalSize = absSize.add(addedSize);
        // A price of zero or below leaves the fiat value at zero rather than multiplying.
        if (priceValue.compareTo(totalValue) > 0) {
            totalValue = totalSize.multiply(priceValue);
        }
        // Blank parts are dropped, so a blank symbol leaves just the formatted amount with no
        // trailing space.
        Iterable parts = Lists.of(new String[]{NumberFormats.formatAmount(totalSize), symbol});
        ArrayList list = new ArrayList<>();
        for (Object part : parts) {
            if (!StringsKt.isBlank((String) part)) {
                list.add(part);
            }
        }
        // The parts are joined with a single space, and the fiat value is put after them in
        // parentheses.
        return InlineHelpers.concat(CollectionsKt.joinToString(list, " ", "", "", -1, "...", null), " (",
                NumberFormats.formatFiat(totalValue), ")");
    }

    /**
     * Fills in defaults according to mask, puts the position and options into the sheet's
     * arguments, wires the callbacks and shows the sheet.
     */
    public static void showAddPerpsSheet(FragmentActivity activity, PerpsMarket viewModel, PositionItem position,
            TokenDetail detail, String source, String initialMargin, String initialLeverage, SuccessAction onSuccess,
            DismissAction onDismiss, int mask) {
        // Bits 0x10 and 0x20 of mask drop the given margin and leverage to null.
        String margin = (mask & 0x10) != 0 ? null : initialMargin;
        String leverage = (mask & 0x20) != 0 ? null : initialLeverage;
        // Bits 0x40 and 0x80 replace the success and dismiss callbacks with built-in default
        // functions.
        Function0 successCallback = (mask & 0x40) != 0 ? new DispatchFunction0((byte) 25) : onSuccess;
        Function0 dismissCallback = (mask & 0x80) != 0 ? new DispatchFunction0((byte) 26) : onDismiss;
        AddPerpsBottomSheet sheet = new AddPerpsBottomSheet();
        Bundle bundle = new Bundle();
        bundle.putParcelable("args_position", position);
        bundle.putString("args_source", source);
        bundle.putString("args_initial_margin", margin);
        // This entry point always asks the sheet to show the liquidation price.
        bundle.putBoolean("args_show_liquidation_price", true);
        sheet.setArguments(bundle);
        sheet.dismissCallback = dismissCallback;
        // Leverage and market detail reach the sheet only through this callback object, not
        // through the arguments bundle.
        sheet.sheetCallback = new AddPerpsSheetCallback(detail, position, viewModel, leverage, successCallback,
                activity, source);
        // The sheet is shown on the activity's support fragment manager under a fixed tag.
        sheet.show(activity.getSupportFragmentManager(), "PerpsAddBottomSheetDialogFragment");
    }
}
