/*
 * A callback that takes a Boolean and refreshes the wrapped InputFragment's input only when the
 * value is true. Every call returns Unit, and both kind branches do the same thing.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import one.mixin.android.ui.wallet.InputFragment;

public final class InputFragmentCallback implements Function1 {
    public final byte kind;
    public final InputFragment fragment;

    public InputFragmentCallback(InputFragment inputFragment, byte kind) {
        this.kind = kind;
        this.fragment = inputFragment;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.kind) {
            case 0:
                // Unboxing throws NullPointerException for a null argument, and the cast throws
                // ClassCastException for an argument that is not a Boolean.
                boolean booleanValue = (Boolean) o;
                InputFragment inputFragment = this.fragment;
                if (booleanValue) {
                    inputFragment.refreshInput();
                }
                return Unit.INSTANCE;
            default:
                boolean booleanValue2 = (Boolean) o;
                InputFragment inputFragment2 = this.fragment;
                if (booleanValue2) {
                    inputFragment2.refreshInput();
                }
                return Unit.INSTANCE;
        }
    }
}
