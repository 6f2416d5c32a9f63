/*
 * Builds Jetpack Compose UI for opening or closing a position: a form with a header, a content
 * slot supplied by the caller, price and size rows and a cancel/confirm bar, plus an amount card
 * that switches between amount and percent entry with stepper buttons, a text field, a 0–100
 * slider and shortcut labels. Each composable follows one pattern: it packs per-parameter change
 * flags into dirty ints, lets the composer skip the body when nothing changed, creates or reuses
 * layout nodes and sets their measure policy, locals, key hash and modifier, then registers a
 * restarter that carries the same arguments. positionForm nests actionButtons and maps its own
 * dirty bits onto that call's slots. applyAmount and updateAmountText turn a chosen value into
 * truncated text, write it into the field state and report it. isRom caches a ROM name detected
 * from properties read by getSystemProperty, and invert runs a fixed square-and-multiply chain
 * over ten-int arrays.
 */
package unnamed;

import androidx.compose.ui.text.SpanStyle;

import androidx.compose.foundation.layout.LayoutWeightElement;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.CompositionLocalMap;
import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

/**
 * Holds only static members, so it is used without creating instances.
 */
public abstract class AmountFormatter {
  /**
   * Cache for isRom: null until the first detection that finishes without throwing, then it holds
   * the detected name for the rest of the process, and later calls only compare against it.
   */
  public static String romName;

  /**
   * Composes SwitchDrawer.draw with a value built by FlowCombiner.combine from handler objects
   * bound to session2 and its stateFlow. colorScheme3 is passed through as the drawn content.
   */
  public static final void sessionContent(Session2 session2, ComposableLambda colorScheme3, Composer composer, int changed) {
    composer.startRestartGroup(-614342087);
    // Each parameter owns a three-bit slot in dirty: 4 means changed and 2 means unchanged. Only
    // session2's slot is computed here; the lambda's slot comes only from the caller's changed
    // bits.
    int dirty = (composer.changedInstance(session2) ? 4 : 2) | changed;
    // Mask 0x13 covers bit 0 and the low flag bit of the first two slots. The result equals 18
    // only when both slots read unchanged and bit 0 is clear, so any change lets shouldExecute run
    // the body.
    if (ComposerHelper.shouldExecute(composer, dirty & 1, (dirty & 0x13) != 18)) {
      composer.startReplaceGroup(-1009319487);
      // The 48 passed as the last argument fills the second slot of draw's flags, which matches
      // colorScheme3's position there.
      SwitchDrawer.draw(FlowCombiner.combine(wrapFunction.wrap(new ContinuationBlock(session2, null, (byte) 19)), session2.stateFlow,
          new CompositionKey(session2, null, (byte) 6), null, new StateUpdateHandler(session2, (byte) 4)), colorScheme3, composer, 48);
      composer.endReplaceGroup();
    } else {
      // Lets the composer keep the previously emitted content when the body is skipped.
      composer.skipToGroupEnd();
    }
    // endRestartGroup returns null when nothing in the group can be invalidated, so no restarter
    // is registered in that case.
    ScopeUpdateScope recomposeScope = composer.endRestartGroup();
    if (recomposeScope != null) {
      // On recomposition the restarter calls back with the original changed bits, not the computed
      // dirty bits.
      recomposeScope.updateScope(new SessionContentRestarter(session2, colorScheme3, changed, (byte) 0));
    }
  }

  /**
   * Same structure as sessionContent, but driven by a TextFieldSelectionManager. When the manager
   * is not active, the plain Modifier.Companion is drawn and none of the selection handlers are
   * built.
   */
  public static final void selectionContent(TextFieldSelectionManager textFieldSelectionManager, ComposableLambda colorScheme3, Composer composer, int changed) {
    composer.startRestartGroup(1533506138);
    int dirty = (composer.changedInstance(textFieldSelectionManager) ? 4 : 2) | changed;
    if (ComposerHelper.shouldExecute(composer, dirty & 1, (dirty & 0x13) != 18)) {
      composer.startReplaceGroup(-885604480);
      // isActive is checked on every run of the body, so switching activity changes which value
      // reaches draw on the next recomposition.
      SwitchDrawer.draw(!textFieldSelectionManager.isActive() ? Modifier.Companion
          : FlowCombiner.combine(wrapFunction.wrap(new SelectionProvider(textFieldSelectionManager, null, (byte) 0)), textFieldSelectionManager.stateFlow,
              new PendingTransferDispatcher(textFieldSelectionManager, null), new SelectionLambda(textFieldSelectionManager, null, (byte) 0),
              new TextSelectionAction(textFieldSelectionManager, (byte) 2)), colorScheme3, composer, 48);
      composer.endReplaceGroup();
    } else {
      composer.skipToGroupEnd();
    }
    ScopeUpdateScope recomposeScope = composer.endRestartGroup();
    if (recomposeScope != null) {
      recomposeScope.updateScope(new SelectionContentRestarter(textFieldSelectionManager, colorScheme3, changed, (byte) 0));
    }
  }

  /**
   * Truncates value toward zero to scale digits with RoundingMode.DOWN, then removes trailing
   * zeros. Example: scale 2, 1.239 gives 1.23; scale 2, 1.200 gives "1.2"; scale 0, 12.9 gives
   * "12".
   */
  public static final String formatScaled(int scale, BigDecimal value) {
    BigDecimal scaled = value.setScale(scale, RoundingMode.DOWN);
    // A result equal to zero, such as -0.004 at scale 2, is replaced by a plain zero of scale 0,
    // so it always prints as "0". toPlainString keeps 100 as "100" even though stripTrailingZeros
    // turns it into 1E+2.
    return (scaled.signum() == 0 ? new BigDecimal(BigInteger.ZERO, 0) : scaled.stripTrailingZeros()).toPlainString();
  }

  /**
   * Bottom bar: a full-width column that shows message only when isClosing is true, then a row
   * with a cancel button and a confirm button of equal weight. The label, enabled state and
   * loading flag go to the confirm button's content.
   */
  public static final void actionButtons(boolean isClosing, String confirmLabel, String message, boolean confirmEnabled, boolean loading, Function0 onCancel,
      Function0 onConfirm, Composer composer, int changed) {
    // message is copied before the group starts; the null check below tests the parameter and uses
    // this copy.
    String messageText = message;
    composer.startRestartGroup(-916509385);
    // Slots in order: isClosing bits 1–3, confirmLabel 4–6, message 7–9, confirmEnabled 10–12,
    // loading 13–15. The flag values 4/32/256/2048/16384 mean changed and 2/16/128/1024/8192 mean
    // unchanged.
    int dirty = changed | (composer.changed(isClosing) ? 4 : 2) | (composer.changed(confirmLabel) ? 32 : 16) | (composer.changed(message) ? 256 : 128)
        | (composer.changed(confirmEnabled) ? 2048 : 1024) | (composer.changed(loading) ? 16384 : 8192);
    // Change flags for onCancel (bits 16–18) and onConfirm (bits 19–21) are only computed when the
    // caller left those slots empty. positionForm fills both, so its own instance comparison is
    // reused here.
    if ((changed & 0x30000) == 0) {
      dirty |= composer.changedInstance(onCancel) ? 131072 : 65536;
    }
    int dirtyAll = (changed & 0x180000) == 0 ? dirty | (composer.changedInstance(onConfirm) ? 1048576 : 524288) : dirty;
    // 0x92493 keeps bit 0 and the low flag bit of all seven slots. 599186 is that mask without bit
    // 0, so the body is skipped only when every slot reads unchanged.
    if (ComposerHelper.shouldExecute(composer, dirtyAll & 1, (dirtyAll & 0x92493) != 599186)) {
      Modifier modifier = Modifier.Companion;
      // Column takes the full width with the theme background on a rectangle shape.
      Modifier fullWidth = DimensionHelper.fillMaxWidth(modifier, 1.0F);
      ProvidableCompositionLocal colorsKey = ThemeDefaults.defaultTheme;
      Modifier background = BackgroundHelper.background(fullWidth, ((ThemeColors) composer.consume(colorsKey)).background, RectangleShapeKt.rectangleShape);
      androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(ArrangementTop.top, androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
      int keyHash = composer.getCompoundKeyHash();
      CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
      Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, background);
      DefaultHolder.companion.getClass();
      // On first composition the node is created from ComposeUiNode's constructor; on later passes
      // the existing node is reused. Either way the four setters below must run in this order
      // before children are emitted.
      composer.startReusableNode();
      boolean inserting = composer.getInserting();
      Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
      if (inserting) {
        composer.createNode(nodeFactory);
      } else {
        composer.useNode();
      }
      NodeSetter setMeasurePolicy = ComposeKeys.setMeasurePolicy;
      ComposeKeys2.set(composer, columnPolicy, setMeasurePolicy);
      NodeSetter setLocalMap = ComposeKeys.setLocalMap;
      ComposeKeys2.set(composer, localMap, setLocalMap);
      Integer boxedKeyHash = keyHash;
      NodeSetter setKeyHash = ComposeKeys.setKeyHash;
      ComposeKeys2.set(composer, boxedKeyHash, setKeyHash);
      // finishKeyHash follows the key-hash setter; the later nodes use ComposerHelper.set for the
      // same step instead.
      ComposeKeys2.finishKeyHash(composer);
      NodeSetter setModifier = ComposeKeys.setModifier;
      ComposeKeys2.set(composer, materialized, setModifier);
      // The message text only exists in closing mode. Each branch opens its own replace group with
      // a distinct key, so switching modes swaps the group and does not reuse the text node.
      if (isClosing) {
        composer.startReplaceGroup(-834509665);
        // A null message becomes an empty string, so the text node still renders while closing.
        String text = message == null ? "" : messageText;
        // The message is drawn in the theme alert color at 14sp, with 24dp horizontal and 4dp
        // vertical padding.
        long textColor = ((ThemeColors) composer.consume(colorsKey)).alert;
        long fontSize = UnitsKt.sp(14);
        TextComposables.text(text, PaddingKt.paddingHorizontalVertical(DimensionHelper.fillMaxWidth(modifier, 1.0F), 24.0F, 4.0F), textColor, fontSize, null, null, 0L,
            Integer.valueOf(3), 0L, 2, false, 2, 2, null, null, composer, 3120, 27696, 103920);
        composer.endReplaceGroup();
      } else {
        // The open branch emits an empty group so both branches keep the same group structure at
        // this position.
        composer.startReplaceGroup(-834109579);
        composer.endReplaceGroup();
      }
      // Row children are spaced 16dp apart.
      SpacedArrangement arrangement = new SpacedArrangement(16.0F, true, new AlignmentLambda((byte) 10));
      // Row padding is built as 16dp horizontal, then 12dp and 20dp on two sides through
      // paddingSidesDefault.
      Modifier rowModifier = PaddingKt.paddingSidesDefault(PaddingKt.paddingHorizontalVerticalDefault(DimensionHelper.fillMaxWidth(modifier, 1.0F), 16.0F, 0.0F, 2),
          0.0F, 12.0F, 0.0F, 20.0F, 5);
      androidx.compose.ui.layout.MeasurePolicy rowPolicy = RowLayoutProvider.rowMeasurePolicy(arrangement, androidx.compose.ui.Alignment.Companion.getTop(), composer, 6);
      int rowKeyHash = composer.getCompoundKeyHash();
      CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
      Modifier rowMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, rowModifier);
      composer.startReusableNode();
      if (composer.getInserting()) {
        composer.createNode(nodeFactory);
      } else {
        composer.useNode();
      }
      ComposeKeys2.set(composer, rowPolicy, setMeasurePolicy);
      ComposeKeys2.set(composer, rowLocalMap, setLocalMap);
      ComposerHelper.set(composer, rowKeyHash, setKeyHash);
      ComposeKeys2.set(composer, rowMaterialized, setModifier);
      // Both buttons use weight 1 with fill and a 48dp height, so they split the row evenly.
      Modifier cancelModifier = DimensionHelper.height(new LayoutWeightElement(1.0F, true), 48.0F);
      long cancelColor = ((ThemeColors) composer.consume(colorsKey)).neutral;
      // Cancel is disabled while loading. dirtyAll >> 15 & 0xe moves onCancel's slot (bits 16–18)
      // into slot 0 of ThemedSurface, the position of its onClick argument.
      SurfaceHelpers.ThemedSurface(onCancel, cancelModifier, !loading, ClipShapes.rounded(32.0F), PaddingKt.paddingValuesDefault(1, 0.0F, 12.0F), cancelColor, 0L, 0L, 0L,
          ComposableSingletons3.cancelButtonContent, composer, dirtyAll >> 15 & 0xe | 0x6000, 928);
      Modifier confirmModifier = DimensionHelper.height(new LayoutWeightElement(1.0F, true), 48.0F);
      long confirmColor;
      // Confirm color: neutral when disabled, negative when enabled in closing mode, primary
      // otherwise. Each case has its own group key so the composer can tell which branch it holds.
      if (!confirmEnabled) {
        composer.startReplaceGroup(229094692);
        confirmColor = ((ThemeColors) composer.consume(colorsKey)).neutral;
        composer.endReplaceGroup();
      } else if (isClosing) {
        composer.startReplaceGroup(229097020);
        confirmColor = ((ThemeColors) composer.consume(colorsKey)).negative;
        composer.endReplaceGroup();
      } else {
        composer.startReplaceGroup(229098967);
        confirmColor = ((ThemeColors) composer.consume(colorsKey)).primary;
        composer.endReplaceGroup();
      }
      // Confirm's enabled state depends only on confirmEnabled and not on loading; loading only
      // reaches ConfirmButtonContent.
      SurfaceHelpers.ThemedSurface(onConfirm, confirmModifier, confirmEnabled, ClipShapes.rounded(32.0F), PaddingKt.paddingValuesDefault(1, 0.0F, 12.0F), confirmColor, 0L,
          0L, 0L, ComposableLambdaKt.composableLambda(378534073, new ConfirmButtonContent(confirmLabel, loading, confirmEnabled), composer), composer,
          dirtyAll >> 18 & 0xe | 0x6000 | dirtyAll >> 3 & 0x380, 928);
      // Closes the row first and then the column, in reverse order of startReusableNode.
      composer.endNode();
      composer.endNode();
    } else {
      composer.skipToGroupEnd();
    }
    ScopeUpdateScope recomposeScope = composer.endRestartGroup();
    if (recomposeScope != null) {
      recomposeScope.updateScope(new ActionButtonsRestarter(isClosing, confirmLabel, message, confirmEnabled, loading, onCancel, onConfirm, changed));
    }
  }

  /**
   * Full-screen form: a root column with the theme background and system-bar insets holds a
   * scrolling content column (header row, the colorScheme3 slot, then price and size rows) and the
   * actionButtons bar below it. The bar therefore sits outside the scrolling area.
   */
  public static final void positionForm(FormState formState, String symbol, int decimals, boolean isClosing, BigDecimal initAmount, String newSize,
      boolean sizeEditable, String message, boolean confirmEnabled, boolean loading, Function0 onCancel, Function0 onConfirm, Function1 onSizeClick,
      Function0 onPriceClick, ComposableLambda colorScheme3, Composer composer, int changed) {
    // The four node setters are read once and shared by every node built in this method.
    NodeSetter setModifier = ComposeKeys.setModifier;
    NodeSetter setKeyHash = ComposeKeys.setKeyHash;
    NodeSetter setLocalMap = ComposeKeys.setLocalMap;
    NodeSetter setMeasurePolicy = ComposeKeys.setMeasurePolicy;
    androidx.compose.ui.Alignment.Horizontal start = androidx.compose.ui.Alignment.Companion.getStart();
    composer.startRestartGroup(919427274);
    // dirty holds ten three-bit slots, from formState in bits 1–3 through loading in bits 28–30,
    // each using the 4/2 changed/unchanged scheme scaled to its position.
    int dirtyState = changed | (composer.changed(formState) ? 4 : 2);
    int dirtySymbol = dirtyState | (composer.changed(symbol) ? 32 : 16);
    int dirtyDecimals = dirtySymbol | (composer.changed(decimals) ? 256 : 128);
    int dirty = dirtyDecimals | (composer.changed(isClosing) ? 2048 : 1024) | (composer.changed(initAmount) ? 16384 : 8192)
        | (composer.changed(newSize) ? 131072 : 65536) | (composer.changed(sizeEditable) ? 1048576 : 524288)
        | (composer.changed(message) ? 8388608 : 4194304) | (composer.changed(confirmEnabled) ? 67108864 : 33554432)
        | (composer.changed(loading) ? 536870912 : 268435456);
    // Callbacks have their own int: onCancel bits 1–3, onConfirm 4–6, onSizeClick 7–9,
    // onPriceClick 10–12. The constant 0x6000 fills colorScheme3's slot so the lambda never forces
    // the body to run by itself.
    int dirtyCallbacks = (!composer.changedInstance(onCancel) ? 2 : 4) | 0x6000 | (!composer.changedInstance(onConfirm) ? 16 : 32)
        | (composer.changedInstance(onSizeClick) ? 256 : 128) | (composer.changedInstance(onPriceClick) ? 2048 : 1024);
    // The body runs when any slot in either int reads changed; 306783378 and 9362 are the masks
    // with bit 0 cleared, that is, every slot unchanged.
    if (ComposerHelper.shouldExecute(composer, dirty & 1, (dirty & 0x12492493) != 306783378 || (dirtyCallbacks & 0x2493) != 9362)) {
      // The confirm label resource is chosen by isClosing and then passed to actionButtons.
      String confirmLabel = StringResources.stringResource(isClosing ? 2132017163 : 2132019665, composer);
      FillModifier fillMaxSize = DimensionHelper.fillMaxSizeModifier;
      ProvidableCompositionLocal colorsKey = ThemeDefaults.defaultTheme;
      // The root fills the screen, gets the theme background, then the system-bar insets.
      Modifier rootModifier = WindowInsetsHelper.applyInsets(
          BackgroundHelper.background(fillMaxSize, ((ThemeColors) composer.consume(colorsKey)).background, RectangleShapeKt.rectangleShape), WindowInsetsHelper.systemBars);
      androidx.compose.foundation.layout.Arrangement.Vertical top = ArrangementTop.top;
      androidx.compose.ui.layout.MeasurePolicy rootPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(top, start, composer, 0);
      int rootKeyHash = composer.getCompoundKeyHash();
      CompositionLocalMap rootLocalMap = composer.getCurrentCompositionLocalMap();
      Modifier rootMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, rootModifier);
      DefaultHolder.companion.getClass();
      composer.startReusableNode();
      boolean inserting = composer.getInserting();
      Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
      if (inserting) {
        composer.createNode(nodeFactory);
      } else {
        composer.useNode();
      }
      ComposeKeys2.set(composer, rootPolicy, setMeasurePolicy);
      ComposeKeys2.set(composer, rootLocalMap, setLocalMap);
      ComposerHelper.set(composer, rootKeyHash, setKeyHash);
      // The content column gets weight 1 through JeUtils.finishNodeWithWeight, which also receives
      // the root's materialized modifier and setter. It then fills the width, scrolls vertically
      // with a remembered scroll state, and gets padding values 16, 16, 16 and 0.
      Modifier contentModifier = PaddingKt.paddingSidesDefault(ScrollHelper.verticalScroll(
          DimensionHelper.fillMaxWidth(JeUtils.finishNodeWithWeight(composer, rootMaterialized, setModifier, 1.0F, true), 1.0F), ScrollHelper.rememberScrollState(composer),
          true), 16.0F, 16.0F, 16.0F, 0.0F, 8);
      androidx.compose.ui.layout.MeasurePolicy contentPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(top, start, composer, 0);
      int contentKeyHash = composer.getCompoundKeyHash();
      CompositionLocalMap contentLocalMap = composer.getCurrentCompositionLocalMap();
      Modifier contentMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, contentModifier);
      composer.startReusableNode();
      if (composer.getInserting()) {
        composer.createNode(nodeFactory);
      } else {
        composer.useNode();
      }
      ComposeKeys2.set(composer, contentPolicy, setMeasurePolicy);
      ComposeKeys2.set(composer, contentLocalMap, setLocalMap);
      ComposerHelper.set(composer, contentKeyHash, setKeyHash);
      ComposeKeys2.set(composer, contentMaterialized, setModifier);
      // The base asset is always formatted with decimals, independent of the symbol resolution
      // below.
      String baseSymbol = SymbolFormatter.format(decimals, formState.baseAsset());
      String displaySymbol;
      // Symbol priority: a non-blank symbol argument, then formState.displayAsset(), then
      // formState.baseAsset(). Example: symbol "  " is blank, so displayAsset is used, or
      // baseAsset if that is null.
      resolveSymbol: {
        if (symbol != null) {
          if (!StringsKt.isBlank(symbol)) {
            displaySymbol = symbol;
          } else {
            displaySymbol = null;
          }
          if (displaySymbol != null) {
            break resolveSymbol;
          }
        }
        displaySymbol = formState.displayAsset();
        if (displaySymbol == null) {
          displaySymbol = formState.baseAsset();
        }
      }
      // Both formatted names are passed as the two format arguments of the headline string
      // resource.
      Object[] headlineArgs = new Object[2];
      headlineArgs[0] = baseSymbol;
      String formattedSymbol = SymbolFormatter.format(decimals, displaySymbol);
      headlineArgs[1] = formattedSymbol;
      String headline = StringResources.stringResourceFormat(2132018579, headlineArgs, composer);
      androidx.compose.ui.Alignment.Vertical centerVertically = androidx.compose.ui.Alignment.Companion.getCenterVertically();
      // Header row, vertically centered: a 30dp circular icon, a weighted title column, then the
      // close button.
      androidx.compose.ui.layout.MeasurePolicy headerPolicy = RowLayoutProvider.rowMeasurePolicy(ArrangementTop.start, centerVertically, composer, 48);
      int headerKeyHash = composer.getCompoundKeyHash();
      CompositionLocalMap headerLocalMap = composer.getCurrentCompositionLocalMap();
      Modifier modifier = Modifier.Companion;
      Modifier headerMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
      composer.startReusableNode();
      if (composer.getInserting()) {
        composer.createNode(nodeFactory);
      } else {
        composer.useNode();
      }
      ComposeKeys2.set(composer, headerPolicy, setMeasurePolicy);
      ComposeKeys2.set(composer, headerLocalMap, setLocalMap);
      ComposerHelper.set(composer, headerKeyHash, setKeyHash);
      ComposeKeys2.set(composer, headerMaterialized, setModifier);
      RemoteImage.load(formState.iconUrl(), 2131231619, BackgroundModifiers.clip(DimensionHelper.size(modifier, 30.0F), ClipShapes.circle), null, composer, 0, 8);
      // The title column gets weight 1 with fill after a 10dp spacer, so the close button keeps
      // its own width at the end of the row.
      LayoutWeightElement titleWeight = BundleFactory.spacerThenWeight(modifier, 10.0F, composer, 1.0F, true);
      androidx.compose.ui.layout.MeasurePolicy titlePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(top, start, composer, 0);
      int titleKeyHash = composer.getCompoundKeyHash();
      CompositionLocalMap titleLocalMap = composer.getCurrentCompositionLocalMap();
      Modifier titleMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, titleWeight);
      composer.startReusableNode();
      if (composer.getInserting()) {
        composer.createNode(nodeFactory);
      } else {
        composer.useNode();
      }
      ComposeKeys2.set(composer, titlePolicy, setMeasurePolicy);
      ComposeKeys2.set(composer, titleLocalMap, setLocalMap);
      ComposerHelper.set(composer, titleKeyHash, setKeyHash);
      ComposeKeys2.set(composer, titleMaterialized, setModifier);
      // The title resource depends on isClosing, and its two arguments are the side label and the
      // market name.
      int titleRes = isClosing ? 2132019588 : 2132019669;
      // Any side equal to "long" in any letter case selects the first label; every other value,
      // including null, selects the second.
      String side = StringResources.stringResource(StringsKt.equals(formState.positionSide(), "long", true) ? 2132017681 : 2132018134, composer);
      String marketName = formState.marketName();
      // Market name falls back to marketId, then to an empty string, so the format call never
      // receives null.
      if (marketName == null) {
        marketName = formState.marketId();
        if (marketName == null) {
          marketName = "";
        }
      }
      String title = StringResources.stringResourceFormat(titleRes, new Object[]{side, marketName}, composer);
      long titleColor = ((ThemeColors) composer.consume(colorsKey)).textPrimary;
      long titleSize = UnitsKt.sp(16);
      long titleLineHeight = UnitsKt.sp(20);
      // Title: primary text color, 16sp bold, 20sp line height.
      TextComposables.text(title, null, titleColor, titleSize, androidx.compose.ui.text.font.FontWeight.Companion.getBold(), null, 0L, null, titleLineHeight, 0, false, 0, 0, null, null, composer, 199680, 6, 130002);
      LoadingIndicator.spacer(composer, DimensionHelper.height(modifier, 2.0F));
      composer.startReplaceGroup(-435464521);
      // The headline is built in its own replace group because the spans read theme colors from
      // the composer.
      SpannableBuilder2 spannableBuilder2 = new SpannableBuilder2();
      spannableBuilder2.append(headline);
      // First the whole headline gets the secondary text color; the spans added below override it
      // for the symbol names.
      spannableBuilder2.addStyle(new SpanStyle(((ThemeColors) composer.consume(colorsKey)).textSecondary, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null,
          null, 65534), 0, headline.length());
      composer.startReplaceGroup(-435457138);
      // Highlights both symbol names inside the headline.
      for (String part : (List<String>) ListUtils.listOf(new String[]{baseSymbol, formattedSymbol})) {
        // Only the first, case-sensitive occurrence of each name is styled. If both names are
        // equal, the same range is styled twice.
        int index = StringsKt.indexOf(headline, part, 0, false);
        if (index >= 0) {
          // Found and missing cases use different group keys, so the group layout follows the
          // search result on each pass.
          composer.startReplaceGroup(533500988);
          spannableBuilder2.addStyle(new SpanStyle(((ThemeColors) composer.consume(ThemeDefaults.defaultTheme)).accent, 0L, null, null, null, null, null, 0L, null, null, null, 0L,
              null, null, 65534), index, part.length() + index);
        } else {
          composer.startReplaceGroup(-641253025);
        }
        composer.endReplaceGroup();
      }
      composer.endReplaceGroup();
      TextInput annotatedHeadline = spannableBuilder2.toAnnotatedString();
      composer.endReplaceGroup();
      // Headline: 12sp with a 16sp line height, below the title and a 2dp spacer.
      TextComposables.annotatedText(annotatedHeadline, null, 0L, UnitsKt.sp(12), 0L, null, UnitsKt.sp(16), 0, false, 0, 0, null, null, null, composer, 3072, 6, 261110);
      composer.endNode();
      // The close icon is disabled while loading. dirtyCallbacks & 0xe passes onCancel's slot as
      // the icon button's first argument.
      IconButtons.iconButton(onCancel, null, !loading, ComposableSingletons3.closeButtonContent, composer, dirtyCallbacks & 0xe | 0x6000, 10);
      // Ends the title column's parent row and adds a 16dp gap before the caller's content.
      LayoutShortcuts.endNodeThenSpacer(composer, true, modifier, 16.0F, composer);
      // The caller's content is composed inside the scrolling column, between the header and the
      // details rows.
      colorScheme3.invoke(composer, Integer.valueOf(6));
      LoadingIndicator.spacer(composer, DimensionHelper.height(modifier, 18.0F));
      Modifier detailsModifier = PaddingKt.paddingHorizontalVerticalDefault(DimensionHelper.fillMaxWidth(modifier, 1.0F), 16.0F, 0.0F, 2);
      // A zero used as the "unchanged" value for the remembered size click.
      int noChange = 0;
      androidx.compose.ui.layout.MeasurePolicy detailsPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(top, start, composer, 0);
      int detailsKeyHash = composer.getCompoundKeyHash();
      CompositionLocalMap detailsLocalMap = composer.getCurrentCompositionLocalMap();
      Modifier detailsMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, detailsModifier);
      DefaultHolder.companion.getClass();
      composer.startReusableNode();
      if (composer.getInserting()) {
        composer.createNode(nodeFactory);
      } else {
        composer.useNode();
      }
      ComposeKeys2.set(composer, detailsPolicy, setMeasurePolicy);
      ComposeKeys2.set(composer, detailsLocalMap, setLocalMap);
      ComposerHelper.set(composer, detailsKeyHash, setKeyHash);
      ComposeKeys2.set(composer, detailsMaterialized, setModifier);
      String entryPrice = formState.entryPrice();
      String sizeText = "-";
      BigDecimal parsedPrice;
      String priceText;
      // The price shows "-" when entryPrice is null or DecimalParser cannot parse it.
      if (entryPrice != null && (parsedPrice = DecimalParser.parse(entryPrice)) != null) {
        priceText = NumericUtils.formatPrice(parsedPrice);
      } else {
        priceText = "-";
      }
      String priceLabel = StringResources.stringResource(2132017695, composer);
      ProvidableCompositionLocal detailsColorsKey = ThemeDefaults.defaultTheme;
      long priceColor = ((ThemeColors) composer.consume(detailsColorsKey)).textPrimary;
      // With an initAmount the row reads "old → new", for example "100.5 → 101". dirtyCallbacks <<
      // 6 & 0x70000 moves onPriceClick's slot (bits 10–12) to bits 16–18, the sixth argument slot.
      PerpsMarginUi.infoRow(priceLabel, initAmount != null ? BundleFactory.concat3(priceText, " \u2192 ", NumericUtils.formatPrice(initAmount)) : priceText, priceColor,
          false, false, onPriceClick, composer, dirtyCallbacks << 6 & 0x70000, 24);
      // Adds a 16dp spacer and returns the size label string.
      String sizeLabel = LayoutShortcuts.spacerThenString(16.0F, 2132017668, composer, composer, modifier);
      long sizeColor = ((ThemeColors) composer.consume(detailsColorsKey)).textPrimary;
      String currentSize = formState.size();
      // Size shows "-" unless formState.size() is non-null and not blank.
      if (currentSize != null) {
        if (StringsKt.isBlank(currentSize)) {
          currentSize = null;
        }
        if (currentSize != null) {
          sizeText = SymbolFormatter.format(decimals, currentSize);
        }
      }
      // Null entries are dropped before joining. Example: size "1.5" with newSize "2" gives both
      // values formatted and joined by " → "; with newSize null only the current size remains;
      // with both missing the row shows "-".
      String sizeValue = CollectionsKt.joinToString$default(
          ArrayUtils.filterNotNull(new String[]{sizeText, newSize != null ? SymbolFormatter.format(decimals, newSize) : null}), " \u2192 ", null, null, 0, null, null,
          62, null);
      // The wrapper around onSizeClick is rebuilt only when that slot reads changed (256) or
      // nothing has been remembered yet; otherwise the same Function0 is reused.
      int sizeClickChanged = (dirtyCallbacks & 0x380) == 256 ? 1 : noChange;
      Object rememberedClick = composer.rememberedValue();
      if (sizeClickChanged != 0 || rememberedClick == ComposerConstants.EMPTY) {
        rememberedClick = new SdActionFunction(onSizeClick, (byte) 19);
        composer.updateRememberedValue(rememberedClick);
      }
      Function0 onSizeRowClick = (Function0) rememberedClick;
      int dirtyShifted9 = dirty >> 9;
      // dirty >> 9 & 0x1c00 moves sizeEditable's slot (bits 19–21) to bits 10–12, which matches
      // infoRow's fourth argument.
      PerpsMarginUi.infoRow(sizeLabel, sizeValue, sizeColor, sizeEditable, false, onSizeRowClick, composer, dirtyShifted9 & 0x1c00, 16);
      LayoutShortcuts.endNodeThenSpacer(composer, true, modifier, 8.0F, composer);
      composer.endNode();
      int dirtyShifted15 = dirty >> 15;
      int callbacksShifted = dirtyCallbacks << 15;
      // The shifts move this method's slots onto actionButtons' slots: isClosing to 0, message to
      // 2, confirmEnabled to 3, loading to 4, onCancel to 5 and onConfirm to 6. confirmLabel's
      // slot stays 0, so actionButtons compares it itself.
      actionButtons(isClosing, confirmLabel, message, confirmEnabled, loading, onCancel, onConfirm, composer,
          dirtyShifted9 & 0xe | dirtyShifted15 & 0x380 | dirtyShifted15 & 0x1c00 | dirtyShifted15 & 0xe000 | 0x70000 & callbacksShifted | callbacksShifted & 0x380000);
      // Closes the root column after the bar, so the bar is its last child.
      composer.endNode();
    } else {
      composer.skipToGroupEnd();
    }
    ScopeUpdateScope recomposeScope = composer.endRestartGroup();
    if (recomposeScope != null) {
      // The restarter receives every original argument and the caller's changed bits.
      recomposeScope.updateScope(new PositionFormRestarter(formState, symbol, decimals, isClosing, initAmount, newSize, sizeEditable, message, confirmEnabled, loading,
          onCancel, onConfirm, onSizeClick, onPriceClick, colorScheme3, changed));
    }
  }

  /**
   * Amount card: label, a stepper row with minus, text field and plus, a mode toggle showing the
   * other unit, an error line, and a 0–100 slider with 0/25/50/75/100 shortcuts. The field's text
   * lives in a remembered MutableState, seeded from initAmount and written back by the change
   * handlers.
   */
  public static final void percentAmountInput(String label, String initAmount, boolean percentMode, BigDecimal available, BigDecimal percent, BigDecimal maxAmount,
      String errorMessage, boolean enabled, Function1 onAmountChange, Function0 onModeClick, Function0 onInfoClick, int decimals, Function1 onSliderChange,
      boolean requestFocus, Composer composer, int changed, int changed1, int defaults) {
    // Calling getClass on a null reference throws NullPointerException, so these four parameters
    // are required.
    label.getClass();
    initAmount.getClass();
    onAmountChange.getClass();
    onModeClick.getClass();
    composer.startRestartGroup(608184558);
    // dirty holds ten slots, from label in bits 1–3 through onModeClick in bits 28–30.
    // unchangedBit and unchangedBit2 are the unchanged flags of the slots at bits 7–9 and 10–12.
    int dirtyText = changed | (composer.changed(label) ? 4 : 2) | (composer.changed(initAmount) ? 32 : 16);
    boolean modeChanged = composer.changed(percentMode);
    int unchangedBit = 128;
    int dirtyMode = dirtyText | (modeChanged ? 256 : 128);
    boolean availableChanged = composer.changed(available);
    int unchangedBit2 = 1024;
    int dirty = dirtyMode | (availableChanged ? 2048 : 1024) | (composer.changed(percent) ? 16384 : 8192) | (composer.changed(maxAmount) ? 131072 : 65536)
        | (composer.changed(errorMessage) ? 1048576 : 524288) | (composer.changed(enabled) ? 8388608 : 4194304)
        | (composer.changedInstance(onAmountChange) ? 67108864 : 33554432) | (composer.changedInstance(onModeClick) ? 536870912 : 268435456);
    // Bits of defaults mark omitted parameters: 0x400 onInfoClick, 0x1000 onSliderChange, 0x2000
    // requestFocus. An omitted parameter gets a constant flag instead of a comparison.
    int infoDefault = defaults & 0x400;
    int dirty1;
    Function0 infoClick;
    if (infoDefault != 0) {
      dirty1 = changed1 | 6;
      infoClick = onInfoClick;
    } else {
      infoClick = onInfoClick;
      dirty1 = changed1 | (composer.changedInstance(onInfoClick) ? 4 : 2);
    }
    // The decimals slot (bits 4–6) is always marked unchanged (0x10).
    int dirty1Static = dirty1 | 0x10;
    int sliderDefault = defaults & 0x1000;
    int dirty1All;
    if (sliderDefault != 0) {
      // An omitted slider callback sets bits 7–8 and the decimals flag together (0x190).
      dirty1All = dirty1 | 0x190;
    } else {
      dirty1All = dirty1Static | (composer.changedInstance(onSliderChange) ? 256 : unchangedBit);
    }
    int focusDefault = defaults & 0x2000;
    if (focusDefault != 0) {
      dirty1All |= 0xc00;
    } else if ((changed1 & 0xc00) == 0) {
      dirty1All |= composer.changed(requestFocus) ? 2048 : unchangedBit2;
    }
    int decimalsResult;
    Function1 sliderChange;
    // 1170 is 0x493 without bit 0, so the second int blocks skipping only when the info, decimals,
    // slider or focus slot reads changed.
    if (ComposerHelper.shouldExecute(composer, dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1All & 0x493) != 1170)) {
      composer.startDefaults();
      int dirty1Resolved;
      // When the caller's bit 0 is set and defaults are still valid, the caller's values are kept
      // as they are; otherwise defaults are applied below.
      if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
        composer.skipToGroupEnd();
        dirty1Resolved = dirty1All & ~0x70;
        sliderChange = onSliderChange;
      } else {
        if (infoDefault != 0) {
          infoClick = null;
        }
        // In this branch decimals is set from percentMode, whatever value was passed: 0 in percent
        // mode and 2 in amount mode.
        if (percentMode) {
          decimals = 0;
        } else {
          decimals = 2;
        }
        // Clears the decimals slot after its value has been resolved.
        dirty1Resolved = dirty1All & ~0x70;
        sliderChange = sliderDefault != 0 ? null : onSliderChange;
        if (focusDefault != 0) {
          requestFocus = true;
        }
      }
      composer.endDefaults();
      int modeBits = dirty & 0x380;
      int modeFlag = modeBits == 256 ? 1 : 0;
      Object rememberedState = composer.rememberedValue();
      Object empty = ComposerConstants.EMPTY;
      // The field state is recreated when percentMode's slot reads changed, so switching modes
      // reseeds the text from initAmount with the cursor at the end. For "12.5" the selection is
      // the collapsed range 4..4.
      if (modeFlag != 0 || rememberedState == empty) {
        int length;
        rememberedState = StateFactory.mutableStateOf(new TextChange(ViewHelpers.textRange(length = initAmount.length(), length), 4, initAmount));
        composer.updateRememberedValue(rememberedState);
      }
      MutableState textState = (MutableState) rememberedState;
      boolean stateChanged = composer.changed(textState);
      int amountBits = dirty & 0x70;
      // The sync lambda is rebuilt when the state object or initAmount changes. LaunchedEffect is
      // keyed on initAmount and restarts only when that string changes.
      boolean syncChanged = stateChanged | amountBits == 32;
      Object syncEffect = composer.rememberedValue();
      if (syncChanged || syncEffect == empty) {
        syncEffect = new SyncTextEffect(initAmount, textState, null);
        composer.updateRememberedValue(syncEffect);
      }
      androidx.compose.runtime.EffectsKt.LaunchedEffect(initAmount, (Function2) syncEffect, composer, 0);
      Object rememberedRequester = composer.rememberedValue();
      // The requester holder is remembered once and shared by the focus modifier and the focus
      // effect.
      if (rememberedRequester == empty) {
        rememberedRequester = new ValueHolder();
        composer.updateRememberedValue(rememberedRequester);
      }
      ValueHolder focusRequester = (ValueHolder) rememberedRequester;
      KeyboardController keyboardController = (KeyboardController) composer.consume(ModifierKeys.localKeyboard);
      BigDecimal parsedAmount = DecimalParser.parse(initAmount);
      // Unparseable or empty text counts as zero for the colors, the button states and the
      // actions.
      BigDecimal amount = parsedAmount == null ? BigDecimal.ZERO : parsedAmount;
      // Slider position: the amount itself in percent mode, otherwise percent or 0, clamped to
      // 0–100. Example: amount mode with percent 150 gives 100; percent mode with "-5" gives 0.
      float sliderValue = IntRanges.coerceIn(percentMode ? amount.floatValue() : percent != null ? percent.floatValue() : 0.0F, 0.0F, 100.0F);
      long primaryColor = ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).primary;
      long secondaryColor = ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).textSecondary;
      // Upper limit for the plus button: 100 in percent mode, otherwise maxAmount or zero when it
      // is null.
      BigDecimal maxValue = percentMode ? new BigDecimal(100) : maxAmount == null ? BigDecimal.ZERO : maxAmount;
      long amountColor;
      // An error message takes precedence; otherwise a zero or negative amount is dimmed and a
      // positive one uses the primary text color.
      if (errorMessage != null) {
        composer.startReplaceGroup(349853847);
        amountColor = ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).alert;
        composer.endReplaceGroup();
      } else if (amount.compareTo(BigDecimal.ZERO) <= 0) {
        composer.startReplaceGroup(349856153);
        amountColor = ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).textSecondary;
        composer.endReplaceGroup();
      } else {
        composer.startReplaceGroup(349857721);
        amountColor = ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).textPrimary;
        composer.endReplaceGroup();
      }
      long amountSize = UnitsKt.sp(36);
      long amountLineHeight = UnitsKt.sp(40);
      TextStyleOptions styleOptions = new TextStyleOptions();
      androidx.compose.ui.text.font.FontWeight bold = androidx.compose.ui.text.font.FontWeight.Companion.getBold();
      // The same bold 36sp style is shared by the field, the "$" and "%" signs and the decoration
      // box, so the measured width below matches what is drawn.
      androidx.compose.ui.text.TextStyle amountStyle = TextStyleCalls.of(amountColor, amountSize, bold, 0L, 0L, null, 3, amountLineHeight, styleOptions, 16089080);
      TextMeasurer textMeasurer = TextMeasurerProvider.rememberTextMeasurer(composer);
      ProvidableCompositionLocal densityKey = ModifierKeys.localDensity;
      // Width of the measured amount text (upper 32 bits of the packed size) plus a small margin.
      float textWidth = DensityCalls.toDp((androidx.compose.ui.unit.Density) composer.consume(densityKey), 
          (int) (TextMeasurer.measure(textMeasurer, initAmount.length() == 0 ? "0" : initAmount, amountStyle, 1012).size >> 32)) + 2.0F;
      Unit unit = Unit.INSTANCE;
      // The focus lambda is rebuilt when requestFocus's slot reads changed or the keyboard
      // controller changes.
      boolean focusChanged = (dirty1Resolved & 0x1c00) == 2048 | composer.changed(keyboardController);
      Object focusEffect = composer.rememberedValue();
      ValueHolder requester;
      if (!focusChanged && focusEffect != empty) {
        requester = focusRequester;
      } else {
        focusEffect = new FocusEffect(requestFocus, requester = focusRequester, keyboardController, null);
        composer.updateRememberedValue(focusEffect);
      }
      // Keyed on Unit, the effect starts once when the card enters composition; a rebuilt lambda
      // does not restart it.
      androidx.compose.runtime.EffectsKt.LaunchedEffect(unit, (Function2) focusEffect, composer, 0);
      Modifier modifierInstance = Modifier.Companion;
      Modifier modifier = modifierInstance;
      // Card: full width, 8dp rounded clip, theme background with border, padding values 16, 36,
      // 16 and 20.
      Modifier cardModifier = PaddingKt.padding(BorderHelper.backgroundWithBorder(BackgroundModifiers.clip(DimensionHelper.fillMaxWidth(modifier, 1.0F), ClipShapes.rounded(8.0F)),
          ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).background, ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).border, 0.0F, 12), 16.0F, 36.0F, 16.0F, 20.0F);
      androidx.compose.ui.Alignment.Horizontal centerHorizontally = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
      androidx.compose.ui.layout.MeasurePolicy cardPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(ArrangementTop.top, centerHorizontally, composer, 48);
      int cardKeyHash = composer.getCompoundKeyHash();
      CompositionLocalMap cardLocalMap = composer.getCurrentCompositionLocalMap();
      Modifier cardMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, cardModifier);
      DefaultHolder.companion.getClass();
      composer.startReusableNode();
      boolean inserting = composer.getInserting();
      Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
      if (inserting) {
        composer.createNode(nodeFactory);
      } else {
        composer.useNode();
      }
      NodeSetter setMeasurePolicy = ComposeKeys.setMeasurePolicy;
      ComposeKeys2.set(composer, cardPolicy, setMeasurePolicy);
      NodeSetter setLocalMap = ComposeKeys.setLocalMap;
      ComposeKeys2.set(composer, cardLocalMap, setLocalMap);
      Integer boxedKeyHash = cardKeyHash;
      NodeSetter setKeyHash = ComposeKeys.setKeyHash;
      ComposeKeys2.set(composer, boxedKeyHash, setKeyHash);
      ComposeKeys2.finishKeyHash(composer);
      NodeSetter setModifier = ComposeKeys.setModifier;
      ComposeKeys2.set(composer, cardMaterialized, setModifier);
      // dirty & 0xe forwards label's slot as the text's first argument.
      TextComposables.text(label, null, ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).textSecondary, UnitsKt.sp(12), null, null, 0L, null, UnitsKt.sp(16), 0, false, 0, 0, null,
          null, composer, dirty & 0xe | 0xc00, 6, 130034);
      // Stepper row with 32dp spacing between minus, field group and plus.
      SpacedArrangement arrangement = new SpacedArrangement(32.0F, true, new AlignmentLambda((byte) 10));
      androidx.compose.ui.Alignment.Vertical centerVertically = androidx.compose.ui.Alignment.Companion.getCenterVertically();
      androidx.compose.ui.layout.MeasurePolicy stepperPolicy = RowLayoutProvider.rowMeasurePolicy(arrangement, centerVertically, composer, 54);
      int stepperKeyHash = composer.getCompoundKeyHash();
      CompositionLocalMap stepperLocalMap = composer.getCurrentCompositionLocalMap();
      Modifier stepperMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
      composer.startReusableNode();
      if (composer.getInserting()) {
        composer.createNode(nodeFactory);
      } else {
        composer.useNode();
      }
      ComposeKeys2.set(composer, stepperPolicy, setMeasurePolicy);
      ComposeKeys2.set(composer, stepperLocalMap, setLocalMap);
      ComposerHelper.set(composer, stepperKeyHash, setKeyHash);
      ComposeKeys2.set(composer, stepperMaterialized, setModifier);
      boolean canDecrease;
      // Minus works only while enabled and the amount is above zero.
      if (enabled && amount.compareTo(BigDecimal.ZERO) > 0) {
        canDecrease = true;
      } else {
        canDecrease = false;
      }
      Modifier decreaseModifier = DimensionHelper.size(modifier, 40.0F);
      boolean textStateChanged = composer.changed(textState);
      int changeBits = dirty & 0xe000000;
      // The minus action captures amount, decimals, onAmountChange and the state, so it is rebuilt
      // when any of them changes; 67108864 is onAmountChange's changed flag.
      boolean decreaseChanged = textStateChanged | changeBits == 67108864 | composer.changed(decimals) | composer.changed(amount);
      Object decreaseAction = composer.rememberedValue();
      if (decreaseChanged || decreaseAction == empty) {
        decreaseAction = new DecreaseAction(amount, decimals, onAmountChange, textState);
        composer.updateRememberedValue(decreaseAction);
      }
      IconButtons.iconButton((Function0) decreaseAction, decreaseModifier, canDecrease, ComposableSingletons3.decreaseButtonContent, composer, 24624, 8);
      // The field group takes the remaining row width without forcing fill, and centers its
      // children.
      LayoutWeightElement inputWeight = new LayoutWeightElement(1.0F, false);
      androidx.compose.ui.layout.MeasurePolicy inputPolicy = RowLayoutProvider.rowMeasurePolicy(ArrangementTop.center, centerVertically, composer, 54);
      int inputKeyHash = composer.getCompoundKeyHash();
      CompositionLocalMap inputLocalMap = composer.getCurrentCompositionLocalMap();
      Modifier inputMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, inputWeight);
      composer.startReusableNode();
      if (composer.getInserting()) {
        composer.createNode(nodeFactory);
      } else {
        composer.useNode();
      }
      ComposeKeys2.set(composer, inputPolicy, setMeasurePolicy);
      ComposeKeys2.set(composer, inputLocalMap, setLocalMap);
      ComposerHelper.set(composer, inputKeyHash, setKeyHash);
      ComposeKeys2.set(composer, inputMaterialized, setModifier);
      // "$" precedes the field only in amount mode, and "%" follows it only in percent mode; the
      // empty groups keep the structure stable.
      if (!percentMode) {
        composer.startReplaceGroup(-1488569282);
        TextComposables.text("$", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, amountStyle, composer, 6, 0, 65534);
      } else {
        composer.startReplaceGroup(1099036722);
      }
      composer.endReplaceGroup();
      TextChange textValue = (TextChange) textState.getValue();
      // The field's width is the measured text width, together with a 20–160dp range, and it is
      // tied to the remembered focus requester.
      Modifier inputModifier = FocusModifiers.focusRequester(DimensionHelper.width(DimensionHelper.widthIn(modifier, 20.0F, 160.0F), textWidth), requester);
      // The first keyboard option depends on whether decimals is zero, that is, on the mode chosen
      // above.
      KeyboardConfig keyboardConfig = new KeyboardConfig(decimals == 0 ? 3 : 9, 0, 123, 0);
      ColorBrush cursorBrush = new ColorBrush(((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).primary);
      // The change handler captures decimals, initAmount, onAmountChange and the state, so a
      // change to any of them rebuilds it.
      boolean inputChanged = composer.changed(decimals) | composer.changed(textState) | amountBits == 32 | changeBits == 67108864;
      Object changeHandler = composer.rememberedValue();
      if (inputChanged || changeHandler == empty) {
        changeHandler = new AmountChangeHandler(decimals, initAmount, onAmountChange, textState);
        composer.updateRememberedValue(changeHandler);
      }
      // The field shows the remembered TextChange, not initAmount, so edits appear before the
      // caller passes a new initAmount back.
      BasicTextInput.textField(textValue, (Function1) changeHandler, inputModifier, enabled, amountStyle, keyboardConfig, null, true, 0, 0, null, null, null, cursorBrush,
          ComposableLambdaKt.composableLambda(1419612819, new DecorationBox(initAmount, amountStyle, (byte) 11), composer), composer,
          dirty >> 12 & 0x1c00 | 0x6000000, 196608, 16016);
      if (percentMode) {
        composer.startReplaceGroup(-1488523663);
        TextComposables.text("%", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, amountStyle, composer, 6, 0, 65534);
      } else {
        composer.startReplaceGroup(1100438418);
      }
      composer.endReplaceGroup();
      composer.endNode();
      // Plus works only while enabled and the amount is below maxValue. With maxAmount null in
      // amount mode the limit is zero, so plus stays disabled.
      boolean canIncrease = enabled && amount.compareTo(maxValue) < 0;
      Modifier increaseModifier = DimensionHelper.size(modifier, 40.0F);
      boolean increaseChanged = composer.changed(textState) | changeBits == 67108864 | composer.changed(decimals) | composer.changed(amount)
          | composer.changed(maxValue);
      Object increaseAction = composer.rememberedValue();
      if (increaseChanged || increaseAction == empty) {
        IncreaseAction action = new IncreaseAction(amount, maxValue, decimals, onAmountChange, textState);
        composer.updateRememberedValue(action);
        increaseAction = action;
      }
      IconButtons.iconButton((Function0) increaseAction, increaseModifier, canIncrease, ComposableSingletons3.increaseButtonContent, composer, 24624, 8);
      composer.endNode();
      // The whole toggle row is clickable through onModeClick when enabled, with an 8dp rounded
      // clip and 12dp horizontal padding.
      Modifier modeModifier = PaddingKt.paddingHorizontalVerticalDefault(
          ClickableModifiers.clickable(BackgroundModifiers.clip(modifier, ClipShapes.rounded(8.0F)), enabled, null, null, onModeClick, 14), 12.0F, 0.0F, 2);
      androidx.compose.ui.layout.MeasurePolicy modePolicy = RowLayoutProvider.rowMeasurePolicy(ArrangementTop.start, centerVertically, composer, 48);
      int modeKeyHash = composer.getCompoundKeyHash();
      CompositionLocalMap modeLocalMap = composer.getCurrentCompositionLocalMap();
      Modifier modeMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modeModifier);
      composer.startReusableNode();
      if (composer.getInserting()) {
        composer.createNode(nodeFactory);
      } else {
        composer.useNode();
      }
      ComposeKeys2.set(composer, modePolicy, setMeasurePolicy);
      ComposeKeys2.set(composer, modeLocalMap, setLocalMap);
      ComposerHelper.set(composer, modeKeyHash, setKeyHash);
      ComposeKeys2.set(composer, modeMaterialized, setModifier);
      String modeText;
      // The toggle shows the other unit: the available amount in percent mode, otherwise percent
      // rounded HALF_UP to a whole number plus "%". Example: 33.5 shows "34%", and null shows
      // "0%".
      if (percentMode) {
        modeText = NumericUtils.formatPrice(available);
      } else {
        BigDecimal roundedPercent;
        String percentText;
        if (percent == null || (roundedPercent = percent.setScale(0, RoundingMode.HALF_UP)) == null
            || (percentText = roundedPercent.toPlainString()) == null) {
          percentText = "0";
        }
        modeText = percentText.concat("%");
      }
      TextComposables.text(modeText, null, ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).textSecondary, UnitsKt.sp(16), null, null, 0L, null, UnitsKt.sp(20), 0, false, 0, 0, null,
          null, composer, 3072, 6, 130034);
      Painter modePainter = PainterResources.painterResource(2131232140, 0, composer);
      // The icon's description resource depends on percentMode.
      String modeDescription = StringResources.stringResource(percentMode ? 2132017230 : 2132019654, composer);
      long iconColor = ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).textSecondary;
      ComposeUiHelpers2.icon(modePainter, modeDescription, DimensionHelper.size(modifier, 20.0F), iconColor, composer, 392, 0);
      LayoutShortcuts.endNodeThenSpacer(composer, true, modifierInstance, 12.0F, composer);
      // The error box has a minimum height of 16sp converted to dp, so the space stays reserved
      // while errorMessage is null and the text is empty.
      Modifier messageModifier = DimensionHelper.heightIn(DimensionHelper.fillMaxWidth(modifier, 1.0F), ((androidx.compose.ui.unit.Density) composer.consume(densityKey)).spToDp(UnitsKt.sp(16)),
          0.0F, 2);
      // modifier starts as the plain Modifier; it becomes clickable only when an info callback
      // exists.
      if (infoClick != null) {
        modifier = ClickableModifiers.clickable(modifierInstance, enabled, null, null, infoClick, 14);
      }
      Modifier messageBoxModifier = messageModifier.then(modifier);
      androidx.compose.ui.layout.MeasurePolicy messagePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(ComposeEnumHelper.boxContentAlignment, false);
      int messageKeyHash = composer.getCompoundKeyHash();
      CompositionLocalMap messageLocalMap = composer.getCurrentCompositionLocalMap();
      Modifier messageMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, messageBoxModifier);
      composer.startReusableNode();
      if (composer.getInserting()) {
        composer.createNode(nodeFactory);
      } else {
        composer.useNode();
      }
      ComposeKeys2.set(composer, messagePolicy, setMeasurePolicy);
      ComposeKeys2.set(composer, messageLocalMap, setLocalMap);
      ComposerHelper.set(composer, messageKeyHash, setKeyHash);
      ComposeKeys2.set(composer, messageMaterialized, setModifier);
      // A null error becomes an empty string so the text node stays in place.
      String messageText = errorMessage == null ? "" : errorMessage;
      long messageColor = ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).alertText;
      long messageSize = UnitsKt.sp(12);
      long messageLineHeight = UnitsKt.sp(16);
      TextComposables.text(messageText, null, messageColor, messageSize, null, null, 0L, Integer.valueOf(3), messageLineHeight, 2, false, 2, 0, null, null, composer,
          3072, 3126, 119282);
      LayoutShortcuts.endNodeThenSpacer(composer, true, modifierInstance, 28.0F, composer);
      // The slider, and the step labels below, need maxAmount above zero, even in percent mode.
      boolean sliderEnabled = enabled && maxAmount != null && maxAmount.compareTo(BigDecimal.ZERO) > 0;
      // With range 0–100 and 99 steps, the slider stops at whole numbers 0, 1, …, 100.
      FloatRange floatRange = new FloatRange(0.0F, 100.0F);
      Modifier sliderBase = DimensionHelper.height(DimensionHelper.fillMaxWidth(modifierInstance, 1.0F), 32.0F);
      boolean drawChanged = composer.changed(sliderValue) | composer.changed(primaryColor) | composer.changed(secondaryColor);
      Object trackDrawer = composer.rememberedValue();
      float sliderPosition;
      // The track lambda drawn behind the slider is rebuilt when the position or either color
      // changes, and sliderPosition is taken from sliderValue either way.
      if (!drawChanged && trackDrawer != empty) {
        sliderPosition = sliderValue;
      } else {
        trackDrawer = new LambdaBase2(sliderPosition = sliderValue, primaryColor, secondaryColor);
        composer.updateRememberedValue(trackDrawer);
      }
      Modifier sliderModifier = DrawModifiers.drawBehind(sliderBase, (Function1) trackDrawer);
      long transparent;
      // Two of the color entries are transparent, so the track drawn by drawBehind shows through.
      SliderColors sliderColors = SliderDefaults.colors(((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).primary, ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).primary,
          ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).neutral, transparent = ColorConstants.transparent, transparent, composer, 14155776, 818);
      int sliderBits = dirty1Resolved & 0x380;
      int maxBits = dirty & 0x70000;
      // The slider action is rebuilt when the slider callback, mode, maxAmount, state,
      // onAmountChange or decimals changes.
      boolean stepChanged = sliderBits == 256 | modeBits == 256 | maxBits == 131072 | composer.changed(textState) | changeBits == 67108864
          | composer.changed(decimals);
      Object stepAction = composer.rememberedValue();
      if (!stepChanged && stepAction != empty) {
        decimalsResult = decimals;
      } else {
        StepsAction action = new StepsAction(sliderChange, percentMode, maxAmount, decimalsResult = decimals, onAmountChange, textState);
        composer.updateRememberedValue(action);
        stepAction = action;
      }
      // The slider's value comes from sliderValue on every pass; dragging changes it only through
      // the remembered action and the resulting recomposition.
      ComposeSliderUtils.slider(sliderPosition, (Function1) stepAction, sliderModifier, sliderEnabled, floatRange, 99, sliderColors, composer, 196608, 192);
      Modifier labelsModifier = DimensionHelper.fillMaxWidth(modifierInstance, 1.0F);
      // The labels' box measure policy is remembered once and never changes.
      Object rememberedPolicy = composer.rememberedValue();
      if (rememberedPolicy == empty) {
        rememberedPolicy = BoxPolicies.defaultBoxPolicy;
        composer.updateRememberedValue(rememberedPolicy);
      }
      MeasurePolicy labelsPolicy = (MeasurePolicy) rememberedPolicy;
      int labelsKeyHash = composer.getCompoundKeyHash();
      CompositionLocalMap labelsLocalMap = composer.getCurrentCompositionLocalMap();
      Modifier labelsMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, labelsModifier);
      composer.startReusableNode();
      if (composer.getInserting()) {
        composer.createNode(nodeFactory);
      } else {
        composer.useNode();
      }
      ComposeKeys2.set(composer, labelsPolicy, setMeasurePolicy);
      ComposeKeys2.set(composer, labelsLocalMap, setLocalMap);
      ComposerHelper.set(composer, labelsKeyHash, setKeyHash);
      ComposeKeys2.set(composer, labelsMaterialized, setModifier);
      composer.startReplaceGroup(390206947);
      // Each shortcut label is emitted in one loop, so every remember call below sits at a new
      // slot position per label.
      Iterator iterator = ListUtils.listOf(new Integer[]{0, 25, 50, 75, 100}).iterator();
      while (iterator.hasNext()) {
        int step = ((Number) iterator.next()).intValue();
        String stepLabel = BuilderFinisher.intWithSuffix(step, "%");
        long stepColor = ((ThemeColors) composer.consume(ThemeDefaults.defaultTheme)).accent;
        long stepSize = UnitsKt.sp(12);
        androidx.compose.ui.text.font.FontWeight stepWeight = percentMode ? androidx.compose.ui.text.font.FontWeight.Companion.getMedium() : androidx.compose.ui.text.font.FontWeight.Companion.getNormal();
        long stepLineHeight = UnitsKt.sp(16);
        // Same condition as sliderEnabled: labels do nothing while maxAmount is missing or not
        // positive.
        boolean stepEnabled = enabled && maxAmount != null && maxAmount.compareTo(BigDecimal.ZERO) > 0;
        // Besides the slider's dependencies, each label's action also depends on its own step
        // value.
        boolean progressChanged = sliderBits == 256 | modeBits == 256 | maxBits == 131072 | composer.changed(textState) | changeBits == 67108864
            | composer.changed(decimalsResult) | composer.changed(step);
        Object rememberedProgress = composer.rememberedValue();
        Object progressAction;
        if (!progressChanged && rememberedProgress != empty) {
          progressAction = rememberedProgress;
        } else {
          // Each label's action captures its step together with the values the slider action uses.
          progressAction = new ProgressAction(step, sliderChange, percentMode, maxAmount, decimalsResult, onAmountChange, textState);
          composer.updateRememberedValue(progressAction);
        }
        // Labels use the accent color at 12sp, medium weight in percent mode and normal weight
        // otherwise, with 4dp padding on one side.
        TextComposables.text(stepLabel,
            PaddingKt.paddingSidesDefault(ClickableModifiers.clickable(modifierInstance, stepEnabled, null, null, (Function0) progressAction, 14), 0.0F, 4.0F, 0.0F, 0.0F,
                13), stepColor, stepSize, stepWeight, null, 0L, Integer.valueOf(3), stepLineHeight, 0, false, 0, 0, null, null, composer, 3072, 6, 129488);
      }
      // Closes the nodes still open from the card down to the label box.
      JeUtils.endNodes(composer, false, true, true);
    } else {
      composer.skipToGroupEnd();
      // On the skipped path the restarter receives the caller's decimals and slider callback
      // unchanged.
      decimalsResult = decimals;
      sliderChange = onSliderChange;
    }
    ScopeUpdateScope recomposeScope = composer.endRestartGroup();
    if (recomposeScope != null) {
      // infoClick may already be null here when the info callback was omitted; the defaults bits
      // passed along mark it as omitted again.
      recomposeScope.updateScope(new PercentAmountRestarter(label, initAmount, percentMode, available, percent, maxAmount, errorMessage, enabled, onAmountChange,
          onModeClick, infoClick, decimalsResult, sliderChange, requestFocus, changed, changed1, defaults));
    }
  }

  /**
   * Applies a slider or shortcut value. A non-null onSliderChange receives the raw value and
   * nothing else happens. Otherwise, in amount mode the value is treated as a percent of
   * maxAmount; in percent mode it is used directly.
   */
  public static final void applyAmount(Function1 onSliderChange, boolean percentMode, BigDecimal maxAmount, int decimals, Function1 onAmountChange,
      MutableState mutableState, BigDecimal it) {
    if (onSliderChange != null) {
      onSliderChange.invoke(it);
      return;
    }
    if (!percentMode) {
      // maxAmount null passes null as the base text to percentOf.
      String maxText = maxAmount != null ? maxAmount.toPlainString() : null;
      String percentText = it.toPlainString();
      percentText.getClass();
      // If percentOf returns null, the amount becomes zero.
      it = NumericUtils.percentOf(maxText, percentText, true);
      if (it == null) {
        it = BigDecimal.ZERO;
      }
    }
    it.getClass();
    // Truncates to decimals digits. Example: percent mode, 33.7 with decimals 0 gives "33".
    String formatted = formatScaled(decimals, it);
    formatted.getClass();
    updateAmountText(onAmountChange, mutableState, formatted);
  }

  /**
   * Writes text into the field state with the cursor at the end, then reports it. This order means
   * the field already holds the new text when onAmountChange runs.
   */
  public static final void updateAmountText(Function1 onAmountChange, MutableState mutableState, String it) {
    int length;
    // Example: "250" yields the collapsed selection 3..3.
    mutableState.setValue(new TextChange(ViewHelpers.textRange(length = it.length(), length), 4, it));
    onAmountChange.invoke(it);
  }

  /**
   * Returns whether the detected ROM name equals rom, compared case-sensitively, so callers must
   * pass the upper-case names used here. Example: a device whose manufacturer is "samsung" is
   * detected as "SAMSUNG", so isRom("Samsung") is false.
   */
  public static boolean isRom(String rom) {
    String detected = "FLYME";
    try {
      ResultBuilder result = AsyncResult.companion;
      String cached = AmountFormatter.romName;
      // Once cached, no property is read again; the first successful detection stays for the
      // process.
      if (cached != null) {
        return cached.equals(rom);
      }
      // Properties are checked in this order and the first non-empty one wins; TextUtils.isEmpty
      // treats both null and "" as empty.
      if (!TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"))) {
        detected = "MIUI";
        AmountFormatter.romName = "MIUI";
      } else if (!TextUtils.isEmpty(getSystemProperty("ro.build.version.emui"))) {
        detected = "EMUI";
        AmountFormatter.romName = "EMUI";
      } else if (!TextUtils.isEmpty(getSystemProperty("ro.build.version.opporom"))) {
        detected = "OPPO";
        AmountFormatter.romName = "OPPO";
      } else if (!TextUtils.isEmpty(getSystemProperty("ro.vivo.os.version"))) {
        detected = "VIVO";
        AmountFormatter.romName = "VIVO";
      } else if (!TextUtils.isEmpty(getSystemProperty("ro.smartisan.version"))) {
        detected = "SMARTISAN";
        AmountFormatter.romName = "SMARTISAN";
      } else {
        // Only when no property matched is Build.DISPLAY searched for "FLYME" in upper case;
        // detected already holds "FLYME" for that return.
        String display = Build.DISPLAY;
        if (display != null) {
          Locale locale = Locale.getDefault();
          locale.getClass();
          String upperDisplay = display.toUpperCase(locale);
          upperDisplay.getClass();
          if (StringsKt.contains(upperDisplay, "FLYME", false)) {
            AmountFormatter.romName = "FLYME";
            return detected.equals(rom);
          }
        }
        // Fallback: the upper-cased manufacturer becomes the ROM name. A null Build.MANUFACTURER
        // makes getClass throw, which the catch turns into false without caching.
        String manufacturer = Build.MANUFACTURER;
        manufacturer.getClass();
        Locale locale = Locale.getDefault();
        locale.getClass();
        detected = manufacturer.toUpperCase(locale);
        detected.getClass();
        AmountFormatter.romName = detected;
      }
      return detected.equals(rom);
    } catch (Throwable th) {
      ResultBuilder result = AsyncResult.companion;
      return false;
    }
  }

  // Field inversion through a fixed chain of squarings and multiplications.
  public static void invert(int[] out, int[] input) {
    // Four ten-int work arrays. input is read only in the first steps and out is written only by
    // the final multiply.
    int[] t0 = new int[10];
    int[] t1 = new int[10];
    int[] t2 = new int[10];
    int[] t3 = new int[10];
    // If square and multiply act as their names say, the exponents of input run 2, 8, 9, 11, 22,
    // then 31 (2^5−1) in t1, with t0 kept at 11 for the end.
    FieldOps.square(t0, input);
    FieldOps.square(t1, t0);
    FieldOps.square(t1, t1);
    PerpsComponents.multiply(t1, input, t1);
    PerpsComponents.multiply(t0, t0, t1);
    FieldOps.square(t2, t0);
    PerpsComponents.multiply(t1, t1, t2);
    FieldOps.square(t2, t1);
    // round starts at 1 and is used only by the last loop, giving four squarings after the one
    // before it.
    int round = 1;
    // Every block is one square before the loop plus the loop's iterations: 5, 10, 20, 10, 50,
    // 100, 50 and finally 5 squarings.
    for (int step = 1; step < 5; step++) {
      FieldOps.square(t2, t2);
    }
    // Under the same reading t1 reaches exponent 2^10−1 here, then 2^20−1 in t2, 2^40−1, 2^50−1 in
    // t1, 2^100−1, 2^200−1 and 2^250−1.
    PerpsComponents.multiply(t1, t2, t1);
    FieldOps.square(t2, t1);
    for (int step = 1; step < 10; step++) {
      FieldOps.square(t2, t2);
    }
    PerpsComponents.multiply(t2, t2, t1);
    FieldOps.square(t3, t2);
    for (int step = 1; step < 20; step++) {
      FieldOps.square(t3, t3);
    }
    PerpsComponents.multiply(t2, t3, t2);
    FieldOps.square(t2, t2);
    for (int step = 1; step < 10; step++) {
      FieldOps.square(t2, t2);
    }
    PerpsComponents.multiply(t1, t2, t1);
    FieldOps.square(t2, t1);
    for (int step = 1; step < 50; step++) {
      FieldOps.square(t2, t2);
    }
    PerpsComponents.multiply(t2, t2, t1);
    FieldOps.square(t3, t2);
    for (int step = 1; step < 100; step++) {
      FieldOps.square(t3, t3);
    }
    PerpsComponents.multiply(t2, t3, t2);
    FieldOps.square(t2, t2);
    for (int step = 1; step < 50; step++) {
      FieldOps.square(t2, t2);
    }
    PerpsComponents.multiply(t1, t2, t1);
    // Five squarings raise t1's exponent to 2^255−2^5, and the multiply by t0 (exponent 11) gives
    // 2^255−21.
    FieldOps.square(t1, t1);
    for (; round < 5; round++) {
      FieldOps.square(t1, t1);
    }
    PerpsComponents.multiply(out, t1, t0);
  }

  // Reads a system property through the getprop command; returns null when it cannot be read.
  public static String getSystemProperty(String key) {
    BufferedReader bufferedReader = null;
    try {
      // Runs "getprop" with the key appended and reads only the first line of its output.
      Process processExec = Runtime.getRuntime().exec("getprop ".concat(key));
      bufferedReader = new BufferedReader(new InputStreamReader(processExec.getInputStream()), 1024);
      // With no output readLine returns null; a property that is not set may also come back as an
      // empty line, and isRom's isEmpty check handles both.
      String strReadLine = bufferedReader.readLine();
      bufferedReader.close();
      return strReadLine;
    } catch (IOException e) {
      // Only IOException is caught here and logged with the key; other exceptions propagate to the
      // caller, and isRom catches them.
      AppLogger.INSTANCE.error("Rom", "Unable to read prop ".concat(key), e);
      return null;
    } finally {
      // The finally block closes the reader again, including on the error path; closing a
      // BufferedReader that is already closed has no effect.
      if (bufferedReader != null) {
        try {
          bufferedReader.close();
        } catch (IOException e2) {
          e2.printStackTrace();
        }
      }
    }
  }
}
