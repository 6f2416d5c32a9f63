/*
 * Forwards item lists to its host, calling ensureAttached before casting the host to ItemListView.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemListPresenter extends BaseKeyHolder {
    public ItemListPresenter(KeyHolderHost host) {
        super(host);
    }

    public final void updateItems(ArrayList items) {
        ensureAttached();
        ((ItemListView) host).setItems(items);
    }
}
