/*
 * Collects a size mode and a margin, and on apply writes them to a lazily created WidgetTarget as
 * a behaviour code and a margin.
 */
package unnamed;

public final class LayoutParamsBuilder extends LayoutBuilderBase {

    public WidgetTarget target;
    public int sizeMode;
    public int margin;

    @Override
    public final void apply() {
        // Makes sure target is non-null before its fields are written.
        ensureTarget();
        int dimMeasureMode = EnumOrdinals.ordinal(sizeMode);

        // Map the size mode to the target's behaviour code.
        int constraintMeasureMode;
        // Ordinals 1 and 3 give code 1, 4 gives 2, 5 gives 3, and every other ordinal, including 0
        // and 2, gives 0.
        switch (dimMeasureMode) {
            case 1:
            case 3:
                constraintMeasureMode = 1;
                break;
            case 4:
                constraintMeasureMode = 2;
                break;
            case 5:
                constraintMeasureMode = 3;
                break;
            default:
                constraintMeasureMode = 0;
                break;
        }

        WidgetTarget wr = target;
        wr.behavior = constraintMeasureMode;
        wr.margin = margin;
    }

    @Override
    public final ConstraintBuilder setMargin(int i) {
        this.margin = i;
        return this;
    }

    @Override
    public final ConstraintBuilder setMarginDp(Float f) {
        // The margin is stored already converted to pixels; nothing reaches the target until apply
        // runs.
        this.margin = DimensionUtils.toPixels(f);
        return this;
    }

    @Override
    public final TargetBase ensureTarget() {
        WidgetTarget target = this.target;
        if (target == null) {
            // The target is created on first use and reused for every later call.
            this.target = (target = new WidgetTarget());
        }
        return target;
    }

    public LayoutParamsBuilder(WidgetFinder finder, int id) {
        super(finder, id);
    }
}
