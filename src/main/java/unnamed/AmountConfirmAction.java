/*
 * Compose content lambda that draws one text line showing the amount as a negative USDT figure,
 * with the currency in parentheses. The runtime calls invoke with the Composer and a change
 * bitmask. The text is emitted only when the composer says the content must run; otherwise the
 * group is skipped and the earlier output is kept. Every mode value takes the same steps.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AmountConfirmAction implements Function2 {
    public final BigDecimal amount;
    public final String currency;
    public final long traceId;

    public AmountConfirmAction(BigDecimal amount, String currency, long traceId, byte b) {
        // Selects the branch in invoke: 0 takes the first case and any other value takes the
        // default case.
        this.mode = b;
        this.amount = amount;
        this.currency = currency;
        this.traceId = traceId;
    }

    public final byte mode;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // (changed & 3) != 2 is passed as the must-run flag. When it is false and the
                // composer can skip, the else branch runs instead.
                if (ComposerHelper.shouldExecute(composer, changed & 1, (changed & 3) != 2)) {
                    BigDecimal bigDecimal = this.amount;
                    // The text is built as "-" + formatted amount + " USDT(" + currency + ")".
                    // With currency ERC20, for example, it reads "-<formatted amount>
                    // USDT(ERC20)". traceId is passed through as the third argument.
                    TextComposables.b(StringHelpers.m("-", NumberFormats.G(bigDecimal), " USDT(", this.currency, ")"), null, this.traceId, SpUnits.f(14), FontStyles.i, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
                } else {
                    // When the body is not re-run, skipToGroupEnd moves the composer past this
                    // group so its slot positions stay in step with the emitted content.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int changed2 = (Integer) obj2;
                if (ComposerHelper.shouldExecute(composer2, changed2 & 1, (changed2 & 3) != 2)) {
                    BigDecimal bigDecimal2 = this.amount;
                    TextComposables.b(StringHelpers.m("-", NumberFormats.G(bigDecimal2), " USDT(", this.currency, ")"), null, this.traceId, SpUnits.f(14), FontStyles.i, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 199680, 0, 131026);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
