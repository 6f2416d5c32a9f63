/*
 * An item that tracks its own selected flag and keeps its owning Container's selected count in
 * step with it. The index starts at -1. When the item becomes selected, the owner is asked to
 * dispatch to it. Subclasses may override the removal hook, event handling and activity checks,
 * whose defaults do nothing, return false and return true.
 */
package unnamed;

import unnamed.selection.Container;
import unnamed.selection.FlowOwner2;
import unnamed.selection.HostCallback;

public abstract class SelectableItem2 {
    public boolean selected;
    public final Container owner;
    public int index;
    public final HostCallback host;

    public SelectableItem2(Container owner, HostCallback host) {
        this.owner = owner;
        this.index = -1;
        this.host = host;
    }

    public final void setSelected(boolean selected) {
        // Returning early on an unchanged value stops double counting. Calling setSelected(true)
        // twice changes the owner's count only once.
        if (selected == this.selected) {
            return;
        }
        this.selected = selected;
        // Selecting adds one to the owner's count, and deselecting subtracts one.
        int i = selected ? 1 : -1;
        Container owner = this.owner;
        owner.changeSelectedCount(i);
        // Dispatch happens only on selection, and only after the count has been updated.
        if (this.selected) {
            owner.dispatchTo(this);
        }
    }

    public void onRemoved() {
    }

    public boolean handleEvent(FlowOwner2 event) {
        return false;
    }

    public boolean isActive() {
        return true;
    }
}
