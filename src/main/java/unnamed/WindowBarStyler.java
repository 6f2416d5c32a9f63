/*
 * Sets the colors of a window's status and navigation bars and their light or dark appearance.
 * Each boolean picks the dark or light color from its SystemBarColors pair. The light-bar
 * appearance is requested only when the light color was chosen. The insets controller is picked by
 * API level: one type for 35 and above, one for 30 and above, and a legacy one below that.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

public class WindowBarStyler {
    public void applySystemBarColors(SystemBarColors systemBarColors, SystemBarColors systemBarColors2, Window window, View view, boolean z, boolean z2) {
        // These getClass() calls are null checks, so any null argument throws before the window is
        // changed.
        systemBarColors.getClass();
        systemBarColors2.getClass();
        window.getClass();
        view.getClass();
        TypeUtils2.setLightStatusBars(window, false);
        window.setStatusBarColor(z ? systemBarColors.darkColor : systemBarColors.lightColor);
        window.setNavigationBarColor(z2 ? systemBarColors2.darkColor : systemBarColors2.lightColor);
        ViewController viewController = new ViewController(view);
        int i = Build.VERSION.SDK_INT;
        // Only one controller is built, and the variable's name does not reflect its type on API
        // levels below 35.
        InsetsController insetsControllerApi35 = i >= 35 ? new InsetsControllerApi35(window, viewController) : i >= 30 ? new InsetsControllerApi30(window, viewController) : new InsetsControllerLegacy(window, viewController);
        insetsControllerApi35.setAppearanceLightStatusBars(!z);
        insetsControllerApi35.setAppearanceLightNavigationBars(!z2);
    }

    public void setupWindow(Window window) {
        // Only null-checks the window and makes no other change.
        window.getClass();
    }
}
