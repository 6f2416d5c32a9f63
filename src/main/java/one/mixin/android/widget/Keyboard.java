package one.mixin.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.KeyboardListener;

/**
 * The numeric keyboard of the PIN screens: twelve keys in four rows (1-9, an empty key, 0 and
 * delete). A click reports the key's position and text to keyboardListener.
 */
public class Keyboard extends LinearLayout {
    public static final String DELETE = "<<";

    public List<String> keys = new ArrayList<>(Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", DELETE));
    public KeyboardListener keyboardListener;

    /** A listener that only wants the text of the clicked key. */
    public interface OnClickKeyboardListener {
        void onKeyClick(String text);
    }

    public Keyboard(Context context) {
        this(context, null);
    }

    public Keyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        buildKeys();
    }

    public void setOnClickKeyboardListener(OnClickKeyboardListener listener) {
        keyboardListener = listener == null ? null : new KeyboardListener() {
            @Override
            public void onKeyClick(int position, String value) {
                listener.onKeyClick(value);
            }

            @Override
            public void onKeyLongClick(int position, String value) {
            }
        };
    }


    private void buildKeys() {
        removeAllViews();
        Context context = getContext();
        LinearLayout row = null;
        for (int i = 0; i < keys.size(); i++) {
            if (i % 3 == 0) {
                row = new LinearLayout(context);
                row.setOrientation(HORIZONTAL);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
            }
            final int position = i;
            TextView key = new TextView(context);
            key.setGravity(Gravity.CENTER);
            key.setText(keys.get(i));
            key.setTextSize(24f);
            if (!keys.get(i).isEmpty()) {
                key.setOnClickListener(v -> {
                    if (keyboardListener != null) {
                        keyboardListener.onKeyClick(position, keys.get(position));
                    }
                });
                key.setOnLongClickListener(v -> {
                    if (keyboardListener != null) {
                        keyboardListener.onKeyLongClick(position, keys.get(position));
                    }
                    // Not consumed: the held key's release still clicks it, so it types its key once as a tap does.
                    return false;
                });
            }
            row.addView(key, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
    }
}
