/*
 * Holds ten chart colours, each stored as a long, and gives them value semantics. Equality
 * compares the colours one by one through ColorDefaults.same. The hash folds them in declaration
 * order with multiplier 31. The string form prints each colour through Color2.describe. Instances
 * have no setters, so a changed palette needs a new ChartColors.
 */
package unnamed;

public final class ChartColors
{
    /**
     * The ten fields are declared alphabetically, but the constructor, equals, hashCode and
     * toString all take them in the order up, down, upText, downText, grid, label, crosshair,
     * cardBackground, cardLabel, cardValue.
     */
    public final long cardBackground;
    public final long cardLabel;
    public final long cardValue;
    public final long crosshair;
    public final long down;
    public final long downText;
    public final long grid;
    public final long label;
    public final long up;
    public final long upText;
    
    /**
     * Parameters are positional and all have the same long type, so a swapped argument still
     * compiles; callers must follow the order shown here.
     */
    public ChartColors(final long up, final long down, final long upText, final long downText, final long grid, final long label, final long crosshair, final long cardBackground, final long cardLabel, final long cardValue) {
        this.up = up;
        this.down = down;
        this.upText = upText;
        this.downText = downText;
        this.grid = grid;
        this.label = label;
        this.crosshair = crosshair;
        this.cardBackground = cardBackground;
        this.cardLabel = cardLabel;
        this.cardValue = cardValue;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChartColors)) {
            return false;
        }
        // The cast is reached only after the instanceof check, so a null or foreign object has
        // already returned false.
        final ChartColors chartColors = (ChartColors)o;
        final long otherUp = chartColors.up;
        final int flags = Color2.flags;
        int n;
        // The first comparison goes through a 1/0 flag and the rest test directly, but every
        // branch has the same effect: return false at the first pair that ColorDefaults.same
        // rejects.
        if (ColorDefaults.same(this.up, otherUp)) {
            n = 1;
        }
        else {
            n = 0;
        }
        if (n == 0) {
            return false;
        }
        if (!ColorDefaults.same(this.down, chartColors.down)) {
            return false;
        }
        if (!ColorDefaults.same(this.upText, chartColors.upText)) {
            return false;
        }
        if (!ColorDefaults.same(this.downText, chartColors.downText)) {
            return false;
        }
        if (!ColorDefaults.same(this.grid, chartColors.grid)) {
            return false;
        }
        if (!ColorDefaults.same(this.label, chartColors.label)) {
            return false;
        }
        if (!ColorDefaults.same(this.crosshair, chartColors.crosshair)) {
            return false;
        }
        if (!ColorDefaults.same(this.cardBackground, chartColors.cardBackground)) {
            return false;
        }
        if (!ColorDefaults.same(this.cardLabel, chartColors.cardLabel)) {
            return false;
        }
        if (!ColorDefaults.same(this.cardValue, chartColors.cardValue)) {
            return false;
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        final int flags = Color2.flags;
        final ColorCompanion companion = ColorDefaults.companion;
        // Reading from the innermost call outwards, the seed is Long.hashCode(up) * 31.
        // HashUtils.foldLong then adds down through cardLabel one at a time with multiplier 31.
        // Long.hashCode(cardValue) is added last with no further fold. Reordering the fields
        // changes every hash.
        return Long.hashCode(this.cardValue) + HashUtils.foldLong(HashUtils.foldLong(HashUtils.foldLong(HashUtils.foldLong(HashUtils.foldLong(HashUtils.foldLong(HashUtils.foldLong(HashUtils.foldLong(Long.hashCode(this.up) * 31, 31, this.down), 31, this.upText), 31, this.downText), 31, this.grid), 31, this.label), 31, this.crosshair), 31, this.cardBackground), 31, this.cardLabel);
    }
    
    @Override
    public final String toString() {
        final String describe = Color2.describe(this.up);
        final String describe2 = Color2.describe(this.down);
        final String describe3 = Color2.describe(this.upText);
        final String describe4 = Color2.describe(this.downText);
        final String describe5 = Color2.describe(this.grid);
        final String describe6 = Color2.describe(this.label);
        final String describe7 = Color2.describe(this.crosshair);
        final String describe8 = Color2.describe(this.cardBackground);
        final String describe9 = Color2.describe(this.cardLabel);
        final String describe10 = Color2.describe(this.cardValue);
        // One StringBuilder is started with the up and down values and threaded through each
        // helper, which appends further label/value pairs to it.
        final StringBuilder n = StringBuilderFactory.newBuilder("ChartColors(up=", describe, ", down=", describe2, ", upText=");
        // Each appendFields call adds a value, its following label, the next value and the label
        // after that, continuing from where the builder stopped.
        Helpers.appendFields(describe3, ", downText=", describe4, ", grid=", n);
        Helpers.appendFields(describe5, ", label=", describe6, ", crosshair=", n);
        Helpers.appendFields(describe7, ", cardBackground=", describe8, ", cardLabel=", n);
        // appendLast adds cardLabel's value, the cardValue label and value, and the closing
        // parenthesis, then returns the finished string.
        return Helpers.appendLast(describe9, ", cardValue=", describe10, ")", n);
    }
}
