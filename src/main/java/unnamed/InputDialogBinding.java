/*
 * View binding for the input_dialog layout. inflate builds the view tree, and bind finds the five
 * child views that the layout must contain by their ids and wraps them with the root LinearLayout.
 * A child that cannot be found ends in a NullPointerException that names its resource.
 */
package unnamed;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import one.mixin.android.R;

/** Holds the views of the input_dialog layout (the text input sheet of InputDialogFragment). */
public final class InputDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextInputEditText input;
  @NonNull
  public final TextInputLayout inputLayout;
  @NonNull
  public final Button leftAction;
  @NonNull
  public final Button rightAction;
  @NonNull
  public final TextView subtitle;

  private InputDialogBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText input,
      @NonNull TextInputLayout inputLayout, @NonNull Button leftAction, @NonNull Button rightAction,
      @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.input = input;
    this.inputLayout = inputLayout;
    this.leftAction = leftAction;
    this.rightAction = rightAction;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so no parent's layout params are applied to
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added afterwards, so bind gets the inflated
    // root rather than the parent, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.input_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one shared error path, and id holds the id
    // last looked up, so the message names the view that was missing.
    missingId: {
      id = R.id.input;
      TextInputEditText input = rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }
      id = R.id.input_layout;
      TextInputLayout inputLayout = rootView.findViewById(id);
      if (inputLayout == null) {
        break missingId;
      }
      id = R.id.left_action;
      Button leftAction = rootView.findViewById(id);
      if (leftAction == null) {
        break missingId;
      }
      id = R.id.right_action;
      Button rightAction = rootView.findViewById(id);
      if (rightAction == null) {
        break missingId;
      }
      id = R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }
      // The root is cast to LinearLayout, so a root of any other type throws ClassCastException.
      return new InputDialogBinding((LinearLayout) rootView, input, inputLayout, leftAction,
          rightAction, subtitle);
    }
    // getResourceName turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
