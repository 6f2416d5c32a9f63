/*
 * A mutable chain: an optional Host that holds an optional Activity.
 */
package unnamed;

import android.app.Activity;

public final class ActivityHolder {
    public Host host;

    public static final class Host {
        public Activity activity;
    }
}
