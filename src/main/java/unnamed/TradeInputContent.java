/*
 * Two Compose lambdas for the trade input, selected by the variant byte set in the constructor.
 * Variant 0 forwards the captured focus, text, tokens, validity and callbacks to
 * SwapComposablesKt.showFieldShortcuts. Variant 1 draws a 32 by 32 clipped box filled with the
 * theme background, made clickable with a remembered SwapToggleAction and faded by the animated
 * alpha, with an image inside. The Object fields hold different types per variant, so each
 * branch's casts hold only for instances built by the matching constructor.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.CompositionLocalMap;
import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import one.mixin.android.ui.home.web3.trade.FocusedField;

public final class TradeInputContent implements Function2 {
   /**
    * 0 for the shortcuts constructor, 1 for the toggle-button constructor; any other value takes
    * the button branch.
    */
   public final byte variant;
   public final Object state;
   public final Object someState;
   public final Object someState2;
   public final boolean isValid;
   public final Object someState1;
   public final Object someState5;
   public final Object someState4;
   public final Object someState6;
   public final Object someState11;
   public final Object someState7;

   public TradeInputContent(
      FocusedField currentFocus,
      String coinInputText,
      AssetInfo2 fromToken,
      AssetInfo2 toToken,
      boolean isValid,
      Function1 onInputChange,
      Function1 onAmountChange,
      Function2 onExchangeAsset,
      Function0 focusTokenInput,
      Function0 focusCoinInput,
      int changedFlags
   ) {
      this.variant = 0;
      this.state = currentFocus;
      this.someState = coinInputText;
      this.someState2 = fromToken;
      this.someState1 = toToken;
      this.isValid = isValid;
      this.someState5 = onInputChange;
      this.someState4 = onAmountChange;
      this.someState6 = onExchangeAsset;
      this.someState11 = focusTokenInput;
      this.someState7 = focusCoinInput;
   }

   public TradeInputContent(
      MutableState snapshotState,
      MutableState snapshotState2,
      Context context,
      boolean isValid,
      MutableState snapshotState3,
      MutableState snapshotState4,
      MutableState snapshotState5,
      MutableState snapshotState6,
      MutableState alpha,
      AnimatedFloat snapshotState7
   ) {
      this.variant = 1;
      this.state = snapshotState;
      this.someState = snapshotState2;
      this.someState2 = context;
      this.isValid = isValid;
      this.someState1 = snapshotState3;
      this.someState5 = snapshotState4;
      this.someState4 = snapshotState5;
      this.someState6 = snapshotState6;
      this.someState11 = alpha;
      this.someState7 = snapshotState7;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch(this.variant) {
         case 0: {
            FocusedField currentFocus = (FocusedField)this.state;
            String coinInputText = (String)this.someState;
            AssetInfo2 fromToken = (AssetInfo2)this.someState2;
            AssetInfo2 toToken = (AssetInfo2)this.someState1;
            boolean isValid = this.isValid;
            Function1 onInputChange = (Function1)this.someState5;
            Function1 onAmountChange = (Function1)this.someState4;
            Function2 onExchangeAsset = (Function2)this.someState6;
            Function0 focusTokenInput = (Function0)this.someState11;
            Function0 focusCoinInput = (Function0)this.someState7;
            Composer composer = (Composer)composerArg;
            ((Number)changedArg).intValue();
            // The flags passed on come from TypeCaptureUtils.mixBits on a fixed constant, not from
            // changedArg, which is unboxed and then dropped.
            int changedFlags = TypeCaptureUtils.mixBits(819466753);
            SwapComposablesKt.showFieldShortcuts(currentFocus, coinInputText, fromToken, toToken, isValid, onInputChange, onAmountChange, onExchangeAsset, focusTokenInput, focusCoinInput, composer, changedFlags);
            return Unit.INSTANCE;
         }
         default: {
            int changed = ((Number)changedArg).intValue();
            MutableState snapshotState = (MutableState)this.state;
            MutableState snapshotState2 = (MutableState)this.someState;
            Context context = (Context)this.someState2;
            MutableState snapshotState3 = (MutableState)this.someState1;
            MutableState snapshotState4 = (MutableState)this.someState5;
            MutableState snapshotState5 = (MutableState)this.someState4;
            MutableState snapshotState6 = (MutableState)this.someState6;
            MutableState alpha = (MutableState)this.someState11;
            AnimatedFloat snapshotState7 = (AnimatedFloat)this.someState7;
            Composer composer = (Composer)composerArg;
            // The low two bits of changed decide, through ComposerHelper.shouldExecute, whether
            // the box is emitted or the group skipped.
            if (ComposerHelper.shouldExecute(composer, changed & 1, (changed & 3) != 2)) {
               Modifier background = BackgroundKt.background(
                  BackgroundModifiers.clip(SizeModifiers.height(SizeModifiers.width(ModifierCompanion.DEFAULT, 32.0F), 32.0F), ShapeDefaults.CLIP_SHAPE),
                  ((ColorScheme2)composer.consume(ThemeDefaults.defaultTheme)).background,
                  UrlActions.EMPTY_MARKER
               );
               // The non-short-circuit | makes every changed call run, since each one records its
               // key in the slot table in order; with || a true first key would skip the later
               // calls and misalign later slots. Only these four keys rebuild the action; the
               // other state holders it captures come from the run that built it.
               boolean shouldUpdate = composer.changed((Object)snapshotState) | composer.changed((Object)snapshotState2) | composer.changedInstance((Object)context) | composer.changed(this.isValid);
               Object onClick = composer.rememberedValue();
               // An EMPTY slot means the first composition, so the action is always built then.
               if (shouldUpdate || onClick == ComposerCompanion.EMPTY) {
                  SwapToggleAction toggleAction = new SwapToggleAction(
                     context, snapshotState3, snapshotState4, snapshotState5, snapshotState, snapshotState2, this.isValid, snapshotState6, alpha
                  );
                  composer.updateRememberedValue(toggleAction);
                  onClick = toggleAction;
               }

               // The alpha is read from snapshotState7 on each run of this body.
               Modifier modifier = AlphaModifiers.alpha(ClickableKt.clickable(background, false, null, null, (Function0)onClick, 15), ((Number)snapshotState7.getValue()).floatValue());
               MeasurePolicy measurePolicy = TextFieldComposer.boxMeasurePolicy(ComposeEnumHelper.ALIGNMENT, false);
               int keyHash = composer.getCompoundKeyHash();
               CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
               Modifier materialized = ModifierMaterializer.materialize(composer, modifier);
               DefaultHolder.DEFAULT.getClass();
               // Node emission follows the composer's order. It starts a reusable node, creates it
               // when inserting or reuses the existing one, and sets the measure policy, locals,
               // key hash and modifier. It then emits the child image and calls endNode; the set
               // calls come before the children, and endNode closes the node.
               composer.startReusableNode();
               if (composer.getInserting()) {
                  composer.createNode(ComposeUiNode.Companion.getConstructor());
               } else {
                  composer.useNode();
               }

               ComposerHelper.set(composer, measurePolicy, InitValueProvider2.SET_MEASURE_POLICY);
               ComposerHelper.set(composer, localMap, InitValueProvider2.SET_LOCAL_MAP);
               ComposerHelper.set(composer, keyHash, InitValueProvider2.SET_KEY_HASH);
               ComposerHelper.sync(composer);
               ComposerHelper.set(composer, materialized, InitValueProvider2.SET_MODIFIER);
               ImageComposable.Image(PainterResources.painterResource(2131232140, 0, composer), null, null, Color2.TINT, composer, 3128, 4);
               composer.endNode();
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
      }
   }
}
