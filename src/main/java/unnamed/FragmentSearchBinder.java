/*
 * A Kotlin function-reference object that takes a root View, looks up its two required
 * RecyclerViews by ID and returns them as a RecyclerViewPair. The shared BINDER instance is the
 * value to pass wherever a Function1 from View is expected.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import one.mixin.android.R;

public final class FragmentSearchBinder extends FunctionReference2 implements Function1 {
    /**
     * Arity 1 matches the single View argument of invoke; the two strings give the bind method's
     * name and its JVM signature.
     */
    public static final FragmentSearchBinder BINDER = new FragmentSearchBinder(1, RecyclerViewPair.class, "bind", "bind(Landroid/view/View;)Lone/mixin/android/databinding/FragmentSearchBinding;", 0);

    public FragmentSearchBinder(int arity, Class<?> cls, String str, String str2, int i) {
        super(arity, cls, str, str2, i);
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        // i always holds the ID currently being looked up, so the error below can name whichever
        // view was missing.
        int i = R.id.primary_list;
        RecyclerView primary_list = (RecyclerView) ViewBindings.findChildViewById(view, R.id.primary_list);
        if (primary_list != null) {
            i = R.id.secondary_list;
            RecyclerView secondary_list = (RecyclerView) ViewBindings.findChildViewById(view, R.id.secondary_list);
            if (secondary_list != null) {
                // The cast requires the root to be a ConstraintLayout and throws
                // ClassCastException otherwise, even though the cast result is never used.
                ConstraintLayout layout = (ConstraintLayout) view;
                return new RecyclerViewPair(primary_list, secondary_list);
            }
        }
        // This is reached only when a child is missing. If only the secondary list is absent, for
        // example, the message carries the resource name of secondary_list.
        Errors2.throwError("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }
}
