package unnamed;

/**
 * A slot SlotLookup and SlotProvider hand out by position; its users read no member of it.
 */
public interface Slot {
}
