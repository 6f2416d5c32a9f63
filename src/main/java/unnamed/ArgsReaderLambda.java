/*
 * Supplies one of two launch arguments from the object that the CountdownBottomSheet's T0 returns.
 * The variant byte picks which one, and the value is read again on every invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ArgsReaderLambda implements Function0 {
    public final byte variant;

    public final CountdownBottomSheet field;

    public ArgsReaderLambda(CountdownBottomSheet countdownBottomSheet, byte b) {
        this.variant = b;
        this.field = countdownBottomSheet;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        byte variant = this.variant;
        CountdownBottomSheet countdownBottomSheet = this.field;
        switch (variant) {
            case 0:
                // A missing "args_warning" key gives the empty default.
                return countdownBottomSheet.T0().getString("args_warning", "");
            default:
                // The int is boxed because Function0 returns an Object. A missing "args_seconds"
                // key gives 3.
                return Integer.valueOf(countdownBottomSheet.T0().getInt("args_seconds", 3));
        }
    }
}
