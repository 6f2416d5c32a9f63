/*
 * Adapts a stored set of arguments into a two-argument function that draws an action row when
 * called with a Composer. The constructor stores three texts, a no-argument block, a one-argument
 * callback and two int flag values. Each invoke forwards all of them, plus the composer and a flag
 * value derived from shortFlags, to SwapComposablesKt.showActionRow.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaWrapper implements Function2 {
    public final Function0 block;
    public final String firstText;
    public final short shortFlags;
    public final String secondText;
    public final String thirdText;
    public final Function1 onValue;
    public final byte byteFlags;

    public ComposableLambdaWrapper(
            Function0 function0,
            String str,
            String str2,
            String str3,
            Function1 function1,
            int i,
            int i2) {
        this.block = function0;
        this.firstText = str;
        this.secondText = str2;
        this.thirdText = str3;
        this.onValue = function1;
        // Narrowing keeps only the low 16 bits, so 70000 is stored as 4464, and the cast on the
        // next line keeps only the low 8 bits, so 300 becomes 44.
        this.shortFlags = (short) i;
        this.byteFlags = (byte) i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is never read.
        Composer composer = (Composer) obj;
        // The lowest bit is forced on before the value goes through mixBits, so a shortFlags of 4
        // is passed in as 5.
        int mixBits = TypeCaptureUtils.mixBits(this.shortFlags | 1);
        SwapComposablesKt.showActionRow(
                this.block,
                this.firstText,
                this.secondText,
                this.thirdText,
                this.onValue,
                composer,
                mixBits,
                this.byteFlags);
        return Unit.INSTANCE;
    }
}
