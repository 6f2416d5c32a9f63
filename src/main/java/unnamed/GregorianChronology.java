/*
 * Serializable singleton chronology that passes 0 to ChronologyBase and offers the Gregorian
 * leap-year rule.
 */
package unnamed;

import java.io.Serializable;

public final class GregorianChronology extends ChronologyBase implements Serializable {

    // Singleton instance.
    public static final GregorianChronology INSTANCE = new GregorianChronology();

    public GregorianChronology() {
        super(0);
    }

    /**
     * Deserialization yields the shared INSTANCE, so no second copy appears.
     */
    private Object readResolve() {
        return INSTANCE;
    }

    public static boolean isLeapYear(long year) {
        // A year divisible by 4 is leap unless it is divisible by 100 and not by 400, so 2024 and
        // 2000 are leap but 1900 is not. The bitwise test also works for negative years.
        return ((year & 3) == 0) && ((year % 100) != 0 || (year % 400) == 0);
    }
}
