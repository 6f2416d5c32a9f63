/*
 * Long-click listener that hands its item and the view binding.v1.b, cast to ImageView, to
 * presenter.u. It then returns true so the long click counts as consumed. The mode byte is stored,
 * but every value leads to the same call.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

public final class LongClickHandler2
        implements View.OnLongClickListener {

    public final byte mode;
    public final ChatAdapterCallback presenter;
    public final ItemBinding2 binding;
    public final ItemModel2 item;

    public LongClickHandler2(
            final ChatAdapterCallback presenter,
            final ItemBinding2 binding,
            final ItemModel2 item,
            final byte mode
    ) {
        this.mode = mode;
        this.presenter = presenter;
        this.binding = binding;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(
            final View v) {
        switch (this.mode) {
            case 0:
                // The cast throws ClassCastException if that view is not an ImageView.
                this.presenter.u(item, (ImageView)
                        this.binding.v1.b);
                break;

            default:
                this.presenter.u(item, (ImageView)
                        this.binding.v1.b);
                break;
        }

        return true;
    }
}
