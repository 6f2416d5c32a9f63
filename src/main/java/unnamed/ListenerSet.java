/*
 * Keeps listeners in a copy-on-write set next to a volatile state reference that other threads can
 * read.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerSet
{
    public volatile ListenerState state;
    public final CopyOnWriteArraySet listeners;
    
    public ListenerSet() {
        this.listeners = new CopyOnWriteArraySet();
    }
}
