package unnamed;

/** A one-argument callback whose result is ignored (ByteTypeConsumer and the tree's other implementers). */
public interface LifecycleEventMapper {
    void invoke(Object o);
}
