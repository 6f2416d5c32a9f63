/*
 * Binds an inflated view to FragmentStickerAlbumBinding, shared as a single function-reference
 * instance. Both child views, a TabLayout and a ViewPager2, are looked up by id. The root is cast
 * to RelativeLayout. If either lookup returns null, the id that failed is reported by its resource
 * name through Errors2.fail.
 */
package unnamed;

import one.mixin.android.databinding.FragmentStickerAlbumBinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.functions.Function1;

public final class FragmentStickerAlbumBinder extends FunctionReference2 implements Function1 {
    public static final FragmentStickerAlbumBinder BINDER = new FragmentStickerAlbumBinder(1, FragmentStickerAlbumBinding.class, "bind", "bind(Landroid/view/View;)Lone/mixin/android/databinding/FragmentStickerAlbumBinding;", 0);

    @Override
    public final Object invoke(Object p0) {
        View view = (View) p0;
        // getClass() on a null view throws a NullPointerException, so it works as the null check
        // for the argument.
        view.getClass();
        // missingId always holds the id of the lookup being tried, so the failure message names
        // the first child that was not found.
        int missingId = 2131361944;
        TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(view, 2131361944);
        if (tabs != null) {
            missingId = 2131364104;
            ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(view, 2131364104);
            if (pager != null) {
                RelativeLayout root = (RelativeLayout) view;
                return new FragmentStickerAlbumBinding(root, tabs, pager);
            }
        }

        // Reached when either child is missing; the resource name comes from the view's own
        // Resources.
        Errors2.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }

    public FragmentStickerAlbumBinder(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
