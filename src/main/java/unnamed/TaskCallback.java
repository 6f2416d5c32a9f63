/*
 * Single-method callback that receives a Google Play services Task in onComplete.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public interface TaskCallback {
    public void onComplete(Task task);
}
