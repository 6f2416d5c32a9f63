package unnamed;

public abstract class SchedulerHolder {
    public static final CompositionLocalKey scheduler = new CompositionLocalKey(
            new LayoutNodeFactory((byte) 11),
            (byte) 1
    );
}
