package unnamed;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.RememberObserver;

import kotlin.jvm.functions.Function1;

public final class LifecycleSubscriber implements RememberObserver {
   public final Function1 factory;
   public DisposableEffectResult result;

   public LifecycleSubscriber(Function1 factory) {
      this.factory = factory;
   }

   @Override
   public final void onRemembered() {
      // Each onRemembered makes a new result. onForgotten disposes it and clears the field, so a repeated onForgotten does
      // nothing.
      this.result = (DisposableEffectResult) this.factory.invoke(new DisposableEffectScope());
   }

   @Override
   public final void onAbandoned() {
   }

   @Override
   public final void onForgotten() {
      DisposableEffectResult result = this.result;
      if (result != null) {
         result.dispose();
      }

      this.result = null;
   }
}
