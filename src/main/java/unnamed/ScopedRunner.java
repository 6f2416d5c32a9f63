/*
 * Drag state handler that runs caller blocks inside a coroutine scope. It holds a delta handler,
 * an observable active flag that starts false, a float consumer bound to itself and a mutation
 * coordinator.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScopeKt;

public final class ScopedRunner
implements DragStateHandler {
    public final DragHandler onDelta;
    public final MutableState isActive;
    public final FloatConsumer consumer;
    public final MutationCoordinator mutex;

    public ScopedRunner(DragHandler handler) {
        this.onDelta = handler;
        this.isActive = StateFactory.mutableStateOf(Boolean.FALSE);
        this.consumer = new FloatConsumer((byte) 1, this);
        this.mutex = new MutationCoordinator();
    }

    @Override
    public final Object execute(UserInputMode userInputMode, Function2 block, SuspendLambdaBase continuation) {
        // A suspended scope is passed back as COROUTINE_SUSPENDED; a finished one is reported as
        // Unit, whatever the block returned.
        Object value = CoroutineScopeKt.coroutineScope(new ScopedBlock(this, userInputMode, block, null, (byte) 3), continuation);
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return Unit.INSTANCE;
    }
}
