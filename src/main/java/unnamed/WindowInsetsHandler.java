/*
 * Insets builder that passes each applyInsets call to the platform builder, converting the type
 * mask with InsetsTypes.toPlatformTypeMask and the margins with toPlatformInsets.
 */
package unnamed;

public class WindowInsetsHandler extends InsetsBuilderBase {
    public WindowInsetsHandler(WindowInsets2 onApplyWindowInsets) {
        super(onApplyWindowInsets);
    }

    public WindowInsetsHandler() {
    }

    @Override
    public void applyInsets(int typeMask, Margins insets) {
        platformBuilder.setInsets(InsetsTypes.toPlatformTypeMask(typeMask), insets.toPlatformInsets());
    }
}
