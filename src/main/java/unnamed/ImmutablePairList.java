/*
 * Read-only, random-access list backed by an EdKeyBytes array, sized by that array and indexed
 * into it directly.
 */
package unnamed;

import java.util.RandomAccess;

public final class ImmutablePairList extends ReadOnlyList implements RandomAccess {
    public static final int DEFAULT_FLAGS;
    public final EdKeyBytes[] values;
    public final int[] table;

    static {
        DEFAULT_FLAGS = 0;
    }

    public ImmutablePairList(EdKeyBytes[] edKeyBytesArr, int[] iArr) {
        super(0);
        this.values = edKeyBytesArr;
        this.table = iArr;
    }

    @Override
    public final int count() {
        return this.values.length;
    }

    @Override
    public final boolean contains(Object obj) {
        // Arguments that aren't EdKeyBytes are answered here before the typed search in
        // ReadOnlyList runs: false here, and -1 in the two index methods.
        if (!(obj instanceof EdKeyBytes)) {
            return false;
        }
        return super.contains((EdKeyBytes) obj);
    }

    @Override
    public final Object get(int i) {
        // An index outside the array throws ArrayIndexOutOfBoundsException.
        return this.values[i];
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof EdKeyBytes)) {
            return -1;
        }
        return super.indexOf((EdKeyBytes) obj);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof EdKeyBytes)) {
            return -1;
        }
        return super.lastIndexOf((EdKeyBytes) obj);
    }
}
