package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Default-value factories of composition locals, picked by variant. Variant 1 is the default of
 * ThemeDefaults.defaultTheme, read where no ThemedContent provides the palette: the light palette
 * without dynamic colour.
 */
public final class DefaultProvider extends Lambda implements Function0 {
    public final int variant;

    public DefaultProvider(byte variant) {
        super(0);
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        return ThemeDefaults.buildColors(false);
    }
}
