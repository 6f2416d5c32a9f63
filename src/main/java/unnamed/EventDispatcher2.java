/*
 * Callback contract for handing an Event2, its EventContext and a list to a dispatcher.
 */
package unnamed;

import unnamed.pointer.EventContext;

import java.util.List;

public interface EventDispatcher2 {
    void dispatchEvent(Event2 event2, EventContext eventContext, List list);
}
