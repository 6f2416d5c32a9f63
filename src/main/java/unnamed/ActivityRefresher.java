/*
 * Runnable that performs one of two actions on a FragmentActivityHolder, chosen by a byte fixed at
 * construction.
 */
package unnamed;

public final class ActivityRefresher implements Runnable {
    public final byte action;
    public final FragmentActivityHolder target;

    public ActivityRefresher(FragmentActivityHolder activity, byte id) {
        this.action = id;
        this.target = activity;
    }

    @Override
    public final void run() {
        byte action = this.action;
        FragmentActivityHolder activityHolder = this.target;
        // Only action 0 invalidates the options menu; every other value, such as 1 or -1,
        // refreshes the activity.
        switch (action) {
            case 0:
                activityHolder.invalidateOptionsMenu();
                return;
            default:
                FragmentActivityHolder.refreshActivity(activityHolder);
                return;
        }
    }
}
