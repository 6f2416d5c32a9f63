/*
 * Lifecycle callback that, as each activity is created, passes that activity to
 * ActivityHelper.apply.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

public final class ActivityCreatedCallback extends ActivityLifecycleAdapter {
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        int mode = AppConfig.mode;
        ActivityHelper.apply(activity);
    }
}
