package unnamed;

import androidx.compose.runtime.Composer;

/**
 * The runtime's "nothing remembered in this slot yet" marker, Composer.Companion.getEmpty(),
 * under the names callers compare rememberedValue() with.
 */
public final class ComposerConstants {
    public static final Object EMPTY = Composer.Companion.getEmpty();
    public static final Object empty = EMPTY;
    public static final Object Empty = EMPTY;
    public static final Object emptyMarker = EMPTY;
    public static final Object a = EMPTY;

    private ComposerConstants() {
    }
}
