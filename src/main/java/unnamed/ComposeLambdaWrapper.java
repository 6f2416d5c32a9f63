/*
 * When called with a Composer, re-invokes ComposableLambda.render with the three stored ints and
 * the content function; the second argument is ignored, and the change flags are rebuilt from the
 * stored value with its lowest bit set.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaWrapper implements Function2 {

	public final int first;
	public final int second;
	public final int third;
	public final Function0 content;
	public final short changed;

	public ComposeLambdaWrapper(int first, int second, int third, Function0 fn, int changed) {
		this.first = first;
		this.second = second;
		this.third = third;
		this.content = fn;
		// Narrowed to a short, so only the low 16 bits of the given flags are kept.
		this.changed = (short) changed;
	}
	
	@Override
	public final Object invoke(Object p0, Object p1) {
		Composer composer = (Composer) p0;
		int changedFlags = Flags.updateChangedFlags(changed | 1);
		ComposableLambda.render(first, second, third, content, composer, changedFlags);
		return Unit.INSTANCE;
	}
}
