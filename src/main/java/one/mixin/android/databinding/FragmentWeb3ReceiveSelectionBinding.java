/*
 * Binds the views of the fragment_web3_receive_selection layout to typed fields, so callers reach
 * them without repeated id lookups. A caller either inflates the layout through one of the inflate
 * overloads, which both end in bind, or passes an already inflated root straight to bind. bind
 * looks up each required child by id in a fixed order and builds the binding only when all eleven
 * are found. The root view is held separately and returned by getRoot.
 */
package one.mixin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import one.mixin.android.R;
import one.mixin.android.widget.TitleView;

public final class FragmentWeb3ReceiveSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout addressRl;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView avatarAddress;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TitleView title;

  @NonNull
  public final TextView walletAddressTv;

  @NonNull
  public final ConstraintLayout walletRl;

  @NonNull
  public final TextView walletTitleTv;

  @NonNull
  public final TextView walletTv;

  /**
   * Private, so instances come only from bind, which passes the constructor only views it has
   * already found.
   */
  private FragmentWeb3ReceiveSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout addressRl, @NonNull TextView addressTv, @NonNull ImageView avatar,
      @NonNull ImageView avatarAddress, @NonNull ImageView imageView2,
      @NonNull ImageView imageView3, @NonNull TitleView title, @NonNull TextView walletAddressTv,
      @NonNull ConstraintLayout walletRl, @NonNull TextView walletTitleTv,
      @NonNull TextView walletTv) {
    this.rootView = rootView;
    this.addressRl = addressRl;
    this.addressTv = addressTv;
    this.avatar = avatar;
    this.avatarAddress = avatarAddress;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.title = title;
    this.walletAddressTv = walletAddressTv;
    this.walletRl = walletRl;
    this.walletTitleTv = walletTitleTv;
    this.walletTv = walletTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeb3ReceiveSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeb3ReceiveSelectionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view by hand below keeps the returned view
    // the inflated root; the parent still supplies layout params when it is given.
    View root = inflater.inflate(R.layout.fragment_web3_receive_selection, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeb3ReceiveSelectionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    // Each lookup sets id before searching, so breaking out of this block leaves id naming the
    // first view that was not found. The remaining lookups are skipped.
    missingId: {
      id = R.id.address_rl;
      // findChildViewById searches the root's descendants for the id and returns null when the
      // layout has no such view.
      ConstraintLayout addressRl = ViewBindings.findChildViewById(rootView, id);
      if (addressRl == null) {
        break missingId;
      }

      id = R.id.address_tv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_address;
      ImageView avatarAddress = ViewBindings.findChildViewById(rootView, id);
      if (avatarAddress == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.title;
      TitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.wallet_address_tv;
      TextView walletAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (walletAddressTv == null) {
        break missingId;
      }

      id = R.id.wallet_rl;
      ConstraintLayout walletRl = ViewBindings.findChildViewById(rootView, id);
      if (walletRl == null) {
        break missingId;
      }

      id = R.id.wallet_title_tv;
      TextView walletTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (walletTitleTv == null) {
        break missingId;
      }

      id = R.id.wallet_tv;
      TextView walletTv = ViewBindings.findChildViewById(rootView, id);
      if (walletTv == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast assumes the layout's root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new FragmentWeb3ReceiveSelectionBinding((LinearLayout) rootView, addressRl, addressTv,
          avatar, avatarAddress, imageView2, imageView3, title, walletAddressTv, walletRl,
          walletTitleTv, walletTv);
    }
    // Turns the numeric id into its full resource name so the exception names the missing view
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
