/*
 * Represents the "Buy" purchase kind as a value with no state. Every PurchaseKind equals every
 * other, with a constant hash, whichever constructor built it.
 */
package unnamed;

public final class PurchaseKind {

    public static final PurchaseKind INSTANCE = new PurchaseKind(0);

    private PurchaseKind() { }

    /**
     * The int argument is ignored; INSTANCE passes 0.
     */
    public PurchaseKind(int i) { }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PurchaseKind)) return false;
        // Any two PurchaseKind objects are equal, because none holds any fields.
        return true;
    }

    @Override
    public int hashCode() {
        return -2115260078;
    }

    @Override
    public String toString() {
        return "Buy";
    }
}
