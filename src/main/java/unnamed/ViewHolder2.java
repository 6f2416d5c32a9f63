package unnamed;

import android.view.View;

public final class ViewHolder2 extends ViewHolderBase {

    public ViewHolder2(View view) {
        super(view);
    }
}
