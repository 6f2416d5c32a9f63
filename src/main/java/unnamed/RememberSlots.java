package unnamed;

import androidx.compose.runtime.Composer;

/**
 * The runtime's "nothing remembered in this slot yet" marker, Composer.Companion.getEmpty(), as
 * callers compare rememberedValue() with it (see ComposerConstants).
 */
public final class RememberSlots {
    public static final Object EMPTY = Composer.Companion.getEmpty();
    public static final Object empty = EMPTY;

    private RememberSlots() {
    }
}
