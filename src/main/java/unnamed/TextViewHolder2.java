/*
 * View holder for one TextView: with id 0 the root view itself must be a TextView, otherwise the
 * view with the given id is looked up; either way the text view gets a shared spannable factory.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public final class TextViewHolder2 extends BaseViewHolder {
    public final TextView textView;

    public TextViewHolder2(View view, int i) {
        super(view);
        TextView textView;
        if (i == 0) {
            if (!(view instanceof TextView)) {
                QrAssertions.message(view, "TextView is not root of layout (specify TextView ID explicitly): ");
                throw null;
            }
            textView = (TextView) view;
        } else {
            textView = (TextView) findView(i);
        }
        this.textView = textView;
        int i2 = SpannableDefaults.FLAGS;
        this.textView.setSpannableFactory(SpannableFactoryHolder.INSTANCE);
    }
}
