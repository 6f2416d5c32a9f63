/*
 * Binds an inflated root view to a ViewRefs holder by looking up required child views by resource
 * ID. The shared INSTANCE is a one-argument function reference, so it can be passed wherever a
 * function from View to binding is expected. invoke does its lookups in a fixed order and stops at
 * the first view that is missing.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import one.mixin.android.widget.TitleView;

public final class BlockedFragmentBinder extends FunctionReference2 implements Function1 {
    public static final BlockedFragmentBinder INSTANCE;

    static {
        BlockedFragmentBinder binder = new BlockedFragmentBinder(1, ViewRefs.class, "bind", "bind(Landroid/view/View;)Lone/mixin/android/databinding/FragmentBlockedBinding;", 0);
        INSTANCE = binder;
    }

    @Override
    public final Object invoke(Object o) {
        View view = (View) o;
        // getClass() throws NullPointerException for a null view before any lookup runs.
        view.getClass();
        ViewAnimator animator = (ViewAnimator) ViewBindings.findChildViewById(view, 2131362121);
        if (animator == null) {
            // The message names the missing view by its resource name. After Errors2.fail the
            // method returns null rather than a partial binding.
            Errors2.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362121)));
            return null;
        } else {
            RecyclerView chatRv = (RecyclerView) ViewBindings.findChildViewById(view, 2131362123);
            if (chatRv == null) {
                Errors2.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362123)));
                return null;
            } else {
                // This lookup must succeed too: a missing view here fails the bind the same way as
                // the others.
                TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362568);
                if (textView == null) {
                    Errors2.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362568)));
                    return null;
                } else {
                    TitleView titleView = (TitleView) ViewBindings.findChildViewById(view, 2131363959);
                    if (titleView == null) {
                        Errors2.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363959)));
                        return null;
                    } else {
                        // The root is cast to LinearLayout, so a root of any other type throws
                        // ClassCastException at this point.
                        LinearLayout layout = (LinearLayout) view;
                        return new ViewRefs(animator, chatRv, titleView);
                    }
                }
            }
        }
    }

    public BlockedFragmentBinder(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
