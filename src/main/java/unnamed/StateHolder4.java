/*
 * Holds a callback, an enabled flag and one TaggedHolder2 that is reachable through two fields.
 */
package unnamed;

public final class StateHolder4 {
    public StateCallback callback;

    public final TaggedHolder2 items;

    public final TaggedHolder2 sharedItems;
    public boolean enabled;

    public StateHolder4() {
        this.items = new TaggedHolder2((byte)0x11);
        // The same instance, not a copy, so changes through either field show in both.
        this.sharedItems = this.items;
    }
}
