/*
 * Gives each thread its own buffer recycler, held through a SoftReference in a ThreadLocal. A new
 * recycler is made when none exists yet or when the old one has been cleared. When the tracking
 * system property equals "true", the tracker creates the references. A SecurityException while
 * reading the property leaves tracking off.
 */
package unnamed;

import java.lang.ref.SoftReference;

public  abstract class d92
{
    /**
     * Tracker, if any, for tracked pools.
     */
    private static final v9j TRACKER;

    static {
        v9j tracker = null;

        try {
            boolean b = "true".equals(System.getProperty("com.fasterxml.jackson.core.util.BufferRecyclers.trackReusableBuffers"));
            if (b) {
                tracker = u9j.a;
            }
        } catch (SecurityException e) {
            // Ignore
        }

        TRACKER = tracker;
    }

    protected static final ThreadLocal<SoftReference<c92>> bufferRef = new ThreadLocal<>();

    public static c92 getBufferRecycler() {
        SoftReference<c92> ref = bufferRef.get();
        // A cleared soft reference yields null here and leads to a fresh recycler, just as a
        // missing reference does.
        c92 br = (ref == null) ? null : ref.get();

        if (br == null) {
            br = new c92();
            final v9j tracker = TRACKER;
            ref = (tracker != null) ? tracker.a(br) : new SoftReference<>(br);
            bufferRef.set(ref);
        }
        return br;
    }
}
