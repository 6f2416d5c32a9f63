/*
 * Wraps a date_wrapper view whose root is itself the TextView, so the binding has no child fields
 * and bind only casts.
 */
package one.mixin.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binds the included date_wrapper layout: a single TextView that shows a date. */
public final class DateWrapperBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private DateWrapperBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DateWrapperBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check is what stops a binding from holding a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new DateWrapperBinding((TextView) rootView);
  }
}
