/*
 * Compose content lambda that draws one toggle item: the constructor captures the title, enabled
 * and selected state, width bounds, click handler and a flag word, and invoke hands them with the
 * current Composer to ToggleItemComposables.drawToggleItem.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionLambda implements Function2 {
    public final String title;
    public final boolean enabled;
    public final boolean selected;
    public final float minWidth;
    public final float maxWidth;
    public final Function0 onClick;
    public final short flags;

    public ActionLambda(String title, boolean enabled, boolean selected, float minWidth, float maxWidth, Function0 onClick, int flags) {
        this.title = title;
        this.enabled = enabled;
        this.selected = selected;
        this.minWidth = minWidth;
        this.maxWidth = maxWidth;
        this.onClick = onClick;
        // Only the low 16 bits of the int are kept, so 0x10003 is stored as 3.
        this.flags = (short) flags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        ((Integer) changed).getClass();
        // The lowest bit is forced on before the flag word goes through mixBits, and the mixed
        // value becomes the last argument of the draw call.
        int bits = TypeCaptureUtils.mixBits(flags | 1);
        ToggleItemComposables.drawToggleItem(title, enabled, selected, minWidth, maxWidth, onClick, c, bits);
        return Unit.INSTANCE;
    }
}
