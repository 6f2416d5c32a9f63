/*
 * Captures every argument of a TextFieldLayout call so Compose can invoke it later as a
 * two-argument function. On invoke it casts the first argument to Composer and checks that the
 * second is an Integer, otherwise ignoring it. It then calls TextFieldLayout with the stored
 * values, the composer and two mixed change-flag values, and returns Unit.
 */
package unnamed;

import androidx.compose.ui.graphics.Shape;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HidInvokeAction implements Function2 {
    public final String key;
    public final Function1 callback;
    public final Modifier scope;
    public final boolean enabled;
    public final androidx.compose.ui.text.TextStyle options;
    public final ComposableLambda provider;
    public final UnitValue store;
    public final KeyboardTypeSpec listener;
    public final KeyboardActionSpec tag;
    public final int mode;
    public final byte flags;
    public final Shape extra;
    public final ColorSchemeSpec config;
    public final int level;
    public final int limit;
    public final int retries;

    public HidInvokeAction(String key, Function1 callback, Modifier scope, boolean enabled,
                           androidx.compose.ui.text.TextStyle options, ComposableLambda provider, UnitValue store, KeyboardTypeSpec listener,
                           KeyboardActionSpec tag, int mode, int flags, Shape extra,
                           ColorSchemeSpec config, int level, int limit, int retries) {
        this.key = key;
        this.callback = callback;
        this.scope = scope;
        this.enabled = enabled;
        this.options = options;
        this.provider = provider;
        this.store = store;
        this.listener = listener;
        this.tag = tag;
        this.mode = mode;
        // The int flags is narrowed to a byte, so values outside -128 to 127 wrap; 300, for
        // example, is stored as 44.
        this.flags = (byte) flags;
        this.extra = extra;
        this.config = config;
        this.level = level;
        this.limit = limit;
        this.retries = retries;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // Setting the low bit first means level 6 is mixed as 7; limit on the next line is mixed
        // unchanged.
        int mixedLevel = TypeCaptureUtils.mixBits(level | 1);
        int mixedLimit = TypeCaptureUtils.mixBits(limit);
        // The composer goes between config and the mixed values, and retries is passed as stored.
        TextFieldLayoutKt.TextFieldLayout(
                key, callback, scope, enabled, options, provider, store, listener,
                tag, mode, flags, extra, config, composer, mixedLevel, mixedLimit, retries
        );
        return Unit.INSTANCE;
    }
}
