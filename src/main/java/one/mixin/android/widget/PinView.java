package one.mixin.android.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;

/**
 * PIN entry display: a row of count slots, one filled dot per entered digit, and an error line
 * below. Digits come in through append, and code() gives them back once entered. (Java, so that
 * Kotlin callers may read both {@code count} and {@code getCount()}.)
 */
public class PinView extends LinearLayout {
    /** Number of digits a PIN has. */
    private final int count = 6;

    private final StringBuilder digits = new StringBuilder();
    private final List<TextView> slots = new ArrayList<>();
    private final TextView errorView;

    public PinView(Context context) {
        this(context, null);
    }

    public PinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        int slotWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32f, getResources().getDisplayMetrics());
        for (int i = 0; i < count; i++) {
            TextView slot = new TextView(context);
            slot.setGravity(Gravity.CENTER);
            slot.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f);
            row.addView(slot, new LayoutParams(slotWidth, LayoutParams.WRAP_CONTENT));
            slots.add(slot);
        }
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        errorView = new TextView(context);
        errorView.setGravity(Gravity.CENTER);
        errorView.setTextColor(Color.RED);
        errorView.setVisibility(View.GONE);
        addView(errorView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        render();
    }

    public int getCount() {
        return count;
    }

    /** Adds entered digits, up to count; an error shown earlier goes away. */
    public void append(String value) {
        errorView.setVisibility(View.GONE);
        for (int i = 0; i < value.length() && digits.length() < count; i++) {
            digits.append(value.charAt(i));
        }
        render();
    }

    /** Removes the last entered digit. */
    public void delete() {
        if (digits.length() > 0) {
            digits.deleteCharAt(digits.length() - 1);
            render();
        }
    }

    /** Removes all entered digits. */
    public void clear() {
        digits.setLength(0);
        render();
    }

    /** Back to the empty state: no digits and no error. */
    public void reset() {
        errorView.setVisibility(View.GONE);
        clear();
    }

    /** Shows the message under the slots and clears the digits for a new try. */
    public void error(String message) {
        errorView.setText(message);
        errorView.setVisibility(message == null || message.isEmpty() ? View.GONE : View.VISIBLE);
        clear();
    }

    /** The error line's text while it shows, else null. */
    public String shownError() {
        return errorView.getVisibility() == View.VISIBLE ? errorView.getText().toString() : null;
    }

    /** The digits entered so far. */
    public String code() {
        return digits.toString();
    }

    private void render() {
        for (int i = 0; i < slots.size(); i++) {
            slots.get(i).setText(i < digits.length() ? "\u25CF" : "\u25CB");
        }
    }
}
