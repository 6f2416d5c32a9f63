/*
 * Inflates the activity_deposit_share layout and keeps typed references to its root, the content
 * container, the title, the QR image, the key code text and the share button. The only way to get
 * an instance is the static inflate. It looks each child up by id and passes them to the private
 * constructor in field order.
 */
package one.mixin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import one.mixin.android.R;

/** Holds the views of the activity_deposit_share layout (DepositShareActivity). */
public final class ActivityDepositShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView qr;

  @NonNull
  public final TextView keyCode;

  @NonNull
  public final Button share;

  private ActivityDepositShareBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull TextView title, @NonNull ImageView qr, @NonNull TextView keyCode, @NonNull Button share) {
    this.rootView = rootView;
    this.content = content;
    this.title = title;
    this.qr = qr;
    this.keyCode = keyCode;
    this.share = share;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDepositShareBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_deposit_share, null, false);
    // Each child is found with root.findViewById, which searches the root and everything under it.
    // The cast assumes the layout's root is a LinearLayout, and any other root type throws
    // ClassCastException here.
    return new ActivityDepositShareBinding((LinearLayout) root, root.findViewById(R.id.content),
        root.findViewById(R.id.title), root.findViewById(R.id.qr), root.findViewById(R.id.key_code),
        root.findViewById(R.id.share));
  }
}
