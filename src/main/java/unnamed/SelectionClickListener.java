/*
 * Click handler that passes a fixed item list to SelectionHost.updateSelection, with true when
 * mode is 0 and false otherwise.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public final class SelectionClickListener implements View.OnClickListener {
    public final SelectionHost host;
    public final ArrayList items;
    public final byte mode;

    public SelectionClickListener(SelectionHost bindingDispatcher, ArrayList arrayList, byte b) {
        this.mode = b;
        this.host = bindingDispatcher;
        this.items = arrayList;
    }

    @Override
    public final void onClick(View view) {
        SelectionHost bindingDispatcher = this.host;
        ArrayList arrayList = this.items;
        // Mode is fixed at construction, so each listener always sends the same flag; mode 1 or -1
        // both send false.
        switch (this.mode) {
            case 0:
                bindingDispatcher.updateSelection(arrayList, true);
                return;
            default:
                bindingDispatcher.updateSelection(arrayList, false);
                return;
        }
    }
}
