package unnamed;

import android.content.res.Resources;

import java.util.Arrays;

public abstract class StringResources {
    public static final int NONE_FIRST = 0;
    public static final int NONE_SECOND = 0;

    /**
     * Each helper reads Resources through the composer on every call. The format arguments are
     * passed as a copy of the given array.
     */
    public static final String quantityString(int resId, int quantity, Object[] formatArgs, ComposerContext composer) {
        return ((Resources) composer.consume(AlignmentHolder.LocalContext)).getQuantityString(resId, quantity, Arrays.copyOf(formatArgs, formatArgs.length));
    }

    public static final String string(int resId, ComposerContext composer) {
        return ((Resources) composer.consume(AlignmentHolder.LocalContext)).getString(resId);
    }

    public static final String formatString(int resId, Object[] formatArgs, ComposerContext composer) {
        return ((Resources) composer.consume(AlignmentHolder.LocalContext)).getString(resId, Arrays.copyOf(formatArgs, formatArgs.length));
    }
}
