/*
 * After an animation finishes, hides the ComposeView in the host's binding by setting visibility
 * 8, which is View.GONE, so the view also stops taking layout space.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.compose.ui.platform.ComposeView;

import one.mixin.android.ui.wallet.WalletSetupHost;

public final class WalletAnimatorEndListener extends AnimatorListenerAdapter {
   public final WalletSetupHost fragment;

   public WalletAnimatorEndListener(final WalletSetupHost fragment) {
      super();
      this.fragment = fragment;
   }

   @Override
   public final void onAnimationEnd(final Animator animation) {
      super.onAnimationEnd(animation);
      ((ComposeView) this.fragment.getBinding().composeView).setVisibility(8);
   }
}
