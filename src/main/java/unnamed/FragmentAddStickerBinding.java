/*
 * Holds the add-sticker layout's root LinearLayout, its title bar and its image view, all found by
 * id when bind runs.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import one.mixin.android.R;
import one.mixin.android.widget.TitleView;

/** The add-sticker page's views (layout 0x7f0d005c): its bar and the image to add. */
public final class FragmentAddStickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TitleView toolbar;

    @NonNull
    public final ImageView imageView;

    private FragmentAddStickerBinding(@NonNull LinearLayout rootView, @NonNull TitleView toolbar, @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAddStickerBinding bind(@NonNull View rootView) {
        // bind casts the given view to LinearLayout, so it must be the layout's root; the
        // title_view and image_view ids are looked up inside it.
        return new FragmentAddStickerBinding((LinearLayout) rootView, rootView.findViewById(R.id.title_view), rootView.findViewById(R.id.image_view));
    }
}
