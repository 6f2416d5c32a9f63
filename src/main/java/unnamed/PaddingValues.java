package unnamed;

/**
 * Padding contract with fixed start and end values, plus variants that are resolved for a given
 * layout direction.
 */
public interface PaddingValues {
    float getStartPadding();

    float getStartPaddingFor(androidx.compose.ui.unit.LayoutDirection layoutDirection);

    float getEndPaddingFor(androidx.compose.ui.unit.LayoutDirection layoutDirection);

    float getEndPadding();
}
