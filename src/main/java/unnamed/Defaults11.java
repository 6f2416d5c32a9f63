/*
 * Holds a singleton instance and two shared configuration objects, all created once when the class
 * loads.
 */
package unnamed;

public final class Defaults11 {
    public static final Defaults11 INSTANCE = new Defaults11();
    public static final ShapeSpecProvider defaultConfig = UiHelpers3.createWithDefaultLimit(0.0F, null, 7);
    public static final EmptyConfig emptyConfig = new EmptyConfig();
}
