/*
 * One adapter class that serves two lists, chosen by the mode byte. Mode 0 is a wallpaper picker.
 * Every other mode is a three-row chat preview: a system message, an incoming-style bubble and an
 * outgoing-style bubble. The owning BubbleSettingsFragment supplies the context through U0(), and
 * in mode 0 it also supplies selectedPosition and receives the click listener. getItemCount,
 * getItemViewType and onCreateViewHolder must agree on row types, because onBindViewHolder casts
 * each holder to the type that its position implies.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import one.mixin.android.R;
import one.mixin.android.widget.GestureMessageLayout;
import one.mixin.android.widget.NameTextView;
import one.mixin.android.widget.bubble.TimeBubble;
import one.mixin.android.widget.linktext.AutoLinkTextView;

public final class BubbleAdapter extends RecyclerView.Adapter {

    /**
     * A value of 0 selects the wallpaper grid. Any other value selects the preview list in every
     * method except getItemViewType, which checks for 1 only.
     */
    public final byte mode;
    public final BubbleSettingsFragment owner;

    public BubbleAdapter(BubbleSettingsFragment owner, byte b) {
        this.mode = b;
        this.owner = owner;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        byte b = this.mode;
        BubbleSettingsFragment owner = this.owner;
        switch (b) {
            case 0: {
                BubbleViewHolder bubbleHolder = (BubbleViewHolder)viewHolder;
                
                // Each position gets its drawable from TokenRowUi.getWallpaperDrawableOffset,
                // using the fragment's context.
                Drawable wallpaperDrawableOffset = TokenRowUi.getWallpaperDrawableOffset(owner.U0(), position);
                boolean z = (position == 0);
                boolean z2 = (position == owner.selectedPosition);
                // The image is centered without scaling unless the row is position 1 and the file
                // from FileLocator.getWallpaperFile exists. In that case it is cropped to fill the
                // view.
                boolean z3 = !(position == 1 && FileLocator.getWallpaperFile(owner.U0()).exists());

                TradeItemBinding tradeItemBinding = bubbleHolder.binding;
                ((ImageView)tradeItemBinding.wallpaperImage).setImageDrawable(wallpaperDrawableOffset);
                ((ImageView)tradeItemBinding.defaultBadge).setVisibility(z ? View.VISIBLE : View.GONE);
                ((ImageView)tradeItemBinding.wallpaperImage).setScaleType(z3 ? ImageView.ScaleType.CENTER : ImageView.ScaleType.CENTER_CROP);
                tradeItemBinding.selectedOverlay.setVisibility(z2 ? View.VISIBLE : View.GONE);
                // The listener receives the position, the fragment and this adapter, so a click
                // can update selection and refresh the rows.
                bubbleHolder.itemView.setOnClickListener(new WallpaperClickListener(position, owner, this, (byte) 0));

                return;
            }
            default: {
                // Position 1 is a bubble pinned to the start, position 2 is a bubble pinned to the
                // end, and any other position (0 in a three-row list) is a plain system-message
                // text.
                if (position != 1) {
                    if (position != 2) {
                        ((TextView)((SystemMessageHolder)viewHolder).binding.messageText).setText(owner.U0().getString(2132018245));
                    } else {
                        ChatMessageHolder holder = (ChatMessageHolder)viewHolder;
                        ChatItemBinding views = holder.views;
                        ViewGroup.LayoutParams layoutParams = ((GestureMessageLayout)views.bottomView).getLayoutParams();
                        ((ConstraintParams)layoutParams).horizontalBias = 1.0F;
                        ((NameTextView)views.contentView).setVisibility(View.GONE);
                        TimeBubble timeBubble = (TimeBubble)views.extraView;
                        String time = TimeUtil.currentTime();
                        int flags = TimeBubble.DEFAULT_FLAGS;
                        // The end-aligned bubble passes true and "READ" as its status. The
                        // start-aligned one passes false and "DELIVERED".
                        timeBubble.load(true, time, "READ", false, false, false, false);
                        ((AutoLinkTextView)views.timeView).setText(owner.U0().getString(2132019193));
                        // Each side passes its own pair of drawable resource ids, so the two
                        // bubbles get different backgrounds.
                        holder.applyBubbleBackground((GestureMessageLayout)views.bottomView, 2131231165, 2131231166);
                    }
                } else {
                    ChatMessageHolder holder = (ChatMessageHolder)viewHolder;
                    ChatItemBinding views = holder.views;
                    ViewGroup.LayoutParams layoutParams = ((GestureMessageLayout)views.bottomView).getLayoutParams();
                    ((ConstraintParams)layoutParams).horizontalBias = 0.0F;
                    ((NameTextView)views.contentView).setVisibility(View.GONE);
                    ((AutoLinkTextView)views.timeView).setText(owner.U0().getString(2132019191));
                    TimeBubble timeBubble = (TimeBubble)views.extraView;
                    String time = TimeUtil.currentTime();
                    int flags = TimeBubble.DEFAULT_FLAGS;
                    timeBubble.load(false, time, "DELIVERED", false, false, false, false);
                    holder.applyBubbleBackground((GestureMessageLayout)views.bottomView, 2131231169, 2131231170);
                }
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        byte b = this.mode;
        switch (b) {
            case 0: {
                // The layout is inflated first, and then three child views are looked up in order.
                // Before each lookup, i is set to that view's id, so a failure message names the
                // first view that was missing.
                View view = Helpers.inflateView(parent, 2131558692, parent, false);
                int i = R.id.iv_background;
                ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, R.id.iv_background);
                if (imageView != null) {
                    i = R.id.iv_bubble;
                    ImageView imageView2 = (ImageView)ViewBindings.findChildViewById(view, R.id.iv_bubble);
                    if (imageView2 != null) {
                        i = R.id.v_foreground;
                        View descendantView = ViewBindings.findChildViewById(view, R.id.v_foreground);
                        if (descendantView != null) {
                            // The binding is built only when all three lookups succeed. The last
                            // argument is a fixed false.
                            TradeItemBinding tradeItemBinding = new TradeItemBinding((RelativeLayout)view, imageView, imageView2, descendantView, false);
                            
                            // Gives the bubble image a rounded outline with a 3dp radius.
                            ViewUtils2.setRoundedOutline(imageView2, DimenUtils.dpToPx(3));
                            return new BubbleViewHolder(tradeItemBinding);
                        }
                    }
                }

                // Reached only when a required child view was not found. i still holds that
                // child's id.
                Errors2.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
                return null;
            }
            default: {
                // View type 0 gets a system-message holder. Types 1 and every other value both get
                // a gesture chat holder.
                if (viewType == 0) {
                    return new SystemMessageHolder(SystemMessageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
                } else if (viewType != 1) {
                    return new ChatMessageHolder(ChatItemBinding.inflateGesture(LayoutInflater.from(parent.getContext()), parent));
                } else {
                    return new ChatMessageHolder(ChatItemBinding.inflateGesture(LayoutInflater.from(parent.getContext()), parent));
                }
            }
        }
    }

    @Override
    public final int getItemCount() {
        byte b = this.mode;
        // In mode 0 the count is 1 + 4 = 5, or 2 + 4 = 6 when the wallpaper file exists. Any other
        // mode always shows 3 rows.
        int i = 1;
        BubbleSettingsFragment owner = this.owner;
        switch (b) {
            case 0:
                if (FileLocator.getWallpaperFile(owner.U0()).exists()) {
                    i = 2;
                }
                return i + 4;
            default:
                return 3;
        }
    }

    @Override 
    public final int getItemViewType(int i) {
        byte b = this.mode;
        switch (b) {
            // Mode 1 uses the position itself as the view type, so rows 0, 1 and 2 map to the
            // three branches of onCreateViewHolder.
            case 1:
                return i;
            default:
                return super.getItemViewType(i);
        }
    }
}
