/*
 * Single click listener whose kind byte decides how target is cast and what happens with the
 * stored position. Most kinds look up the clicked element in the target's list and pass it to that
 * target's callback. The others show a dialog, update a selection, report a key or pass the
 * position on.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import one.mixin.android.db.web3.vo.Web3TokenItem;
import one.mixin.android.vo.User;
import one.mixin.android.vo.safe.TokenItem;
import one.mixin.android.widget.Keyboard;
import one.mixin.android.widget.SixLayout;

public final class ItemClickListener3 implements View.OnClickListener {
   public ItemClickListener3(Object target, int position, byte kind) {
      this.kind = kind;
      this.target = target;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      byte kind = this.kind;
      int position = this.position;
      Object target = this.target;
      switch(kind) {
      case 0:
         androidx.fragment.app.Fragment fragment = (ConfirmFragment)target;
         CommonHelper companion = ConfirmFragment.INSTANCE;
         String title = fragment.O().getString(2132018239);
         int arrayRes;
         // Below API 29, a different array resource supplies the dialog's options.
         if (Build.VERSION.SDK_INT < 29) {
            arrayRes = 2130903056;
         } else {
            arrayRes = 2130903057;
         }

         // The current position is both the dialog's preselected entry and the value passed to
         // ConfirmClickListener.
         ConfirmClickListener confirmListener = new ConfirmClickListener(position, fragment, (byte)0);
         DialogHelper.show(fragment.S0(), title, arrayRes, position, confirmListener);
         break;
      case 1:
         SingleSelector selector = (SingleSelector)target;
         // Clicking the index that is already selected does nothing. Otherwise the index is
         // stored, the selector is refreshed and onSelect is told of the new index, in that order.
         if (position != selector.selectedIndex) {
            selector.selectedIndex = position;
            selector.refresh();
            selector.onSelect.invoke(position);
         }
         break;
      case 2:
         UserListAdapter userAdapter = (UserListAdapter)target;
         ArrayList users = userAdapter.users;
         // A null list skips the click, while a position outside the list makes get throw
         // IndexOutOfBoundsException; cases 4 to 7 follow the same pattern.
         if (users != null) {
            User user = (User)users.get(position);
            userAdapter.listener.invoke(user);
         }
         break;
      case 3:
         Keyboard keyboard = (Keyboard)target;
         KeyboardListener keyboardListener = keyboard.keyboardListener;
         // Without a keyboardListener, the click is ignored.
         if (keyboardListener != null) {
            List keys = keyboard.keys;
            // The key text at the same position is passed along with the index, so keys must hold
            // Strings.
            keyboardListener.onKeyClick(position, (String)keys.get(position));
         }
         break;
      case 4:
         UserListAdapter4 actionAdapter = (UserListAdapter4)target;
         ArrayList actions = actionAdapter.items;
         if (actions != null) {
            AlertAction2 action = (AlertAction2)actions.get(position);
            actionAdapter.onItemClick.invoke(action);
         }
         break;
      case 5:
         TokenListAdapter tokenAdapter = (TokenListAdapter)target;
         ArrayList tokens = tokenAdapter.items;
         if (tokens != null) {
            TokenItem token = (TokenItem)tokens.get(position);
            tokenAdapter.listener.invoke(token);
         }
         break;
      case 6:
         AssetListAdapter assetAdapter = (AssetListAdapter)target;
         ArrayList assets = assetAdapter.items;
         if (assets != null) {
            AssetItem asset = (AssetItem)assets.get(position);
            assetAdapter.listener.invoke(asset);
         }
         break;
      case 7:
         Web3ListAdapter web3Adapter = (Web3ListAdapter)target;
         ArrayList web3Tokens = web3Adapter.items;
         if (web3Tokens != null) {
            Web3TokenItem web3Token = (Web3TokenItem)web3Tokens.get(position);
            web3Adapter.listener.invoke(web3Token);
         }
         break;
      case 8:
         PositionCallback callback = (PositionCallback)target;
         int count = SixLayout.COUNT;
         callback.invoke(position);
         break;
      // Any other kind value treats target as a ClickableHolder.
      default:
         ((ClickableHolder)target).callback.invoke(position);
      }

   }

   public final byte kind;
   public final Object target;
   public final int position;
}
