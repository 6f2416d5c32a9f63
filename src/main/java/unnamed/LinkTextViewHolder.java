/*
 * A list view holder that looks up the message TextView once and sets it up for link text.
 */
package unnamed;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import one.mixin.android.R;

public final class LinkTextViewHolder extends j7b {
    public final TextView messageView;

    public LinkTextViewHolder(View view) {
        super(view);
        this.messageView = (TextView) x(R.id.message);
        int value = hyc.a;
        TextView textView = this.messageView;
        // The spannable factory is set first, then LinkMovementMethod, which routes taps on
        // clickable spans in the text to those spans.
        textView.setSpannableFactory(gyc.a);
        this.messageView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
