package unnamed;

public abstract class DefaultSizes {

    static {
        // Only read; the value itself is not used.
        int dimensionIndex = Dimensions.index;
        // Built once at class load and shared by every user.
        defaultSize = ColorPacking.createPadding(4.0f, 4.0f, 0.0f, 10);
    }
    public static final androidx.compose.foundation.layout.PaddingValues defaultSize;
}
