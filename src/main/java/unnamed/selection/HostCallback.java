package unnamed.selection;

/** Host a SelectableItem2 holds (HostCallback names a kind-switched callback elsewhere). */
public interface HostCallback {
}
