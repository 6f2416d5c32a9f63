/*
 * Serves one of three ViewModel objects from a MediaPagerActivity as a no-argument function,
 * chosen by tag: 0 returns the ViewModel store, 1 the default provider factory, and any other
 * value the default creation extras.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import one.mixin.android.ui.media.pager.MediaPagerActivity;

public final class MediaPagerLambda implements Function0 {
    public final byte tag;
    public final MediaPagerActivity activity;

    public MediaPagerLambda(MediaPagerActivity mediaActivity, byte tag) {
        this.tag = tag;
        this.activity = mediaActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.tag) {
            case 0:
                return this.activity.getViewModelStore();

            case 1:
                return this.activity.getDefaultViewModelProviderFactory();

            // Every tag other than 0 and 1 lands here, not only 2.
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
