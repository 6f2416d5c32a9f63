/*
 * A Function2 that holds every argument for UiComponents.ItemCarousel and renders it when Compose
 * invokes it with a Composer and a change value. Both switch branches make the same call, so the
 * kind byte does not change what is drawn.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeRenderer implements Function2 {
    public final byte kind;
    public final List items;
    public final Function1 onSelect;
    public final Function2 onLongPress;
    public final Function1 onChange;
    public final boolean enabled;
    public final Function0 onStart;
    public final Function0 onEnd;
    public final boolean selected;
    public final float elevation;
    /**
     * Set as the lowest bit of this value before it is passed to ItemCarousel.
     */
    public final int flags;
    /**
     * Stored as a short, so constructor values above 16 bits lose their high bits. For example,
     * 0x10001 is kept as 1.
     */
    public final short mask;

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        switch (b) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // ORs in bit 1 and runs the result through TypeCaptureUtils.mixBits before the
                // call. For example, flags 6 becomes 7 before mixing.
                int i = this.flags | 1;
                int iMixBits = TypeCaptureUtils.mixBits(i);
                short s = this.mask;
                UiComponents.ItemCarousel(this.items, this.onSelect, this.onLongPress, this.onChange, this.enabled, this.onStart, this.onEnd, this.selected, this.elevation, composer, iMixBits, s);
                return Unit.INSTANCE;

            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int i2 = this.flags | 1;
                int iMixBits2 = TypeCaptureUtils.mixBits(i2);
                short s2 = this.mask;
                UiComponents.ItemCarousel(this.items, this.onSelect, this.onLongPress, this.onChange, this.enabled, this.onStart, this.onEnd, this.selected, this.elevation, composer2, iMixBits2, s2);
                return Unit.INSTANCE;

        }
    }

    /**
     * The int i2 is narrowed to a short here, and the byte b only sets kind.
     */
    public ComposeRenderer(List list, Function1 function1, Function2 function2, Function1 function12, boolean z, Function0 function0, Function0 function02, boolean z2, float f, int i, int i2, byte b) {
        this.kind = b;
        this.items = list;
        this.onSelect = function1;
        this.onLongPress = function2;
        this.onChange = function12;
        this.enabled = z;
        this.onStart = function0;
        this.onEnd = function02;
        this.selected = z2;
        this.elevation = f;
        this.flags = i;
        this.mask = (short) i2;
    }
}
