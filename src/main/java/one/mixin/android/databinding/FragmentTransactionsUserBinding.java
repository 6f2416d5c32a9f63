/*
 * Holds typed references to the user-transactions screen: a LinearLayout root, a title view, a
 * RecyclerView and a nested binding for an included empty-state layout. bind resolves each by id
 * in field order and throws on the first one absent. The inflate overloads only inflate the layout
 * and delegate to bind.
 */
package one.mixin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import one.mixin.android.R;
import one.mixin.android.widget.TitleView;

public final class FragmentTransactionsUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a View, so callers reach the included layout's children through
   * it.
   */
  @NonNull
  public final LayoutEmptyTransactionBinding empty;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final RecyclerView transactionsRv;

  private FragmentTransactionsUserBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutEmptyTransactionBinding empty, @NonNull TitleView titleView,
      @NonNull RecyclerView transactionsRv) {
    this.rootView = rootView;
    this.empty = empty;
    this.titleView = titleView;
    this.transactionsRv = transactionsRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionsUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionsUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_transactions_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionsUserBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.empty;
      // The included layout's root is found by the include id. It is checked for null first so the
      // nested bind is never handed null.
      View empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }
      // Any failure inside the nested bind propagates from there, before title_view is searched.
      LayoutEmptyTransactionBinding binding_empty = LayoutEmptyTransactionBinding.bind(empty);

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

      // Arguments follow the constructor's parameter order, and empty is passed as the wrapped
      // binding, not the raw view.
      return new FragmentTransactionsUserBinding((LinearLayout) rootView, binding_empty, titleView,
          transactionsRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
