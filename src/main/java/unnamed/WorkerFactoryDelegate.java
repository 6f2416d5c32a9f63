/*
 * Routes worker creation through a WorkerCreator: createWorker passes the context and parameters
 * on unchanged and returns whatever the creator builds.
 */
package unnamed;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

public final class WorkerFactoryDelegate implements WorkerFactoryProvider {
    /**
     * Set once in the constructor; every worker request goes to it.
     */
    private final WorkerCreator delegateFactory;

    public WorkerFactoryDelegate(WorkerCreator delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    // Creates the worker through the wrapped factory.
    @Override
    public final ListenableWorker createWorker(Context appContext, WorkerParameters parameters) {
        return delegateFactory.create(appContext, parameters);
    }
}
