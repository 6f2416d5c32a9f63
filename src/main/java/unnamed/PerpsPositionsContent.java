/*
 * Composable content for a positions page, invoked with a composer and change flags. When it runs,
 * it resolves the title resource and builds a navigation block around onDismiss. It also builds a
 * content block that carries the remaining trade state and callbacks, then renders both in a page
 * scaffold. The fields are captured values that the block forwards unchanged, most of them to
 * PerpsTradeContent.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import one.mixin.android.ui.home.web3.trade.perps.AllPositionsType;

public final class PerpsPositionsContent implements Function2 {
   public final int titleRes;
   public final Function0 onClose;
   public final Function0 onDismiss;
   public final AllPositionsType type;
   public final PerpsListState filter;
   public final BigDecimal entryPrice;
   public final BigDecimal markPrice;
   public final BigDecimal margin;
   public final boolean isOpen;
   public final Function0 onConfirm;
   public final Function1 onSelect;
   public final StateHolder sortState;
   public final CoroutineScope scope;
   public final TokenRepository viewModel;
   public final String symbol;
   public final Function1 onTrade;
   public final PerpsListState positionState;
   public final Function1 onAction;
   public final StateHolder tabState;
   public final StateHolder filterState;

   public PerpsPositionsContent(int titleRes, Function0 onClose, Function0 onDismiss, AllPositionsType type, PerpsListState filter, BigDecimal entryPrice, BigDecimal markPrice, BigDecimal margin, boolean isOpen, Function0 onConfirm, Function1 onSelect, StateHolder sortState, CoroutineScope scope, TokenRepository viewModel, String symbol, Function1 onTrade, PerpsListState positionState, Function1 onAction, StateHolder tabState, StateHolder filterState) {
      this.titleRes = titleRes;
      this.onClose = onClose;
      this.onDismiss = onDismiss;
      this.type = type;
      this.filter = filter;
      this.entryPrice = entryPrice;
      this.markPrice = markPrice;
      this.margin = margin;
      this.isOpen = isOpen;
      this.onConfirm = onConfirm;
      this.onSelect = onSelect;
      this.sortState = sortState;
      this.scope = scope;
      this.viewModel = viewModel;
      this.symbol = symbol;
      this.onTrade = onTrade;
      this.positionState = positionState;
      this.onAction = onAction;
      this.tabState = tabState;
      this.filterState = filterState;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      Composer composer = (Composer)first;
      int changed = (Integer)second;
      // shouldExecute receives bit 0 of the flags and whether the low two bits differ from 2, and
      // from these it decides whether the body must run.
      if (ComposerHelper.shouldExecute(composer, changed & 1, (changed & 3) != 2)) {
         // The title string is resolved through the composer each time the body runs.
         String title = StringResources.string(this.titleRes, composer);
         // onDismiss goes only into the navigation block, while onClose is passed to the scaffold
         // directly.
         ComposableBlock navigation = ComposableLambdas.create(882962928, new ComposeLambda8(this.onDismiss, (byte)1), composer);
         // All trade-related fields go to one content lambda, so this argument list must stay in
         // step with PerpsTradeContent's constructor.
         ComposableBlock content = ComposableLambdas.create(-682428057, new PerpsTradeContent(this.type, this.filter, this.entryPrice, this.markPrice, this.margin, this.isOpen, this.onConfirm, this.onSelect, this.sortState, this.scope, this.viewModel, this.symbol, this.onTrade, this.positionState, this.onAction, this.tabState, this.filterState), composer);
         // Title, close callback, navigation and content are combined in one scaffold call,
         // together with the composer and fixed flags.
         PageScaffold.render(title, null, false, this.onClose, navigation, content, composer, 1769904);
      } else {
         // When the body is skipped, the composer moves past the whole group and keeps the UI it
         // emitted before.
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
