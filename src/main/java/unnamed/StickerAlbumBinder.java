/*
 * View binding factory for FragmentStickerAlbumBinding, exposed as a shared Function1 that takes
 * the layout's root view. It finds the tab layout and the view pager by id and, when both exist,
 * wraps them with the root cast to RelativeLayout. Otherwise it reports the resource name of the
 * first missing id.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.functions.Function1;

import one.mixin.android.R;
import one.mixin.android.databinding.FragmentStickerAlbumBinding;

public final class StickerAlbumBinder extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
    public static final StickerAlbumBinder BINDER = new StickerAlbumBinder(1, FragmentStickerAlbumBinding.class, "bind", "bind(Landroid/view/View;)Lone/mixin/android/databinding/FragmentStickerAlbumBinding;", 0);

    @Override
    public final Object invoke(Object o) {
        View p0 = (View) o;
        p0.getClass();
        // Holds the id to report. It starts as the tab layout id and switches to the view pager id
        // only when the tab layout was found but the pager was not.
        int tabLayout = R.id.tab_layout;
        TabLayout tabLayout2 = (TabLayout) ViewBindings.findChildViewById(p0, R.id.tab_layout);
        if (tabLayout2 != null) {
            ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(p0, R.id.view_pager);
            if (viewPager2 != null) {
                RelativeLayout rl = (RelativeLayout) p0;
                return new FragmentStickerAlbumBinding(rl, tabLayout2, viewPager2);
            }
            tabLayout = R.id.view_pager;
        }
        Checks.fail("Missing required view with ID: ".concat(p0.getResources().getResourceName(tabLayout)));
        // null is returned only if Checks.fail returns instead of throwing.
        return null;
    }

    public StickerAlbumBinder(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
