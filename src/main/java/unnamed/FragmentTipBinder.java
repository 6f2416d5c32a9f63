/*
 * Function object that turns an inflated root view into a FragmentTipBinding, standing in for the
 * bind function reference described by its static instance. invoke looks up fourteen child views
 * by ID in a fixed order and stops at the first one that is absent. The local id always holds the
 * ID being looked up, so the failure path can name exactly which view was missing. When every
 * lookup succeeds, twelve of the found views are handed to the binding.
 */
package unnamed;

import one.mixin.android.R;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.functions.Function1;

public final class FragmentTipBinder extends FunctionReference2 implements Function1 {
    /**
     * Shared instance: arity 1, owner FragmentTipBinding, and the name and JVM signature of its
     * bind(View) method, all passed on to FunctionReference2.
     */
    public static final FragmentTipBinder binder = new FragmentTipBinder(
            1,
            FragmentTipBinding.class, "bind", "bind(Landroid/view/View;)Lone/mixin/android/databinding/FragmentTipBinding;", 0);

    @Override
    public final Object invoke(Object value) {
        View view = (View) value;
        // Null check: a null view throws NullPointerException before any lookup.
        view.getClass();
        // id is set before each lookup so that on failure it still names the view not found. For
        // example, if R.id.close is absent, the chain of checks stops there and the message names
        // close.
        int id = R.id.action;
        TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.action);
        if (titleView != null) {
            id = R.id.animator;
            ViewAnimator contentAnimator = (ViewAnimator) ViewBindings.findChildViewById(view, R.id.animator);
            if (contentAnimator != null) {
                id = R.id.audioConstraintLayout;
                // This layout and the progress_value bar further down must be present, but they
                // are only checked; neither is stored in the binding.
                if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.audioConstraintLayout) != null) {
                    id = R.id.audio_icon_iv;
                    ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, R.id.audio_icon_iv);
                    if (iconView != null) {
                        id = R.id.audio_text;
                        TextView subtitleView = (TextView) ViewBindings.findChildViewById(view, R.id.audio_text);
                        if (subtitleView != null) {
                            id = R.id.bottom;
                            TextView valueView = (TextView) ViewBindings.findChildViewById(view, R.id.bottom);
                            if (valueView != null) {
                                id = R.id.bottom_animator;
                                ViewAnimator valueAnimator = (ViewAnimator) ViewBindings.findChildViewById(view, R.id.bottom_animator);
                                if (valueAnimator != null) {
                                    id = R.id.close;
                                    ImageView closeView = (ImageView) ViewBindings.findChildViewById(view, R.id.close);
                                    if (closeView != null) {
                                        id = R.id.progress;
                                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress);
                                        if (progressBar != null) {
                                            id = R.id.progress_value;
                                            if ((ProgressBar) ViewBindings.findChildViewById(view, R.id.progress_value) != null) {
                                                id = R.id.round_icon;
                                                ImageView actionView = (ImageView) ViewBindings.findChildViewById(view, R.id.round_icon);
                                                if (actionView != null) {
                                                    id = R.id.text;
                                                    TextView labelView = (TextView) ViewBindings.findChildViewById(view, R.id.text);
                                                    if (labelView != null) {
                                                        id = R.id.top;
                                                        FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(view, R.id.top);
                                                        if (container != null) {
                                                            id = R.id.tv_top_hint;
                                                            TextView footerView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_top_hint);
                                                            if (footerView != null) {
                                                                // The root must be a LinearLayout; any other type
                                                                // throws ClassCastException here.
                                                                LinearLayout linearLayout = (LinearLayout) view;
                                                                // Arguments follow the lookup order, leaving out the
                                                                // two check-only views.
                                                                return new FragmentTipBinding(titleView, contentAnimator, iconView, subtitleView, valueView, valueAnimator, closeView, progressBar, actionView, labelView, container, footerView);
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
        // Reached when any lookup returned null. getResourceName turns the saved id into its full
        // resource name for the message.
        Errors2.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    public FragmentTipBinder(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
