/*
 * Ranks visibilities by level: private-to-this and private are 0, internal and protected are 1,
 * and public is 2. The map is built once in the static initializer.
 */
package unnamed;

public abstract class SignalLevelMap {
    public static final ListBuffer levels;

    static {
        ListBuffer builder = new ListBuffer();
        builder.put(PrivateToThisVisibility.PRIVATE_TO_THIS, 0);
        builder.put(PrivateVisibility.PRIVATE, 0);
        builder.put(InternalVisibility.INTERNAL, 1);
        builder.put(ProtectedVisibility.PROTECTED, 1);
        builder.put(PublicVisibility.PUBLIC, 2);
        levels = builder.build();
    }
}
