/*
 * Composable content held as a function object. Invoking it with a composer and an Integer calls
 * ActionHeaders.ActionHeader when kind is 0 and LabeledItems.LabeledItem for any other kind. Both
 * calls pass the stored keyName, defaultValue, block and mode, and the method returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ConfiguredFunction2 implements Function2 {
    public final byte kind;
    public final String keyName;
    public final String defaultValue;
    public final Function0 block;
    public final byte mode;

    public ConfiguredFunction2(String keyName, String defaultValue, Function0 function0, int i, int mode, byte kind) {
        this.kind = kind;
        this.keyName = keyName;
        this.defaultValue = defaultValue;
        block = function0;
        // mode is narrowed to a byte, so values outside -128 to 127 wrap around.
        this.mode = (byte) mode;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                ComposerContext composer = (ComposerContext) obj;
                ((Integer) obj2).getClass();
                // The Integer argument is only checked to be non-null. The bits passed on are
                // always derived from the constant 1.
                int mixBits = TypeCaptureUtils.mixBits(1);
                ActionHeaders.ActionHeader(keyName, defaultValue, block, composer, mixBits, mode);
                return Unit.INSTANCE;
            }
            default: {
                ComposerContext composer = (ComposerContext) obj;
                ((Integer) obj2).getClass();
                int mixBits = TypeCaptureUtils.mixBits(1);
                LabeledItems.LabeledItem(keyName, defaultValue, block, composer, mixBits, mode);
                return Unit.INSTANCE;
            }
        }
    }
}
