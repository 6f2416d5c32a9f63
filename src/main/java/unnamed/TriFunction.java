package unnamed;

public interface TriFunction extends FunctionMarker {
    public abstract Object invoke(Object arg1, Object arg2, Object arg3);
}
