/*
 * Function object exposing ListItemBinding.bind as a one-argument function from View to binding.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class OldTransactionBindingFunction extends FunctionReference2 implements Function1 {
    /**
     * Arity 1. The name and signature strings describe the referenced bind function for reflection
     * and equality.
     */
    public static final OldTransactionBindingFunction INSTANCE = new OldTransactionBindingFunction(1, ListItemBinding.class, "bind", "bind(Landroid/view/View;)Lone/mixin/android/databinding/FragmentOldTransactionBinding;", 0);

    public OldTransactionBindingFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        // A non-View argument fails the cast with ClassCastException.
        return ListItemBinding.bind((View) p0);
    }
}
