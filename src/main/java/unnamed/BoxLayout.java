package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Foundation's content-less Box of a modifier (BoxKt.Box(modifier, composer, changed)) for the
 * compiled Kotlin callers, which pass the composer themselves. Its measure policy is
 * Spacers.measurePolicy.
 */
public final class BoxLayout {
    private BoxLayout() {
    }

    public static void box(Modifier modifier, Composer composer, int changed) {
        BoxKt.Box(modifier, composer, changed);
    }
}
