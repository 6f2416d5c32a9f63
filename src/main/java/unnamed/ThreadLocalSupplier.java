/*
 * Builds the per-thread value for a ThreadLocal, choosing it by the byte passed at construction.
 * Most kinds create objects that are not thread-safe, such as Cipher instances from
 * CipherEngineFactory, SimpleDateFormat instances, Random generators, Path objects and scratch
 * arrays, so each thread gets its own copy. Other kinds create Looper-bound dispatchers or
 * executors, counters, or a ThreadState that is also entered in a shared map keyed by thread.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;
import java.util.WeakHashMap;

import javax.crypto.Cipher;

/** Creates the per-thread value selected by {@code kind}. */
public final class ThreadLocalSupplier extends ThreadLocal {
	/**
	 * Fixed per instance; kinds outside 0–28 fall to the default branch.
	 */
	public final byte kind;

	public ThreadLocalSupplier(byte kind) {
		this.kind = kind;
	}

	/**
	 * ThreadLocal runs this once per thread, on that thread's first get() when no value is set, so
	 * thread-dependent branches see the calling thread.
	 */
	@Override
	public final Object initialValue() {
		switch (this.kind) {
			case 0: {
				// The cipher branches share this pattern: a GeneralSecurityException goes to
				// CryptoErrors.report and null becomes this thread's value, so callers must handle
				// a null Cipher.
				try {
					return (Cipher) CipherEngineFactory.CIPHER.provider.getInstance("AES/CTR/NoPadding");
				} catch (GeneralSecurityException e) {
					CryptoErrors.report(e);
					return null;
				}
			}
			case 1: {
				try {
					return (Cipher) CipherEngineFactory.CIPHER.provider.getInstance("AES/ECB/NOPADDING");
				} catch (GeneralSecurityException e) {
					CryptoErrors.report(e);
					return null;
				}
			}
			case 2: {
				try {
					return (Cipher) CipherEngineFactory.CIPHER.provider.getInstance("AES/CTR/NOPADDING");
				} catch (GeneralSecurityException e) {
					CryptoErrors.report(e);
					return null;
				}
			}
			case 3: {
				try {
					return (Cipher) CipherEngineFactory.CIPHER.provider.getInstance("AES/GCM-SIV/NoPadding");
				} catch (GeneralSecurityException e) {
					CryptoErrors.report(e);
					return null;
				}
			}
			case 4: {
				Choreographer choreographer = Choreographer.getInstance();
				Looper looper = Looper.myLooper();
				if (looper == null) {
					// If throwIllegalState returns normally, null is stored for this thread.
					Checks.throwIllegalState("no Looper on this thread");
					return null;
				}
				// The async Handler and the Choreographer both belong to the calling thread, and
				// the returned value is the dispatcher combined with its own frameClock.
				Handler handler = Handlers.createAsync(looper);
				UiDispatcher dispatcher = new UiDispatcher(choreographer, handler);
				return dispatcher.plus(dispatcher.frameClock);
			}
			case 5: {
				DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
				sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
				return sdf;
			}
			case 6: {
				// Unlike kind 5, no locale is passed here, so the default locale applies.
				final DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
				sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
				return sdf;
			}
			case 7: {
				final DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
				sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
				return sdf;
			}
			case 8: {
				DateFormat rfc1123 = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
				// With lenient off, parsing rejects out-of-range fields instead of rolling them
				// over.
				rfc1123.setLenient(false);
				rfc1123.setTimeZone(TimeZones.GMT);
				return rfc1123;
			}
			case 9: {
				DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
				sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
				return sdf;
			}
			case 10: {
				return new HashMap();
			}
			case 11: {
				return new HashMap();
			}
			case 12: {
				// Kinds 12–14 set no time zone, so they use the default zone at creation.
				return new SimpleDateFormat("yyyy:MM:dd", Locale.US);
			}
			case 13: {
				return new SimpleDateFormat("HH:mm:ss", Locale.US);
			}
			case 14: {
				return new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US);
			}
			case 15: {
				// The main thread gets the shared MainExecutors instance, other Looper threads get
				// an executor over their own Looper, and threads without a Looper get null.
				if (Looper.myLooper() == Looper.getMainLooper()) {
					return MainExecutors.get();
				} else if (Looper.myLooper() != null) {
					return new HandlerExecutor(new Handler(Looper.myLooper()));
				} else {
					return null;
				}
			}
			case 16: {
				try {
					return (Cipher) CipherEngineFactory.CIPHER.provider.getInstance("AES/GCM/NoPadding");
				} catch (GeneralSecurityException e) {
					CryptoErrors.report(e);
					return null;
				}
			}
			case 17: {
				Random secureRandom = new SecureRandom();
				// forces the generator to seed itself
				secureRandom.nextLong();
				return secureRandom;
			}
			case 18: {
				ThreadLocalSupplier threadLocal = Suppliers.random;
				Random secureRandom = new SecureRandom();
				secureRandom.nextLong();
				return secureRandom;
			}
			case 19: {
				return new PathMeasure();
			}
			case 20: {
				return new Path();
			}
			case 21: {
				return new Path();
			}
			case 22: {
				// Zero-filled four-element scratch array owned by this thread.
				return new float[4];
			}
			case 23: {
				IntBox box = new IntBox();
				box.value = 0;
				return box;
			}
			case 24: {
				// The new state is entered under the map's lock, and its WeakHashMap key lets the
				// entry drop once the thread is collected.
				ThreadChecks.check(Thread.currentThread());
				ThreadState state = new ThreadState();
				state.initialized = false;
				state.value = null;
				Thread thread = Thread.currentThread();
				WeakHashMap states = ThreadStates.byThread;
				synchronized (states) {
					states.put(thread, state);
				}
				return state;
			}
			case 25: {
				Random secureRandom = new SecureRandom();
				secureRandom.nextLong();
				return secureRandom;
			}
			case 26: {
				return new Random();
			}
			case 27: {
				Counter2 counter = new Counter2();
				counter.count = 0;
				return counter;
			}
			case 28: {
				SimpleDateFormat rfc1123 = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
				rfc1123.setLenient(false);
				rfc1123.setTimeZone(ZoneHolder.GMT);
				return rfc1123;
			}
			default:
				// Unknown kinds yield a boxed Long of 0 rather than null.
				return 0L;
		}
	}
}
