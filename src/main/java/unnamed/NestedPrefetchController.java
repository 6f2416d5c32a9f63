/*
 * Replays paging events into a page list plus leading and trailing counts, together with load
 * states, so that buildUpdates can report the current snapshot. applyEvent must be called first,
 * because buildUpdates returns an empty list until an event has arrived. Refresh events replace,
 * prepend or append pages. State-update events only change the load states, and reset events
 * replace everything with a single page.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class NestedPrefetchController {
    public final Object pageBuffer;
    public Object lastRefreshInfo;
    public int loadedIndex;
    public int pageOffset;
    public boolean hasStarted;
    public final List pendingItems;

    public NestedPrefetchController() {
        // The no-argument form holds pages in a deque and load states in a ConversationRef;
        // applyEvent relies on exactly these types.
        this.pendingItems = new PageDeque();
        this.pageBuffer = new ConversationRef((byte) 26);
    }

    public NestedPrefetchController(LoadInfo loadInfo, List list) {
        this.lastRefreshInfo = loadInfo;
        this.pendingItems = list;
        // One slot is reserved for each given entry.
        this.pageBuffer = new List[list.size()];
        // checkArgument always throws, so an empty list raises IllegalArgumentException.
        if (list.isEmpty()) {
            Preconditions4.checkArgument("NestedPrefetchController shouldn't be created with no states");
        }
    }

    public final void applyEvent(PageEvent pageEvent) {
        this.hasStarted = true;
        if (pageEvent instanceof RefreshEvent) {
            RefreshEvent refreshEvent = (RefreshEvent) pageEvent;
            int i = refreshEvent.leadingCount;
            int i2 = refreshEvent.trailingCount;
            List list = refreshEvent.pages;
            ((ConversationRef) this.pageBuffer).setSource(refreshEvent.sourceStates);
            this.lastRefreshInfo = refreshEvent.mediatorStates;
            // Ordinal 0 replaces all pages and both counts, 1 prepends pages and updates only the
            // leading count, and 2 appends pages and updates only the trailing count.
            int ordinal = refreshEvent.loadType.ordinal();
            if (ordinal == 0) {
                ((PageDeque) this.pendingItems).clear();
                this.pageOffset = i2;
                this.loadedIndex = i;
                ((PageDeque) this.pendingItems).addAll(list);
            } else if (ordinal != 1) {
                if (ordinal != 2) {
                    Unreachable.fail();
                } else {
                    this.pageOffset = i2;
                    ((PageDeque) this.pendingItems).addAll(list);
                }
            } else {
                // Pages are inserted at the front from last to first so they keep their order: new
                // [A, B] before existing [C] gives [A, B, C].
                this.loadedIndex = i;
                for (int size = list.size() - 1; size >= 0; size--) {
                    ((PageDeque) this.pendingItems).addFirst(list.get(size));
                }
            }
        } else if (pageEvent instanceof DropEvent) {
            ((ConversationRef) this.pageBuffer).setState(null, LoadStatus.IDLE);
            throw null;
        } else if (pageEvent instanceof StateUpdateEvent) {
            StateUpdateEvent stateUpdateEvent = (StateUpdateEvent) pageEvent;
            ((ConversationRef) this.pageBuffer).setSource(stateUpdateEvent.sourceStates);
            this.lastRefreshInfo = stateUpdateEvent.mediatorStates;
        } else if (pageEvent instanceof ResetEvent) {
            ((PageDeque) this.pendingItems).clear();
            this.pageOffset = 0;
            this.loadedIndex = 0;
            ((PageDeque) this.pendingItems).addLast(new TransformablePage(0, ((ResetEvent) pageEvent).items));
        } else {
            Unreachable.fail();
        }
    }

    /**
     * Builds one event that restates the whole current state.
     */
    public final List buildUpdates() {
        if (!this.hasStarted) {
            return EmptyList2.EMPTY_LIST;
        }
        ArrayList arrayList = new ArrayList();
        LoadStates x = ((ConversationRef) this.pageBuffer).snapshot();
        // With pages present, a refresh event carries a copy of the deque and both counts;
        // otherwise only the load states are sent.
        if (!((PageDeque) this.pendingItems).isEmpty()) {
            List pages = kotlin.collections.CollectionsKt.toList(this.pendingItems);
            arrayList.add(new RefreshEvent(RefreshType.REFRESH, pages, this.loadedIndex, this.pageOffset, x, (LoadStates) this.lastRefreshInfo));
        } else {
            arrayList.add(new StateUpdateEvent(x, (LoadStates) this.lastRefreshInfo));
        }
        return arrayList;
    }
}
