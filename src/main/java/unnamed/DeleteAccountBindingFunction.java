/*
 * Function reference that binds an inflated delete-account view into a
 * FragmentDeleteAccountBinding. invoke looks up each required child by id in a fixed order and
 * stops at the first one that is missing. It reports that view's resource name through
 * Errors2.fail and returns null if the call returns. Only when every child is found is the root
 * cast and the binding built.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

import one.mixin.android.widget.TitleView;

public final class DeleteAccountBindingFunction extends FunctionReference2 implements Function1 {
    /**
     * Singleton of arity 1 that stands for the binding class's static bind(View); the string is
     * that method's JVM descriptor.
     */
    public static final DeleteAccountBindingFunction INSTANCE = new DeleteAccountBindingFunction(1,
            FragmentDeleteAccountBinding.class, "bind",
            "bind(Landroid/view/View;)Lone/mixin/android/databinding/FragmentDeleteAccountBinding;", 0);

    @Override
    public final Object invoke(Object p1) {
        View root = (View) p1;
        RelativeLayout accountPanelLayout = (RelativeLayout) ViewBindings.findChildViewById(root, 2131362207);
        if (accountPanelLayout == null) {
            // The message carries the full resource name, so the missing view can be found in the
            // layout; the null return covers the case where fail does not throw.
            Errors2.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(2131362207)));
            return null;
        }
        // The three text views and the linear layout are checked here and below but are not handed
        // to the binding; they must still exist for binding to succeed.
        TextView accountPanelTitleText = (TextView) ViewBindings.findChildViewById(root, 2131362208);
        if (accountPanelTitleText == null) {
            Errors2.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(2131362208)));
            return null;
        }
        View accountPanelLineFlag = ViewBindings.findChildViewById(root, 2131362422);
        if (accountPanelLineFlag == null) {
            Errors2.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(2131362422)));
            return null;
        }
        RelativeLayout cancelLayout = (RelativeLayout) ViewBindings.findChildViewById(root, 2131362429);
        if (cancelLayout == null) {
            Errors2.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(2131362429)));
            return null;
        }
        TextView cancelText = (TextView) ViewBindings.findChildViewById(root, 2131362430);
        if (cancelText == null) {
            Errors2.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(2131362430)));
            return null;
        }
        RelativeLayout confirmLayout = (RelativeLayout) ViewBindings.findChildViewById(root, 2131363030);
        if (confirmLayout == null) {
            Errors2.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(2131363030)));
            return null;
        }
        TextView confirmText = (TextView) ViewBindings.findChildViewById(root, 2131363031);
        if (confirmText == null) {
            Errors2.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(2131363031)));
            return null;
        }
        TitleView titleView = (TitleView) ViewBindings.findChildViewById(root, 2131363959);
        // The last two checks are nested, so a missing title view is reported before the linear
        // layout is looked up.
        if (titleView != null) {
            LinearLayout layoutView = (LinearLayout) ViewBindings.findChildViewById(root, 2131363979);
            if (layoutView != null) {
                // The root must itself be a RelativeLayout; any other root type makes this cast
                // throw ClassCastException.
                RelativeLayout rootLayout = (RelativeLayout) root;
                return new FragmentDeleteAccountBinding(rootLayout, accountPanelLayout, accountPanelLineFlag, cancelLayout, confirmLayout, titleView);
            }
            Errors2.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(2131363979)));
            return null;
        }
        Errors2.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(2131363959)));
        return null;
    }

    public DeleteAccountBindingFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
