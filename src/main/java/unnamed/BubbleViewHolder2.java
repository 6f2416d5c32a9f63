/*
 * Lays out one message row for either side of a conversation. The constructor hands the binding's
 * root to the base holder, and applyBubbleLayout records the side, picks a background id pair for
 * the content layout, then aligns the footer and time bubble. Row views can be bound again, so
 * both branches set the footer bias and the time-bubble end margin explicitly, and a value from an
 * earlier binding is always overwritten.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import one.mixin.android.widget.bubble.TimeBubble;

public final class BubbleViewHolder2 extends BaseBubbleViewHolder {

  public final MessageItemBinding binding;

  public BubbleViewHolder2(MessageItemBinding binding) {
    // The root must be a ConstraintLayout; any other root type fails here with ClassCastException.
    super((ConstraintLayout) binding.root);
    this.binding = binding;
  }

  @Override
  public final void applyBubbleLayout(boolean isMe, boolean isSameMe, boolean joinLink) {
    this.isMe = isMe;
    MessageItemBinding messageItemBinding = binding;
    // isMe and isSameMe together pick one of four id pairs for setBubbleBackground.
    if (isMe) {
      if (isSameMe) {
        setBubbleBackground((RelativeLayout) messageItemBinding.contentLayout, 2131231140, 2131231141);
      } else {
        setBubbleBackground((RelativeLayout) messageItemBinding.contentLayout, 2131231139, 2131231142);
      }
      // Bias 1.0 pushes the footer to the end edge for own messages, while 0.0 below keeps it at
      // the start edge; the layout params are edited in place.
      ViewGroup.LayoutParams layoutParams = ((LinearLayout) messageItemBinding.footerLayout).getLayoutParams();
      ((ConstraintParams) layoutParams).horizontalBias = 1.0F;
      layoutParams = ((TimeBubble) messageItemBinding.bubbleView).getLayoutParams();
      ((ViewGroup.MarginLayoutParams) layoutParams).setMarginEnd(DimenUtils.dpToPx(16));
    } else {
      ViewGroup.LayoutParams layoutParams = ((LinearLayout) messageItemBinding.footerLayout).getLayoutParams();
      ((ConstraintParams) layoutParams).horizontalBias = 0.0F;
      layoutParams = ((TimeBubble) messageItemBinding.bubbleView).getLayoutParams();
      ((ViewGroup.MarginLayoutParams) layoutParams).setMarginEnd(DimenUtils.dpToPx(8));

      if (isSameMe) {
        setBubbleBackground((RelativeLayout) messageItemBinding.contentLayout, 2131231169, 2131231170);
      } else {
        setBubbleBackground((RelativeLayout) messageItemBinding.contentLayout, 2131231168, 2131231171);
      }
    }
  }
}
