/*
 * When EmojiCompat finishes initialising, it posts itself to the view's handler. There it
 * reprocesses the whole text of the view through EmojiCompat, but only if the given filter is
 * still installed and the view is attached to a window. The selection is kept across the text
 * replacement. Both the view and the filter are held weakly, so if either is gone the update does
 * nothing.
 */
package unnamed;

import android.os.Handler;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.WeakReference;

public final class TextFilterUpdater extends EmojiCompat.InitCallback implements Runnable {

    /**
     * Weak references keep a pending callback from holding the view or the filter in memory.
     */
    public final WeakReference viewRef;
    public final WeakReference filterRef;

    public TextFilterUpdater(TextView view, InputFilter filter) {
        this.viewRef = new WeakReference(view);
        this.filterRef = new WeakReference(filter);
    }

    @Override
    public final void onInitialized() {
        TextView view = (TextView) this.viewRef.get();
        if (view != null) {
            Handler handler = view.getHandler();
            if (handler != null) {
                handler.post(this);
            }
        }
    }

    @Override
    public final void run() {
        TextView view = (TextView) this.viewRef.get();
        InputFilter filter = (InputFilter) this.filterRef.get();
        InputFilter[] filters;
        if (filter != null && view != null) {
            filters = view.getFilters();
            if (filters != null) {
                for (int filterModified = 0; filterModified < filters.length; ++filterModified) {
                    // Identity check: the update runs only if this exact filter instance is still
                    // among the view's filters.
                    if (filters[filterModified] == filter) {
                        if (view.isAttachedToWindow()) {
                            CharSequence textInView = view.getText();
                            EmojiCompat textEditorManager = EmojiCompat.get();
                            int seqLength = 0;
                            // A null text is processed over a zero length.
                            if (textInView == null) {
                                seqLength = 0;
                            } else {
                                // Calling getClass on the EmojiCompat reference throws
                                // NullPointerException if it is null.
                                textEditorManager.getClass();
                                seqLength = textInView.length();
                            }
                            CharSequence newText = textEditorManager.process(textInView, 0, seqLength);
                            // setText runs only when process returns a different object, which
                            // avoids replacing text that did not change.
                            if (textInView != newText) {
                                // The selection is read from the processed text before setText and
                                // applied again afterwards. Bounds 3 and 5 restore a range, while
                                // start -1 with end 4 puts the cursor at 4.
                                int selectionStart = Selection.getSelectionStart(newText);
                                int selectionEnd = Selection.getSelectionEnd(newText);
                                view.setText(newText);
                                if (newText instanceof Spannable) {
                                    if (selectionStart >= 0) {
                                        if (selectionEnd >= 0) {
                                            Selection.setSelection((Spannable) newText, selectionStart, selectionEnd);
                                        } else {
                                            Selection.setSelection((Spannable) newText, selectionStart);
                                        }
                                    } else if (selectionEnd >= 0) {
                                        Selection.setSelection((Spannable) newText, selectionEnd);
                                    }
                                }
                            }
                        }
                        // Stops at the first matching filter, whether or not the text was
                        // reprocessed.
                        break;
                    }
                }
            }
        }
    }

}
