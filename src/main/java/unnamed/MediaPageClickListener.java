/*
 * Handles clicks for a media pager overlay, one listener per control, with the action byte
 * choosing the behaviour. Action 0 resets the dismiss progress, 1 passes the current page's entry
 * and the current dismiss layout to the overlay, and 2 opens the current page's media or file. Any
 * other value flips the overlay's expanded flag, updates the label and schedules its reset.
 * Actions 1 and 2 find the current entry from the pager position, through the overlay for message
 * sources and through the adapter's list for item sources.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.collections.CollectionsKt;

import one.mixin.android.ui.media.pager.overlay.MediaDismissLayout;

public final class MediaPageClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; only 0, 1 and 2 have their own branches, and every other value runs
     * the label toggle.
     */
    public final byte action;
    public final MediaPagerOverlay owner;

    public MediaPageClickListener(MediaPagerOverlay owner, byte action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        byte action = this.action;
        MediaPagerOverlay overlay = this.owner;
        switch (action) {
            case 0:
                overlay.setDismissProgress(0.0f);
                return;
            case 1:
                // With no current dismiss layout the click does nothing, even when the page has an
                // entry.
                MediaDismissLayout dismissLayout = overlay.currentDismissLayout();
                if (dismissLayout != null) {
                    int position = ((ViewPager2) overlay.binding.pager).getCurrentItem();
                    DimensionUtil dataSource = overlay.source;
                    if (dataSource instanceof MessageMediaSource) {
                        MessageItem item = overlay.messageAt(position);
                        if (item != null) {
                            overlay.handleMessage(item, dismissLayout);
                        }
                    } else if (dataSource instanceof ItemMediaSource) {
                        // A null adapter or an out-of-range position ends the click quietly:
                        // getOrNull returns null for position 5 in a three-item list.
                        MediaPagerAdapter pagerAdapter = overlay.adapter;
                        if (pagerAdapter != null) {
                            MediaItem mediaItem = (MediaItem) CollectionsKt.getOrNull(pagerAdapter.items, position);
                            if (mediaItem != null) {
                                overlay.handleItem(mediaItem, dismissLayout);
                            }
                        }
                    } else {
                        // Sources of any other type are only logged, and no page is handled.
                        Logger2.unexpectedBranch();
                    }
                }
                return;
            case 2:
                int position2 = ((ViewPager2) overlay.binding.pager).getCurrentItem();
                DimensionUtil dataSource2 = overlay.source;
                if (dataSource2 instanceof MessageMediaSource) {
                    MessageItem item2 = overlay.messageAt(position2);
                    if (item2 != null) {
                        // Unlike action 1, the dismiss layout is looked up by the entry's id, so a
                        // page whose layout isn't found is skipped.
                        MediaDismissLayout dismissLayout2 = overlay.dismissLayoutFor(item2.getMessageId());
                        if (dismissLayout2 != null) {
                            // Images and videos open with their dismiss layout, files open without
                            // it, and any other message type does nothing.
                            if (MediaTypes.isImage(item2) || MediaTypes.isVideo(item2)) {
                                overlay.openMessageMedia(item2, dismissLayout2);
                                return;
                            } else if (MediaTypes.isFile(item2)) {
                                overlay.openMessageFile(item2);
                                return;
                            } else {
                                return;
                            }
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                } else if (dataSource2 instanceof ItemMediaSource) {
                    MediaPagerAdapter pagerAdapter2 = overlay.adapter;
                    if (pagerAdapter2 != null) {
                        MediaItem mediaItem2 = (MediaItem) CollectionsKt.getOrNull(pagerAdapter2.items, position2);
                        if (mediaItem2 != null) {
                            MediaDismissLayout dismissLayout3 = overlay.dismissLayoutFor(mediaItem2.getItemId());
                            if (dismissLayout3 != null) {
                                // For item sources only videos open as media; an item that is
                                // neither a video nor a file is ignored.
                                if (MediaTypes.isVideo(mediaItem2)) {
                                    overlay.openItemMedia(mediaItem2, dismissLayout3);
                                    return;
                                } else if (MediaTypes.isFile(mediaItem2)) {
                                    overlay.openItemFile(mediaItem2);
                                    return;
                                } else {
                                    return;
                                }
                            } else {
                                return;
                            }
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    Logger2.unexpectedBranch();
                    return;
                }
            default:
                // Toggles the label between its two states and schedules its reset.
                boolean expanded = overlay.expanded;
                LabelResetRunnable resetLabel = overlay.resetLabel;
                Context ctx = overlay.context;
                overlay.expanded = !expanded;
                MediaPagerBinding binding = overlay.binding;
                if (!expanded) {
                    ((TextView) binding.label).setText(ctx.getString(2132017351));
                    int color = ctx.getColor(2131099788);
                    int classInit = c9j.a;
                    ((TextView) binding.label).setTextColor(color);
                } else {
                    ((TextView) binding.label).setText(ctx.getString(2132017349));
                    int color = ctx.getColor(2131100873);
                    int classInit = c9j.a;
                    ((TextView) binding.label).setTextColor(color);
                }
                ((TextView) binding.label).removeCallbacks(resetLabel);
                ((TextView) binding.label).postDelayed(resetLabel, 3000);
                // Called after the label is updated and the flag flipped, so the overlay sees the
                // new state.
                overlay.onExpandedChanged();
                return;
        }
    }
}
