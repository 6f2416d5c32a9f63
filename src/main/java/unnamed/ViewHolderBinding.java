/*
 * View binding holding a LinearLayout root together with a RecyclerView and an ImageView, all
 * supplied by the constructor rather than inflated here, and getRoot returns that root unchanged.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class ViewHolderBinding implements ViewBinding {

  public final LinearLayout root;
  public final RecyclerView recyclerView;
  public final ImageView imageView;


  public ViewHolderBinding(LinearLayout linearLayout, RecyclerView recyclerView, ImageView imageView) {
    this.root = linearLayout;
    this.recyclerView = recyclerView;
    this.imageView = imageView;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }
}
