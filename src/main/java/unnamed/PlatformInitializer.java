/*
 * Loading this class calls PlatformSetup.initialize() once, from its static initializer.
 */
package unnamed;

public final class PlatformInitializer implements Initializable {

    static {
        PlatformSetup.initialize();
    }
}
