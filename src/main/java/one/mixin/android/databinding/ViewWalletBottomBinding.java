/*
 * Binds view_wallet_bottom, whose LinearLayout root holds two text views, hide and
 * transactions_tv. inflate creates the tree and bind looks up both children by id. A missing child
 * throws a NullPointerException carrying its resource name, so callers never get a partially
 * filled binding.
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

public final class ViewWalletBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hide;

  @NonNull
  public final TextView transactionsTv;

  private ViewWalletBottomBinding(@NonNull LinearLayout rootView, @NonNull TextView hide,
      @NonNull TextView transactionsTv) {
    this.rootView = rootView;
    this.hide = hide;
    this.transactionsTv = transactionsTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWalletBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false leave the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWalletBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent contributes layout params only; the add below requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_wallet_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWalletBottomBinding bind(@NonNull View rootView) {
    // On the first missing view, report its resource name.
    int id;
    // hide is checked before transactions_tv. If hide is missing, the block breaks with id still
    // R.id.hide, whether or not transactions_tv exists.
    missingId: {
      id = R.id.hide;
      TextView hide = rootView.findViewById(R.id.hide);
      if (hide == null) {
        break missingId;
      }

      id = R.id.transactions_tv;
      TextView transactionsTv = rootView.findViewById(R.id.transactions_tv);
      if (transactionsTv == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException.
      return new ViewWalletBottomBinding((LinearLayout) rootView, hide, transactionsTv);
    }
    // getResourceName produces the full package:type/entry name for the message.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
