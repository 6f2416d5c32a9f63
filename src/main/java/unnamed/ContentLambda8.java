/*
 * Compose content lambda that renders one money input field. It reads the current provider and
 * value from shared MutableState holders and builds or reuses remembered callbacks for focus,
 * dismissal, input and label clicks. It then passes those callbacks, with a localized title, to
 * MoneyFieldUtils.MoneyInputField. Each callback is cached in the composer and rebuilt only when
 * the inputs it captures change, so recompositions with equal inputs reuse the same instances. The
 * callbacks capture the same MutableState holders that this lambda reads.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLambda8 implements Function2 {
   public final TextProvider textProvider;
   public final String text;
   public final boolean enabled;
   public final DismissCallback dismissCallback;
   public final ActionCallbacks actionCallbacks;
   public final Function2 callback;
   /**
    * A change of key, as reported by composer.changed, rebuilds both the input listener and the
    * label action.
    */
   public final int key;
   public final Function1 onChange;
   public final String label;
   public final MutableState providerState;
   /**
    * Captured by the label action and also passed, boxed, to the field; a change rebuilds the
    * label action.
    */
   public final int limit;
   public final MutableState focusState;
   public final MutableState valueState;
   public final MutableState errorState;
   public final MutableState rateState;
   public final MutableState outputState;

   public ContentLambda8(
      TextProvider textProvider,
      String text,
      boolean enabled,
      DismissCallback dismissCallback,
      ActionCallbacks actionCallbacks,
      Function2 callback,
      int key,
      Function1 onChange,
      String label,
      MutableState providerState,
      int limit,
      MutableState focusState,
      MutableState valueState,
      MutableState errorState,
      MutableState rateState,
      MutableState outputState
   ) {
      this.textProvider = textProvider;
      this.text = text;
      this.enabled = enabled;
      this.dismissCallback = dismissCallback;
      this.actionCallbacks = actionCallbacks;
      this.callback = callback;
      this.key = key;
      this.onChange = onChange;
      this.label = label;
      this.providerState = providerState;
      this.limit = limit;
      this.focusState = focusState;
      this.valueState = valueState;
      this.errorState = errorState;
      this.rateState = rateState;
      this.outputState = outputState;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = (Integer)changedArg;
      // ComposerHelper.shouldExecute tests the changed mask and decides whether this body
      // recomposes or the whole group is skipped.
      if (ComposerHelper.shouldExecute(composer, changed & 1, (changed & 3) != 2)) {
         // Remembered slots are read in a fixed order: focus setter, dismiss action, input
         // listener, then label action. Reordering them, or reading one only conditionally, would
         // shift every later slot.
         Object focusSetter = composer.rememberedValue();
         MutableState focusState = this.focusState;
         EmptySentinel empty = androidx.compose.runtime.Composer.Companion.getEmpty();
         // On first composition the slot holds the empty sentinel, so the setter is created once.
         // It captures only focusState and is never rebuilt afterwards.
         if (focusSetter == empty) {
            focusSetter = new StateSetterLambda(focusState, (byte)18);
            composer.updateRememberedValue(focusSetter);
         }

         Modifier modifier = ClipboardHelper.withCallback(Modifier.Companion, (Function1)focusSetter);
         MutableState providerState = this.providerState;
         TextProvider provider = (TextProvider)providerState.getValue();
         MutableState valueState = this.valueState;
         String value = (String)valueState.getValue();
         String title = StringResources.string(2132019982, composer);
         String shownText;
         // The decision uses the textProvider field, not the provider read from providerState;
         // when it rejects the field, null is passed instead of text.
         if (TextProviderUtils.shouldShowText(this.textProvider)) {
            shownText = this.text;
         } else {
            shownText = null;
         }

         DismissCallback dismissCallback = this.dismissCallback;
         boolean dismissChanged = composer.changed(dismissCallback);
         ActionCallbacks actionCallbacks = this.actionCallbacks;
         // Change flags are combined with the non-short-circuit | so that every composer.changed
         // call runs and records its argument, even after an earlier call has reported a change.
         boolean callbacksChanged = dismissChanged | composer.changedInstance(actionCallbacks);
         Function2 callback = this.callback;
         boolean callbackChanged = callbacksChanged | composer.changed(callback);
         Object dismissAction = composer.rememberedValue();
         if (callbackChanged || dismissAction == empty) {
            dismissAction = new DismissWithCallbackAction(dismissCallback, actionCallbacks, callback, this.errorState, (byte)0);
            composer.updateRememberedValue(dismissAction);
         }

         Function0 onDismiss = (Function0)dismissAction;
         int key = this.key;
         boolean keyChanged = composer.changed(key);
         Object inputListener = composer.rememberedValue();
         MutableState rateState = this.rateState;
         MutableState outputState = this.outputState;
         // Among the plain values, the listener depends only on key; the state holders it captures
         // are the same objects on every pass.
         if (keyChanged || inputListener == empty) {
            AmountInputListener listener = new AmountInputListener(key, valueState, focusState, rateState, outputState, (byte)0);
            composer.updateRememberedValue(listener);
            inputListener = listener;
         }

         Function1 onInput = (Function1)inputListener;
         String label = this.label;
         // The label action is rebuilt when label, providerState, limit or key changes.
         boolean labelChanged = composer.changed(label) | composer.changed(providerState);
         int limit = this.limit;
         boolean labelActionChanged = labelChanged | composer.changed(limit) | composer.changed(key);
         Object labelAction = composer.rememberedValue();
         if (labelActionChanged || labelAction == empty) {
            labelAction = new LabelClickAction(label, limit, key, providerState, valueState, rateState, outputState, (byte)0);
            composer.updateRememberedValue(labelAction);
         }

         Function0 onLabelClick = (Function0)labelAction;
         Integer boxedLimit = limit;
         // The trailing integers are Compose bookkeeping masks for the callee, not field values.
         MoneyFieldUtils.MoneyInputField(
            modifier, provider, value, title, false, this.enabled, onDismiss, onInput, this.onChange, onLabelClick, shownText, null, null, boxedLimit, null, composer, 24640, 0, 22528
         );
      } else {
         // Skipping leaves the previously emitted field and its remembered callbacks as they were.
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
