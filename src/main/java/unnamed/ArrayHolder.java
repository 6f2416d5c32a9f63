/*
 * Holds two final arrays that the no-argument constructor sets to shared empty arrays, so hasBfos
 * returns false for such an instance; the other two methods wrap an empty array in a new am0.
 */
package unnamed;

import java.io.Serializable;

public final class ArrayHolder implements Serializable {
    protected static final vah[] EMPTY_VAHS = new vah[0];

    protected static final bfo[] EMPTY_BFOS = new bfo[0];

    protected final vah[] _vahs;

    protected final bfo[] _bfos;

    public ArrayHolder() {
        this._vahs = EMPTY_VAHS;
        this._bfos = EMPTY_BFOS;
    }

    public final boolean hasBfos() {
        return this._bfos.length > 0;
    }

    public final am0 emptyBfos() {
        return new am0(EMPTY_BFOS);
    }

    public final am0 emptyVahs() {
        return new am0(EMPTY_VAHS);
    }
}
