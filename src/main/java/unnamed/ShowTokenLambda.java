/*
 * A Function2 that, when called with a Composer, calls Scaffold.render again with every captured
 * argument and returns Unit. It holds the label, model, enabled state, click callback, style,
 * three content slots, request code and two flag values. The second argument is unboxed but does
 * not affect the call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ShowTokenLambda implements Function2 {
	public final String label;

	public final ComposableContent model;

	public final boolean enabled;

	public final Function0 onClick;

	public final ContentSlot style;

	public final ComposableContent leading;

	public final int requestCode;

	public final ComposableContent trailing;

	public final ComposableContent extra;

	public final int flagsValue;

	public final short shortFlags;

	@Override
	public final Object invoke(Object composerValue, Object changed) {
		Composer composer = (Composer) composerValue;
		((Integer) changed).intValue();
		// The low bit is set before mixing, so a flagsValue of 6 enters mixBits as 7.
		int compositionFlags = TypeCaptureUtils.mixBits(flagsValue | 1);
		Scaffold.render(label, model, enabled, onClick, style, leading, requestCode, trailing, extra, composer, compositionFlags, shortFlags);
		return Unit.INSTANCE;
	}

	public ShowTokenLambda(String label, ComposableContent model, boolean enabled, Function0 onClick, ContentSlot style, ComposableContent leading, int requestCode, ComposableContent trailing, ComposableContent extra, int flagsValue, int shortFlags) {
		super();
		this.label = label;
		this.model = model;
		this.enabled = enabled;
		this.onClick = onClick;
		this.style = style;
		this.leading = leading;
		this.requestCode = requestCode;
		this.trailing = trailing;
		this.extra = extra;
		this.flagsValue = flagsValue;
		// Narrowing keeps only the low 16 bits, so 0x10001 is stored as 1.
		this.shortFlags = (short) shortFlags;
	}
}
