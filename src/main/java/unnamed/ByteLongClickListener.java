/*
 * Long-click listener that stores a byte mode and always returns false, so it never consumes the
 * long click.
 */
package unnamed;

import android.view.View;

public final class ByteLongClickListener implements View.OnLongClickListener {
    public final byte mode;

    public ByteLongClickListener(byte mode) {
        this.mode = mode;
    }

    @Override
    public final boolean onLongClick(View view) {
        return false;
    }
}
