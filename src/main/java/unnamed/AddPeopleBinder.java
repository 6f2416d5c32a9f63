/*
 * Builds a FragmentAddPeopleBinding from an inflated layout root by looking up six required child
 * views by resource ID. The single INSTANCE acts as a one-argument function reference to the
 * binding's bind(View) method, so it can be passed wherever a Function1 from View to binding is
 * expected. invoke checks the children in a fixed order and stops at the first one that is absent.
 * Only when all six are found does it cast the root to RelativeLayout and build the binding;
 * otherwise it reports the missing resource name and returns null.
 */
package unnamed;

import one.mixin.android.databinding.FragmentAddPeopleBinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import kotlin.jvm.functions.Function1;

import one.mixin.android.widget.Keyboard;
import one.mixin.android.widget.TitleView;

public final class AddPeopleBinder
extends FunctionReference2
implements Function1 {
    /**
     * The arity 1 and the JVM signature string describe the bound target, the static bind(View)
     * method of FragmentAddPeopleBinding.
     */
    public static final AddPeopleBinder INSTANCE = new AddPeopleBinder(1, FragmentAddPeopleBinding.class, "bind", "bind(Landroid/view/View;)Lone/mixin/android/databinding/FragmentAddPeopleBinding;", 0);

    public AddPeopleBinder(int n, Class clazz, String string, String string2, int n2) {
        super(n, clazz, string, string2, n2);
    }

    @Override
    public final Object invoke(Object object) {
        View view = (View) object;
        // Dereferences the argument so a null view fails here, before any lookup is attempted.
        view.getClass();
        // n is updated before each lookup, so after the nested checks it names the first view that
        // was not found.
        int n = 2131362954;
        Keyboard keyboard = (Keyboard) ViewBindings.findChildViewById(view, 2131362954);
        if (keyboard != null) {
            n = 2131363627;
            ViewAnimator viewAnimator = (ViewAnimator) ViewBindings.findChildViewById(view, 2131363627);
            if (viewAnimator != null) {
                n = 2131363634;
                EditText editText = (EditText) ViewBindings.findChildViewById(view, 2131363634);
                if (editText != null) {
                    n = 2131363650;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131363650);
                    if (textView2 != null) {
                        n = 2131363931;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131363931);
                        if (textView != null) {
                            n = 2131363959;
                            TitleView titleView = (TitleView) ViewBindings.findChildViewById(view, 2131363959);
                            if (titleView != null) {
                                // The root itself must be a RelativeLayout; any other root type
                                // throws ClassCastException here.
                                RelativeLayout relativeLayout = (RelativeLayout) view;
                                return new FragmentAddPeopleBinding(relativeLayout, keyboard, viewAnimator, editText, textView2, textView, titleView);
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; getResourceName turns the failed ID into a
        // readable resource name for the message.
        Errors2.report("Missing required view with ID: ".concat(view.getResources().getResourceName(n)));
        return null;
    }
}
