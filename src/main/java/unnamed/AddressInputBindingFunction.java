/*
 * Supplies one shared function object, BINDING, that turns a view into a ComposeViewHolder. The
 * constructor arguments are passed unchanged to FunctionReference2.
 */
package unnamed;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import kotlin.jvm.functions.Function1;

public final class AddressInputBindingFunction extends FunctionReference2 implements Function1 {
	public static final AddressInputBindingFunction BINDING = new AddressInputBindingFunction(1, ComposeViewHolder.class, "bind", "bind(Landroid/view/View;)Lone/mixin/android/databinding/FragmentAddressInputBinding;", 0);
	@Override
	public final Object invoke(Object arg0) {
		// The argument must be a ComposeView, and any other view fails this cast with
		// ClassCastException.
		View var2 = (View) arg0;
		return new ComposeViewHolder((ComposeView) var2);
	}
	public AddressInputBindingFunction(int arg0, Class arg1, String arg2, String arg3, int arg4) {
		super(arg0, arg1, arg2, arg3,arg4);
	}
}
