/*
 * Function0 that wraps System.nanoTime as a function reference. NANO_TIME is the shared instance,
 * and each invoke boxes a fresh monotonic reading into a Long.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class NanoTimeFunction extends FunctionReference2 implements Function0 {
    public static final NanoTimeFunction NANO_TIME = new NanoTimeFunction(0, System.class, "nanoTime", "nanoTime()J", 0);

    public NanoTimeFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Long.valueOf(System.nanoTime());
    }
}
