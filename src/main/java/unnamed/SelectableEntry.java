/*
 * Selectable with an index and a list of items; its width limits and its start and end LayoutBox
 * bounds begin as null and are public to set.
 */
package unnamed;

import java.util.ArrayList;

public final class SelectableEntry implements Selectable {
    public final int index;
    public final ArrayList items;
    public Float minWidth;
    public Float maxWidth;
    public LayoutBox startBounds;
    public LayoutBox endBounds;

    public SelectableEntry(int i, ArrayList arrayList) {
        this.index = i;
        this.items = arrayList;
        this.minWidth = null;
        this.maxWidth = null;
        this.startBounds = null;
        this.endBounds = null;
    }

    @Override // unnamed.Selectable
    public final boolean isRegistered() {
        ArrayList arrayList = this.items;
        // contains relies on equals, which this class does not override, so only this exact object
        // in the list counts.
        return arrayList.contains(this);
    }
}
