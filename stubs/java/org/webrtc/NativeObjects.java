// Part of the stand-in for the native WebRTC engine (can't be had here): the table that plays the
// role of native memory. Each "native pointer" is a key into it, with a reference count.
package org.webrtc;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class NativeObjects {
    private static final AtomicLong NEXT = new AtomicLong(0x1000);
    private static final ConcurrentHashMap<Long, Object> OBJECTS = new ConcurrentHashMap<>();
    private static final ConcurrentHashMap<Long, Integer> REFS = new ConcurrentHashMap<>();

    private NativeObjects() {}

    public static long put(Object object) {
        long pointer = NEXT.getAndIncrement();
        OBJECTS.put(pointer, object);
        REFS.put(pointer, 1);
        return pointer;
    }

    public static Object get(long pointer) {
        return OBJECTS.get(pointer);
    }

    public static void release(long pointer) {
        Integer left = REFS.computeIfPresent(pointer, (k, v) -> v - 1);
        if (left != null && left <= 0) {
            REFS.remove(pointer);
            Object gone = OBJECTS.remove(pointer);
            if (gone instanceof AutoCloseable) {
                try {
                    ((AutoCloseable) gone).close();
                } catch (Exception ignored) {
                    // Releasing never fails in the engine; a failing close is dropped as well.
                }
            }
        }
    }
}
