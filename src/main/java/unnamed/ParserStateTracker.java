/*
 * Tracks nested Markdown block state while parsing. stateStack holds the open MarkerBlocks, and
 * currentState mirrors the constraints of the top one, falling back to the root constraints when
 * the stack is empty. closeUpTo pops the blocks above an index and applies a close action to each,
 * then resyncs currentState. emitListMarker reports one marker range for the innermost container
 * to a NodeSink.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;

public final class ParserStateTracker {
    public final TrackerLambda blockContext;
    public final ArrayList allProcessors;
    public final NodeSink listener;
    public final EmptyList2 nodeFilter;
    public final List processors;
    public final BlockConstraints rootState;
    public final ArrayList stateStack;
    public BlockConstraints currentState;
    public int currentIndex;
    public ParserState inlineContext;

    public ParserStateTracker(NodeSink listener, RootConstraints root) {
        root.getClass();
        root.getClass();
        this.listener = listener;
        this.rootState = root;
        this.nodeFilter = EmptyList2.EMPTY_LIST;
        this.stateStack = new ArrayList<>();
        this.currentState = root;
        this.currentIndex = -1;
        this.blockContext = new TrackerLambda((byte) 1, this);
        this.inlineContext = new ParserState(root, root, this.stateStack);
        // Block providers kept in a fixed order. allProcessors adds LeadingBlockProvider in front
        // and BlockStartRules(2) at the end, giving eleven providers.
        this.processors = ListFactory.listOf(new BlockProvider[] {new BlockStartRules((byte) 1),
                new BlockStartRules((byte) 3), new ExtraBlockProvider(), new ThematicBreakParser(),
                new AuxBlockProvider(), new BlockStartRules((byte) 5), new BlockStartRules((byte) 0),
                new TailBlockProvider(), new BlockStartRules((byte) 4)});
        this.allProcessors = (ArrayList) CollectionsKt.plus(
                CollectionsKt.plus(CollectionsKt.listOf(new LeadingBlockProvider()), this.processors),
                CollectionsKt.listOf(new BlockStartRules((byte) 2)));
    }

    public final void refreshCurrentState() {
        ArrayList stack = this.stateStack;
        this.currentState = stack.isEmpty() ? this.rootState : ((MarkerBlock) CollectionsKt.last(stack)).constraints;
    }

    public final void emitListMarker(BlockConstraints constraints, LinePosition position, NodeSink sink) {
        constraints.getClass();
        // Root-level constraints (depth 0) have no marker, so nothing is emitted.
        if (constraints.depth() == 0) {
            return;
        } else {
            int start = position.offset;
            int column = start - position.localOffset;
            // The range runs from position.offset to the constraints' prefix length, measured from
            // the line start (offset minus localOffset). It is clamped so it never passes the line
            // end.
            int end = Math.min(ValueIterator.prefixLength(constraints, position.line) + column, position.lineEnd());
            Character marker = CharArrays.lastChar(constraints.types);
            MarkdownText type;
            // The last container type char picks the node type. '>' gives a block quote; '.' or
            // ')' gives an ordered list; anything else, including no char, gives an unordered
            // list.
            if (marker != null && marker.charValue() == '>') {
                type = NameConstants.BLOCK_QUOTE;
            } else if (marker != null && marker.charValue() == '.' || marker != null && marker.charValue() == ')') {
                type = NameConstants.ORDERED_LIST;
            } else {
                type = NameConstants.UNORDERED_LIST;
            }

            sink.add(CollectionsKt.listOf(new NodeRange(new IntRange(start, end), type)));
        }
    }

    /**
     * Closes every stack entry above index, topmost first, leaving index + 1 entries, so index -1
     * closes all. Action 4 leaves everything open, and action 3 is applied to each popped block as
     * action 1. Example: with five entries, index 1 pops positions 4, 3 and 2.
     */
    public final void closeUpTo(int index, int action) {
        if (action != 4) {
            ArrayList stack = this.stateStack;
            int position = stack.size() - 1;
            if (index + 1 <= position) {
                do {
                    int closeAction;
                    MarkerBlock block = (MarkerBlock) stack.get(position);
                    block.getClass();
                    if (action == 0) {
                        throw null;
                    }
                    if (action == 3) {
                        closeAction = 1;
                    } else {
                        closeAction = action;
                    }

                    MarkerActions.apply(closeAction, block.context, block.defaultSpec());
                    if (closeAction == 4) {
                        DebugLog.report("If closing action is not NOTHING, marker should be gone");
                        return;
                    }
                    stack.remove(position);
                    --position;
                } while (index + 1 <= position);
            }
            // Resyncs currentState with the new top of the stack, or with the root constraints
            // when the stack is empty.
            this.refreshCurrentState();
        }
    }
}
