/*
 * Kotlin function reference that binds an inflated layout. Given its root View, it looks up
 * nineteen child views by resource ID in a fixed order. When every one is present, it returns a
 * FragmentAppearanceBinding built from the root LinearLayout and fourteen of those views. The
 * chain stops at the first missing view, whose ID is reported through Errors.raise. BINDER is the
 * shared instance.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import kotlin.jvm.functions.Function1;

import one.mixin.android.widget.TitleView;

public final class AppearanceBinder extends FunctionReference2 implements Function1 {
    /**
     * The constructor arguments describe FragmentAppearanceBinding.bind: arity 1, its name and its
     * JVM signature. They are handed to FunctionReference2 unchanged.
     */
    public static final AppearanceBinder BINDER = new AppearanceBinder(1, FragmentAppearanceBinding.class, "bind",
            "bind(Landroid/view/View;)Lone/mixin/android/databinding/FragmentAppearanceBinding;", 0);

    @Override
    public final Object invoke(Object o) {
        View view = (View) o;
        // Throws NullPointerException when given null.
        view.getClass();
        // id is reassigned before each lookup. When a lookup returns null, id still holds that
        // view's ID, so the final message names exactly the first missing view.
        int id = 2131362068;
        RelativeLayout row1 = (RelativeLayout) ViewBindings.findChildViewById(view, 2131362068);
        if (row1 != null) {
            id = 2131362070;
            // Five lookups in the chain are only null-checked. Those views must exist in the
            // layout, but the binding keeps no reference to them.
            if ((TextView) ViewBindings.findChildViewById(view, 2131362070) != null) {
                id = 2131362391;
                RelativeLayout row2 = (RelativeLayout) ViewBindings.findChildViewById(view, 2131362391);
                if (row2 != null) {
                    id = 2131362393;
                    if ((TextView) ViewBindings.findChildViewById(view, 2131362393) != null) {
                        id = 2131362395;
                        TextView value1 = (TextView) ViewBindings.findChildViewById(view, 2131362395);
                        if (value1 != null) {
                            id = 2131362767;
                            RelativeLayout row3 = (RelativeLayout) ViewBindings.findChildViewById(view, 2131362767);
                            if (row3 != null) {
                                id = 2131362768;
                                // The cast checks the type. A view with this ID that is not a
                                // SwitchCompat throws ClassCastException instead of reaching the
                                // missing-view message.
                                SwitchCompat switchView = (SwitchCompat) ViewBindings.findChildViewById(view, 2131362768);
                                if (switchView != null) {
                                    id = 2131362960;
                                    TextView value2 = (TextView) ViewBindings.findChildViewById(view, 2131362960);
                                    if (value2 != null) {
                                        id = 2131362961;
                                        RelativeLayout row4 = (RelativeLayout) ViewBindings.findChildViewById(view, 2131362961);
                                        if (row4 != null) {
                                            id = 2131362962;
                                            if ((TextView) ViewBindings.findChildViewById(view, 2131362962) != null) {
                                                id = 2131363277;
                                                TextView value3 = (TextView) ViewBindings.findChildViewById(view, 2131363277);
                                                if (value3 != null) {
                                                    id = 2131363278;
                                                    RelativeLayout row5 = (RelativeLayout) ViewBindings.findChildViewById(view, 2131363278);
                                                    if (row5 != null) {
                                                        id = 2131363279;
                                                        TextView value4 = (TextView) ViewBindings.findChildViewById(view, 2131363279);
                                                        if (value4 != null) {
                                                            id = 2131363469;
                                                            TextView value5 = (TextView) ViewBindings.findChildViewById(view, 2131363469);
                                                            if (value5 != null) {
                                                                id = 2131363470;
                                                                RelativeLayout row6 = (RelativeLayout) ViewBindings.findChildViewById(view,
                                                                        2131363470);
                                                                if (row6 != null) {
                                                                    id = 2131363471;
                                                                    if ((TextView) ViewBindings.findChildViewById(view, 2131363471) != null) {
                                                                        id = 2131363894;
                                                                        RelativeLayout row7 = (RelativeLayout) ViewBindings.findChildViewById(view,
                                                                                2131363894);
                                                                        if (row7 != null) {
                                                                            id = 2131363895;
                                                                            if ((TextView) ViewBindings.findChildViewById(view, 2131363895) != null) {
                                                                                id = 2131363959;
                                                                                TitleView titleView = (TitleView) ViewBindings.findChildViewById(view,
                                                                                        2131363959);
                                                                                if (titleView != null) {
                                                                                    // The root must itself be a LinearLayout. It is the
                                                                                    // binding's first argument, and the found views
                                                                                    // follow in lookup order.
                                                                                    LinearLayout root = (LinearLayout) view;
                                                                                    return new FragmentAppearanceBinding(root, row1, row2, value1, row3,
                                                                                            switchView, value2, row4, value3, row5,
                                                                                            value4, value5, row6, row7, titleView);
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
        // Reached only when a lookup returned null. getResourceName turns the numeric id into its
        // resource name for the message.
        Errors.raise("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    public AppearanceBinder(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
