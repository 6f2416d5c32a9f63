package unnamed;

/**
 * Position lookup of slots (EmptyLookup is the empty one).
 */
public interface SlotLookup {
    boolean isFlagSet(int sourceType);

    Slot getSlot(int position);
}
