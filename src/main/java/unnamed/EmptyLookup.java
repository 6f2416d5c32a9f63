/*
 * SlotLookup that reports every flag unset and no slot at any position.
 */
package unnamed;

public final class EmptyLookup implements SlotLookup {

    @Override public final boolean isFlagSet(int sourceType) {
        return false;
    }

    @Override public final Slot getSlot(int position) {
        return null;
    }

}
