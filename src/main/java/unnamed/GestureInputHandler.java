/*
 * Pointer input handler that, each time it runs, builds a start callback and an end callback from
 * the same shared states and functions and passes both to SnapshotSource.awaitGestures. The start
 * callback gets the filter, drag state, scope, drag-start and drag functions, velocity tracker,
 * gesture state and pending state. The end callback gets the gesture state, filter, drag state and
 * the tap, long-press and cancel functions. Since gestureState, pointerFilter and dragState reach
 * both callbacks, changes one callback makes to them are seen by the other.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class GestureInputHandler implements PointerInputEventHandler {
    public final TextInput dragState;
    public final MutableState gestureState;
    public final MutableState pendingState;
    public final MutableState pointerFilter;
    public final CoroutineScope scope;
    public final Function0 onCancel;
    public final Function1 onDrag;
    public final Function0 onDragStart;
    public final MutableState velocityTracker;
    public final Function1 onTap;
    public final Function1 onLongPress;

    /**
     * Parameter order differs from field order: the sixth argument becomes velocityTracker, the
     * seventh and eighth become gestureState and pendingState, and the last function becomes
     * onCancel.
     */
    public GestureInputHandler(MutableState mutableState, TextInput textValue, CoroutineScope coroutineScope, Function0 function0, Function1 function1, MutableState mutableState5, MutableState mutableState2, MutableState mutableState3, Function1 function2, Function1 function3, Function0 function02) {

        this.pointerFilter = mutableState;
        this.dragState = textValue;
        this.scope = coroutineScope;
        this.onDragStart = function0;
        this.onDrag = function1;
        this.velocityTracker = mutableState5;
        this.gestureState = mutableState2;
        this.pendingState = mutableState3;
        this.onTap = function2;
        this.onLongPress = function3;
        this.onCancel = function02;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(PointerScope pointerInputScope, CoroutineContinuation continuation) {
        MutableState pointerInfo = this.pointerFilter;
        TextInput textValue = this.dragState;
        MutableState gestureStateHolder = this.gestureState;
        // Both callbacks are built fresh on every invocation, so nothing held inside them carries
        // over between gesture sessions.
        GestureStartCallback gestureInputWorker = new GestureStartCallback(pointerInfo, textValue, this.scope, this.onDragStart, this.onDrag, this.velocityTracker, gestureStateHolder, this.pendingState);
        GestureEndCallback inputGestureHandler = new GestureEndCallback(gestureStateHolder, pointerInfo, textValue, this.onTap, this.onLongPress, this.onCancel);

        Object objWithState = SnapshotSource.awaitGestures(pointerInputScope, gestureInputWorker, null, inputGestureHandler, continuation, 5);

        // When awaitGestures suspends, the suspension marker must be returned unchanged so the
        // coroutine machinery can resume later; only a finished call returns Unit.
        if (objWithState == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return objWithState;
        }

        return Unit.INSTANCE;
    }
}
