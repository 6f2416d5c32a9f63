/*
 * Builds a StorageDataBinding from an inflated view and is exposed as the single BINDER instance.
 * invoke looks up fifteen child views by ID in a fixed order and stops at the first one missing,
 * reporting it by resource name. Otherwise it keeps eight of the views and passes them to the
 * binding's constructor.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.functions.Function1;

import one.mixin.android.widget.TitleView;

public final class StorageDataBindingFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
    public static final StorageDataBindingFunction BINDER;

    static
    {
        // Records arity 1, StorageDataBinding as the owner, and the bind method's name and JVM
        // signature, so this reference describes that method.
        BINDER = new StorageDataBindingFunction(1, StorageDataBinding.class, "bind", "bind(Landroid/view/View;)Lone/mixin/android/databinding/FragmentStorageDataBinding;", 0);
    }

    public StorageDataBindingFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p) {
        View view = (View) p;
        // Rejects a null view with NullPointerException before any lookup runs.
        view.getClass();
        // id always holds the ID about to be looked up, so when a lookup fails, the error below
        // names exactly that view.
        int id = 2131363800;
        // Presence-only checks like this one confirm the layout without keeping the view. Seven of
        // the fifteen lookups work this way.
        if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131363800) != null) {
            id = 2131363801;
            if ((TextView) ViewBindings.findChildViewById(view, 2131363801) != null) {
                id = 2131363802;
                // The views kept in locals here and below are the eight passed to the binding, in
                // lookup order.
                ConstraintLayout layout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131363802);
                if (layout != null) {
                    id = 2131363803;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131363803);
                    if (textView != null) {
                        id = 2131363804;
                        if ((TextView) ViewBindings.findChildViewById(view, 2131363804) != null) {
                            id = 2131363805;
                            // For example, if this ID is absent, the lookup returns null and the
                            // nesting unwinds with id still set to it, so the message names this
                            // view's resource.
                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131363805);
                            if (relativeLayout != null) {
                                id = 2131363806;
                                ConstraintLayout secondLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131363806);
                                if (secondLayout != null) {
                                    id = 2131363807;
                                    TextView secondTextView = (TextView) ViewBindings.findChildViewById(view, 2131363807);
                                    if (secondTextView != null) {
                                        id = 2131363808;
                                        if ((TextView) ViewBindings.findChildViewById(view, 2131363808) != null) {
                                            id = 2131363809;
                                            if ((TextView) ViewBindings.findChildViewById(view, 2131363809) != null) {
                                                id = 2131363810;
                                                if ((TextView) ViewBindings.findChildViewById(view, 2131363810) != null) {
                                                    id = 2131363811;
                                                    ConstraintLayout thirdLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131363811);
                                                    if (thirdLayout != null) {
                                                        id = 2131363812;
                                                        TextView thirdTextView = (TextView) ViewBindings.findChildViewById(view, 2131363812);
                                                        if (thirdTextView != null) {
                                                            id = 2131363813;
                                                            if ((TextView) ViewBindings.findChildViewById(view, 2131363813) != null) {
                                                                id = 2131363971;
                                                                TitleView titleView = (TitleView) ViewBindings.findChildViewById(view, 2131363971);
                                                                if (titleView != null) {
                                                                    // the root view has to be a LinearLayout
                                                                    LinearLayout root = (LinearLayout) view;
                                                                    // Reached only when all fifteen lookups found a
                                                                    // view.
                                                                    return new StorageDataBinding(layout, textView, relativeLayout, secondLayout, secondTextView, thirdLayout, thirdTextView, titleView);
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

        // getResourceName turns the numeric ID into its resource name for the message. The null
        // return is reached only if throwNullPointer returns.
        Checks.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }
}
