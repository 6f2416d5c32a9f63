// Stand-in for the gomobile runtime (go.Seq) of the Go native library, which can't be had here.
// The real Seq loads libgojni.so and keeps a reference table between Java proxies and Go objects.
// This replacement keeps the Go side in Java: each "Go object" is a GoStruct (a field map) held in
// a reference table under its refnum, and the bound packages (tip, kernel, blockchain, jwt, ed25519)
// hand their calls to the Java implementations under go.<package>.
package go;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class Seq {
    /** A Java object that stands for a Go object and carries its refnum. */
    public interface Proxy {
        int incRefnum();
    }

    /** The state of one Go struct: exported field name to value. */
    public static final class GoStruct {
        private final Map<String, Object> fields = new HashMap<>();

        public synchronized Object get(String name) {
            return fields.get(name);
        }

        public synchronized long getLong(String name) {
            Object v = fields.get(name);
            return v == null ? 0L : (Long) v;
        }

        public synchronized void set(String name, Object value) {
            fields.put(name, value);
        }
    }

    private static final AtomicInteger nextRefnum = new AtomicInteger(42);
    private static final Map<Integer, Object> goObjects = new HashMap<>();

    private Seq() {}

    /** Loads the runtime; here there is nothing to load, calling it just initializes this class. */
    public static void touch() {}

    /** Stores a new Go-side object and returns its refnum. */
    public static synchronized int newGoRef(Object goObject) {
        int refnum = nextRefnum.getAndIncrement();
        goObjects.put(refnum, goObject);
        return refnum;
    }

    /** A new empty Go struct, as the generated __New() constructors return. */
    public static int newStruct() {
        return newGoRef(new GoStruct());
    }

    public static synchronized Object goObject(int refnum) {
        Object o = goObjects.get(refnum);
        if (o == null) {
            throw new IllegalStateException("unknown Go reference " + refnum);
        }
        return o;
    }

    public static GoStruct struct(int refnum) {
        return (GoStruct) goObject(refnum);
    }

    /** Takes one more reference on the Go object for a proxy handed across the boundary (Go objects here are never freed). */
    public static synchronized void incGoRef(int refnum, Proxy proxy) {
    }

    /** Registers a proxy for the Go object under refnum, so it stays alive while the proxy is used. */
    public static synchronized void trackGoRef(int refnum, Proxy proxy) {
        if (!goObjects.containsKey(refnum)) {
            throw new IllegalStateException("proxy for unknown Go reference " + refnum);
        }
    }
}
