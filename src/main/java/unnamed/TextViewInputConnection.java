/*
 * Wraps a text view's input connection so that deletions requested by the input method go through
 * EmojiCompat first, which can remove an emoji as a single unit. When EmojiCompat does not handle
 * a deletion, it falls back to the wrapped connection. Construction also lets EmojiCompat update
 * the editor info when it is configured.
 */
package unnamed;

import androidx.emoji2.text.EmojiCompat;
import unnamed.coroutines.PlatformHelper;
import android.text.Editable;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.TextView;

public final class TextViewInputConnection extends InputConnectionWrapper {
    public final TextView textView;
    public final PlatformHelper guard = new PlatformHelper((byte)24);

    public TextViewInputConnection(EditorInfo editorInfo, InputConnection inputConnection, TextView textView) {
        // Passing false means the wrapped connection cannot be replaced later.
        super(inputConnection, false);
        this.textView = textView;
        if (EmojiCompat.isConfigured()) {
            EmojiCompat.get().updateEditorInfo(editorInfo);
        }
    }

    @Override
    public final boolean deleteSurroundingText(int beforeLength, int afterLength) {
        Editable editable = this.textView.getEditableText();
        this.guard.getClass();
        // false counts the lengths in chars; the code-point variant below passes true.
        if (EmojiCompat.handleDeleteSurroundingText(this, editable, beforeLength, afterLength, false)) {
            return true;
        }
        return super.deleteSurroundingText(beforeLength, afterLength);
    }

    @Override
    public final boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
        Editable editable = this.textView.getEditableText();
        this.guard.getClass();
        if (EmojiCompat.handleDeleteSurroundingText(this, editable, beforeLength, afterLength, true)) {
            return true;
        }
        return super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
    }
}
