/*
 * Builds a FragmentSecurityBinding from an inflated security layout by looking up each required
 * child view by resource id. It is exposed as a Kotlin function reference to
 * FragmentSecurityBinding.bind. The lookups run in a fixed order and stop at the first missing
 * view, and id always holds the id currently being looked up so the failure message can name it.
 * Some children are only checked for presence and are not passed to the binding.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

import one.mixin.android.databinding.FragmentSecurityBinding;
import one.mixin.android.widget.TitleView;

public final class FragmentSecurityBindingFactory extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
    /**
     * The single shared INSTANCE describes a one-argument reference to the static bind method with
     * the given JVM signature and flags 0.
     */
    public static final FragmentSecurityBindingFactory INSTANCE = new FragmentSecurityBindingFactory(1, FragmentSecurityBinding.class, "bind", "bind(Landroid/view/View;)Lone/mixin/android/databinding/FragmentSecurityBinding;", 0);

    public FragmentSecurityBindingFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object value) {
        View view = (View) value;
        // getClass() throws NullPointerException on a null root view before any lookup is tried.
        view.getClass();
        // Tracks the id of the view being looked up for the error message
        int id = 2131362026;
        RelativeLayout firstLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131362026);
        if (firstLayout != null) {
            id = 2131362028;
            // This TextView must be present but is not kept; only the views given to the
            // constructor are stored.
            if ((TextView) ViewBindings.findChildViewById(view, 2131362028) != null) {
                id = 2131363040;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131363040);
                if (textView != null) {
                    id = 2131363400;
                    RelativeLayout secondLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131363400);
                    if (secondLayout != null) {
                        id = 2131363401;
                        if ((TextView) ViewBindings.findChildViewById(view, 2131363401) != null) {
                            id = 2131363531;
                            RelativeLayout thirdLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131363531);
                            if (thirdLayout != null) {
                                id = 2131363532;
                                if ((TextView) ViewBindings.findChildViewById(view, 2131363532) != null) {
                                    id = 2131363971;
                                    TitleView titleView = (TitleView) ViewBindings.findChildViewById(view, 2131363971);
                                    if (titleView != null) {
                                        // The root itself must be a LinearLayout, so a root of
                                        // another type throws ClassCastException here even when
                                        // every child was found.
                                        LinearLayout rootLayout = (LinearLayout) view;
                                        return new FragmentSecurityBinding(firstLayout, textView, secondLayout, thirdLayout, titleView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any child is missing. getResourceName turns the stored numeric id into its
        // resource name for the message, and null is returned only if fail comes back.
        Failures.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }
}
