/*
 * A two-way table between non-negative ints and case-normalized names. register stores both
 * directions, and nameOf looks a number back up, falling back to the prefix plus the number.
 * checkRange guards both against values outside 0 to maxValue.
 */
package unnamed;

import java.util.HashMap;

public class IntStringMap {
    public final HashMap stringToInt;
    public final HashMap intToString;
    public int maxValue;
    public final String name;
    public String prefix;
    public final byte caseMode;
    public static final Integer[] INTEGER_CACHE;

    static {
        INTEGER_CACHE = new Integer[64];
        for (int i = 0; i < 64; i++) {
            INTEGER_CACHE[i] = new Integer(i);
        }
    }

    public IntStringMap(String name, int caseMode) {
        this.name = name;
        this.caseMode = (byte) caseMode;
        this.stringToInt = new HashMap();
        this.intToString = new HashMap();
        // While maxValue stays at Integer.MAX_VALUE, only negative numbers fail the range check.
        this.maxValue = Integer.MAX_VALUE;
    }

    // Values 0..63 come from the shared cache.
    public static Integer valueOf(int i) {
        return (i < 0 || i >= 64) ? new Integer(i) : INTEGER_CACHE[i];
    }

    public final void register(int i, String text) {
        checkRange(i);
        Integer key = valueOf(i);
        String normalized = normalize(text);
        // Each direction is overwritten per key. Registering one name under a second number
        // repoints stringToInt, while intToString keeps both numbers.
        this.stringToInt.put(normalized, key);
        this.intToString.put(key, normalized);
    }

    public void checkRange(int i) {
        if (i < 0 || i > this.maxValue) {
            StringBuffer stringBuffer = new StringBuffer(this.name);
            stringBuffer.append(" ");
            stringBuffer.append(i);
            stringBuffer.append("is out of range");
            Failures.illegalArgument(stringBuffer);
        }
    }

    public final String nameOf(int i) {
        checkRange(i);
        String text = (String) this.intToString.get(valueOf(i));
        // Example: with prefix "op", an unregistered 7 yields "op7"; with no prefix it yields "7".
        return text != null ? text : this.prefix != null ? new StringBuffer().append(this.prefix).append(Integer.toString(i)).toString() : Integer.toString(i);
    }

    // Mode 2 upper-cases, mode 3 lower-cases, anything else keeps the text.
    public final String normalize(String text) {
        byte mode = this.caseMode;
        return mode == 2 ? text.toUpperCase() : mode == 3 ? text.toLowerCase() : text;
    }

    public final void setPrefix(String text) {
        // The prefix is normalized once, here, so in mode 3 setPrefix("Op") stores "op".
        this.prefix = normalize(text);
    }
}
