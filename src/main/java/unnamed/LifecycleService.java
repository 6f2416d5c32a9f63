/*
 * Service base that reports its own lifecycle events to a dispatcher for observers. onCreate
 * dispatches before calling the framework. Both onBind and onStart report ON_START, and onDestroy
 * emits ON_STOP and then ON_DESTROY before calling super.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class LifecycleService extends Service implements DataSource2 {
	private final LifecycleDispatcher dispatcher = new LifecycleDispatcher(this);

	public IBinder onBind(Intent intent) {
		// A null intent throws NullPointerException here, before any event is dispatched.
		intent.getClass();
		this.dispatcher.dispatch(Lifecycle.Event.ON_START);
		return null;
	}

	public void onCreate() {
		this.dispatcher.dispatch(Lifecycle.Event.ON_CREATE);
		super.onCreate();
	}

	public void onDestroy() {
		this.dispatcher.dispatch(Lifecycle.Event.ON_STOP);
		this.dispatcher.dispatch(Lifecycle.Event.ON_DESTROY);
		super.onDestroy();
	}

	public final void onStart(Intent intent, int id) {
		this.dispatcher.dispatch(Lifecycle.Event.ON_START);
		super.onStart(intent, id);
	}

	public ActionHandler2 getLifecycle() {
		return this.dispatcher.lifecycle;
	}
}
