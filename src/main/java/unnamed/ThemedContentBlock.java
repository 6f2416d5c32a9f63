package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * ThemeDefaults.ThemedContent's restart block: recomposition reruns ThemedContent with the
 * darkTheme it resolved, the same content and defaults, and the changed flags marked forced
 * (bit 0).
 */
public final class ThemedContentBlock extends Lambda implements Function2 {
    public final boolean darkTheme;
    public final ComposableLambda content;
    public final int changed;
    public final int defaults;

    public ThemedContentBlock(boolean darkTheme, ComposableLambda content, int changed, int defaults) {
        super(2);
        this.darkTheme = darkTheme;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Number) p2).intValue();
        ThemeDefaults.ThemedContent(this.darkTheme, this.content, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
