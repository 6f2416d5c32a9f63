/*
 * Binds a chat bill item: a FrameLayout root holding an image, two TextViews, a Space, a
 * RelativeLayout and an included date layout wrapped in DateWrapperBinding. bind looks each up by
 * id in field order, wraps the included one, and throws a NullPointerException naming the first
 * missing id. The inflate overloads only produce the root for bind.
 */
package one.mixin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import one.mixin.android.R;
import one.mixin.android.widget.CircleImageView;

public final class ItemChatBillBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView billIv;

  @NonNull
  public final TextView billSymbolTv;

  /**
   * A nested binding, so the included date layout's children are reached through it rather than
   * through this class.
   */
  @NonNull
  public final DateWrapperBinding billTime;

  @NonNull
  public final TextView billTv;

  /**
   * This is android.widget.Space, so the layout must use the framework class at center.
   */
  @NonNull
  public final Space center;

  @NonNull
  public final RelativeLayout chatLayout;

  private ItemChatBillBinding(@NonNull FrameLayout rootView, @NonNull CircleImageView billIv,
      @NonNull TextView billSymbolTv, @NonNull DateWrapperBinding billTime,
      @NonNull TextView billTv, @NonNull Space center, @NonNull RelativeLayout chatLayout) {
    this.rootView = rootView;
    this.billIv = billIv;
    this.billSymbolTv = billSymbolTv;
    this.billTime = billTime;
    this.billTv = billTv;
    this.center = center;
    this.chatLayout = chatLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the item root, which bind casts to FrameLayout.
    // Attaching, when asked, is a separate addView that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatBillBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.bill_iv;
      CircleImageView billIv = rootView.findViewById(id);
      if (billIv == null) {
        break missingId;
      }

      id = R.id.bill_symbol_tv;
      TextView billSymbolTv = rootView.findViewById(id);
      if (billSymbolTv == null) {
        break missingId;
      }

      id = R.id.bill_time;
      // Found as a plain View, since only its presence is checked before it is handed to the
      // nested bind.
      View billTime = rootView.findViewById(id);
      if (billTime == null) {
        break missingId;
      }
      // Any failure inside the nested bind is thrown from there, before bill_tv is searched.
      DateWrapperBinding binding_billTime = DateWrapperBinding.bind(billTime);

      id = R.id.bill_tv;
      TextView billTv = rootView.findViewById(id);
      if (billTv == null) {
        break missingId;
      }

      id = R.id.center;
      Space center = rootView.findViewById(id);
      if (center == null) {
        break missingId;
      }

      id = R.id.chat_layout;
      RelativeLayout chatLayout = rootView.findViewById(id);
      if (chatLayout == null) {
        break missingId;
      }

      // If only chat_layout were absent, the five earlier lookups and the nested bind would all
      // run before the break reports chat_layout.
      return new ItemChatBillBinding((FrameLayout) rootView, billIv, billSymbolTv,
          binding_billTime, billTv, center, chatLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
