package unnamed;

import android.util.Log;

import java.util.Locale;
import unnamed.logging.DummyTypeContext;

/**
 * Singleton logger that writes to logcat while enabled
 */
public final class NativeLoader
{
	/** instance of NativeLoader as a singleton */
	public static volatile NativeLoader instance;

	/** True if logging is enabled */
	public boolean enabled = false;

	/** Shared logging context */
	public final DummyTypeContext context;

	/** Constructor */
	public NativeLoader()
	{
		DummyTypeContext shared;
		synchronized (DummyTypeContext.class)
		{
			shared = DummyTypeContext.instance;
			if (shared == null)
			{
				shared = new DummyTypeContext((byte) 0);
				DummyTypeContext.instance = shared;
			}
		}
		this.context = shared;
	}

	/** Returns the singleton instance, creating it on first use */
	public static NativeLoader getInstance()
	{
		if (instance == null)
		{
			synchronized (NativeLoader.class)
			{
				if (instance == null)
				{
					instance = new NativeLoader();
				}
			}
		}

		return instance;
	}

	/**
	 * Log a debug level message
	 *
	 * @param message
	 *            message to log
	 */
	public final void debug(final String message)
	{
		if (enabled)
		{
			Log.d("FirebasePerformance", message);
		}
	}

	/**
	 * Formats and log a debug level message to logging service
	 *
	 * @param message
	 *            message to log
	 * @param args
	 *            format parameters
	 */
	public final void debugFormat(final String message, final Object... args)
	{
		if (enabled)
		{
			final String formattedLog = String.format(Locale.ENGLISH, message, args);

			Log.d("FirebasePerformance", formattedLog);
		}
	}

	/**
	 * Formats and logs an error level message
	 *
	 * @param message
	 *            error message to log
	 * @param args
	 *            format parameters
	 */
	public final void errorFormat(final String message, final Object... args)
	{
		if (enabled)
		{
			final String formattedLog = String.format(Locale.ENGLISH, message, args);

			Log.e("FirebasePerformance", formattedLog);
		}
	}

	/**
	 * Formats and logs an info level message
	 *
	 * @param message
	 *            message to log
	 * @param args
	 *            format parameters
	 */
	public final void infoFormat(final String message, final Object... args)
	{
		if (enabled)
		{
			final String formattedLog = String.format(Locale.ENGLISH, message, args);
			Log.i("FirebasePerformance", formattedLog);
		}
	}

	/**
	 * Logs a warning level message
	 *
	 * @param message
	 *            message to log
	 */
	public final void warn(final String message)
	{
		if (enabled)
		{
			Log.w("FirebasePerformance", message);
		}
	}

	/**
	 * Formats and logs a warning level message
	 *
	 * @param message
	 *            message to log
	 * @param args
	 *            format parameters
	 */
	public final void warnFormat(final String message, final Object... args)
	{
		if (enabled)
		{
			final String formattedLog = String.format(Locale.ENGLISH, message, args);
			Log.w("FirebasePerformance", formattedLog);
		}
	}
}
