package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBindings;

import one.mixin.android.R;
import one.mixin.android.widget.animation.ExpandLayout;

/**
 * The views of MaterialSearchView (layout view_material_search): the closed bar (container), the
 * panel that opens over it (expandLayout) with its back button, text field and clear button.
 */
public final class SearchViewHolder2 {
    public final FrameLayout container;
    public final ExpandLayout expandLayout;
    public final ImageButton backBtn;
    public final AppCompatEditText editText;
    public final ImageButton actionButton;

    public SearchViewHolder2(FrameLayout container, ExpandLayout expandLayout, ImageButton backBtn,
                             AppCompatEditText editText, ImageButton actionButton) {
        this.container = container;
        this.expandLayout = expandLayout;
        this.backBtn = backBtn;
        this.editText = editText;
        this.actionButton = actionButton;
    }

    /** The holder of an inflated view_material_search. */
    public static SearchViewHolder2 bind(View root) {
        return new SearchViewHolder2(
                (FrameLayout) ViewBindings.findChildViewById(root, R.id.search_container),
                (ExpandLayout) ViewBindings.findChildViewById(root, R.id.search_expand),
                (ImageButton) ViewBindings.findChildViewById(root, R.id.search_back),
                (AppCompatEditText) ViewBindings.findChildViewById(root, R.id.search_et),
                (ImageButton) ViewBindings.findChildViewById(root, R.id.search_action));
    }
}
