/*
 * Lowercases ASCII letters in a string without using locale rules. It also holds a flags constant
 * that the static initializer sets to zero.
 */
package unnamed;

import java.security.AccessController;

public abstract class AsciiStrings {
    public static final int defaultFlags;

    static {
        defaultFlags = 0;
        try {
            String result = (String) AccessController.doPrivileged(new PrivilegedStringAction((byte) 1));
        } catch (Exception e) {
            try {
                String.format("%n", new Object[0]);
            } catch (Exception e2) {
            }
        }
    }

    public static String toLowerAscii(String text) {
        char[] array = text.toCharArray();
        boolean changed = false;
        for (int index = 0; index != array.length; index++) {
            int ch = array[index];
            // Codes 65 to 90 are 'A' to 'Z', and adding 32 gives the lowercase letter, so 'Q' (81)
            // becomes 'q' (113). Other characters, including non-ASCII letters, stay unchanged.
            if (65 <= ch && 90 >= ch) {
                array[index] = (char) (ch + 32);
                changed = true;
            }
        }
        // When no letter changed, the same instance is returned and no new string is built. A null
        // text throws from toCharArray.
        return changed ? new String(array) : text;
    }
}
