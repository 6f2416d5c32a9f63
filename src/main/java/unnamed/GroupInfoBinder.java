/*
 * Builds a FragmentGroupInfoBinding from an inflated group-info root view. It looks up four
 * required child views by ID and passes them, with the root, to the binding constructor. BINDER is
 * a shared function-reference instance that can be used wherever a Function1 from View to the
 * binding is expected.
 */
package unnamed;

import one.mixin.android.databinding.FragmentGroupInfoBinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import one.mixin.android.R;
import one.mixin.android.widget.SearchView;
import one.mixin.android.widget.TitleView;

public final class GroupInfoBinder extends FunctionReference2 implements Function1 {
    public static final GroupInfoBinder BINDER = new GroupInfoBinder(1, FragmentGroupInfoBinding.class, "bind",
            "bind(Landroid/view/View;)Lone/mixin/android/databinding/FragmentGroupInfoBinding;", 0);

    @Override
    public final Object invoke(Object o) {
        View p0 = (View) o;
        // Before each lookup, i is set to that lookup's ID. If a lookup returns null, the error
        // message therefore names exactly the view that was missing.
        int i = R.id.avatar_info_view;
        View findDescendantView = ViewBindings.findChildViewById(p0, R.id.avatar_info_view);
        if (findDescendantView != null) {
            i = R.id.contact_rv;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(p0, R.id.contact_rv);
            if (recyclerView != null) {
                i = R.id.search_view;
                SearchView searchView = (SearchView) ViewBindings.findChildViewById(p0, R.id.search_view);
                if (searchView != null) {
                    i = R.id.title_view;
                    TitleView titleView = (TitleView) ViewBindings.findChildViewById(p0, R.id.title_view);
                    if (titleView != null) {
                        // The root view itself is cast, so the layout's root must be a
                        // LinearLayout.
                        LinearLayout linearLayout = (LinearLayout) p0;
                        return new FragmentGroupInfoBinding(linearLayout, findDescendantView, recyclerView, searchView, titleView);
                    }
                }
            }
        }
        // Reached only when a lookup failed. It reports the missing view's resource name through
        // Errors2.raise, and null is returned if that call comes back.
        Errors2.raise("Missing required view with ID: ".concat(p0.getResources().getResourceName(i)));
        return null;
    }

    public GroupInfoBinder(int i, Class c, String s, String s1, int i1) {
        super(i, c, s, s1, i1);
    }
}
