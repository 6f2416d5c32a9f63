/*
 * Routes two completion signals into one CompletableDeferred: onSignal completes it with Unit,
 * while onComplete hands the finished Task and the deferred to TasksKt.c.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.Unit;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.tasks.TasksKt;

public final class TaskCompletionListener implements SignalListener, OnCompleteListener {

	public final CompletableDeferred deferred;

	public TaskCompletionListener(CompletableDeferred cont) {
		super();
		this.deferred = cont;
	}

	@Override
	public final void onSignal() {
        deferred.complete(Unit.INSTANCE);
	}

	@Override
	public final void onComplete(Task task) {
        TasksKt.c(deferred, task);
	}

}
