/*
 * Holds typed references to the RelativeLayout root of fragment_sticker_album, its tab layout and
 * its ViewPager2, set once through the public constructor. Nothing here inflates or looks up
 * views, and nothing here links the tabs to the pager.
 */
package one.mixin.android.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

/** Binds the album tabs and their pager of fragment_sticker_album under a RelativeLayout root. */
public final class FragmentStickerAlbumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentStickerAlbumBinding(@NonNull RelativeLayout rootView, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
