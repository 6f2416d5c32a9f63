/*
 * Single Function1 class whose functionType selects one of ten behaviours over the same
 * AndroidViewsHost. Type 0 builds a text input wrapper for a coroutine scope, type 1 runs a
 * Function0 on the host handler's thread, and type 2 moves focus in the requested direction. Types
 * 3 to 8 and the default each return one host service or state value.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class OwnerAccessorLambda implements Function1 {
    public final byte functionType;

    public final AndroidViewsHost owner;


    public OwnerAccessorLambda(AndroidViewsHost owner, byte type) {
        this.functionType = type;
        this.owner = owner;
    }


    @Override
    public final Object invoke(Object parameter) {

        switch (functionType) {
            case 0:
                CoroutineScope scope = (CoroutineScope) parameter;

                return new TextInputWrapper(this.owner, this.owner.getTextInputService(), scope);
            case 1:

                Function0 originalFunction = (Function0) parameter;


                Handler mainHandler = owner.getHandler();
                Looper currentLooper = null;
                if (mainHandler != null) {
                    currentLooper = mainHandler.getLooper();
                }

                Looper myLooper = Looper.myLooper();


                // Runs the function inline when the caller is already on the handler's looper.
                // With no handler, currentLooper is null and this matches only a thread that has
                // no looper.
                if (currentLooper == myLooper) originalFunction.invoke();
                else {


                    // The handler is read again before posting, wrapped in DelayedRunnable with
                    // tag 0. If there is still no handler, the function is not run at all.
                    mainHandler = owner.getHandler();
                    if (mainHandler != null) mainHandler.post(new DelayedRunnable(originalFunction, (byte) 0));
                }

                return Unit.INSTANCE;
            case 2:
                FocusRequest focusRequest = (FocusRequest) parameter;

                FocusSearch focusManager = (FocusSearch) this.owner.getFocusOwner();

                focusManager.moveFocus(focusRequest.direction, false);
                return Unit.INSTANCE;
            case 3:
                // Cases 3 to 9 cast their argument to LocalValueMap, so other argument types throw
                // ClassCastException, but the map is never read.
                LocalValueMap registryLocals = (LocalValueMap) parameter;
                return this.owner.getSavedStateRegistry();
            case 4:
                LocalValueMap scrollLocals = (LocalValueMap) parameter;
                AndroidViewsHost owner = this.owner;
                return owner.getScrollCaptureInProgress();
            case 5:
                LocalValueMap inputModeLocals = (LocalValueMap) parameter;
                owner = this.owner;
                return owner.getInputModeManagerInstance();
            case 6:
                LocalValueMap it = (LocalValueMap) parameter;
                owner = this.owner;
                return owner.getTextInputService();
            case 7:
                LocalValueMap keyboardLocals = (LocalValueMap) parameter;
                owner = this.owner;
                return owner.getSoftwareKeyboardController();
            case 8:
                LocalValueMap toolbarLocals = (LocalValueMap) parameter;
                return this.owner.getTextToolbar();
            default:
                LocalValueMap pointerLocals = (LocalValueMap) parameter;
                owner = this.owner;
                return owner.getPointerIconService();
        }
    }
}
