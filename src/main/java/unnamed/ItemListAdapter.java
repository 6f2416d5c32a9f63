/*
 * Passes a MarkdownText and a list straight to BaseListAdapter, adding nothing.
 */
package unnamed;

import java.util.List;

public final class ItemListAdapter extends BaseListAdapter {


    public ItemListAdapter(MarkdownText markdownText, List list) {
        super(markdownText, list);
    }
}
