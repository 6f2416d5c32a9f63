/*
 * Inflates the search screen layout and binds its child views to final fields, so callers reach
 * each widget without repeated lookups. inflate does the whole job: it inflates the layout without
 * a parent, looks up each required child by resource ID in a fixed chain, and builds the binding
 * only if every lookup succeeds. The constructor only stores references, and the inflated root
 * itself becomes rootView. A lookup that comes back null ends the chain and reports the missing ID
 * through Failures.raise.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import one.mixin.android.widget.SearchView;

/**
 * No field changes after construction, because every field is final and set once by the
 * constructor.
 */
public final class FragmentSearchBinding implements ViewBinding {
  public final ViewAnimator animator;
  /**
   * Comes from the last lookup in inflate and is a child of the root, not the root itself, which
   * is rootView.
   */
  public final RelativeLayout explosionField;
  public final RecyclerView recyclerView;
  /**
   * Holds the inflated layout root, cast to RelativeLayout in inflate, so a root of another type
   * throws ClassCastException there.
   */
  public final RelativeLayout rootView;
  public final SearchView searchView;
  public final ProgressBar progressBar;
  public final RadioGroup radioGroup;
  /**
   * Only the radio buttons that inflate keeps have fields; some buttons in the layout are checked
   * for presence but are never stored.
   */
  public final AppCompatRadioButton radioAll;
  public final AppCompatRadioButton radioImage;
  public final AppCompatRadioButton radioDay;
  public final AppCompatRadioButton radioWeek;
  public final AppCompatRadioButton radioMonth;
  public final AppCompatRadioButton radioYear;
  public final AppCompatRadioButton radioVideo;
  public final AppCompatRadioButton radioAudio;
  public final AppCompatRadioButton radioFile;
  public final AppCompatRadioButton radioLink;
  public final HorizontalScrollView scrollView;
  public final AppCompatRadioButton radioCustom;
  public final TextView subtitle;
  public final TextView title;
  public final View verticalLine;

  /**
   * Parameters are positional and do not follow the field declaration order. For example, the
   * sixth radio button parameter becomes radioCustom, the seventh becomes radioImage, and textView
   * becomes subtitle. A new view must go in the same position here and in the constructor call in
   * inflate.
   */
  public FragmentSearchBinding(RelativeLayout relativeLayout, RecyclerView recyclerView, TextView textView, TextView textView2, ProgressBar progressBar, View view, HorizontalScrollView horizontalScrollView, AppCompatRadioButton appCompatRadioButton, AppCompatRadioButton appCompatRadioButton2, AppCompatRadioButton appCompatRadioButton3, AppCompatRadioButton appCompatRadioButton4, AppCompatRadioButton appCompatRadioButton5, AppCompatRadioButton appCompatRadioButton6, RadioGroup radioGroup, AppCompatRadioButton appCompatRadioButton7, AppCompatRadioButton appCompatRadioButton8, AppCompatRadioButton appCompatRadioButton9, AppCompatRadioButton appCompatRadioButton10, AppCompatRadioButton appCompatRadioButton11, ViewAnimator viewAnimator, SearchView searchView, RelativeLayout relativeLayout3) {
    // Nothing is checked here, so non-null fields are guaranteed only when the binding is built
    // through inflate.
    this.rootView = relativeLayout;
    this.recyclerView = recyclerView;
    this.subtitle = textView;
    this.title = textView2;
    this.progressBar = progressBar;
    this.verticalLine = view;
    this.scrollView = horizontalScrollView;
    this.radioAll = appCompatRadioButton;
    this.radioDay = appCompatRadioButton2;
    this.radioWeek = appCompatRadioButton3;
    this.radioMonth = appCompatRadioButton4;
    this.radioYear = appCompatRadioButton5;
    this.radioCustom = appCompatRadioButton6;
    this.radioGroup = radioGroup;
    this.radioImage = appCompatRadioButton7;
    this.radioVideo = appCompatRadioButton8;
    this.radioAudio = appCompatRadioButton9;
    this.radioFile = appCompatRadioButton10;
    this.radioLink = appCompatRadioButton11;
    this.animator = viewAnimator;
    this.searchView = searchView;
    this.explosionField = relativeLayout3;
  }

  /**
   * Passing a null parent with attachToRoot false returns a detached root. Its XML layout
   * attributes are not turned into LayoutParams until the caller adds it to a parent.
   */
  public static FragmentSearchBinding inflate(LayoutInflater layoutInflater) {
    View view = layoutInflater.inflate(2131558503, null, false);
    // i always holds the ID that is being looked up, so a failed lookup can name it. For example,
    // if the first RecyclerView lookup returns null, i still equals 2131362013 and that resource
    // name is reported.
    int i = 2131362013;
    // Each lookup searches below the inflated root for the ID, and the cast assumes the view found
    // has the expected type. A view of the wrong type throws ClassCastException instead of
    // reaching the missing-view path.
    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131362013);
    if (recyclerView != null) {
      i = 2131362305;
      TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362305);
      if (textView != null) {
        i = 2131362439;
        // This view must exist but is not kept; the result is only tested for null.
        if (((TextView) ViewBindings.findChildViewById(view, 2131362439)) != null) {
          i = 2131362440;
          TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131362440);
          if (textView2 != null) {
            i = 2131363006;
            // The same presence-only check, here for a FrameLayout that gets no field.
            if (((FrameLayout) ViewBindings.findChildViewById(view, 2131363006)) != null) {
              i = 2131363364;
              ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, 2131363364);
              if (progressBar != null) {
                i = 2131363384;
                // Taken as a plain View with no cast, so any view type is accepted; it becomes
                // verticalLine.
                View findChildViewById = ViewBindings.findChildViewById(view, 2131363384);
                if (findChildViewById != null) {
                  i = 2131363474;
                  HorizontalScrollView horizontalScrollView = (HorizontalScrollView) ViewBindings.findChildViewById(view, 2131363474);
                  if (horizontalScrollView != null) {
                    i = 2131363479;
                    AppCompatRadioButton appCompatRadioButton = (AppCompatRadioButton) ViewBindings.findChildViewById(view, 2131363479);
                    if (appCompatRadioButton != null) {
                      i = 2131363480;
                      // A required radio button with no field; only its presence is checked.
                      if (((AppCompatRadioButton) ViewBindings.findChildViewById(view, 2131363480)) != null) {
                        i = 2131363481;
                        AppCompatRadioButton appCompatRadioButton2 = (AppCompatRadioButton) ViewBindings.findChildViewById(view, 2131363481);
                        if (appCompatRadioButton2 != null) {
                          i = 2131363482;
                          if (((AppCompatRadioButton) ViewBindings.findChildViewById(view, 2131363482)) != null) {
                            i = 2131363483;
                            AppCompatRadioButton appCompatRadioButton3 = (AppCompatRadioButton) ViewBindings.findChildViewById(view, 2131363483);
                            if (appCompatRadioButton3 != null) {
                              i = 2131363484;
                              AppCompatRadioButton appCompatRadioButton4 = (AppCompatRadioButton) ViewBindings.findChildViewById(view, 2131363484);
                              if (appCompatRadioButton4 != null) {
                                i = 2131363485;
                                AppCompatRadioButton appCompatRadioButton5 = (AppCompatRadioButton) ViewBindings.findChildViewById(view, 2131363485);
                                if (appCompatRadioButton5 != null) {
                                  i = 2131363488;
                                  AppCompatRadioButton appCompatRadioButton6 = (AppCompatRadioButton) ViewBindings.findChildViewById(view, 2131363488);
                                  if (appCompatRadioButton6 != null) {
                                    i = 2131363490;
                                    // The RadioGroup is looked up in the middle of the buttons,
                                    // and the order only decides which missing ID is reported
                                    // first.
                                    RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(view, 2131363490);
                                    if (radioGroup != null) {
                                      i = 2131363493;
                                      // This is the first of two consecutive presence-only checks,
                                      // and neither of the two buttons is passed to the
                                      // constructor.
                                      if (((AppCompatRadioButton) ViewBindings.findChildViewById(view, 2131363493)) != null) {
                                        i = 2131363495;
                                        if (((AppCompatRadioButton) ViewBindings.findChildViewById(view, 2131363495)) != null) {
                                          i = 2131363496;
                                          AppCompatRadioButton appCompatRadioButton7 = (AppCompatRadioButton) ViewBindings.findChildViewById(view, 2131363496);
                                          if (appCompatRadioButton7 != null) {
                                            i = 2131363497;
                                            if (((AppCompatRadioButton) ViewBindings.findChildViewById(view, 2131363497)) != null) {
                                              i = 2131363498;
                                              AppCompatRadioButton appCompatRadioButton8 = (AppCompatRadioButton) ViewBindings.findChildViewById(view, 2131363498);
                                              if (appCompatRadioButton8 != null) {
                                                i = 2131363499;
                                                AppCompatRadioButton appCompatRadioButton9 = (AppCompatRadioButton) ViewBindings.findChildViewById(view, 2131363499);
                                                if (appCompatRadioButton9 != null) {
                                                  i = 2131363500;
                                                  AppCompatRadioButton appCompatRadioButton10 = (AppCompatRadioButton) ViewBindings.findChildViewById(view, 2131363500);
                                                  if (appCompatRadioButton10 != null) {
                                                    i = 2131363501;
                                                    AppCompatRadioButton appCompatRadioButton11 = (AppCompatRadioButton) ViewBindings.findChildViewById(view, 2131363501);
                                                    if (appCompatRadioButton11 != null) {
                                                      i = 2131363503;
                                                      // The last presence-only check before the animator,
                                                      // search view and container lookups.
                                                      if (((AppCompatRadioButton) ViewBindings.findChildViewById(view, 2131363503)) != null) {
                                                        i = 2131363600;
                                                        ViewAnimator viewAnimator = (ViewAnimator) ViewBindings.findChildViewById(view, 2131363600);
                                                        if (viewAnimator != null) {
                                                          i = 2131363634;
                                                          SearchView searchView = (SearchView) ViewBindings.findChildViewById(view, 2131363634);
                                                          if (searchView != null) {
                                                            i = 2131363652;
                                                            // This child RelativeLayout becomes explosionField,
                                                            // separate from the root RelativeLayout that is
                                                            // passed first.
                                                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131363652);
                                                            if (relativeLayout != null) {
                                                              // Reached only when every lookup has succeeded, and
                                                              // the argument order here must match the
                                                              // constructor's parameter order.
                                                              return new FragmentSearchBinding((RelativeLayout) view, recyclerView, textView, textView2, progressBar, findChildViewById, horizontalScrollView, appCompatRadioButton, appCompatRadioButton2, appCompatRadioButton3, appCompatRadioButton4, appCompatRadioButton5, appCompatRadioButton6, radioGroup, appCompatRadioButton7, appCompatRadioButton8, appCompatRadioButton9, appCompatRadioButton10, appCompatRadioButton11, viewAnimator, searchView, relativeLayout);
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
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Every failed lookup falls through to here with i naming the missing view, and
    // getResourceName turns that numeric ID into its resource name for the message.
    Failures.raise("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    // Returns null if Failures.raise returns instead of throwing, and the caller then gets no
    // binding.
    return null;
  }
}
