package unnamed;

import android.content.Context;
import android.content.Intent;

import one.mixin.android.ui.setting.SettingActivity;

/** Opens the settings screen (the profile page's settings entry, SheetLauncherFunction's kind 5). */
public final class SettingLauncher {
    private SettingLauncher() {
    }

    public static void show(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }
}
