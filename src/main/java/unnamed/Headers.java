/*
 * Header list stored as one flat array of alternating names and values; size is half its length.
 * get returns the value of the last name that matches case-insensitively, and values collects
 * every match in order. Iteration yields a snapshot of name-value Pairs. equals and hashCode
 * compare the array contents, so both order and case count.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class Headers implements Iterable, kotlin.jvm.internal.markers.KMappedMarker {

    public static final Headers EMPTY = new Headers(new String[0]);

    public final String[] namesAndValues;

    public Headers(String[] strArr) {
        this.namesAndValues = strArr;
    }

    public final String get(String str) {
        String[] strArr = this.namesAndValues;
        // i starts at the last name slot. With an empty array, i is -2 and last is 0, so the check
        // below returns null. With four entries, the loop checks the names at 2 and then 0.
        int i = strArr.length - 2;
        // searched from the last name backwards
        int last = kotlin.internal.ProgressionUtilKt.getProgressionLastElement(i, 0, -2);
        if (last <= i) {
            for (; !str.equalsIgnoreCase(strArr[i]); i -= 2) {
                if (i == last) {
                    return null;
                }
            }
            return strArr[i + 1];
        }
        return null;
    }

    public final List values(String str) {
        int size = size();
        List list = null;
        for (int i = 0; i < size; i++) {
            if (kotlin.text.StringsKt.equals(str, BytesUtils.name(this, i), true)) {
                // The list is created only on the first match; with no match the shared
                // EmptyList2.EMPTY_LIST is returned.
                if (list == null) {
                    list = new ArrayList(2);
                }
                list.add(BytesUtils.value(this, i));
            }
        }
        return list != null ? Collections.unmodifiableList(list) : EmptyList2.EMPTY_LIST;
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof Headers) && Arrays.equals(this.namesAndValues, ((Headers) obj).namesAndValues)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.namesAndValues);
    }

    @Override
    public final Iterator iterator() {
        int size = size();
        // All Pairs are built up front, so the returned iterator does not see later writes to the
        // array.
        Pair[] pairArr = new Pair[size];
        for (int i = 0; i < size; i++) {
            pairArr[i] = TuplesKt.to(BytesUtils.name(this, i), BytesUtils.value(this, i));
        }
        return kotlin.jvm.internal.ArrayIteratorKt.iterator(pairArr);
    }

    public final int size() {
        return this.namesAndValues.length / 2;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        int size = size();
        for (int i = 0; i < size; i++) {
            String name = BytesUtils.name(this, i);
            String value = BytesUtils.value(this, i);
            stringBuilder.append(name);
            stringBuilder.append(": ");
            // Values of headers that okhttp's isSensitiveHeader flags are replaced with block
            // characters, so toString never shows them.
            if (okhttp3.internal.Util.isSensitiveHeader(name)) {
                value = "\u2588\u2588";
            }
            stringBuilder.append(value);
            stringBuilder.append("\n");
        }
        return stringBuilder.toString();
    }
}
