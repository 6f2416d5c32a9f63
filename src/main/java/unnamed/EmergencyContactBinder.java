/*
 * Binds a root View to an EmergencyContactBinding by looking up five child views by resource id:
 * the avatar, a code text, the name, a bottom tips text and the title. The lookups are nested, so
 * each runs only if the previous one found its view. The shared INSTANCE passes tg7 the arity,
 * owner class, name and JVM signature of the bind function it stands for.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

import one.mixin.android.widget.AvatarView;
import one.mixin.android.widget.NameTextView;
import one.mixin.android.widget.TitleView;

public final class EmergencyContactBinder extends tg7 implements Function1 {
    public static final EmergencyContactBinder INSTANCE = new EmergencyContactBinder(1, EmergencyContactBinding.class, "bind",
            "bind(Landroid/view/View;)Lone/mixin/android/databinding/FragmentViewEmergencyContactBinding;", 0);

    @Override
    public final Object invoke(Object obj) {
        View p1 = (View) obj;
        p1.getClass();
        // id always holds the id being looked up at that moment. When any lookup returns null, the
        // error below names exactly the first view that was missing.
        int id = 2131362044;
        AvatarView avatar = (AvatarView) ViewBindings.findChildViewById(p1, 2131362044);
        if (avatar != null) {
            id = 2131362876;
            TextView codeView = (TextView) ViewBindings.findChildViewById(p1, 2131362876);
            if (codeView != null) {
                id = 2131363238;
                NameTextView name = (NameTextView) ViewBindings.findChildViewById(p1, 2131363238);
                if (name != null) {
                    id = 2131363931;
                    TextView tipsBottom = (TextView) ViewBindings.findChildViewById(p1, 2131363931);
                    if (tipsBottom != null) {
                        id = 2131363959;
                        TitleView title = (TitleView) ViewBindings.findChildViewById(p1, 2131363959);
                        if (title != null) {
                            // This cast requires the root view itself to be a LinearLayout.
                            LinearLayout root = (LinearLayout) p1;
                            return new EmergencyContactBinding(avatar, codeView, name, tipsBottom, title);
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; the message resolves the failing id to its
        // resource name.
        BindingChecks.fail("Missing required view with ID: ".concat(p1.getResources().getResourceName(id)));
        return null;
    }

    public EmergencyContactBinder(int arity, Class type, String name, String signature, int flags) {
        super(arity, type, name, signature, flags);
    }
}
