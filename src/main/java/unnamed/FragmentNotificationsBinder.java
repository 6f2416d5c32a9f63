/*
 * Binds an inflated notifications screen to FragmentNotificationsBinding by looking up each
 * required child view by resource ID. invoke checks the IDs one after another, nesting each lookup
 * inside the success of the previous one. It builds the binding only when every view is present,
 * and casts the root itself to ScrollView. The first missing view stops the chain, and that view's
 * resource name goes into the error message. The shared static instance carries reference metadata
 * that describes it as the binding class's bind method.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import kotlin.jvm.functions.Function1;

import one.mixin.android.widget.TitleView;

public final class FragmentNotificationsBinder extends FunctionReference2 implements Function1 {
    /**
     * The single reusable instance; its arguments are arity 1, the binding class, the method name
     * bind and its JVM descriptor, and 0 as the last argument.
     */
    public static final FragmentNotificationsBinder binder = new FragmentNotificationsBinder(1, one.mixin.android.databinding.FragmentNotificationsBinding.class, "bind", "bind(Landroid/view/View;)Lone/mixin/android/databinding/FragmentNotificationsBinding;", 0);

    public FragmentNotificationsBinder(int pos, Class path, String group, String className, int resId) {
        super(pos, path, group, className, resId);
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        // id always holds the ID currently being looked up, so when a lookup returns null the
        // error message below names exactly that view.
        int id = 2131362533;
        // Some children, like this TextView, only need to exist and are not passed to the binding;
        // the others are kept in locals for the constructor.
        if ((TextView) ViewBindings.findChildViewById(view, 2131362533) != null) {
            id = 2131362534;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, 2131362534) != null) {
                id = 2131362535;
                SwitchCompat msg = (SwitchCompat) ViewBindings.findChildViewById(view, 2131362535);
                if (msg != null) {
                    id = 2131362963;
                    TextView firstText = (TextView) ViewBindings.findChildViewById(view, 2131362963);
                    if (firstText != null) {
                        id = 2131362964;
                        RelativeLayout firstLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131362964);
                        if (firstLayout != null) {
                            id = 2131362965;
                            TextView secondText = (TextView) ViewBindings.findChildViewById(view, 2131362965);
                            if (secondText != null) {
                                id = 2131363297;
                                RelativeLayout secondLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131363297);
                                if (secondLayout != null) {
                                    id = 2131363808;
                                    if ((TextView) ViewBindings.findChildViewById(view, 2131363808) != null) {
                                        id = 2131363809;
                                        if ((RelativeLayout) ViewBindings.findChildViewById(view, 2131363809) != null) {
                                            id = 2131363810;
                                            SwitchCompat voice = (SwitchCompat) ViewBindings.findChildViewById(view, 2131363810);
                                            if (voice != null) {
                                                id = 2131363849;
                                                RelativeLayout thirdLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131363849);
                                                if (thirdLayout != null) {
                                                    id = 2131363959;
                                                    TitleView titleView = (TitleView) ViewBindings.findChildViewById(view, 2131363959);
                                                    if (titleView != null) {
                                                        id = 2131364009;
                                                        TextView fourthText = (TextView) ViewBindings.findChildViewById(view, 2131364009);
                                                        if (fourthText != null) {
                                                            id = 2131364013;
                                                            RelativeLayout fourthLayout = (RelativeLayout) ViewBindings.findChildViewById(view,
                                                                    2131364013);
                                                            if (fourthLayout != null) {
                                                                id = 2131364022;
                                                                TextView fifthText = (TextView) ViewBindings.findChildViewById(view, 2131364022);
                                                                if (fifthText != null) {
                                                                    // The root is not looked up: the view passed in is
                                                                    // cast to ScrollView directly, which throws a
                                                                    // ClassCastException if it is some other type.
                                                                    ScrollView root = (ScrollView) view;
                                                                    // The constructor arguments follow lookup order and
                                                                    // leave out the children that were only checked for
                                                                    // presence.
                                                                    return new one.mixin.android.databinding.FragmentNotificationsBinding(msg, firstText, firstLayout,
                                                                            secondText, secondLayout, voice, thirdLayout, titleView,
                                                                            fourthText, fourthLayout, fifthText);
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
        // Reached only when a lookup failed; getResourceName turns the last tried ID into its
        // resource name for the message.
        Errors2.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }
}
