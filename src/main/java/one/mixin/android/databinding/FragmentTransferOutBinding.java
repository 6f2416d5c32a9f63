/*
 * Binds the transfer-out screen: a RelativeLayout root with a title view, a RecyclerView, a
 * FrameLayout, a plain View and an included empty-state layout wrapped in its own binding. bind
 * resolves them in field order and throws a NullPointerException naming the first missing id.
 * Otherwise the private constructor stores them.
 */
package one.mixin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import one.mixin.android.R;
import one.mixin.android.widget.TitleView;

public final class FragmentTransferOutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Wrapped binding for the included layout, bound from that layout's root view inside bind.
   */
  @NonNull
  public final LayoutEmptyTransactionBinding empty;

  @NonNull
  public final View ph;

  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final RecyclerView transactionsRv;

  private FragmentTransferOutBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutEmptyTransactionBinding empty, @NonNull View ph,
      @NonNull FrameLayout progress, @NonNull TitleView titleView,
      @NonNull RecyclerView transactionsRv) {
    this.rootView = rootView;
    this.empty = empty;
    this.ph = ph;
    this.progress = progress;
    this.titleView = titleView;
    this.transactionsRv = transactionsRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransferOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, is returned and handed to bind.
    View root = inflater.inflate(R.layout.fragment_transfer_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferOutBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.empty;
      View empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }
      // The nested bind runs before ph is searched, so a failure inside the included layout
      // surfaces ahead of any later missing view here.
      LayoutEmptyTransactionBinding binding_empty = LayoutEmptyTransactionBinding.bind(empty);

      id = R.id.ph;
      // Looked up as plain View, so only the absence of id ph can fail this step.
      View ph = rootView.findViewById(id);
      if (ph == null) {
        break missingId;
      }

      id = R.id.progress;
      FrameLayout progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.transactions_rv;
      RecyclerView transactionsRv = rootView.findViewById(id);
      if (transactionsRv == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, and a different top element fails here with
      // ClassCastException after all lookups have succeeded.
      return new FragmentTransferOutBinding((RelativeLayout) rootView, binding_empty, ph, progress,
          titleView, transactionsRv);
    }
    // id still holds the failing lookup, which is turned into its package:id/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
