/*
 * Builds the Compose screens and Android entry points for a perpetual-position margin flow.
 * LabeledTabs stacks an optional muted label over SelectableTabs, a row of two rounded buttons
 * where the second takes the accent colour when selected. AmountInputCard turns a FormState, an
 * optional BadgeItem and an optional TokenItem into a remembered amount text. From that text it
 * derives the balance, minimum, maximum, hint and styled balance line, and passes them to content
 * and footer lambdas rendered by CardLayout, next to a remembered AmountCheckEffect given to
 * Effects.launched. setScaledValue writes a scaled balance into a text MutableState and
 * formatValueWithRatio builds a price-plus-fiat string, while showPerpetualGuide and
 * showAddMarginSheet open dialog fragments on an activity.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.MutableState;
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
 * Abstract holder with only static members, so no instance state is kept here.
 */
public abstract class PerpsMarginUi {

   /**
    * Draws a row of two buttons. The first always uses onClick, the surface colour and fixed label
    * content, and the second uses onLongClick and selected and switches its colour from surface to
    * accent. Both buttons are 48 dp high with 32 dp rounded corners. The caller's modifier is
    * applied first, so the background and padding wrap whatever sizing the caller set.
    */
   public static final void SelectableTabs(Modifier modifier, boolean selected, Function0 onClick, Function0 onLongClick, Composer composer, int changed) {
      composer.startRestartGroup(-2118773392);
      // Each parameter owns a three-bit slot starting at bit 1: selected at bits 4-6, onClick at
      // 7-9 and onLongClick at 10-12. The lower constant of each pair marks the argument as
      // unchanged. The modifier slot is taken from changed as given, with no comparison here.
      int dirty = changed | (composer.changed(selected) ? 32 : 16) | (composer.changedInstance(onClick) ? 256 : 128) | (composer.changedInstance(onLongClick) ? 2048 : 1024);
      // 0x493 picks bit 0 plus the lowest bit of each of the four slots. The comparison with 1170
      // (0x492) is false only when all four slots report unchanged. Together with bit 0,
      // shouldExecute uses it to choose between running the body and skipping the group.
      if (ComposerHelper.shouldExecute(composer, dirty & 1, (dirty & 0x493) != 1170)) {
         // The theme colours are read several times from this one composition local.
         ProvidableLocal colorsLocal = ThemeDefaults.defaultTheme;
         Modifier right = DpValue.paddingEdges(DpValue.paddingSymmetricDefault(BackgroundModifier.background(modifier, ((ColorScheme) composer.consume(colorsLocal)).background, ClipShapes.RECTANGLE), 16.0F, 0.0F, 2), 0.0F, 12.0F, 0.0F, 20.0F, 5);
         MeasurePolicy policy = RowLayoutProvider.rowMeasurePolicy(new ScrollConfig(16.0F, true, new KindedDispatcher((byte) 10)), Alignment.HORIZONTAL_START, composer, 6);
         // Key hash, current locals and the materialised modifier are gathered before the node
         // starts, so the set calls below can write them into it.
         int keyHash = Long.hashCode(composer.compositeKeyHash);
         ComposeNode compositionLocals = composer.getCurrentCompositionLocalMap();
         Modifier materialized = ModifierApplier.rememberWrapped(composer, right);
         composer.startReusableNode();
         // A new layout node is created only while the composer is inserting; on recomposition the
         // existing node is reused.
         if (composer.getInserting()) {
            composer.createNode(ComposeRoot.INSTANCE);
         } else {
            composer.useNode();
         }

         ComposerHelper.set(composer, policy, ComposeKeys.MEASURE_POLICY);
         ComposerHelper.set(composer, compositionLocals, ComposeKeys.SET_LOCALS);
         ComposerHelper.set(composer, keyHash, ComposeKeys.KEY_HASH);
         ComposeNodeOps.applyKeyHash(composer);
         // The first button's modifier gets weight 1 in the row and then a 48 dp height. dirty >>
         // 6 & 0xe moves onClick's slot from bits 7-9 down to bits 1-3, the slot of the button's
         // first parameter, and 0x6000 sets fixed bits in a later slot.
         ThemedSurfaceHelper.button(onClick, DimensionHelper.height(RowScopeOps.setModifierWithWeight(composer, materialized, ComposeKeys.MODIFIER, 1.0F, true), 48.0F), false, ClipShapes.roundedCorner(32.0F),
               DpValue.paddingValues(1, 0.0F, 12.0F), ((ColorScheme) composer.consume(colorsLocal)).surface, 0L, 0L, 0L, TabLabelLambdas.primary, composer, dirty >> 6 & 0xe | 0x6000, 932);
         Modifier secondModifier = DimensionHelper.height(new SpacingValue(1.0F, true), 48.0F);
         RoundedShape shape = ClipShapes.roundedCorner(32.0F);
         androidx.compose.foundation.layout.PaddingValues padding = DpValue.paddingValues(1, 0.0F, 12.0F);
         long buttonColor;
         // The colour read sits in one of two replace groups with distinct keys, so the composer
         // can tell the selected and unselected branches apart.
         if (selected) {
            composer.startReplaceGroup(39933718);
            buttonColor = ((ColorScheme) composer.consume(colorsLocal)).accent;
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(40003406);
            buttonColor = ((ColorScheme) composer.consume(colorsLocal)).surface;
            composer.endReplaceGroup();
         }

         // dirty >> 9 & 0xe moves onLongClick's slot from bits 10-12 into the first slot. dirty <<
         // 3 & 0x380 moves selected from bits 4-6 to bits 7-9, the third parameter's slot, which
         // matches the button's argument order.
         ThemedSurfaceHelper.button(onLongClick, secondModifier, selected, shape, padding, buttonColor, 0L, 0L, 0L, ComposableLambdas.create(214497252, new SelectedTabLabel((byte) 3, selected), composer), composer,
               dirty >> 9 & 0xe | 0x6000 | dirty << 3 & 0x380, 928);
         composer.endNode();
      } else {
         composer.skipToGroupEnd();
      }

      // A non-null scope means this call can be restarted on its own, so the dispatcher is given
      // the original arguments and changed flags to repeat it.
      androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateBlock = new ComposeLambdaDispatch(modifier, selected, onClick, onLongClick, changed, (byte) 6);
      }
   }

   /**
    * Stacks an optional label above SelectableTabs in a full-width column on the theme background.
    */
   public static final void LabeledTabs(String label, boolean selected, Function0 onClick, Function0 onLongClick, Composer composer, int changed) {
      composer.startRestartGroup(978054318);
      // label takes bits 1-3. selected, onClick and onLongClick sit in the same slots they occupy
      // in SelectableTabs.
      int dirty = changed | (composer.changed(label) ? 4 : 2) | (composer.changed(selected) ? 32 : 16) | (composer.changedInstance(onClick) ? 256 : 128)
            | (composer.changedInstance(onLongClick) ? 2048 : 1024);
      if (ComposerHelper.shouldExecute(composer, dirty & 1, (dirty & 0x493) != 1170)) {
         androidx.compose.ui.Modifier emptyModifier = Modifier.Companion;
         Modifier right = DimensionHelper.fillMaxWidthFraction(emptyModifier, 1.0F);
         ProvidableLocal colorsLocal = ThemeDefaults.defaultTheme;
         Modifier background = BackgroundModifier.background(right, ((ColorScheme) composer.consume(colorsLocal)).background, ClipShapes.RECTANGLE);
         androidx.compose.ui.layout.MeasurePolicy columnMeasurePolicy = ColumnPolicies.columnMeasurePolicy(ArrangementTop.TOP, Alignment.VERTICAL_CENTER, composer, 0);
         int keyHash = Long.hashCode(composer.compositeKeyHash);
         ComposeNode compositionLocals = composer.getCurrentCompositionLocalMap();
         Modifier modifier = ModifierApplier.rememberWrapped(composer, background);
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(ComposeRoot.INSTANCE);
         } else {
            composer.useNode();
         }

         ComposerHelper.set(composer, columnMeasurePolicy, ComposeKeys.MEASURE_POLICY);
         ComposerHelper.set(composer, compositionLocals, ComposeKeys.SET_LOCALS);
         ComposerHelper.set(composer, keyHash, ComposeKeys.KEY_HASH);
         ComposeNodeOps.applyKeyHash(composer);
         ComposerHelper.set(composer, modifier, ComposeKeys.MODIFIER);
         // With a null label only an empty replace group is emitted, so the group structure stays
         // keyed per branch.
         if (label != null) {
            composer.startReplaceGroup(-1642023626);
            long fontSize = SpUnits.sp(14);
            long color = ((ColorScheme) composer.consume(colorsLocal)).textMuted;
            // dirty & 0xe forwards label's slot as it is, because the text is the first argument
            // of the text call; the label is 14 sp in the muted colour.
            TextComposables.text(label, DpValue.paddingSymmetric(DimensionHelper.fillMaxWidthFraction(emptyModifier, 1.0F), 24.0F, 4.0F), color, fontSize, null, null, 0L, new TextStyleFactory(3), 0L, 0, false, 0, 0, null,
                  null, composer, dirty & 0xe | 0xc30, 0, 130544);
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(-1641698498);
            composer.endReplaceGroup();
         }

         // The modifier slot gets the literal 6 because a fresh modifier is built here. selected,
         // onClick and onLongClick keep their slot positions in both signatures, so their bits
         // pass through unshifted and label's bits are dropped.
         SelectableTabs(DimensionHelper.fillMaxWidthFraction(emptyModifier, 1.0F), selected, onClick, onLongClick, composer, dirty & 0x70 | 6 | dirty & 0x380 | dirty & 0x1c00);
         composer.endNode();
      } else {
         composer.skipToGroupEnd();
      }

      androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateBlock = new ComposeLambdaDispatch(label, selected, onClick, onLongClick, changed, (byte) 5);
      }
   }

   /**
    * Gathers everything the amount card shows from the position state, the optional badge and the
    * optional margin token, then renders it through CardLayout. A null badge or token falls back
    * to zero limits, zero balance and empty symbols. Every derived value below is recomputed on
    * each recomposition from the remembered amount text.
    */
   public static final void AmountInputCard(FormState state, BadgeItem badge, TokenItem token, boolean isClose, String showLiquidation, Function0 onShowPositionSides, Function0 onShowMarginDetail, Function3 onClaim, Composer composer, int changed) {
      // Every amount string produced in this function is limited by Preconditions.limitDecimals
      // with this many decimals.
      Integer maxDecimals = 8;
      composer.startRestartGroup(-924820453);
      // The eight parameters fill slots 0-7 (bits 1-24). The skip mask 0x492493 checks bit 0 and
      // the low bit of each slot against 4793490 (0x492492), which means all eight are unchanged.
      int dirty = changed | (composer.changed(state) ? 4 : 2) | (composer.changed(badge) ? 32 : 16) | (composer.changedInstance(token) ? 256 : 128) | (composer.changed(isClose) ? 2048 : 1024)
            | (composer.changed(showLiquidation) ? 16384 : 8192) | (composer.changedInstance(onShowPositionSides) ? 131072 : 65536) | (composer.changedInstance(onShowMarginDetail) ? 1048576 : 524288)
            | (composer.changedInstance(onClaim) ? 8388608 : 4194304);
      if (ComposerHelper.shouldExecute(composer, dirty & 1, (0x492493 & dirty) != 4793490)) {
         Context context = (Context) composer.consume(LocalContext.CONTEXT);
         ScreenDensity density = (ScreenDensity) composer.consume(CompositionLocals.DENSITY);
         KeyboardHandle keyboard = (KeyboardHandle) composer.consume(CompositionLocals.KEYBOARD);
         FocusHandle focus = (FocusHandle) composer.consume(CompositionLocals.FOCUS);
         // Without a view-model store owner the call goes to Logger2.illegalState and returns
         // early, rendering nothing.
         ComputedValue owner = LocalViewModelStoreOwnerProvider.current(composer);
         if (owner == null) {
            Logger2.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            return;
         }

         ViewModelProvider.Factory factory = androidx.hilt.navigation.compose.HiltViewModelKt.createHiltViewModelFactory(owner, composer, 0);
         ExtrasBundle extras = ViewTreeOwnerHelper.defaultExtras(owner);
         // TokenRepository is obtained for that owner using a Hilt view-model factory and the
         // owner's default extras.
         TokenRepository repository = (TokenRepository) ViewModelLookup.get(ReflectionHolder.factory.kotlinClass(TokenRepository.class), owner, factory, extras, composer);
         // The amount text is reset when the position id changes or when showLiquidation's slot
         // (bits 13-15) reports a change (value 16384). Otherwise the typed text survives
         // recomposition.
         boolean amountKeyChanged = composer.changed(state.getId()) | (0xe000 & dirty) == 16384;
         Object rememberedAmount = composer.rememberedValue();
         EmptyValue empty = EmptyMarker.EMPTY;
         // Stays the empty string when neither the token nor its chain supplies a non-blank icon.
         String iconUrl = "";
         if (amountKeyChanged || rememberedAmount == empty) {
            // The text is seeded from showLiquidation, or from the empty string when it is null.
            rememberedAmount = StateFactory.mutableStateOf(Preconditions.limitDecimals(maxDecimals, showLiquidation == null ? "" : showLiquidation));
            composer.updateRememberedValue(rememberedAmount);
         }

         MutableState amountState = (MutableState) rememberedAmount;
         String balanceText;
         BigDecimal balance;
         // A missing token, a missing balance or an unparseable balance all give zero. With a zero
         // balance, any positive amount counts as above the balance below.
         if (token == null || (balanceText = token.getBalance()) == null || (balance = DecimalParser.parse(balanceText)) == null) {
            balance = BigDecimal.ZERO;
         }

         BigDecimal amount = DecimalParser.parse((String) amountState.getValue());
         String fallbackIcon = null;
         String normalizedAmount;
         // normalizedAmount is the canonical form of the typed amount: 1.2300 becomes 1.23 and
         // unparseable text ends as the empty string.
         if (amount != null) {
            BigDecimal stripped;
            // Zero is rebuilt with scale 0 instead of being stripped, so any zero such as 0.000
            // prints exactly as 0.
            if (amount.signum() == 0) {
               stripped = new BigDecimal(BigInteger.ZERO, 0);
            } else {
               stripped = amount.stripTrailingZeros();
            }
            if (stripped != null) {
               String plain = stripped.toPlainString();
               if (plain != null) {
                  normalizedAmount = Preconditions.limitDecimals(maxDecimals, plain);
               } else {
                  normalizedAmount = null;
               }
            } else {
               normalizedAmount = null;
            }
         } else {
            normalizedAmount = null;
         }

         if (normalizedAmount == null) {
            normalizedAmount = "";
         }

         // The search action, the limit state and the error state are each keyed on the position
         // id and the raw amount text. Every edit therefore discards the previous results and
         // starts from fresh objects.
         String searchPositionId = state.getId();
         String searchAmount = (String) amountState.getValue();
         boolean searchKeyChanged = composer.changed(searchPositionId) | composer.changed(searchAmount);
         Object rememberedSearch = composer.rememberedValue();
         if (searchKeyChanged || rememberedSearch == empty) {
            rememberedSearch = new SearchSuspendAction();
            composer.updateRememberedValue(rememberedSearch);
         }

         SearchSuspendAction searchAction = (SearchSuspendAction) rememberedSearch;
         // Read once here, so the confirm check and the result shown below both use the current
         // search result.
         String resultText = (String) searchAction.result.getValue();
         String maxPositionId = state.getId();
         String maxAmount = (String) amountState.getValue();
         boolean maxKeyChanged = composer.changed(maxPositionId) | composer.changed(maxAmount);
         Object rememberedMax = composer.rememberedValue();
         if (maxKeyChanged || rememberedMax == empty) {
            rememberedMax = StateFactory.mutableStateOf(null);
            composer.updateRememberedValue(rememberedMax);
         }

         MutableState maxState = (MutableState) rememberedMax;
         String errorPositionId = state.getId();
         String errorAmount = (String) amountState.getValue();
         boolean errorKeyChanged = composer.changed(errorPositionId) | composer.changed(errorAmount);
         Object rememberedError = composer.rememberedValue();
         if (errorKeyChanged || rememberedError == empty) {
            rememberedError = StateFactory.mutableStateOf(null);
            composer.updateRememberedValue(rememberedError);
         }

         MutableState errorState = (MutableState) rememberedError;
         // Counts as loading only while the search is running and neither a limit nor an error has
         // arrived.
         boolean isAmountLoading = (Boolean) searchAction.loading.getValue() && (LiquidationPriceLimit) maxState.getValue() == null && (String) errorState.getValue() == null;
         boolean isAmountPositive = amount != null && amount.compareTo(BigDecimal.ZERO) > 0;
         String minMarginAmount;
         BigDecimal minimum;
         // An absent or unparseable minimum becomes zero, and the comparisons below treat zero as
         // no limit.
         if (badge == null || (minMarginAmount = badge.getMinMargin()) == null || (minimum = DecimalParser.parse(minMarginAmount)) == null) {
            minimum = BigDecimal.ZERO;
         }

         String maxMarginAmount;
         BigDecimal maximum;
         if (badge == null || (maxMarginAmount = badge.getMaxMargin()) == null || (maximum = DecimalParser.parse(maxMarginAmount)) == null) {
            maximum = BigDecimal.ZERO;
         }

         // Example: minimum 10 and amount 5 give true, while a minimum of 0 never triggers
         // whatever the amount. A null amount from unparseable text triggers none of these three
         // checks.
         boolean isBelowAllowMarginMinimum = amount != null && minimum.compareTo(BigDecimal.ZERO) > 0 && amount.compareTo(minimum) < 0;
         boolean isAboveAllowMarginMaximum = amount != null && maximum.compareTo(BigDecimal.ZERO) > 0 && amount.compareTo(maximum) > 0;
         boolean isAboveMarginBalance = amount != null
            && amount.compareTo(BigDecimal.ZERO) > 0
            && amount.compareTo(balance) > 0;
         // Visible only with a token, a positive amount within the balance and both margin limits,
         // no pending load, and a non-blank search result. Failing any one of these hides it.
         boolean isMinOrderValueConfirmVisible = token != null
            && isAmountPositive
            && !isAboveMarginBalance
            && !isBelowAllowMarginMinimum
            && !isAboveAllowMarginMaximum
            && !isAmountLoading
            && resultText != null
            && !StringsKt.isBlank(resultText);
         // Falls back from the margin symbol to the position symbol, then to the empty string.
         String marginAssetSymbol = state.getMarginSymbol();
         if (marginAssetSymbol == null) {
            marginAssetSymbol = state.getSymbol();
            if (marginAssetSymbol == null) {
               marginAssetSymbol = "";
            }
         }

         // First non-blank of the badge's maximum, the badge's available amount and the position's available margin
         String available;
         if (badge != null) {
            available = badge.getMaxAmount();
         } else {
            available = null;
         }

         if (available == null) {
            available = "";
         }

         if (StringsKt.isBlank(available)) {
            if (badge != null) {
               available = badge.getAvailableAmount();
            } else {
               available = null;
            }

            if (available == null) {
               available = "";
            }
         }

         if (StringsKt.isBlank(available)) {
            available = state.getAvailableMargin();
            if (available == null) {
               available = "";
            }
         }

         // If every source above was blank, feeTokenSymbol takes the position's margin string
         // instead.
         String feeTokenSymbol = StringsKt.isBlank(available) ? state.getMargin() : available;
         int precision;
         // The badge's precision is used whenever a badge exists, otherwise the position's.
         if (badge != null) {
            precision = badge.getPrecision();
         } else {
            precision = state.getPrecision();
         }

         // These keys go to Effects.launched: the raw text, both limit flags, side, leverage,
         // quantity, liquidation price, the chosen available value and the badge's available
         // amount.
         Object[] effectKeys = new Object[]{(String) amountState.getValue(), isBelowAllowMarginMinimum, isAboveAllowMarginMaximum, state.getSide(), state.getLeverage(), state.getQuantity(), state.getLiquidationPrice(), feeTokenSymbol,
               badge != null ? badge.getAvailableAmount() : null};
         // The effect object is rebuilt when any captured input changes or when the state
         // parameter's slot reports a change ((dirty & 0xe) == 4). Each rebuild gives it the
         // current search action, the limit and error states, the context and the repository.
         boolean effectChanged = composer.changed(amount) | composer.changed(minimum) | composer.changed(isAboveAllowMarginMaximum) | composer.changed(maxState) | composer.changed(errorState) | composer.changedInstance(searchAction)
               | composer.changedInstance(context) | composer.changedInstance(repository) | composer.changed(normalizedAmount) | (dirty & 0xe) == 4;
         Object rememberedEffect = composer.rememberedValue();
         if (effectChanged || rememberedEffect == empty) {
            rememberedEffect = new AmountCheckEffect(amount, minimum, isAboveAllowMarginMaximum, searchAction, maxState, errorState, context, repository, normalizedAmount, state, null);
            composer.updateRememberedValue(rememberedEffect);
         }

         // The remembered object is passed as a two-argument function together with the keys
         // above.
         Effects.launched(effectKeys, (Function2) rememberedEffect, composer);
         // Example: a minimum of 10.500 is shown as 10.5 and zero as 0, followed by the token
         // symbol or an empty string.
         String minimumText = (minimum.signum() == 0 ? new BigDecimal(BigInteger.ZERO, 0) : minimum.stripTrailingZeros()).toPlainString();
         String minimumSymbol;
         if (token != null) {
            minimumSymbol = token.getSymbol();
         } else {
            minimumSymbol = null;
         }

         String minAllowMarginHintText = StringResources.stringResource(2132019651, new Object[]{minimumText, minimumSymbol == null ? "" : minimumSymbol}, composer);
         String maximumText = (maximum.signum() == 0 ? new BigDecimal(BigInteger.ZERO, 0) : maximum.stripTrailingZeros()).toPlainString();
         String maximumSymbol;
         if (token != null) {
            maximumSymbol = token.getSymbol();
         } else {
            maximumSymbol = null;
         }

         String maxAllowMarginHintText = StringResources.stringResource(2132019937, new Object[]{maximumText, maximumSymbol == null ? "" : maximumSymbol}, composer);
         // A limit, once the limit state holds one, is formatted with the token symbol and the
         // flag true.
         LiquidationPriceLimit limit = (LiquidationPriceLimit) maxState.getValue();
         String limitText;
         if (limit != null) {
            String limitSymbol;
            if (token != null) {
               limitSymbol = token.getSymbol();
            } else {
               limitSymbol = null;
            }

            limitText = limit.formatLimitText(context, limitSymbol == null ? "" : limitSymbol, true);
         } else {
            limitText = null;
         }

         // Priority: below the minimum shows the minimum hint. Otherwise above the maximum shows
         // the maximum hint, then the limit text if a limit exists, and finally the error value,
         // which may be null.
         String hintText = minAllowMarginHintText;
         if (!isBelowAllowMarginMinimum) {
            if (isAboveAllowMarginMaximum) {
               hintText = maxAllowMarginHintText;
            } else if (limitText == null) {
               hintText = (String) errorState.getValue();
            } else {
               hintText = limitText;
            }
         }

         // A warning is set only when a positive amount within the balance produced no hint at
         // all.
         boolean hasWarning = isAmountPositive && !isAboveMarginBalance && hintText == null;
         String maxMarginAllowedText = NumberFormats.formatWithPrecision(precision, feeTokenSymbol);
         String liquidationText = state.getLiquidationPrice();
         // The liquidation price is kept only when closing and only when non-blank.
         if (liquidationText == null || !isClose || StringsKt.isBlank(liquidationText)) {
            liquidationText = null;
         }

         // When the amount is not positive, including empty or unparseable text, the liquidation
         // text replaces the search result, and may be null.
         if (!isAmountPositive) {
            resultText = liquidationText;
         }

         String marginText = state.getMargin();
         // A blank margin is shown as a dash in the balance line.
         if (StringsKt.isBlank(marginText)) {
            marginText = null;
         }

         String balanceValue;
         if (marginText != null) {
            balanceValue = NumberFormats.formatWithPrecision(precision, marginText);
         } else {
            balanceValue = "-";
         }

         // One string resource combines the formatted margin value and the formatted maximum
         // allowed text.
         String balanceLine = StringResources.stringResource(2132018579, new Object[]{balanceValue, maxMarginAllowedText}, composer);
         ProvidableLocal colorsLocal = ThemeDefaults.defaultTheme;
         long secondaryColor = ((ColorScheme) composer.consume(colorsLocal)).textSecondary;
         long balanceColor = ((ColorScheme) composer.consume(colorsLocal)).textPrimary;
         boolean styleChanged = composer.changed(balanceLine) | composer.changed(balanceValue) | composer.changed(maxMarginAllowedText) | composer.changed(secondaryColor) | composer.changed(balanceColor);
         Object rememberedText = composer.rememberedValue();
         // The whole line gets the secondary colour, then the first occurrence of each inserted
         // value is overlaid with the primary colour. A value missing from the line stays
         // unhighlighted, and if the two values are equal both spans cover the same first match.
         if (styleChanged || rememberedText == empty) {
            SpannableBuilder2 builder = new SpannableBuilder2();
            builder.append(balanceLine);
            builder.addStyle(new SpanStyleSpec(secondaryColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534), 0,
                  balanceLine.length());
            // Both values are highlighted inside the secondary-coloured line
            for (String part : (List<String>) ListHelpers.listOf(new String[]{balanceValue, maxMarginAllowedText})) {
               int idx = StringsKt.indexOf(balanceLine, part, 0, false);
               if (idx >= 0) {
                  builder.addStyle(new SpanStyleSpec(balanceColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null,
                        65534), idx, part.length() + idx);
               }
            }

            rememberedText = builder.build();
            composer.updateRememberedValue(rememberedText);
         }

         TextInput styledBalance = (TextInput) rememberedText;
         // Icon choice: the token icon if non-blank, otherwise the chain icon if non-blank,
         // otherwise the empty default.
         pickIcon: {
            if (token != null) {
               String marginTokenIcon = token.getIconUrl();
               if (marginTokenIcon != null) {
                  if (StringsKt.isBlank(marginTokenIcon)) {
                     marginTokenIcon = null;
                  }
                  if (marginTokenIcon != null) {
                     iconUrl = marginTokenIcon;
                     break pickIcon;
                  }
               }
            }

            if (token != null) {
               String chainIcon = token.getChainIconUrl();
               if (chainIcon != null && !StringsKt.isBlank(chainIcon)) {
                  fallbackIcon = chainIcon;
               }
            }

            if (fallbackIcon != null) {
               iconUrl = fallbackIcon;
            }
         }

         WeakHashMap insetsCache = InsetsHolder.cache;
         // The multiplier is 24 while the keyboard inset is small but non-zero (from 1 px up to 32
         // dp in pixels) and 8 otherwise. Example at density 2: an inset of 40 px gives 24, while
         // 0 px or 600 px gives 8.
         int imeBottom = NameConstants.current(composer).ime.getInsets().bottom;
         float cardOverlapMultiplier = 1 <= imeBottom && imeBottom <= density.toPx(32.0F) ? 24.0F : 8.0F;
         // The card background has 8 dp rounded top corners and square bottom corners. Both
         // lambdas receive the derived values, and the footer also gets the multiplier, keyboard
         // and focus handles.
         CardLayout.render(BackgroundModifier.background(DimensionHelper.fillBoth, ((ColorScheme) composer.consume(ThemeDefaults.defaultTheme)).background, ClipShapes.rounded(8.0F, 8.0F, 0.0F, 0.0F, 12)), false,
               ComposableLambdas.create(1825956557,
               new AmountCardContent(isAboveMarginBalance, token, hintText, isMinOrderValueConfirmVisible, onShowMarginDetail, amountState, onClaim, resultText, state, marginAssetSymbol, styledBalance,
               onShowPositionSides, iconUrl, balance, context, feeTokenSymbol, hasWarning, precision, isAmountLoading, isAmountPositive), composer),
               ComposableLambdas.create(77378240, new AmountCardFooter(isAboveMarginBalance, token, hintText, isMinOrderValueConfirmVisible, onShowMarginDetail, amountState, onClaim, resultText, cardOverlapMultiplier, balance, keyboard, focus),
               composer), composer, 3456, 2);
      } else {
         composer.skipToGroupEnd();
      }

      androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         // The restart updater keeps the original arguments and the changed flags.
         scope.updateBlock = new AmountInputCardUpdater(state, badge, token, isClose, showLiquidation, onShowPositionSides, onShowMarginDetail, onClaim, changed);
      }
   }

   /**
    * Writes balance times fraction into the text state. For example, balance 2.5 and fraction 0.5
    * give the text 1.25, and a zero product gives 0. A balance of zero or below clears the text
    * instead.
    */
   public static final void setScaledValue(BigDecimal balance, MutableState state, BigDecimal fraction) {
      String value;
      if (balance.compareTo(BigDecimal.ZERO) > 0) {
         BigDecimal raw = balance.multiply(fraction);
         String plain = (raw.signum() == 0 ? new BigDecimal(BigInteger.ZERO, 0) : raw.stripTrailingZeros())
               .toPlainString();
         // Same eight-decimal limit as the typed amount in AmountInputCard.
         value = Preconditions.limitDecimals(8, plain);
      } else {
         value = "";
      }

      state.setValue(value);
   }

   /**
    * Opens the guide dialog on the activity found from context, passing the initial tab as an
    * argument. Nothing is shown when no FragmentActivity is found.
    */
   public static final void showPerpetualGuide(Context context, int initialTab) {
      FragmentActivity activity = ComponentManager.findActivity(context);
      if (activity == null) {
         return;
      }
      PerpetualGuideDialogFragment fragment = new PerpetualGuideDialogFragment();
      Bundle args = new Bundle();
      args.putInt("args_initial_tab", initialTab);
      fragment.setArguments(args);
      fragment.show(activity.getSupportFragmentManager(), "PerpetualGuideBottomSheetDialogFragment");
   }

   /**
    * Renders a row holding an action button plus either an indicator (when selected) or a text
    * showing selectedText. changed1 marks parameters left at their defaults: bit 4 textColor, bit
    * 8 selected, bit 16 showTextInput and bit 32 onClick.
    */
   public static final void TextActionRow(String text, String selectedText, long textColor, boolean selected, boolean showTextInput, Function0 onClick, Composer composer, int changed, int changed1) {
      composer.startRestartGroup(857095869);
      int dirty;
      // Each slot is compared only when the caller did not already supply that slot's state in
      // changed.
      if ((changed & 6) == 0) {
         dirty = (composer.changed(text) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 0x30) == 0) {
         dirty |= composer.changed(selectedText) ? 32 : 16;
      }

      if ((changed & 0x180) == 0) {
         // A defaulted textColor is reported as unchanged, because the passed value is replaced
         // below.
         dirty |= (changed1 & 4) == 0 && composer.changed(textColor) ? 256 : 128;
      }

      int selectedDefault = changed1 & 8;
      if (selectedDefault != 0) {
         // Defaulted parameters get both upper slot bits set, so they count as unchanged in the
         // skip check.
         dirty |= 0xc00;
      } else if ((changed & 0xc00) == 0) {
         dirty |= composer.changed(selected) ? 2048 : 1024;
      }

      int showTextInputDefault = changed1 & 0x10;
      if (showTextInputDefault != 0) {
         dirty |= 0x6000;
      } else if ((changed & 0x6000) == 0) {
         dirty |= composer.changed(showTextInput) ? 16384 : 8192;
      }

      int onClickDefault = changed1 & 0x20;
      Function0 clickHandler;
      if (onClickDefault != 0) {
         dirty |= 0x30000;
         clickHandler = onClick;
      } else if ((0x30000 & changed) == 0) {
         clickHandler = onClick;
         dirty |= composer.changedInstance(onClick) ? 131072 : 65536;
      } else {
         clickHandler = onClick;
      }

      // The mask 0x12493 checks bit 0 and the low bit of slots 0 to 5, and 74898 (0x12492) means
      // all six are unchanged.
      if (ComposerHelper.shouldExecute(composer, dirty & 1, (0x12493 & dirty) != 74898)) {
         composer.startDefaults();
         // When restarting with valid defaults, the stored values are kept and only a defaulted
         // textColor's slot bits are cleared. Otherwise each defaulted parameter is filled in:
         // textColor from the theme, selected false, showTextInput true and onClick null.
         if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
            composer.skipToGroupEnd();
            dirty = (changed1 & 4) != 0 ? dirty & ~0x380 : dirty;
         } else {
            if ((changed1 & 4) != 0) {
               textColor = ((ColorScheme) composer.consume(ThemeDefaults.defaultTheme)).textPrimary;
               dirty &= ~0x380;
            }

            if (selectedDefault != 0) {
               selected = false;
            }

            showTextInput = showTextInputDefault != 0 ? true : showTextInput;
            if (onClickDefault != 0) {
               clickHandler = null;
            }
         }

         composer.endDefaults();
         // The Boolean state starts false and is recreated whenever the showTextInput slot reports
         // a change (value 16384).
         int expandedKeyChanged = (0xe000 & dirty) == 16384 ? 1 : 0;
         Object rememberedExpanded = composer.rememberedValue();
         EmptyValue empty = EmptyMarker.EMPTY;
         if (expandedKeyChanged != 0 || rememberedExpanded == empty) {
            rememberedExpanded = StateFactory.mutableStateOf(Boolean.FALSE);
            composer.updateRememberedValue(rememberedExpanded);
         }

         MutableState inputText = (MutableState) rememberedExpanded;
         androidx.compose.ui.Modifier emptyModifier = Modifier.Companion;
         Modifier rowModifier = ModifierHelper.animateSize(DimensionHelper.fillMaxWidthFraction(emptyModifier, 1.0F));
         // Alignment becomes HORIZONTAL_START only while the row is not selected and the Boolean
         // state is true; otherwise it is HORIZONTAL_CENTER.
         androidx.compose.ui.Alignment.Vertical alignment = !selected && ((Boolean) inputText.getValue()).booleanValue() ? Alignment.HORIZONTAL_START : Alignment.HORIZONTAL_CENTER;
         MeasurePolicy measurePolicy = RowLayoutProvider.rowMeasurePolicy(ArrangementTop.CENTER, alignment, composer, 6);
         int keyHash = Long.hashCode(composer.compositeKeyHash);
         ComposeNode compositionLocals = composer.getCurrentCompositionLocalMap();
         Modifier modifier = ModifierApplier.rememberWrapped(composer, rowModifier);
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(ComposeRoot.INSTANCE);
         } else {
            composer.useNode();
         }

         ComposerHelper.set(composer, measurePolicy, ComposeKeys.MEASURE_POLICY);
         ComposerHelper.set(composer, compositionLocals, ComposeKeys.SET_LOCALS);
         ComposerHelper.set(composer, keyHash, ComposeKeys.KEY_HASH);
         ComposeNodeOps.applyKeyHash(composer);
         ComposerHelper.set(composer, modifier, ComposeKeys.MODIFIER);
         // dirty & 0xe forwards text's slot, and dirty >> 12 & 0x70 moves onClick's slot from bits
         // 16-18 to bits 4-6, the button's second parameter.
         ActionButton.render(text, clickHandler, 0L, 0L, null, 0, false, composer, dirty & 0xe | dirty >> 12 & 0x70, 124);
         if (selected) {
            composer.startReplaceGroup(-612314709);
            // Selected rows show a 2 dp indicator in the primary colour with 16 dp padding in
            // place of the text.
            LinearIndicators.draw(DimensionHelper.paddingAllRounded(emptyModifier, 16.0F), ((ColorScheme) composer.consume(ThemeDefaults.defaultTheme)).textPrimary, 2.0F, 0L, 0, composer, 390, 24);
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(-612088595);
            long fontSize = SpUnits.sp(14);
            TextAppearance textStyle = new TextAppearance(textColor, fontSize, null, 0L, 0L, null, 6, 0L, null, 16744444);
            // With showTextInput the text is limited to one line without soft wrap and gets an 8
            // sp to 14 sp size range in 0.5 sp steps. Otherwise it wraps over unlimited lines with
            // no size range.
            int maxLines = showTextInput ? 1 : Integer.MAX_VALUE;
            boolean softWrap = !showTextInput;
            TextOffsetSpec textOffsetSpec;
            if (showTextInput) {
               long minSize = SpUnits.sp(8);
               long maxSize = SpUnits.sp(14);
               long step = SpUnits.spFraction(0.5);
               textOffsetSpec = new TextOffsetSpec(minSize, maxSize, step);
            } else {
               textOffsetSpec = null;
            }

            Modifier modifier2 = DpValue.paddingEdges(new SpacingValue(1.0F, true), 12.0F, 0.0F, 0.0F, 0.0F, 14);
            // The callback is rebuilt only when the Boolean state object changes, so the same
            // instance is reused across recompositions.
            boolean inputTextChanged = composer.changed(inputText);
            Object rememberedToggle = composer.rememberedValue();
            if (inputTextChanged || rememberedToggle == empty) {
               rememberedToggle = new TextActionRowValueRaw(inputText, (byte) 16);
               composer.updateRememberedValue(rememberedToggle);
            }

            // dirty >> 3 & 0xe moves selectedText's slot from bits 4-6 into the first slot.
            TextFieldHelper.render(selectedText, modifier2, textStyle, (Function1) rememberedToggle, 0, softWrap, maxLines, 0, null, textOffsetSpec, composer, dirty >> 3 & 0xe, 400);
            composer.endReplaceGroup();
         }

         composer.endNode();
      } else {
         composer.skipToGroupEnd();
      }

      androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         // The restart receives the current argument values and both flag words.
         scope.updateBlock = new DialogContent(text, selectedText, textColor, selected, showTextInput, clickHandler, changed, changed1);
      }
   }

   /**
    * Returns the absolute liquidation price plus a ratio term, then displayValue, then the fiat
    * value in parentheses. quoteValue is parsed twice, once as the fiat multiplier and once as the
    * ratio divisor, and any unparseable input counts as zero.
    */
   public static final String formatValueWithRatio(String liquidationPrice, String scaledValue, int feeTokenPrecision, String quoteValue, String displayValue) {
      BigDecimal moneyValue = DecimalParser.parse(quoteValue);
      if (moneyValue == null) {
         moneyValue = BigDecimal.ZERO;
      }

      BigDecimal parsedPrice = DecimalParser.parse(liquidationPrice);
      BigDecimal amount;
      // The sign of the liquidation price is dropped.
      if (parsedPrice == null || (amount = parsedPrice.abs()) == null) {
         amount = BigDecimal.ZERO;
      }

      BigDecimal scaledLiquidationPrice = DecimalParser.parse(scaledValue);
      if (scaledLiquidationPrice == null) {
         scaledLiquidationPrice = BigDecimal.ZERO;
      }

      BigDecimal scaledTotalPrice = DecimalParser.parse(quoteValue);
      if (scaledTotalPrice == null) {
         scaledTotalPrice = BigDecimal.ZERO;
      }

      BigDecimal fiatValue = BigDecimal.ZERO;
      BigDecimal feeValue;
      // The ratio term is used only for a positive quote and a positive precision; otherwise it is
      // zero. The quotient is rounded half-up to 8 decimals, so a divisor such as 3 cannot fail on
      // a non-terminating expansion.
      if (scaledTotalPrice.compareTo(fiatValue) > 0 && feeTokenPrecision > 0) {
         feeValue = BitSpreader.times(feeTokenPrecision, scaledLiquidationPrice).divide(scaledTotalPrice, 8, RoundingMode.HALF_UP);
      } else {
         feeValue = fiatValue;
      }

      BigDecimal totalPrice = amount.add(feeValue);
      // The fiat value stays zero unless the quote is positive. Example: price -3 with no ratio
      // term and quote 2 give a total of 3 and a fiat value of 6.
      if (moneyValue.compareTo(fiatValue) > 0) {
         fiatValue = totalPrice.multiply(moneyValue);
      }

      // Blank entries are dropped, so an empty displayValue leaves no stray space, and a limit of
      // -1 means joinToString never truncates.
      Iterable parts = ListHelpers.listOf(new String[]{NumberFormats.formatPlain(totalPrice), displayValue});
      ArrayList list = new ArrayList<>();
      for (Object part : parts) {
         if (!StringsKt.isBlank((String) part)) {
            list.add(part);
         }
      }

      return StringBuilderFactory.concat(CollectionsKt.joinToString(list, " ", "", "", -1, "...", null), " (", NumberFormats.formatFiat(fiatValue), ")");
   }

   /**
    * Opens the add-margin sheet for a position. Bits 0x10 and 0x20 make source and showLiquidation
    * null, and bits 0x40 and 0x80 replace the dismiss and error callbacks with DefaultCallback
    * instances.
    */
   public static void showAddMarginSheet(
     FragmentActivity activity,
     TokenRepository tokenRepository,
     FormState position,
     BadgeItem config,
     String initialAmount,
     String source,
     String showLiquidation,
     OnDismissCallback onDismiss,
     PinErrorLambda onError,
     int any
   ) {
      // Bits of any select the defaults for the trailing parameters
      String sourceValue = (any & 0x10) != 0 ? null : source;
      String liquidationValue = (any & 0x20) != 0 ? null : showLiquidation;
      Function0 dismissCallback = (any & 0x40) != 0 ? new DefaultCallback((byte) 1) : onDismiss;
      Function0 errorCallback = (any & 0x80) != 0 ? new DefaultCallback((byte) 2) : onError;
      PerpsAddBottomSheetDialogFragment frag = new PerpsAddBottomSheetDialogFragment();
      Bundle args = new Bundle();
      // initialAmount goes under args_source and the resolved source value under
      // args_initial_margin, and the liquidation flag is always true.
      args.putParcelable("args_position", position);
      args.putString("args_source", initialAmount);
      args.putString("args_initial_margin", sourceValue);
      args.putBoolean("args_show_liquidation_price", true);
      frag.setArguments(args);
      // The error callback and listener are assigned as fragment fields before show, not passed
      // through the bundle.
      frag.onError = errorCallback;
      // The listener captures the activity and the repository together with the config, position,
      // liquidation value, dismiss callback and initialAmount.
      frag.listener = new AddMarginSheetListener(
         config,
         position,
         tokenRepository,
         liquidationValue,
         dismissCallback,
         activity,
         initialAmount
      );

      frag.show(activity.getSupportFragmentManager(), "PerpsAddBottomSheetDialogFragment");
   }
}
