package unnamed.selection;

/** Event a SelectableItem2 may handle. */
public interface FlowOwner2 {
}
