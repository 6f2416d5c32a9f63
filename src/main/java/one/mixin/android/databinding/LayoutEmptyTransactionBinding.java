/*
 * Wraps an already inflated view as a binding with no child lookups, so bind only rejects a null
 * root and getRoot returns that same view.
 */
package one.mixin.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binds the included empty-transactions placeholder; the screens only show or hide its root. */
public final class LayoutEmptyTransactionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LayoutEmptyTransactionBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyTransactionBinding bind(@NonNull View rootView) {
    // The check still runs despite the NonNull annotation, because Java callers can pass null
    // anyway.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LayoutEmptyTransactionBinding(rootView);
  }
}
