/*
 * Kotlin function reference to FragmentComposeBinding.bind, letting code that takes a Function1
 * turn an inflated View into its view binding; the shared INSTANCE records arity 1, the owner
 * class, the method name and its JVM signature.
 */
package unnamed;

import android.view.View;
import one.mixin.android.databinding.FragmentComposeBinding;

import kotlin.jvm.functions.Function1;

public final class ComposeBindingFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
    public static final ComposeBindingFunction INSTANCE = new ComposeBindingFunction(1, FragmentComposeBinding.class, "bind", "bind(Landroid/view/View;)Lone/mixin/android/databinding/FragmentComposeBinding;", 0);

    public ComposeBindingFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        View view = (View) obj;
        return FragmentComposeBinding.bind(view);
    }
}
