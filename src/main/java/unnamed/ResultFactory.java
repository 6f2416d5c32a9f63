package unnamed;

public interface ResultFactory {
    ShapeModel empty();

    ShapeModel fromFloat(float f2);

    ShapeModel fromIntArray(int[] iArr);

    boolean isEmpty();
}
