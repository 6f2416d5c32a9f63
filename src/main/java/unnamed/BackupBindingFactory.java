/*
 * Builds a BackupBinding from an inflated root view by looking up each required child view by
 * resource ID. The single INSTANCE is a function reference, so it can be passed wherever a
 * one-argument function from View to binding is expected, for example as the bindingFactory of
 * FragmentViewBindingProperty. invoke looks the IDs up in a fixed order and stops at the first one
 * that returns null. It then reports that view's resource name through Errors2.fail.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import kotlin.jvm.functions.Function1;

import one.mixin.android.widget.TitleView;

public final class BackupBindingFactory extends FunctionReference2 implements Function1 {
    /**
     * Shared stateless instance. The static block passes the base class a description of the
     * referenced function: arity 1, owner BackupBinding, name bind and its JVM signature.
     */
    public static final BackupBindingFactory INSTANCE;

    static {
        INSTANCE = new BackupBindingFactory(1, BackupBinding.class, "bind", "bind(Landroid/view/View;)Lone/mixin/android/databinding/FragmentBackupBinding;", 0);
    }

    @Override  // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        Object object;
        // The cast throws ClassCastException for a non-View argument. The getClass call on the
        // next line throws NullPointerException for null, so it acts as a null check.
        View view = (View)o;
        view.getClass();
        // missingId always holds the ID of the lookup about to run. When any nested check fails,
        // control falls through to the failure call below, and that call names exactly the view
        // that was absent.
        int missingId = 2131362071;
        // findChildViewById returns null when no child with that ID exists. Each later lookup runs
        // only after every earlier one has succeeded.
        LinearLayout view2 = (LinearLayout)ViewBindings.findChildViewById(view, 2131362071);
        if(view2 != null) {
            missingId = 2131362072;
            TextView view3 = (TextView)ViewBindings.findChildViewById(view, 2131362072);
            if(view3 != null) {
                missingId = 2131362073;
                Button view4 = (Button)ViewBindings.findChildViewById(view, 2131362073);
                if(view4 != null) {
                    missingId = 2131362074;
                    Button view5 = (Button)ViewBindings.findChildViewById(view, 2131362074);
                    if(view5 != null) {
                        missingId = 2131362075;
                        TextView view6 = (TextView)ViewBindings.findChildViewById(view, 2131362075);
                        if(view6 != null) {
                            missingId = 2131362076;
                            TextView view7 = (TextView)ViewBindings.findChildViewById(view, 2131362076);
                            if(view7 != null) {
                                missingId = 2131362077;
                                TextView view8 = (TextView)ViewBindings.findChildViewById(view, 2131362077);
                                if(view8 != null) {
                                    missingId = 2131362078;
                                    ProgressBar view9 = (ProgressBar)ViewBindings.findChildViewById(view, 2131362078);
                                    if(view9 != null) {
                                        missingId = 2131362080;
                                        TextView view10 = (TextView)ViewBindings.findChildViewById(view, 2131362080);
                                        if(view10 != null) {
                                            missingId = 2131362420;
                                            Button view11 = (Button)ViewBindings.findChildViewById(view, 2131362420);
                                            if(view11 != null) {
                                                missingId = 2131363451;
                                                ProgressBar view12 = (ProgressBar)ViewBindings.findChildViewById(view, 2131363451);
                                                if(view12 != null) {
                                                    missingId = 2131363452;
                                                    Group view13 = (Group)ViewBindings.findChildViewById(view, 2131363452);
                                                    if(view13 != null) {
                                                        missingId = 2131363453;
                                                        TextView view14 = (TextView)ViewBindings.findChildViewById(view, 2131363453);
                                                        if(view14 != null) {
                                                            missingId = 2131363559;
                                                            ImageView view15 = (ImageView)ViewBindings.findChildViewById(view, 2131363559);
                                                            if(view15 != null) {
                                                                missingId = 2131363959;
                                                                TitleView view16 = (TitleView)ViewBindings.findChildViewById(view, 2131363959);
                                                                if(view16 != null) {
                                                                    // The cast requires the root to be a LinearLayout. A
                                                                    // root of any other type throws ClassCastException
                                                                    // before the binding is built.
                                                                    LinearLayout linearLayout = (LinearLayout)view;
                                                                    object = new BackupBinding(view2, view3, view4, view5, view6, view7, view8, view9, view11, view13, view16);
                                                                    return object;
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

        // Reached only when some lookup returned null. getResourceName turns the numeric ID into
        // its resource name for the message. If fail returns, invoke returns null.
        Errors2.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        object = null;
        return object;
    }

    /**
     * Forwards the function-reference description to the base unchanged.
     */
    public BackupBindingFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
