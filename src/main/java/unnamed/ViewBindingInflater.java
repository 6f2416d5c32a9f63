/*
 * Zero-argument function whose result depends on viewType. For 0 it inflates the sticker dialog
 * layout and builds a StickerDialogBinding from its required child views; any other value returns
 * the fragment itself. Children are looked up one at a time with ViewBindings.findChildViewById.
 * The first absent child stops the chain and is reported by its resource name through
 * Failures.raise.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;

import one.mixin.android.widget.RoundTitleView;
import one.mixin.android.widget.StickerManagerButton;
import one.mixin.android.widget.gallery.internal.ui.widget.SquareFrameLayout;
import one.mixin.android.widget.lottie.RLottieImageView;

public final class ViewBindingInflater implements Function0 {
   public final byte viewType;
   public final StickerDetailDialog fragment;

   public ViewBindingInflater(StickerDetailDialog fragment, byte viewType) {
      this.viewType = viewType;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      byte viewType = this.viewType;
      StickerDetailDialog fragment = this.fragment;
      switch (viewType) {
         case 0:
            LayoutInflater inflater = fragment.getLayoutInflater();
            StickerDialogBinding binding = null;
            // The layout is inflated with no parent and not attached, so root is the layout's own
            // top view, later cast to LinearLayoutCompat.
            View root = inflater.inflate(2131558640, null, false);
            // id of the view that is checked next, reported when missing
            int missingId = 2131361891;
            StickerManagerButton button = (StickerManagerButton)ViewBindings.findChildViewById(root, 2131361891);
            if (button != null) {
               missingId = 2131362150;
               ViewAnimator animator = (ViewAnimator)ViewBindings.findChildViewById(root, 2131362150);
               if (animator != null) {
                  missingId = 2131363364;
                  // The progress bar and, further down, the square frame are only checked for
                  // presence; neither is passed to the binding.
                  if ((ProgressBar)ViewBindings.findChildViewById(root, 2131363364) != null) {
                     missingId = 2131363427;
                     RLottieImageView lottieView = (RLottieImageView)ViewBindings.findChildViewById(root, 2131363427);
                     if (lottieView != null) {
                        missingId = 2131363752;
                        if ((SquareFrameLayout)ViewBindings.findChildViewById(root, 2131363752) != null) {
                           missingId = 2131363786;
                           RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(root, 2131363786);
                           if (recyclerView != null) {
                              missingId = 2131363923;
                              TextView textView = (TextView)ViewBindings.findChildViewById(root, 2131363923);
                              if (textView != null) {
                                 missingId = 2131363934;
                                 RoundTitleView titleView = (RoundTitleView)ViewBindings.findChildViewById(root, 2131363934);
                                 if (titleView != null) {
                                    // Reached only when all eight lookups succeed.
                                    return new StickerDialogBinding((LinearLayoutCompat)root, button, animator, lottieView, recyclerView, textView, titleView);
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }

            // missingId still holds the id of the lookup that returned null; a missing
            // ViewAnimator, for example, reports the name of 2131362150.
            Failures.raise("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
            return binding;
         default:
            return fragment;
      }
   }
}
