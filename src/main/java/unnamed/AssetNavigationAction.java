/*
 * Click handler whose navigate call opens a fixed navigation destination from the fragment's view,
 * passing the token as a parcelable under the key args_asset; dispose releases nothing.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import one.mixin.android.ui.wallet.TransactionsFragment;
import one.mixin.android.vo.safe.TokenItem;

public final class AssetNavigationAction extends ClickListenerBase {
   public final TransactionsFragment fragment;
   public final TokenItem token;

   public AssetNavigationAction(TransactionsFragment fragment, TokenItem token) {
      super();
      this.fragment = fragment;
      this.token = token;
   }

   @Override
   public final void navigate() {
      View view = this.fragment.getView();
      // getView returns null when the fragment has no view yet or has lost it, and navigation is
      // then skipped instead of failing.
      if(view != null) {
         Bundle bundle = new Bundle();
         bundle.putParcelable("args_asset", this.token);
         ViewUtils2.navigateTo(view, 2131361888, bundle);
      }
   }

   @Override
   public final void dispose() {
   }
}
