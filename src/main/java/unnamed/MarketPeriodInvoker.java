/*
 * Compose lambda that redraws the period badge. Each call passes the captured period, enabled
 * flag, sort state, change callback and modifier to BadgeComposable.show, together with the
 * supplied composer and a changed mask derived from the captured $changed value.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import one.mixin.android.ui.home.web3.market.MarketPriceChangePeriod;

public final class MarketPeriodInvoker implements Function2 {

  public final boolean enabled;

  public final MarketPriceChangePeriod period;

  public final Function1 onChange;

  public final short $changed;

  public final MarketSortState state;

  public final Modifier modifier;

  public MarketPeriodInvoker(MarketPriceChangePeriod period, boolean enabled,
      MarketSortState state, Function1 onChange,
      Modifier modifier, int $changed) {
    this.period = period;
    this.enabled = enabled;
    this.state = state;
    this.onChange = onChange;
    this.modifier = modifier;
    this.$changed = (short) $changed;
  }

  @Override
  public final Object invoke(final Object composerArg, final Object changedArg) {
    final Composer composer = (Composer) composerArg;
    // The low bit is forced on before mixing. For example, a $changed of 6 becomes 7 before it is
    // passed to mixBits.
    final int updatedChanged = TypeCaptureUtils.mixBits($changed | 1);
    BadgeComposable.show(this.period, this.enabled, this.state, this.onChange, this.modifier, composer,
        updatedChanged);
    // Compose lambdas return Unit, so the composable's own result is not passed back.
    return Unit.INSTANCE;
  }
}
