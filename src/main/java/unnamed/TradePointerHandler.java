/*
 * Pointer-input handler that, according to kind, starts one gesture detector on the given
 * PointerScope with lambdas built from its four captured objects, and passes the detector's
 * suspension back to the caller. The four Object fields hold different types in each kind and are
 * cast inside invoke, so a handler built with types that do not match its kind fails with
 * ClassCastException only when invoked. The four-argument constructors fix kind to 1 or 2; the
 * five-argument constructor takes kind explicitly and is the only way to reach kind 0 or the
 * default branch.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import android.content.Context;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import one.mixin.android.ui.home.web3.trade.TradeTapLambda;

public final class TradePointerHandler implements PointerInputEventHandler {
    public final byte kind;
    public final Object callback;
    public final Object extra;
    public final Object items;
    public final Object context;

    public TradePointerHandler(Context context, List items, Function1 callback, MutableIntState extra) {
        kind = 1;
        this.context = context;
        this.items = items;
        this.callback = callback;
        this.extra = extra;
    }

    @Override
    public final Object invoke(PointerScope pointerScope, SuspendContinuation continuation) {
        switch (this.kind) {
            // Kind 0: extra holds a MutableIntState and context a MutableState; both lambdas share
            // the callback and that int state, and detectDrag also receives two lambdas built from
            // kind bytes alone.
            case 0: {
                Function1 function = (Function1) this.callback;
                MutableIntState state = (MutableIntState) this.extra;
                StateUpdateLambda stateLambda = new StateUpdateLambda(function, state, (byte) 1);
                List list = (List) this.items;
                MutableState flowState = (MutableState) this.context;
                ItemDragLambda dragLambda = new ItemDragLambda((byte) 8, list, flowState, state, function);
                Object result = GestureDetection.detectDrag(pointerScope, new PointerLambda((byte) 28), stateLambda,
                        new PointerEndLambda((byte) 21), dragLambda, continuation);
                // A COROUTINE_SUSPENDED result is returned as is so the caller suspends until the
                // detector resumes it; any other result completes the handler with Unit.
                return result != CoroutineMarkers.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 1: {
                // Kind 1: the tap lambda captures the scope, context, list, callback and int
                // state; the other optional arguments passed to detectTaps are null.
                SpacerComposable tapLambda = new SpacerComposable((Context) this.context, pointerScope, (List) this.items,
                        (Function1) this.callback, (MutableIntState) this.extra, null);
                Object result = Suspension.detectTaps(pointerScope, null, tapLambda, null, continuation, 11);
                return result != CoroutineMarkers.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 2: {
                // Kind 2: callback holds a CoroutineScope, context and items hold MutableStates,
                // and extra a Measurer; the combined lambda runs inside a new coroutineScope,
                // which returns only after all child coroutines started in it have finished.
                ScopedDragLambda dragLambda = new ScopedDragLambda((CoroutineScope) this.callback,
                        (MutableState) this.context, (Measurer) this.extra, null);
                MutableState flowState = (MutableState) this.items;
                FlowStateLambda stateLambda = new FlowStateLambda(flowState, (byte) 8);
                GestureConfig config = Suspension.defaultConfig;
                ScopeHolder scopeHolder = new ScopeHolder(pointerScope);
                Object result = CoroutineScopeKt.coroutineScope(
                        new CombinedGestureLambda(pointerScope, dragLambda, stateLambda, scopeHolder, null, (byte) 5),
                        continuation);
                CoroutineMarkers suspended = CoroutineMarkers.COROUTINE_SUSPENDED;
                if (result != suspended) {
                    result = Unit.INSTANCE;
                }
                return result != suspended ? Unit.INSTANCE : result;
            }
            default: {
                // Default kind: callback holds a ListScrollState, extra a CoroutineScope and items
                // a LifecycleScope; the two bound references call VibrationKt.heavyClickVibrate
                // and clickVibrate on the captured context, and the press lambda receives both.
                ListScrollState scrollState = (ListScrollState) this.callback;
                CoroutineScope scope = (CoroutineScope) this.extra;
                LifecycleScope lifecycleScope = (LifecycleScope) this.items;
                Context context;
                BoundFunctionReference heavyClick = new BoundFunctionReference(0, context = (Context) this.context,
                        VibrationKt.class, "heavyClickVibrate", "heavyClickVibrate(Landroid/content/Context;)V", 1,
                        (byte) 23);
                BoundFunctionReference click = new BoundFunctionReference(0, context, VibrationKt.class,
                        "clickVibrate", "clickVibrate(Landroid/content/Context;)V", 1, (byte) 24);
                Object result = PressGestures.detectPresses(pointerScope,
                        new TradeTapLambda(scrollState, heavyClick, scope, lifecycleScope, click, null), continuation);
                CoroutineMarkers suspended = CoroutineMarkers.COROUTINE_SUSPENDED;
                if (result != suspended) {
                    result = Unit.INSTANCE;
                }
                return result != suspended ? Unit.INSTANCE : result;
            }
        }
    }

    public TradePointerHandler(Object callback, Object extra, Object items, Object context, byte kind) {
        this.kind = kind;
        this.callback = callback;
        this.extra = extra;
        this.items = items;
        this.context = context;
    }

    public TradePointerHandler(CoroutineScope callback, MutableState context, Measurer extra, MutableState items) {
        kind = 2;
        this.callback = callback;
        this.context = context;
        this.extra = extra;
        this.items = items;
    }
}
