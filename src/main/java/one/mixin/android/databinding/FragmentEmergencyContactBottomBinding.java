/*
 * Binds the fragment_emergency_contact_bottom layout. inflate creates the tree, and bind resolves
 * four required children: a continue button, an image, a ScrollView and the LinearLayout inside
 * it. It then stores them with the root in an immutable holder. A missing child stops binding with
 * an exception naming its id, so a returned binding has every field set.
 */
package one.mixin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import one.mixin.android.R;

public final class FragmentEmergencyContactBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button continueTv;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout scrollContent;

  @NonNull
  public final ScrollView scrollView;

  private FragmentEmergencyContactBottomBinding(@NonNull LinearLayout rootView,
      @NonNull Button continueTv, @NonNull ImageView imageView, @NonNull LinearLayout scrollContent,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.continueTv = continueTv;
    this.imageView = imageView;
    this.scrollContent = scrollContent;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmergencyContactBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmergencyContactBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, and attaching is done by the explicit
    // addView below. That step throws NullPointerException when attachToParent is true and parent
    // is null.
    View root = inflater.inflate(R.layout.fragment_emergency_contact_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order is continue_tv, image_view, scroll_content, scroll_view. With image_view and
   * scroll_view both absent, image_view is the one reported.
   */
  @NonNull
  public static FragmentEmergencyContactBottomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.continue_tv;
      Button continueTv = rootView.findViewById(id);
      if (continueTv == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      LinearLayout scrollContent = rootView.findViewById(id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new FragmentEmergencyContactBottomBinding((LinearLayout) rootView, continueTv,
          imageView, scrollContent, scrollView);
    }
    // Converts the integer id into its resource name, so the failure message shows a readable id
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
