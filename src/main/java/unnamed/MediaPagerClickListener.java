/*
 * Click listener that closes the stored BottomSheet through MediaPagerActivity.closeSheet. The
 * activity and the sheet are fixed at construction.
 */
package unnamed;

import android.view.View;

import one.mixin.android.ui.media.pager.MediaPagerActivity;

public final class MediaPagerClickListener implements View.OnClickListener {
    public final byte kind;
    public final MediaPagerActivity activity;
    public final BottomSheet item;

    public MediaPagerClickListener(MediaPagerActivity mediaPagerActivity, BottomSheet sheetDialog, byte kind) {
        this.kind = kind;
        activity = mediaPagerActivity;
        item = sheetDialog;
    }

    @Override
    public final void onClick(View view) {
        byte kind = this.kind;
        BottomSheet item = this.item;
        MediaPagerActivity activity = this.activity;
        // Both branches make the same call, so every kind value gives the same click behaviour.
        switch (kind) {
            case 0:
                int stable = MediaPagerActivity.$stable;
                activity.closeSheet(item);
                return;
            default:
                int stableDefault = MediaPagerActivity.$stable;
                activity.closeSheet(item);
                return;
        }
    }
}
