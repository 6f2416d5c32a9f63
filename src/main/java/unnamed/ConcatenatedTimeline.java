/*
 * Joins child timelines, given as parallel arrays of children and uids, into one timeline whose
 * windows and periods are numbered consecutively across the children. The constructor builds
 * periodOffsets (each child's first global window index), windowOffsets (each child's first global
 * period index) and a map from child uid to child position. Lookups search an offset array for the
 * child, delegate with a child-local index and add the offset back. Uids are wrapped as
 * Pair(childUid, childLocalUid). Moving between children follows list order or the shuffle order
 * and skips empty children.
 */
package unnamed;

import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class ConcatenatedTimeline extends ConfigHolder11 {
    public static final int ZERO = 0;
    /**
     * The child count used by the ordering helpers comes from the shuffle order's length, not from
     * timelines.length, so the two must describe the same number of children.
     */
    public final int periodCount;
    public final ShuffleIndices shuffleOrder;
    public final ConfigHolder11[] timelines;
    public final Object[] uids;
    /**
     * Maps each child uid to its array position; with duplicate uids the later child wins, because
     * put overwrites.
     */
    public final HashMap childIndexByUid;
    public final int totalPeriodCount;
    public final int totalWindowCount;
    /**
     * periodOffsets[i] is the summed window count of the children before i, which is child i's
     * first global window index.
     */
    public final int[] periodOffsets;
    /**
     * windowOffsets[i] is the summed period count of the children before i, which is child i's
     * first global period index.
     */
    public final int[] windowOffsets;

    public ConcatenatedTimeline(ConfigHolder11[] timelines, Object[] uids, ShuffleIndices shuffleOrder) {
        super();
        this.shuffleOrder = shuffleOrder;
        this.periodCount = shuffleOrder.shuffled.length;
        int timelineCount = timelines.length;
        this.timelines = timelines;
        this.windowOffsets = new int[timelineCount];
        this.periodOffsets = new int[timelineCount];
        this.uids = uids;
        this.childIndexByUid = new HashMap();

        // Example: children with window counts 2 and 3 and period counts 4 and 2 give
        // periodOffsets [0, 2], windowOffsets [0, 4], totalPeriodCount 5 and totalWindowCount 6.
        int period;
        int window = period = 0;
        for (int cursor = 0; true; ++cursor) {
            int cachedPeriod = cursor;
            int cachedWindow = window;
            if (cachedPeriod >= timelines.length) {
                break;
            }
            this.timelines[cachedPeriod] = timelines[cachedPeriod];
            this.periodOffsets[cachedPeriod] = period;
            this.windowOffsets[cachedPeriod] = cachedWindow;
            period += this.timelines[cachedPeriod].getWindowCount();
            window = cachedWindow + this.timelines[cachedPeriod].getPeriodCount();
            this.childIndexByUid.put(uids[cachedPeriod], Integer.valueOf(cachedPeriod));
        }

        // totalPeriodCount is the summed window count, returned by getWindowCount;
        // totalWindowCount is the summed period count, returned by getPeriodCount.
        this.totalPeriodCount = period;
        this.totalWindowCount = window;
    }

    /**
     * Unpacks a list of TimelineEntry items into the parallel timeline and uid arrays; any other
     * element type throws ClassCastException.
     */
    public ConcatenatedTimeline(ArrayList list, ShuffleIndices shuffleOrder) {
        this(timelinesOf(list), uidsOf(list), shuffleOrder);
    }

    private static ConfigHolder11[] timelinesOf(ArrayList list) {
        ConfigHolder11[] timelines = new ConfigHolder11[list.size()];
        Iterator iterator = list.iterator();
        int i = 0;
        while (iterator.hasNext()) {
            timelines[i] = ((TimelineEntry) iterator.next()).getTimeline();
            i++;
        }
        return timelines;
    }

    private static Object[] uidsOf(ArrayList list) {
        Object[] uids = new Object[list.size()];
        Iterator iterator = list.iterator();
        int i = 0;
        while (iterator.hasNext()) {
            uids[i] = ((TimelineEntry) iterator.next()).getUid();
            i++;
        }
        return uids;
    }

    @Override
    public final int getFirstWindowIndex(boolean shuffled) {
        // With no children there is no window; otherwise start at the first child in the chosen
        // order and step past children whose timeline is empty.
        if (this.periodCount == 0) {
            return -1;
        }

        int childIndex;

        int length;
        if (shuffled) {
            length = this.shuffleOrder.shuffled.length;
            if (length > 0) {
                childIndex = this.shuffleOrder.shuffled[0];
            } else {
                childIndex = -1;
            }
        } else {
            childIndex = ConcatenatedTimeline.ZERO;
        }

        while (true) {
            if (!this.timelines[childIndex].isEmpty()) {
                break;
            }

            childIndex = this.getNextChildIndex(childIndex, shuffled);
            if (childIndex == -1) {
                break;
            }
        }

        // -1 here means every child was empty.
        if (childIndex == -1) {
            return -1;
        }

        // The child's local first window is shifted by that child's first global window index.
        return this.periodOffsets[childIndex] + this.timelines[childIndex].getFirstWindowIndex(shuffled);
    }

    @Override
    public final int getIndexOfPeriod(Object uid) {
        // Only Pair(childUid, periodUid) is accepted. Any other uid, an unknown child uid or a
        // period uid the child does not know yields -1.
        if (!(uid instanceof Pair)) {
            return -1;
        }

        Object first = ((Pair) uid).first;
        Object second = ((Pair) uid).second;

        Integer index = (Integer) this.childIndexByUid.get(first);
        int childIndex = ((index == null) ? -1 : index);

        if (childIndex == -1) {
            return -1;
        }

        int period = this.timelines[childIndex].getIndexOfPeriod(second);
        if (period != -1) {
            // The child's local period index is shifted by the child's first global period index.
            return (this.windowOffsets[childIndex] + period);
        }

        return -1;
    }

    @Override
    public final int getLastWindowIndex(boolean shuffled) {
        if (this.periodCount == 0) {
            return -1;
        }

        int childIndex;
        int length;
        if (shuffled) {
            length = this.shuffleOrder.shuffled.length;

            if (length > 0) {
                childIndex = this.shuffleOrder.shuffled[(length - 1)];
            } else {
                childIndex = -1;
            }
        } else {
            childIndex = (this.periodCount - 1);
        }

        while (true) {
            if (!this.timelines[childIndex].isEmpty()) {
                break;
            }

            childIndex = this.getPreviousChildIndex(childIndex, shuffled);
            if (childIndex == -1) {
                break;
            }
        }

        if (childIndex == -1) {
            return -1;
        }

        return this.periodOffsets[childIndex] + this.timelines[childIndex].getLastWindowIndex(shuffled);
    }

    @Override
    public final int getNextWindowIndex(int windowIndex, int repeatMode, boolean shuffled) {
        // The child for windowIndex comes from a search of periodOffsets with windowIndex + 1, and
        // that child is asked with a local index. Repeat mode 2 is passed down as 0 so the child
        // does not wrap by itself; wrapping across the whole concatenation happens at the end
        // instead.
        int index = BinarySearch.search(this.periodOffsets, (windowIndex + 1), false, false);
        int periodOffset = this.periodOffsets[index];
        int repeatModeLocal = this.timelines[index].getNextWindowIndex((windowIndex - periodOffset), (repeatMode == 2 ? 0 : repeatMode), shuffled);
        if (repeatModeLocal != -1) {
            return (periodOffset + repeatModeLocal);
        }

        // The child had no next window, so take the first window of the next non-empty child in
        // the chosen order.
        int nextIndex = this.getNextChildIndex(index, shuffled);
        while (true) {
            if (nextIndex == -1) {
                break;
            }

            if (!this.timelines[nextIndex].isEmpty()) {
                return (this.periodOffsets[nextIndex] + this.timelines[nextIndex].getFirstWindowIndex(shuffled));
            }

            nextIndex = this.getNextChildIndex(nextIndex, shuffled);
        }

        // Past the last child, repeat mode 2 wraps to the overall first window and any other mode
        // gives -1. Example: with offsets [0, 2] and 5 windows, window 4 is child 1's last; in
        // mode 2 the result is getFirstWindowIndex.
        if (repeatMode == 2) {
            return this.getFirstWindowIndex(shuffled);
        }
        return -1;
    }

    @Override
    public final TimelinePeriod getPeriod(int periodIndex, TimelinePeriod period, boolean setIds) {
        // Period lookups search windowOffsets. The child fills the caller's period object, which
        // is then adjusted and returned.
        int index = BinarySearch.search(this.windowOffsets, (periodIndex + 1), false, false);
        int periodOffset = this.periodOffsets[index];
        int windowOffset = this.windowOffsets[index];
        this.timelines[index].getPeriod((periodIndex - windowOffset), period, setIds);
        // Converts the child's window index into a global one.
        period.windowIndex += periodOffset;
        if (setIds) {
            Object childUid = this.uids[index];
            Object periodUid = period.uid;
            // Throws NullPointerException if the child left the period uid null while ids were
            // requested.
            periodUid.getClass();
            period.uid = Pair.create(childUid, periodUid);
        }

        return period;
    }

    @Override
    public final TimelinePeriod getPeriodByUid(Object uid, TimelinePeriod period) {
        // Unlike getIndexOfPeriod, this expects a Pair with a known child uid. A non-Pair throws
        // ClassCastException, and an unknown child gives index -1, which throws
        // ArrayIndexOutOfBoundsException.
        Object childUid = ((Pair) uid).first;
        Object periodUid = ((Pair) uid).second;
        HashMap hashMap = this.childIndexByUid;
        Integer periodIndex = (Integer) hashMap.get(childUid);
        int index = (periodIndex == null ? -1 : periodIndex);
        int periodOffset = this.periodOffsets[index];
        this.timelines[index].getPeriodByUid(periodUid, period);
        period.windowIndex += periodOffset;
        // The caller's composite uid is stored as given, not rebuilt from the child's uid.
        period.uid = uid;

        return period;
    }

    @Override
    public final int getPeriodCount() {
        return totalWindowCount;
    }

    @Override
    public final int getPreviousWindowIndex(int windowIndex, int repeatMode, boolean shuffled) {
        // Works like getNextWindowIndex in reverse: a child-local step first, then the last window
        // of the previous non-empty child, then, with repeat mode 2, a wrap to the overall last
        // window.
        int index = BinarySearch.search(this.periodOffsets, (windowIndex + 1), false, false);
        int periodOffset = this.periodOffsets[index];
        int repeatModeLocal = this.timelines[index].getPreviousWindowIndex(((windowIndex - periodOffset)), (repeatMode != 2 ? repeatMode : 0), shuffled);
        if (repeatModeLocal != -1) {
            return (periodOffset + repeatModeLocal);
        }

        int previousIndex = this.getPreviousChildIndex(index, shuffled);
        while (true) {
            if (previousIndex == -1) {
                break;
            }

            if (!this.timelines[previousIndex].isEmpty()) {
                return (this.periodOffsets[previousIndex] + this.timelines[previousIndex].getLastWindowIndex(shuffled));
            }

            previousIndex = this.getPreviousChildIndex(previousIndex, shuffled);
        }

        if (repeatMode == 2) {
            return this.getLastWindowIndex(shuffled);
        }
        return -1;
    }

    @Override
    public final Object getUidOfPeriod(int periodIndex) {
        int index = BinarySearch.search(this.windowOffsets, (periodIndex + 1), false, false);
        int windowOffset = this.windowOffsets[index];
        Object uidOfPeriod = this.timelines[index].getUidOfPeriod((periodIndex - windowOffset));
        // The result pairs the child uid with the child's own period uid, the same form
        // getIndexOfPeriod and getPeriodByUid expect.
        return Pair.create(this.uids[index], uidOfPeriod);
    }

    @Override
    public final TimelineWindow getWindow(int windowIndex, TimelineWindow window, long defaultPositionUs) {
        int index = BinarySearch.search(this.periodOffsets, (windowIndex + 1), false, false);
        int periodOffset = this.periodOffsets[index];
        int windowOffset = this.windowOffsets[index];
        this.timelines[index].getWindow((windowIndex - periodOffset), window, defaultPositionUs);

        Object uid = this.uids[index];
        // A child window still holding PLACEHOLDER_UID gets the bare child uid; any other window
        // uid is wrapped as Pair(childUid, windowUid).
        window.uid = TimelineWindow.PLACEHOLDER_UID != window.uid ? Pair.create(uid, window.uid) : uid;

        // Moves the child's period range into the global period numbering.
        window.firstPeriodIndex += windowOffset;
        window.lastPeriodIndex += windowOffset;

        return window;
    }

    @Override
    public final int getWindowCount() {
        return totalPeriodCount;
    }

    /**
     * When shuffled, positions gives a child's slot in shuffled, and the child in the next slot is
     * returned. For example, shuffled [2, 0, 1] and child 0 in slot 1 give 1. Unshuffled, the
     * result is childIndex + 1. Both modes return -1 after the last child.
     */
    public final int getNextChildIndex(int childIndex, boolean shuffled) {
        if (shuffled) {
            ShuffleIndices order = this.shuffleOrder;
            int key = order.positions[childIndex] + 1;

            if (key < order.shuffled.length) {
                return order.shuffled[key];
            }

            return -1;
        }

        if (childIndex < (this.periodCount - 1)) {
            return childIndex + 1;
        }

        return -1;
    }

    /**
     * Same as getNextChildIndex in the opposite direction, returning -1 before the first child.
     */
    public final int getPreviousChildIndex(int childIndex, boolean shuffled) {
        if (shuffled) {
            ShuffleIndices order = this.shuffleOrder;
            int key = order.positions[childIndex] - 1;

            if (key >= 0) {
                return order.shuffled[key];
            }

            return -1;
        }

        if (childIndex > 0) {
            return (childIndex - 1);
        }

        return -1;
    }
}
