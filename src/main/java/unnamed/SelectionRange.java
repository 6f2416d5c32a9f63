/*
 * Holds the fixed settings of one selection: bounds, format, looping, clock, listener, timeline
 * and ended flag. It also holds a timer, a pending list and three mutable indices, all starting at
 * -1. resolveIndex fills in an unset index from currentIndex, choosing by how PhaseOrdering
 * compares the two phases.
 */
package unnamed;

import java.util.ArrayList;

public final class SelectionRange {

    public final long startUs;
    public final long endUs;
    public final MixableBuffer format;
    public final boolean isLooping;
    public final SelectionClock clock;
    public final SelectionListener listener;
    public final Mapper timeline;
    public final boolean hasEnded;
    public final SelectionTimer timer;

    public final ArrayList pendingItems;

    public int lastIndex;
    public int previousIndex;
    public int currentIndex;

    public SelectionRange(long startUs, long endUs, MixableBuffer format, boolean isLooping, SelectionClock clock, SelectionListener listener, Mapper timeline, boolean hasEnded) {
        this.startUs = startUs;
        this.endUs = endUs;
        this.format = format;
        this.isLooping = isLooping;
        this.clock = clock;
        this.listener = listener;
        this.timeline = timeline;
        this.hasEnded = hasEnded;

        int defaultValue = SelectionDefaults.initialValue;
        timer = new SelectionTimer(6);
        pendingItems = new ArrayList<>();

        // -1 marks each index as unset, the same value resolveIndex treats as missing.
        lastIndex = -1;
        previousIndex = -1;
        currentIndex = -1;
    }

    /**
     * An index other than -1 is returned unchanged. For -1, the ordinal of
     * PhaseOrdering.compare(from, to) picks the result: 0 gives currentIndex - 1, 1 gives
     * currentIndex, and 2 keeps -1. Example: with currentIndex 4, ordinal 0 gives 3 and ordinal 1
     * gives 4. While currentIndex is still -1, ordinal 0 gives -2.
     */
    public final int resolveIndex(int index, TransitionPhase from, TransitionPhase to) {
        if (index == -1) {
            int phase = PhaseOrdering.compare(from, to).ordinal();
            switch (phase) {
                case 0:
                    index = currentIndex - 1;
                    break;

                case 1:
                    index = currentIndex;
                    break;

                case 2:
                    break;

                default:
                    // Any other ordinal reaches UnreachableCheck.fail, and 0 is returned only if
                    // that call comes back.
                    UnreachableCheck.fail();
                    return 0;
            }
        }

        return index;
    }
}
