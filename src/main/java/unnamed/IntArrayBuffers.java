/*
 * Holds four int arrays. Every branch of the byte constructor, whatever the value, allocates four
 * ten-element arrays. The no-argument constructor leaves all four null for the caller to assign.
 */
package unnamed;

public final class IntArrayBuffers {

    public int[] first;
    public int[] second;
    public int[] third;
    public int[] fourth;

    public IntArrayBuffers(byte i) {
        switch (i) {
            case 2:
                this.first = new int[10];
                this.second = new int[10];
                this.third = new int[10];
                this.fourth = new int[10];
                break;
            case 3:
                this.first = new int[10];
                this.second = new int[10];
                this.third = new int[10];
                this.fourth = new int[10];
                break;
            default:
                this.first = new int[10];
                this.second = new int[10];
                this.third = new int[10];
                this.fourth = new int[10];
                break;
        }
    }

    public IntArrayBuffers() {}
}
