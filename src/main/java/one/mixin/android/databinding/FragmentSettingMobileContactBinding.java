/*
 * Binds the fragment_setting_mobile_contact tree to typed fields for its LinearLayout root, the
 * action button, the status text and the toolbar, which is a TitleView. bind looks the three
 * children up in that order and builds the binding only when all are found.
 */
package one.mixin.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import one.mixin.android.R;
import one.mixin.android.widget.TitleView;

/**
 * Holds the views of the fragment_setting_mobile_contact layout that SettingMobileContactFragment
 * looks up: its toolbar, the link status and the action button.
 */
public final class FragmentSettingMobileContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TitleView toolbar;

  private FragmentSettingMobileContactBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionButton, @NonNull TextView statusText,
      @NonNull TitleView toolbar) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.statusText = statusText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingMobileContactBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a failure it names the first view that was not
    // found, and the views after it are not searched.
    int id = R.id.action_button;
    TextView actionButton = ViewBindings.findChildViewById(rootView, id);
    if (actionButton != null) {
      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText != null) {
        id = R.id.toolbar;
        TitleView toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
          // Casting the root to LinearLayout throws ClassCastException if the layout's root is of
          // another type.
          return new FragmentSettingMobileContactBinding((LinearLayout) rootView, actionButton,
              statusText, toolbar);
        }
      }
    }
    // getResourceName renders the failed id as package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
