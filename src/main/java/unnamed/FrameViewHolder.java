/*
 * View holder over a SystemMessageItemBinding whose root must be a FrameLayout. It keeps the
 * binding and the root's Context, which getClass null-checks at construction.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

public final class FrameViewHolder extends BaseViewHolder {

    public final SystemMessageItemBinding ecHolder;

    public final Context context;

    public FrameViewHolder(SystemMessageItemBinding ecHolder) {
        super((FrameLayout) ecHolder.root);
        this.ecHolder = ecHolder;
        Context context = ((FrameLayout) ecHolder.root).getContext();
        context.getClass();
        this.context = context;
    }
}
