/*
 * Stores the eleven arguments of one card-row render and replays them each time it is invoked as a
 * two-argument function with a Composer and an Integer. invoke passes every stored field, the
 * Composer and a mixed flag word to StrokeStyle.renderCardRow, then returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ConfigInvoker implements Function2 {
    public final String name;
    public final String tag;
    public final String label;
    public final AnnotatedText config;
    public final boolean enabled;
    public final boolean visible;
    public final Function0 action;
    public final byte level;
    public final Function1 callback;
    public final int flags;
    public final short mode;

    public ConfigInvoker(String name, String tag, String label, AnnotatedText config, boolean enabled, boolean visible, Function0 action, int level, Function1 callback, int flags, int mode) {
        this.name = name;
        this.tag = tag;
        this.label = label;
        this.config = config;
        this.enabled = enabled;
        this.visible = visible;
        this.action = action;
        // Narrowed to a byte, so a level outside -128..127 wraps; mode is narrowed to a short the
        // same way below.
        this.level = (byte) level;
        this.callback = callback;
        this.flags = flags;
        this.mode = (short) mode;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The lowest bit of flags is forced on before mixing, so flags 4 reaches mixBits as 5.
        int mixed = TypeCaptureUtils.mixBits(flags | 1);
        StrokeStyle.renderCardRow(name, tag, label, config, enabled, visible, action, level, callback, composer, mixed, mode);
        return Unit.INSTANCE;
    }
}
