/*
 * Holds the views of a screen layout and builds them from a root view in bind. bind looks up each
 * required child by resource ID in a fixed order, with one nested null check per lookup. It keeps
 * the ID being looked up in id, so the single failure call at the end can name the first one
 * missing. Only when every lookup succeeds is the constructor called, with the found views in a
 * fixed positional order.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.core.widget.NestedScrollView;

import one.mixin.android.widget.Keyboard;
import one.mixin.android.widget.TitleView;

public final class KeyboardScreenBinding implements ViewBinding {
  public final ImageView eighthImage;
  public final ImageView firstImage;
  public final LinearLayout firstLayout;
  public final ProgressBar firstProgress;
  public final TextView firstSubtitle;
  public final TextView firstTitle;
  public final TextView fifthTitle;
  public final ImageView fourthImage;
  public final TextView fourthTitle;
  public final Keyboard keyboard;
  public final ViewAnimator animator;
  public final ImageView secondImage;
  public final LinearLayout secondLayout;
  public final ProgressBar secondProgress;
  public final TextView secondTitle;
  public final TextView seventhTitle;
  public final TextView sixthTitle;
  public final ImageView thirdImage;
  public final TitleView titleView;

  /**
   * Arguments are stored by position, and the parameter order does not follow the field
   * declaration order. The first ImageView goes to eighthImage, and the last ImageView before
   * titleView goes to secondImage. Callers must pass views in exactly this order.
   */
  public KeyboardScreenBinding(ImageView imageView, ImageView imageView2, ProgressBar progressBar, TextView textView, LinearLayout linearLayout, TextView textView2, ViewAnimator viewAnimator, ImageView imageView3, ProgressBar progressBar2, TextView textView3, LinearLayout linearLayout2, ImageView imageView4, TextView textView4, Keyboard keyboard, TextView textView5, TextView textView6, TextView textView7, ImageView imageView5, TitleView titleView) {
    this.eighthImage = imageView;
    this.firstImage = imageView2;
    this.firstProgress = progressBar;
    this.firstTitle = textView;
    this.firstLayout = linearLayout;
    this.firstSubtitle = textView2;
    this.animator = viewAnimator;
    this.thirdImage = imageView3;
    this.secondProgress = progressBar2;
    this.secondTitle = textView3;
    this.secondLayout = linearLayout2;
    this.fourthImage = imageView4;
    this.fourthTitle = textView4;
    this.keyboard = keyboard;
    this.fifthTitle = textView5;
    this.sixthTitle = textView6;
    this.seventhTitle = textView7;
    this.secondImage = imageView5;
    this.titleView = titleView;
  }

  /**
   * Each step assigns id first and then looks it up through that same variable, so the reported ID
   * always matches the lookup that failed. findChildViewById gives null for an absent ID, while a
   * child of another type makes the cast throw ClassCastException instead of reaching the failure
   * call.
   */
  public static KeyboardScreenBinding bind(View view) {
    int id = 2131361993;
    // The first ID is only checked for presence; its view is neither kept nor passed to the
    // constructor.
    if ((ImageView) ViewBindings.findChildViewById(view, id) != null) {
      id = 2131362001;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
      if (imageView != null) {
        id = 2131362004;
        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView2 != null) {
          id = 2131362008;
          ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
          if (progressBar != null) {
            id = 2131362009;
            // Local TextView names trail the constructor's by one. textView2 here becomes the
            // constructor's textView and lands in firstTitle, and textView3 lands in
            // firstSubtitle.
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView2 != null) {
              id = 2131362012;
              LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
              if (linearLayout != null) {
                id = 2131362358;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView3 != null) {
                  id = 2131362359;
                  ViewAnimator viewAnimator = (ViewAnimator) ViewBindings.findChildViewById(view, id);
                  if (viewAnimator != null) {
                    id = 2131362677;
                    // imageView3 is stored as thirdImage, while imageView5 from further down is
                    // stored as secondImage, so image fields follow argument position, not lookup
                    // order.
                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (imageView3 != null) {
                      id = 2131362678;
                      ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(view, id);
                      if (progressBar2 != null) {
                        id = 2131362679;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView4 != null) {
                          id = 2131362680;
                          LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                          if (linearLayout2 != null) {
                            id = 2131362721;
                            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (imageView4 != null) {
                              id = 2131362902;
                              TextView textView5 = (TextView) ViewBindings.findChildViewById(view, id);
                              if (textView5 != null) {
                                id = 2131362954;
                                Keyboard keyboard = (Keyboard) ViewBindings.findChildViewById(view, id);
                                if (keyboard != null) {
                                  id = 2131363150;
                                  TextView textView6 = (TextView) ViewBindings.findChildViewById(view, id);
                                  if (textView6 != null) {
                                    id = 2131363442;
                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textView7 != null) {
                                      id = 2131363443;
                                      TextView textView8 = (TextView) ViewBindings.findChildViewById(view, id);
                                      if (textView8 != null) {
                                        id = 2131363842;
                                        ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, id);
                                        if (imageView5 != null) {
                                          id = 2131363959;
                                          TitleView titleView = (TitleView) ViewBindings.findChildViewById(view, id);
                                          if (titleView != null) {
                                            NestedScrollView nestedScrollView = (NestedScrollView) view;
                                            // Reached only when every lookup succeeded. Reordering
                                            // the lookups only changes which missing ID is
                                            // reported first, while reordering these arguments
                                            // moves views into other fields.
                                            return new KeyboardScreenBinding(imageView, imageView2, progressBar, textView2, linearLayout, textView3, viewAnimator, imageView3, progressBar2, textView4, linearLayout2, imageView4, textView5, keyboard, textView6, textView7, textView8, imageView5, titleView);
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached on the first null lookup, with id holding that lookup's ID, whose resource name goes
    // into the message. For example, if every view through 2131362012 is found but 2131362358 is
    // not, the message names 2131362358. null is returned if Errors.fail returns.
    Errors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    return null;
  }
}
