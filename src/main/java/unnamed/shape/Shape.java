package unnamed.shape;

public abstract class Shape {
    public abstract String getType();
}
