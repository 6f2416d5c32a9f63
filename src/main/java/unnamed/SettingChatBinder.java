/*
 * Function object that builds a SettingChatBinding from a root View, looking up three required
 * child views by id and casting the root. INSTANCE carries reference metadata naming
 * SettingChatBinding.bind. A missing view is passed by its resource name to Errors2.fail, and
 * invoke returns null if that call returns.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import one.mixin.android.widget.BackgroundConstraintLayout;
import one.mixin.android.widget.TitleView;

public final class SettingChatBinder extends FunctionReference2 implements Function1 {
    public static final SettingChatBinder INSTANCE = new SettingChatBinder(1, SettingChatBinding.class, "bind",
            "bind(Landroid/view/View;)Lone/mixin/android/databinding/FragmentSettingChatBinding;", 0);

    public SettingChatBinder(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object o) {
        View view = (View) o;
        // Dereferences view so that a null argument fails here with a NullPointerException.
        view.getClass();
        RecyclerView stickerSuggestionList;
        // findChildViewById searches the root's descendants; the lookups run in this order, and
        // the first missing view ends the binding.
        if ((stickerSuggestionList = (RecyclerView) ViewBindings.findChildViewById(view, 2131362069)) == null) {
            String resourceName = view.getResources().getResourceName(2131362069);
            Errors2.fail("Missing required view with ID: ".concat(resourceName));
            return null;
        }

        RecyclerView stickerList;
        if ((stickerList = (RecyclerView) ViewBindings.findChildViewById(view, 2131362245)) == null) {
            String resourceName = view.getResources().getResourceName(2131362245);
            Errors2.fail("Missing required view with ID: ".concat(resourceName));
            return null;
        }

        // The unchecked cast throws a ClassCastException for any other root type, but only after
        // the first two lookups succeed.
        BackgroundConstraintLayout root = (BackgroundConstraintLayout) view;

        TitleView titleView;
        if ((titleView = (TitleView) ViewBindings.findChildViewById(view, 2131363959)) == null) {
            String resourceName = view.getResources().getResourceName(2131363959);
            Errors2.fail("Missing required view with ID: ".concat(resourceName));
            return null;
        }

        return new SettingChatBinding((RecyclerView) stickerSuggestionList, (RecyclerView) stickerList, (BackgroundConstraintLayout) root, (TitleView) titleView);
    }
}
