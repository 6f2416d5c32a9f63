/*
 * Turns an inflated View into a FragmentStorageBinding by finding three children in a fixed order:
 * the list, the progress bar and the title view. The root view is cast to LinearLayout. If any
 * child is missing, it stops at the first one and fails with that id's resource name. BINDER is
 * the shared instance passed where a one-argument binding function is needed.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import one.mixin.android.R;
import one.mixin.android.widget.TitleView;

// Function reference to FragmentStorageBinding.bind(View)
public final class StorageBindingFactory extends FunctionReference2 implements Function1 {

    /**
     * A single reusable function reference of arity 1, which names the bind method and its JVM
     * signature.
     */
    public static final StorageBindingFactory BINDER =
        new StorageBindingFactory(1, FragmentStorageBinding.class, "bind",
            "bind(Landroid/view/View;)Lone/mixin/android/databinding/FragmentStorageBinding;", 0);

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        // Throws at once on a null view, before any lookup.
        view.getClass();

        // Updated before each lookup, so on failure it names the first child not found.
        int missingId = R.id.rv_storage;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_storage);
        if (recyclerView != null) {
            missingId = R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress_bar);
            if (progressBar != null) {
                missingId = R.id.title_view;
                TitleView titleView = (TitleView) ViewBindings.findChildViewById(view, R.id.title_view);
                if (titleView != null) {
                    // The cast succeeds only if the root of the inflated layout is a LinearLayout.
                    LinearLayout root = (LinearLayout) view;
                    return new FragmentStorageBinding(root, recyclerView, progressBar, titleView);
                }
            }
        }

        Errors2.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        // Reached only when Errors2.fail returns normally; the caller then gets null.
        return null;
    }

    public StorageBindingFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
