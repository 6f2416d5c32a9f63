/*
 * Captures render arguments and, when invoked with a Composer, passes them to GlHelper.render
 * together with flags derived from style.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ParameterizedUpdate implements Function2 {
    public final String text;
    public final int count;
    public final long timeMillis;
    public final float weight;
    public final String hint;
    public final String tag;
    public final Boolean enabled;
    /**
     * Narrowed on construction: a style of 70000 is stored as 4464 and an alignment of 300 as 44.
     */
    public final short style;
    public final byte alignment;

    public ParameterizedUpdate(String text, int count, long timeMillis, float weight, String hint, String tag, Boolean enabled, int style, int alignment) {
        this.text = text;
        this.count = count;
        this.timeMillis = timeMillis;
        this.weight = weight;
        this.hint = hint;
        this.tag = tag;
        this.enabled = enabled;
        this.style = (short) style;
        this.alignment = (byte) alignment;
    }

    @Override
    public Object invoke(Object composer, Object v) {
        Composer composer3 = (Composer) composer;
        // The second argument must be a non-null Integer, or the cast or the unboxing throws.
        int i = ((Integer) v).intValue();
        // Sets the low bit of style before mixing, so the flags are never computed from a style
        // with bit 0 clear.
        int f = TypeCaptureUtils.mixBits(this.style | 1);
        GlHelper.render(this.text, this.count, this.timeMillis, this.weight, this.hint, this.tag, this.enabled, composer3, f, this.alignment);
        return Unit.INSTANCE;
    }

}
