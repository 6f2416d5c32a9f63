/*
 * Static helpers with no shared purpose, plus five prebuilt keyed lambdas. They compute a bottom
 * inset in dp from system bars and the IME, wrap a value provider in three adapter layers, run a
 * store update that may suspend, and pick the main-axis size of a list viewport. The largest
 * helper finds or starts a thread named GmsDynamite inside a thread group named dynamiteLoader and
 * returns that thread's context class loader. That helper keeps its results in cachedClassLoader
 * and loaderThread. Once a loader is cached, the lookup is not repeated.
 */
package unnamed;

import androidx.compose.ui.unit.Density;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import androidx.compose.runtime.Composer;
import android.os.Looper;
import android.util.Log;

import java.util.WeakHashMap;

import kotlin.Unit;

public abstract class DynamiteClassLoaderUtil {
    /**
     * Stays null while no loader has been found, so each call to loadClassLoader tries again until
     * one is.
     */
    public static ClassLoader cachedClassLoader;
    /**
     * Once non-null, loadClassLoader skips the search for the thread group and thread and reads
     * the loader from this thread.
     */
    public static Thread loaderThread;
    public static final KeyedLambda variant11;
    public static final KeyedLambda variant12;
    public static final KeyedLambda variant13;
    public static final KeyedLambda variant14;
    public static final KeyedLambda variant15;

    static {
        // Each lambda wraps a LambdaVariant picked by byte tags 11 to 15, paired with its own
        // fixed integer key.
        LambdaVariant body11 = new LambdaVariant((byte) 11);
        variant11 = new KeyedLambda(1770999153, false, body11);
        LambdaVariant body12 = new LambdaVariant((byte) 12);
        variant12 = new KeyedLambda(32533491, false, body12);
        LambdaVariant body13 = new LambdaVariant((byte) 13);
        variant13 = new KeyedLambda(2011806129, false, body13);
        LambdaVariant body14 = new LambdaVariant((byte) 14);
        variant14 = new KeyedLambda(-1134583010, false, body14);
        LambdaVariant body15 = new LambdaVariant((byte) 15);
        variant15 = new KeyedLambda(995418965, false, body15);
    }

    /**
     * Takes the larger of the system-bar bottom inset and the IME height, both in pixels, and
     * converts it with the current density: a 48 px bar and a 600 px keyboard at density 2 give
     * 300 dp.
     */
    public static final float bottomInsetDp(Composer context) {
        WeakHashMap holders = ComposeHostHolder.instances;
        InsetsSource insets = NameConstants.current(context).systemBars;
        Density density = (Density) context.consume(LocalKeys.density);
        return density.toDp(Math.max(insets.getInsets().bottom, NameConstants.current(context).imeInsets.heightPx(density)));
    }

    /**
     * The provider is wrapped as ProviderAdapter, then CachingAdapter, then ProviderBinding. A
     * null provider goes to Checks.reportNull, and if that returns, null is returned.
     */
    public static ProviderBinding wrapProvider(ValueProvider provider) {
        if (provider != null) {
            ProviderAdapter adapter = new ProviderAdapter((byte) 7, provider);
            CachingAdapter caching = new CachingAdapter((byte) 0, adapter);
            return new ProviderBinding((byte) 7, caching);
        }
        Checks.reportNull("provider == null");
        return null;
    }

    public static final Object updateEntry(PreferenceStore store, String key, ContextualContinuation continuation) {
        // If the update suspends, the suspension marker is passed up so the caller suspends as
        // well; otherwise the call is finished and Unit is returned.
        Object outcome = store.update(key, new StoreAction(2, null, (byte) 10), continuation);
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return Unit.INSTANCE;
    }

    // The viewport size is packed as two ints in one long: width in the high bits, height in the low bits.
    public static final int viewportMainAxisSize(ListLayoutInfo info) {
        // With width 1080 and height 1920 packed together, a vertical list gets 1920 from the low
        // half, and any other orientation gets 1080 from the shift.
        return (int) (info.orientation == Axis.Vertical ? info.viewportSize() & 0xffffffffL : info.viewportSize() >> 32);
    }

    // Finds or starts the "GmsDynamite" thread and caches its context class loader.
    public static synchronized ClassLoader loadClassLoader() {
        // Runs under the class lock, so concurrent callers cannot start two loader threads through
        // this method.
        ClassLoader loader = cachedClassLoader;
        if (loader == null) {
            Thread thread = loaderThread;
            loader = null;
            resolve: {
                if (thread == null) {
                    ThreadGroup mainGroup = Looper.getMainLooper().getThread().getThreadGroup();
                    // getThreadGroup returns null once the main thread has ended; then no thread
                    // is used and the loader stays null.
                    if (mainGroup == null) {
                        thread = null;
                    } else {
                        synchronized (Void.class) {
                            found: {
                                Throwable failure;
                                failed: {
                                    ThreadGroup group;
                                    try {
                                        // Looks for a group named dynamiteLoader among those under
                                        // the main group, and creates one there if none is found.
                                        int activeGroupCount = mainGroup.activeGroupCount();
                                        ThreadGroup[] groups = new ThreadGroup[activeGroupCount];
                                        mainGroup.enumerate(groups);
                                        int threadIndex = 0;
                                        int groupIndex = 0;
                                        while (true) {
                                            if (groupIndex >= activeGroupCount) {
                                                group = null;
                                                break;
                                            }
                                            group = groups[groupIndex];
                                            if ("dynamiteLoader".equals(group.getName())) {
                                                break;
                                            }
                                            groupIndex++;
                                        }
                                        if (group == null) {
                                            group = new ThreadGroup(mainGroup, "dynamiteLoader");
                                        }
                                        // A thread named GmsDynamite already in the group is
                                        // reused instead of starting another.
                                        int activeCount = group.activeCount();
                                        Thread[] threads = new Thread[activeCount];
                                        group.enumerate(threads);
                                        while (true) {
                                            if (threadIndex >= activeCount) {
                                                thread = null;
                                                break;
                                            }
                                            thread = threads[threadIndex];
                                            if ("GmsDynamite".equals(thread.getName())) {
                                                break;
                                            }
                                            threadIndex++;
                                        }
                                        if (thread != null) {
                                            break found;
                                        }
                                    } catch (SecurityException ex) {
                                        // A failure while enumerating clears thread, so nothing is
                                        // stored as the loader thread.
                                        failure = ex;
                                        thread = null;
                                        break failed;
                                    }
                                    try {
                                        // Reached only when the group has no GmsDynamite thread.
                                        // The new thread has its context class loader set to null
                                        // before it starts.
                                        thread = new LoaderThread(group, "GmsDynamite");
                                    } catch (SecurityException ex) {
                                        failure = ex;
                                        break failed;
                                    }
                                    try {
                                        thread.setContextClassLoader(null);
                                        thread.start();
                                        break found;
                                    } catch (SecurityException ex) {
                                        failure = ex;
                                    }
                                }
                                // All three failure paths log here. After a failure in creating
                                // the thread, thread is null. After a failure in
                                // setContextClassLoader or start, thread still refers to the new
                                // thread and is stored below.
                                String message = failure.getMessage();
                                // 39 is the length of the message prefix, so the builder fits the
                                // text; a null message appends as "null".
                                int capacity = String.valueOf(message).length() + 39;
                                Log.w("DynamiteLoaderV2CL",
                                        new StringBuilder(capacity).append("Failed to enumerate thread/threadgroup ")
                                        .append(message).toString());
                            }
                        }
                    }
                    // Stored even when null, so a later call repeats the search.
                    loaderThread = thread;
                    if (thread == null) {
                        break resolve;
                    }
                }
                // loaderThread equals thread here, because it was either just assigned or was
                // already non-null.
                synchronized (thread) {
                    try {
                        loader = loaderThread.getContextClassLoader();
                    } catch (SecurityException ex) {
                        String message = ex.getMessage();
                        // 41 is the length of "Failed to get thread context classloader ".
                        int capacity = String.valueOf(message).length() + 41;
                        Log.w("DynamiteLoaderV2CL",
                                new StringBuilder(capacity).append("Failed to get thread context classloader ").append(message)
                                .toString());
                    }
                }
            }
            // A null loader is cached as null, which makes the next call try the lookup again
            // while reusing loaderThread.
            cachedClassLoader = loader;
        }
        return loader;
    }
}
