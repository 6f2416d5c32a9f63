/*
 * Acts as a two-argument Compose callback (Composer, changed flags) that picks one of three UIs by
 * its type byte. Type 0 either renders a TpSlToggle around a remembered wrapper of the function,
 * or renders an empty group when the function is null. Type 1 shows an ActionItem and any other
 * type a TradeItem, each given the key and the function.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScopedLambda implements Function2 {
    public final int key;
    public final Function0 function;
    public final byte type;

    /**
     * This constructor always selects type 0.
     */
    public ScopedLambda(int key, Function0 function) {
        this.type = 0;
        this.function = function;
        this.key = key;
    }

    /**
     * The type comes from b.
     */
    public ScopedLambda(int mode, Function0 function, int i, byte b) {
        this.type = b;
        this.key = mode;
        this.function = function;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte type = this.type;
        Function0 function0 = this.function;
        int i = this.key;
        switch (type) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Passes the low flag bit, plus whether the low two bits differ from 2. A flag
                // value of 2 gives false for the second argument.
                if (ComposerHelper.shouldExecute(composer, intValue & 1, (intValue & 3) != 2)) {
                    // Null and non-null functions open groups with different keys, so switching
                    // between them replaces the group rather than reusing its slots.
                    if (function0 == null) {
                        composer.startReplaceGroup(-1015082824);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1015082823);
                        boolean changed = composer.changed(function0);
                        Object obj3 = composer.rememberedValue();
                        // The i1d wrapper is rebuilt only when the function changed or nothing was
                        // remembered yet. Otherwise the stored one is reused across
                        // recompositions.
                        if (changed || obj3 == ComposerConstants.a) {
                            obj3 = new i1d(function0, (byte) 3);
                            composer.updateRememberedValue(obj3);
                        }
                        // The inner composable receives this object's key through ModeLambda.
                        PerpsUi.TpSlToggle((Function0) obj3, null, false, ComposableLambdas.e(-1753658469, new ModeLambda((byte) 1, this.key), composer), composer, 24576, 14);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The incoming flags are ignored, and TypeCaptureUtils.mixBits(1) is passed in
                // their place.
                ActionItems.ActionItem(i, function0, composer2, TypeCaptureUtils.mixBits(1));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                one.mixin.android.ui.home.web3.trade.TradeItems.TradeItem(i, function0, composer3, TypeCaptureUtils.mixBits(1));
                return Unit.INSTANCE;
        }
    }
}
