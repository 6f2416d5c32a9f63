package unnamed;

import java.security.PrivilegedAction;

/**
 * Reads a system property under AccessController.doPrivileged. The tag picks the property; tag 1
 * (AsciiStrings' start-up check) reads the line separator.
 */
public final class PrivilegedStringAction implements PrivilegedAction<String> {
    public final byte tag;

    public PrivilegedStringAction(byte tag) {
        this.tag = tag;
    }

    @Override
    public String run() {
        switch (tag) {
            case 1:
            default:
                return System.getProperty("line.separator");
        }
    }
}
