/*
 * A span that holds a TextView only weakly, so a Spannable can point back to its view without
 * keeping it alive. attach removes the WeakTextViewSpan objects found across the text and sets one
 * new one covering the whole length.
 */
package unnamed;

import android.text.Spannable;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class WeakTextViewSpan {
    public final WeakReference<TextView> view;

    public WeakTextViewSpan(TextView textView) {
        view = new WeakReference<>(textView);
    }

    public static void attach(Spannable spannable, TextView textView) {
        WeakTextViewSpan[] weakTextViewSpanArr =
                spannable.getSpans(0, spannable.length(), WeakTextViewSpan.class);
        // The null check guards the loop in case getSpans yields no array.
        if (weakTextViewSpanArr != null) {
            for (WeakTextViewSpan removeSpan : weakTextViewSpanArr) {
                spannable.removeSpan(removeSpan);
            }
        }
        // The span covers 0 to the current length, so text inserted later at either end falls
        // outside it or inside it according to the flag value passed.
        spannable.setSpan(
                new WeakTextViewSpan(textView), 0, spannable.length(), 18);
    }
}
