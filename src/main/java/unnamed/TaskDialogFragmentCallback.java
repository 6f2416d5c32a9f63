package unnamed;

import android.app.Activity;

import java.util.Iterator;
import java.util.List;

import one.mixin.android.ui.common.TaskDialogActivity;

public final class TaskDialogFragmentCallback extends FragmentCallbacksBase {
    public final TaskDialogActivity activity;

    public TaskDialogFragmentCallback(TaskDialogActivity taskDialogActivity) {
        this.activity = taskDialogActivity;
    }

    @Override
    public final void onFragmentDetached(androidx.fragment.app.b0 fragmentManager, androidx.fragment.app.Fragment fragment) {
        Activity activity = this.activity;
        // Detaches during a configuration change are ignored, so recreating the activity does not
        // finish it.
        if ((fragment instanceof androidx.fragment.app.h) && !activity.isChangingConfigurations()) {
            List fragments = fragmentManager.c.f();
            fragments.getClass();
            Iterator iterator = fragments.iterator();
            while (true) {
                // The activity finishes only when the detached fragment was the last one of type h
                // left in the manager. closedByDialog is set before finishing.
                if (!iterator.hasNext()) {
                    TaskDialogActivity.closedByDialog = true;
                    activity.finish();
                    break;
                }
                androidx.fragment.app.Fragment other = (androidx.fragment.app.Fragment) iterator.next();
                if ((other instanceof androidx.fragment.app.h) && other != fragment) {
                    return;
                }
            }
        }
    }
}
