/*
 * Wraps a finished request's outcome so it can be delivered to listeners. Its getMetrics logs a
 * one-time notice and then returns the stored metrics. notifyListeners builds a wrapper with empty
 * metrics and collects the registered listeners plus an optional extra one. It then posts one task
 * per listener to that listener's own executor.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.RejectedExecutionException;

import org.chromium.net.CronetException;
import org.chromium.net.RequestFinishedInfo;

/**
 * A wrapper for Cronet's RequestFinishedInfo
 */
public final class CronetRequestWrapper extends FinishedRequestInfo
{
	/**
	 * Static, so the notice is logged at most once across all instances.
	 */
	public static boolean loggedOnce;

	public static final String TAG = FinishedRequestInfo.class.getSimpleName();

	@Override
	public final RequestFinishedInfo.Metrics getMetrics()
	{
		if (!loggedOnce)
		{
			Log.i("cn_".concat(TAG), "RequestFinishedInfo.getMetrics() is unsupported when HttpEngineNativeProvider is used. The Metrics object will return null values.");
			loggedOnce = true;
		}

		return metrics;
	}

	public CronetRequestWrapper(String url, ArrayList annotations, EmptyMetrics metrics, int reason, ResponseInfoWrapper responseInfo, CronetException exception)
	{
		super(url, annotations, metrics, reason, responseInfo, exception);
	}

	public static void notifyListeners(RequestListenerRegistry listenerManager, String url, ArrayList annotations, DelegatingRequestListener requestListener, int reason, ResponseInfoWrapper responseInfo, CronetException exception)
	{
		CronetRequestWrapper wrapper = new CronetRequestWrapper(url, annotations, new EmptyMetrics(), reason, responseInfo, exception);
		listenerManager.getClass();
		ArrayList list = new ArrayList();
		Map map = listenerManager.listeners;

		// Copies the listeners while holding the map's lock, so tasks are posted without holding
		// it.
		synchronized (map)
		{
			list.addAll(map.values());
		}

		if (requestListener != null)
		{
			list.add(requestListener);
		}

		int size = list.size();

		for (int i = 0; i < size; ++i)
		{
			DelegatingRequestListener listener = (DelegatingRequestListener)list.get(i);

			try
			{
				// A listener whose executor rejects the task is logged and skipped, and the
				// remaining listeners are still notified.
				listener.listener.getExecutor().execute(new TaggedRunnable(listener, wrapper, (byte) 24));
			}
			catch (RejectedExecutionException postException)
			{
				Log.e("cn_HttpEngineWrapper", "Exception posting task to executor", postException);
			}
		}
	}
}
