/*
 * Holds two callbacks in one class, chosen by the constructor used. Variant 0 runs a
 * TokenSelectHandlerElement over a ListScope while the scope's inBuilder flag is raised, then
 * reads the selected-token state. Variant 1 stores a tapped TokenItem as the selection and logs an
 * event through EventTracker, but only when the item's asset id is in assetIds.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import android.os.Bundle;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import one.mixin.android.vo.safe.TokenItem;

public final class TokenSelectHandler implements Function1 {
  public final MutableState selectedToken;
  public final ArrayList assetIds;
  public final byte variant;

  public TokenSelectHandler(MutableState selectedToken, ArrayList assetIds) {
    this.variant = (byte)0;
    this.selectedToken = selectedToken;
    this.assetIds = assetIds;
  }

  public TokenSelectHandler(ArrayList assetIds, MutableState selectedToken) {
    this.variant = (byte)1;
    this.assetIds = assetIds;
    this.selectedToken = selectedToken;
  }

  @Override
  public final Object invoke(Object p1) {
    switch (this.variant) {
      case 0 : {
      ListScope scope = (ListScope) p1;
      TokenSelectHandlerElement function1 = new TokenSelectHandlerElement(this.assetIds, (byte)4);
      // inBuilder is true only for the duration of the element's invoke and is reset right after
      // it.
      scope.inBuilder = true;
      function1.invoke(scope);
      scope.inBuilder = false;
      this.selectedToken.getValue();
      return Unit.INSTANCE;
      }
      default : {
      TokenItem item = (TokenItem) p1;
      item.getClass();
      // Tokens whose asset id is not in the list are ignored: the selection stays as it was and no
      // event is logged.
      if (this.assetIds.contains(item.getAssetId())) {
        this.selectedToken.setValue(item);
        Bundle params = Bundles.of("chain", item.getChainName(), "asset_symbol", item.getSymbol());
        EventTracker.logEvent("trade_perps_add_margin_token_select", params);
      }
      return Unit.INSTANCE;
      }
    }
  }
}
