/*
 * Reference-counted pin. The first pin adds the item to its owner's pinned set and pins the parent
 * read from parentRef. The matching final release removes the item and releases that same parent,
 * so whole chains stay pinned together.
 */
package unnamed;

public final class PinnedItem {
  public PinnedItem parent;

  public final androidx.compose.runtime.MutableState parentRef = StateFactory.createState(null);

  public boolean disposed;

  public int pinCount;

  public final Object key;

  public final PinOwner owner;

  public int index;

  public PinnedItem(Object key, PinOwner owner) {
    this.key = key;
    this.owner = owner;
    index = -1;
  }

  public final PinnedItem pin() {
    if (disposed) {
      Preconditions4.checkState("Pin should not be called on an already disposed item "
        );
    }
    if (pinCount == 0) {
      this.owner.pinnedItems.add(this);
      PinnedItem parent = (PinnedItem) this.parentRef.getValue();
      if (parent != null) {
        // Pins propagate upward, so a parent's count rises once for each child's first pin.
        parent.pin();
      }
      else parent = null;
      // The parent is captured at first pin, so later changes to parentRef cannot unbalance
      // release. A null parentRef leaves parent null.
      this.parent = parent;
    }
    this.pinCount++;
    return this;
  }

  public final void release() {
    if (disposed) {
      // Once the item is disposed, release is a no-op and the count no longer changes.
      return;
    }
    if (pinCount <= 0) {
      Preconditions4.checkState("Release should only be called once"
          );
    }
    pinCount--;
    if (pinCount == 0) {
      // Only the drop from 1 to 0 unregisters the item. For example, after three pins, two
      // releases leave it still pinned.
      this.owner.pinnedItems.remove(this);
      PinnedItem p = this.parent;
      if (p != null) {
        p.release();
      }
      this.parent = null;
    }
  }
}
