package unnamed;

import androidx.compose.runtime.Composer;

/**
 * Holds no state; the int constructor ignores its argument.
 */
public final class EmptyMarker {
    /** The runtime's empty-slot marker, which callers compare rememberedValue() with. */
    public static final Object EMPTY = Composer.Companion.getEmpty();
    public static final Object empty = EMPTY;

    public EmptyMarker() {
    }

    public EmptyMarker(int seen) {
    }
}
