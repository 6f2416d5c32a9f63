/*
 * Holds six view references taken from an inflated item layout, plus static factories that each
 * inflate one layout resource and then look up its required children by resource ID. Each factory
 * checks the children in a fixed nested order and keeps the ID being checked in a local variable.
 * On the first missing child it passes a message with that ID's resource name to Errors2.fail. The
 * constructors store their arguments into the same six fields in differing orders, so a field's
 * name does not tell which view it holds; the caller has to know which factory or constructor
 * produced the instance.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;

import one.mixin.android.ui.wallet.transfer.widget.TransferAlert;
import one.mixin.android.widget.BadgeCircleImageView;
import one.mixin.android.widget.ButtonGroupLayout;
import one.mixin.android.widget.CircleImageView;
import one.mixin.android.widget.DraggableRecyclerView;
import one.mixin.android.widget.GestureMessageLayout;
import one.mixin.android.widget.MaterialSearchView;
import one.mixin.android.widget.NameTextView;
import one.mixin.android.widget.PendingView;
import one.mixin.android.widget.PinView;
import one.mixin.android.widget.bubble.TimeBubble;
import one.mixin.android.widget.linktext.AutoLinkTextView;
import one.mixin.android.widget.lottie.RLottieImageView;

/**
 * Every field is final and set once by a constructor, so an instance is a fixed snapshot of the
 * views found at inflation time.
 */
public final class ChatItemBinding implements ViewBinding {
    public final View rootView;
    public final View bottomView;
    public final View imageView;
    /**
     * Declared as Object rather than View so the constructor taking a SearchPanel can store it
     * here; callers must cast before using it as a view.
     */
    public final Object contentView;
    public final View extraView;
    public final View timeView;

    /**
     * Stores the ImageView argument in bottomView and the third argument in imageView, so the
     * parameter order does not follow the field declaration order.
     */
    public ChatItemBinding(View view, ImageView view1, View view2, View view3, View view4, View view5) {
        rootView = view;
        bottomView = view1;
        imageView = view2;
        contentView = view3;
        extraView = view4;
        timeView = view5;
    }

    public static ChatItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Passing false for attachToRoot leaves the root detached, so the caller adds it to its
        // container. The later cast to ConstraintLayout throws ClassCastException if the layout's
        // root is another type.
        View root = inflater.inflate(2131558704, parent, false);
        // id always holds the ID about to be looked up, and each branch reassigns it before its
        // lookup. When a lookup returns null, the message at the end therefore names exactly the
        // missing view.
        int id = 2131362218;
        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(root, 2131362218);
        if (composeView != null) {
            id = 2131362223;
            ButtonGroupLayout buttonGroup = (ButtonGroupLayout) ViewBindings.findChildViewById(root, 2131362223);
            if (buttonGroup != null) {
                id = 2131362231;
                ImageView image = (ImageView) ViewBindings.findChildViewById(root, 2131362231);
                if (image != null) {
                    id = 2131362232;
                    LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(root, 2131362232);
                    if (layout != null) {
                        id = 2131362236;
                        NameTextView name = (NameTextView) ViewBindings.findChildViewById(root, 2131362236);
                        if (name != null) {
                            id = 2131362243;
                            // This child is only checked for presence and then dropped; no field
                            // keeps it, but its absence still aborts the binding.
                            if ((ImageView) ViewBindings.findChildViewById(root, 2131362243) != null) {
                                // These exact types select the ConstraintLayout/ComposeView
                                // constructor. The ComposeView lands in imageView, the button
                                // group in contentView, the ImageView in bottomView, the
                                // LinearLayout in extraView and the name view in timeView.
                                return new ChatItemBinding((ConstraintLayout) root, composeView, buttonGroup, image, layout, name);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null; getResourceName turns the int ID into its
        // resource name for the message. The return below runs only if Errors2.fail returns
        // normally.
        Errors2.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        return null;
    }

    public static ChatItemBinding inflatePinInput(LayoutInflater inflater, ViewAnimator animator) {
        // The two-argument inflate attaches the inflated views to animator, so every lookup
        // searches the animator itself and the inflate result is not needed.
        inflater.inflate(2131558843, animator);
        int id = 2131362114;
        TextView text = (TextView) ViewBindings.findChildViewById(animator, 2131362114);
        if (text != null) {
            id = 2131362506;
            Button button = (Button) ViewBindings.findChildViewById(animator, 2131362506);
            if (button != null) {
                id = 2131362571;
                TextView text1 = (TextView) ViewBindings.findChildViewById(animator, 2131362571);
                if (text1 != null) {
                    id = 2131362584;
                    Button button1 = (Button) ViewBindings.findChildViewById(animator, 2131362584);
                    if (button1 != null) {
                        id = 2131362586;
                        TextView text2 = (TextView) ViewBindings.findChildViewById(animator, 2131362586);
                        if (text2 != null) {
                            id = 2131363388;
                            PinView pinView = (PinView) ViewBindings.findChildViewById(animator, 2131363388);
                            if (pinView != null) {
                                // Seven arguments select the constructor taking a ViewGroup plus
                                // six Views, which does not store the animator. rootView ends up
                                // with the first TextView, imageView with the first Button,
                                // bottomView with the second TextView, contentView with the second
                                // Button, extraView with the third TextView and timeView with the
                                // PinView.
                                return new ChatItemBinding(animator, text, button, text1, button1, text2, pinView);
                            }
                        }
                    }
                }
            }
        }
        // The resource name is resolved through the animator because this factory has no separate
        // root view.
        Errors2.fail("Missing required view with ID: ".concat(animator.getResources().getResourceName(id)));
        return null;
    }

    public static ChatItemBinding inflateSimpleMessage(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(2131558722, parent, false);
        int id = 2131362231;
        ImageView image = (ImageView) ViewBindings.findChildViewById(root, 2131362231);
        if (image != null) {
            // The root is cast after the first lookup but before the remaining ones, so a root of
            // another type fails here with ClassCastException even if a later child is also
            // missing.
            ConstraintLayout layout = (ConstraintLayout) root;
            id = 2131362235;
            // This nested ConstraintLayout is separate from the root and becomes the third
            // constructor argument.
            ConstraintLayout layout1 = (ConstraintLayout) ViewBindings.findChildViewById(root, 2131362235);
            if (layout1 != null) {
                id = 2131362236;
                NameTextView name = (NameTextView) ViewBindings.findChildViewById(root, 2131362236);
                if (name != null) {
                    id = 2131362253;
                    // The time bubble is required here, as in the sticker and text factories; all
                    // three also share the same image and name IDs.
                    TimeBubble bubble = (TimeBubble) ViewBindings.findChildViewById(root, 2131362253);
                    if (bubble != null) {
                        id = 2131363511;
                        TextView text = (TextView) ViewBindings.findChildViewById(root, 2131363511);
                        if (text != null) {
                            // The text view is the last argument, so either six-argument View
                            // constructor stores it in timeView and the root in rootView.
                            return new ChatItemBinding(layout, image, layout1, name, bubble, text);
                        }
                    }
                }
            }
        }
        Errors2.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        return null;
    }

    public static ChatItemBinding inflateStickerMessage(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(2131558727, parent, false);
        int id = 2131362231;
        ImageView image = (ImageView) ViewBindings.findChildViewById(root, 2131362231);
        if (image != null) {
            id = 2131362232;
            LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(root, 2131362232);
            if (layout != null) {
                id = 2131362236;
                NameTextView name = (NameTextView) ViewBindings.findChildViewById(root, 2131362236);
                if (name != null) {
                    id = 2131362243;
                    // A presence-only check as in inflate; the view is not kept.
                    if ((ImageView) ViewBindings.findChildViewById(root, 2131362243) != null) {
                        id = 2131362251;
                        RLottieImageView lottie = (RLottieImageView) ViewBindings.findChildViewById(root, 2131362251);
                        if (lottie != null) {
                            id = 2131362253;
                            TimeBubble bubble = (TimeBubble) ViewBindings.findChildViewById(root, 2131362253);
                            if (bubble != null) {
                                // Whichever six-argument View constructor applies, the name view
                                // lands in contentView, the lottie view in extraView and the
                                // bubble in timeView; only where the image and the LinearLayout go
                                // differs between them.
                                return new ChatItemBinding((ConstraintLayout) root, image, layout, name, lottie, bubble);
                            }
                        }
                    }
                }
            }
        }
        Errors2.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        return null;
    }

    public static ChatItemBinding inflateTextMessage(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(2131558730, parent, false);
        int id = 2131362231;
        ImageView image = (ImageView) ViewBindings.findChildViewById(root, 2131362231);
        if (image != null) {
            id = 2131362232;
            // inflate and inflateStickerMessage look up this same ID as a LinearLayout; in this
            // layout it must be a GestureMessageLayout, or the cast throws.
            GestureMessageLayout gestureLayout = (GestureMessageLayout) ViewBindings.findChildViewById(root, 2131362232);
            if (gestureLayout != null) {
                id = 2131362236;
                NameTextView name = (NameTextView) ViewBindings.findChildViewById(root, 2131362236);
                if (name != null) {
                    id = 2131362243;
                    if ((ImageView) ViewBindings.findChildViewById(root, 2131362243) != null) {
                        id = 2131362253;
                        TimeBubble bubble = (TimeBubble) ViewBindings.findChildViewById(root, 2131362253);
                        if (bubble != null) {
                            id = 2131362256;
                            // As the last argument, the link text view ends up in timeView under
                            // either six-argument View constructor.
                            AutoLinkTextView linkText = (AutoLinkTextView) ViewBindings.findChildViewById(root, 2131362256);
                            if (linkText != null) {
                                return new ChatItemBinding((ConstraintLayout) root, image, gestureLayout, name, bubble, linkText);
                            }
                        }
                    }
                }
            }
        }
        Errors2.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        return null;
    }

    public static ChatItemBinding inflateUserItem(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(2131558795, parent, false);
        int id = 2131362044;
        BadgeCircleImageView avatar = (BadgeCircleImageView) ViewBindings.findChildViewById(root, 2131362044);
        if (avatar != null) {
            id = 2131362190;
            // The Space is only checked for presence; a missing one still ends in the failure
            // message.
            if ((Space) ViewBindings.findChildViewById(root, 2131362190) != null) {
                id = 2131362208;
                TextView text = (TextView) ViewBindings.findChildViewById(root, 2131362208);
                if (text != null) {
                    id = 2131363227;
                    TextView text1 = (TextView) ViewBindings.findChildViewById(root, 2131363227);
                    if (text1 != null) {
                        id = 2131363440;
                        TextView text2 = (TextView) ViewBindings.findChildViewById(root, 2131363440);
                        if (text2 != null) {
                            id = 2131363843;
                            TextView text3 = (TextView) ViewBindings.findChildViewById(root, 2131363843);
                            if (text3 != null) {
                                // A RelativeLayout root and four TextViews; the root goes to
                                // rootView and the last TextView to timeView.
                                return new ChatItemBinding((RelativeLayout) root, avatar, text, text1, text2, text3);
                            }
                        }
                    }
                }
            }
        }
        Errors2.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        return null;
    }

    /**
     * The group argument is not stored; rootView takes the second argument, and the next two go to
     * imageView and then bottomView.
     */
    public ChatItemBinding(ViewGroup group, View view, View view1, View view2, View view3, View view4, View view5) {
        rootView = view;
        imageView = view1;
        bottomView = view2;
        contentView = view3;
        extraView = view4;
        timeView = view5;
    }

    /**
     * Unlike the seven-argument form, the group itself becomes rootView, and the TextView is
     * stored in contentView.
     */
    public ChatItemBinding(ViewGroup group, View view, View view1, TextView view2, View view3, View view4) {
        rootView = group;
        imageView = view;
        bottomView = view1;
        contentView = view2;
        extraView = view3;
        timeView = view4;
    }

    /**
     * The trailing FrameLayout goes to imageView and the SearchPanel to the Object-typed
     * contentView.
     */
    public ChatItemBinding(FrameLayout rootView, ImageView bottomView, SearchPanel contentView, DraggableRecyclerView extraView, MaterialSearchView timeView, FrameLayout imageView) {
        this.rootView = rootView;
        this.bottomView = bottomView;
        this.contentView = contentView;
        this.extraView = extraView;
        this.timeView = timeView;
        this.imageView = imageView;
    }

    /**
     * The TransferAlert argument is not stored; rootView receives the first TextView.
     */
    public ChatItemBinding(TransferAlert alert, TextView rootView, ImageView bottomView, TextView imageView, ConstraintLayout contentView, TextView extraView, TextView timeView) {
        this.rootView = rootView;
        this.bottomView = bottomView;
        this.imageView = imageView;
        this.contentView = contentView;
        this.extraView = extraView;
        this.timeView = timeView;
    }

    /**
     * The root is the last parameter here, and the PendingView comes first and goes to imageView.
     */
    public ChatItemBinding(PendingView imageView, TextView bottomView, CircleImageView contentView, CircleImageView extraView, TextView timeView, FrameLayout rootView) {
        this.imageView = imageView;
        this.bottomView = bottomView;
        this.contentView = contentView;
        this.extraView = extraView;
        this.timeView = timeView;
        this.rootView = rootView;
    }

    /**
     * The exact-type match for the call in inflate.
     */
    public ChatItemBinding(ConstraintLayout rootView, ComposeView imageView, ButtonGroupLayout contentView, ImageView bottomView, LinearLayout extraView, NameTextView timeView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.contentView = contentView;
        this.bottomView = bottomView;
        this.extraView = extraView;
        this.timeView = timeView;
    }
}
