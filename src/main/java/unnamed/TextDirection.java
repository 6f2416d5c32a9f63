/*
 * Two text directions, Ltr and Rtl, with an empty constructor.
 */
package unnamed;

public enum TextDirection {
    Ltr,
    Rtl;
    
    TextDirection() {
    }
}
