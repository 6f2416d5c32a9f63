/*
 * Holds a shared lek constant and rememberState, which gets a uo5 from y1p.x using values kept in
 * the composer's remembered slots. A zc4 function is cached in one slot. A djf is built from a ze4
 * and an m40 wrapping that function. The djf, a ge0 cached in the next slot and an empty inputs
 * array are then passed to y1p.x.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class ButtonStateHolder {
    public static final lek defaultSize;

    static {
        defaultSize = new lek(256, null, 6);
    }

    public static final uo5 rememberState(xi7 composer) {
        vo5 initialValue = vo5.Closed;
        Object cached = composer.rememberedValue();
        hd3 empty = up3.a;
        // The zc4 is created only while the slot still holds the up3.a sentinel, so it is built
        // once and reused on later passes.
        if(cached == empty) {
            cached = new zc4((byte)18);
            composer.updateRememberedValue(cached);
        }

        Function1 factory = (Function1)cached;
        Object[] inputs = new Object[0];
        ze4 restore = new ze4((byte)15);
        m40 save = new m40(factory, (byte)10);
        djf saver = new djf(restore, save, false, (byte)7);
        boolean changed = composer.changed(factory);
        Object init = composer.rememberedValue();
        // The ge0 is rebuilt when the composer reports that the cached function changed, or while
        // the slot still holds the sentinel.
        if(changed || init == empty) {
            init = new ge0(factory);
            composer.updateRememberedValue(init);
        }

        return (uo5)y1p.x(inputs, saver, ((Function0)init), composer, 0);
    }
}
