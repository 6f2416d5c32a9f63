/*
 * Click listener for a media pager screen; its kind byte picks the action on the activity held by
 * the controller's presenter. Kind 0 finishes the activity with its exit transition, and any other
 * kind switches its rotation.
 */
package unnamed;

import android.view.View;

import one.mixin.android.ui.media.pager.MediaPagerActivity;

public final class MediaPagerClickListener2 implements View.OnClickListener {
    public final byte kind;
    public final ScopedController fragment;

    public MediaPagerClickListener2(ScopedController controller, byte b) {
        this.kind = b;
        this.fragment = controller;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        byte b = this.kind;
        ScopedController controller = this.fragment;
        switch (b) {
            case 0:
                MediaPagerActivity activity = (MediaPagerActivity) controller.presenter.owner;
                activity.finishAfterTransition();
                return;
            default:
                MediaPagerActivity activity2 = (MediaPagerActivity) controller.presenter.owner;
                // Rotation flips: a landscape activity gets 0 and any other gets 270. Reading
                // $stable has no effect on it.
                int rotation = ActivityNavigator.isLandscape(activity2) ? 0 : 270;
                int orientation = MediaPagerActivity.$stable;
                activity2.applyRotation(rotation);
                return;
        }
    }
}
