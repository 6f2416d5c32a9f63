/*
 * Callbacks for handling an intent, starting a job, and stopping one by id.
 */
package unnamed;

import android.app.job.JobParameters;
import android.content.Intent;

public interface JobServiceCallbacks {
    void handleIntent(Intent intent);
    void onStartJob(JobParameters jobParameters);
    boolean onStopJob(int id);
}
