/*
 * Binds nine view slots for several different layouts. Each static factory inflates a layout
 * without attaching it and looks up the required children by id one after another. Only when all
 * are found does it call the constructor whose parameter types fit; otherwise it reports the first
 * missing id through Errors2.fail. Constructors put different view types into the same generic
 * fields, so what a field holds depends on which constructor built the binding, and readers must
 * cast accordingly.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import one.mixin.android.widget.AvatarView;
import one.mixin.android.widget.AvatarsView;
import one.mixin.android.widget.GestureFrameLayout;
import one.mixin.android.widget.MessageLayout;
import one.mixin.android.widget.NameTextView;
import one.mixin.android.widget.QuoteView;
import one.mixin.android.widget.TitleTailLayout;
import one.mixin.android.widget.bubble.TimeBubble;
import one.mixin.android.widget.linktext.AutoLinkTextView;

public final class MessageItemBinding implements ViewBinding {
    /**
     * Usually the inflated root, but the MapView constructor stores its FrameLayout argument here
     * and the fifteen-argument constructor stores a CircularProgressIndicator.
     */
    public final View rootView;
    /**
     * These slots are typed View so each constructor can store any widget in them; the constructor
     * comments list what each slot receives.
     */
    public final View avatarLayout;
    public final View contentLayout;
    public final View footerLayout;
    public final View nameView;
    public final View bubbleView;
    public final View imageView;
    public final View timeView;
    /**
     * The only slot typed TextView, so every constructor must pass a TextView or subclass for it,
     * such as the AutoLinkTextView from the quote layout.
     */
    public final TextView titleView;

    /**
     * Maps a LinearLayout root and eight text views in a non-obvious order: the first text view
     * becomes titleView, and the rest fill avatarLayout through timeView.
     */
    public MessageItemBinding(LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8) {
        this.rootView = linearLayout;
        this.titleView = textView;
        this.avatarLayout = textView2;
        this.contentLayout = textView3;
        this.footerLayout = textView4;
        this.nameView = textView5;
        this.bubbleView = textView6;
        this.imageView = textView7;
        this.timeView = textView8;
    }

    /**
     * Inflates with attachToRoot false, so the parent only supplies layout params and the caller
     * must add the returned root itself.
     */
    public static MessageItemBinding inflateWithLabel(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(2131558703, viewGroup, false);
        // i always holds the id being looked up, so when a lookup fails the error message names
        // that id's resource name; the checks stop at the first miss.
        int i = 2131362218;
        // ViewBindings.findChildViewById returns null when no child in the inflated tree has the
        // id, and that null drives each nested check.
        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131362218);
        if (relativeLayout != null) {
            i = 2131362220;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362220);
            if (textView != null) {
                i = 2131362224;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362224);
                if (imageView != null) {
                    i = 2131362231;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, 2131362231);
                    if (imageView2 != null) {
                        i = 2131362232;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362232);
                        if (linearLayout != null) {
                            i = 2131362236;
                            NameTextView nameTextView = (NameTextView) ViewBindings.findChildViewById(view, 2131362236);
                            if (nameTextView != null) {
                                i = 2131362243;
                                // This child must exist for the binding to be built, but no field
                                // stores it.
                                if ((ImageView) ViewBindings.findChildViewById(view, 2131362243) != null) {
                                    i = 2131362253;
                                    TimeBubble timeBubble = (TimeBubble) ViewBindings.findChildViewById(view, 2131362253);
                                    if (timeBubble != null) {
                                        i = 2131362254;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131362254);
                                        if (textView2 != null) {
                                            // The root is cast to ConstraintLayout, so this
                                            // layout's root must be one; the argument types select
                                            // the constructor that takes a RelativeLayout second.
                                            return new MessageItemBinding((ConstraintLayout) view, relativeLayout, textView, imageView, imageView2, linearLayout, nameTextView, timeBubble, textView2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The null return is reached only if Errors2.fail returns instead of throwing, and callers
        // would then get null.
        Errors2.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    /**
     * Same lookup chain for another layout, starting with the AvatarView child; it also requires
     * the unstored ImageView and ends with a second NameTextView.
     */
    public static MessageItemBinding inflateWithAvatar(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(2131558709, viewGroup, false);
        int i = 2131362053;
        AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(view, 2131362053);
        if (avatarView != null) {
            i = 2131362218;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131362218);
            if (relativeLayout != null) {
                i = 2131362231;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362231);
                if (imageView != null) {
                    i = 2131362232;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362232);
                    if (linearLayout != null) {
                        i = 2131362236;
                        NameTextView nameTextView = (NameTextView) ViewBindings.findChildViewById(view, 2131362236);
                        if (nameTextView != null) {
                            i = 2131362243;
                            if ((ImageView) ViewBindings.findChildViewById(view, 2131362243) != null) {
                                i = 2131362253;
                                TimeBubble timeBubble = (TimeBubble) ViewBindings.findChildViewById(view, 2131362253);
                                if (timeBubble != null) {
                                    i = 2131362876;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362876);
                                    if (textView != null) {
                                        i = 2131363238;
                                        NameTextView nameTextView2 = (NameTextView) ViewBindings.findChildViewById(view, 2131363238);
                                        if (nameTextView2 != null) {
                                            // Because the second argument is an AvatarView, this
                                            // selects the AvatarView constructor, which stores the
                                            // avatar in avatarLayout and the second NameTextView
                                            // in timeView.
                                            return new MessageItemBinding((ConstraintLayout) view, avatarView, relativeLayout, imageView, linearLayout, nameTextView, timeBubble, textView, nameTextView2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Same failure path; if the very first AvatarView lookup misses, i still holds that
        // child's id and the message names it.
        Errors2.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    /**
     * Quote-layout variant: the first required child is a GestureFrameLayout, and a MessageLayout,
     * QuoteView and AutoLinkTextView are also required.
     */
    public static MessageItemBinding inflateWithQuote(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(2131558731, viewGroup, false);
        int i = 2131362218;
        GestureFrameLayout gestureFrameLayout = (GestureFrameLayout) ViewBindings.findChildViewById(view, 2131362218);
        if (gestureFrameLayout != null) {
            i = 2131362231;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362231);
            if (imageView != null) {
                i = 2131362232;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362232);
                if (linearLayout != null) {
                    i = 2131362234;
                    MessageLayout messageLayout = (MessageLayout) ViewBindings.findChildViewById(view, 2131362234);
                    if (messageLayout != null) {
                        i = 2131362236;
                        NameTextView nameTextView = (NameTextView) ViewBindings.findChildViewById(view, 2131362236);
                        if (nameTextView != null) {
                            i = 2131362241;
                            QuoteView quoteView = (QuoteView) ViewBindings.findChildViewById(view, 2131362241);
                            if (quoteView != null) {
                                i = 2131362243;
                                if ((ImageView) ViewBindings.findChildViewById(view, 2131362243) != null) {
                                    i = 2131362253;
                                    TimeBubble timeBubble = (TimeBubble) ViewBindings.findChildViewById(view, 2131362253);
                                    if (timeBubble != null) {
                                        i = 2131362256;
                                        AutoLinkTextView autoLinkTextView = (AutoLinkTextView) ViewBindings.findChildViewById(view, 2131362256);
                                        if (autoLinkTextView != null) {
                                            // The GestureFrameLayout second argument selects the
                                            // constructor that puts the QuoteView in bubbleView
                                            // and the TimeBubble in timeView.
                                            return new MessageItemBinding((ConstraintLayout) view, gestureFrameLayout, imageView, linearLayout, messageLayout, nameTextView, quoteView, timeBubble, autoLinkTextView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        Errors2.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    /**
     * Used by the label layout: the RelativeLayout goes to avatarLayout, the first ImageView to
     * imageView, the second ImageView to contentLayout, and the TimeBubble to bubbleView.
     */
    public MessageItemBinding(ConstraintLayout constraintLayout, RelativeLayout relativeLayout, TextView textView, ImageView imageView, ImageView imageView2, LinearLayout linearLayout, NameTextView nameTextView, TimeBubble timeBubble, TextView textView2) {
        this.rootView = constraintLayout;
        this.avatarLayout = relativeLayout;
        this.titleView = textView;
        this.imageView = imageView;
        this.contentLayout = imageView2;
        this.footerLayout = linearLayout;
        this.nameView = nameTextView;
        this.bubbleView = timeBubble;
        this.timeView = textView2;
    }

    /**
     * Here the RelativeLayout lands in contentLayout rather than avatarLayout, and timeView holds
     * a NameTextView, so the same field holds different types across layouts.
     */
    public MessageItemBinding(ConstraintLayout constraintLayout, AvatarView avatarView, RelativeLayout relativeLayout, ImageView imageView, LinearLayout linearLayout, NameTextView nameTextView, TimeBubble timeBubble, TextView textView, NameTextView nameTextView2) {
        this.rootView = constraintLayout;
        this.avatarLayout = avatarView;
        this.contentLayout = relativeLayout;
        this.imageView = imageView;
        this.footerLayout = linearLayout;
        this.nameView = nameTextView;
        this.bubbleView = timeBubble;
        this.titleView = textView;
        this.timeView = nameTextView2;
    }

    /**
     * Maps a FrameLayout root with a ComposeView and three ImageButtons; the buttons fill
     * footerLayout, nameView and bubbleView, and a TitleTailLayout fills timeView.
     */
    public MessageItemBinding(FrameLayout frameLayout, View view, ComposeView composeView, ImageButton imageButton, ImageButton imageButton2, ImageButton imageButton3, ImageView imageView, TitleTailLayout titleTailLayout, TextView textView) {
        this.rootView = frameLayout;
        this.avatarLayout = view;
        this.contentLayout = composeView;
        this.footerLayout = imageButton;
        this.nameView = imageButton2;
        this.bubbleView = imageButton3;
        this.imageView = imageView;
        this.timeView = titleTailLayout;
        this.titleView = textView;
    }

    /**
     * Unlike the label layout, the TimeBubble goes to timeView and bubbleView gets the QuoteView,
     * so code reading bubbleView must know which constructor ran.
     */
    public MessageItemBinding(ConstraintLayout constraintLayout, GestureFrameLayout gestureFrameLayout, ImageView imageView, LinearLayout linearLayout, MessageLayout messageLayout, NameTextView nameTextView, QuoteView quoteView, TimeBubble timeBubble, AutoLinkTextView autoLinkTextView) {
        this.rootView = constraintLayout;
        this.avatarLayout = gestureFrameLayout;
        this.imageView = imageView;
        this.contentLayout = linearLayout;
        this.footerLayout = messageLayout;
        this.nameView = nameTextView;
        this.bubbleView = quoteView;
        this.timeView = timeBubble;
        this.titleView = autoLinkTextView;
    }

    /**
     * The root is the third argument, a FrameLayout; the MapView goes to avatarLayout, the
     * RecyclerView to footerLayout and the ViewStub to timeView.
     */
    public MessageItemBinding(MapView mapView, ImageView imageView, FrameLayout frameLayout, TextView textView, FrameLayout frameLayout2, RecyclerView recyclerView, MotionLayout motionLayout, ImageView imageView2, ViewStub viewStub) {
        this.avatarLayout = mapView;
        this.imageView = imageView;
        this.rootView = frameLayout;
        this.titleView = textView;
        this.contentLayout = frameLayout2;
        this.footerLayout = recyclerView;
        this.nameView = motionLayout;
        this.bubbleView = imageView2;
        this.timeView = viewStub;
    }

    /**
     * Assigns nine of the fifteen arguments: rootView gets the CircularProgressIndicator,
     * contentLayout the AvatarsView, footerLayout the ViewAnimator, nameView the second AvatarView
     * and timeView the second NameTextView.
     */
    public MessageItemBinding(AvatarView avatarView, View view, ImageView imageView, TextView textView, ImageView imageView2, CircularProgressIndicator circularProgressIndicator, AvatarsView avatarsView, ViewAnimator viewAnimator, ImageView imageView3, ImageView imageView4, TextView textView2, AvatarView avatarView2, NameTextView nameTextView, LinearLayout linearLayout, NameTextView nameTextView2) {
        this.avatarLayout = view;
        this.imageView = imageView;
        this.titleView = textView;
        this.rootView = circularProgressIndicator;
        this.contentLayout = avatarsView;
        this.footerLayout = viewAnimator;
        this.nameView = avatarView2;
        this.bubbleView = nameTextView;
        this.timeView = nameTextView2;
    }
}
