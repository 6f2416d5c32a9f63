/*
 * Function reference that binds a root view to VerifyPinBinding by looking up six required child
 * views by id in a fixed order. Before each lookup, missingId is set to that lookup's id, so at
 * the first null lookup it names the absent view. That view's resource name is then reported and
 * null is returned. BINDER is the shared instance.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

import one.mixin.android.widget.Keyboard;
import one.mixin.android.widget.PinView;
import one.mixin.android.widget.fabprogresscircle.FABProgressCircle;

public final class VerifyPinBindingFactory extends FunctionReference2 implements Function1 {
    public static final VerifyPinBindingFactory BINDER = new VerifyPinBindingFactory(1, VerifyPinBinding.class, "bind",
            "bind(Landroid/view/View;)Lone/mixin/android/databinding/FragmentVerifyPinBinding;", 0);

    @Override
    public final Object invoke(Object value) {
        View root = (View) value;
        // Starts at the first id so that a missing first view is reported by its own name.
        int missingId = 2131362306;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(root, 2131362306);
        if (imageView != null) {
            missingId = 2131362954;
            Keyboard keyboard = (Keyboard) ViewBindings.findChildViewById(root, 2131362954);
            if (keyboard != null) {
                missingId = 2131363388;
                PinView pinView = (PinView) ViewBindings.findChildViewById(root, 2131363388);
                if (pinView != null) {
                    missingId = 2131363957;
                    TextView textView = (TextView) ViewBindings.findChildViewById(root, 2131363957);
                    if (textView != null) {
                        missingId = 2131364088;
                        // This child is kept as a plain View, with no cast.
                        View childView = ViewBindings.findChildViewById(root, 2131364088);
                        if (childView != null) {
                            missingId = 2131364089;
                            FABProgressCircle progressCircle = (FABProgressCircle) ViewBindings.findChildViewById(root, 2131364089);
                            if (progressCircle != null) {
                                // The root must be a RelativeLayout; a root of another type throws
                                // ClassCastException here.
                                RelativeLayout layout = (RelativeLayout) root;
                                return new VerifyPinBinding(imageView, keyboard, pinView, childView, progressCircle);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName throws Resources.NotFoundException if the id is unknown to the root's
        // resources.
        Errors2.report("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        return null;
    }


    /**
     * All arguments go unchanged to FunctionReference2; BINDER passes arity 1, the binding class,
     * and the JVM signature of bind.
     */
    public VerifyPinBindingFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
