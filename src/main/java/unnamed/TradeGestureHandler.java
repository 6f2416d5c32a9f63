/*
 * Pointer input handler with two modes, chosen by the constructor. Kind 0 runs tap detection with
 * a TapGestureBlock built from a context, two mutable states and a pointer position. Kind 1 runs
 * drag detection with a SwipeGestureBlock given the swipe state, scope, animation and two
 * vibration callbacks. The untyped fields are shared slots whose meaning depends on kind.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import android.content.Context;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import one.mixin.android.ui.home.web3.trade.SwipeGestureBlock;

public final class TradeGestureHandler implements PointerInputEventHandler {
   public final byte kind;
   /**
    * Holds the swipe state for kind 1 and the first MutableState for kind 0.
    */
   public final Object state;
   /**
    * A CoroutineScope for kind 1, but the second MutableState for kind 0.
    */
   public final Object scopeHolder;
   /**
    * SwipeAnimation for kind 1, PointerPosition for kind 0.
    */
   public final Object extra;
   public final Context context;

   public TradeGestureHandler(SwipeState swipeState, CoroutineScope coroutineScope, SwipeAnimation animation, Context context) {
      this.kind = (byte)1;
      this.state = swipeState;
      this.scopeHolder = coroutineScope;
      this.extra = animation;
      this.context = context;
   }

   public TradeGestureHandler(Context context, androidx.compose.runtime.MutableState first, PointerPosition position, androidx.compose.runtime.MutableState second) {
      this.kind = (byte)0;
      this.context = context;
      this.state = first;
      this.extra = position;
      this.scopeHolder = second;
   }

   public final Object invoke(PointerInputScope pointerScope, Continuation continuation) {
      byte kind = this.kind;
      Object extra = this.extra;
      Object scopeHolder = this.scopeHolder;
      Object state = this.state;
      Object result;
      Context context;
      switch (kind) {
         case 0:
            androidx.compose.runtime.MutableState first = (androidx.compose.runtime.MutableState)state;
            PointerPosition position = (PointerPosition)extra;
            androidx.compose.runtime.MutableState second = (androidx.compose.runtime.MutableState)scopeHolder;
            context = this.context;
            result = TapGestureDetector.detect(pointerScope, null, new TapGestureBlock(pointerScope, context, first, position, second, null), null, continuation, 11);
            // Follows the suspend-function convention: COROUTINE_SUSPENDED is returned as is so
            // the caller suspends, and any other completion is reported as Unit.
            if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
               result = Unit.INSTANCE;
            }
            break;
         default:
            SwipeState swipeState = (SwipeState)state;
            CoroutineScope coroutineScope = (CoroutineScope)scopeHolder;
            SwipeAnimation animation = (SwipeAnimation)extra;
            context = this.context;
            // Both vibration callbacks are bound to the same context, one to heavyClickVibrate and
            // one to clickVibrate, and both are passed to the swipe block.
            MethodReference heavyClick = new MethodReference(0, context, UiExtensions.class, "heavyClickVibrate", "heavyClickVibrate(Landroid/content/Context;)V", 1, (byte)24);
            MethodReference click = new MethodReference(0, context, UiExtensions.class, "clickVibrate", "clickVibrate(Landroid/content/Context;)V", 1, (byte)25);
            result = DragGestureDetector.detect(pointerScope, new SwipeGestureBlock(swipeState, heavyClick, coroutineScope, animation, click, null), continuation);
            if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
               result = Unit.INSTANCE;
            }

            if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
               result = Unit.INSTANCE;
            }
      }

      return result;
   }
}
