/*
 * Compose content lambda that lays out a full-width column. The column holds a LabeledTabs header
 * with a title and a remembered confirm action. Below it sits a padded row of 25%, 50% and 100%
 * text buttons and one further text button wired to a dismiss action. The column and the row are
 * emitted as layout nodes step by step: start a reusable node, create or reuse it, apply measure
 * policy, composition locals, key hash and modifier, then compose the children. Each click handler
 * is remembered and rebuilt only when the inputs it captures change.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import one.mixin.android.vo.safe.TokenItem;

public final class PercentButtonsContent implements TriFunction {
   public final boolean withLabel;
   public final TokenItem token;
   public final String fallbackText;
   public final boolean enabled;
   public final Function0 onSelect;
   public final MutableState amountState;
   public final TriFunction onConfirm;
   public final String memo;
   public final float bottomPadding;
   public final BigDecimal balance;
   public final DismissCallback dismissCallback;
   public final ActionCallbacks actionCallbacks;

   public PercentButtonsContent(
      boolean withLabel,
      TokenItem token,
      String fallbackText,
      boolean enabled,
      Function0 onSelect,
      MutableState amountState,
      TriFunction onConfirm,
      String memo,
      float bottomPadding,
      BigDecimal balance,
      DismissCallback dismissCallback,
      ActionCallbacks actionCallbacks
   ) {
      this.withLabel = withLabel;
      this.token = token;
      this.fallbackText = fallbackText;
      this.enabled = enabled;
      this.onSelect = onSelect;
      this.amountState = amountState;
      this.onConfirm = onConfirm;
      this.memo = memo;
      this.bottomPadding = bottomPadding;
      this.balance = balance;
      this.dismissCallback = dismissCallback;
      this.actionCallbacks = actionCallbacks;
   }

   @Override
   public final Object invoke(Object scope, Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = (Integer)changedArg;
      // ComposerHelper.shouldExecute tests the changed mask and decides whether this body
      // recomposes or the whole group is skipped.
      if (ComposerHelper.shouldExecute(composer, changed & 1, (changed & 0x11) != 16)) {
         androidx.compose.ui.Modifier base = Modifier.Companion;
         Modifier fullWidth = DimensionHelper.fillMaxWidthFraction(base, 1.0F);
         ProvidableCompositionLocal colorsKey = ThemeDefaults.LOCAL_COLORS;
         // Colors are read from the LOCAL_COLORS composition local, so a change of that value
         // recomposes this body. The column uses backgroundColor and the row below uses
         // surfaceColor.
         long columnColor = ((ColorScheme2)composer.consume(colorsKey)).backgroundColor;
         BackgroundShape shape = UrlActions.EMPTY_MARKER;
         Modifier columnModifier = PaddingModifiers.background(fullWidth, columnColor, shape);
         androidx.compose.ui.layout.MeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(ArrangementTop.VERTICAL, ComposeEnumHelper.VERTICAL_TOP, composer, 0);
         // The key hash, local map and materialized modifier are captured before the node starts,
         // and the setters below then apply them to that node.
         int keyHash = Long.hashCode(composer.getCompoundKeyHash());
         CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
         Modifier materialized = ModifierMaterializer.materialize(composer, columnModifier);
         composer.startReusableNode();
         boolean inserting = composer.getInserting();
         LayoutNodeFactory factory = DefaultHolder.DEFAULT;
         // On insertion a new node is created from the factory; otherwise the node already at this
         // position is reused.
         if (inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         NodeSetter setPolicy = ComposeKeys.SET_MEASURE_POLICY;
         ComposerHelper.set(composer, columnPolicy, setPolicy);
         NodeSetter setLocals = ComposeKeys.SET_LOCAL_MAP;
         ComposerHelper.set(composer, localMap, setLocals);
         Integer boxedHash = keyHash;
         NodeSetter setKeyHash = ComposeKeys.SET_COMPOSITE_KEY_HASH;
         ComposerHelper.set(composer, boxedHash, setKeyHash);
         ComposerHelper.prepareNode(composer);
         NodeSetter setModifier = ComposeKeys.SET_MODIFIER;
         ComposerHelper.set(composer, materialized, setModifier);
         TokenItem token = this.token;
         String title;
         // The two branches open replace groups with different keys, so flipping withLabel swaps
         // the group rather than reusing the other branch's slots.
         if (this.withLabel) {
            composer.startReplaceGroup(-241195637);
            String symbol;
            // A missing token or symbol becomes an empty string, so the title then starts with a
            // space. With symbol BTC, the title is "BTC " followed by the resource text.
            if (token == null || (symbol = token.getSymbol()) == null) {
               symbol = "";
            }

            String suffix = StringResources.string(2132019215, composer);
            title = new StringBuilder(symbol).append(" ").append(suffix).toString();
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(-241063732);
            composer.endReplaceGroup();
            title = this.fallbackText;
         }

         // Flags are combined with the non-short-circuit | so that every composer.changed call
         // runs and records its argument.
         boolean tokenChanged = composer.changedInstance(token);
         MutableState amountState = this.amountState;
         boolean amountChanged = tokenChanged | composer.changed(amountState);
         TriFunction onConfirm = this.onConfirm;
         boolean confirmChanged = amountChanged | composer.changed(onConfirm);
         String memo = this.memo;
         boolean memoChanged = confirmChanged | composer.changed(memo);
         Object confirmAction = composer.rememberedValue();
         EmptySentinel empty = ComposerCompanion.EMPTY;
         if (memoChanged || confirmAction == empty) {
            // The confirm action captures token, onConfirm, memo and amountState, and is rebuilt
            // when any of these changes.
            confirmAction = new TokenAmountAction(token, onConfirm, memo, amountState, (byte)0);
            composer.updateRememberedValue(confirmAction);
         }

         Function0 onConfirmClick = (Function0)confirmAction;
         // The header receives the enabled flag, the onSelect callback and the remembered confirm
         // action.
         PerpsMarginUi.LabeledTabs(title, this.enabled, this.onSelect, onConfirmClick, composer, 0);
         Modifier rowBackground = PaddingModifiers.background(
            DimensionHelper.fillMaxWidthFraction(base, 1.0F), ((ColorScheme2)composer.consume(colorsKey)).surfaceColor, shape
         );
         // The row has fixed insets of 12 and 8 and takes its last inset from bottomPadding.
         Modifier rowModifier = ColorPacking.padding(rowBackground, 12.0F, 8.0F, 12.0F, this.bottomPadding);
         // The row reuses the column's node factory and setters; its node is emitted inside the
         // column, before the column is closed.
         androidx.compose.ui.layout.MeasurePolicy rowPolicy = RowLayoutProvider.rowMeasurePolicy(ArrangementTop.HORIZONTAL, ComposeEnumHelper.HORIZONTAL_START, composer, 6);
         int rowKeyHash = Long.hashCode(composer.getCompoundKeyHash());
         CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
         Modifier rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier);
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         ComposerHelper.set(composer, rowPolicy, setPolicy);
         ComposerHelper.set(composer, rowLocalMap, setLocals);
         BuilderFinisher.setCompositeKeyHash(rowKeyHash, composer, setKeyHash, composer);
         ComposerHelper.set(composer, rowMaterialized, setModifier);
         BigDecimal balance = this.balance;
         // Each percentage button has its own remembered AmountAction built from balance and
         // amountState, each with a different variant code. The three slots are read in button
         // order, so that order must stay fixed.
         boolean quarterChanged = composer.changed(amountState) | composer.changed(balance);
         Object quarterAction = composer.rememberedValue();
         if (quarterChanged || quarterAction == empty) {
            quarterAction = new AmountAction(balance, amountState, (byte)3);
            composer.updateRememberedValue(quarterAction);
         }

         // The percentage buttons pass true as the third StyledText argument; the dismiss button
         // below passes false.
         Preconditions3.StyledText("25%", null, true, 0.0F, 0.0F, 0L, (Function0)quarterAction, composer, 390, 58);
         boolean halfChanged = composer.changed(amountState) | composer.changed(balance);
         Object halfAction = composer.rememberedValue();
         if (halfChanged || halfAction == empty) {
            halfAction = new AmountAction(balance, amountState, (byte)4);
            composer.updateRememberedValue(halfAction);
         }

         Preconditions3.StyledText("50%", null, true, 0.0F, 0.0F, 0L, (Function0)halfAction, composer, 390, 58);
         boolean fullChanged = composer.changed(amountState) | composer.changed(balance);
         Object fullAction = composer.rememberedValue();
         if (fullChanged || fullAction == empty) {
            fullAction = new AmountAction(balance, amountState, (byte)5);
            composer.updateRememberedValue(fullAction);
         }

         Preconditions3.StyledText("100%", null, true, 0.0F, 0.0F, 0L, (Function0)fullAction, composer, 390, 58);
         String buttonText = StringResources.string(2132017477, composer);
         DismissCallback dismissCallback = this.dismissCallback;
         boolean dismissChanged = composer.changed(dismissCallback);
         ActionCallbacks actionCallbacks = this.actionCallbacks;
         boolean callbacksChanged = dismissChanged | composer.changedInstance(actionCallbacks);
         Object dismissAction = composer.rememberedValue();
         if (callbacksChanged || dismissAction == empty) {
            // The dismiss action is rebuilt when dismissCallback or actionCallbacks changes.
            dismissAction = new DismissAction(dismissCallback, actionCallbacks, (byte)2);
            composer.updateRememberedValue(dismissAction);
         }

         Preconditions3.StyledText(buttonText, null, false, 0.0F, 0.0F, 0L, (Function0)dismissAction, composer, 384, 58);
         // The first endNode closes the row and the second closes the column; dropping either
         // would leave the node stack unbalanced.
         composer.endNode();
         composer.endNode();
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
