/*
 * Applies system bar colors to a window. Each scheme gives the color for its own dark flag, and
 * contrast enforcement is switched off for the status bar. An insets controller chosen by API
 * level then receives the inverted dark flags.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

public class WindowStyleController extends WindowAttributesApplier {
	@Override
	public void applySystemBarColors(SystemBarColors statusScheme, SystemBarColors navScheme, Window window, View view, boolean statusIsDark, boolean navIsDark) {
		TypeUtils2.setLightStatusBars(window, false);
		window.setStatusBarColor(statusScheme.a(statusIsDark));
		window.setNavigationBarColor(navScheme.a(navIsDark));
		window.setStatusBarContrastEnforced(false);
		// Navigation bar contrast is enforced only when navScheme.c is zero.
		window.setNavigationBarContrastEnforced(navScheme.c == 0);
		ViewController viewCompat = new ViewController(view);
		InsetsController windowInsetsControllerCompat;
		// API 35 and above, API 30 to 34, and older releases each get their own controller class.
		if (Build.VERSION.SDK_INT >= 35) {
			windowInsetsControllerCompat = new InsetsControllerApi35(window, viewCompat);
		} else if (Build.VERSION.SDK_INT >= 30) {
			windowInsetsControllerCompat = new InsetsControllerApi30(window, viewCompat);
		} else {
			windowInsetsControllerCompat = new InsetsControllerLegacy(window, viewCompat);
		}

		windowInsetsControllerCompat.i(!statusIsDark);
		windowInsetsControllerCompat.h(!navIsDark);
	}
}
