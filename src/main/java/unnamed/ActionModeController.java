/*
 * Holds the state of an ActionMode shown for a View: the live mode, a MenuItemHolder, a pending
 * Runnable, and callbacks for item clicks and for dismissal. The constructor builds three
 * ActionModeRunnable objects for this controller that differ only in their byte tag (0, 1, 2), and
 * wraps the tag-0 one in a LazyRunnableHolder. show routes its work through this controller's own
 * MutationCoordinator, so each controller has a mutex of its own.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import android.view.ActionMode;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionModeController implements SelectionCallback {

    public ActionMode actionMode;

    public MenuItemHolder menuHolder;

    public Runnable pendingRunnable;

    public final View view;

    public final Function1 onActionItemClicked;

    public final Function0 onActionModeDismissed;

    public final MutationCoordinator mutex;

    public final LazyRunnableHolder lazyTask;

    public final ActionModeRunnable showTask;

    public final ActionModeRunnable hideTask;

    public ActionModeController(View view, Function1 onActionItemClicked, Function0 onActionModeDismissed) {
        this.view = view;
        this.onActionItemClicked = onActionItemClicked;
        this.onActionModeDismissed = onActionModeDismissed;
        mutex = new MutationCoordinator();
        lazyTask = new LazyRunnableHolder(new ActionModeRunnable(this, (byte) 0));
        showTask = new ActionModeRunnable(this, (byte) 1);
        hideTask = new ActionModeRunnable(this, (byte) 2);
    }

    @Override
    public final Object show(ActionScope scope, SuspendLambdaBase continuation) {
        // Runs the request while holding the mutex.
        CameraSessionCoroutine cameraSessionCoroutine = new CameraSessionCoroutine(this, scope, null, (byte) 1);

        final Object result = MutationCoordinator.mutate(mutex, cameraSessionCoroutine, continuation);
        // A suspension marker must be passed up unchanged so the coroutine can resume later; any
        // other result is dropped and the call finishes with Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
