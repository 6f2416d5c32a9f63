/*
 * View binding holding a list, a slider and a title view that sit inside one constraint layout;
 * getRoot returns that layout as the view to attach.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.Slider;

import one.mixin.android.widget.BackgroundConstraintLayout;
import one.mixin.android.widget.TitleView;

public final class SliderPanelViews implements ViewBinding {
    public final RecyclerView recyclerView;

    public final BackgroundConstraintLayout container;

    public final Slider slider;

    public final TitleView titleView;

    /**
     * Only stores the views it is given; nothing here inflates or looks them up, so callers must
     * pass views already found.
     */
    public SliderPanelViews(RecyclerView recyclerView, BackgroundConstraintLayout container, Slider slider, TitleView titleView) {

        this.recyclerView = recyclerView;

        this.container = container;

        this.slider = slider;

        this.titleView = titleView;
    }


    @Override
    public final android.view.View getRoot() {
        return this.container;
    }
}
