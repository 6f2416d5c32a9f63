package unnamed;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class LifecycleService extends Service implements DataSource2 {
	private final LifecycleDispatcher dispatcher = new LifecycleDispatcher(this);

	public IBinder onBind(Intent intent) {
		intent.getClass();
		this.dispatcher.dispatch(LifecycleEvent.ON_START);
		return null;
	}

	public void onCreate() {
		this.dispatcher.dispatch(LifecycleEvent.ON_CREATE);
		super.onCreate();
	}

	public void onDestroy() {
		this.dispatcher.dispatch(LifecycleEvent.ON_STOP);
		this.dispatcher.dispatch(LifecycleEvent.ON_DESTROY);
		super.onDestroy();
	}

	public final void onStart(Intent intent, int id) {
		this.dispatcher.dispatch(LifecycleEvent.ON_START);
		super.onStart(intent, id);
	}

	public ActionHandler2 getLifecycle() {
		return this.dispatcher.lifecycle;
	}
}
