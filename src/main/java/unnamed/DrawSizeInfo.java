package unnamed;

public interface DrawSizeInfo {
    Density2 getConstraints();

    LayoutDirection getLayoutDirection();

    /**
     * The size comes back as one packed long, not as separate width and height.
     */
    long getPackedSize();

}
