package one.mixin.android.databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import one.mixin.android.widget.TitleView;

/**
 * The views FragmentSecurityBindingFactory finds in the security page's layout: three item rows,
 * the first row's text and the title bar.
 */
public final class FragmentSecurityBinding {
  public final RelativeLayout firstLayout;
  public final TextView textView;
  public final RelativeLayout secondLayout;
  public final RelativeLayout thirdLayout;
  public final TitleView titleView;

  public FragmentSecurityBinding(RelativeLayout firstLayout, TextView textView, RelativeLayout secondLayout,
      RelativeLayout thirdLayout, TitleView titleView) {
    this.firstLayout = firstLayout;
    this.textView = textView;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.titleView = titleView;
  }
}
