/*
 * Groups an Activity with the Executor and Consumer callback given at construction; mFragment is
 * the one field the constructor leaves unset, so it stays null until assigned.
 */
package unnamed;

import androidx.core.util.Consumer;

import android.app.Activity;

import java.util.concurrent.Executor;

public final class ActivityCallbackHolder {
    public final Activity mActivity;
    public final Executor mExecutor;
    public final Consumer mCallback;
    public ActivityHelper mFragment;

    public ActivityCallbackHolder(Activity activity, Executor executor,
                           Consumer callback) {
        mActivity = activity;
        mExecutor = executor;
        mCallback = callback;
    }
}
