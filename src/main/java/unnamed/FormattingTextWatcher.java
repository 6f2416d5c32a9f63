/*
 * A text watcher that passes each newly inserted span of an EditText to the shared
 * TextEditorManager. onTextChanged records where the new text starts and how long it is.
 * afterTextChanged then either reprocesses that span or registers a helper for the view, depending
 * on the manager's mode. The static helper reprocesses a whole field and puts the selection back.
 */
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

public final class FormattingTextWatcher implements TextWatcher {
    public final boolean alwaysEnabled;
    /**
     * These two fields are written by onTextChanged and read by afterTextChanged, so they describe
     * only the most recent change.
     */
    public int changeCount;
    public int changeStart;
    public boolean enabled;
    public final EditText editText;
    public TextWatcherHelper helper;

    public FormattingTextWatcher(EditText editText, boolean alwaysEnabled) {
        this.editText = editText;
        this.alwaysEnabled = alwaysEnabled;
        this.enabled = true;
    }

    /**
     * Works only when state is 1 and the view is attached. It saves the selection and has the
     * manager reprocess the full text. Then it restores the range if both ends are non-negative,
     * or else places the caret at whichever end is non-negative.
     */
    public static void applyAndRestoreSelection(EditText editText, int state) {
        if (state == 1 && editText != null && editText.isAttachedToWindow()) {
            Editable editableText = editText.getEditableText();
            int selectionStart = Selection.getSelectionStart(editableText);
            int selectionEnd = Selection.getSelectionEnd(editableText);
            TextEditorManager manager = TextEditorManager.getInstance();
            int length;
            if (editableText == null) {
                length = 0;
            } else {
                length = editableText.length();
            }
            manager.update(0, length, 0, editableText);
            if (selectionStart >= 0) {
                if (selectionEnd >= 0) {
                    Selection.setSelection(editableText, selectionStart, selectionEnd);
                    return;
                } else {
                    Selection.setSelection(editableText, selectionStart);
                    return;
                }
            }
            if (selectionEnd >= 0) {
                Selection.setSelection(editableText, selectionEnd);
            }
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (this.editText.isInEditMode() || !this.enabled || (!this.alwaysEnabled && !TextEditorManager.isEnabled())) {
            return;
        }
        int start = this.changeStart;
        // A pure deletion reports a count of 0 and is not processed.
        if (this.changeCount <= 0) {
            return;
        }
        int mode = TextEditorManager.getInstance().getMode();
        // Mode 1 reprocesses the new span, so start 3 with count 2 gives the range 3 to 5. Modes 0
        // and 3 register the helper, and any other mode does nothing.
        if (mode != 0) {
            if (mode != 1) {
                if (mode != 3) {
                    return;
                }
            } else {
                TextEditorManager.getInstance().update(start, this.changeCount + start, 0, editable);
                return;
            }
        }
        TextEditorManager manager = TextEditorManager.getInstance();
        TextWatcherHelper watcherHelper = this.helper;
        // The helper is created once per watcher and reused for every later registration.
        if (watcherHelper == null) {
            watcherHelper = new TextWatcherHelper(this.editText);
            this.helper = watcherHelper;
        }
        manager.register(watcherHelper);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        this.changeStart = start;
        this.changeCount = count;
    }
}
