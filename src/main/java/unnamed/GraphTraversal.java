/*
 * Collects static graph helpers and a few atomic-update hooks. visitNode, collectResult and
 * anyMatch run a depth-first walk that shares one visited set, checks the visitor before
 * descending and visits a node after its neighbours. Null arguments are reported through
 * throwIllegalArgument with a formatted message. The compare-and-set methods guard GraphState2
 * fields with its monitor. The remaining static methods filter, sort and join lists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import one.mixin.android.vo.RecentSearchType;

public abstract class GraphTraversal {

    /**
     * Shared zero-length array, so callers need not allocate a new empty array each time.
     */
    public static final StackTraceElement[] EMPTY_STACK = new StackTraceElement[0];

    /**
     * Maps an argument number to a parameter name with the first switch and to a method name with
     * the second, then always throws. Example: 10 gives "node" in dfsFromNode.
     */
    public static void throwIllegalArgument(int argNumber) {
        String message;
        switch(argNumber) {
            case 1: // '\001'
            case 5: // '\005'
            case 8: // '\b'
            case 11: // '\013'
            case 15: // '\017'
            case 18: // '\022'
            case 21: // '\025'
            case 23: // '\027'
                message = "neighbors";
                break;
            case 2: // '\002'
            case 12: // '\f'
            case 16: // '\020'
            case 19: // '\023'
            case 24: // '\030'
                message = "visited";
                break;
            case 3: // '\003'
            case 6: // '\006'
            case 13: // '\r'
            case 25: // '\031'
                message = "handler";
                break;
            case 9: // '\t'
                message = "predicate";
                break;
            case 10: // '\n'
            case 14: // '\016'
                message = "node";
                break;
            case 22: // '\026'
                message = "current";
                break;
            default:
                message = "nodes";
                break;
        }
        Object[] arr = new Object[3];
        arr[0] = message;
        arr[1] = "kotlin/reflect/jvm/internal/impl/utils/DFS";
        switch(argNumber) {
            case 7: // '\007'
            case 8: // '\b'
            case 9: // '\t'
                message = "ifAny";
                break;
            case 10: // '\n'
            case 11: // '\013'
            case 12: // '\f'
            case 13: // '\r'
            case 14: // '\016'
            case 15: // '\017'
            case 16: // '\020'
                message = "dfsFromNode";
                break;
            case 17: // '\021'
            case 18: // '\022'
            case 19: // '\023'
            case 20: // '\024'
            case 21: // '\025'
                message = "topologicalOrder";
                break;
            case 22: // '\026'
            case 23: // '\027'
            case 24: // '\030'
            case 25: // '\031'
                message = "";
                break;
            default:
                message = "";
                break;
        }
        arr[2] = message;
        message = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", arr);
        throw new IllegalArgumentException(message);
    }

    /**
     * Plain field writes; they are not synchronized, unlike the compare-and-set methods below.
     */
    public void setThread(WaiterNode3 waiterNode3, Thread thread) {
        waiterNode3.thread = thread;
    }

    public void setNext(WaiterNode3 waiterNode3, WaiterNode3 nextWaiter) {
        waiterNode3.next = nextWaiter;
    }

    /**
     * Compares by reference under the GraphState2 monitor, so the check and the write cannot
     * interleave with another call on the same object.
     */
    public boolean compareAndSetState(GraphState2 graphState2, GraphStateRef expect, GraphStateRef update) {
        synchronized (graphState2) {
            if (graphState2.state != expect) {
                return false;
            }
            graphState2.state = update;
        }
        return true;
    }

    public boolean compareAndSetWaiters(GraphState2 graphState2, WaiterNode3 expect, WaiterNode3 update) {
        synchronized (graphState2) {
            if (graphState2.waiters != expect) {
                return false;
            }
            graphState2.waiters = update;
        }
        return true;
    }

    public boolean compareAndSetValue(GraphState2 graphState2, Object expect, Object update) {
        synchronized (graphState2) {
            if (graphState2.value != expect) {
                return false;
            }
            graphState2.value = update;
        }
        return true;
    }

    /**
     * The inner joinToString has a limit of -1, so the "..." truncation never applies there; the
     * names are sorted with ImportOrdering before joining.
     */
    public static final String joinNames(List names) {
        return ByteArrayFormatter.joinToString(ContextUtils2.wrap(CollectionsKt.joinToString(CollectionsKt.sortedWith(names, new ImportOrdering((byte) 19)), "", "", "", -1, "...", null)), "",
                new DispatchFunction13((byte) 17), 30);
    }

    /**
     * Post-order depth-first step. A node is added to the seen set before shouldVisit is asked, so
     * a rejected node is never tried again, and cycles end because a node already in the set
     * returns at once.
     */
    public static void visitNode(Object node, ItemSource2 itemSource, Clock3 visited, NodeVisitor visitor) {
        if (node == null) {
            throwIllegalArgument(22);
            throw null;
        }

        if (((HashSet) visited.seen).add(node) && visitor.shouldVisit(node)) {
            for (Object neighbour : itemSource.items(node)) {
                visitNode(neighbour, itemSource, visited, visitor);
            }

            // Runs only after all neighbours have been handled, so each node's neighbours are
            // visited before the node itself.
            visitor.visit(node);
        }
    }

    /**
     * The one-element array is shared with the VisibilityFilter so it can record a match while the
     * walk runs; the visitor's result is returned as the Boolean.
     */
    public static Boolean anyMatch(List nodes, ItemSource2 itemSource, Function1 predicate) {
        if (nodes == null) {
            throwIllegalArgument(7);
            throw null;
        }

        boolean[] found = new boolean[1];
        return (Boolean) collectResult(nodes, itemSource, new VisibilityFilter(predicate, found, (byte) 0));
    }

    public static Object collectResult(List nodes, ItemSource2 itemSource, NodeVisitor visitor) {
        if (nodes == null) {
            throwIllegalArgument(4);
            throw null;
        }

        // One visited set covers every start node, so a subgraph reachable from several starts is
        // walked only once.
        Clock3 visited = new Clock3((byte) 26);
        Iterator iterator = nodes.iterator();

        while (iterator.hasNext()) {
            visitNode(iterator.next(), itemSource, visited, visitor);
        }

        // The result comes from the visitor after every start node has been processed; an empty
        // node list visits nothing.
        return visitor.result();
    }

    /**
     * Keeps only MARKET and PERPETUAL items and preserves their input order.
     */
    public static final ArrayList filterMarketAndPerpetual(List items) {
        ArrayList destination = Helpers.createList(items);
        Iterator iterator = items.iterator();

        while (iterator.hasNext()) {
            Object element = iterator.next();
            SearchItem item = (SearchItem) element;
            if (item.type() == RecentSearchType.MARKET || item.type() == RecentSearchType.PERPETUAL) {
                destination.add(element);
            }
        }

        return destination;
    }

    public static final List transformList(List items, Function1 filterChecked, Function1 secondary, Function1 transform) {
        MappingFunction base = new MappingFunction(transform, (byte) 1);
        ComposedFunction first = new ComposedFunction(base, filterChecked, (byte) 1);
        // sortedWith returns a new sorted list. The comparator nests transform, then
        // filterChecked, then secondary.
        return CollectionsKt.sortedWith(items, new ComposedFunction(first, secondary, (byte) 2));
    }
}
