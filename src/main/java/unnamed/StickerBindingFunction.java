/*
 * Shared, stateless function reference that turns a View into its binding by calling
 * StickerBinder.bind. The constructor passes the arity of 1, the owner class, the name and the JVM
 * signature to FunctionReference2.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class StickerBindingFunction extends FunctionReference2 implements Function1 {
    public static final StickerBindingFunction BIND = new StickerBindingFunction(1, StickerBinder.class, "bind", "bind(Landroid/view/View;)Lone/mixin/android/databinding/FragmentStickerBinding;", 0);

    @Override
    public final Object invoke(Object obj) {
        View p0 = (View) obj;
        return StickerBinder.bind(p0);
    }

    public StickerBindingFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
