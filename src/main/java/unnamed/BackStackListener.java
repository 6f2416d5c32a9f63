package unnamed;

import one.mixin.android.ui.landing.LandingActivity;

public final class BackStackListener implements v87 {
    public final tx9 callback;
    public final LandingActivity activity;

    public BackStackListener(tx9 callback, LandingActivity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    /**
     * Runs on every back-stack change and passes true to callback only when L().K() is zero.
     */
    @Override
    public final void onBackStackChanged() {
        boolean isEmpty = this.activity.L().K() == 0;
        this.callback.f(isEmpty);
    }
}
