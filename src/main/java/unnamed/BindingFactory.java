/*
 * Builds a view-binding object for a conversation-circle edit screen from an inflated root view.
 * The static function reference wraps the invoke logic so callers can pass it as a one-argument
 * function. invoke looks up five required children by resource ID in a fixed order and stops at
 * the first one that is missing.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import one.mixin.android.widget.SearchView;
import one.mixin.android.widget.TitleView;

public final class BindingFactory extends FunctionReference2 implements Function1 {
   /**
    * Shared one-argument function reference. It is registered with the owning binding class, the
    * name "bind" and its JVM signature, so it can stand in for that static bind method.
    */
   public static final BindingFactory BIND_FUNCTION = new BindingFactory(1, FragmentConversationCircleEditBinding.class, "bind", "bind(Landroid/view/View;)Lone/mixin/android/databinding/FragmentConversationCircleEditBinding;", 0);

   public BindingFactory(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   /**
    * Each lookup first assigns its ID to id, so when a child is missing, id names that child and
    * not a later one. The root itself is cast to LinearLayout only after all five children are
    * found.
    */
   @Override
   public final Object invoke(Object param) {
      View view = (View)param;
      // Null-checks the argument: a null view throws here before any lookup.
      view.getClass();
      int id = 2131362367;
      RecyclerView firstList = (RecyclerView)ViewBindings.findChildViewById(view, 2131362367);
      if (firstList != null) {
         id = 2131362987;
         View childView = ViewBindings.findChildViewById(view, 2131362987);
         if (childView != null) {
            id = 2131363634;
            SearchView searchView = (SearchView)ViewBindings.findChildViewById(view, 2131363634);
            if (searchView != null) {
               id = 2131363664;
               RecyclerView secondList = (RecyclerView)ViewBindings.findChildViewById(view, 2131363664);
               if (secondList != null) {
                  id = 2131363959;
                  TitleView titleView = (TitleView)ViewBindings.findChildViewById(view, 2131363959);
                  if (titleView != null) {
                     LinearLayout root = (LinearLayout)view;
                     return new FragmentConversationCircleEditBinding(root, firstList, childView, searchView, secondList, titleView);
                  }
               }
            }
         }
      }

      // Reports the missing child by its resource name and not its raw ID. The null return is
      // reached only if Failures.fail returns.
      Failures.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      return null;
   }
}
