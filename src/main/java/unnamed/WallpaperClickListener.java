/*
 * Click handler for a WallpaperFragment. Id 0 only goes back. Any other id first saves the
 * selected wallpaper index to preferences, then goes back. A selected index of 0 saves nothing.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.io.File;

public final class WallpaperClickListener implements View.OnClickListener {
    public final byte id;
    public final WallpaperFragment fragment;

    public WallpaperClickListener(WallpaperFragment wallpaperFragment, byte b) {
        this.id = b;
        this.fragment = wallpaperFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        byte b = this.id;
        WallpaperFragment wallpaperFragment = this.fragment;
        switch (b) {
            case 0:
                ConversationKey conversationKey = WallpaperFragment.KEY;
                wallpaperFragment.getActivity().onBackPressed();
                return;
            default:
                ConversationKey conversationKey2 = WallpaperFragment.KEY;
                Context context = wallpaperFragment.getContext();
                int i = wallpaperFragment.selectedIndex;
                if (i != 0) {
                    boolean exists = FileLocator.getFile(context).exists();
                    int i2 = 1;
                    // When the custom file is present, index 1 is the custom wallpaper and is
                    // stored as -1.
                    if (!exists || i != 1) {
                        // Offset past the leading entries; the custom one only counts when its file exists
                        if (exists) {
                            i2 = 2;
                        }
                        // For example, index 3 stores 1 when the custom file exists and 2 when it
                        // does not. Choosing any wallpaper other than the custom one also deletes
                        // the custom file.
                        PreferenceStore.getPreference(context).edit().putInt("WALLPAPER_INDEX", i - i2).apply();
                        File file = FileLocator.getFile(context);
                        if (file.exists()) {
                            file.delete();
                        }
                    } else {
                        PreferenceStore.getPreference(context).edit().putInt("WALLPAPER_INDEX", -1).apply();
                    }
                }
                wallpaperFragment.getActivity().onBackPressed();
                return;
        }
    }
}
