package unnamed;

import android.content.Context;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

/**
 * Creates a worker for the given parameters (what WorkerFactoryDelegate implements).
 */
public interface WorkerFactoryProvider {
    ListenableWorker createWorker(Context appContext, WorkerParameters parameters);
}
