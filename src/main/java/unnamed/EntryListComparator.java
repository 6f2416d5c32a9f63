/*
 * Orders map entries whose values are lists of NamedItem. The wrapped comparator decides first.
 * Only on a tie are both entries' item amounts flattened and summed with
 * WalletUiUtils.sumDecimals, and the two totals are then compared.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class EntryListComparator implements Comparator {

    public final Comparator keyComparator;

    public EntryListComparator(Comparator comparator) {
        this.keyComparator = comparator;
    }

    @Override
    public final int compare(Object o1, Object o2) {

        // The key comparator receives the whole entries, not their keys, and any non-zero result
        // is returned unchanged.
        int r = keyComparator.compare(o1, o2);
        if (r != 0) return r;

        // Ties are broken by the summed amounts of each entry's items
        Iterable l = (List) ((Map.Entry) o1).getValue();
        ArrayList r1 = new ArrayList();
        Iterator it = l.iterator();
        while (it.hasNext()) {
            NamedItem balance = (NamedItem) it.next();
            CollectionUtils.addAll(balance.getAmounts(), r1);
        }
        Comparable v = WalletUiUtils.sumDecimals(r1);


        Iterable l1 = (List) ((Map.Entry) o2).getValue();
        ArrayList r11 = new ArrayList();
        Iterator it1 = l1.iterator();
        while (it1.hasNext()) {
            NamedItem balance2 = (NamedItem) it1.next();
            CollectionUtils.addAll(balance2.getAmounts(), r11);
        }

        // Ascending by total: totals 5 and 8 give a negative result, so the first entry sorts
        // earlier.
        return v.compareTo(WalletUiUtils.sumDecimals(r11));
    }
}
