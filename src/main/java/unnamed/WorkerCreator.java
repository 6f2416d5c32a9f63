/*
 * One method builds a WorkManager ListenableWorker from the application context and the worker's
 * parameters.
 */
package unnamed;

import android.content.Context;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

/**
 * The factory WorkerFactoryDelegate delegates to.
 */
public interface WorkerCreator {
    ListenableWorker create(Context appContext, WorkerParameters parameters);
}
