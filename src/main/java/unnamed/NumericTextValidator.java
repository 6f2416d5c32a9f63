/*
 * Text-field change handler that accepts an edit only if the text has at most 40 characters and
 * holds only ASCII digits. Dots are also allowed when decimalDigits is positive, but there may be
 * at most one, with no more digits after it than decimalDigits. An accepted value is written to
 * the state. onChange gets the new text only when it differs from previousText. A rejected edit
 * leaves the state alone, so the field keeps showing the old value. Empty text passes every check
 * and is accepted.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class NumericTextValidator implements Function1 {
    public final byte decimalDigits;
    public final String previousText;
    public final Function1 onChange;
    public final MutableState state;

    public NumericTextValidator(int i, String str, Function1 function1, MutableState mutableState) {
        this.decimalDigits = (byte) i;
        this.previousText = str;
        this.onChange = function1;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        TextFieldValue textChange = (TextFieldValue) obj;
        textChange.getClass();
        String text = textChange.getText();
        // Over-long input is dropped silently, without touching the state.
        if (text.length() > 40) {
            return Unit.INSTANCE;
        }
        int dotIndex = 0;
        int index = 0;
        // Every character is scanned first; the first disallowed one breaks out and rejects the
        // edit, and only a full scan reaches the dot checks.
        while (true) {
            int length = text.length();
            byte digits = this.decimalDigits;
            if (index < length) {
                char ch = text.charAt(index);
                // Only digits, and '.' when decimals are allowed
                if ('0' <= ch && ch < ':' || (digits > 0 && ch == '.')) {
                    index++;
                    continue;
                }
                break;
            }
            int dots = 0;
            for (; dotIndex < text.length(); dotIndex++) {
                if (text.charAt(dotIndex) == '.') {
                    dots++;
                }
            }
            // substringAfter gives the text after the first dot, or "" when there is none; with 2
            // decimals, "12.345" has 3 such digits and is rejected, while "12." passes.
            if (dots <= 1 && StringsKt.substringAfter(text, '.', "").length() <= digits) {
                this.state.setValue(textChange);
                // An edit that changes only the selection keeps the same text, so the state
                // updates without calling onChange.
                if (!text.equals(this.previousText)) {
                    this.onChange.invoke(text);
                }
            }
            break;
        }
        return Unit.INSTANCE;
    }
}
