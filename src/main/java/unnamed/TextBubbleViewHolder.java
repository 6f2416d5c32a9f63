/*
 * View holder for a text chat bubble, built on a ChatItemBinding whose generic views it casts to
 * specific widgets. The constructor applies the stored text size preference, link styling and a
 * maximum bubble width. applyAlignment then places the bubble at the end or the start and picks
 * light and dark backgrounds by sender and by whether the message ends its group.
 */
package unnamed;

import one.mixin.android.R;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

import one.mixin.android.widget.GestureMessageLayout;
import one.mixin.android.widget.NameTextView;
import one.mixin.android.widget.bubble.TimeBubble;
import one.mixin.android.widget.linktext.AutoLinkTextView;

public final class TextBubbleViewHolder extends BaseBubbleViewHolder {

    public final ChatItemBinding views;
    public MessageActions pendingAction;

    public TextBubbleViewHolder(ChatItemBinding views) {
        super((ConstraintLayout) views.rootView);
        this.views = views;
        Context context = views.rootView.getContext();
        int textSize = PreferenceStore.defaultPreferences(context).getInt("pref_text_size", 14);
        // 14 is both the default and the skip value, so only a changed preference resizes the
        // text.
        if (textSize != 14) {
            // Example: a preference of 18 gives 18 to the name and link text and 14 to the time
            // bubble; unit 1 in setTextSize is dip.
            float size = textSize;
            ((TimeBubble) views.extraView).applyTextSize(size - 4.0f);
            ((NameTextView) views.contentView).applyTextSize(1, size);
            ((AutoLinkTextView) views.timeView).setTextSize(1, size);
        }
        // Link styling comes first, then the selected-state color is set on the same link view.
        LinkTextStyler.apply((AutoLinkTextView) views.timeView);
        ((AutoLinkTextView) views.timeView).setSelectedStateColor(1712166140);
        ((GestureMessageLayout) views.bottomView).setMaxWidth(BubbleSizing.maxBubbleWidth(views.rootView.getContext()));
    }

    @Override
    public final void applyAlignment(boolean isMine, boolean isLastInGroup, boolean isFirstInGroup) {
        // The flag is stored on the base class before the layout and background are changed.
        this.isMine = isMine;
        // The layout params are changed in place, and no new params object is set.
        BubbleLayoutParams params = (BubbleLayoutParams) ((GestureMessageLayout) views.bottomView).getLayoutParams();
        if (isMine) {
            // A bias of 1 pushes the bubble to the end for own messages; 0 below keeps others at
            // the start.
            params.horizontalBias = 1.0f;
            if (isLastInGroup) {
                // Each call passes a light and a dark drawable, and the last message in a group
                // gets the public frame.
                setBubbleBackground((GestureMessageLayout) views.bottomView, R.drawable.chat_frame_me_public, R.drawable.chat_frame_me_public_darkmode);
            } else {
                setBubbleBackground((GestureMessageLayout) views.bottomView, R.drawable.chat_frame_me_middle, R.drawable.chat_frame_me_public_middle);
            }
        } else {
            params.horizontalBias = 0.0f;
            if (isLastInGroup) {
                setBubbleBackground((GestureMessageLayout) views.bottomView, R.drawable.chat_frame_you_public, R.drawable.chat_frame_you_public_darkmode);
            } else {
                setBubbleBackground((GestureMessageLayout) views.bottomView, R.drawable.chat_frame_you_public_middle, R.drawable.chat_frame_you_public_middle_darkmode);
            }
        }
    }
}
