/*
 * Binds a permission list layout: given the root view, it looks up a RecyclerView and a TitleView
 * by id and wraps them in a RecyclerTitleHolder, failing with the name of the first id that was
 * not found.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import one.mixin.android.widget.TitleView;

public final class PermissionListBinder extends FunctionReferenceImpl implements Function1 {
    /**
     * The arity, owner, name and signature describe the bind function that this object stands for
     * as a Kotlin function reference.
     */
    public static final PermissionListBinder INSTANCE = new PermissionListBinder(1, RecyclerTitleHolder.class, "bind",
            "bind(Landroid/view/View;)Lone/mixin/android/databinding/FragmentPermissionListBinding;", 0);

    public PermissionListBinder(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {

        View view = (View) obj;
        // Throws NullPointerException on a null view before any lookup.
        view.getClass();
        // i always holds the id being looked up, so the error names the missing view: if the
        // RecyclerView is absent, the message uses the first id and the second lookup never runs.
        int i = 2131363381;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131363381);
        if (recyclerView != null) {
            i = 2131363959;
            TitleView titleView = (TitleView) ViewBindings.findChildViewById(view, 2131363959);
            if (titleView != null) {
                LinearLayout layout = (LinearLayout) view;
                return new RecyclerTitleHolder(recyclerView, titleView);
            }
        }
        Errors2.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }
}
