/*
 * Holds typed references to the RelativeLayout root of fragment_add_people and six views: a
 * keyboard, a view animator, an edit text, two text views and a title view. There is no inflate or
 * bind here. Callers pass views they already found to the public constructor, which only stores
 * them.
 */
package one.mixin.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import one.mixin.android.widget.Keyboard;
import one.mixin.android.widget.TitleView;

/** Binds the six required views of fragment_add_people under a RelativeLayout root. */
public final class FragmentAddPeopleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Keyboard keyboard;

  @NonNull
  public final ViewAnimator viewAnimator;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TitleView titleView;

  public FragmentAddPeopleBinding(@NonNull RelativeLayout rootView, @NonNull Keyboard keyboard, @NonNull ViewAnimator viewAnimator, @NonNull EditText editText, @NonNull TextView textView2, @NonNull TextView textView, @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.keyboard = keyboard;
    this.viewAnimator = viewAnimator;
    this.editText = editText;
    this.textView2 = textView2;
    this.textView = textView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
