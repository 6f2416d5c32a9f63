/*
 * One long-click listener that chooses its behaviour by the kind byte and casts target and payload
 * to the types that behaviour expects. Kinds 0, 3, 5, 6, 7 and the default forward an item, its
 * value or a user to a callback and consume the event. The other kinds build a copy/save/share
 * popup, copy text to the clipboard and show a toast, or start a text action mode. Pairing a kind
 * with arguments of the wrong types fails with ClassCastException only when the long click
 * happens.
 */
package unnamed;

import kotlin.reflect.KProperty;

import androidx.viewbinding.ViewBindings;

import android.content.ClipData;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import one.mixin.android.R;
import one.mixin.android.extension.ToastDuration;
import one.mixin.android.ui.conversation.ConversationFragment;
import one.mixin.android.ui.wallet.InputFragment;
import one.mixin.android.ui.wallet.UtxosFragment;
import one.mixin.android.vo.User;

public final class LongClickDispatcher2 implements View.OnLongClickListener {
  /**
   * Its cast type depends on kind; see onLongClick.
   */
  public final Object target;
  public final Object payload;
  // Selects which long-click action this listener performs.
  public final byte kind;

  /**
   * Fixes kind 3, which passes the item's value to the payment callback.
   */
  public LongClickDispatcher2(Item target, PaymentStateCallback payload) {
    this.kind = 3;
    this.target = target;
    this.payload = payload;
  }

  /**
   * Returning true marks the long click as consumed; only kind 1 can return false.
   */
  @Override
  public final boolean onLongClick(View view) {
    switch (kind) {
      case 0:
        {
          final Item item = (Item) target;
          final ItemClickListener listener = (ItemClickListener) payload;
          listener.invoke(item.getValue());
          return true;
        }
      case 1:
        {
        final ScopeSource hint = (ScopeSource) target;
        final CanvasState owner = (CanvasState) payload;
          // A null owner skips the popup and returns false, leaving the long click unconsumed.
          if (owner != null) {
            final ScopeOwner factory = (ScopeOwner) owner.host;
            // When X() is false the event is still consumed but nothing is shown.
            if (!factory.X()) {
              return true;
            }
            String text = hint.getText();
            boolean checkable = hint.isCheckable();
            boolean toolbar = hint.getToolbar() != null;
            mz1 dialog =
                new mz1(factory.S0(), false, true, false);
            View binding =
                LayoutInflater.from(
                        new ViewCallback(
                            factory.S0(), 2132083049))
                    .inflate(2131558974, null, false);
            // viewId always holds the ID being looked up, so the error raised below names the
            // first child that is absent.
            int viewId = R.id.copy;
            TextView rendererView = (TextView) ViewBindings.findChildViewById(binding, R.id.copy);
            if (rendererView != null) {
              viewId = R.id.save;
              TextView inverted = (TextView) ViewBindings.findChildViewById(binding, R.id.save);
              if (inverted != null) {
                viewId = R.id.share;
                TextView share = (TextView) ViewBindings.findChildViewById(binding, R.id.share);
                if (share != null) {
                  LinearLayout root = (LinearLayout) binding;

                  dialog.n(root);
                  // The save button's label depends on whether the hint is checkable.
                  inverted.setText(checkable ? 2132018315 : 2132017741);
                  inverted.setOnClickListener(
                      new CallbackAction(
                          factory, hint, dialog, checkable, (byte) 1));
                  rendererView.setOnClickListener(
                      new CopyAction(factory, hint, dialog, text));
                  // With a toolbar present, the share button gets a different label and
                  // ShareAction mode 0; otherwise it gets mode 1.
                  if (toolbar) {
                    share.setText(2132018317);
                    share.setOnClickListener(
                        new ShareAction(factory, dialog, text, (byte) 0));
                  } else {
                    share.setText(2132019747);
                    share.setOnClickListener(
                        new ShareAction(factory, dialog, text, (byte) 1));
                  }
                  // The popup is shown only when N().U() is false, but the long click counts as
                  // consumed either way.
                  if (!factory.N().U()) {
                    dialog.show();
                  }
                  return true;
                }
              }
            }
            // Reached only when the copy, save or share child is missing from the inflated layout.
            Errors2.raise("Missing required view with ID: ".concat(binding.getResources().getResourceName(viewId)));
          }
          return false;
          }
      case 2:
        {
        final View source = (View) payload;
        final ByteIndexedProvider hint = (ByteIndexedProvider) target;
          Context context = source.getContext();
          // Throws NullPointerException here if the view returns no context.
          context.getClass();
          g04.D(context);
          if (hint != null) {
            CommonHelper helper = ConversationFragment.commonHelper;
            Unit unit = Unit.INSTANCE;
          }
          return true;
          }
      case 3:
        {
        final Item item = (Item) target;
        final PaymentStateCallback callback = (PaymentStateCallback) payload;
        callback.invoke(item.getValue());
        return true;
        }
      case 4:
        {
        final InputFragment fragment = (InputFragment) payload;
        final TextView textView = (TextView) target;
          KProperty[] entries = InputFragment.marketEntries;
          String text = fragment.getDisplayText();
          // The action mode starts only for non-null, non-blank display text. Type 1 is
          // ActionMode.TYPE_FLOATING. The event is consumed in every case.
          if (text != null) {
            if (!StringsKt.isBlank(text)) {
              textView.startActionMode(fragment.actionModeCallback, 1);
            }
          }
          return true;
          }
      case 5:
        {
        final UserHolder holder = (UserHolder) payload;
        final UserAction action = (UserAction) target;
        action.invoke(holder.getUser());
        return true;
        }
      case 6:
        {
        final Item item = (Item) target;
        final ItemAction action = (ItemAction) payload;
          action.invoke(item.getValue());
          return true;
          }
      case 7:
        {
        final ItemClickHandler handler = (ItemClickHandler) payload;
        final Item item = (Item) target;
        // The callback is read from the handler's listener field rather than held directly.
        handler.listener.invoke(item.getValue());
        return true;
        }
      case 8:
        {
        final User user = (User) target;
        final BottomSheetCoordinator coordinator = (BottomSheetCoordinator) payload;
          Context ctx = coordinator.H();
          // The clipboard copy is skipped when the coordinator has no context, but the toast still
          // appears.
          if (ctx != null) {
            // The clip gets a null label and holds only the user's copyable text.
            ClipData clip = ClipData.newPlainText(null, user.getCopyableText());
            g04.s(ctx).setPrimaryClip(clip);
          }
          ToastDuration duration = ToastDuration.Long;
          Context appContext = AppState.context;
          String message = ResourceStrings.get(AppContextProvider.get(), 2132018807);
          // From API 30 the toast goes through ToastSupport.show. Earlier versions center the
          // message text (gravity 17 is Gravity.CENTER) before showing it.
          if (Build.VERSION.SDK_INT >= 30) {
            ToastSupport.show(duration, AppContextProvider.get(), message);
          } else {
            Toast toast = Toast.makeText(AppContextProvider.get(), message, duration.getValue());
            ((TextView) ToastSupport.findView(toast, android.R.id.message)).setGravity(17);
            toast.show();
          }
          return true;
          }
      // Any kind outside 0–8 passes the whole ItemModel, not its value, to the Function1.
      default:
        {
        final Function1 onClick = (Function1) payload;
        final ItemModel item = (ItemModel) target;
        int index = UtxosFragment.Companion.index;
        onClick.invoke(item);
        return true;
        }
    }
  }

  /**
   * Takes payload before target, the reverse of the field order.
   */
  public LongClickDispatcher2(Object payload, Object target, byte kind) {
    this.kind = kind;
    this.payload = payload;
    this.target = target;
  }
}
