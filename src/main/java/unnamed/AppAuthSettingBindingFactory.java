/*
 * One-argument function that turns an inflated layout root into a FragmentAppAuthSettingBinding.
 * invoke looks up eleven children by resource id in a fixed order, stops at the first one that is
 * missing, and passes nine of them to the binding's constructor. The id variable always holds the
 * id currently being looked up, so the failure path can name the missing view through the view's
 * resources. INSTANCE is the shared object used as this function.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import kotlin.jvm.functions.Function1;

import one.mixin.android.widget.TitleView;

public final class AppAuthSettingBindingFactory extends FunctionReference2 implements Function1 {
    /**
     * Describes the target as a one-argument reference to the static bind method of
     * FragmentAppAuthSettingBinding, with its JVM descriptor and flags 0.
     */
    public static final AppAuthSettingBindingFactory INSTANCE = new AppAuthSettingBindingFactory(1, FragmentAppAuthSettingBinding.class, "bind",
            "bind(Landroid/view/View;)Lone/mixin/android/databinding/FragmentAppAuthSettingBinding;", 0);

    public AppAuthSettingBindingFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p0) {
        View view = (View) p0;
        // Set before each lookup so that, when a lookup returns null, id still names that view; if
        // the radio group is absent, for example, the message reports the radio group's id.
        int id = 2131362036;
        // findChildViewById returns null when no descendant has the id. A view of the wrong type
        // does not take the missing-view path and fails the cast with ClassCastException instead.
        RadioButton button = (RadioButton) ViewBindings.findChildViewById(view, 2131362036);
        if (button != null) {
            id = 2131362037;
            RadioButton secondButton = (RadioButton) ViewBindings.findChildViewById(view, 2131362037);
            if (secondButton != null) {
                id = 2131362039;
                RadioGroup group = (RadioGroup) ViewBindings.findChildViewById(view, 2131362039);
                if (group != null) {
                    id = 2131362040;
                    RadioButton thirdButton = (RadioButton) ViewBindings.findChildViewById(view, 2131362040);
                    if (thirdButton != null) {
                        id = 2131362041;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362041);
                        if (textView != null) {
                            id = 2131362589;
                            TextView secondTextView = (TextView) ViewBindings.findChildViewById(view, 2131362589);
                            if (secondTextView != null) {
                                id = 2131363959;
                                TitleView titleView = (TitleView) ViewBindings.findChildViewById(view, 2131363959);
                                if (titleView != null) {
                                    id = 2131364051;
                                    // This TextView and the one checked last must exist, but
                                    // neither is stored in the binding.
                                    if ((TextView) ViewBindings.findChildViewById(view, 2131364051) != null) {
                                        id = 2131364052;
                                        RelativeLayout layout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131364052);
                                        if (layout != null) {
                                            id = 2131364053;
                                            SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(view, 2131364053);
                                            if (switchCompat != null) {
                                                id = 2131364054;
                                                if ((TextView) ViewBindings.findChildViewById(view, 2131364054) != null) {
                                                    LinearLayout root = (LinearLayout) view;
                                                    return new FragmentAppAuthSettingBinding(button, secondButton, group, thirdButton,
                                                            textView, secondTextView, titleView, layout, switchCompat);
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
        // Reached only when some lookup returned null; getResourceName turns the remembered id
        // into a readable name for the message. If raise returns, invoke returns null.
        Failures.raise("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }
}
