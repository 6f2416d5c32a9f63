/*
 * A shared function that binds the sticker store layout: it looks up a RecyclerView, a Banner and
 * a TitleView by ID under a LinearLayout root and wraps them in a StickerStoreBinding, failing
 * with the resource name of the first view that is missing.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import one.mixin.android.widget.TitleView;
import one.mixin.android.widget.viewpager2.Banner;

public final class FragmentStickerStoreBinder extends FunctionReference2 implements Function1 {
    public static final FragmentStickerStoreBinder INSTANCE = new FragmentStickerStoreBinder(1, StickerStoreBinding.class, "bind", "bind(Landroid/view/View;)Lone/mixin/android/databinding/FragmentStickerStoreBinding;", 0);

    public FragmentStickerStoreBinder(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        // A null view throws NullPointerException here, before any lookup.
        view.getClass();
        // id is updated before each lookup, so a missing banner leaves 2131362098 for the failure
        // message.
        int id = 2131361943;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131361943);
        if (recyclerView != null) {
            id = 2131362098;
            Banner banner = (Banner) ViewBindings.findChildViewById(view, 2131362098);
            if (banner != null) {
                id = 2131363959;
                TitleView titleView = (TitleView) ViewBindings.findChildViewById(view, 2131363959);
                if (titleView != null) {
                    // The root must be a LinearLayout or this cast throws ClassCastException.
                    LinearLayout root = (LinearLayout) view;
                    return new StickerStoreBinding(recyclerView, banner, titleView);
                }
            }
        }
        Errors2.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }
}
