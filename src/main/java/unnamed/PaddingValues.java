package unnamed;

public interface PaddingValues {
    float getStartPadding();

    float getStartPaddingFor(Direction layoutDirection);

    float getEndPaddingFor(Direction layoutDirection);

    float getEndPadding();
}
