/*
 * Declares an indexed element whose integer color can be read and set.
 */
package unnamed;

public interface Colorable extends Indexed {

    int getColor();

    void setColor(int i);
}
