/*
 * Binds an inflated view to a FragmentSearchMessageBinding. It looks up six required children by
 * ID in a fixed order and casts the root to LinearLayout. BINDER is a shared function reference to
 * the binding's one-argument bind method. A missing child stops the lookups and reports that
 * child's resource name.
 */
package unnamed;

import one.mixin.android.databinding.FragmentSearchMessageBinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import one.mixin.android.R;
import one.mixin.android.widget.TitleView;

public final class SearchMessageBinder extends FunctionReference2 implements Function1 {
    public static final SearchMessageBinder BINDER = new SearchMessageBinder(1, FragmentSearchMessageBinding.class, "bind", "bind(Landroid/view/View;)Lone/mixin/android/databinding/FragmentSearchMessageBinding;", 0);

    public SearchMessageBinder(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object o) {
        View view = (View) o;
        // i always holds the ID being looked up, updated before each lookup, so the error names
        // the first missing view. For example, if loading_view is absent, the message shows
        // loading_view's resource name.
        int i = R.id.appearance_btn;
        ImageButton findDescendantView = (ImageButton) ViewBindings.findChildViewById(view, R.id.appearance_btn);
        if (findDescendantView != null) {
            i = R.id.divider;
            View findDescendantView2 = ViewBindings.findChildViewById(view, R.id.divider);
            if (findDescendantView2 != null) {
                i = R.id.loading_view;
                ProgressBar findDescendantView3 = (ProgressBar) ViewBindings.findChildViewById(view, R.id.loading_view);
                if (findDescendantView3 != null) {
                    i = R.id.search_et;
                    EditText findDescendantView4 = (EditText) ViewBindings.findChildViewById(view, R.id.search_et);
                    if (findDescendantView4 != null) {
                        i = R.id.search_rv;
                        RecyclerView findDescendantView5 = (RecyclerView) ViewBindings.findChildViewById(view, R.id.search_rv);
                        if (findDescendantView5 != null) {
                            i = R.id.title_view;
                            TitleView findDescendantView6 = (TitleView) ViewBindings.findChildViewById(view, R.id.title_view);
                            if (findDescendantView6 != null) {
                                // The root must be a LinearLayout, or the cast throws
                                // ClassCastException.
                                LinearLayout root = (LinearLayout) view;
                                return new FragmentSearchMessageBinding(root, findDescendantView, findDescendantView2, findDescendantView3, findDescendantView4, findDescendantView5, findDescendantView6);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. Lookups are nested, so none after the first
        // miss are attempted.
        Errors2.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }
}
