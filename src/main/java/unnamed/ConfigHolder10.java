/*
 * Exposes one shared BindingResult, built from BindingValue.DEFAULT when the class initializes.
 */
package unnamed;

public abstract class ConfigHolder10 {
    public static final BindingResult CONFIG = new BindingResult(BindingValue.DEFAULT);
}
