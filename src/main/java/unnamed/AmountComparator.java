/*
 * Orders map entries whose values are lists of AssetGroupItem by the total amount of their assets.
 * Each side's list is summed into a BigDecimal starting from zero. The two totals are then
 * compared with Comparisons.compareDecimal.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public final class AmountComparator implements Comparator
{
    public AmountComparator() {
    }

    @Override
    public final int compare(final Object o, final Object o2) {
        final Iterable value = (List)((Map.Entry)o).getValue();
        // An empty list sums to zero, so an entry with no items compares as a group whose total is
        // zero.
        BigDecimal bigDecimal = BigDecimal.ZERO;
        for (final AssetGroupItem item : (Iterable<AssetGroupItem>)value) {
            bigDecimal.getClass();
            bigDecimal = bigDecimal.add(DecimalUtil.toBigDecimal(item.getAsset().getAmount()));
            bigDecimal.getClass();
        }
        final Iterable value2 = (List)((Map.Entry)o2).getValue();
        BigDecimal bigDecimal2 = BigDecimal.ZERO;
        for (final AssetGroupItem item : (Iterable<AssetGroupItem>)value2) {
            bigDecimal2.getClass();
            bigDecimal2 = bigDecimal2.add(DecimalUtil.toBigDecimal(item.getAsset().getAmount()));
            bigDecimal2.getClass();
        }
        return Comparisons.compareDecimal(bigDecimal, bigDecimal2);
    }

    public AmountComparator(final int i) {
    }
}
