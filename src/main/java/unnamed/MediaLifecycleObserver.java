/*
 * Ties a media pager to its host's lifecycle: resume and pause register and unregister the shared
 * sensor listener, destroy releases the pager, and stop leaves a playing video either by animating
 * the dismiss back to the current item or by pausing the player.
 */
package unnamed;

import android.hardware.SensorManager;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.collections.CollectionsKt;

import one.mixin.android.ui.media.pager.overlay.MediaDismissLayout;

public final class MediaLifecycleObserver implements LifecycleCallbacks {
    public final MediaPager pager;

    public MediaLifecycleObserver(MediaPager pager) {
        this.pager = pager;
    }

    @Override
    public final void onDestroy(LifecycleHost lifecycleHost) {
        pager.release();
    }

    @Override
    public final void onPause(LifecycleHost lifecycleHost) {
        // sensorManager may be unset, in which case there is nothing to unregister.
        SensorManager sensorManager = SensorMonitor.sensorManager;
        if (sensorManager != null) {
            sensorManager.unregisterListener(SensorMonitor.listener);
        }
    }

    @Override
    public final void onResume(LifecycleHost lifecycleHost) {
        SensorMonitor.register();
    }

    @Override
    public final void onStop(LifecycleHost lifecycleHost) {
        MediaPager pager = this.pager;
        // The pending runnable on the info text is removed first, whatever state the checks below
        // find.
        MediaPagerBinding binding = pager.binding;
        ((TextView) binding.infoText).removeCallbacks(pager.pendingRunnable);
        // Nothing further happens if the pager is already dismissed, closing or mid-dismiss, or if
        // it has no video or the player is not playing.
        if (!pager.dismissed && !pager.closing && !pager.getDismissState().inProgress) {
            MediaDismissLayout layout = pager.getDismissLayout();
            if (pager.hasVideo) {
                Navigation navigation = VideoPlayerHolder.instance;
                if (((PlayerState) navigation.getPlayer().getCurrent()).isPlaying()) {
                    // Animate back to the current page's media if possible, otherwise just pause playback.
                    if (layout != null && ContextUtil.tryRun(pager.host, new DispatchTask(pager, (byte) 1))) {
                        int currentItem = ((ViewPager2) binding.viewPager).getCurrentItem();
                        DimensionUtil mode = pager.mode;
                        // The mode decides where the item comes from; if tryRun succeeded but the
                        // index yields no item or entry, neither a dismiss nor a pause happens.
                        if (mode instanceof ItemSourceMode) {
                            MediaItem item = pager.getMediaAt(currentItem);
                            if (item != null) {
                                pager.dismissToMedia(item, layout);
                                return;
                            }
                        } else {
                            if (!(mode instanceof EntryListMode)) {
                                Logger2.reportUnexpected();
                                return;
                            }
                            MediaPagerAdapter mediaPagerAdapter = pager.adapter;
                            if (mediaPagerAdapter != null) {
                                // getOrNull returns null for an index outside the adapter's list
                                // instead of throwing.
                                MediaEntry entry = (MediaEntry) CollectionsKt.getOrNull(mediaPagerAdapter.items, currentItem);
                                if (entry != null) {
                                    pager.dismissToEntry(entry, layout);
                                    return;
                                }
                            }
                        }
                    } else if (!pager.getDismissState().inProgress) {
                        // The dismiss state is read again here, after tryRun may have run.
                        navigation.getPlayer().pause();
                    }
                }
            }
        }
    }
}
