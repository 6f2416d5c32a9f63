package unnamed;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * An empty box that only takes the space its modifier gives it: Foundation's Spacer, called as
 * (composer, modifier) under the names callers use.
 */
public final class LoadingIndicator {
    private LoadingIndicator() {
    }

    /**
     * The map screens show the osmdroid map where Google Play services (Google's map engine) can't
     * be had on the device.
     */
    public static boolean isOsmMapEnabled() {
        try {
            one.mixin.android.MixinApplication.appContext.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return false;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return true;
        }
    }

    public static void spacer(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }

    public static void Spacer(Composer composer, Modifier modifier) {
        spacer(composer, modifier);
    }

    public static void c(Composer composer, Modifier modifier) {
        spacer(composer, modifier);
    }

    public static void show(Composer composer, Modifier modifier) {
        spacer(composer, modifier);
    }

    public static void place(Composer composer, Modifier modifier) {
        spacer(composer, modifier);
    }

    public static void render(Composer composer, Modifier modifier) {
        spacer(composer, modifier);
    }

    public static void content(Composer composer, Modifier modifier) {
        spacer(composer, modifier);
    }
}
