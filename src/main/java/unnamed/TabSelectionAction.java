/*
 * Zero-argument callback that passes the captured tab to onSelected and returns Unit. Case 0 and
 * every other $arity value behave the same way.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import one.mixin.android.ui.home.web3.market.MarketSubTab;

public final class TabSelectionAction implements Function0
{
  public final byte $arity;
  public final Function1 onSelected;
  public final MarketSubTab tab;
  
  public TabSelectionAction(Function1 onSelected, MarketSubTab tab, byte arity)
  {
    $arity = arity;
    this.onSelected = onSelected;
    this.tab = tab;
  }
  
  @Override
  public final Object invoke()
  {
    switch ($arity)
    {
    case 0: 
      onSelected.invoke(tab);
      return Unit.INSTANCE;
    }
    onSelected.invoke(tab);
    return Unit.INSTANCE;
  }
}
