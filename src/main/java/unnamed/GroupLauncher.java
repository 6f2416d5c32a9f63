package unnamed;

import android.content.Context;

import one.mixin.android.ui.group.GroupActivity;

/**
 * GroupActivity's show in the compiled form of a call with default arguments: defaults is the mask
 * of the parameters left to their defaults, the last argument the unused marker. Opens the new-group
 * screen.
 */
public final class GroupLauncher {
    private GroupLauncher() {
    }

    public static void show(int defaults, Context context, Object marker) {
        GroupActivity.show(context);
    }
}
