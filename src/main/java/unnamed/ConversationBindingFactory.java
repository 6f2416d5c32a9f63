/*
 * Builds a FragmentConversationBinding from an inflated root view by looking up each required
 * child by resource ID in a fixed order, with one nested null check per lookup. The shared BINDER
 * instance is what gets handed out as the bind function, and invoke is its only entry point. The
 * local id holds the ID of the most recent lookup in the main chain. When any lookup comes back
 * null, control falls through to the single failure call at the end, which names that ID. One
 * included layout is checked on its own path and fails with its own message.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import one.mixin.android.widget.ChatControlView;
import one.mixin.android.widget.DraggableRecyclerView;
import one.mixin.android.widget.FlagLayout;
import one.mixin.android.widget.FloatingLayout;
import one.mixin.android.widget.PinMessageLayout;
import one.mixin.android.widget.RecordCircleView;
import one.mixin.android.widget.TitleView;
import one.mixin.android.widget.ToolView;
import one.mixin.android.widget.keyboard.KeyboardLayout;
import one.mixin.android.widget.linktext.GroupTextView;

/**
 * Implements Function1 so the binding step can be passed wherever a one-argument Kotlin function
 * is expected; FunctionReference2 receives the reference details through the constructor.
 */
public final class ConversationBindingFactory extends FunctionReference2 implements Function1 {
    /**
     * Shared single instance to use instead of new ones. Its arguments give arity 1, owner
     * FragmentConversationBinding, method name bind, the JVM descriptor of a method that takes a
     * View and returns that binding, and flags 0.
     */
    public static final ConversationBindingFactory BINDER = new ConversationBindingFactory(1, FragmentConversationBinding.class, "bind",
            "bind(Landroid/view/View;)Lone/mixin/android/databinding/FragmentConversationBinding;", 0);

    /**
     * Hands all five values to FunctionReference2 unchanged and keeps no state of its own.
     */
    public ConversationBindingFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    /**
     * Called with the inflated root; returns the finished binding, or null after the failure call
     * if that call returns.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        // The argument must be a View; anything else fails this cast with ClassCastException
        // before any lookup is made.
        View view = (View) arg;
        // id is set before each lookup in the main chain so that, when that lookup returns null,
        // the failure call at the end reports exactly this ID. For example, if the TitleView below
        // is found but the FrameLayout with 2131362099 is absent, id is 2131362099 when control
        // falls through.
        int id = 2131361858;
        // findChildViewById returns null when no child has the ID. A child that has the ID but is
        // of another type makes the cast throw ClassCastException instead of reaching the failure
        // message.
        TitleView titleView = (TitleView) ViewBindings.findChildViewById(view, 2131361858);
        if (titleView != null) {
            id = 2131362099;
            // This FrameLayout only has to exist. The lookup result is dropped and never passed to
            // the binding, yet removing the view from the layout would still send bind to the
            // failure call.
            if ((FrameLayout) ViewBindings.findChildViewById(view, 2131362099) != null) {
                id = 2131362100;
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(view, 2131362100);
                if (coordinatorLayout != null) {
                    id = 2131362135;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362135);
                    if (textView != null) {
                        id = 2131362141;
                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, 2131362141);
                        if (frameLayout != null) {
                            id = 2131362149;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131362149);
                            if (textView2 != null) {
                                id = 2131362219;
                                // Custom widget types such as ChatControlView are matched the same
                                // way; the cast is the only type check.
                                ChatControlView chatControlView = (ChatControlView) ViewBindings.findChildViewById(view, 2131362219);
                                if (chatControlView != null) {
                                    id = 2131362550;
                                    // Kept as a plain View without a cast, so any view type
                                    // carrying this ID is accepted and passed on.
                                    View childView = ViewBindings.findChildViewById(view, 2131362550);
                                    if (childView != null) {
                                        id = 2131362722;
                                        FlagLayout flagLayout = (FlagLayout) ViewBindings.findChildViewById(view, 2131362722);
                                        if (flagLayout != null) {
                                            id = 2131362726;
                                            FloatingLayout floatingLayout = (FloatingLayout) ViewBindings.findChildViewById(view, 2131362726);
                                            if (floatingLayout != null) {
                                                id = 2131362761;
                                                FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, 2131362761);
                                                if (frameLayout2 != null) {
                                                    id = 2131362779;
                                                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362779);
                                                    if (imageView != null) {
                                                        id = 2131362780;
                                                        GroupTextView groupTextView = (GroupTextView) ViewBindings.findChildViewById(view, 2131362780);
                                                        if (groupTextView != null) {
                                                            id = 2131362782;
                                                            // This RelativeLayout is kept and becomes the
                                                            // fourteenth constructor argument. It is separate
                                                            // from the included layout's RelativeLayout further
                                                            // down.
                                                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view,
                                                                    2131362782);
                                                            if (relativeLayout != null) {
                                                                id = 2131362783;
                                                                // Checked for presence only, like the ImageView on
                                                                // the next step; neither view is kept.
                                                                if ((LinearLayout) ViewBindings.findChildViewById(view, 2131362783) != null) {
                                                                    id = 2131362784;
                                                                    if ((ImageView) ViewBindings.findChildViewById(view, 2131362784) != null) {
                                                                        id = 2131362912;
                                                                        FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(view,
                                                                                2131362912);
                                                                        if (frameLayout3 != null) {
                                                                            // The root itself is cast to KeyboardLayout here,
                                                                            // only after the lookups above have passed. A root
                                                                            // of another type therefore throws
                                                                            // ClassCastException at this point rather than at
                                                                            // the start. The same reference fills both the first
                                                                            // and the sixteenth constructor argument.
                                                                            KeyboardLayout keyboardLayout = (KeyboardLayout) view;
                                                                            id = 2131363124;
                                                                            // This RecyclerView and the DraggableRecyclerView
                                                                            // two steps below are distinct lookups, each with
                                                                            // its own ID and cast. The first must be a
                                                                            // RecyclerView and the second a
                                                                            // DraggableRecyclerView.
                                                                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view,
                                                                                    2131363124);
                                                                            if (recyclerView != null) {
                                                                                id = 2131363128;
                                                                                FrameLayout frameLayout4 = (FrameLayout) ViewBindings.findChildViewById(view,
                                                                                        2131363128);
                                                                                if (frameLayout4 != null) {
                                                                                    id = 2131363139;
                                                                                    DraggableRecyclerView draggableRecyclerView = (DraggableRecyclerView) ViewBindings.findChildViewById(view,
                                                                                            2131363139);
                                                                                    if (draggableRecyclerView != null) {
                                                                                        id = 2131363393;
                                                                                        PinMessageLayout pinMessageLayout = (PinMessageLayout) ViewBindings.findChildViewById(view,
                                                                                                2131363393);
                                                                                        if (pinMessageLayout != null) {
                                                                                            id = 2131363522;
                                                                                            RecordCircleView recordCircleView = (RecordCircleView) ViewBindings.findChildViewById(view,
                                                                                                    2131363522);
                                                                                            if (recordCircleView != null) {
                                                                                                id = 2131363523;
                                                                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view,
                                                                                                        2131363523);
                                                                                                // From here the indentation stops growing, but each
                                                                                                // check still nests inside the one before it, so
                                                                                                // every closing brace further down belongs to one of
                                                                                                // these checks.
                                                                                                if (textView3 != null) {
                                                                                                id = 2131363592;
                                                                                                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view,
                                                                                                        2131363592);
                                                                                                if (constraintLayout != null) {
                                                                                                id = 2131363616;
                                                                                                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view,
                                                                                                        2131363616);
                                                                                                if (constraintLayout2 != null) {
                                                                                                id = 2131363783;
                                                                                                FrameLayout frameLayout5 = (FrameLayout) ViewBindings.findChildViewById(view,
                                                                                                        2131363783);
                                                                                                if (frameLayout5 != null) {
                                                                                                id = 2131363875;
                                                                                                // This child is an included layout. It is cast to
                                                                                                // RelativeLayout when its binding is made, so a
                                                                                                // different root type there throws
                                                                                                // ClassCastException instead of producing a
                                                                                                // missing-view message.
                                                                                                View includedView = ViewBindings.findChildViewById(view, 2131363875);
                                                                                                if (includedView != null) {
                                                                                                // The included layout needs its own required child.
                                                                                                if ((FrameLayout) ViewBindings.findChildViewById(includedView, 2131362846)
                                                                                                        == null) {
                                                                                                // The included layout's required child is looked up
                                                                                                // inside includedView, not the root, and its name
                                                                                                // comes from includedView's resources. This path
                                                                                                // does not touch id, so its message always names
                                                                                                // 2131362846; null is returned if Errors.fail
                                                                                                // returns.
                                                                                                Errors.fail("Missing required view with ID: "
                                                                                                        .concat(includedView.getResources()
                                                                                                        .getResourceName(2131362846)));
                                                                                                return null;
                                                                                                }
                                                                                                // Only the included root view is handed to
                                                                                                // IncludedLayoutBinding; the FrameLayout found
                                                                                                // inside it just before is not passed along here.
                                                                                                IncludedLayoutBinding included = new IncludedLayoutBinding((RelativeLayout) includedView);
                                                                                                // The main chain resumes, with id again tracking the
                                                                                                // next lookup.
                                                                                                id = 2131363968;
                                                                                                ToolView toolView = (ToolView) ViewBindings.findChildViewById(view,
                                                                                                        2131363968);
                                                                                                if (toolView != null) {
                                                                                                id = 2131364135;
                                                                                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view,
                                                                                                        2131364135);
                                                                                                if (imageView2 != null) {
                                                                                                id = 2131364137;
                                                                                                // The last two lookups are presence checks only;
                                                                                                // neither view reaches the binding.
                                                                                                if ((ImageView) ViewBindings.findChildViewById(view, 2131364137) != null) {
                                                                                                id = 2131364138;
                                                                                                if ((TextView) ViewBindings.findChildViewById(view, 2131364138) != null) {
                                                                                                // Reached only when every lookup and the included
                                                                                                // layout check succeeded. Arguments are positional,
                                                                                                // so their order must match the
                                                                                                // FragmentConversationBinding constructor exactly.
                                                                                                // Views checked only for presence are left out, and
                                                                                                // the included binding is passed in place of the raw
                                                                                                // included view.
                                                                                                return new FragmentConversationBinding(keyboardLayout, titleView, coordinatorLayout, textView,
                                                                                                        frameLayout, textView2, chatControlView, childView, flagLayout,
                                                                                                        floatingLayout, frameLayout2, imageView, groupTextView, relativeLayout,
                                                                                                        frameLayout3, keyboardLayout, recyclerView, frameLayout4, draggableRecyclerView,
                                                                                                        pinMessageLayout, recordCircleView, textView3, constraintLayout,
                                                                                                        constraintLayout2, frameLayout5, included, toolView, imageView2);
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever a main-chain lookup returned null. id still holds that lookup's ID, and
        // getResourceName turns it into the readable name in the message; for example, a missing
        // DraggableRecyclerView leaves id at 2131363139. null is returned if Errors.fail returns.
        Errors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }
}
