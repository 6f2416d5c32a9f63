/*
 * Finishes a TaskDialogActivity once its last dialog fragment is detached, marking the close with
 * the static closedByDialog flag.
 */
package unnamed;

import android.app.Activity;

import java.util.Iterator;
import java.util.List;

import one.mixin.android.ui.common.TaskDialogActivity;

public final class TaskDialogFragmentCallback extends androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks {
    public final TaskDialogActivity activity;

    public TaskDialogFragmentCallback(TaskDialogActivity taskDialogActivity) {
        this.activity = taskDialogActivity;
    }

    @Override
    public final void onFragmentDetached(androidx.fragment.app.FragmentManager fragmentManager, androidx.fragment.app.Fragment fragment) {
        Activity activity = this.activity;
        // Detachments caused by configuration changes are ignored, so a rotation does not finish
        // the activity.
        if ((fragment instanceof androidx.fragment.app.DialogFragment) && !activity.isChangingConfigurations()) {
            List fragments = fragmentManager.getFragments();
            fragments.getClass();
            Iterator iterator = fragments.iterator();
            // Any other dialog fragment still in the manager keeps the activity open; an empty
            // list, or one holding only the detaching fragment, finishes it.
            while (true) {
                if (!iterator.hasNext()) {
                    TaskDialogActivity.closedByDialog = true;
                    activity.finish();
                    break;
                }
                androidx.fragment.app.Fragment other = (androidx.fragment.app.Fragment) iterator.next();
                if ((other instanceof androidx.fragment.app.DialogFragment) && other != fragment) {
                    return;
                }
            }
        }
    }
}
