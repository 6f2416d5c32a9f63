/*
 * A mutable set of layout constraint values that build() freezes into a ConstraintSnapshot, and
 * that copyFrom reloads from a snapshot so it can be edited and rebuilt. Keyed items and integer
 * identifiers live in a HashMap and a HashSet beside the scalar and list fields. The no-argument
 * constructor sets working defaults, while the int constructor leaves every field at its Java
 * default and relies on copyFrom to fill it.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;

public class ConstraintBuilder2 {
    public int leftPadding;
    public int topPadding;
    public int rightPadding;
    public int bottomPadding;

    public int minWidth;
    public int minHeight;
    public int maxWidth;
    public int maxHeight;
    public int minSize;
    public int maxSize;

    public boolean clipLeft;
    public boolean clipTop;

    public FixedList leftBorder;
    public FixedList topBorder;
    public FixedList rightBorder;
    public int gravity;

    public FixedList startBorder;
    public int startOffset;
    public FixedList endBorder;
    public int startLimit;
    public int endLimit;
    public FixedList cornerBorder;

    public ScaleMode scaleType;
    public boolean wrapContent;
    public FixedList bottomBorder;
    public int bottomOffset;
    public boolean autoSize;
    public FixedList innerBorder;
    public int flags;

    public boolean fillWidth;
    public boolean fillHeight;
    public boolean centered;

    public boolean reversed;

    public HashMap itemsByKey;
    public HashSet identifiers;

    /**
     * Size bounds start at Integer.MAX_VALUE, both clip flags and autoSize at true, every list
     * field at FixedList.EMPTY and scaleType at ScaleMode.DEFAULT. Padding, gravity, offsets and
     * flags stay 0 and the other booleans stay false.
     */
    public ConstraintBuilder2() {
        minWidth = Integer.MAX_VALUE;
        minHeight = Integer.MAX_VALUE;
        maxWidth = Integer.MAX_VALUE;
        maxHeight = Integer.MAX_VALUE;
        minSize = Integer.MAX_VALUE;
        maxSize = Integer.MAX_VALUE;
        clipLeft = true;
        clipTop = true;
        DefaultCollection defaultCollection = CollectionBuilderSource.DEFAULT;
        FixedList empty = FixedList.EMPTY;
        leftBorder = empty;
        topBorder = empty;
        rightBorder = empty;
        startBorder = empty;
        endBorder = empty;
        startLimit = Integer.MAX_VALUE;
        endLimit = Integer.MAX_VALUE;
        cornerBorder = empty;
        scaleType = ScaleMode.DEFAULT;
        bottomBorder = empty;
        autoSize = true;
        innerBorder = empty;
        itemsByKey = new HashMap();
        identifiers = new HashSet();
    }

    /**
     * Parses each name with AudioDescriptorHelper.parse and gathers the results into one
     * FixedList. A null element throws a NullPointerException at getClass before parse is reached.
     */
    public static FixedList fromStrings(String[] names) {
        FixedListBuilder builder = CollectionBuilderSource.builder();
        for (String name : names) {
            name.getClass();
            builder.add(AudioDescriptorHelper.parse(name));
        }
        return builder.build();
    }

    /**
     * Items are keyed by their layout, so adding a second item with the same layout replaces the
     * first.
     */
    public void addItem(IndexSelection item) {
        itemsByKey.put(item.layout, item);
    }

    public ConstraintSnapshot build() {
        return new ConstraintSnapshot(this);
    }

    /**
     * Clears only the keyed items; identifiers and all scalar and list fields keep their values.
     * Returns this so calls can be chained.
     */
    public ConstraintBuilder2 reset() {
        itemsByKey.clear();
        return this;
    }

    /**
     * Scalars and list references are shared with the snapshot, but identifiers and itemsByKey are
     * copied into new collections, so later addItem, reset or addIdentifier calls leave the
     * snapshot's own collections unchanged.
     */
    public final void copyFrom(ConstraintSnapshot snapshot) {
        this.minWidth = snapshot.minWidth;
        this.minHeight = snapshot.minHeight;
        this.maxWidth = snapshot.maxWidth;
        this.maxHeight = snapshot.maxHeight;
        this.leftPadding = snapshot.leftPadding;
        this.topPadding = snapshot.topPadding;
        this.rightPadding = snapshot.rightPadding;
        this.bottomPadding = snapshot.bottomPadding;
        this.minSize = snapshot.minSize;
        this.maxSize = snapshot.maxSize;
        this.clipLeft = snapshot.clipLeft;
        this.clipTop = snapshot.clipTop;
        this.topBorder = snapshot.topBorder;
        this.leftBorder = snapshot.leftBorder;
        this.rightBorder = snapshot.rightBorder;
        this.gravity = snapshot.gravity;
        this.startBorder = snapshot.startBorder;
        this.startOffset = snapshot.startOffset;
        this.endBorder = snapshot.endBorder;
        this.startLimit = snapshot.startLimit;
        this.endLimit = snapshot.endLimit;
        this.cornerBorder = snapshot.cornerBorder;
        this.scaleType = snapshot.scaleType;
        this.wrapContent = snapshot.wrapContent;
        this.bottomBorder = snapshot.bottomBorder;
        this.bottomOffset = snapshot.bottomOffset;
        this.autoSize = snapshot.autoSize;
        this.innerBorder = snapshot.innerBorder;
        this.flags = snapshot.flags;
        this.fillWidth = snapshot.fillWidth;
        this.fillHeight = snapshot.fillHeight;
        this.centered = snapshot.centered;
        this.reversed = snapshot.reversed;
        this.identifiers = new HashSet(snapshot.identifiers);
        this.itemsByKey = new HashMap(snapshot.itemsByKey);
    }

    /**
     * The int is boxed into the set, so adding an id that is already present has no effect.
     */
    public final void addIdentifier(int id) {
        identifiers.add(id);
    }

    /**
     * Leaves itemsByKey and identifiers null, so copyFrom must run before addItem, reset or
     * addIdentifier. Size bounds start at 0 here instead of Integer.MAX_VALUE.
     */
    public ConstraintBuilder2(int ignored) {}
}
