/*
 * Kotlin Function0 that, when invoked, starts an activity from the host fragment: type 0 opens the
 * main screen through MainActivityLauncher, and any other value opens settings through
 * SettingActivityLauncher. Both paths return Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import one.mixin.android.ui.home.MainActivity;
import one.mixin.android.ui.setting.SettingActivity;

public final class NavigationAction2
        implements Function0 {
    public final NavHost host;
    public final byte type;

    @Override
    public Object invoke() {
        byte animation = this.type;
        // The NavHost is used directly as a Fragment, so this assignment compiles only if NavHost
        // is a Fragment subtype.
        androidx.fragment.app.Fragment fragment = this.host;
        switch (animation) {
            case 0: {
                // reading the static field makes sure the activity class is initialized
                int marker = MainActivity.mainInitFlag;
                MainActivityLauncher.launch(fragment.U0(), null, 4);
                return Unit.INSTANCE;
            }
            // Every nonzero type byte lands here.
            default: {
                int marker = SettingActivity.settingInitFlag;
                SettingActivityLauncher.launch(fragment.U0());
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The byte selects the destination: 0 for the main activity, anything else for settings.
     */
    public NavigationAction2(NavHost navHost, byte b) {
        this.type = b;
        this.host = navHost;
    }
}
