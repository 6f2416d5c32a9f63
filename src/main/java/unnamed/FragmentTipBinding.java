/*
 * Holds twelve views of a tip screen: five texts, three images, two ViewAnimators, a progress bar
 * and a frame container. Each is stored as the constructor receives it; unlike the other bindings
 * here, it keeps no root view and implements no ViewBinding.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewAnimator;

public final class FragmentTipBinding {
    public final TextView titleView;
    public final ViewAnimator contentAnimator;
    public final ImageView iconView;
    public final TextView subtitleView;
    public final TextView valueView;
    public final ViewAnimator valueAnimator;
    public final ImageView closeView;
    public final ProgressBar progressBar;
    public final ImageView actionView;
    public final TextView labelView;
    public final FrameLayout container;
    public final TextView footerView;

    /**
     * Parameters must follow the field order; the five TextViews and the three ImageViews sit
     * among the others, so a swap between views of the same type still compiles.
     */
    public FragmentTipBinding(TextView titleView, ViewAnimator contentAnimator, ImageView iconView, TextView subtitleView, TextView valueView, ViewAnimator valueAnimator,
            ImageView closeView, ProgressBar progressBar, ImageView actionView, TextView labelView, FrameLayout container, TextView footerView) {
        this.titleView = titleView;
        this.contentAnimator = contentAnimator;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.valueAnimator = valueAnimator;
        this.closeView = closeView;
        this.progressBar = progressBar;
        this.actionView = actionView;
        this.labelView = labelView;
        this.container = container;
        this.footerView = footerView;
    }
}
