/*
 * Its static initializer reads the line.separator system property when the class is first loaded.
 */
package unnamed;

public class LineSeparatorHolder {
    static {
        System.getProperty("line.separator");
    }
}
