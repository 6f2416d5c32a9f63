/*
 * Single-method factory that builds a Google Play services Task from an arbitrary argument and may
 * throw interruption, execution or JSON errors.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;

public interface TaskFactory {
    Task create(Object obj) throws InterruptedException, ExecutionException, JSONException;
}
