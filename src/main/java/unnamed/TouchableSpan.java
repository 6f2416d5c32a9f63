package unnamed;

import android.text.style.ClickableSpan;

/** A clickable span that remembers whether it is pressed, to draw a pressed background. */
public abstract class TouchableSpan extends ClickableSpan {
    public final int textColor;
    public final int pressedBackgroundColor;
    public boolean pressed;

    public TouchableSpan(int textColor, int pressedBackgroundColor) {
        this.textColor = textColor;
        this.pressedBackgroundColor = pressedBackgroundColor;
    }

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }
}
