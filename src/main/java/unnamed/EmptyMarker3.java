/*
 * FormatUtil subclass that adds no members, with one shared INSTANCE created when the class loads.
 */
package unnamed;

public final class EmptyMarker3 extends FormatUtil {

    public static final EmptyMarker3 INSTANCE = new EmptyMarker3();
}
