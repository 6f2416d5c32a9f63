/*
 * Binds the fragment_deposit_account layout to typed fields. inflate builds the view tree from
 * that resource, attaches it to a parent if asked, and hands the root to bind. bind looks up each
 * required child by id and stores it, with the root, in one immutable holder. The fields form two
 * parallel groups, memo and name, each with a copy button, a key-code text, a QR image with an
 * avatar inside a frame, and a title. Shared guidelines, tip text, a title bar and warning text
 * complete the set. A missing view stops binding with an exception, so no field is ever left null.
 */
package one.mixin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import one.mixin.android.R;
import one.mixin.android.widget.BadgeCircleImageView;
import one.mixin.android.widget.TitleView;

/**
 * Every field is final and set once in the private constructor, so a binding can only come from
 * bind, directly or through inflate. It cannot be pointed at another tree; a fresh tree needs a
 * new binding.
 */
public final class FragmentDepositAccountBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the given root to this class. A layout whose
   * top-level view is of another class fails with ClassCastException, and only after every child
   * was found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button accountMemoCopyTv;

  @NonNull
  public final TextView accountMemoKeyCode;

  @NonNull
  public final ImageView accountMemoQr;

  @NonNull
  public final BadgeCircleImageView accountMemoQrAvatar;

  @NonNull
  public final FrameLayout accountMemoQrFl;

  @NonNull
  public final TextView accountMemoTitle;

  @NonNull
  public final Button accountNameCopyTv;

  @NonNull
  public final TextView accountNameKeyCode;

  @NonNull
  public final ImageView accountNameQr;

  @NonNull
  public final BadgeCircleImageView accountNameQrAvatar;

  @NonNull
  public final FrameLayout accountNameQrFl;

  @NonNull
  public final TextView accountNameTitle;

  @NonNull
  public final Guideline guideLine1;

  @NonNull
  public final Guideline guideLine2;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final TitleView title;

  @NonNull
  public final TextView warningTv;

  private FragmentDepositAccountBinding(@NonNull LinearLayout rootView,
      @NonNull Button accountMemoCopyTv, @NonNull TextView accountMemoKeyCode,
      @NonNull ImageView accountMemoQr, @NonNull BadgeCircleImageView accountMemoQrAvatar,
      @NonNull FrameLayout accountMemoQrFl, @NonNull TextView accountMemoTitle,
      @NonNull Button accountNameCopyTv, @NonNull TextView accountNameKeyCode,
      @NonNull ImageView accountNameQr, @NonNull BadgeCircleImageView accountNameQrAvatar,
      @NonNull FrameLayout accountNameQrFl, @NonNull TextView accountNameTitle,
      @NonNull Guideline guideLine1, @NonNull Guideline guideLine2, @NonNull TextView tipTv,
      @NonNull TitleView title, @NonNull TextView warningTv) {
    this.rootView = rootView;
    this.accountMemoCopyTv = accountMemoCopyTv;
    this.accountMemoKeyCode = accountMemoKeyCode;
    this.accountMemoQr = accountMemoQr;
    this.accountMemoQrAvatar = accountMemoQrAvatar;
    this.accountMemoQrFl = accountMemoQrFl;
    this.accountMemoTitle = accountMemoTitle;
    this.accountNameCopyTv = accountNameCopyTv;
    this.accountNameKeyCode = accountNameKeyCode;
    this.accountNameQr = accountNameQr;
    this.accountNameQrAvatar = accountNameQrAvatar;
    this.accountNameQrFl = accountNameQrFl;
    this.accountNameTitle = accountNameTitle;
    this.guideLine1 = guideLine1;
    this.guideLine2 = guideLine2;
    this.tipTv = tipTv;
    this.title = title;
    this.warningTv = warningTv;
  }

  /**
   * Returns the exact view that was passed to bind, which is what the ViewBinding contract expects
   * from getRoot.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container until something adds it
   * to one.
   */
  @NonNull
  public static FragmentDepositAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDepositAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attachToRoot false, which lets it supply matching
    // layout params while attaching is left to the explicit step below. Passing attachToParent
    // true with a null parent ends in NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_deposit_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing the root may already sit inside parent
    // when the exception is thrown.
    return bind(root);
  }

  /**
   * findViewById searches the root and its descendants, and the checks run in the fixed order
   * below. For example, if both account_memo_qr and tip_tv are absent, the message names
   * account_memo_qr, because it is checked first.
   */
  @NonNull
  public static FragmentDepositAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.account_memo_copy_tv;
      // findViewById is generic, so assigning to Button adds a cast. A view with this id but a
      // different class throws ClassCastException here instead of being reported as missing.
      Button accountMemoCopyTv = rootView.findViewById(id);
      if (accountMemoCopyTv == null) {
        break missingId;
      }

      id = R.id.account_memo_key_code;
      TextView accountMemoKeyCode = rootView.findViewById(id);
      if (accountMemoKeyCode == null) {
        break missingId;
      }

      id = R.id.account_memo_qr;
      ImageView accountMemoQr = rootView.findViewById(id);
      if (accountMemoQr == null) {
        break missingId;
      }

      id = R.id.account_memo_qr_avatar;
      BadgeCircleImageView accountMemoQrAvatar = rootView.findViewById(id);
      if (accountMemoQrAvatar == null) {
        break missingId;
      }

      id = R.id.account_memo_qr_fl;
      FrameLayout accountMemoQrFl = rootView.findViewById(id);
      if (accountMemoQrFl == null) {
        break missingId;
      }

      id = R.id.account_memo_title;
      TextView accountMemoTitle = rootView.findViewById(id);
      if (accountMemoTitle == null) {
        break missingId;
      }

      id = R.id.account_name_copy_tv;
      Button accountNameCopyTv = rootView.findViewById(id);
      if (accountNameCopyTv == null) {
        break missingId;
      }

      id = R.id.account_name_key_code;
      TextView accountNameKeyCode = rootView.findViewById(id);
      if (accountNameKeyCode == null) {
        break missingId;
      }

      id = R.id.account_name_qr;
      ImageView accountNameQr = rootView.findViewById(id);
      if (accountNameQr == null) {
        break missingId;
      }

      id = R.id.account_name_qr_avatar;
      BadgeCircleImageView accountNameQrAvatar = rootView.findViewById(id);
      if (accountNameQrAvatar == null) {
        break missingId;
      }

      id = R.id.account_name_qr_fl;
      FrameLayout accountNameQrFl = rootView.findViewById(id);
      if (accountNameQrFl == null) {
        break missingId;
      }

      id = R.id.account_name_title;
      TextView accountNameTitle = rootView.findViewById(id);
      if (accountNameTitle == null) {
        break missingId;
      }

      // Guidelines are required like any other child, so a layout lacking either one fails
      // binding.
      id = R.id.guide_line1;
      Guideline guideLine1 = rootView.findViewById(id);
      if (guideLine1 == null) {
        break missingId;
      }

      id = R.id.guide_line2;
      Guideline guideLine2 = rootView.findViewById(id);
      if (guideLine2 == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipTv = rootView.findViewById(id);
      if (tipTv == null) {
        break missingId;
      }

      // R.id.title is one app-wide constant that the address bottom sheet binding reads as a
      // TextView. Here the view must resolve to a TitleView within this tree.
      id = R.id.title;
      TitleView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.warning_tv;
      TextView warningTv = rootView.findViewById(id);
      if (warningTv == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded, so every field of the new binding is
      // non-null.
      return new FragmentDepositAccountBinding((LinearLayout) rootView, accountMemoCopyTv,
          accountMemoKeyCode, accountMemoQr, accountMemoQrAvatar, accountMemoQrFl,
          accountMemoTitle, accountNameCopyTv, accountNameKeyCode, accountNameQr,
          accountNameQrAvatar, accountNameQrFl, accountNameTitle, guideLine1, guideLine2, tipTv,
          title, warningTv);
    }
    // id still holds the value assigned just before the failing break. getResourceName turns that
    // integer into the readable resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need no handler, and a mismatched layout
    // crashes at bind time rather than on first field use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
