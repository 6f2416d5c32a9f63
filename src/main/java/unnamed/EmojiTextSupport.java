/*
 * Connects a TextView to an EmojiTextViewHelper, which is built once in the constructor. Every
 * other method delegates to that helper. loadFromAttributes reads the view's XML attributes to
 * decide whether emoji support is on.
 */
package unnamed;

import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.TextView;

public final class EmojiTextSupport {
    public final TextView textView;
    public final androidx.emoji2.viewsintegration.EmojiTextViewHelper helper;

    public EmojiTextSupport(TextView textView) {
        this.textView = textView;
        this.helper = new androidx.emoji2.viewsintegration.EmojiTextViewHelper(textView, false);
    }

    public final InputFilter[] getFilters(InputFilter[] inputFilterArr) {
        // Returns the array the helper builds from the given filters.
        return this.helper.getFilters(inputFilterArr);
    }

    /**
     * Emoji support stays on unless emojiCompatEnabled is set false. The typed array is recycled even if
     * reading throws, and setEnabled runs only after recycling.
     */
    public final void loadFromAttributes(AttributeSet attributeSet, int i) {
        // Reads the AppCompatTextView styleable with the caller's default style attribute i and no
        // default style resource.
        TypedArray obtainStyledAttributes = this.textView.getContext().obtainStyledAttributes(attributeSet, androidx.appcompat.R.styleable.AppCompatTextView, i, 0);
        boolean z;
        try {
            z = obtainStyledAttributes.hasValue(androidx.appcompat.R.styleable.AppCompatTextView_emojiCompatEnabled) ? obtainStyledAttributes.getBoolean(androidx.appcompat.R.styleable.AppCompatTextView_emojiCompatEnabled, true) : true;
        } finally {
            obtainStyledAttributes.recycle();
        }
        setEnabled(z);
    }

    public final void setAllCaps(boolean z) {
        this.helper.setAllCaps(z);
    }

    public final void setEnabled(boolean z) {
        this.helper.setEnabled(z);
    }
}
