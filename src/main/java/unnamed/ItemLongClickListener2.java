/*
 * Long-click handler for a list item: it first calls b() on the adapter, then either lets the
 * handler decide via handleLongClick or reports a visibility change for the item, depending on
 * multiSelect. The mode byte picks a switch branch, but all three branches run the same code, so
 * mode has no effect on behaviour.
 */
package unnamed;

import android.view.View;

public final class ItemLongClickListener2 implements View.OnLongClickListener {
    public final byte mode;
    public final boolean multiSelect;
    public final ViewEventListener handler;
    public final Item item;
    public final ItemListAdapter listAdapter;
    public final boolean selected;

    public ItemLongClickListener2(boolean multiSelect, ViewEventListener handler,
                                  Item item, boolean selected, ItemListAdapter adapter, byte mode) {
        this.mode = mode;

        this.multiSelect = multiSelect;
        this.handler = handler;
        this.item = item;
        this.listAdapter = adapter;
        this.selected = selected;
    }

    @Override
    public boolean onLongClick(View view) {
        byte mode = this.mode;
        boolean multiSelect = this.multiSelect;
        ViewEventListener handler = this.handler;
        Item item = this.item;
        ItemListAdapter listAdapter = this.listAdapter;
        boolean selected = this.selected;
        // Stays true in multi-select mode, so there the long click is always reported as consumed.
        boolean path = true;

        switch (mode) {
            case 0:
                // Outside multi-select the handler's return value decides whether the click is
                // consumed.
                if (!multiSelect) {
                    listAdapter.b();
                    path = handler.handleLongClick(item);

                    return path;
                }
                listAdapter.b();
                // Sends the inverse of the selection flag captured when this listener was built; a
                // listener created with selected=true sends false.
                handler.onVisibilityChanged(!selected, item);

                return path;

            case 1:
                if (!multiSelect) {
                    listAdapter.b();
                    path = handler.handleLongClick(item);

                    return path;
                }
                listAdapter.b();
                handler.onVisibilityChanged(!selected, item);

                return path;

            default:
                if (!multiSelect) {
                    listAdapter.b();
                    path = handler.handleLongClick(item);

                    return path;
                }
                listAdapter.b();
                handler.onVisibilityChanged(!selected, item);

                return path;
        }
    }
}
