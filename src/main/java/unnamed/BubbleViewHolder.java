/*
 * Styles one chat bubble row by whether the message is the user's own and whether it starts a
 * group. It records the sender flag, picks a pair of background resources for the chat layout,
 * sets field E on the content's layout params and sets the time label's end margin.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import one.mixin.android.widget.bubble.TimeBubble;

public final class BubbleViewHolder extends BaseChatHolder {
    public final BubbleItemBinding binding;

    public BubbleViewHolder(BubbleItemBinding binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }

    @Override
    public final void applyState(boolean isMe, boolean isFirst, boolean highlighted) {
        this.isMe = isMe;
        BubbleItemBinding binding = this.binding;
        // Own messages get a background pair chosen by isFirst, E set to 1 and a 16dp end margin
        // on the time label. Other messages get E set to 0, an 8dp margin and their own background
        // pairs.
        if (isMe) {
            if (isFirst) {
                setBubbleBackground((RelativeLayout) binding.chatLayout, 2131231141, 2131231142);
            } else {
                setBubbleBackground((RelativeLayout) binding.chatLayout, 2131231140, 2131231143);
            }
            ViewGroup.LayoutParams contentParams = ((LinearLayout) binding.chatContent).getLayoutParams();
            ((zw3) contentParams).E = 1.0f;
            ViewGroup.LayoutParams timeParams = ((TimeBubble) binding.chatTime).getLayoutParams();
            ((ViewGroup.MarginLayoutParams) timeParams).setMarginEnd(DimenUtils.dp(16));
            return;
        }
        ViewGroup.LayoutParams contentParams = ((LinearLayout) binding.chatContent).getLayoutParams();
        ((zw3) contentParams).E = 0.0f;
        ViewGroup.LayoutParams timeParams = ((TimeBubble) binding.chatTime).getLayoutParams();
        ((ViewGroup.MarginLayoutParams) timeParams).setMarginEnd(DimenUtils.dp(8));
        if (isFirst) {
            setBubbleBackground((RelativeLayout) binding.chatLayout, 2131231170, 2131231171);
        } else {
            setBubbleBackground((RelativeLayout) binding.chatLayout, 2131231169, 2131231172);
        }
    }
}
