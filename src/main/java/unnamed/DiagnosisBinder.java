/*
 * Binds an inflated diagnosis layout by finding its two required child views and wrapping them in
 * a DiagnosisBinding, and fails when either view is absent.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

import one.mixin.android.widget.TitleView;

public final class DiagnosisBinder extends FunctionReference2 implements Function1 {
    /**
     * Shared instance; the constructor arguments describe a one-argument reference to
     * DiagnosisBinding.bind.
     */
    public static final DiagnosisBinder BINDER = new DiagnosisBinder(1, DiagnosisBinding.class, "bind", "bind(Landroid/view/View;)Lone/mixin/android/databinding/FragmentDiagnosisBinding;", 0);
    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        view.getClass();
        // rootId always holds the id being looked up, so the failure message names the first view
        // that was not found.
        int rootId = 2131363568;
        TextView tv = (TextView) ViewLookup.findChild(view, 2131363568);
        if (tv != null) {
            rootId = 2131363959;
            TitleView titleView = (TitleView) ViewLookup.findChild(view, 2131363959);
            if (titleView != null) {
                // The root view itself must be a LinearLayout, or this cast throws
                // ClassCastException.
                LinearLayout layout = (LinearLayout) view;
                return new DiagnosisBinding(tv, titleView);
            }
        }
        Failures.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(rootId)));
        return null;
    }

    public DiagnosisBinder(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
