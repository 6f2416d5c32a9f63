/*
 * Holds the views of a layout whose root is a LinearLayout containing a RecyclerView and an
 * ImageView; the constructor only stores them, and getRoot returns the root passed in.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageRecyclerBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RecyclerView recyclerView;
    public final ImageView imageView;

    public ImageRecyclerBinding(LinearLayout linearLayout, RecyclerView recyclerView, ImageView imageView) {
        this.rootView = linearLayout;
        this.recyclerView = recyclerView;
        this.imageView = imageView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
