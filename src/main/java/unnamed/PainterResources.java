/*
 * The three aliases all forward to one method, and that method swaps the argument order into the
 * library's own order.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

/**
 * painterResource(id) inside a composable (PainterResources_androidKt), under the names callers
 * use. Callers pass (drawable id, changed flags, composer).
 */
public final class PainterResources {
    /**
     * Only static forwarders live here, so no instance is ever made.
     */
    private PainterResources() {
    }

    public static Painter painterResource(int id, int changed, Composer composer) {
        // The library takes the composer before the changed flags, so the two are swapped here.
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }

    public static Painter painter(int id, int changed, Composer composer) {
        return painterResource(id, changed, composer);
    }

    public static Painter load(int id, int changed, Composer composer) {
        return painterResource(id, changed, composer);
    }

    public static Painter d(int id, int changed, Composer composer) {
        return painterResource(id, changed, composer);
    }
}
