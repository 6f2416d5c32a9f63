package unnamed;

public final class UnitScaleProvider implements Density2 {

    public final byte variant;

    public UnitScaleProvider(byte b) {
        this.variant = b;
    }

    /**
     * Every variant returns 1.0, so start and end are both unscaled.
     */
    @Override
    public final float getEndScale() {
        switch (this.variant) {
            default:
                return 1.0f;
        }
    }

    @Override
    public final float getStartScale() {
        switch (this.variant) {
            default:
                return 1.0f;
        }
    }
}
