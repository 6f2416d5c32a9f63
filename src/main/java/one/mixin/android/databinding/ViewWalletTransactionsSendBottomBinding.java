/*
 * Binds view_wallet_transactions_send_bottom, whose LinearLayout root holds address, contact and
 * send_cancel text views, as final fields. Callers use either inflate overload, which both end in
 * bind, or bind an existing view. bind resolves the three children in a fixed order and stops at
 * the first missing one, throwing a NullPointerException named after it instead of building the
 * binding.
 */
package one.mixin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import one.mixin.android.R;

public final class ViewWalletTransactionsSendBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView contact;

  @NonNull
  public final TextView sendCancel;

  private ViewWalletTransactionsSendBottomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView address, @NonNull TextView contact, @NonNull TextView sendCancel) {
    this.rootView = rootView;
    this.address = address;
    this.contact = contact;
    this.sendCancel = sendCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWalletTransactionsSendBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false yields a root with no parent and no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWalletTransactionsSendBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false applies the parent's layout params without adding the
    // view. The add below runs only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_wallet_transactions_send_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWalletTransactionsSendBottomBinding bind(@NonNull View rootView) {
    // On the first missing view, report its resource name.
    int id;
    // Order is address, contact, send_cancel, with id reassigned before each lookup. If address
    // and contact are found but send_cancel is not, id holds R.id.send_cancel when the block
    // breaks.
    missingId: {
      id = R.id.address;
      TextView address = rootView.findViewById(R.id.address);
      if (address == null) {
        break missingId;
      }

      id = R.id.contact;
      TextView contact = rootView.findViewById(R.id.contact);
      if (contact == null) {
        break missingId;
      }

      id = R.id.send_cancel;
      TextView sendCancel = rootView.findViewById(R.id.send_cancel);
      if (sendCancel == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException.
      return new ViewWalletTransactionsSendBottomBinding((LinearLayout) rootView, address, contact,
          sendCancel);
    }
    // Turns the failing id into its package:type/entry resource name; an id unknown to these
    // resources throws Resources.NotFoundException instead.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
