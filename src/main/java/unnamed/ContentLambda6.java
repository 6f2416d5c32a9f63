/*
 * Composable content for an address panel, held as a function object. Invoking it calls
 * AddressPanels.AddressDialogPanel when kind is 0 and AddressPanels.AddressInfoPanel otherwise.
 * Both calls pass the same scope, state and two blocks, and the method returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentLambda6 implements Function2 {
    public final byte kind;
    public final ItemModel scope;
    public final ItemState state;
    public final Function0 initialBlock;
    public final Function0 contentBlock;

    public ContentLambda6(ItemModel itemModel, ItemState itemState, Function0 function0, Function0 function02, int i, byte kind) {
        this.kind = kind;
        scope = itemModel;
        state = itemState;
        initialBlock = function0;
        contentBlock = function02;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                ComposerContext composer = (ComposerContext) obj;
                ((Integer) obj2).getClass();
                // Each branch derives its bits from its own constant, 9 here and 3081 below, and
                // ignores the Integer argument apart from a null check.
                int mixBits = TypeCaptureUtils.mixBits(9);
                AddressPanels.AddressDialogPanel(scope, state, initialBlock, contentBlock, composer, mixBits);
                return Unit.INSTANCE;
            }
            default: {
                ComposerContext composer = (ComposerContext) obj;
                ((Integer) obj2).getClass();
                int mixBits = TypeCaptureUtils.mixBits(3081);
                AddressPanels.AddressInfoPanel(scope, state, initialBlock, contentBlock, composer, mixBits);
                return Unit.INSTANCE;
            }
        }
    }
}
