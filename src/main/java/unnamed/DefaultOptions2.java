/*
 * One shared DefaultOption, built with argument 0, for code that needs a default.
 */
package unnamed;

public abstract class DefaultOptions2 {
    public static final DefaultOption defaultOption = new DefaultOption(0);
}
