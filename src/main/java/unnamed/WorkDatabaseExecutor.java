/*
 * Takes a work result and hands a new WorkTask to the executor. The task is built from the stored
 * database, list and dispatcher provider plus the reported id. It therefore runs wherever that
 * executor schedules it, not inside onResult.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.List;
import java.util.concurrent.Executor;

public final class WorkDatabaseExecutor implements ResultListener9 {
    public final Executor executor;
    public final WorkDatabase workDatabase;
    public final List list;
    public final DispatcherProvider dispatcherProvider;

    public WorkDatabaseExecutor(Executor executor, WorkDatabase workDatabase, List list, DispatcherProvider dispatcherProvider) {
        this.executor = executor;
        this.workDatabase = workDatabase;
        this.list = list;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public final void onResult(WorkGenerationalId workGenerationalId, boolean z) {
        // The boolean z is not passed on to the task.
        WorkTask task = new WorkTask(this.workDatabase, workGenerationalId, this.list, this.dispatcherProvider, (byte) 14);
        this.executor.execute(task);
    }
}
