/*
 * Binds the transfer screen: a RelativeLayout root holding twenty-two child views, each stored in
 * a final public field. bind checks them in field order, so a missing id is reported by name
 * before any later view is searched. A view of the wrong class fails with ClassCastException at
 * its assignment. Once every lookup succeeds, the private constructor stores all references as
 * given. The inflate overloads only produce the root and pass it to bind.
 */
package one.mixin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import one.mixin.android.R;
import one.mixin.android.widget.AvatarView;
import one.mixin.android.widget.BadgeCircleImageView;
import one.mixin.android.widget.TitleView;

public final class FragmentTransferBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amountAsTv;

  /**
   * Typed as the AppCompat auto-complete class, so the layout must place that class or a subclass
   * at amount_et.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView amountEt;

  @NonNull
  public final LinearLayout amountLl;

  @NonNull
  public final RelativeLayout amountRl;

  @NonNull
  public final BadgeCircleImageView assetAvatar;

  @NonNull
  public final TextView assetDesc;

  @NonNull
  public final TextView assetName;

  @NonNull
  public final RelativeLayout assetRl;

  @NonNull
  public final AvatarView avatar;

  /**
   * This Space is the androidx.legacy one, not android.widget.Space, so the layout must use the
   * matching class at center_place_holder.
   */
  @NonNull
  public final Space centerPlaceHolder;

  @NonNull
  public final TextView continueTv;

  /**
   * Held as a ViewAnimator, so callers get its child-switching methods and not only View members.
   */
  @NonNull
  public final ViewAnimator continueVa;

  @NonNull
  public final TextView descEnd;

  @NonNull
  public final ImageView expandIv;

  @NonNull
  public final TextView feeTv;

  @NonNull
  public final ImageView memoIv;

  @NonNull
  public final RelativeLayout memoRl;

  /**
   * Typed as plain View, so any view class at id ph satisfies the lookup and only its absence
   * fails.
   */
  @NonNull
  public final View ph;

  @NonNull
  public final ImageView swapIv;

  @NonNull
  public final TextView symbolTv;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final EditText transferMemo;

  /**
   * Private, so every instance comes from bind after all twenty-two lookups have passed.
   */
  private FragmentTransferBinding(@NonNull RelativeLayout rootView, @NonNull TextView amountAsTv,
      @NonNull AppCompatAutoCompleteTextView amountEt, @NonNull LinearLayout amountLl,
      @NonNull RelativeLayout amountRl, @NonNull BadgeCircleImageView assetAvatar,
      @NonNull TextView assetDesc, @NonNull TextView assetName, @NonNull RelativeLayout assetRl,
      @NonNull AvatarView avatar, @NonNull Space centerPlaceHolder, @NonNull TextView continueTv,
      @NonNull ViewAnimator continueVa, @NonNull TextView descEnd, @NonNull ImageView expandIv,
      @NonNull TextView feeTv, @NonNull ImageView memoIv, @NonNull RelativeLayout memoRl,
      @NonNull View ph, @NonNull ImageView swapIv, @NonNull TextView symbolTv,
      @NonNull TitleView titleView, @NonNull EditText transferMemo) {
    this.rootView = rootView;
    this.amountAsTv = amountAsTv;
    this.amountEt = amountEt;
    this.amountLl = amountLl;
    this.amountRl = amountRl;
    this.assetAvatar = assetAvatar;
    this.assetDesc = assetDesc;
    this.assetName = assetName;
    this.assetRl = assetRl;
    this.avatar = avatar;
    this.centerPlaceHolder = centerPlaceHolder;
    this.continueTv = continueTv;
    this.continueVa = continueVa;
    this.descEnd = descEnd;
    this.expandIv = expandIv;
    this.feeTv = feeTv;
    this.memoIv = memoIv;
    this.memoRl = memoRl;
    this.ph = ph;
    this.swapIv = swapIv;
    this.symbolTv = symbolTv;
    this.titleView = titleView;
    this.transferMemo = transferMemo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the RelativeLayout root instead of the parent.
    // Attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_transfer, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails at addView, so callers that attach must pass the
      // container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    // id is rewritten before each lookup, so at any break it names the view that was not found.
    // With twenty-two views the error points to the first gap in field order: a layout lacking
    // both memo_iv and swap_iv reports only memo_iv.
    missingId: {
      id = R.id.amount_as_tv;
      TextView amountAsTv = rootView.findViewById(id);
      if (amountAsTv == null) {
        break missingId;
      }

      id = R.id.amount_et;
      // The generic findViewById casts at this assignment, so a plain EditText at amount_et throws
      // ClassCastException instead of breaking out.
      AppCompatAutoCompleteTextView amountEt = rootView.findViewById(id);
      if (amountEt == null) {
        break missingId;
      }

      id = R.id.amount_ll;
      LinearLayout amountLl = rootView.findViewById(id);
      if (amountLl == null) {
        break missingId;
      }

      id = R.id.amount_rl;
      RelativeLayout amountRl = rootView.findViewById(id);
      if (amountRl == null) {
        break missingId;
      }

      id = R.id.asset_avatar;
      BadgeCircleImageView assetAvatar = rootView.findViewById(id);
      if (assetAvatar == null) {
        break missingId;
      }

      id = R.id.asset_desc;
      TextView assetDesc = rootView.findViewById(id);
      if (assetDesc == null) {
        break missingId;
      }

      id = R.id.asset_name;
      TextView assetName = rootView.findViewById(id);
      if (assetName == null) {
        break missingId;
      }

      id = R.id.asset_rl;
      RelativeLayout assetRl = rootView.findViewById(id);
      if (assetRl == null) {
        break missingId;
      }

      id = R.id.avatar;
      AvatarView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.center_place_holder;
      // The same cast rule applies: an android.widget.Space at this id would fail here.
      Space centerPlaceHolder = rootView.findViewById(id);
      if (centerPlaceHolder == null) {
        break missingId;
      }

      id = R.id.continue_tv;
      TextView continueTv = rootView.findViewById(id);
      if (continueTv == null) {
        break missingId;
      }

      id = R.id.continue_va;
      ViewAnimator continueVa = rootView.findViewById(id);
      if (continueVa == null) {
        break missingId;
      }

      id = R.id.desc_end;
      TextView descEnd = rootView.findViewById(id);
      if (descEnd == null) {
        break missingId;
      }

      id = R.id.expand_iv;
      ImageView expandIv = rootView.findViewById(id);
      if (expandIv == null) {
        break missingId;
      }

      id = R.id.fee_tv;
      TextView feeTv = rootView.findViewById(id);
      if (feeTv == null) {
        break missingId;
      }

      id = R.id.memo_iv;
      ImageView memoIv = rootView.findViewById(id);
      if (memoIv == null) {
        break missingId;
      }

      id = R.id.memo_rl;
      RelativeLayout memoRl = rootView.findViewById(id);
      if (memoRl == null) {
        break missingId;
      }

      id = R.id.ph;
      // No cast is needed, so this check only catches a missing id.
      View ph = rootView.findViewById(id);
      if (ph == null) {
        break missingId;
      }

      id = R.id.swap_iv;
      ImageView swapIv = rootView.findViewById(id);
      if (swapIv == null) {
        break missingId;
      }

      id = R.id.symbol_tv;
      TextView symbolTv = rootView.findViewById(id);
      if (symbolTv == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.transfer_memo;
      EditText transferMemo = rootView.findViewById(id);
      if (transferMemo == null) {
        break missingId;
      }

      // Many arguments share a type, such as the several TextViews, so swapping two would still
      // compile but store the wrong views. The order must match the constructor exactly. The root
      // cast fails if the layout's top element is not a RelativeLayout.
      return new FragmentTransferBinding((RelativeLayout) rootView, amountAsTv, amountEt, amountLl,
          amountRl, assetAvatar, assetDesc, assetName, assetRl, avatar, centerPlaceHolder,
          continueTv, continueVa, descEnd, expandIv, feeTv, memoIv, memoRl, ph, swapIv, symbolTv,
          titleView, transferMemo);
    }
    // Resolves the id captured at the break into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
